/*
 * Tells listeners when the soft keyboard appears or goes away. It compares the height of the
 * window's visible frame between layout passes. The object hooks itself into the view tree only
 * while at least one listener is registered.
 */
package de.weldetia.dsbplayer.ui

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window

import de.weldetia.dsbplayer.util.EventHolder

/**
 * Minimum height change in pixels that counts as a keyboard change. Smaller resizes are ignored.
 */
private const val MIN_KEYBOARD_HEIGHT = 150

class KeyboardEvent(window: Window) : ViewTreeObserver.OnGlobalLayoutListener, EventHolder<KeyboardEvent.KeyboardListener> {
    private val visibleDisplayFrame = Rect()
    private val decorView = window.decorView

    /**
     * -1 means no height has been seen yet, so the first pass only records one.
     */
    private var lastVisibleDecorViewHeight: Int = -1

    override val listeners: MutableSet<KeyboardListener> = mutableSetOf()

    override fun onGlobalLayout() {
        decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
        val newHeight = visibleDisplayFrame.height()

        var lvdvHeight = lastVisibleDecorViewHeight
        // Example: last height 1000 and new height 800 gives 1000 > 950, so the keyboard is shown.
        // Going from 800 to 1000 gives 950 < 1000, so it is hidden.
        if (lvdvHeight > 0) {
            if (lvdvHeight > newHeight + MIN_KEYBOARD_HEIGHT) {
                listeners.forEach { it.onKeyboardShown() }
            } else if (lvdvHeight + MIN_KEYBOARD_HEIGHT < newHeight) {
                listeners.forEach { it.onKeyboardHidden() }
            }
        }
        lastVisibleDecorViewHeight = newHeight
    }

    override fun addListener(listener: KeyboardListener) {
        if(listeners.isEmpty()) decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        super.addListener(listener)
    }

    override fun removeListener(listener: KeyboardListener) {
        super.removeListener(listener)
        if(listeners.isEmpty()) decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    interface KeyboardListener {
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }
}
