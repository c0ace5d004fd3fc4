package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Switch is the tag to switch between layouts
 * With the Transition, you can set specific transitions between the layouts
 */
data class RSwitch(
    @SerializedName("Layouts")
    @Expose
    var layouts: List<RLayout>? = null,

    @SerializedName("Transition")
    @Expose
    var transition: RTransition? = null
)
