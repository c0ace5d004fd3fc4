/*
 * Carries playback options for one content item: duration, in and out transition text, and the
 * play-to-end flag, and makes them Parcelable. The parcel constructor reads the fields in the same
 * order that writeToParcel writes them.
 */
package de.weldetia.dsbplayer.data.models.settings

import android.os.Parcel
import android.os.Parcelable

data class ContentSettings(
    var duration: String?       = null,
    var transIn: String?        = null,
    var transOut: String?       = null,
    var playToEnd: Boolean      = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        parcel.writeString(transIn)
        parcel.writeString(transOut)
        // The Boolean is stored as an Int, 1 for true, and any nonzero value reads back as true.
        parcel.writeInt(if (playToEnd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Android can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ContentSettings> {
        override fun createFromParcel(parcel: Parcel): ContentSettings {
            return ContentSettings(parcel)
        }

        override fun newArray(size: Int): Array<ContentSettings?> {
            return arrayOfNulls(size)
        }
    }
}
