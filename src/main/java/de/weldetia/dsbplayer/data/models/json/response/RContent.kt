/*
 * Holds one content entry that Gson decodes from a JSON response. Each @SerializedName annotation
 * maps a capitalised JSON key onto a Kotlin property. @Expose keeps that field when Gson is set to
 * skip fields without the annotation.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor. A missing PlaytoEnd key
 * therefore reads false, and other missing keys stay null. Durations and spot times stay unparsed
 * strings, and EventInfo keeps whatever untyped value Gson produces.
 */
data class RContent (
    @SerializedName("Source")
    @Expose
    var source: String? = null,

    @SerializedName("Duration")
    @Expose
    var duration: String? = null,

    @SerializedName("DurationString")
    @Expose
    var durationString: String? = null,

    @SerializedName("Region")
    @Expose
    var region: String? = null,

    @SerializedName("TransIn")
    @Expose
    var transIn: String? = null,

    @SerializedName("TransOut")
    @Expose
    var transOut: String? = null,

    @SerializedName("IsDefect")
    @Expose
    var isDefect: Boolean? = null,

    @SerializedName("PlaytoEnd")
    @Expose
    var playtoEnd: Boolean = false,

    @SerializedName("SpotType")
    @Expose
    var spotType: String? = null,

    @SerializedName("FileSource")
    @Expose
    var fileSource: String? = null,

    @SerializedName("ImageVorschau")
    @Expose
    var imageVorschau: String? = null,

    @SerializedName("IsLogEnabled")
    @Expose
    var isLogEnabled: Boolean? = null,

    @SerializedName("SpotStart")
    @Expose
    var spotStart: String? = null,

    @SerializedName("SpotEnd")
    @Expose
    var spotEnd: String? = null,

    @SerializedName("ActualIndex")
    @Expose
    var actualIndex: Int? = null,

    @SerializedName("PlayIndex")
    @Expose
    var playIndex: Int? = null,

    @SerializedName("EventInfo")
    @Expose
    var eventInfo: Any? = null
)
