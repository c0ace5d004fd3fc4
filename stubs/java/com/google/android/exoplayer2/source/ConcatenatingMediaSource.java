// Stand-in for ExoPlayer 2.9's ConcatenatingMediaSource: a playlist of sources, one window each.
package com.google.android.exoplayer2.source;

import java.util.ArrayList;
import java.util.List;

public class ConcatenatingMediaSource implements MediaSource {
  private final List<MediaSource> mediaSources = new ArrayList<>();

  public ConcatenatingMediaSource() {}

  /**
   * Only edits the list, while ExoPlayer's also sends a prepared player a timeline update.
   */
  public synchronized void addMediaSource(MediaSource mediaSource) {
    mediaSources.add(mediaSource);
  }

  public synchronized void removeMediaSource(int index) {
    mediaSources.remove(index);
  }

  public synchronized void clear() {
    mediaSources.clear();
  }

  public synchronized int getSize() {
    return mediaSources.size();
  }
}
