/*
 * Bundles scrolling options in one mutable value object with generated equality and copy.
 */
package de.weldetia.dsbplayer.data.models.settings

import de.weldetia.dsbplayer.data.models.enum_.ScrollDirection

/**
 * Every parameter has a default, so a no-argument call works; the five nullable properties start
 * as null.
 */
data class ScrollingSettings(
    var isStopOnTouch: Boolean = false,
    var tickSpeed: TimeSettings? = null,
    var stopTime: TimeSettings? = null,
    var scrollAmount: Double = 0.0,
    var scrollDirection: ScrollDirection? = null,
    var seperator: String = "",
    var scrollType: String? = null,
    var scrollStop: String? = null,
)
