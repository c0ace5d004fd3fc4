package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A text is a line of text
 * A region defines the area, where the text should positioned
 */
data class RText(
    @SerializedName("Region")
    @Expose
    var region: String? = null,

    @SerializedName("Textval")
    @Expose
    var textVal: String? = null,

    @SerializedName("OriginalSize")
    @Expose
    var originalSize: String? = null
)
