/*
 * Builds the update payload: setRequest copies clock, device, network, display and app data from
 * SystemUtil into one DeviceInfo and attaches it to the UpdateRequest written under "req". Call
 * setRequest before serializing, or request holds only defaults.
 */
package de.weldetia.dsbplayer.data.models.json.request

import android.os.Build

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import de.weldetia.dsbplayer.util.SystemUtil
import de.weldetia.dsbplayer.util.toTimezoneString

class UpdateRequestWrapper {
    /**
     * Created once and overwritten on each setRequest call, so repeated calls replace values
     * rather than adding to them.
     */
    private val status = DeviceInfo()
    @Expose
    @SerializedName("req")
    private var request = UpdateRequest()

    fun setRequest(
        systemUtil: SystemUtil,
        screenId: String,
        forceUpdate: Boolean
    ) {
        val time = System.currentTimeMillis()
        request.timeString = systemUtil.startDate?.toTimezoneString()
        request.forceUpdate = forceUpdate
        request.mediumNr = 9
        status.screenStatusId = screenId
        status.licenseId = screenId
        status.macAdress = systemUtil.getMacAddress()
        status.appVersion = systemUtil.appVersion
        status.appMemory = systemUtil.getTotalMemory().toString()
        status.comLocalIpAdress = systemUtil.getIPv4Address()
        status.osFullName = systemUtil.fullOSName
        status.osPlatform = "android"
        status.osVersion = Build.VERSION.RELEASE
        status.width = systemUtil.getDisplayResolution()[0]
        status.height = systemUtil.getDisplayResolution()[1]
        status.dateString = systemUtil.lastUpdateDate?.toTimezoneString()
        // Whole seconds since SystemUtil.startTime, truncated: 90,500 ms elapsed gives 90.
        status.lengthInSeconds = ((time - SystemUtil.startTime) / 1000).toInt()
        status.startupTime = systemUtil.startDate?.toTimezoneString()
        status.appName = systemUtil.appName
        status.screenVersionNumber = 0
        request.status = status
    }
}
