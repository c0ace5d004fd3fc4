/*
 * Defines the steps for turning a server UpdateResponse into ParsedPlaylist objects: the whole
 * response, a single playlist, its layouts, its items grouped by sector, and a single content
 * entry.
 */
package de.weldetia.dsbplayer.util.parse

import com.google.common.collect.Multimap
import de.weldetia.dsbplayer.data.models.db.AdhocSequence
import de.weldetia.dsbplayer.data.models.json.response.RContent
import de.weldetia.dsbplayer.data.models.json.response.RPlaylist
import de.weldetia.dsbplayer.data.models.json.response.UpdateResponse
import de.weldetia.dsbplayer.data.models.wrapper.ParsedParentLayout
import de.weldetia.dsbplayer.data.models.wrapper.ParsedPlaylist
import de.weldetia.dsbplayer.data.models.wrapper.ParsedPlaylistItem

interface IPlaylistParseUtil {
    fun parsePlaylistsFromResponse(updateResponse: UpdateResponse): List<ParsedPlaylist>

    fun parseLayouts(p: RPlaylist): ParsedParentLayout

    fun parsePlaylist(p: RPlaylist): ParsedPlaylist

    fun parsePlayListItems(p: RPlaylist, layoutParent: ParsedParentLayout?):
            Pair<@JvmSuppressWildcards Multimap<String, ParsedPlaylistItem>, List<AdhocSequence>>

    fun parsePlaylistItem(c: RContent): ParsedPlaylistItem
}
