/*
 * News entry with text, a title, and nullable validity and insert/update dates.
 */
package de.weldetia.dsbplayer.data.models.db

import java.util.Date

data class News(
    var text: String = "",
    var title: String = ""
) {
    /**
     * These dates sit in the class body, so equals, hashCode, toString and copy ignore all four.
     */
    var dateValidFrom: Date? = null
    var dateValidUntil: Date? = null

    var dateInsert: Date? = null
    var dateUpdate: Date? = null
}
