/*
 * Holds one parsed parent layout: its sector layouts, id, size, background and a duration that
 * starts as a default Duration.
 */
package de.weldetia.dsbplayer.data.models.wrapper

import de.weldetia.dsbplayer.data.models.Duration
import de.weldetia.dsbplayer.data.models.toDuration

data class ParsedParentLayout(
    var layouts: List<ParsedSectorLayout>? = null,
    var id: String? = null,
    var duration: Duration? = Duration(),
    var width: Double = 0.0,
    var height: Double = 0.0,
    var background: String? = null,
    var backgroundColor: String? = null
) {
    /**
     * Replaces duration with whatever toDuration returns for the given text.
     */
    fun setDuration(string: String) {
        this.duration = string.toDuration()
    }
}
