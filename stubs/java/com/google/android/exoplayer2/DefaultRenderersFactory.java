// Stand-in for ExoPlayer 2.9's DefaultRenderersFactory: builds no renderers, the stand-in player renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
  public static final int EXTENSION_RENDERER_MODE_ON = 1;

  private int extensionRendererMode;

  public DefaultRenderersFactory(Context context) {}

  public DefaultRenderersFactory(Context context, int extensionRendererMode) {
    this.extensionRendererMode = extensionRendererMode;
  }

  public DefaultRenderersFactory setExtensionRendererMode(int extensionRendererMode) {
    this.extensionRendererMode = extensionRendererMode;
    return this;
  }
}
