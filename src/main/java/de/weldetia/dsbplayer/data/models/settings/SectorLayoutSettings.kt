/*
 * Collects position, size, grid-cell and transform values in one mutable data class that can be
 * copied, compared or built without arguments.
 */
package de.weldetia.dsbplayer.data.models.settings

import de.weldetia.dsbplayer.data.models.Margin
import de.weldetia.dsbplayer.data.models.enum_.ScaleMode

/**
 * Every numeric field defaults to zero, opacity and visibility included; margin gets a new Margin
 * per instance and scaleMode gets None.
 */
data class SectorLayoutSettings(
    var leftPos: Double = 0.0,
    var topPos: Double = 0.0,
    var width: Double = 0.0,
    var height: Double = 0.0,
    var zIndex: Int = 0,
    var rotation: Double = 0.0,
    var margin: Margin = Margin(),
    var opacity: Double = 0.0,
    var visibility: Double = 0.0,
    var scaleMode: ScaleMode = ScaleMode.None,
    var clipping: Boolean = false,
    var column: Int = 0,
    var row: Int = 0,
    var columnSpan: Int = 0,
    var rowSpan: Int = 0,
    var skewX: Double = 0.0,
    var skewY: Double = 0.0,
    var projectionX: Double = 0.0,
    var projectionY: Double = 0.0,
    var projectionZ: Double = 0.0,
    var reflectionSide: Int = 0,
    var reflectionVisibility: Double = 0.0,
)
