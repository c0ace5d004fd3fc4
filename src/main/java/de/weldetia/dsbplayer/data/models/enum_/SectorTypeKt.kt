/*
 * Maps sector numbers both ways; unknown numbers become CONTENT.
 */
package de.weldetia.dsbplayer.data.models.enum_

fun Int.toSectorType() = when (this) {
    1 -> SectorType.IMAGE
    4 -> SectorType.TEXTOLD
    8 -> SectorType.NAVIGATION
    else -> SectorType.CONTENT
}

fun SectorType.toInt() = this.sectorNumber
