/*
 * Pairs a content source id with a spot id, with an optional local id.
 */
package de.weldetia.dsbplayer.data.models.db

data class ContentAndSpot(
    var localId: Long? = null,
    var contentSourceId: String,
    var spotId: Long
)
