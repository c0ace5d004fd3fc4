/*
 * Describes a playlist linked to a parent layout and a license id.
 */
package de.weldetia.dsbplayer.data.models.db

data class Playlist(
    val type: Int,
    var layoutParentId: String,
    var isActive: Boolean = false,
    var fallbackSeconds: Int = 0,
    var name: String,
    var licenseId: String
) {
    /**
     * Declared in the body, so it is not part of equals or hashCode.
     */
    var localId: Long? = null
}
