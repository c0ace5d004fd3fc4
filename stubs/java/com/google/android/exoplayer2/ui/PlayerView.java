// Stand-in for ExoPlayer 2.9's PlayerView: a plain FrameLayout that holds its player and resize mode; shows no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
  private Player player;
  private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Player getPlayer() {
    return player;
  }

  public void setPlayer(Player player) {
    this.player = player;
  }

  public int getResizeMode() {
    return resizeMode;
  }

  public void setResizeMode(int resizeMode) {
    this.resizeMode = resizeMode;
  }
}
