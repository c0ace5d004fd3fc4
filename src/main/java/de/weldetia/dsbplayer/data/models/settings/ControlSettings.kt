/*
 * Holds mutable control options as a data class whose fields all default to false or zero, so a
 * no-argument instance has every feature switched off and every limit at zero.
 */
package de.weldetia.dsbplayer.data.models.settings

data class ControlSettings (
    var enableScale: Boolean = false,
    var minScaleSize: Double = 0.0,
    var maxScaleSize: Double = 0.0,
    var enableRotate: Boolean = false,
    var enableTranslate: Boolean = false,
    var enableTouchButtons: Boolean = false,
    var useKinect: Boolean = false,
    var bringToFront: Boolean = false,
    var checkBounds: Boolean = false,
    var flyBackTimeTouch: Int = 0,
    var flyBackTimeFullScreen: Int = 0,
    var autoPlay: Boolean = false,
    var autoplayTime: Int = 0,
    var translateDirection: Int = 0
)
