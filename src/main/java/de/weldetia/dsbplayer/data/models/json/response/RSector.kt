package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A sector is a screen part, which is flexible filled with different kind of content
 */
data class RSector(
    @SerializedName("Name")
    @Expose
    var name: String? = null,

    @SerializedName("Id")
    @Expose
    var id: String? = null,

    @SerializedName("Region")
    @Expose
    var regionId: String? = null,

    @SerializedName("Content")
    @Expose
    var content: List<RContent>? = null,

    @SerializedName("AdHocContent")
    @Expose
    var adHocContents: List<RAdHocContentWrapper>? = null
)
