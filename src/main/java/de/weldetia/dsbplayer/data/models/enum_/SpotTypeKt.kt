/*
 * Resolves SpotType from text names or from ordinals.
 */
package de.weldetia.dsbplayer.data.models.enum_

/**
 * Besides plain names, three class-style names map to News, ImageSlideShow and Html; unknown text
 * gives None.
 */
fun String.toSpotType() = when (this) {
    "Video" -> SpotType.Video
    "Image" -> SpotType.Image
    "Flash" -> SpotType.Flash
    "News" -> SpotType.News
    "Html" -> SpotType.Html
    "Url" -> SpotType.Url
    "SpotEditor" -> SpotType.SpotEditor
    "ImageSlideShow" -> SpotType.ImageSlideShow
    "clsDSBNewstickerSpot" -> SpotType.News
    "clsDSBDiashowSpot" -> SpotType.ImageSlideShow
    "clsDBSHtmlSpot" -> SpotType.Html
    else -> SpotType.None
}

/**
 * Only 0 to 13 are valid; any other value throws.
 */
fun Int.toSpotType() = SpotType.values()[this]
