/*
 * Lists one NAVIGATION menu entry per LogType, titled from the type's titleRes and pointing at
 * DebugFragment with a bundle built for that type. The companion object serves as the
 * MenuConfiguration: it creates the fragment and a menu builder titled debug. Pressing back
 * returns the menu content to StartMenuListFragment.
 */
package de.weldetia.dsbplayer.ui.fragment.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.enum_.LogType
import de.weldetia.dsbplayer.data.models.enum_.MenuItemType
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.fragment.StartMenuListFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.ui.fragment.base.MenuListFragment

/**
 * Debug menu: one entry per log type, each opening the log viewer for it.
 */
class LogMenuListFragment : MenuListFragment() {

    companion object : MenuConfiguration {
        override fun newInstance(bundle: Bundle?) = LogMenuListFragment()

        override fun getMenuBuilder(bundle: Bundle?) = MenuActivity.MenuBuilder().menuTitle(R.string.debug)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Entries follow the order of LogType.values(), so a new log type gets an entry here
        // without further changes.
        initAdapter(LogType.values().map {
            MenuItem(getString(it.titleRes), MenuItemType.NAVIGATION, DebugFragment, DebugFragment.getBundle(it))
        })
    }

    override fun onBackPressed() {
        // The content is switched before super.onBackPressed runs. When menuActivity is null, only
        // the call to super runs.
        menuActivity?.setMenuContentFragment(StartMenuListFragment)
        super.onBackPressed()
    }
}
