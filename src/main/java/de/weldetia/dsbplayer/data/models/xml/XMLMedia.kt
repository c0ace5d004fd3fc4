/*
 * Pairs a media type with its source name, both null until set.
 */
package de.weldetia.dsbplayer.data.models.xml

import de.weldetia.dsbplayer.data.models.enum_.MediaType

data class XMLMedia (
    var type: MediaType? = null,
    var sourceName: String? = null
)
