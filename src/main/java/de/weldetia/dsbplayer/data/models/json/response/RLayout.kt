/*
 * Describes one layout that Gson parses, holding its size, timing, background details and list of
 * regions, each taken from the JSON key named on it.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null; Duration arrives as
 * text, while Width and Height are numbers.
 */
data class RLayout (

    @Expose
    @SerializedName("Name")
    var name: String? = null,

    @Expose
    @SerializedName("Duration")
    var duration: String? = null,

    @Expose
    @SerializedName("Width")
    var width: Double? = null,

    @Expose
    @SerializedName("Height")
    var height: Double? = null,

    @Expose
    @SerializedName("Background")
    var background: String? = null,


    @Expose
    @SerializedName("Regionen")
    var regionen: List<RRegion>? = null,

    @Expose
    @SerializedName("Filesrc")
    var filesrc: String? = null,

    @Expose
    @SerializedName("Spottype")
    var spottype: String? = null,

    @Expose
    @SerializedName("ImageVorschau")
    var imageVorschau: String? = null,

    @Expose
    @SerializedName("BackgroundFile")
    var backgroundFile: String? = null,

    @Expose
    @SerializedName("Backcolor")
    var backcolor: String? = null

)
