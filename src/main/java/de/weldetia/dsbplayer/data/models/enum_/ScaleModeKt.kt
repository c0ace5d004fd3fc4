/*
 * Converts ScaleMode to and from integer codes and exact, case-sensitive text names, falling back
 * to None.
 */
package de.weldetia.dsbplayer.data.models.enum_

fun Int.toScaleMode() = when (this) {
    0 -> ScaleMode.Stretch
    1 -> ScaleMode.Fill
    3 -> ScaleMode.ParentWidth
    4 -> ScaleMode.ParentHeight
    else -> ScaleMode.None
}

/**
 * None gives -1, so code 2 reads as None and then writes back as -1.
 */
fun ScaleMode.toInt() = when (this) {
    ScaleMode.Stretch -> 0
    ScaleMode.Fill -> 1
    ScaleMode.ParentWidth -> 3
    ScaleMode.ParentHeight -> 4
    else -> -1
}

fun String.toScaleMode() = when (this) {
    "ParentWidth" -> ScaleMode.ParentWidth
    "Stretch" -> ScaleMode.Stretch
    "Fill" -> ScaleMode.Fill
    "ParentHeight" -> ScaleMode.ParentHeight
    else -> ScaleMode.None
}
