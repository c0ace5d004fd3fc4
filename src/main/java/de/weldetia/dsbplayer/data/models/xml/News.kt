/*
 * News entry whose text fields default to empty strings, while source, media and web link stay
 * null.
 */
package de.weldetia.dsbplayer.data.models.xml

data class News(
    var subline: String = "",
    var headline: String = "",
    var source: String? = null,
    var text: String = "",
    var publishedDate: String = "",
    var image: XMLMedia? = null,
    var video: XMLMedia? = null,
    var webUrl: String? = null
)
