/*
 * Holds the app's orientation state (orientation lock, fake rotation flag and chosen orientation)
 * and persists it in SharedPreferences. init must run first because sharedPrefs is lateinit, and
 * setOrientation and the toggles throw until it has. setOrientation stores and applies a new
 * orientation through the activity extension setAppOrientation, but only while lock and fake
 * rotation are both off and SystemUtil.deviceIsAmazonFireTv returns false.
 */
package de.weldetia.dsbplayer.global

import android.app.Activity
import android.content.SharedPreferences
import android.content.res.Configuration
import de.weldetia.dsbplayer.util.SystemUtil
import de.weldetia.dsbplayer.util.setAppOrientation

object OrientationManager {
    lateinit var sharedPrefs: SharedPreferences
    var orientationLock = false
        private set

    var useFakeRotation = false
    var orientation = Configuration.ORIENTATION_LANDSCAPE
        private set

    fun init(sharedPreferences: SharedPreferences) {
        sharedPrefs = sharedPreferences
        orientationLock = sharedPrefs.getBoolean("orientation_lock", false)
        useFakeRotation = sharedPrefs.getBoolean("fake_portait_mode", false)
        // Any stored value other than portrait falls back to landscape.
        orientation = sharedPrefs.getInt("orientation", Configuration.ORIENTATION_LANDSCAPE)
            .let { if (it == Configuration.ORIENTATION_PORTRAIT) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE }
    }

    /**
     * Nothing here is persisted; when SystemUtil.deviceIsAmazonFireTv returns true and width is
     * smaller than height, e.g. 1080 by 1920, it locks orientation and turns fake rotation on, and
     * any other case clears both flags, with landscape in both branches.
     */
    fun enableFakePortraitMode(width: Int, height: Int) {
        if (width < height && SystemUtil.deviceIsAmazonFireTv()) {
            orientationLock = true
            orientation = Configuration.ORIENTATION_LANDSCAPE
            useFakeRotation = true
        } else {
            useFakeRotation = false
            orientationLock = false
            orientation = Configuration.ORIENTATION_LANDSCAPE
        }
    }

    fun setOrientation(activity: Activity?, orientation: Int) {
        if (!orientationLock
            && !useFakeRotation
            && !SystemUtil.deviceIsAmazonFireTv()) {
            this.orientation = orientation

            sharedPrefs.edit().putInt("orientation", orientation).apply()

            // A null activity only updates and stores the value.
            if (activity != null)
                activity.setAppOrientation()
        }
    }

    fun setOrientation(activity: Activity?) {
        if (!orientationLock
            && !useFakeRotation
            && !SystemUtil.deviceIsAmazonFireTv()) {
            // Reads the last saved value, defaulting to landscape, and delegates, which rechecks
            // the same conditions and writes the value back.
            val storedOrientation = sharedPrefs.getInt("orientation", Configuration.ORIENTATION_LANDSCAPE)
            setOrientation(activity, storedOrientation)
        }
    }

    fun toggleOrientationLock() {
        // The toggles persist the new value but do not reapply orientation to any activity.
        orientationLock = !orientationLock

        sharedPrefs.edit().putBoolean("orientation_lock", orientationLock).apply()
    }

    fun toggleFakePortraitMode() {
        useFakeRotation = !useFakeRotation

        sharedPrefs.edit().putBoolean("fake_portait_mode", useFakeRotation).apply()
    }

    fun toggleFakePortraitMode(toggle: Boolean) {
        useFakeRotation = toggle

        sharedPrefs.edit().putBoolean("fake_portait_mode", useFakeRotation).apply()
    }
}
