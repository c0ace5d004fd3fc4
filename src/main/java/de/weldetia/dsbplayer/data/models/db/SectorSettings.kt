/*
 * Groups the four settings objects of a sector, each defaulting to a new instance; unlike
 * SectorLayout, the layout part here is typed LayoutSettings.
 */
package de.weldetia.dsbplayer.data.models.db

import de.weldetia.dsbplayer.data.models.settings.AnimationSettings
import de.weldetia.dsbplayer.data.models.settings.BackgroundSettings
import de.weldetia.dsbplayer.data.models.settings.ControlSettings

data class SectorSettings(
    var layoutSettings: LayoutSettings =
        LayoutSettings(), var controlSettings: ControlSettings =
        ControlSettings(), var backgroundSettings: BackgroundSettings =
        BackgroundSettings(), var animationSettings: AnimationSettings =
        AnimationSettings()
)
