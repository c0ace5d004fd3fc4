/*
 * Pairs a sector layout id with a boolean enabled flag, compared by value as a data class.
 */
package de.weldetia.dsbplayer.data.event

data class AudioFocusEvent (
    val sectorLayoutId: String,
    val enabled: Boolean
)
