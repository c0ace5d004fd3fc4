/*
 * Gathers Activity and Context helpers used across the UI: immersive full screen, fragment
 * swapping, animated activity switches, process restart, browser and settings intents, orientation
 * requests, dp-to-pixel conversion and keyboard hiding. Each acts on its receiver at once and
 * keeps no state of its own, while setAppOrientation reads the shared OrientationManager settings.
 * hideSystemUI and showSystemUI each overwrite the decor view's whole visibility mask, so
 * whichever runs last decides it.
 */
@file:JvmName("ActivityExtensionsKt")

package de.weldetia.dsbplayer.util

import android.content.res.Configuration
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.global.OrientationManager
import de.weldetia.dsbplayer.ui.activity.MainActivity

import kotlin.system.exitProcess

fun Activity.hideSystemUI() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    // IMMERSIVE_STICKY lets bars that are swiped into view hide again on their own, on top of the
    // window-level FLAG_FULLSCREEN set just above.
    window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
}

fun Activity.showSystemUI() {
    // A new mask is assigned rather than bits cleared, so IMMERSIVE_STICKY and FULLSCREEN from
    // hideSystemUI are dropped while HIDE_NAVIGATION stays; the window FLAG_FULLSCREEN set there
    // is left as it is.
    window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
}

fun FragmentActivity.replaceFragment(
    resId: Int = R.id.container,
    fragment: Fragment,
    setTransition: Boolean = false
) {
    val transaction =
        if (setTransition) supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        else supportFragmentManager.beginTransaction()

    // commitNow applies this transaction synchronously; executePendingTransactions then flushes
    // any other transactions already queued on the same manager before this returns.
    transaction.replace(resId, fragment).commitNow()
    supportFragmentManager.executePendingTransactions()
}

inline fun <reified T : Activity> Activity.navigateToActivity(bundle: Bundle? = null, clear: Boolean = false) {
    val options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.fadein, R.anim.fadeout)
        .toBundle()
    val intent = Intent(this, T::class.java)
    if (clear) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    bundle?.let { intent.putExtras(it) }

    // The current activity is finished before the new one starts; with clear set, NEW_TASK plus
    // CLEAR_TOP removes activities above an existing instance of T.
    finish()
    startActivity(intent, options)
}

fun Context.restartApp() {
    val intent = Intent(this, MainActivity::class.java)
    // FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 123456, so after
    // repeated calls only the newest one can fire.
    val pendingIntent = PendingIntent.getActivity(
        this,
        123456,
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT
    )
    val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Indexed assignment calls AlarmManager.set(RTC, now + 100 ms, intent), so MainActivity is
    // launched about 100 ms after exitProcess ends this process.
    mgr[AlarmManager.RTC, System.currentTimeMillis() + 100] = pendingIntent
    exitProcess(0)
}

fun Context.openBrowser(uriString: String? = null) {
    val _uri = uriString ?: "about:blank"
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(_uri)))
}

fun Context.openSettings() {
    startActivity(Intent(Settings.ACTION_SETTINGS))
}

fun Activity.setAppOrientation() {
    // Any stored value other than ORIENTATION_PORTRAIT, including ORIENTATION_UNDEFINED, selects
    // sensor landscape.
    val targetOrientation =
        if (OrientationManager.orientation == Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

    // Nothing is requested while orientationLock is set.
    if (getOrientation() != OrientationManager.orientation && !OrientationManager.orientationLock) {
        requestedOrientation = targetOrientation
    }
}

fun Activity.getOrientation(): Int {
    // one of the Configuration.ORIENTATION_* values
    return resources.configuration.orientation
}

fun Context.getPixels(dp: Int): Int = getPixels(dp.toFloat()).toInt()

fun Context.getPixels(dp: Float): Float {
    val scale = this.resources.displayMetrics.density
    // The 0.5 makes the Int overload's truncation round to nearest: 3 dp at density 1.5 gives 4.5
    // + 0.5 = 5.0, returned as 5; this Float overload returns the offset value unrounded.
    return (dp * scale) + 0.5f
}

/**
 * Hide the soft keyboard
 */
fun Activity.hideKeyboard() {
    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view = currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(this)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
