/*
 * Sizes an ImageView inside a FrameLayout by a spot's scale mode, and gates a callback on two
 * stored preference keys. scaleImageView first derives target and source dimensions, swapping
 * width and height whenever OrientationManager.useFakeRotation is set, then picks a scale type and
 * fixed or parent-relative layout params for each mode.
 */
@file:JvmName("DSBExtensionsKt")

package de.weldetia.dsbplayer.util

import android.content.SharedPreferences
import android.widget.FrameLayout
import android.widget.ImageView

import de.weldetia.dsbplayer.data.models.db.SectorLayout
import de.weldetia.dsbplayer.data.models.db.Spot
import de.weldetia.dsbplayer.data.models.enum_.ScaleMode
import de.weldetia.dsbplayer.data.models.enum_.toScaleMode
import de.weldetia.dsbplayer.global.OrientationManager

import kotlin.math.roundToInt

fun ImageView.scaleImageView(spot: Spot, sectorLayout: SectorLayout) {
    val viewWidth =
        if (OrientationManager.useFakeRotation) sectorLayout.layoutSettings.height.toInt()
        else sectorLayout.layoutSettings.width.toInt()
    val viewHeight =
        if (OrientationManager.useFakeRotation) sectorLayout.layoutSettings.width.toInt()
        else sectorLayout.layoutSettings.height.toInt()
    // originalSize holds width at index 0 and height at index 1; a value of 0 or less falls back
    // to the layout's own dimension, so an unsized spot takes the layout's aspect ratio.
    val originalWidth =
        if (OrientationManager.useFakeRotation) if (spot.originalSize[1] > 0) spot.originalSize[1].toDouble() else sectorLayout.layoutSettings.height
        else if (spot.originalSize[0] > 0) spot.originalSize[0].toDouble() else sectorLayout.layoutSettings.width
    val originalHeight =
        if (OrientationManager.useFakeRotation) if (spot.originalSize[0] > 0) spot.originalSize[0].toDouble() else sectorLayout.layoutSettings.width
        else if (spot.originalSize[1] > 0) spot.originalSize[1].toDouble() else sectorLayout.layoutSettings.height
    // Width-to-height ratio of the source, e.g. 1920 x 1080 gives about 1.778.
    val factor: Double = originalWidth / originalHeight

    when (spot.scaleType.toScaleMode()) {
        ScaleMode.Stretch -> {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }

        ScaleMode.Fill -> {
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = FrameLayout.LayoutParams(viewWidth, viewHeight)
        }

        ScaleMode.ParentHeight -> {
            // Width that keeps the ratio at the view height: viewHeight 540 and factor 1.778 give
            // 960. Under fake rotation this length is used as the height, with width matching the
            // parent.
            val newWidth = (viewHeight * factor).roundToInt()
            if (OrientationManager.useFakeRotation) {
                scaleType = ImageView.ScaleType.FIT_XY
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    newWidth
                )
            } else {
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = FrameLayout.LayoutParams(
                    newWidth,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        }

        ScaleMode.ParentWidth -> {
            // Uses layoutSettings.width rather than viewWidth, so fake rotation does not swap it
            // here: 1080 / 1.778 is 607.5, rounded to 608.
            val newHeight = (sectorLayout.layoutSettings.width / factor).roundToInt()
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    newHeight
                )
        }

        else -> {
            // Any other mode draws the image unscaled by matrix in a box of the original size,
            // truncated to whole pixels.
            scaleType = ImageView.ScaleType.MATRIX
            layoutParams = FrameLayout.LayoutParams(originalWidth.toInt(), originalHeight.toInt())
        }
    }
}

fun initIdExists(sharedPreferences: SharedPreferences, block: () -> Unit) {
    val screenId = sharedPreferences.getString("screenId", "") as String
    val initialKey = sharedPreferences.getString("initial_key", "") as String
    // Missing keys read as empty; the block runs only when initial_key is set and differs from
    // screenId, e.g. screenId A and initial_key B runs it, while an empty initial_key never does.
    if (initialKey != "" && screenId != initialKey) {
        block()
    }
}
