package de.weldetia.dsbplayer.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.ui.customview.SectorView
import de.weldetia.dsbplayer.ui.fragment.ParentLayoutFragment
import de.weldetia.dsbplayer.util.EventHolder

import kotlin.math.min

/**
 * Dialog for fullscreen sector display
 */
class FullscreenDialogFragment() : DialogFragment(),
    EventHolder<FullscreenDialogFragment.LayoutEvent> {
    lateinit var fragment: ParentLayoutFragment

    /** The no-argument constructor lets the framework recreate the dialog. */
    constructor(fragment: ParentLayoutFragment) : this() {
        this.fragment = fragment
    }

    /**
     * Null until setView is called. A dialog the framework recreates has none and closes in
     * onCreate.
     */
    private var mFullscreenView: SectorView? = null
    private var mPrevRotation: Float? = null
    private var mPrevParent: ViewGroup? = null
    private var mFullscreenViewLayoutParams: ViewGroup.LayoutParams? = null
    private var mFullscreenFixedRatio: Boolean = false

    override val listeners: MutableSet<LayoutEvent> = mutableSetOf()

    interface LayoutEvent {
        fun onLayoutAdded(layout: View)

        fun onLayoutRemoved(layout: View)
    }

    companion object {
        const val TAG = "fullscreen_dialog"
    }

    /**
     * Applies the fullscreen dialog style
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog)
        if (mFullscreenView == null) dismissAllowingStateLoss()
    }

    /**
     * Creates ui components of the dialog
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fullscreen_dialog, container, false)
    }

    /**
     * Moves the fullscreen view into the ui layout of this dialog
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setView must run before the dialog view is created for the sector view to be moved in
        // here.
        this.mFullscreenView?.apply {

            // Remove mFullscreenView from parent and cache the view and its parent
            mPrevParent = parent as? ViewGroup
            // An Android view can have only one parent, so addView below would throw if the view
            // were still attached to its old parent.
            mPrevParent?.removeView(this)

            //reset rotation so that view is displayed straight
            rotation = 0f

            val parentLayoutParams = if (mFullscreenFixedRatio) {
                val parentView = fragment.view
                if (parentView != null) {
                    // Taller than wide: the view fills the height and its width follows the aspect
                    // ratio, capped at the parent width. For example, a 400x800 view in a parent
                    // 1000 high with 20 padding top and bottom has 960 usable height, giving a
                    // width of 400/800*955 = 477.
                    if (height > width) {
                        val overallViewWidth = parentView.width
                        val overallViewHeight =
                            (parentView.height - parentView.paddingTop - parentView.paddingBottom)
                        val viewWidth = (width.toFloat() / height.toFloat() * (overallViewHeight-5)).toInt()
                        FrameLayout.LayoutParams( min(overallViewWidth, viewWidth), ViewGroup.LayoutParams.MATCH_PARENT)
                    } else {
                        // Wider or square: the view fills the padded width and its height follows
                        // the ratio, capped at the parent height. For example, an 800x400 view in
                        // a parent 1000 wide with 20 padding on each side gets a height of 960*0.5
                        // = 480.
                        val overallViewWidth =
                            (parentView.width - parentView.paddingStart - parentView.paddingEnd)
                        val viewHeight = (height.toFloat() / width.toFloat() * overallViewWidth).toInt()
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, min(parentView.height, viewHeight))
                    }
                } else {
                    // Without a view on the parent fragment there is nothing to measure, so the
                    // view fills the container.
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            } else {
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            //add view to dialog view
            view.findViewById<FrameLayout>(R.id.fullscreenContainer).addView(this, parentLayoutParams)
            // This draws the sector view above any other children of the container.
            this.bringToFront()
            listeners.forEach { it.onLayoutAdded(this) }
        }

    }

    override fun onStart() {
        super.onStart()
        //set layout of dialog to fullscreen
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The dialog exists by onStart. On dismiss, the view goes back to the parent and layout
        // params captured before it was moved.
        dialog?.setOnDismissListener {
            //remove mFullscreenView from dialog
            mFullscreenView?.apply {
                (parent as? ViewGroup)?.removeView(this)
                //restore rotation
                rotation = mPrevRotation ?: 0f
                //add fullscreen view back into original view
                mPrevParent?.addView(this, mFullscreenViewLayoutParams)
                // Listeners are told only after the view is back in its old parent.
                listeners.forEach{it.onLayoutRemoved(this)}
            }
            // DialogFragment's own dismiss handling, which this listener replaces, removes the
            // fragment.
            onDismiss(it)
        }
    }

    fun setView(
        view: SectorView,
        layoutParams: ViewGroup.LayoutParams? = null, fixedRatio: Boolean = false
    ) {
        mFullscreenView = view
        mFullscreenView?.isFullscreen = true
        // The rotation is captured here because onViewCreated resets it to 0 for display.
        mPrevRotation = view.rotation
        mFullscreenViewLayoutParams = layoutParams ?: view.layoutParams
        mFullscreenFixedRatio = fixedRatio
    }
}
