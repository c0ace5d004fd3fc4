/*
 * Converts parsed playlist and XML models into the database entities SectorItem and Content by
 * copying fields one to one. Both functions are plain extension functions with no shared state.
 * Each asserts its required identifiers with `!!`, so a conversion throws instead of producing an
 * entity without them.
 */
package de.weldetia.dsbplayer.util.parse

import de.weldetia.dsbplayer.data.models.db.Content
import de.weldetia.dsbplayer.data.models.db.SectorItem
import de.weldetia.dsbplayer.data.models.enum_.ScaleMode
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.enum_.toAlignment
import de.weldetia.dsbplayer.data.models.enum_.toInt
import de.weldetia.dsbplayer.data.models.wrapper.ParsedPlaylistItem
import de.weldetia.dsbplayer.data.models.xml.SerContent

fun ParsedPlaylistItem.toSectorItem(): SectorItem {
    // Both constructor arguments are required: `!!` throws a NullPointerException when the item
    // has no source name or no sector layout id.
    val sectorItem = SectorItem(fileSourceName!!, sectorLayoutId!!)
    sectorItem.contentSettings = contentSettings
    sectorItem.isDefect = isDefect
    sectorItem.isLogEnabled = isLogEnabled
    sectorItem.actualIndex = actualIndex
    sectorItem.playIndex = playIndex
    sectorItem.spotStart = spotStart
    sectorItem.spotEnd = spotEnd
    return sectorItem
}

/**
 * A SerContent without an id cannot be converted, because `id!!` throws.
 */
fun SerContent.toContent(): Content = Content().also {
    it.sourceId = id!!
    it.startFileName = startFileName
    it.startFileSpot = startFileSpot
    it.duration = duration
    it.spotList = spotList
    it.durationPerPage = durationPerPage
    it.startDate = startDate
    it.endDate = endDate
    it.previewFileName = previewFileName
    it.originalWidth = originalWidth
    it.originalHeight = originalHeight
    it.fill = fill
    it.fullscreenFill = fullscreenFill
    it.isResizeAfterTouch = isResizeAfterTouch
    // Alignments are normalised through toAlignment and stored as plain ints, both for the normal
    // and the fullscreen variants.
    it.horizontalAlignment = spotHorizontalAlignment.toAlignment().toInt()
    it.verticalAlignment = spotVerticalAlignment.toAlignment().toInt()
    it.horizontalAlignmentFullscreen = spotHorizontalAlignmentFullScreen.toAlignment().toInt()
    it.verticalAlignmentFullscreen = spotVerticalAlignmentFullScreen.toAlignment().toInt()
    it.firstFrameImageFile = firstFrameImageFile
    it.fileSourceDir = fileSourceDir
    // Enums are stored by ordinal, so reordering SpotType or ScaleMode constants changes what
    // stored values mean; null falls back to None or Stretch.
    it.spotType = (spotType ?: SpotType.None).ordinal
    it.scaleMode = (scaleMode ?: ScaleMode.Stretch).ordinal
    it.scaleModeFullscreen = (scaleModeFullscreen ?: ScaleMode.Stretch).ordinal
    // toMutableList creates a new list, so later edits to the Content's newsList do not reach the
    // SerContent.
    it.newsList = newsList.toMutableList()
    it.url = url
    it.scrollingSettings = scrollingSettings
}
