// Stand-in for ExoPlayer 2.9's C: only the constants the app uses.
package com.google.android.exoplayer2;

public final class C {
  public static final long TIME_UNSET = Long.MIN_VALUE + 1;
  public static final int INDEX_UNSET = -1;
}
