/*
 * Holds a menu dialog's settings and carries them through a Parcel. These are the title, the
 * optional description and button resources, the visibility flags, the button listeners and a
 * MenuActivity.MenuBuilder. writeToParcel and CREATOR must keep the same field order, because a
 * Parcel is read back strictly in sequence.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.os.Parcel
import android.os.Parcelable
import de.weldetia.dsbplayer.ui.activity.MenuActivity

data class MenuDialogParams(
    var titleResId: Int,

    var descriptionResId: Int? = null,
    var positiveButtonResId: Int? = null,
    var negativeButtonResId: Int? = null,

    var showDescription: Boolean = false,
    var showPositiveButton: Boolean = true,
    var showNegativeButton: Boolean = true,

    var positiveButtonListener: MenuDialogInterface.PositiveButtonListener? = null,
    var negativeButtonListener: MenuDialogInterface.NegativeButtonListener? = null,
    var resultMenuBuilder: MenuActivity.MenuBuilder = MenuActivity.MenuBuilder()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuDialogParams> {
        /**
         * Each nullable id is read as a flag, followed by the value only when the flag is
         * non-zero. The builder is unwrapped with !!, so it must have been written non-null.
         */
        override fun createFromParcel(parcel: Parcel): MenuDialogParams = MenuDialogParams(
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readSerializable() as MenuDialogInterface.PositiveButtonListener?,
            parcel.readSerializable() as MenuDialogInterface.NegativeButtonListener?,
            parcel.readParcelable<MenuActivity.MenuBuilder>(
                MenuDialogParams::class.java.classLoader
            )!!
        )

        override fun newArray(size: Int): Array<MenuDialogParams?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResId)
        // Example: descriptionResId 42 writes 1 and then 42. Null writes only 0, and the reader
        // then makes no second read.
        descriptionResId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run { parcel.writeInt(0) }

        positiveButtonResId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run { parcel.writeInt(0) }

        negativeButtonResId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run { parcel.writeInt(0) }

        // Booleans are stored as 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (showDescription) 1 else 0)
        parcel.writeInt(if (showPositiveButton) 1 else 0)
        parcel.writeInt(if (showNegativeButton) 1 else 0)

        // The listeners go through Java serialization, so each listener and everything it
        // references must be serializable.
        parcel.writeSerializable(positiveButtonListener)
        parcel.writeSerializable(negativeButtonListener)
        parcel.writeParcelable(resultMenuBuilder, flags)
    }
}
