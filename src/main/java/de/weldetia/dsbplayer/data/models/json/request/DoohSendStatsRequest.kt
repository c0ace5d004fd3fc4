/*
 * One stats event: an id, a time string and an integer event type, with the DOOHEventInfo naming
 * the played content.
 */
package de.weldetia.dsbplayer.data.models.json.request

import com.google.gson.annotations.SerializedName

data class DoohSendStatsRequest(
    @SerializedName("EventId")
    var eventId: String,
    @SerializedName("EventTime")
    var eventTime: String,
    @SerializedName("EventType")
    var eventType: Int,
    @SerializedName("EventInfo")
    var eventInfo: DOOHEventInfo
)
