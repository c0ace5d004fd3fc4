// Stand-in for libsuperuser's Shell: answers as a rooted device does, and logs each su command
// (tag "Shell.SU") instead of running it, since the commands are the device's, not this machine's.
package eu.chainfire.libsuperuser;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Shell {
  public static class SU {
    public static boolean available() {
      return true;
    }

    /** Returns the command's output lines: none, since nothing runs. */
    public static List<String> run(String command) {
      Log.i("Shell.SU", command);
      return new ArrayList<>();
    }
  }
}
