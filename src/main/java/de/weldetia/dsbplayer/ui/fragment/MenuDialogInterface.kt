/*
 * Lets a menu dialog be closed from its button callbacks. The listeners are Serializable so that
 * they can travel inside a Parcel.
 */
package de.weldetia.dsbplayer.ui.fragment

import java.io.Serializable

interface MenuDialogInterface {
    interface PositiveButtonListener : Serializable {
        fun onPositiveButtonPressed(dialogInterface: MenuDialogInterface)
    }

    interface NegativeButtonListener : Serializable {
        fun onNegativeButtonPressed(dialogInterface: MenuDialogInterface)
    }

    fun close()
}
