package de.weldetia.dsbplayer;

public final class Manifest {
  /**
   * Permission name constants, avoiding string literals for the system time permission.
   */
  public static final class permission {
    /**
     * Allow an application to set the system time.
     *
     * <p>Not for use by third-party applications.
     */
    public static final String SET_TIME="android.permission.SET_TIME";
  }
}
