// Stand-in for ExoPlayer 2.9's Player: its constants, EventListener and the calls the app makes on a Player.
package com.google.android.exoplayer2;

public interface Player {
  int STATE_IDLE = 1;
  int STATE_BUFFERING = 2;
  int STATE_READY = 3;
  int STATE_ENDED = 4;

  int REPEAT_MODE_OFF = 0;
  int REPEAT_MODE_ONE = 1;
  int REPEAT_MODE_ALL = 2;

  int DISCONTINUITY_REASON_PERIOD_TRANSITION = 0;

  interface EventListener {
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onPlayerError(ExoPlaybackException error) {}

    default void onPositionDiscontinuity(int reason) {}
  }

  boolean getPlayWhenReady();

  void setPlayWhenReady(boolean playWhenReady);

  void seekTo(long positionMs);

  void stop();
}
