/*
 * Provides an hour/minute picker made of two EditTime fields from an inflated layout. Values are
 * read by parsing the field text and written as two-digit strings. The class also steers incoming
 * keyboard or remote focus to the field that fits the direction of travel.
 */
package de.weldetia.dsbplayer.ui.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import de.weldetia.dsbplayer.R

class DSBTimePicker : LinearLayout {
    /**
     * Runs for every constructor overload, so the layout is always inflated as children of this
     * view.
     */
    init {
        View.inflate(context, R.layout.layout_dsb_time_picker, this)
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Focus is only redirected on gain. FOCUS_FORWARD moves on to the next view found from
        // this one. Moving left enters at the minute field, and moving right or any other
        // direction enters at the hour field.
        if (gainFocus) {
            when (direction) {
                View.FOCUS_FORWARD -> {
                    focusSearch(this, direction)?.requestFocus()
                }
                View.FOCUS_LEFT -> {
                    getMinuteView()?.requestFocus(direction, previouslyFocusedRect)
                }
                View.FOCUS_RIGHT -> {
                    getHourView()?.requestFocus(direction, previouslyFocusedRect)
                }
                else -> {
                    getHourView()?.requestFocus(direction, previouslyFocusedRect)
                }
            }
        }
    }

    /**
     * Returns 0 if the field is missing. Empty or non-numeric text makes toInt throw.
     */
    fun getHour() = getHourView()?.text?.toString()?.toInt() ?: 0

    fun getMinute() = getMinuteView()?.text?.toString()?.toInt() ?: 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    fun setHour(hour: Int) {
        getHourView()?.setText(getLeadingZeroTime(hour))
    }

    fun setMinute(minute: Int) {
        getMinuteView()?.setText(getLeadingZeroTime(minute))
    }

    /**
     * Pads single digits only, so 7 becomes "07" and 12 stays "12".
     */
    private fun getLeadingZeroTime(time: Int): String =
            if (time < 10) "0$time" else time.toString()

    fun getHourView(): EditTime? = findViewById(R.id.layout_edit_text_hour)

    fun getMinuteView(): EditTime? = findViewById(R.id.layout_edit_text_minute)
}
