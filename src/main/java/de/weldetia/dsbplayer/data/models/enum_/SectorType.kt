/*
 * Sector kinds, each tagged with a fixed sector number.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class SectorType(val sectorNumber: Int) {
    CONTENT(0),
    IMAGE(1),
    TEXTOLD(4),
    NAVIGATION(8)
}
