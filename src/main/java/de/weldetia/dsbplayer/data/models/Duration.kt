/*
 * Hours, minutes and seconds value that Android components pass as a Parcelable. It is written as
 * three ints and rebuilt by the nested Creator.
 */
package de.weldetia.dsbplayer.data.models

import android.os.Parcel
import android.os.Parcelable

data class Duration(var hours:Int       = 0,
               var minutes:Int     = 0,
               var seconds:Int     = 0
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Duration> = Creator()
    }

    override fun describeContents():Int {
        return 0
    }

    override fun writeToParcel(parcel:Parcel, flags:Int) {
        parcel.writeInt(hours)
        parcel.writeInt(minutes)
        parcel.writeInt(seconds)
    }

    class Creator:Parcelable.Creator<Duration> {
        override fun createFromParcel(`in`:Parcel):Duration {
            // Arguments are read in the order writeToParcel wrote them: hours, minutes, seconds.
            // Changing either side alone scrambles the fields.
            return Duration(`in`.readInt(), `in`.readInt(), `in`.readInt())
        }

        override fun newArray(size:Int):Array<Duration?> {
            return arrayOfNulls(size)
        }
    }
}
