/*
 * Wraps showing the navigation and status bar as a callable menu action, followed by a short
 * success notice.
 */
package de.weldetia.dsbplayer.ui.fragment

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.global.DSBNotification

/**
 * Menu action that shows the navigation and status bar.
 */
private class ShowSystemBars(
    private val fragment: SettingsListFragment,
    private val menuItems: List<MenuItem>
) : () -> Unit {

    override fun invoke() {
        fragment.hardwareInput.showNavigationAndStatusBar()
        // A detached fragment has a null context: the bars are still shown, but no notice appears.
        fragment.context?.let {
            DSBNotification.showShortSuccess(it, R.string.systemui_enabled)
        }
    }
}
