// Stand-in for libsuperuser's Shell: answers as a rooted device does. Each su command is logged
// (tag "Shell.SU"); only `screencap -p PATH` is done as the device does it: the app's top window
// (the last root view WindowManagerGlobal holds) is drawn, on the main thread, into a PNG at PATH at
// the window's size. Every other command is the device's, not this machine's, and is not run.
package eu.chainfire.libsuperuser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class Shell {
  public static class SU {
    public static boolean available() {
      return true;
    }

    /** Returns the command's output lines: none. */
    public static List<String> run(String command) {
      Log.i("Shell.SU", command);
      String[] words = command.trim().split("\\s+");
      if (words.length == 3 && words[0].endsWith("screencap") && words[1].equals("-p")) {
        FutureTask<Void> draw = new FutureTask<>(() -> screencap(words[2]));
        if (Looper.myLooper() == Looper.getMainLooper()) draw.run();
        else new Handler(Looper.getMainLooper()).post(draw);
        try {
          draw.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
          Log.e("Shell.SU", "screencap failed", e);
        }
      }
      return new ArrayList<>();
    }

    private static Void screencap(String path) throws IOException {
      WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
      String[] names = windows.getViewRootNames();
      if (names.length == 0) return null;
      View top = windows.getRootView(names[names.length - 1]);
      Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
      top.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream(path)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      return null;
    }
  }
}
