/*
 * Holds one JSON response object for Gson, with each mutable property bound by @SerializedName to
 * a capitalized JSON key; eleven of the sixteen values arrive as strings, including both durations
 * and the start and end times.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.SerializedName

/**
 * Only isDefect has a default, so building an instance directly in Kotlin requires all fifteen
 * other values; actualIndex and playIndex are the only integer properties.
 */
data class RXap(
  @SerializedName("Source") var sourceId: String,
  @SerializedName("Duration") var duration: String,
  @SerializedName("DurationString") var durationString: String,
  @SerializedName("Region") var region: String,
  @SerializedName("TransIn") var transIn: String,
  @SerializedName("TransOut") var transOut: String,
  @SerializedName("IsDefect") var isDefect: Boolean = false,
  @SerializedName("PlayToEnd") var playToEnd: Boolean,
  @SerializedName("SpotType") var spotType: String,
  @SerializedName("FileSource") var fileSource: String,
  @SerializedName("ImageVorschau") var imagePreview: String,
  @SerializedName("IsLogEnabled") var isLogEnabled: Boolean,
  @SerializedName("SpotStart") var spotStart: String,
  @SerializedName("SpotEnd") var spotEnd: String,
  @SerializedName("ActualIndex") var actualIndex: Int,
  @SerializedName("PlayIndex") var playIndex: Int,
)
