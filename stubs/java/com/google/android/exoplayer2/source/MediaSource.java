// Stand-in for ExoPlayer 2.9's MediaSource: what SimpleExoPlayer.prepare takes; loads nothing.
package com.google.android.exoplayer2.source;

public interface MediaSource {}
