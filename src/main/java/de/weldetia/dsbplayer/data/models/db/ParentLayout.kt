/*
 * Holds a parent layout's size, duration and background, made Parcelable so it can be passed
 * between Android components, and checks whether it matches a parsed layout.
 */
package de.weldetia.dsbplayer.data.models.db

import android.os.Parcelable

import de.weldetia.dsbplayer.data.models.Duration
import de.weldetia.dsbplayer.data.models.wrapper.ParsedParentLayout

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParentLayout(
    val id: String,
    var width: Int = 0,
    var height: Int = 0,
    var duration: Duration = Duration(),
    var backgroundFileName: String? = null,
    var backgroundColor: String? = null,
    var isBackgroundCached: Boolean = false
) : Parcelable {

    /**
     * The parsed width and height are converted with toInt before comparing; duration and
     * isBackgroundCached are not compared, so a changed cache flag never causes a mismatch.
     */
    fun equalsParsedParentLayout(other: ParsedParentLayout) = id == other.id &&
            width == other.width.toInt() &&
            height == other.height.toInt() &&
            backgroundColor == other.backgroundColor &&
            backgroundFileName == other.background
}
