/*
 * Holds only an optional serialisation type name; @JvmOverloads also gives Java callers a
 * no-argument constructor.
 */
package de.weldetia.dsbplayer.data.models.xml

data class SerialisationObject @JvmOverloads constructor(
    var serType: String? = null,
)
