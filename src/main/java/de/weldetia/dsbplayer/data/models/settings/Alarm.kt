/*
 * Holds one alarm entry and lets Android pass it between components as a Parcel. The secondary
 * constructor must read the fields in exactly the order that writeToParcel writes them.
 */
package de.weldetia.dsbplayer.data.models.settings

import android.os.Parcel
import android.os.Parcelable

data class Alarm(
    var time: Long,
    var recurring: Boolean = false,
    var timeType: Int,
    val weekday: Int? = null,
    val timeIndex: Int,
    var localId: Long? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeInt(if (recurring) 1 else 0)
        parcel.writeInt(timeType)
        weekday?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(timeIndex)
        localId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this object by the name CREATOR when it rebuilds alarms from parcels.
     */
    companion object CREATOR : Parcelable.Creator<Alarm> {
        override fun createFromParcel(parcel: Parcel): Alarm {
            return Alarm(parcel)
        }

        override fun newArray(size: Int): Array<Alarm?> {
            return arrayOfNulls(size)
        }
    }
}
