/*
 * Holds one playlist item: its kind, scale and alignment modes are kept as enum ordinals, and the
 * media is referenced by file, source directory and preview path, with duration and optional
 * scrolling settings. Local id and validity and insert/update dates live in the class body, and
 * equals and hashCode are written out so that identity rests on the id plus the file and layout
 * fields.
 */
package de.weldetia.dsbplayer.data.models.db

import de.weldetia.dsbplayer.data.models.Duration
import de.weldetia.dsbplayer.data.models.enum_.Alignment
import de.weldetia.dsbplayer.data.models.enum_.ScaleMode
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.settings.ScrollingSettings

import java.io.File
import java.util.Date

data class Spot(
    var type: Int = SpotType.None.ordinal,

    var file: File? = null,
    var fileSourceDir: File? = null,

    var duration: Duration = Duration(),
    var previewImageFile: String? = null,

    var scaleType: Int = ScaleMode.None.ordinal,
    var scaleTypeFullscreen: Int = ScaleMode.None.ordinal,

    var originalSize: IntArray = IntArray(2),

    var title: String? = null,
    var text: String? = null,
    var url: String? = null,

    var scrollingSettings: ScrollingSettings? = null,

    var horizontalAlignment: Int = Alignment.CENTER.ordinal,
    var verticalAlignment: Int = Alignment.CENTER.ordinal,
    var horizontalAlignmentFullscreen: Int = Alignment.CENTER.ordinal,
    var verticalAlignmentFullscreen: Int = Alignment.CENTER.ordinal,
) {
    /**
     * Declared in the body, so copy() does not carry it over and leaves it null, and toString
     * omits it.
     */
    var localId: Long? = null

    var dateValidFrom: Date? = null
    var dateValidUntil: Date? = null
    var dateInsert: Date? = null
    var dateUpdate: Date? = null

    /**
     * Only localId, type, both files, duration, preview, scaleType and originalSize count, so
     * spots that differ only in text, title, url, alignments, fullscreen scale, scrolling or dates
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Spot

        if (localId != other.localId) return false
        if (type != other.type) return false
        if (file != other.file) return false
        if (fileSourceDir != other.fileSourceDir) return false
        if (duration != other.duration) return false
        if (previewImageFile != other.previewImageFile) return false
        if (scaleType != other.scaleType) return false
        if (!originalSize.contentEquals(other.originalSize)) return false

        return true
    }

    /**
     * Mixes the same fields that equals compares, so equal spots always share a hash.
     */
    override fun hashCode(): Int {
        var hashCode = type.hashCode()
        hashCode = 31 * hashCode + (file?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (fileSourceDir?.hashCode() ?: 0)
        hashCode = 31 * hashCode + duration.hashCode()
        hashCode = 31 * hashCode + (previewImageFile?.hashCode() ?: 0)
        hashCode = 31 * hashCode + scaleType.hashCode()
        hashCode = 31 * hashCode + originalSize.contentHashCode()
        hashCode = 31 * hashCode + (localId?.hashCode() ?: 0)

        return hashCode
    }
}
