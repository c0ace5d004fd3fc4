package de.weldetia.dsbplayer.ui.fragment

import android.content.res.Configuration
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
        // fragment.activity is passed unchecked and is null once detached.
        OrientationManager.setOrientation(fragment.activity, Configuration.ORIENTATION_LANDSCAPE)
    }
}
