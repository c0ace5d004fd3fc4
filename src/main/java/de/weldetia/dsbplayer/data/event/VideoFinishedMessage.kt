/*
 * Holds only the sector layout id, compared by value as a data class.
 */
package de.weldetia.dsbplayer.data.event

data class VideoFinishedMessage (
    val sectorLayoutId: String
)
