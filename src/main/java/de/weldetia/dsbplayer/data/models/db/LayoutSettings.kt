package de.weldetia.dsbplayer.data.models.db

import de.weldetia.dsbplayer.data.models.Margin
import de.weldetia.dsbplayer.data.models.enum_.ScaleMode

/**
 * Every field defaults to zero, false or an empty value, so an instance built with no arguments
 * has zero width, height, opacity and visibility, and spans zero grid rows and columns. Callers
 * must set these before the element can take any space.
 */
data class LayoutSettings (
    var leftPos: Double = 0.0,          // Left = x position
    var topPos: Double = 0.0,           // Top = y position
    var width: Double = 0.0,
    var height: Double = 0.0,
    var zIndex: Int = 0,
    var rotation: Double = 0.0,
    var margin: Margin = Margin(),

    var opacity: Double = 0.0,
    var visibility: Double = 0.0,

    var scaleMode: ScaleMode = ScaleMode.None,

    var clipping: Boolean = false,      // Whether overflowing content should be clipped

    var column: Int = 0,                // Column position in a GridLayout
    var row: Int = 0,                   // Row position in a GridLayout
    var columnSpan: Int = 0,            // Columns spanned in a GridLayout
    var rowSpan: Int = 0,               // Rows spanned in a GridLayout

    var skewX: Double = 0.0,
    var skewY: Double = 0.0,

    var projectionX: Double = 0.0,
    var projectionY: Double = 0.0,
    var projectionZ: Double = 0.0,

    var reflectionSide: Int = 0,
    var reflectionVisibility: Double = 0.0
)
