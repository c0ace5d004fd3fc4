/*
 * Crop area held two ways: nullable Point location and size, and integer fields that default to
 * zero.
 */
package de.weldetia.dsbplayer.data.models.xml

import android.graphics.Point

data class CropRectangle(
    var location: Point? = null,
    var size: Point? = null,
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0
)
