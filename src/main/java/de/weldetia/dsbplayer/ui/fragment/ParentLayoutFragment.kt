/*
 * Shows one ParentLayout taken from the fragment arguments. When the view is created, it builds a
 * scaled RelativeParentLayout holder inside layout_frame and loads an optional background image
 * into the frame with Glide. It then observes the PlayerViewModel, rebuilding the SectorView
 * children on every sector-list emission and swapping in a logo fragment with NoContentFragment
 * when the item count is 0. The sector observer, clearLayoutElements and onDestroyView all share
 * prevLayoutElements. onDestroyView empties that list and nulls the holder, so the next view gets
 * a fresh frame.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import dagger.android.support.AndroidSupportInjection

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.db.ParentLayout
import de.weldetia.dsbplayer.data.models.db.SectorLayout
import de.weldetia.dsbplayer.data.viewmodel.PlayerViewModel
import de.weldetia.dsbplayer.global.OrientationManager
import de.weldetia.dsbplayer.other.GlideApp
import de.weldetia.dsbplayer.ui.customview.RelativeParentLayout
import de.weldetia.dsbplayer.ui.customview.SectorView
import de.weldetia.dsbplayer.ui.fragment.base.BaseLogoFragment
import de.weldetia.dsbplayer.ui.fragment.base.OnBackPressedFragment
import de.weldetia.dsbplayer.ui.fragment.base.ScopedFragment
import de.weldetia.dsbplayer.util.calcRatio
import de.weldetia.dsbplayer.util.calcScaledSizes
import de.weldetia.dsbplayer.util.replaceFragment
import de.weldetia.dsbplayer.util.SystemUtil

import javax.inject.Inject

import org.slf4j.LoggerFactory

class ParentLayoutFragment : ScopedFragment(), OnBackPressedFragment {

    /**
     * Null means the frame for the current view has not been set up yet. It is reset in
     * onDestroyView.
     */
    private var layoutGroupHolder: RelativeParentLayout? = null
    private var parentLayout: ParentLayout? = null
    private var prevSectorList: Collection<SectorLayout>? = null
    /**
     * Sector views that are currently inside the holder and registered as lifecycle observers.
     * Only clearLayoutElements empties this list.
     */
    private var prevLayoutElements: MutableList<SectorView> = mutableListOf()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PlayerViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set by the time
        // onCreate asks for the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LOG.info("onCreate")
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[PlayerViewModel::class.java]
        // This stays null when there are no arguments or no parcelable under the key. In that case
        // onViewCreated never calls loadData.
        parentLayout = arguments?.getParcelable(PARENT_LAYOUT_KEY)
    }

    /**
     * Expects the fragment view to exist, because it looks up layout_frame through view!!. It is
     * only called from onViewCreated.
     */
    private fun loadData(layoutParent: ParentLayout) {

        // The holder, background and frame size are set up only once per view; later calls just
        // attach the observers again.
        if (layoutGroupHolder == null) {
            layoutGroupHolder = RelativeParentLayout(context!!, layoutParent, activity)
            // This call comes before any read of useFakeRotation below, because the viewport swaps
            // depend on that flag.
            OrientationManager.enableFakePortraitMode(layoutParent.width, layoutParent.height)
            val ratio = calcRatio(layoutParent.width.toDouble(), layoutParent.height.toDouble())

            // In fake rotation the viewport axes are swapped. A 1080 x 1920 layout gives a 1920
            // wide, 1080 high viewport.
            val maxViewportWidth: Double = (if (OrientationManager.useFakeRotation) {
                layoutParent.height
            } else {
                layoutParent.width
            }).toDouble()
            val maxViewportHeight: Double = (if (OrientationManager.useFakeRotation) {
                layoutParent.width
            } else {
                layoutParent.height
            }).toDouble()
            val (scaledWidth, scaledHeight) = calcScaledSizes(ratio, maxViewportWidth, maxViewportHeight)
            var width = scaledWidth
            var height = scaledHeight

            // The background file is looked up in the screens directory. Glide decodes it at the
            // scaled size and caches that resized resource on disk.
            if (!layoutParent.backgroundFileName.isNullOrEmpty()) {
                val url = SystemUtil.appDsbScreensDirectory.absolutePath + "/" + layoutParent.backgroundFileName
                GlideApp.with(this).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(width, height)
                    .into(object : CustomViewTarget<View, Drawable>(view!!.findViewById(R.id.layout_frame) as RelativeLayout) {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            LOG.error("Loading image failed.")
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // The frame is found again through the fragment's view rather than
                            // through the target's own view.
                            this@ParentLayoutFragment.view!!.findViewById<RelativeLayout>(R.id.layout_frame).background = resource
                        }
                    })
            }
            else {
                // With no file name, the frame background is removed.
                view!!.findViewById<RelativeLayout>(R.id.layout_frame)?.background = null
            }
            // In fake rotation the holder keeps the unrotated viewport size
            if (OrientationManager.useFakeRotation) {
                // Here the holder takes the unscaled, swapped viewport instead. A 1080 x 1920
                // layout gives a 1920 x 1080 holder.
                width = maxViewportWidth.toInt()
                height = maxViewportHeight.toInt()
            }
            val params = RelativeLayout.LayoutParams(width, height)
            view!!.findViewById<RelativeLayout>(R.id.layout_frame)?.addView(layoutGroupHolder, params)
        }

        // The observer is bound to the view lifecycle, so it stops with the view. Each non-null
        // list replaces all sector views.
        viewModel.getSectorLayoutsByParentLayoutId(layoutParent.id).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                prevSectorList = it
                // Old views are removed first so that an emission does not stack a second copy of
                // every sector.
                clearLayoutElements()
                for (layout in it) {
                    val layoutSectorView = SectorView(context!!, layout, this, viewModel, parentLayout!!)
                    // A SectorView is constructed for every entry. Only those whose parentLayoutId
                    // matches this layout are added and tracked.
                    if (layoutSectorView.sectorLayout.parentLayoutId == layoutParent.id) {
                        layoutSectorView.z = layout.layoutSettings.zIndex.toFloat()
                        // Sector rotation is applied only without fake rotation.
                        if (!OrientationManager.useFakeRotation)
                            layoutSectorView.rotation = layout.layoutSettings.rotation.toFloat()
                        layoutSectorView.layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                        )
                        layoutSectorView.bringToFront()

                        // In fake rotation the view goes in with the MATCH_PARENT params set just
                        // above. Otherwise it uses the view's own parentParams.
                        if (OrientationManager.useFakeRotation)
                            layoutGroupHolder?.addView(layoutSectorView)
                        else
                            layoutGroupHolder?.addView(layoutSectorView, layoutSectorView.parentParams)

                        // The view receives this fragment's lifecycle events until
                        // clearLayoutElements removes it.
                        lifecycle.addObserver(layoutSectorView)
                        prevLayoutElements.add(layoutSectorView)
                    }
                }
            }
        })

        viewModel.getItemCountByParentLayoutId(layoutParent.id).observe(viewLifecycleOwner, Observer {
            // A count of 0 replaces this fragment in the container with a logo fragment. The logo
            // fragment is given its content right after the replace call.
            if (it == 0) {
                val fragment = BaseLogoFragment()
                replaceFragment(R.id.container, fragment)
                fragment.setContentFragment(NoContentFragment.newInstance(parentLayout!!))
            }
        })
    }

    /**
     * For each tracked view, calls onDestroy, unregisters it from the lifecycle and detaches it
     * from the holder. It then empties the list. It does nothing when the list is already empty.
     */
    private fun clearLayoutElements() {
        for (layout in prevLayoutElements) {
            layout.onDestroy(this)
            lifecycle.removeObserver(layout)
            layoutGroupHolder?.removeView(layout)
        }
        prevLayoutElements.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a parent layout the frame stays empty and no observers are attached.
        if (parentLayout != null) {
            loadData(parentLayout!!)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Views are cleared before the holder is dropped, so their onDestroy and observer removal
        // still happen. Setting the holder to null makes loadData rebuild the frame for the next
        // view.
        clearLayoutElements()
        layoutGroupHolder = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(ParentLayoutFragment::class.java)

        private val PARENT_LAYOUT_KEY = "parentLayout"
        private val NAV_CLICKED_KEY = "navigationClicked"


        /**
         * Stores navigationClicked next to the layout. The flag defaults to false.
         */
        fun newInstance(parentLayout: ParentLayout, navigationClicked: Boolean = false): ParentLayoutFragment {
            val fragment = ParentLayoutFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(NAV_CLICKED_KEY, navigationClicked)
                putParcelable(PARENT_LAYOUT_KEY, parentLayout)
            }
            return fragment
        }
    }
}
