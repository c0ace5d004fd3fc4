/*
 * Holds one stored sector layout: its own and parent ids, four settings groups that default to new
 * instances, and display flags. It can also check whether a parsed layout matches it on id, type
 * and settings.
 */
package de.weldetia.dsbplayer.data.models.db

import de.weldetia.dsbplayer.data.models.settings.AnimationSettings
import de.weldetia.dsbplayer.data.models.settings.BackgroundSettings
import de.weldetia.dsbplayer.data.models.settings.ControlSettings
import de.weldetia.dsbplayer.data.models.settings.SectorLayoutSettings
import de.weldetia.dsbplayer.data.models.wrapper.ParsedSectorLayout

/**
 * Every property is a var, so the generated equals and hashCode change whenever a field is
 * reassigned.
 */
data class SectorLayout(
    var layoutId: String,
    var parentLayoutId: String,
    var layoutSettings: SectorLayoutSettings = SectorLayoutSettings(),
    var controlSettings: ControlSettings = ControlSettings(),
    var backgroundSettings: BackgroundSettings = BackgroundSettings(),
    var animationSettings: AnimationSettings = AnimationSettings(),
    var imagePreview: String? = null,
    var playSound: Boolean = false,
    var useKeyboard: Boolean = false,
    var pagination: Int = 0,
    var sectorType: Int = 0
) {
    /**
     * Compares layoutId with the parsed id, and compares each settings group through its own
     * equals. parentLayoutId, imagePreview, playSound, useKeyboard and pagination are not checked,
     * so layouts that differ only in those still match.
     */
    fun equalsParsedSectorLayout(other: ParsedSectorLayout): Boolean = (
            layoutId == other.id
                    && sectorType == other.sectorType
                    && animationSettings == other.animationSettings
                    && backgroundSettings == other.backgroundSettings
                    && controlSettings == other.controlSettings
                    && layoutSettings == other.layoutSettings
            )
}
