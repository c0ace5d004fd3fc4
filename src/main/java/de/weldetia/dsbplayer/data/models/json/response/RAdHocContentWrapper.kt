package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.SerializedName
import de.weldetia.dsbplayer.data.models.settings.TimeSettings

/**
 * [RAdHocContentWrapper] contains a list of [RAdHocContainer] - deserialized data class from service
 */
data class RAdHocContentWrapper(

    @SerializedName("AdHocContainerId")
    var id: String,

    @SerializedName("CanStartTime")
    var canStartTime: TimeSettings,

    @SerializedName("NeedStartTime")
    var needStartTime: TimeSettings,

    @SerializedName("Day")
    var day: Int,

    @SerializedName("Month")
    var month: Int,

    @SerializedName("Year")
    var year: Int,

    @SerializedName("SektorId")
    var sektorId: String,

    @SerializedName("Containers")
    var containers: List<RAdHocContainer>
)
