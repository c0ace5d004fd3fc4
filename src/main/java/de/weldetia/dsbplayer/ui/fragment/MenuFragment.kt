/*
 * Shows the top-level menu as a list of four navigation entries and handles leaving it.
 * onCreateView inflates the layout, onViewCreated fills the list through the inherited
 * initAdapter, and onStart sets the host's title. Pressing back closes the host activity and
 * returns to MainActivity with a fade.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.enum_.MenuItemType
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.ui.activity.MainActivity
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.ui.fragment.base.MenuListFragment
import de.weldetia.dsbplayer.ui.fragment.debug.LogMenuListFragment
import de.weldetia.dsbplayer.ui.fragment.license.LicenseMenuListFragment

class MenuFragment : MenuListFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * The safe cast means the title is set only when the host is a MenuActivity; any other host is
     * left unchanged.
     */
    override fun onStart() {
        super.onStart()
        (activity as? MenuActivity)?.setTitle(R.string.menu)
    }


    private fun initViews() {
        // Each entry pairs a localized label with the companion object of its target class, cast
        // to MenuConfiguration; the cast throws ClassCastException at runtime if that companion
        // does not implement it.
        initAdapter(
            listOf(
                MenuItem(resources.getString(R.string.identifiers), MenuItemType.NAVIGATION, LicenseMenuListFragment as MenuConfiguration),
                MenuItem(resources.getString(R.string.settings), MenuItemType.NAVIGATION, SettingsListFragment as MenuConfiguration),
                MenuItem(resources.getString(R.string.debug), MenuItemType.NAVIGATION, LogMenuListFragment as MenuConfiguration),
                MenuItem(resources.getString(R.string.system_information), MenuItemType.NAVIGATION, SystemInfoFragment as MenuConfiguration)
            )
        )
    }

    override fun onBackPressed() {
        activity?.let {
            val options = ActivityOptionsCompat
                .makeCustomAnimation(it, R.anim.fadein, R.anim.fadeout)
                .toBundle()
            val mainActivity = Intent(it, MainActivity::class.java).apply {
                // CLEAR_TOP removes activities above an existing MainActivity in its task rather
                // than stacking a second copy on top.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // finish() only schedules the host's teardown, so the startActivity call that follows
            // on the same activity still launches MainActivity.
            it.finish()
            it.startActivity(mainActivity, options)
        }
        super.onBackPressed()
    }
}
