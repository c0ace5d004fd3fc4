/*
 * A RelativeLayout built from a ParentLayout record. The four-argument constructor stores the
 * record and activity and runs setLayout once, while the framework constructors leave both null
 * and skip it. setLayout sizes the view to the record's width and height and requests a screen
 * orientation from the larger dimension. It then paints the background colour and loads the
 * background image file with Glide, which swaps the image in asynchronously. Synchronous failures
 * are logged instead of thrown.
 */
package de.weldetia.dsbplayer.ui.customview

import android.content.res.Configuration
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.common.base.Throwables

import de.weldetia.dsbplayer.data.models.db.ParentLayout
import de.weldetia.dsbplayer.global.OrientationManager
import de.weldetia.dsbplayer.other.GlideApp
import de.weldetia.dsbplayer.util.SystemUtil
import de.weldetia.dsbplayer.util.toColor

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RelativeParentLayout : RelativeLayout {
	companion object {
		val LOG: Logger = LoggerFactory.getLogger( RelativeParentLayout::class.java )
	}
	
	private var layoutParent: ParentLayout? = null
	private var activity: Activity? = null
	
	constructor( context: Context ) : super( context )
	constructor( context: Context, attrs: AttributeSet? ) : super( context, attrs )
	constructor( context: Context, attrs: AttributeSet?, defStyleAttr: Int ) : super( context, attrs, defStyleAttr )
	/**
	 * The fields are assigned before setLayout because it reads both of them.
	 */
	constructor( context: Context, layoutParent: ParentLayout, activity: Activity? ) : this( context ) {
		this.layoutParent = layoutParent
		this.activity = activity
		setLayout()
	}
	
	private fun setLayout() {
		layoutParent?.let {
			// calculate measures
			val w = it.width
			// With 1920 by 1080 the landscape branch runs, and equal width and height request no
			// orientation at all.
			val h = it.height
			// set orientation for screen
			if (it.width > it.height) {
				// landscape mode - width > height
				OrientationManager.setOrientation( activity, Configuration.ORIENTATION_LANDSCAPE )
			} else if (it.width < it.height) {
				// portrait mode - height > width
				OrientationManager.setOrientation( activity, Configuration.ORIENTATION_PORTRAIT )
			}
			// set final measures for this parent elements
			this.layoutParams = ViewGroup.LayoutParams( w, h )
			// The catch covers colour conversion and starting the request, while a failed image
			// load is reported later through onLoadFailed and not here.
			try {
				// set background colour
				if (!it.backgroundColor.isNullOrBlank()) {
					it.backgroundColor?.let { color -> this.setBackgroundColor( color.toColor() ) }
				}
				if (!it.backgroundFileName.isNullOrEmpty()) {
					
					val imageFullPath =
						SystemUtil.appDsbScreensDirectory.absolutePath + "/" + it.backgroundFileName
					
					// This raises the memory category on the shared Glide instance each time a
					// background image is requested.
					Glide.get( this.context ).setMemoryCategory( MemoryCategory.HIGH )
					
					// Load the image using Glide
					GlideApp.with( this.context ).load( imageFullPath ).diskCacheStrategy( DiskCacheStrategy.RESOURCE )
						.into(
							object : CustomViewTarget<RelativeParentLayout, Drawable>( this ) {
								override fun onLoadFailed( errorDrawable: Drawable? ) {
									LOG.error( "Loading image failed." )
								}
								
								override fun onResourceReady(
									resource: Drawable,
									transition: Transition<in Drawable>?
								) {
									// The loaded drawable replaces any background colour set
									// above.
									this@RelativeParentLayout.background = resource
								}
								
								override fun onResourceCleared( placeholder: Drawable? ) {}
							}
						)
				}
			} catch (e: Throwable) {
				LOG.error( Throwables.getStackTraceAsString( e ) )
			}
		}
	}
}
