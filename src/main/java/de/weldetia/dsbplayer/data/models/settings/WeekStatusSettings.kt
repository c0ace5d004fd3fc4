/*
 * Maps a Gson JSON object holding an on/off flag for each of the seven weekdays, an overall
 * enabled flag, a time type and index, and an hour and minute.
 */
package de.weldetia.dsbplayer.data.models.settings

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and keys missing from the JSON stay false or 0.
 */
data class WeekStatusSettings(
    @SerializedName("_timeType")
    var timeType: Int = 0,

    @SerializedName("_isEnabled")
    var isEnabled: Boolean = false,

    @SerializedName("_timeIndex")
    var timeIndex: Int = 0,

    @SerializedName("_monday")
    var isMondayEnabled: Boolean = false,

    @SerializedName("_tuesday")
    var isTuesdayEnabled: Boolean = false,

    @SerializedName("_wednesday")
    var isWednesdayEnabled: Boolean = false,

    @SerializedName("_thursday")
    var isThursdayEnabled: Boolean = false,

    @SerializedName("_friday")
    var isFridayEnabled: Boolean = false,

    @SerializedName("_saturday")
    var isSaturdayEnabled: Boolean = false,

    @SerializedName("_sunday")
    var isSundayEnabled: Boolean = false,

    @SerializedName("_hour")
    var hour: Int = 0,

    @SerializedName("_minute")
    var minute: Int = 0
)
