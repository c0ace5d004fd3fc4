/*
 * Two scroll behaviours, None and ToEnd, with no attached values.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class ScrollType {
    None,
    ToEnd
}
