/*
 * Carries one ad hoc playback item between Android components as a Parcelable: writeToParcel
 * flattens every field, including a nested ContentSettings, into a Parcel, and CREATOR rebuilds
 * the item by reading them back in the same order.
 */
package de.weldetia.dsbplayer.data.models.db

import android.os.Parcel
import android.os.Parcelable

import de.weldetia.dsbplayer.data.models.settings.ContentSettings

data class AdhocSectorItem(
    var contentId: String,
    var blockId: String,
    var sourceId: String,
    var fileSource: String,
    var contentSettings: ContentSettings = ContentSettings(),
    var actualIndex: Int = 0,
    var playIndex: Int = 0,
    var isDefect: Boolean = false,
    var isLogEnabled : Boolean =false

): Parcelable {

    /**
     * The write order here must match the reads in createFromParcel, because a Parcel holds no
     * field names; swapping two writes would shift every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(contentId)
            writeString(blockId)
            writeString(sourceId)
            writeString(fileSource)
            // The settings are written inline, so CREATOR passes the same parcel to
            // ContentSettings.CREATOR at this point.
            contentSettings.writeToParcel(this, 0)
            writeInt(actualIndex)
            writeInt(playIndex)
            // Booleans are written as 1 or 0, and any non-zero int reads back as true.
            writeInt(if (isDefect) 1 else 0)
            writeInt(if (isLogEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdhocSectorItem> {
            override fun createFromParcel(parcel: Parcel): AdhocSectorItem {
                return AdhocSectorItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ContentSettings.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AdhocSectorItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
