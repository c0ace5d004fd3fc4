/*
 * Menu item kinds, each paired with a TextView text alignment constant.
 */
package de.weldetia.dsbplayer.data.models.enum_

import android.widget.TextView

/**
 * BACK alone is centered; every other kind aligns to the view start.
 */
enum class MenuItemType(var textAlignment: Int) {
    ACTION(TextView.TEXT_ALIGNMENT_VIEW_START),
    NAVIGATION(TextView.TEXT_ALIGNMENT_VIEW_START),
    BACK(TextView.TEXT_ALIGNMENT_CENTER),
    TOGGLE(TextView.TEXT_ALIGNMENT_VIEW_START),
    DIALOG(TextView.TEXT_ALIGNMENT_VIEW_START)
}
