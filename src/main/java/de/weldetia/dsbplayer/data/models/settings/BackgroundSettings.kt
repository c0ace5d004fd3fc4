/*
 * Mutable background options, all nullable strings that stay null until set.
 */
package de.weldetia.dsbplayer.data.models.settings

data class BackgroundSettings(
    var backgroundSource: String?       = null,
    var backgroundColor: String?        = null,
    var backgroundImage: String?        = null
)
