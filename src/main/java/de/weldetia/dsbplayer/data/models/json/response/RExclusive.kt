/*
 * Groups a list of RPar entries, an RBegin and REnd boundary and two duration strings, all decoded
 * by Gson from one JSON object and each null when missing.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RExclusive (
	@SerializedName("Pars")
	@Expose
	var pars: List<RPar>? = null,

	@SerializedName("Begin")
	@Expose
	var begin: RBegin? = null,

	@SerializedName("End")
	@Expose
	var end: REnd? = null,

	@SerializedName("Duration")
	@Expose
	var duration: String? = null,

	@SerializedName("DurationString")
	@Expose
	var durationString: String? = null
)
