/*
 * Wraps a single message string in a data class, so instances compare by value.
 */
package de.weldetia.dsbplayer.data.event

data class ProgressMessage (
    val message: String
)
