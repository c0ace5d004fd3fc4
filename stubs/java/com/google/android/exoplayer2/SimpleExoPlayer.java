// Stand-in for ExoPlayer 2.9's SimpleExoPlayer: plays nothing. Each window of the prepared source
// "plays" for itemDurationMs, timed on the main looper; state changes, window transitions and the
// end are reported to the listeners there.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.TextureView;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
  private static final String TAG = "SimpleExoPlayer";

  /** How long each window plays, in ms. Set it here or with -Dexoplayer.stub.itemDurationMs. */
  public static long itemDurationMs = Long.getLong("exoplayer.stub.itemDurationMs", 2000L);

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
  private final Runnable becomeReady = this::onPrepared;
  private final Runnable itemEnded = this::onItemEnded;

  private MediaSource source;
  private boolean playWhenReady;
  private int playbackState = STATE_IDLE;
  private int repeatMode = REPEAT_MODE_OFF;
  private int windowIndex;
  private long positionMs;
  private long startedAtMs = -1;
  private float volume = 1f;

  SimpleExoPlayer() {}

  public void addListener(Player.EventListener listener) {
    listeners.add(listener);
  }

  public void addVideoListener(VideoListener listener) {}

  public void setVideoTextureView(TextureView textureView) {}

  public void clearVideoSurface() {}

  public float getVolume() {
    return volume;
  }

  public void setVolume(float volume) {
    this.volume = volume;
  }

  public int getRepeatMode() {
    return repeatMode;
  }

  public void setRepeatMode(int repeatMode) {
    this.repeatMode = repeatMode;
  }

  public int getPlaybackState() {
    return playbackState;
  }

  @Override
  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    if (this.playWhenReady == playWhenReady) return;
    holdClock();
    this.playWhenReady = playWhenReady;
    notifyState();
    runClock();
  }

  /** Starts at window 0, position 0: BUFFERING now, READY (ENDED if there is no window) on the next loop. */
  public void prepare(MediaSource mediaSource) {
    holdClock();
    handler.removeCallbacks(becomeReady);
    source = mediaSource;
    windowIndex = 0;
    positionMs = 0;
    setState(STATE_BUFFERING);
    handler.post(becomeReady);
  }

  public int getCurrentWindowIndex() {
    return windowIndex;
  }

  public boolean isCurrentWindowSeekable() {
    return windowCount() > 0;
  }

  public long getCurrentPosition() {
    long position = positionMs + (startedAtMs < 0 ? 0 : SystemClock.uptimeMillis() - startedAtMs);
    return Math.min(position, itemDurationMs);
  }

  @Override
  public void seekTo(long positionMs) {
    seekTo(windowIndex, positionMs);
  }

  public void seekTo(int windowIndex, long positionMs) {
    holdClock();
    this.windowIndex = windowIndex;
    this.positionMs = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
    if (playbackState == STATE_ENDED) setState(STATE_READY);
    runClock();
  }

  @Override
  public void stop() {
    stop(false);
  }

  /** Goes IDLE; prepare must be called again to play. reset also drops the source and position. */
  public void stop(boolean reset) {
    holdClock();
    handler.removeCallbacks(becomeReady);
    if (reset) {
      source = null;
      windowIndex = 0;
      positionMs = 0;
    }
    setState(STATE_IDLE);
  }

  /** Drops the listeners, so callbacks still queued are not delivered. */
  public void release() {
    holdClock();
    handler.removeCallbacks(becomeReady);
    listeners.clear();
    source = null;
    playbackState = STATE_IDLE;
  }

  private void onPrepared() {
    setState(windowCount() > 0 ? STATE_READY : STATE_ENDED);
    runClock();
  }

  private void onItemEnded() {
    startedAtMs = -1;
    int count = windowCount();
    if (repeatMode == REPEAT_MODE_ONE && windowIndex < count) {
      // the same window again
    } else if (windowIndex + 1 < count) {
      windowIndex++;
    } else if (repeatMode == REPEAT_MODE_ALL && count > 0) {
      windowIndex = 0;
    } else {
      positionMs = itemDurationMs;
      Log.d(TAG, "ended after window " + windowIndex);
      setState(STATE_ENDED);
      return;
    }
    positionMs = 0;
    Log.d(TAG, "window " + windowIndex + " of " + count);
    handler.post(() -> {
      for (Player.EventListener listener : listeners) {
        listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
      }
    });
    runClock();
  }

  private int windowCount() {
    if (source instanceof ConcatenatingMediaSource) return ((ConcatenatingMediaSource) source).getSize();
    return source == null ? 0 : 1;
  }

  private void setState(int state) {
    if (playbackState == state) return;
    playbackState = state;
    notifyState();
  }

  private void notifyState() {
    final boolean ready = playWhenReady;
    final int state = playbackState;
    handler.post(() -> {
      for (Player.EventListener listener : listeners) listener.onPlayerStateChanged(ready, state);
    });
  }

  /** Stops the clock, keeping the position reached. */
  private void holdClock() {
    handler.removeCallbacks(itemEnded);
    positionMs = getCurrentPosition();
    startedAtMs = -1;
  }

  /** Runs the clock while READY with playWhenReady; the window ends when it reaches itemDurationMs. */
  private void runClock() {
    handler.removeCallbacks(itemEnded);
    if (playWhenReady && playbackState == STATE_READY) {
      startedAtMs = SystemClock.uptimeMillis();
      handler.postDelayed(itemEnded, Math.max(0, itemDurationMs - positionMs));
    } else {
      startedAtMs = -1;
    }
  }
}
