/*
 * Five positions an element can take, centered or against one edge.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class Alignment {
    CENTER,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
