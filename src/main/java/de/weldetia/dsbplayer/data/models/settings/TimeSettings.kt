/*
 * Stores a duration, split into hours, minutes, seconds and milliseconds, that Gson maps to and
 * from JSON, and folds it into a single millisecond count.
 */
package de.weldetia.dsbplayer.data.models.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimeSettings(
    @SerializedName("_isNever")
    @Expose
    var isNever: Boolean = false,

    @SerializedName("_hours")
    @Expose
    var hours: Int = 0,

    @SerializedName("_minutes")
    @Expose
    var minutes: Int = 0,

    @SerializedName("_seconds")
    @Expose
    var seconds: Int = 0,

    @SerializedName("_milliseconds")
    @Expose
    var milliseconds: Int = 0
)

fun TimeSettings.asMilliseconds(): Long {
    /**
     * isNever is not read here; for example, 1 h 2 min 3 s 4 ms gives 3600000 + 120000 + 3000 + 4
     * = 3723004.
     */
    return (hours * 3600000).toLong() + minutes * 60000 + seconds * 1000 + milliseconds
}
