/*
 * Gson places the JSON payload found under the key "d" in response.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.SerializedName

data class UpdateResponseWrapper(
    @SerializedName("d")
    var response: UpdateResponse = UpdateResponse()
)
