/*
 * Reports download progress as mutable current and maximum counts, with a type that defaults to
 * INIT.
 */
package de.weldetia.dsbplayer.data.event

data class DownloadMessage(
    val type: DownloadMessageType = DownloadMessageType.INIT,
    var currentCount: Int,
    var maxCount: Int
)
