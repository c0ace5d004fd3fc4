/*
 * Shows a custom Toast pinned to the top-end corner, with a tinted circle and a message inflated
 * from dsb_notification. Callers set text, type and duration on Builder and call show, which
 * constructs a DSBNotification and shows it at once; the companion's success helpers only chain
 * Builder calls with Type.SUCCESS. All view setup happens in init, so the constructor arguments
 * fully decide the toast's look.
 */
package de.weldetia.dsbplayer.global

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import de.weldetia.dsbplayer.R

class DSBNotification(
    context: Context,
    val text: CharSequence,
    val type: Type,
    private val duration: Duration,
) : Toast(context) {

    /**
     * Offsets passed to setGravity are pixels, not dp, so the visible gap changes with screen
     * density.
     */
    private val marginEnd = 60
    private val marginTop = 40

    companion object {

        fun showShortSuccess(context: Context, @StringRes stringRes: Int, vararg formatArgs: Any) {
            showSuccess(context, Duration.SHORT, stringRes, *formatArgs)
        }

        fun showLongSuccess(context: Context, @StringRes stringRes: Int, vararg formatArgs: Any) {
            showSuccess(context, Duration.LONG, stringRes, *formatArgs)
        }

        private fun showSuccess(context: Context, duration: Duration, @StringRes stringRes: Int, vararg formatArgs: Any) {
            Builder(context)
                .type(Type.SUCCESS)
                .duration(duration)
                .text(stringRes, *formatArgs)
                .show()
        }

    }

    init {
        // With END gravity the x offset of 60 moves the toast inward from the end edge, and the y
        // offset of 40 moves it down from the top.
        setGravity(Gravity.TOP or Gravity.END, marginEnd, marginTop)
        setDuration(duration.toastLength)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // No parent is passed because the Toast hosts the view, not a layout; the lint warning
        // about a null root is suppressed.
        @SuppressLint("InflateParams")
        val customView = inflater.inflate(R.layout.dsb_notification, null)
        // A ColorStateList with one empty state array matches every state, so the circle always
        // takes the type's color.
        customView.findViewById<View>(R.id.notification_circle).setBackgroundTintList(ColorStateList(arrayOf(IntArray(0)), intArrayOf(context.getColor(type.color))))
        customView.findViewById<TextView>(R.id.layout_text).text = text
        view = customView
    }

    enum class Type(@ColorRes val color: Int) {
        ALERT(R.color.colorNotificationAlert),
        SUCCESS(R.color.colorNotificationSuccess),
        INFO(R.color.colorNotificationInfo)
    }

    enum class Duration(val toastLength: Int) {
        SHORT(Toast.LENGTH_SHORT),
        LONG(Toast.LENGTH_LONG)
    }

    /**
     * Defaults give an empty INFO toast with LONG duration when show is called without setters.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    data class Builder(
        private val context: Context,
        var text: CharSequence = "",
        var type: Type = Type.INFO,
        var duration: Duration = Duration.LONG
    ) {

        fun text(text: CharSequence) = apply { this.text = text }
        /**
         * The string is resolved at this call with the builder's context, so later changes to
         * resources or arguments do not affect it.
         */
        fun text(@StringRes stringRes: Int, vararg formatArgs: Any) = apply { this.text = context.getString(stringRes, *formatArgs) }
        fun type(type: Type) = apply { this.type = type }
        fun duration(duration: Duration) = apply { this.duration = duration }

        fun show() {
            DSBNotification(context, text, type, duration)
                .show()
        }
    }

}
