/*
 * Extension helpers for Android views: Glide image loading sized from the display width, fade and
 * shake effects, endlessly repeating linear translations, text dumps of a view tree, snapshots of
 * a view into a bitmap, gravity alignment inside a FrameLayout, and throttled clicks via
 * RxBinding. Each helper acts only on its receiver view and keeps no state of its own; the shared
 * inputs read here are SystemUtil's display resolution and OrientationManager.useFakeRotation. The
 * translation helpers start their animation at once and return it, so the caller can cancel it
 * later.
 */
package de.weldetia.dsbplayer.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.common.base.Throwables
import com.jakewharton.rxbinding3.view.clicks

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.enum_.Alignment
import de.weldetia.dsbplayer.global.OrientationManager
import de.weldetia.dsbplayer.other.GlideApp

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import org.slf4j.LoggerFactory

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Only the display width is used, for both override dimensions. A 1080-wide display gives a
 * 270x1080 target, and thumbnail(0.1f) shows a 10% preview until the full image is ready. RESOURCE
 * caches the decoded, resized image on disk, not the downloaded source.
 */
fun ImageView.loadUrl(context: Context, url: String) {
    val displayResolution = SystemUtil.getDisplayResolution()

    GlideApp.with(context)
        .load(url)
        .thumbnail(0.1f)
        .override(displayResolution[0] / 4, displayResolution[0])
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(this)
}

/**
 * Same request as loadUrl but for a local file; keep the two in step when changing sizing or
 * caching.
 */
fun ImageView.loadFile(context: Context, file: File) {
    val displayResolution = SystemUtil.getDisplayResolution()

    GlideApp.with(context)
        .load(file)
        .thumbnail(0.1f)
        .override(displayResolution[0] / 4, displayResolution[0])
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(this)
}

/**
 * The default duration is the platform's short animation time. The block, if given, runs when the
 * animation ends. The view's visibility is not changed here.
 */
fun View.fadeInAnimation(duration: Long = resources.getInteger(android.R.integer.config_shortAnimTime).toLong(),
                         block: (() -> Unit)? = null) {
    val fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
    fadeInAnimation.duration = duration
    fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            block?.invoke()
        }

    })
    startAnimation(fadeInAnimation)
}

/**
 * Same as fadeInAnimation, but the end callback is required.
 */
fun View.fadeOutAnimation(duration: Long = resources.getInteger(android.R.integer.config_shortAnimTime).toLong(),
                          block: () -> Unit) {
    val fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
    fadeOutAnimation.duration = duration
    fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            block()
        }

    })
    startAnimation(fadeOutAnimation)
}

fun View.shakeAnimation() {
    val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake)
    // A repeatCount of 1 plays the shake resource twice: the first run plus one repeat.
    shakeAnimation.repeatCount = 1
    startAnimation(shakeAnimation)
}

/**
 * Returns one line per view in depth-first pre-order, each indented two spaces per nesting level.
 */
fun View.getViewHierarchy(): String {
    val builder = StringBuilder()
    this.getViewHierarchy(builder, 0)
    return builder.toString()
}

private fun View.getViewHierarchy(desc: StringBuilder, margin: Int) {
    desc.append(getViewMessage(margin))

    if (this !is ViewGroup) return

    val newMargin = margin + 1
    // Children are visited in index order at depth + 1, so their lines follow directly after the
    // parent's line.
    repeat(childCount) { getChildAt(it).getViewHierarchy(desc, newMargin) }
}

@Suppress("DEPRECATION")
private fun View.getViewMessage(marginOffset: Int): String {
    // Builds marginOffset NUL characters and swaps each for two spaces, so depth 2 gives four
    // spaces.
    val margin = String(CharArray(marginOffset)).replace("\u0000", "  ")

    val name = try {
        if (resources != null) {
            // Ids of 0 or below, such as View.NO_ID, are reported as "no_id". An id missing from
            // the resources throws NotFoundException, which is caught below.
            if (id > 0) resources.getResourceName(id) else "no_id"
        } else {
            "no_resources"
        }
    } catch (ignored: Resources.NotFoundException) {
        "name_not_found"
    }

    return margin + "[" + javaClass.simpleName + "] " + name + "\n"
}

// Builds an index path description for each child and descends into nested groups
fun printViewHierarchy(vg: ViewGroup, prefix: String) {
    for (i in 0 until vg.childCount) {
        val v = vg.getChildAt(i)
        // Each line carries the parent's whole description as its prefix. For example, the second
        // of three children logs "<prefix> | [1/2] <class> <id>", and its own children extend that
        // string.
        val desc = prefix + " | " + "[" + i + "/" + (vg.childCount - 1) + "] " + v.javaClass + " " + v.id
        Log.d("printViewHierarchy", desc)
        if (v is ViewGroup) {
            printViewHierarchy(v, desc)
        }
    }
}

/**
 * Deltas are in pixels relative to the view's layout position. With width 1000 and offset 200, X
 * runs from -200 to 1000 every 10 s, forever. Because fillAfter is false, the view returns to its
 * layout position once the animation is cancelled.
 */
fun View.leftToRightAnimation(width: Float, offset: Float, duration: Long = 10_000L): Animation {
    val animation = TranslateAnimation(0 - offset, width, 0f, 0f).apply {
        repeatCount = Animation.INFINITE
        fillAfter = false
        interpolator = LinearInterpolator()
        this.duration = duration
    }
    startAnimation(animation)
    return animation
}

/**
 * X runs from width down to -leftPos, repeating forever at constant speed.
 */
fun View.rightToLeftAnimation(width: Float, leftPos: Float, duration: Long = 10_000L): Animation {
    val animation = TranslateAnimation(
        width,
        0.toFloat() - leftPos,
        0f, 0f
    ).apply {
        repeatCount = Animation.INFINITE
        fillAfter = false
        interpolator = LinearInterpolator()
        this.duration = duration
    }
    startAnimation(animation)
    return animation
}

fun View.topToBottomAnimation(height: Float, offset: Float, duration: Long = 10_000L): Animation {
    // Y runs from -offset to height - offset, so the distance travelled is always height, whatever
    // the offset.
    val animation = TranslateAnimation(0f, 0f, 0 - offset, height - offset).apply {
        repeatCount = Animation.INFINITE
        fillAfter = false
        interpolator = LinearInterpolator()
        this.duration = duration
    }
    startAnimation(animation)
    return animation
}

fun View.bottomToTopAnimation(height: Float, offset: Float, duration: Long = 10_000L): Animation {
    // Y runs from height + offset back to 0.
    val animation = TranslateAnimation(0f, 0f, height + offset, 0f).apply {
        repeatCount = Animation.INFINITE
        fillAfter = false
        interpolator = LinearInterpolator()
        this.duration = duration
    }
    startAnimation(animation)
    return animation
}

/**
 * Same infinite, linear, non-filling setup as the directional helpers, with all four endpoints
 * given explicitly.
 */
fun View.translateAnimation(fromX: Float, toX: Float, fromY: Float, toY: Float, duration: Long): Animation {
    val animation = TranslateAnimation(fromX, toX, fromY, toY).apply {
        repeatCount = Animation.INFINITE
        fillAfter = false
        interpolator = LinearInterpolator()
        this.duration = duration
    }
    startAnimation(animation)
    return animation
}

/**
 * Renders the view into a bitmap via its drawing cache.
 *
 * @return View bitmap or `null` if the bitmap cannot be obtained.
 */
fun View.getViewBitmap(): Bitmap? {
    // Dropping focus and pressed state keeps those highlights out of the snapshot.
    clearFocus()
    isPressed = false

    // The original flags are saved so that both exit paths can restore them.
    val willNotCache = willNotCacheDrawing()
    setWillNotCacheDrawing(false)

    // Reset the drawing cache background color to fully transparent
    // for the duration of this operation
    val color = drawingCacheBackgroundColor
    drawingCacheBackgroundColor = 0

    // A cache built with a non-zero background colour would still hold that colour, so it is
    // destroyed to force a transparent rebuild.
    if (color != 0) {
        destroyDrawingCache()
    }

    buildDrawingCache()
    val cacheBitmap: Bitmap? = drawingCache
    // When no cache bitmap is available, the saved state is restored before returning null.
    if (cacheBitmap == null) {
        Log.e("getViewBitmap", "failed getViewBitmap($this)", RuntimeException())
        setWillNotCacheDrawing(willNotCache)
        drawingCacheBackgroundColor = color
        return null
    }

    // The cache bitmap is copied because destroyDrawingCache below releases it.
    val bitmap = Bitmap.createBitmap(cacheBitmap)

    // Restore the view
    destroyDrawingCache()
    setWillNotCacheDrawing(willNotCache)
    drawingCacheBackgroundColor = color

    return bitmap
}

/*
*  Copies the view's current drawing cache into a new bitmap
* */
fun View.loadBitmapFromView(): Bitmap {
    // Turning the cache on and then off again discards the cache after the copy is made.
    isDrawingCacheEnabled = true
    val b = Bitmap.createBitmap(this.drawingCache)

    isDrawingCacheEnabled = false
    return b
}

fun View.align(horizontalAlignment: Alignment, verticalAlignment: Alignment): ViewGroup.LayoutParams {
    // The cast throws ClassCastException unless the view sits in a FrameLayout.
    val params = layoutParams as FrameLayout.LayoutParams

    // With fake rotation the axes swap. Horizontal LEFT becomes BOTTOM and RIGHT becomes TOP, and
    // vertical TOP becomes START. This step assigns gravity and the vertical step ORs into it, so
    // the order matters. LEFT plus TOP gives START|TOP normally and BOTTOM|START under fake
    // rotation. Any other value centres on that axis.
    when (horizontalAlignment) {
        Alignment.LEFT  -> params.gravity = if (OrientationManager.useFakeRotation) Gravity.BOTTOM else Gravity.START
        Alignment.RIGHT -> params.gravity = if (OrientationManager.useFakeRotation) Gravity.TOP else Gravity.END
        else -> params.gravity = if (OrientationManager.useFakeRotation) Gravity.CENTER_VERTICAL else Gravity.CENTER_HORIZONTAL
    }

    when (verticalAlignment) {
        Alignment.TOP -> params.gravity =
                params.gravity or if (OrientationManager.useFakeRotation) Gravity.START else Gravity.TOP
        else ->
            params.gravity = params.gravity or if (OrientationManager.useFakeRotation) Gravity.CENTER_HORIZONTAL else Gravity.CENTER_VERTICAL
    }

    // Setting the params again requests a new layout. The same params object is returned.
    setLayoutParams(params)
    return layoutParams
}

/**
 * throttleFirst passes the first click and drops any others within the window (500 ms by default).
 * The caller must dispose the returned Disposable to detach the listener. Stream errors are
 * logged, not rethrown.
 */
fun View.setSafeOnClickListener(duration: Long = 500, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, onSafeClick: (View) -> Unit): Disposable =
        clicks().throttleFirst(duration, timeUnit)
            .subscribeBy(
                    onError = { LoggerFactory.getLogger(View::class.java).error(Throwables.getStackTraceAsString(it)) },
                    onNext = {
                        onSafeClick(this)
                    }
            )
