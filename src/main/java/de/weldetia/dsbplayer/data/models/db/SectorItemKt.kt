/*
 * Tests whether a list holds an item with the same sourceId, ignoring all other fields; an empty
 * list yields false.
 */
@file:JvmName("SectorItemKt")

package de.weldetia.dsbplayer.data.models.db

fun List<SectorItem>.containsItem(compareItem: SectorItem): Boolean {
    forEach { item ->
        if (item.sourceId == compareItem.sourceId) {
            return true
        }
    }

    return false
}
