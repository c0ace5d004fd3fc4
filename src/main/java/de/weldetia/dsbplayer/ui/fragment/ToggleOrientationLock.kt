/*
 * Wraps toggling the orientation lock as a callable menu action and reports the lock's new state
 * in a short success notice.
 */
package de.weldetia.dsbplayer.ui.fragment

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.global.DSBNotification
import de.weldetia.dsbplayer.global.OrientationManager

/**
 * Menu action that toggles the orientation lock and shows its new state.
 */
private class ToggleOrientationLock(
    private val fragment: SettingsListFragment,
    private val menuItems: List<MenuItem>
) : () -> Unit {

    override fun invoke() {
        OrientationManager.toggleOrientationLock()
        fragment.context?.let {
            // orientationLock is read after the toggle, so the notice shows the new state as a
            // string; no notice appears once the fragment is detached.
            DSBNotification.showShortSuccess(it, R.string.orientation_lock, OrientationManager.orientationLock.toString())
        }
    }
}
