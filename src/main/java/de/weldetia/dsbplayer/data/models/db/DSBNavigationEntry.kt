/*
 * Pairs a sectorId with a playlist name, where flybackSeconds defaults to 0 and
 * playlistNameToReturn to null.
 */
package de.weldetia.dsbplayer.data.models.db

data class DSBNavigationEntry(
    var sectorId: String,
    var playlistName: String,
    var flybackSeconds: Int = 0,
    var playlistNameToReturn: String? = null,
)
