/*
 * Configures a WebView through constructor defaults and can show its page turned a quarter turn
 * while keeping its normal place in the layout. When OrientationManager.useFakeRotation is set,
 * three overrides work together: measuring swaps the two axes, size changes are reported swapped,
 * and drawing rotates the canvas. This lets portrait content fill a landscape slot, or landscape
 * content fill a portrait one.
 */
package de.weldetia.dsbplayer.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.ColorInt
import de.weldetia.dsbplayer.global.OrientationManager

class DSBWebView @JvmOverloads public constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        javaScriptEnabled: Boolean = true,
        domStorageEnabled: Boolean = true,
        @ColorInt color: Int = Color.TRANSPARENT,
        gravity: Int = Gravity.CENTER,
        loadWithOverviewMode: Boolean = true,
        useWideViewPort: Boolean = true,
        useSupportZoom: Boolean = true,
        builtInZoomControls: Boolean = false,
        scrollBarStyle: Int = View.SCROLLBARS_OUTSIDE_OVERLAY,
        isScrollbarFadingEnabled: Boolean = true,
        layerType: Int = View.LAYER_TYPE_HARDWARE
) : WebView(context, attrs, defStyleAttr) {
    init {
        settings.apply {
            this.javaScriptEnabled = javaScriptEnabled
            this.domStorageEnabled = domStorageEnabled
            // Cached resources are used whenever present, even if expired, and the network is used
            // only on a cache miss.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            // Sets the view's background, which defaults to transparent so the views behind it
            // show through.
            setBackgroundColor(color)
            // Replaces the default user agent string with this fixed value.
            userAgentString = "smart-tv"
            this.loadWithOverviewMode = loadWithOverviewMode
            this.useWideViewPort = useWideViewPort
            this.setSupportZoom(useSupportZoom)
            this.builtInZoomControls = builtInZoomControls
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }

        setScrollBarStyle(scrollBarStyle)
        this.isScrollbarFadingEnabled = isScrollbarFadingEnabled
        setLayerType(layerType,null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (OrientationManager.useFakeRotation) {
            // The WebView is told the swapped size, so it lays out its page in the turned
            // orientation.
            super.onSizeChanged(h, w, oldh, oldw)
        } else {
            super.onSizeChanged(w, h, oldw, oldh)
        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: with 1920-wide and 1080-high specs, the content is measured as 1080 by 1920,
        // then the view reports 1920 by 1080 back to its parent.
        if (OrientationManager.useFakeRotation) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec)
            setMeasuredDimension(measuredHeight, measuredWidth)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(c: Canvas) {
        if (OrientationManager.useFakeRotation) {
            // Rotating by -90 and shifting by the view height maps a content point (x, y) to (y,
            // height - x). The swapped content area then lands exactly inside the view's real
            // bounds.
            c.rotate(-90F)
            c.translate(-height.toFloat(), 0F)
        }
        super.onDraw(c)
    }
}
