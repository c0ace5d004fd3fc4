/*
 * Groups an optional TimeSettings for each weekday, keyed in JSON by capitalised day names such as
 * _Monday.
 */
package de.weldetia.dsbplayer.data.models.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each day defaults to null, so a day missing from the JSON stays null and callers must check it
 * before calling asMilliseconds.
 */
data class WeekTimeSettings(
    @SerializedName("_Monday")
    @Expose
    var monday: TimeSettings? = null,

    @SerializedName("_Tuesday")
    @Expose
    var tuesday: TimeSettings? = null,

    @SerializedName("_Wednesday")
    @Expose
    var wednesday: TimeSettings? = null,

    @SerializedName("_Thursday")
    @Expose
    var thursday: TimeSettings? = null,

    @SerializedName("_Friday")
    @Expose
    var friday: TimeSettings? = null,

    @SerializedName("_Saturday")
    @Expose
    var saturday: TimeSettings? = null,

    @SerializedName("_Sunday")
    @Expose
    var sunday: TimeSettings? = null
)
