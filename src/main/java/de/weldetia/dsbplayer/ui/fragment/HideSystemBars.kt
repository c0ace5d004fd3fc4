/*
 * Wraps hiding the navigation and status bar as a callable menu action, followed by a short
 * success notice.
 */
package de.weldetia.dsbplayer.ui.fragment

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.global.DSBNotification

/**
 * Menu action that hides the navigation and status bar.
 */
private class HideSystemBars(
    private val fragment: SettingsListFragment,
    private val menuItems: List<MenuItem>
) : () -> Unit {

    override fun invoke() {
        fragment.hardwareInput.hideNavigationAndStatusBar()
        // Once the fragment is detached its context is null: the bars are still hidden, but no
        // notice is shown.
        fragment.context?.let {
            DSBNotification.showShortSuccess(it, R.string.systemui_disabled)
        }
    }
}
