/*
 * Holds one parsed sector layout, bundling its layout, control, background and animation settings
 * with a preview, sector type, sound, keyboard and pagination values. Its playlist items sit in a
 * Guava Multimap, where one string key can hold several ParsedPlaylistItem entries.
 */
package de.weldetia.dsbplayer.data.models.wrapper

import com.google.common.collect.Multimap
import de.weldetia.dsbplayer.data.models.BaseModel
import de.weldetia.dsbplayer.data.models.settings.AnimationSettings
import de.weldetia.dsbplayer.data.models.settings.BackgroundSettings
import de.weldetia.dsbplayer.data.models.settings.ControlSettings
import de.weldetia.dsbplayer.data.models.settings.SectorLayoutSettings

/**
 * Default arguments run on each constructor call, so every instance gets its own settings objects.
 * The playlist map starts as null rather than empty, so readers must check for null before
 * iterating it.
 */
data class ParsedSectorLayout(
    var layoutSettings: SectorLayoutSettings = SectorLayoutSettings(),
    var controlSettings: ControlSettings = ControlSettings(),
    var backgroundSettings: BackgroundSettings = BackgroundSettings(),
    var animationSettings: AnimationSettings = AnimationSettings(),

    var imagePreview: String? = null,
    var playlistItemMap: Multimap<String, ParsedPlaylistItem>? = null,

    var sectorType: Int = 0,
    var playSound: Boolean = false,
    var useKeyboard: Boolean = false,
    var pagination: Int = 0
) : BaseModel() {
}
