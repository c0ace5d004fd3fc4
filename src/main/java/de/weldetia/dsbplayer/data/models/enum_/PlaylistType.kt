/*
 * Playlist kinds with integer codes; no constant uses code 1.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class PlaylistType(val type: Int) {
    NONE(0),
    DEFAULT(2),
    TIME(3),
    ADHOC(4)
}
