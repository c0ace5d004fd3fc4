/*
 * Holds one service response body, which Gson fills with optional lists of exclusives and texts.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both lists default to null, so a key missing from the JSON leaves null rather than an empty
 * list.
 */
data class RBody(

    @Expose
    @SerializedName("Exclusives")
    var exclusives: List<RExclusive>? = null,

    @Expose
    @SerializedName("Text")
    var texts: List<RText>? = null
)
