package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a time or duration object
 */
data class RBegin(

    @Expose
    @SerializedName("_isNever")
    var isNever: Boolean? = null,

    @Expose
    @SerializedName("_hours")
    var hours: Int? = null,

    @Expose
    @SerializedName("_minutes")
    var minutes: Int? = null,

    @Expose
    @SerializedName("_seconds")
    var seconds: Int? = null,

    @Expose
    @SerializedName("_milliseconds")
    var milliseconds: Int? = null
)
