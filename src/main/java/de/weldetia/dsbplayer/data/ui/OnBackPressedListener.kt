/*
 * Contract for reacting to a back press; it returns nothing, so it cannot report whether it
 * handled the press.
 */
package de.weldetia.dsbplayer.data.ui

interface OnBackPressedListener {
    fun onBackPressed()
}
