package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.SerializedName

/**
 * [RAdHocContainer] contains a list of [RAdHocContent]
 */
data class RAdHocContainer(

    @SerializedName("Id")
    var id: String,

    @SerializedName("ContentList")
    var contentList: List<RAdHocContent>
)
