/*
 * The two values a DownloadMessage type can take, with INIT as its default.
 */
package de.weldetia.dsbplayer.data.event

enum class DownloadMessageType {
    INIT, FINISHED
}
