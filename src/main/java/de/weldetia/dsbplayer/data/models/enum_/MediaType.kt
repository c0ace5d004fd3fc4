/*
 * Media kinds, of which RemoteFile is the only constant.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class MediaType {
    RemoteFile
}
