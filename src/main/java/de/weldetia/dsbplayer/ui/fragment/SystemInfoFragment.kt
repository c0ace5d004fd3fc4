/*
 * Shows a read-only page of device and app facts: identifiers, model, build and firmware, network
 * addresses, start and update times, display resolution and density, and free external storage.
 * Dagger injects the view-model factory in onAttach, onCreate gets the view model from it, and
 * onViewCreated writes each value into its text view once. Nothing refreshes afterwards, so the
 * values reflect the moment the view was built. Back returns the menu to the start list.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.support.AndroidSupportInjection

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.viewmodel.SystemInfoViewModel
import de.weldetia.dsbplayer.ui.activity.BaseActivity
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.fragment.base.BaseMenuContentFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.util.SystemUtil
import de.weldetia.dsbplayer.util.bytesToHuman

import javax.inject.Inject

import org.slf4j.LoggerFactory

/**
 * Callers create instances through the companion's newInstance.
 */
class SystemInfoFragment constructor() : BaseMenuContentFragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach; it must be set before onCreate reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SystemInfoViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready for every lifecycle step
        // that follows.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider scopes the view model to this fragment, so the same instance is reused
        // while the fragment lives, including across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SystemInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_systeminfo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Elements 0 and 1 are joined with a comma and a space, so [1920, 1080] shows as "1920,
        // 1080".
        val w = SystemUtil.getDisplayResolution()[0]
        val h = SystemUtil.getDisplayResolution()[1]
        val resolution = w.toString() + ", " + h.toString()

        // The host must be a BaseActivity; any other host, or none at all, makes this cast throw
        // before any field is filled.
        val activity: BaseActivity = activity as BaseActivity

        requireView().findViewById<TextView>(R.id.systeminfo_tv_identifier).text = viewModel.getScreenId()
        requireView().findViewById<TextView>(R.id.systeminfo_tv_customer).text = viewModel.getCustomer()
        requireView().findViewById<TextView>(R.id.systeminfo_tv_model).text = viewModel.getModelName()
        // These getters take the activity as a parameter, unlike the ones above.
        requireView().findViewById<TextView>(R.id.systeminfo_tv_modelcode).text = viewModel.getModelCode(activity)
        requireView().findViewById<TextView>(R.id.systeminfo_tv_buildno).text = viewModel.getBuildNumber()
        requireView().findViewById<TextView>(R.id.systeminfo_tv_app_version).text = viewModel.getAppVersion()
        requireView().findViewById<TextView>(R.id.systeminfo_tv_firmware).text = viewModel.getFirmware()
        requireView().findViewById<TextView>(R.id.systeminfo_tv_displayres).text = resolution
        requireView().findViewById<TextView>(R.id.systeminfo_tv_ip).text = viewModel.getIpAddress(activity)
        requireView().findViewById<TextView>(R.id.systeminfo_tv_mac).text = viewModel.getMacAddress(activity)
        // The times are shown via toString, so their format is whatever the returned type
        // produces.
        requireView().findViewById<TextView>(R.id.systeminfo_tv_laststart).text = viewModel.getLastStart().toString()
        requireView().findViewById<TextView>(R.id.systeminfo_tv_lastupdate).text = viewModel.getLastUpdate().toString()
        requireView().findViewById<TextView>(R.id.systeminfo_tv_density).text = viewModel.getPixelDensityName(activity)
        // The free external storage size in bytes is turned into a readable size by bytesToHuman.
        requireView().findViewById<TextView>(R.id.systeminfo_tv_diskspace).text = SystemUtil.freeExternalMemory.bytesToHuman()
    }


    override fun onBackPressed() {
        // Swaps the menu content back to the start list before the base handling; if menuActivity
        // is null, only the base handling runs.
        this.menuActivity?.setMenuContentFragment(StartMenuListFragment.Companion)
        super.onBackPressed()
    }

    companion object : MenuConfiguration {
        private val LOG = LoggerFactory.getLogger(SystemInfoFragment::class.java)

        /**
         * Ignores the bundle and returns a new instance on each call; the builder only sets the
         * system information title.
         */
        override fun newInstance(bundle: Bundle?): SystemInfoFragment = SystemInfoFragment()

        override fun getMenuBuilder(bundle: Bundle?): MenuActivity.MenuBuilder = MenuActivity.MenuBuilder()
                .menuTitle(R.string.system_information)

    }

}
