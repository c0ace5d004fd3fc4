/*
 * Mutable holder for touch handling, scroll direction and resize-after-touch flags; only
 * scrollingDirection has no default.
 */
package de.weldetia.dsbplayer.data.models.xml

import de.weldetia.dsbplayer.data.models.enum_.ScrollDirection

data class ContentControlSettings(
    var handleTouch: Boolean = false,
    var scrollingDirection: ScrollDirection,
    var resizeAfterTouch: Boolean = false
)
