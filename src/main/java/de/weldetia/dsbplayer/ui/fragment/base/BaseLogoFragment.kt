/*
 * Frames a content fragment and an optional footer fragment with top and bottom logo images,
 * placing them in container_main and container_footer through replaceFragment. onViewCreated sizes
 * the footer's side margins from the bottom logo's width and margins. Each setter stores its
 * fragment and reloads it at once. The footer reload and both logo setters use requireView, so
 * they need the view to exist. Hiding the top logo also zeroes the top barrier's margin.
 */
package de.weldetia.dsbplayer.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.Barrier
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.Fragment

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.util.getPixels
import de.weldetia.dsbplayer.util.replaceFragment

class BaseLogoFragment : ScopedFragment() {

    private var contentFragment: Fragment? = null
    private var footerFragment: Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_base_logo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val logoBottomImage = view.findViewById<ImageView>(R.id.image_logo_bottom)

        // The padding is the logo's width plus its start and end margins. For example, width 40,
        // start 8 and end 8 gives 56. Either margin counts as 0 when the layout params are not
        // MarginLayoutParams.
        val padding = logoBottomImage.width +
                ((logoBottomImage.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    MarginLayoutParamsCompat.getMarginStart(it)
                } ?: 0) +
                ((logoBottomImage.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    MarginLayoutParamsCompat.getMarginEnd(it)
                } ?: 0)

        // The same converted padding goes on both sides of the footer container. If there is no
        // context, both margins become 0.
        view.findViewById<FrameLayout>(R.id.container_footer)?.layoutParams.let {
            val marginLayoutParams = (it as? ViewGroup.MarginLayoutParams)
            marginLayoutParams?.marginStart = context?.getPixels(padding) ?: 0
            marginLayoutParams?.marginEnd = context?.getPixels(padding) ?: 0
        }
    }

    /**
     * Replaces whatever is in container_main right away; the stored reference is what
     * reloadContentFragment uses.
     */
    fun setContentFragment(contentFragment: Fragment) {
        this.contentFragment = contentFragment
        reloadContentFragment()
    }

    private fun reloadContentFragment() {
        // A null content fragment means nothing is replaced.
        contentFragment?.let { replaceFragment(R.id.container_main, it) }
    }

    /**
     * Null is allowed. It skips the replace and only hides the footer container, so a footer added
     * earlier stays attached but is not visible.
     */
    fun setFooterFragment(footerFragment: Fragment?) {
        this.footerFragment = footerFragment
        reloadFooterFragment()
    }

    private fun reloadFooterFragment() {
        footerFragment?.let {
            replaceFragment(de.weldetia.dscplayer.R.id.container_footer, it)
        }
        // Visibility follows the stored footer. requireView throws if the view does not exist yet.
        requireView().findViewById<FrameLayout>(R.id.container_footer)
            .visibility = if (footerFragment != null) View.VISIBLE else View.GONE
    }

    fun setLogoTopVisibility(visible: Boolean) {
        requireView().findViewById<ImageView>(R.id.image_logo_top)
            .visibility = if (visible) View.VISIBLE else View.GONE

        // The top barrier gets the logo margin only while the top logo shows. Otherwise it drops
        // to 0, so content does not keep space for a gone logo.
        if (visible) {
            requireView().findViewById<Barrier>(R.id.barrier_top)
                .apply { margin = resources.getDimensionPixelSize(R.dimen.menu_logo_topbot_margin) }
        } else {
            requireView().findViewById<Barrier>(R.id.barrier_top).apply { margin = 0 }
        }
    }

    /**
     * Only visibility changes; the footer margins set in onViewCreated are not recomputed.
     */
    fun setLogoBottomVisibility(visible: Boolean) {
        requireView().findViewById<ImageView>(R.id.image_logo_bottom)
            .visibility = if (visible) View.VISIBLE else View.GONE
    }
}
