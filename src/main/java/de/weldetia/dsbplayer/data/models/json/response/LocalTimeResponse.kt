package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.SerializedName

/**
 * extra data class for deserialized date from the service
 *
 * d = local time
 */
data class LocalTimeResponse(

    @SerializedName("d") val date: String
)
