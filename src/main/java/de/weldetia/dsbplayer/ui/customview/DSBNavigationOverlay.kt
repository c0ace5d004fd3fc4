/*
 * Builds a playback control bar from an inflated layout and forwards its four button taps to a
 * DSBNavigationListener. Only the constructor that takes a listener wires the buttons. Each tap
 * handler first updates the shared isPaused flag and then calls the matching listener method.
 * Previous, forward and fullscreen clear the pause state. The play/pause button flips it, and the
 * flag decides both the icon and whether onPauseClick or onPlayButtonClick is called.
 */
package de.weldetia.dsbplayer.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.util.setSafeOnClickListener
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.dsb_navigation_control.view.*

class DSBNavigationOverlay : ConstraintLayout {
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.dsb_navigation_control, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.dsb_navigation_control, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.dsb_navigation_control, this)
    }

    private var listener: DSBNavigationListener? = null

    // Property initializers run after the super constructor but before any constructor body, so
    // both drawables are loaded once from the context before the layout is inflated.
    private val playDrawable = ContextCompat.getDrawable(context, R.drawable.exo_controls_play)
    private val pauseDrawable = ContextCompat.getDrawable(context, R.drawable.exo_controls_pause)
    // False means playback is running, so the button shows the pause icon.
    private var isPaused = false


    // setSafeOnClickListener returns a Disposable, and each one is collected here.
    private val compositeDisposable = CompositeDisposable()

    constructor(context: Context, listener: DSBNavigationListener) : super(context) {
        inflate(context, R.layout.dsb_navigation_control, this)

        this.listener = listener

        compositeDisposable.add(
            navigation_prev.setSafeOnClickListener {
                // Clears the pause state and shows the pause icon before the listener runs, so the
                // icon reads as playing after a jump.
                setPlayPauseIcon(false)
                listener.onPreviousClick()
            })

        compositeDisposable.add(
            navigation_forward.setSafeOnClickListener {
                setPlayPauseIcon(false)
                listener.onForwardClick()
            })

        compositeDisposable.add(
            navigation_play_pause.setSafeOnClickListener {
                // The flag flips before the icon and the listener are chosen, so both see the new
                // state: from false, one tap gives true, the play icon and onPauseClick.
                isPaused = !isPaused
                setPlayPauseIcon()
                if (isPaused) {
                    listener.onPauseClick()
                } else {
                    listener.onPlayButtonClick()
                }
            })

        compositeDisposable.add(
            navigation_fullscreen.setSafeOnClickListener {
                setPlayPauseIcon(false)
                listener.onFullscreenClick()
            })

    }

    // The icon shows the action the next tap will take: the play drawable while paused, the pause
    // drawable while running.
    private fun setPlayPauseIcon() {
        if (isPaused) {
            navigation_play_pause.setImageDrawable(playDrawable)
        } else {
            navigation_play_pause.setImageDrawable(pauseDrawable)
        }
    }

    // Stores the given state in the field and then redraws, so the flag and the icon never
    // disagree.
    private fun setPlayPauseIcon(isPaused: Boolean) {
        this.isPaused = isPaused
        setPlayPauseIcon()
    }


}
