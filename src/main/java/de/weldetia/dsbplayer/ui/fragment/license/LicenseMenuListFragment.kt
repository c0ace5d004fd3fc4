/*
 * Builds the license submenu as a list of four menu items and passes it to the base class's
 * adapter. Three items open other screens by handing over their configuration objects. The fourth
 * opens a yes/no dialog, and "yes" swaps the content to CurrentLicenseListFragment with a flagged
 * bundle. Dependencies are injected in onAttach, the view model is created from the injected
 * factory in onCreate, and the list is built in onViewCreated, so that order must hold. Back
 * navigation returns to StartMenuListFragment.
 */
package de.weldetia.dsbplayer.ui.fragment.license

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.android.support.AndroidSupportInjection
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.DataRepository
import de.weldetia.dsbplayer.data.models.enum_.MenuItemType
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.data.viewmodel.LicenseViewModel
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.fragment.MenuDialogFragment
import de.weldetia.dsbplayer.ui.fragment.StartMenuListFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.ui.fragment.base.MenuListFragment
import javax.inject.Inject

class LicenseMenuListFragment : MenuListFragment() {

    /**
     * The companion is this screen's MenuConfiguration, so callers can pass the class name itself
     * as a menu target, as this file does with the other license fragments; both functions ignore
     * the bundle.
     */
    companion object : MenuConfiguration {
        override fun newInstance(bundle: Bundle?) = LicenseMenuListFragment()

        override fun getMenuBuilder(bundle: Bundle?) = MenuActivity.MenuBuilder().menuTitle(R.string.identifier)
    }

    @Inject
    lateinit var dataRepository: DataRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: LicenseViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is already set when
        // onCreate asks for the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment through the injected factory, so it is only
        // usable from onCreate onward.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(LicenseViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation items carry the configuration of the screen to open, while the action item
        // carries a lambda in place of a target.
        val menuItems: MutableList<MenuItem> = mutableListOf(
                MenuItem(resources.getString(R.string.display_identifier),
                         MenuItemType.NAVIGATION,
                         CurrentLicenseListFragment),
                MenuItem(resources.getString(R.string.generate_identifier),
                         MenuItemType.ACTION,
                         action = showGenerateMenu@{
                             // The dialog is shown on this fragment and gets this screen's menu
                             // builder as its result menu builder.
                             MenuDialogFragment.Builder(R.string.generate_identifier)
                                     .setPositiveButton(true, R.string.yes) {
                                         // The dialog closes before the menu content is replaced.
                                         it.close()
                                         // On "yes" the content changes to
                                         // CurrentLicenseListFragment with getBundle(true), while
                                         // "no" passes no handler of its own.
                                         menuActivity?.setMenuContentFragment(CurrentLicenseListFragment,
                                                 CurrentLicenseListFragment.getBundle(true))
                                     }
                                     .setNegativeButton(true, R.string.no)
                                     .setResultMenuBuilder(getMenuBuilder())
                                     .show(this@LicenseMenuListFragment)
                         }),
                MenuItem(resources.getString(R.string.list_identifiers),
                         MenuItemType.NAVIGATION,
                         LicenseListFragment),
                MenuItem(resources.getString(R.string.add_identifier),
                         MenuItemType.NAVIGATION,
                         LicenseEditFragment)
        )

        // The base class builds the list adapter from these items.
        initAdapter(menuItems)
    }

    override fun onBackPressed() {
        // The start menu is set as content before the base class handles the back press.
        menuActivity?.setMenuContentFragment(StartMenuListFragment)
        super.onBackPressed()
    }
}
