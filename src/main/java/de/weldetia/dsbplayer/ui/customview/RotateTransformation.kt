/*
 * A Glide bitmap transformation that rotates each bitmap by a fixed angle in degrees. The angle
 * also goes into the disk cache key, so results for different angles are cached apart.
 */
package de.weldetia.dsbplayer.ui.customview

import android.graphics.Bitmap
import android.graphics.Matrix

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class RotateTransformation(private var rotateRotationAngle: Float) : BitmapTransformation() {

    fun getId(): String {
        return "rotate $rotateRotationAngle"
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val matrix = Matrix()

        matrix.postRotate(rotateRotationAngle)

        // The matrix yields a new bitmap sized to the rotated bounds, so 90 degrees turns 200 by
        // 100 into 100 by 200.
        return Bitmap.createBitmap(
            toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key holds the class name and the full angle.
        messageDigest.update((javaClass.name + getId()).toByteArray(Charsets.UTF_8))
    }
}
