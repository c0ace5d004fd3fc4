/*
 * Gson body carrying one identifier string under the JSON key "req".
 */
package de.weldetia.dsbplayer.data.models.json.request

import com.google.gson.annotations.SerializedName

data class LocalTimeRequest(
    @SerializedName("req")
    private val identifier: String
)
