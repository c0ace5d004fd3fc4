/*
 * Bundles one parsed playlist: its parent layout, items in a Multimap where one key can hold
 * several items, content by key, type, priority, name and adhoc sequences.
 */
package de.weldetia.dsbplayer.data.models.wrapper

import com.google.common.collect.Multimap
import de.weldetia.dsbplayer.data.models.db.AdhocSequence
import de.weldetia.dsbplayer.data.models.enum_.PlaylistType
import de.weldetia.dsbplayer.data.models.enum_.Priority
import de.weldetia.dsbplayer.data.models.xml.SerContent
import java.util.HashMap

data class ParsedPlaylist(
    var layoutParent: ParsedParentLayout? = null,
    var playlistItemMap: Multimap<String, ParsedPlaylistItem>? = null,
    var contentMap: HashMap<String, SerContent> = HashMap(),
    var type: PlaylistType = PlaylistType.NONE,
    var priority: Priority = Priority.DEFAULT,
    var name: String = "",
    var adhocSequences: List<AdhocSequence>? = null
) : Comparable<ParsedPlaylist> {
    /**
     * Compares only the Priority ordinals, so sorting puts earlier-declared priorities first, and
     * playlists with equal priority compare as 0.
     */
    override fun compareTo(other: ParsedPlaylist) = this.priority.ordinal.compareTo(other.priority.ordinal)
}
