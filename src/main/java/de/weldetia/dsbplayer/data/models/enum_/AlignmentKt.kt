/*
 * Converts Alignment to and from its ordinal and from capitalized text names.
 */
package de.weldetia.dsbplayer.data.models.enum_

/**
 * Only 0 to 4 are valid; any other index throws.
 */
fun Int.toAlignment() = Alignment.values()[this]

fun Alignment.toInt() = this.ordinal

/**
 * Null and unknown text both fall back to CENTER.
 */
fun String?.toAlignment() = when (this) {
    "Top" -> Alignment.TOP
    "Left" -> Alignment.LEFT
    "Right" -> Alignment.RIGHT
    "Bottom" -> Alignment.BOTTOM
    else -> Alignment.CENTER
}
