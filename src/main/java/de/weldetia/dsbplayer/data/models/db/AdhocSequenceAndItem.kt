/*
 * Links a sequence id to an item id, with an optional local id.
 */
package de.weldetia.dsbplayer.data.models.db

data class AdhocSequenceAndItem(
    var sequenceId: String,
    var itemId: String,
    var localId: Long? = null
)
