/*
 * Carries one content item's playback, layout, scaling and cropping settings together with its
 * spot files and news entries. Dates are held as Date, and four String setters convert text
 * through toDate, so a reader working with raw text can fill them. newsList uses the db News type,
 * not the News class in this package. findHtmlFile picks an HTML spot from a spot list.
 */
package de.weldetia.dsbplayer.data.models.xml

import de.weldetia.dsbplayer.data.models.Duration
import de.weldetia.dsbplayer.data.models.db.News
import de.weldetia.dsbplayer.data.models.db.Spot
import de.weldetia.dsbplayer.data.models.enum_.ScaleMode
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.settings.ScrollingSettings
import de.weldetia.dsbplayer.util.toDate
import java.io.File
import java.util.Date

/**
 * Yields null when the list is null or holds no match; spots with a null file are skipped, and the
 * extension check is case-sensitive, so page.HTML does not match.
 */
fun List<Spot>?.findHtmlFile(): Spot? {
    return this?.filter { it.file?.extension == "html" }?.firstOrNull()
}

data class SerContent(
    var id: String? = null,
    var isHandleTouch: Boolean = false,
    var scrollingDirection: String? = null,
    var isTransparentBackground: Boolean = false,
    var duration: Duration? = null,
    var spotType: SpotType? = null,
    var startDate: Date? = null,
    var endDate: Date? = null,
    var originalWidth: Int = 0,
    var originalHeight: Int = 0,
    var previewFileName: String? = null,
    var thumbnailFileName: String? = null,
    var priority: Int = 0,
    var startFileName: String? = null,
    var startFileSpot: Spot? = null,
    var spotList: List<Spot>? = null,
    var fileSourceDir: File? = null,
    var pageCount: Int = 0,
    var durationPerPage: Duration? = null,
    var fill: String? = null,
    var scaleMode: ScaleMode? = ScaleMode.None,
    var scaleModeFullscreen: ScaleMode? = ScaleMode.None,
    var fullscreenFill: String? = null,
    var isResizeAfterTouch: Boolean = false,
    var spotHorizontalAlignment: String? = null,
    var spotVerticalAlignment: String? = null,
    var spotHorizontalAlignmentFullScreen: String? = null,
    var spotVerticalAlignmentFullScreen: String? = null,
    var viewMode: String? = null,
    var isAutoLoop: Boolean = false,
    var isCrop: Boolean = false,
    var cropRectangle: CropRectangle? = null,
    var insDat: Date? = null,
    var updDate: Date? = null,
    var isReflow: Boolean = false,
    var scrollingSettings: ScrollingSettings? = null,
    var isPlayFullContent: Boolean = false,
    var firstFrameImageFile: File? = null,
    var newsList: List<News> = mutableListOf(),
    var url: String? = null,
) {
    // Adds a String overload beside the generated Date setter; whatever toDate returns is stored
    // unchanged.
    fun setStartDate(startDate: String) {
        this.startDate = startDate.toDate()
    }

    fun setEndDate(endDate: String) {
        this.endDate = endDate.toDate()
    }

    fun setInsDat(insDat: String) {
        this.insDat = insDat.toDate()
    }

    // Same String-to-Date conversion as the other three setters, applied to updDate.
    fun setUpdDate(updDate: String) {
        this.updDate = updDate.toDate()
    }
}
