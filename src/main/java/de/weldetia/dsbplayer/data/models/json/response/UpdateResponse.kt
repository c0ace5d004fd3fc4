/*
 * Holds one decoded update response from the server, with Gson mapping each JSON key to a property
 * through its @SerializedName annotation. Nested values decode into RPlaylist, RFileInformations,
 * WeekTimeSettings and WeekStatusSettings objects. Every property is nullable and starts as null,
 * so any key missing from the JSON simply stays null. Every property also carries @Expose, so a
 * Gson instance set to skip unannotated fields still fills all of them.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import de.weldetia.dsbplayer.data.models.settings.WeekStatusSettings
import de.weldetia.dsbplayer.data.models.settings.WeekTimeSettings

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also generates a parameterless
 * constructor, and Gson can create the object through it before setting fields. The JSON keys come
 * in two styles, for example "_Updatefield" with an underscore and a "field" suffix but
 * "UpdateType" with neither, so a new property must copy the server's exact key rather than follow
 * a pattern.
 */
data class UpdateResponse(
        @Expose
        @SerializedName("_Updatefield")
        var updatefield: Boolean? = null,

        @Expose
        @SerializedName("_BildschirmNamefield")
        var bildschirmNamefield: String? = null,

        @Expose
        @SerializedName("_MandantIdfield")
        var mandantIdfield: String? = null,

        @Expose
        @SerializedName("_MandantNamefield")
        var mandantNamefield: String? = null,

        @Expose
        @SerializedName("_Playlistsfield")
        var playlists: List<RPlaylist>? = null,

        @Expose
        @SerializedName("_Filesfield")
        var files: List<RFileInformations>? = null,

        @Expose
        @SerializedName("_StartupTimesfield")
        var startupTimesfield: WeekTimeSettings? = null,

        @Expose
        @SerializedName("_ShutDownTimesfield")
        var shutDownTimesfield: WeekTimeSettings? = null,

        @Expose
        @SerializedName("_SocOnTimes")
        var socOnTimes: List<WeekStatusSettings>? = null,

        @Expose
        @SerializedName("_SocShutdownTimes")
        var socShutdownTimes: List<WeekStatusSettings>? = null,

        @Expose
        @SerializedName("_UseNewSocTimes")
        var useNewSocTimes: Boolean? = null,

        @Expose
        @SerializedName("_defaultModel")
        var defaultModel: Boolean? = null,

        @Expose
        @SerializedName("_ShouldUpdatefield")
        var shouldUpdatefield: Boolean? = null,

        @Expose
        @SerializedName("_ShouldUpdateUrlfield")
        var shouldUpdateUrlfield: String? = null,

        @Expose
        @SerializedName("_UpdateIntervallfield")
        var updateIntervallfield: Int? = null,

        @Expose
        @SerializedName("UpdateType")
        var updateType: Int? = null,

        @Expose
        @SerializedName("Lock")
        var lock: Boolean? = null,

        @Expose
        @SerializedName("SendScreenshot")
        var sendScreenshot: Boolean? = null,

        @Expose
        @SerializedName("ScreenshotUrl")
        var screenshotUrl: String? = null,

        @Expose
        @SerializedName("SendLogFiles")
        var sendLogFiles: Boolean? = null,

        @Expose
        @SerializedName("SendLogUrl")
        var sendLogUrl: String? = null,

        @Expose
        @SerializedName("UseLogLevel")
        var useLogLevel: Boolean? = null,

        @Expose
        @SerializedName("LogLevel")
        var logLevel: Int? = null
) {
    // Not part of the primary constructor, so left out of equals, hashCode, toString and copy
    @Expose
    @SerializedName("_BildschirmVersionsnummerfield")
    var bildschirmVersionsnummerfield: Long? = null

    // The key "_id" keeps its underscore while the Kotlin name drops it. For example, {"_id":"a"}
    // sets id to "a".
    @Expose
    @SerializedName("_id")
    var id: String? = null

    // The server time stays a raw String because nothing here parses it, so it keeps whatever
    // format the server sends.
    @Expose
    @SerializedName("_ServerTimeUTCfield")
    var serverTimeUTCfield: String? = null

    // "_time" is also kept as unparsed text, separate from serverTimeUTCfield, and it stays null
    // when the key is absent.
    @Expose
    @SerializedName("_time")
    var time: String? = null
}
