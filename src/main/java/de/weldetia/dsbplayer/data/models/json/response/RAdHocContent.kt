package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.SerializedName

/**
 * [RAdHocContent] represents content of any kind
 */
data class RAdHocContent(

    @SerializedName("Id")
    var id: String,

    @SerializedName("HasPlayed")
    var hasPlayed: Boolean = false,

    @SerializedName("PositionIndex")
    var positionIndex: Int,

    @SerializedName("Xap")
    var xap: RXap

)
