package de.weldetia.dsbplayer.other

import android.content.Context

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point the code loads images through; it hands each call to Glide.
 * Stands in for the class Glide's annotation processor generates from an AppGlideModule, which
 * this build does not run.
 */
object GlideApp {

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)
}
