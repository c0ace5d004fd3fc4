/*
 * Wraps the optional Switch object of a response head, which is null when the key is absent.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RHead (
    @Expose
    @SerializedName("Switch")
    var switch: RSwitch? = null
)
