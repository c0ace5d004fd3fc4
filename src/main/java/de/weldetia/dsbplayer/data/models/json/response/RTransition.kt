package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Set the transition between the layouts
 */
data class RTransition(
    @SerializedName("Id")
    @Expose
    var id: String? = null,

    /**
     * The TransitionType, defines the type of the transition.
     */
    @SerializedName("TransitionType")
    @Expose
    var transitionType: String? = null,

    @SerializedName("Duration")
    @Expose
    var duration: String? = null,

    @SerializedName("DurationString")
    @Expose
    var durationString: String? = null
)
