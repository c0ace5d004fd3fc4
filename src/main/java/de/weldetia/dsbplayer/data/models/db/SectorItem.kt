/*
 * Describes one sector item, its source and layout plus playback state; only sourceId and layoutId
 * take part in data-class equality.
 */
package de.weldetia.dsbplayer.data.models.db

import de.weldetia.dsbplayer.data.models.settings.ContentSettings

import java.util.Date

data class SectorItem(
    var sourceId: String,
    var layoutId: String
) {
    /**
     * Stays null until assigned.
     */
    var localId: Long? = null
    /**
     * Both spot dates may stay null.
     */
    var spotStart: Date? = null
    var spotEnd: Date? = null
    var playIndex: Int = 0
    var actualIndex: Int = 0
    var eventInfo: String? = null
    var isDefect: Boolean = false
    var isLogEnabled: Boolean = false
    var contentSettings: ContentSettings = ContentSettings()
}
