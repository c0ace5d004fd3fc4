package de.weldetia.dsbplayer.ui.customview

/**
 * Listener interface for Navigation View clicks
 */
interface DSBNavigationListener {
    fun onForwardClick()
    fun onPreviousClick()
    /**
     * Called when the play/pause toggle switches back to playing.
     */
    fun onPlayButtonClick()
    fun onPauseClick()
    fun onFullscreenClick()
}
