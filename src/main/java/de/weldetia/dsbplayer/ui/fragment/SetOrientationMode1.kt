package de.weldetia.dsbplayer.ui.fragment

import android.content.pm.ActivityInfo

import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.global.OrientationManager

/**
 * Menu action that sets the orientation of the fragment's activity to mode 1.
 */
private class SetOrientationMode1(
    private val fragment: SettingsListFragment,
    private val menuItems: List<MenuItem>
) : () -> Unit {

    override fun invoke() {
        // Mode 1 is SCREEN_ORIENTATION_PORTRAIT. fragment.activity is passed unchecked and is null
        // once detached.
        OrientationManager.setOrientation(fragment.activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }
}
