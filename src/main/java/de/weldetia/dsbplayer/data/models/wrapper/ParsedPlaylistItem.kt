/*
 * Holds one playlist entry after parsing. It pairs the entry's sector layout id and content
 * settings with its resolved spot type, source and file, preview, defect and logging flags, start
 * and end times, and two indices.
 */
package de.weldetia.dsbplayer.data.models.wrapper

import de.weldetia.dsbplayer.data.models.BaseContent
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.settings.ContentSettings
import java.io.File
import java.util.Date

/**
 * Every property has a default, so a call with no arguments gives an item with no file, no time
 * window, both flags false and both indices at zero; callers can then set the vars one by one.
 */
data class ParsedPlaylistItem(
    var sectorLayoutId: String? = null,
    var contentSettings: ContentSettings = ContentSettings(),

    var isDefect: Boolean = false,

    var spotType: SpotType? = null,
    var fileSourceName: String? = null,
    var fileSourceDirectory: File? = null,
    var file: File? = null,
    var imagePreview: String? = null,

    var isLogEnabled: Boolean = false,

    var spotStart: Date? = null,
    var spotEnd: Date? = null,

    var actualIndex: Int = 0,
    var playIndex: Int = 0
) : BaseContent() {
}
