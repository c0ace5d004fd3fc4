/*
 * Gson body pairing an identifier ("kennung") with log text ("log"); apisecret falls back to a
 * fixed constant when not passed.
 */
package de.weldetia.dsbplayer.data.models.json.request

import com.google.gson.annotations.SerializedName

@Deprecated(message = "Use uploadLogFile in ApiService.")
data class LogFileRequest(
    @SerializedName("kennung")
    private val identifier: String,
    @SerializedName("log")
    private val content: String,
    @SerializedName("apisecret")
    private val apiSecret: String = "<API_SECRET>"
)
