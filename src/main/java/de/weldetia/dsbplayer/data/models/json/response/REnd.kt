/*
 * Carries an end point read from underscore-prefixed JSON keys: a never flag plus separate hour,
 * minute, second and millisecond integers, each null when absent.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class REnd (
    @SerializedName("_isNever")
    @Expose
    var isNever: Boolean? = null,

    @SerializedName("_hours")
    @Expose
    var hours: Int? = null,

    @SerializedName("_minutes")
    @Expose
    var minutes: Int? = null,

    @SerializedName("_seconds")
    @Expose
    var seconds: Int? = null,

    @SerializedName("_milliseconds")
    @Expose
    var milliseconds: Int? = null
)
