package de.weldetia.dsbplayer.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Margin(
    @Expose
    @SerializedName("left") var left:Double=0.0,
    @Expose
    @SerializedName("top") var top:Double=0.0,
    @Expose
    @SerializedName("right") var right:Double=0.0,
    @Expose
    @SerializedName("bottom") var bottom:Double=0.0
)
