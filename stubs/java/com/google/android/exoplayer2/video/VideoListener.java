// Stand-in for ExoPlayer 2.9's VideoListener: the stand-in player renders no video, so it never calls one.
package com.google.android.exoplayer2.video;

public interface VideoListener {}
