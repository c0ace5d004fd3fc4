package de.weldetia.dsbplayer.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

fun decodeSampledBitmapFromFile(file: File, reqWidth: Int, reqHeight: Int): Bitmap {
    // First decode with inJustDecodeBounds=true to check dimensions
    return BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
        .also {
            // This pass allocates no bitmap; it only fills outWidth and outHeight.
            BitmapFactory.decodeFile(file.absolutePath, it)
            // calculates the sampleSize
            it.inSampleSize = calculateInSampleSize(it, reqWidth, reqHeight)

            // Decode bitmap with inSampleSize set
            it.inJustDecodeBounds = false
        }.run {
            BitmapFactory.decodeFile(file.absolutePath, this)
        }
}

/**
 * This function helps to reduce the memory usage of large bitmaps.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // Raw height and width of image
    val (height: Int, width: Int) = options.outHeight to options.outWidth

    // Stays 1 when the image already fits the request.
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
        // Halving first keeps the decoded size at or above the request; the decoder rounds sample
        // sizes down to powers of two.
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2
        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            // Example: a 4000x3000 image with 800x600 requested gives 4, decoding 1000x750.
            inSampleSize *= 2
        }
    }
    return inSampleSize
}
