/*
 * Five scaling modes, two of them tied to the parent's width or height.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class ScaleMode {
    Stretch,
    Fill,
    None,
    ParentWidth,
    ParentHeight
}
