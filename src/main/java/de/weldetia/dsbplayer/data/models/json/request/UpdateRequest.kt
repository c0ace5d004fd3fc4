/*
 * Mutable Gson payload of an update call, filled in place by UpdateRequestWrapper.setRequest; any
 * field it leaves unset keeps the default declared here.
 */
package de.weldetia.dsbplayer.data.models.json.request

import com.google.gson.annotations.SerializedName

data class UpdateRequest(
    @SerializedName("_time")
    var timeString: String? = null,
    @SerializedName("forceUpdate")
    var forceUpdate: Boolean = false,
    @SerializedName("MediumNr")
    var mediumNr: Int = 0,
    @SerializedName("Status")
    var status: DeviceInfo? = null
)
