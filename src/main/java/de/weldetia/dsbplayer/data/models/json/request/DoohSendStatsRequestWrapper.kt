/*
 * Batches stats events under the JSON key req; the list defaults to null.
 */
package de.weldetia.dsbplayer.data.models.json.request

import com.google.gson.annotations.SerializedName

data class DoohSendStatsRequestWrapper(
    @SerializedName("req")
    var req: List<DoohSendStatsRequest>? = null
)
