/*
 * Gathers device and app details, mostly from the SystemUtil singleton, plus the screen id from
 * SharedPreferences and the customer name from SettingsSP. Several getters fall back to a UART
 * command on an optional BaseActivity when SystemUtil gives null; without an activity that
 * fallback is null too.
 */
package de.weldetia.dsbplayer.data.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import de.weldetia.dsbplayer.data.models.settings.SettingsSP
import de.weldetia.dsbplayer.ui.activity.BaseActivity
import de.weldetia.dsbplayer.util.SystemUtil
import java.util.Date
import javax.inject.Inject

class SystemInfoViewModel @Inject constructor(private val sharedPrefs: SharedPreferences): ViewModel() {

    private val systemUtil = SystemUtil

    fun getScreenId(): String {
        // Yields an empty string when no screen id is stored, for example before
        // LicenseViewModel.generateLicense has run.
        return sharedPrefs.getString("screenId", "") as String
    }

    fun getCustomer(): String? {
        return SettingsSP.mandantName
    }

    fun getLastStart(): Date? {
        return systemUtil.startDate
    }

    fun getLastUpdate(): Date? {
        return systemUtil.lastUpdateDate
    }

    fun getIpAddress(activity: BaseActivity? = null): String? {
        return systemUtil.getIPv4Address() ?: activity?.executeUartCommand("get_IP_address")
    }

    /**
     * A null from SystemUtil is not the placeholder, so it is returned as is and the UART fallback
     * is skipped.
     */
    fun getMacAddress(activity: BaseActivity? = null): String? {
        // "02:00:00:00:00:00" is the placeholder Android reports when the real MAC is hidden
        return if (systemUtil.getMacAddress() != "02:00:00:00:00:00") systemUtil.getMacAddress() else activity?.executeUartCommand("get_mac_address")
    }

    fun getModelName(): String {
        return systemUtil.modelName ?: "No model name available"
    }

    fun getModelCode(activity: BaseActivity? = null): String? {
        // Model code comes only over UART, so it is null when no activity is passed.
        return activity?.executeUartCommand("GETMODELNO")
    }

    fun getFirmware(): String? {
        return systemUtil.fullOSName
    }

    fun getAppVersion(): String {
        return systemUtil.appVersion ?: "No app version available"
    }

    fun getHostName(activity: BaseActivity? = null): String? {
        return systemUtil.getLocalHostname() ?: activity?.executeUartCommand("GETHOSTNAME")
    }

    fun getPixelDensityName(context: Context): String {
        return systemUtil.getDensityName(context)
    }

    fun getBuildNumber(): String {
        return systemUtil.buildNumber
    }

}
