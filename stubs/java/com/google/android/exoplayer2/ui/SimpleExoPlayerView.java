// Stand-in for ExoPlayer 2.9's SimpleExoPlayerView: the older name of the stand-in PlayerView, inflated from XML.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class SimpleExoPlayerView extends PlayerView {
  public SimpleExoPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
