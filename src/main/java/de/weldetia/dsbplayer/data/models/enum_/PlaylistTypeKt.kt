/*
 * Two-way mapping between PlaylistType and its integer codes.
 */
package de.weldetia.dsbplayer.data.models.enum_

/**
 * Unknown codes, such as 1 or 5, become NONE, which converts back to 0.
 */
fun Int.toPlaylistType() = when (this) {
    2 -> PlaylistType.DEFAULT
    3 -> PlaylistType.TIME
    4 -> PlaylistType.ADHOC
    else -> PlaylistType.NONE
}

fun PlaylistType.toInt() = when (this) {
    PlaylistType.DEFAULT -> 2
    PlaylistType.TIME -> 3
    PlaylistType.ADHOC -> 4
    else -> 0
}
