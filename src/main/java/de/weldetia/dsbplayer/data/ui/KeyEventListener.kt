/*
 * Contract for passing a key event on and reporting whether it was handled.
 */
package de.weldetia.dsbplayer.data.ui

import android.view.KeyEvent

interface KeyEventListener {
    fun dispatchKeyEvent(event: KeyEvent): Boolean
}
