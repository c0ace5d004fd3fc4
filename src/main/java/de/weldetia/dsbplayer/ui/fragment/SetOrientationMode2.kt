package de.weldetia.dsbplayer.ui.fragment

import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.global.OrientationManager

/**
 * Menu action that sets the orientation of the fragment's activity to mode 2.
 */
private class SetOrientationMode2(
    private val fragment: SettingsListFragment,
    private val menuItems: List<MenuItem>
) : () -> Unit {

    override fun invoke() {
        // Passes the literal 2. fragment.activity is passed unchecked and is null once detached.
        OrientationManager.setOrientation(fragment.activity, 2)
    }
}
