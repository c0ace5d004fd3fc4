/*
 * Parses exact, case-sensitive direction names; any other string gives None.
 */
package de.weldetia.dsbplayer.data.models.enum_

fun String.toScrollDirection() = when (this) {
    "Down" -> ScrollDirection.Down
    "Right" -> ScrollDirection.Right
    "Up" -> ScrollDirection.Up
    "Left" -> ScrollDirection.Left
    else -> ScrollDirection.None
}
