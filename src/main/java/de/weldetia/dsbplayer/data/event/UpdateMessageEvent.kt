/*
 * Bundles flags for layout and sector data changes with optional changed sectors, a Guava Multimap
 * keyed by string, and an optional parsed playlist. Every field is mutable and defaults to false
 * or null.
 */
package de.weldetia.dsbplayer.data.event

import com.google.common.collect.Multimap
import de.weldetia.dsbplayer.data.models.wrapper.ParsedPlaylist
import de.weldetia.dsbplayer.data.models.wrapper.ParsedPlaylistItem

data class UpdateMessageEvent(
    var layoutChanged: Boolean = false,
    var sectorDataChanged: Boolean = false,
    var changedSectors: Multimap<String, ParsedPlaylistItem>? = null,
    var playlist: ParsedPlaylist? = null
) {

    /**
     * True if either flag is set, so layoutChanged false with sectorDataChanged true gives true.
     */
    fun isDataChanged(): Boolean = layoutChanged or sectorDataChanged
}
