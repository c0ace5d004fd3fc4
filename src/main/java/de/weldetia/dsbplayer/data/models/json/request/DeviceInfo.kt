/*
 * Describes the device and running app (screen status, license, MAC address, app version and
 * memory, local hostname and IP, OS details, resolution, date, runtime, startup time, name and
 * screen version) for JSON output via Gson.
 */
package de.weldetia.dsbplayer.data.models.json.request

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("BildschirmStatusId")
    var screenStatusId: String? = null,
    @SerializedName("LizenzID")
    var licenseId: String? = null,
    @SerializedName("MacAdresse")
    var macAdress: String? = null,
    @SerializedName("AppVersion")
    var appVersion: String? = null,
    @SerializedName("AppMemory")
    var appMemory: String? = null,
    @SerializedName("ComLocalHostname")
    var comLocalHostname: String? = null,
    @SerializedName("ComLocalIPAdress")
    var comLocalIpAdress: String? = null,
    @SerializedName("OSFullName")
    var osFullName: String? = null,
    @SerializedName("OSPlatform")
    var osPlatform: String? = null,
    @SerializedName("OSVersion")
    var osVersion: String? = null,

    @SerializedName("AufloesungHoehe")
    var height: Int = 0,
    @SerializedName("AufloesungBreite")
    var width: Int = 0,
    @SerializedName("Date")
    var dateString: String? = null,
    @SerializedName("LaufzeitInSekunden")
    var lengthInSeconds: Int = 0,
    @SerializedName("StartupTime")
    var startupTime: String? = null,
    @SerializedName("AppName")
    var appName: String? = null,
    @SerializedName("BildschirmVersionsnummer")
    var screenVersionNumber: Int = 0
)
