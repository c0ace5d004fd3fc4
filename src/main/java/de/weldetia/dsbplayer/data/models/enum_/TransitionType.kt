/*
 * Transition effects, with fade as the only constant.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class TransitionType {
    fade
}
