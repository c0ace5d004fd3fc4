package de.weldetia.dsbplayer.task

import android.os.Handler
import android.webkit.WebView

import org.slf4j.LoggerFactory

/**
 * A [Runnable] that keeps scrolling a [WebView] down to the bottom and back up to the top
 *
 * @param webView  the [WebView] to scroll
 * @param handler  the [Handler] to use for timing
 * @param scrollDown initial scroll direction
 * @param scrollAmount pixels to scroll per tick
 * @param tickrate delay between two ticks in milliseconds
 */
class AutoScrollRunnable(private val webView: WebView, private val handler: Handler, private var scrollDown: Boolean = true,
                         private var tickrate: Long = 10, private var scrollAmount: Double = 3.0) : Runnable {
    companion object {
        private val LOG = LoggerFactory.getLogger(AutoScrollRunnable::class.java)!!
    }

    override fun run() {
        // contentHeight is in unscaled units; multiplying by scale gives pixels comparable to
        // scrollY, e.g. 2000 × 1.5 = 3000.
        val contentHeight = Math.floor((webView.contentHeight * webView.scale).toDouble())
        val webViewHeight = webView.measuredHeight
        if (scrollDown) {
            // Reaching an end only flips the direction; scrolling the other way starts on the next
            // tick.
            if (webView.scrollY + webViewHeight >= contentHeight) scrollDown = false
            else webView.scrollBy(0, Math.round(scrollAmount).toInt())
            // Reposts itself every tick; the loop ends only when it is removed from the handler.
            handler.postDelayed(this, tickrate)
        } else if (!scrollDown) {
            if (webView.scrollY > 0) webView.scrollBy(0, -Math.round(scrollAmount).toInt())
            else scrollDown = true
            handler.postDelayed(this, tickrate)
        }
    }
}
