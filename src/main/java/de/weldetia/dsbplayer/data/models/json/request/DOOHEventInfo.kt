/*
 * Holds the four identifiers of an ad-hoc content, container, block and spot, which Gson writes
 * under their PascalCase JSON keys as a stats event's EventInfo.
 */
package de.weldetia.dsbplayer.data.models.json.request

import com.google.gson.annotations.SerializedName

data class DOOHEventInfo(
    @SerializedName("AdHocContentId")
    var contentId: String,
    @SerializedName("AdHocContainerId")
    var containerId: String,
    @SerializedName("AdHocBlockId")
    var blockId: String,
    @SerializedName("SpotId")
    var spotId: String
)
