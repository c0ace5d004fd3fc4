/*
 * Builds the settings menu: a list of menu items that the base list fragment turns into an adapter
 * once the view exists. Dagger fills the hardware controller and shared preferences on attach.
 * These must be set before initAdapter reads them in onViewCreated. The two toggle items each
 * mirror a stored boolean through a LiveData pair. Their actions open a confirmation dialog, apply
 * the change, and post the new value so the toggle redraws. The companion object is the
 * MenuConfiguration that creates this fragment and gives its titled menu builder, which the
 * dialogs also reuse as their result menu.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import dagger.android.support.AndroidSupportInjection

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.booleanLiveData
import de.weldetia.dsbplayer.data.models.enum_.MenuItemType
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.global.DSBNotification
import de.weldetia.dsbplayer.global.NetworkStateManager
import de.weldetia.dsbplayer.global.OrientationManager
import de.weldetia.dsbplayer.global.hardware.HardwareController
import de.weldetia.dsbplayer.ui.activity.BaseActivity
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.ui.fragment.base.MenuListFragment
import de.weldetia.dsbplayer.util.FileUtil
import de.weldetia.dsbplayer.util.openSettings
import de.weldetia.dsbplayer.util.restartApp

import eu.chainfire.libsuperuser.Shell

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.google.common.base.Throwables

import org.slf4j.LoggerFactory

class SettingsListFragment : MenuListFragment() {

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so both lateinit fields are set before any
        // lifecycle code touches them; reading them earlier would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object : MenuConfiguration {
        private val LOG = LoggerFactory.getLogger(SettingsListFragment::class.java)

        /**
         * The arguments are ignored; every instance builds the same menu.
         */
        override fun newInstance(args: Bundle?): SettingsListFragment {
            return SettingsListFragment()
        }

        override fun getMenuBuilder(args: Bundle?): MenuActivity.MenuBuilder =
            MenuActivity.MenuBuilder()
                .menuTitle(R.string.settings)
    }

    @Inject
    lateinit var hardwareInput: HardwareController

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        initAdapter()
    }

    private fun initAdapter() {
        // Reads the stored "offline_indicator" flag as LiveData, with true as the default when the
        // key is absent.
        val offlineIndicatorInitValue = sharedPrefs.booleanLiveData("offline_indicator", true)
        val offlineIndicatorObservable = MutableLiveData<Boolean>().apply {
            // Inside apply, this is the MutableLiveData, so each value from the preference
            // LiveData is reposted into it for as long as the fragment's lifecycle is active.
            offlineIndicatorInitValue.observe(this@SettingsListFragment, Observer(this::postValue))
        }
        // The "fake_portait_mode" key is used exactly as spelled here and below; both reads must
        // keep the same key and the same default of false.
        val fakePortraitModeInitValue = sharedPrefs.booleanLiveData("fake_portait_mode", false)
        val fakePortraitModeObservable = MutableLiveData<Boolean>().apply {
            fakePortraitModeInitValue.observe(this@SettingsListFragment, Observer(this::postValue))
        }
        val menuItems = mutableListOf<MenuItem>()
        // The daily restart, device restart and proxy items are added only when a root shell is
        // available, and they come first in the list.
        if (Shell.SU.available()) {
            menuItems.addAll(
                mutableListOf(
                    MenuItem(
                        this@SettingsListFragment.getString(R.string.daily_restart),
                        MenuItemType.NAVIGATION,
                        configuration = DailyRestartFragment
                    ),
                    MenuItem(
                        this@SettingsListFragment.getString(R.string.restart_device),
                        MenuItemType.ACTION,
                        action = { hardwareInput.restartDevice() }
                    ),
                    MenuItem(
                        this@SettingsListFragment.getString(R.string.proxy),
                        MenuItemType.NAVIGATION,
                        configuration = ProxySettingsListFragment
                    )
                )
            )
        }
        // These items are added in every case, after any root-only items.
        menuItems.addAll(
            mutableListOf(
                MenuItem(
                    this@SettingsListFragment.getString(R.string.restart_app),
                    MenuItemType.ACTION,
                    action = { System.exit(0) }
                ),
                MenuItem(
                    resources.getString(R.string.offline_indicator),
                    MenuItemType.TOGGLE,
                    toggle = offlineIndicatorObservable,
                    action = {
                        val currentState = sharedPrefs.getBoolean("offline_indicator", true)
                        val turnString = if (currentState) R.string.turn_off else R.string.turn_on
                        MenuDialogFragment.Builder(R.string.toggle_network_indicator)
                            .setDescription(true, R.string.toggle_network_indicator_desc)
                            .setPositiveButton(true, turnString) { currentDialog ->
                                currentDialog.close()
                                // The dialog callback runs later, so the activity is read at that
                                // time; if it is not a BaseActivity, the listener and visibility
                                // steps are skipped but the preference still changes.
                                val act = this.activity
                                if (act is BaseActivity) {
                                    // currentState was captured when the item was tapped. For
                                    // example, true means the button read "turn off", so the
                                    // listener is removed and the indicator is hidden.
                                    if (currentState) {
                                        NetworkStateManager.removeListener(act, act)
                                        act.setNetworkIndicatorVisibility(false)
                                        DSBNotification.Builder(
                                            act,
                                            act.getString(R.string.offline_indicator_disabled),
                                            DSBNotification.Type.SUCCESS,
                                            DSBNotification.Duration.SHORT
                                        ).show()
                                    } else {
                                        // Enabling only re-registers the activity as network
                                        // listener; visibility is not set here.
                                        NetworkStateManager.addListener(act, listener = act)
                                        DSBNotification.Builder(
                                            act,
                                            act.getString(R.string.offline_indicator_enabled),
                                            DSBNotification.Type.SUCCESS,
                                            DSBNotification.Duration.SHORT
                                        ).show()
                                    }
                                }
                                // The new value is the inverse of the tapped state; for example,
                                // true becomes false. It is stored in preferences and posted to
                                // the toggle's LiveData so the item updates.
                                val valueToSet = !currentState
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background.
                                this.sharedPrefs.edit().putBoolean("offline_indicator", valueToSet).apply()
                                offlineIndicatorObservable.postValue(valueToSet)
                            }
                            .setNegativeButton(true, R.string.cancel)
                            .setResultMenuBuilder(SettingsListFragment.getMenuBuilder())
                            .show(this)
                    }
                ),
                MenuItem(
                    getString(R.string.reset_app),
                    MenuItemType.ACTION,
                    action = {
                        launch(Dispatchers.IO) {
                            // Clears all app data on the IO dispatcher so file work stays off the
                            // main thread; no restart follows here.
                            FileUtil.clearCompleteAppData()
                        }
                    }
                ),
                MenuItem(
                    getString(R.string.delete_files),
                    MenuItemType.ACTION,
                    action = {
                        launch(Dispatchers.IO) {
                            try {
                                // If clearing throws, restartApp is skipped and the catch below
                                // only logs the stack trace.
                                FileUtil.clearAppData()
                                // context is null once the fragment has detached; the restart is
                                // then skipped.
                                context?.restartApp()
                            } catch (t: Throwable) {
                                LOG.error(Throwables.getStackTraceAsString(t))
                            }
                        }
                    }
                ),
                MenuItem(
                    resources.getString(R.string.force_fake_portrait),
                    MenuItemType.TOGGLE,
                    toggle = fakePortraitModeObservable,
                    action = {
                        val currentState = sharedPrefs.getBoolean("fake_portait_mode", false)
                        val turnString = if (currentState) R.string.turn_off else R.string.turn_on
                        MenuDialogFragment.Builder(R.string.force_fake_portrait)
                            .setDescription(true, R.string.force_fake_portrait_desc)
                            .setPositiveButton(true, turnString) { currentDialog ->
                                currentDialog.close()
                                // This dialog does not write the preference itself; the new value
                                // goes to OrientationManager. The update service is then
                                // restarted, and the value is posted to the toggle.
                                val valueToSet = !currentState
                                OrientationManager.toggleFakePortraitMode(valueToSet)
                                App.restartUpdateService()
                                fakePortraitModeObservable.postValue(valueToSet)
                            }
                            .setNegativeButton(true, R.string.cancel)
                            .setResultMenuBuilder(SettingsListFragment.getMenuBuilder())
                            .show(this)
                    }
                ),
                MenuItem(
                    getString(R.string.settings_system),
                    MenuItemType.ACTION,
                    action = { activity?.openSettings() }
                ),
                MenuItem(
                    this@SettingsListFragment.getString(R.string.edit_pin),
                    MenuItemType.NAVIGATION,
                    configuration = PinEditFragment
                )
            )
        )
        // Hands the finished list to the base class's initAdapter overload, which takes the items.
        initAdapter(menuItems)
    }

    override fun onBackPressed() {
        // Back returns the menu to the start list; if menuActivity is null, nothing happens.
        menuActivity?.setMenuContentFragment(StartMenuListFragment)
    }
}
