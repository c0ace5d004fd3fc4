@file:JvmName("ResourcesUtilKt")

package de.weldetia.dsbplayer.util

import android.content.res.Resources

/**
 * Creates an [IntArray] from the specified typed array [Resources] object.
 */
fun Resources.getIdArray(arrayRes: Int): IntArray {
    val array = obtainTypedArray(arrayRes)
    return IntArray(array.length()).apply {
        // An entry that is not a resource reference is stored as 0.
        for(i in 0 until array.length()){
            set(i, array.getResourceId(i, 0))
        }
        // Recycled only after the last read from the typed array.
        array.recycle()
    }
}
