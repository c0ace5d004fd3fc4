/*
 * Kinds of spot content; their ordinals are what Int.toSpotType indexes.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class SpotType {
    None,
    Image,
    Video,
    Html,
    ImageSlideShow,
    Url,
    News,
    Excel,
    Pdf,
    Powerpoint,
    Word,
    SpotEditor,
    Flash,
    Text
}
