/*
 * Mutable animation options; every field has a default, so construction without arguments works.
 */
package de.weldetia.dsbplayer.data.models.settings

data class AnimationSettings(
    var animationNo: Int = -1,
    var animationLength: Int = 0,
    var animationStart: String? = null
)
