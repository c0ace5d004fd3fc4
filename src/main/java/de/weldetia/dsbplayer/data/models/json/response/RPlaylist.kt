/*
 * Top-level playlist response that Gson parses: fallback seconds, type, head, body and two names,
 * plus DynamicName declared outside the constructor.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson still reads and writes dynamicName, yet two playlists that differ only there compare equal.
 */
data class RPlaylist (

    @Expose
    @SerializedName("FallbackSeconds")
    var fallbackSeconds: Int? = null,

    @Expose
    @SerializedName("Type")
    var type: Int? = null,

    @Expose
    @SerializedName("Head")
    var head: RHead? = null,

    @Expose
    @SerializedName("Body")
    var body: RBody? = null,

    @Expose
    @SerializedName("StdName")
    var stdName: String? = null,

    @Expose
    @SerializedName("EinteilungName")
    var einteilungName: String? = null
) {
    // Not part of equals, hashCode, toString or copy
    @Expose
    @SerializedName("DynamicName")
    var dynamicName: String? = null
}
