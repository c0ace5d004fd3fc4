package de.weldetia.dsbplayer.data.models.db

import de.weldetia.dsbplayer.data.models.Duration
import de.weldetia.dsbplayer.data.models.enum_.Alignment
import de.weldetia.dsbplayer.data.models.enum_.ScaleMode
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.settings.ScrollingSettings
import de.weldetia.dsbplayer.data.models.xml.CropRectangle
import de.weldetia.dsbplayer.util.toDate
import java.io.File
import java.util.Date

/**
 * Enum-backed fields hold the enum's ordinal, not its name, so reordering or inserting constants
 * in SpotType, ScaleMode or Alignment silently changes the meaning of stored values. copy() is
 * shallow: newsList and spotList stay shared with the copy.
 */
data class  Content(
    var sourceId: String = "",
    var isHandleTouch: Boolean = false,
    var scrollingDirection: String? = null, // ScrollingSettings.ScrollDirection
    var isTransparentBackground: Boolean = false,

    var duration: Duration? = null, // Globaler Timer fuer alle Dateitypen
    var spotType: Int = SpotType.None.ordinal,

    var startDate: Date? = null,
    var endDate: Date? = null,
    var insDat: Date? = null,
    var updDate: Date? = null,

    var originalWidth: Int = 0,
    var originalHeight: Int = 0,

    var previewFileName: String? = null,
    var thumbnailFileName: String? = null,
    var priority: Int = 0,

    /**
     * Inhalte von mehreren Orten ["playerfiles", "spots", "spots/name"]
     * werden in einem internen Dateiverzeichnis "spots/id" gespeichert,
     * hier stehen die Dateinamen im Ordner
     */
    var startFileName: String? = null,
    var startFileSpot: Spot? = null,
    var spotList: List<Spot>? = null,

    /**
     * Ordner Quelle der Inhalte
     */
    var fileSourceDir: File? = null,

    /**
     * Content info only for Pdf
     */
    var pageCount: Int = 0,
    var durationPerPage: Duration? = null,

    /**
     * Content info only for Web, Html and Pdf
     */
    var fill: String? = null,
    var scaleMode: Int = ScaleMode.None.ordinal,
    var scaleModeFullscreen: Int = ScaleMode.None.ordinal,
    var fullscreenFill: String? = null,
    var isResizeAfterTouch: Boolean = false,
    var horizontalAlignment: Int = Alignment.CENTER.ordinal,
    var verticalAlignment: Int = Alignment.CENTER.ordinal,
    var horizontalAlignmentFullscreen: Int = Alignment.CENTER.ordinal,
    var verticalAlignmentFullscreen: Int = Alignment.CENTER.ordinal,

    /**
     * Content info only for TimerInput and TimerInputSend
     */
    var viewMode: String? = null,

    /**
     * Content info only for Video, Web and Html
     */
    var isAutoLoop: Boolean = false,

    /**
     * Content info only for ImageCrop
     */
    var isCrop: Boolean = false,
    var cropRectangle: CropRectangle? = null,

    /**
     * Content info only for RSS Feeds
     */
    var isReflow: Boolean = false,
    var scrollingSettings: ScrollingSettings? = null,
    var isPlayFullContent: Boolean = false,

    var firstFrameImageFile: File? = null,
    var newsList: MutableList<News> = ArrayList(),
    var url: String? = null

) {

    // String overload beside the generated Date setter; it always overwrites startDate with
    // whatever toDate() yields for the text.
    fun setStartDate(startDate: String) {
        this.startDate = startDate.toDate()
    }

    // Same as setStartDate: endDate is replaced by toDate()'s result, with no check against
    // startDate.
    fun setEndDate(endDate: String) {
        this.endDate = endDate.toDate()
    }

    // Same overload pattern for insDat.
    fun setInsDat(insDat: String) {
        this.insDat = insDat.toDate()
    }

    // Same overload pattern for updDate.
    fun setUpdDate(updDate: String) {
        this.updDate = updDate.toDate()
    }
}
