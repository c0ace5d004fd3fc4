/*
 * Lets the user view, save or clear a device-wide HTTP proxy. The hostname and port are persisted
 * in the injected SharedPreferences under "proxy_hostname" and "proxy_port" and applied through
 * runCmd with global settings commands. onViewCreated fills the two text fields from stored values
 * and wires a save button and a clear button. Saving persists the values, sets the proxy and then
 * exits the process. Clearing empties the fields and preferences, deletes the proxy settings and
 * then reboots.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText

import dagger.android.support.AndroidSupportInjection

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.customview.MenuItemView
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.ui.fragment.base.MenuListFragment
import de.weldetia.dsbplayer.util.runCmd

import javax.inject.Inject

import kotlin.TypeCastException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * proxy settings
 *
 * @constructor Create empty Proxy settings list fragment
 */
class ProxySettingsListFragment : MenuListFragment() {
    /**
     * Filled by AndroidSupportInjection in onAttach, so it must not be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the preferences field is set before any later
        // lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    /**
     * The companion doubles as this screen's MenuConfiguration, creating the fragment and a menu
     * builder titled with R.string.proxy; the bundle argument is ignored by both.
     */
    companion object : MenuConfiguration {
        override fun newInstance(bundle: Bundle?) = ProxySettingsListFragment()
        override fun getMenuBuilder(bundle: Bundle?) = MenuActivity.MenuBuilder()
            .menuTitle(R.string.proxy)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_proxy, container, false)
    }
    /**
     * calls the super.onViewCreated then gets hostname and port from sharedpreferences and then displays it in the hostname and port textfields,
     * then sets a onClickListener that saves new config in sharedpreferences, applies it via the command line and exits the app when clicking,
     * then sets a onClickListener that removes the existing proxy informations, resets the saved ones in the sharedpreferences and reboots the device
     *
     * @param view Type: View!
     * @param savedInstanceState Type: Bundle!
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty string is the default, so a hostname that was never saved is shown as an empty
        // field.
        val prevProxyHostname = sharedPreferences.getString("proxy_hostname", "")
            ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")
        if (prevProxyHostname.isBlank()) {
            requireView().findViewById<AppCompatEditText>(R.id.proxy_hostname).setText(null)
        } else {
            requireView().findViewById<AppCompatEditText>(R.id.proxy_hostname)
                .setText(prevProxyHostname)
        }
        val prevProxyPort = sharedPreferences.getInt("proxy_port", 0)
        // Port 0 means no port is stored, matching the value the clear button writes, so the field
        // is left empty instead of showing "0".
        if (prevProxyPort == 0) {
            requireView().findViewById<AppCompatEditText>(R.id.proxy_port).setText(null)
        } else {
            requireView().findViewById<AppCompatEditText>(R.id.proxy_port)
                .setText(prevProxyPort.toString())
        }

        requireView().findViewById<MenuItemView>(R.id.proxy_btn_save)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val hostname =
                        requireView().findViewById<AppCompatEditText>(R.id.proxy_hostname)
                    // Saving only proceeds when both fields hold non-blank text; otherwise the
                    // click does nothing.
                    if (hostname.text.isNullOrBlank()) {
                        return
                    }
                    val port = requireView().findViewById<AppCompatEditText>(R.id.proxy_port)
                    if (port.text.isNullOrBlank()) {
                        return
                    }
                    val hostString =
                        requireView().findViewById<AppCompatEditText>(R.id.proxy_hostname)
                            .text.toString()
                    // the hostname ends up in a root shell command
                    if (!hostString.matches(Regex("[A-Za-z0-9.\\-]+"))) {
                        // The regex allows only letters, digits, dots and hyphens, so spaces and
                        // shell metacharacters such as ";" or "&" abort the save.
                        return
                    }
                    val portInt =
                        requireView().findViewById<AppCompatEditText>(R.id.proxy_port)
                            .text.toString().toInt()
                    // The dialog stays visible until the process exits a few lines later.
                    val dialog = ProgressDialog(context)
                    dialog.setMessage(resources.getString(R.string.setting_proxy_settings))
                    dialog.show()
                    // Preference writes and the shell command run off the main thread on
                    // Dispatchers.IO.
                    launch(Dispatchers.IO) {
                        sharedPreferences.edit()
                            .putString("proxy_hostname", hostString)
                            .apply()
                        sharedPreferences.edit()
                            .putInt("proxy_port", portInt)
                            .apply()
                        runCmd("settings put global http_proxy $hostString:$portInt", true)
                        // The two-second delay gives the command and the asynchronous apply()
                        // writes time to finish before System.exit ends the process.
                        delay(2000)
                        System.exit(0)
                    }
                }
            })
        requireView().findViewById<MenuItemView>(R.id.proxy_btn_clear)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val hostname =
                        requireView().findViewById<AppCompatEditText>(R.id.proxy_hostname)
                    // Like save, clear only proceeds when both fields are filled, so the action is
                    // skipped when no proxy is entered.
                    if (hostname.text.isNullOrBlank()) {
                        return
                    }
                    val port = requireView().findViewById<AppCompatEditText>(R.id.proxy_port)
                    if (port.text.isNullOrBlank()) {
                        return
                    }
                    val dialog = ProgressDialog(context)
                    dialog.setMessage(resources.getString(R.string.clearing_proxy_settings))
                    dialog.show()
                    requireView().findViewById<AppCompatEditText>(R.id.proxy_hostname)
                        .text?.clear()
                    // Writes the same empty-string and 0 values that onViewCreated treats as "not
                    // set".
                    sharedPreferences.edit()
                        .putString("proxy_hostname", "")
                        .apply()
                    requireView().findViewById<AppCompatEditText>(R.id.proxy_port)
                        .text?.clear()
                    sharedPreferences.edit()
                        .putInt("proxy_port", 0)
                        .apply()
                    launch(Dispatchers.IO) {
                        // Deletes http_proxy and the separate host and port keys, so none of the
                        // three global proxy settings remains.
                        runCmd("settings delete global http_proxy", true)
                        runCmd("settings delete global global_http_proxy_host", true)
                        runCmd("settings delete global global_http_proxy_port", true)
                        delay(2000)
                        // The reboot is issued two seconds after the deletes and also runs with
                        // true as the second argument.
                        runCmd("reboot", true)
                    }
                }
            })
    }
    /**
     * super.onBackPressed() and sets menuContentFragment on SettingsListFragment
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // menuActivity is nullable, so the switch back to the SettingsListFragment menu is skipped
        // when the fragment has no menu activity.
        menuActivity?.setMenuContentFragment(SettingsListFragment)
    }
}
