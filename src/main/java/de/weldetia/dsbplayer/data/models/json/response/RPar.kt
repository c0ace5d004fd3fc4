/*
 * Holds an id, in and out transition values and the Sequenzen list, each read from its named JSON
 * key.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing Sequenzen key leaves null here, not an empty list.
 */
data class RPar (

    @Expose
    @SerializedName("Id")
    var id: String? = null,

    @Expose
    @SerializedName("TransIn")
    var transIn: String? = null,

    @Expose
    @SerializedName("TransOut")
    var transOut: String? = null,

    @Expose
    @SerializedName("Sequenzen")
    var sequenzen: List<RSector>? = null
)
