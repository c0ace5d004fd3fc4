/*
 * Gson body pairing an identifier ("kennung") with screenshot content; apisecret falls back to a
 * fixed constant when not passed.
 */
package de.weldetia.dsbplayer.data.models.json.request

import com.google.gson.annotations.SerializedName

data class ScreenshotRequest(
    @SerializedName("kennung")
    private val identifier: String,
    @SerializedName("screenshot")
    private val content: String,
    @SerializedName("apisecret")
    private val apiSecret: String = "<API_SECRET>"
)
