/*
 * Shared helper extensions for the app. SharedPreferences get and put choose the typed accessor
 * from the reified type, and several wrappers run a block only under a condition: debug build, a
 * build flavor, an API level, root shell access or a connected network. Glide preloading, LiveData
 * observation helpers and display scaling math are also kept here. The clock-time setAlarm builds
 * a Calendar target and hands its millis to the millis-based setAlarm. cancelAlarm only matches an
 * alarm when given the same time, receiver and action.
 */
package de.weldetia.dsbplayer.util

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.Display
import androidx.core.util.valueIterator
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.common.base.Throwables
import de.weldetia.dsbplayer.BuildConfig
import de.weldetia.dsbplayer.data.models.db.Spot
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.service.AlarmReceiver
import eu.chainfire.libsuperuser.Shell
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.util.Calendar
import java.util.Random
import kotlin.math.min
import kotlin.math.roundToInt
import org.slf4j.Logger

/**
 * In this file are extension and helper functions.
 */


/**
 * Extension function for Shared Preferences to inline workaround type erasure
 * to operate with type matching as usual
 * Usage: val someValue = sharedPreferences.get("spotlist", setOf<String>())
 *          val list = someValue.toList()
 * or in Json representation: Gson().fromJson(someValue, object: TypeToken<List<SomeObject>() {}.getType())
 */
inline fun <reified T> SharedPreferences.get(key: String, defaultValue: T): T {
    // Dispatches on the reified T, since the preferences API has no generic getter. The String
    // branch passes the default through as is. A Set default is read as a string set through an
    // unchecked cast, and any other type returns the default without reading the key.
    return when (T::class) {
        Boolean::class -> getBoolean(key, defaultValue as Boolean) as T
        Float::class -> getFloat(key, defaultValue as Float) as T
        Int::class -> getInt(key, defaultValue as Int) as T
        Long::class -> getLong(key, defaultValue as Long) as T
        String::class -> getString(key, defaultValue as String) as T
        else -> if (defaultValue is Set<*>) getStringSet(key, defaultValue as Set<String>) as T
        else defaultValue
    }
}

inline fun <reified T> SharedPreferences.put(key: String, value: T) {
    val editor = edit()
    // Values of unsupported types write nothing, but the editor is still applied below.
    when (T::class) {
        Boolean::class -> editor.putBoolean(key, value as Boolean)
        Float::class -> editor.putFloat(key, value as Float)
        Int::class -> editor.putInt(key, value as Int)
        Long::class -> editor.putLong(key, value as Long)
        String::class -> editor.putString(key, value as String)
        else -> if (value is Set<*>) editor.putStringSet(key, value as Set<String>)
    }
    // apply() commits asynchronously, so a read right after this call in the same process sees the
    // new value in memory.
    editor.apply()
}

fun debugMode(block: () -> Unit) {
    if (BuildConfig.DEBUG)
        block()
}

/**
 * Logs the full stack trace and swallows the Throwable, so the caller cannot tell whether the
 * function failed.
 */
fun tryAndCatchError(LOG: Logger, function: () -> Unit) {
    try {
        function()
    } catch (t: Throwable) {
        LOG.error(Throwables.getStackTraceAsString(t))
    }
}

/**
 * Copies the values in index order, which is ascending key order, and drops the keys.
 */
fun <T> SparseArray<T>.toCollection(): Collection<T> {
    val mCollection = ArrayList<T>()
    for (i in 0 until size()) {
        mCollection.add(valueAt(i))
    }
    return mCollection
}

fun <T> SparseArray<T>.toList(): List<T> {
    return this.valueIterator().asSequence().toList()
}

/**
 * Does nothing when the spot has no file.
 */
fun Spot.preloadInGlide() {
    file?.preload()
}

fun String.preload() {
    Glide
        .with(App.appContext)
        .load(this)
        .thumbnail(0.1f)
        .preload()
}

/**
 * With setDefault, both target dimensions are a quarter of the first resolution entry, so a value
 * of 1920 preloads at 480 by 480.
 */
fun File.preload(setDefault: Boolean = true) {
    val displayResolution = SystemUtil.getDisplayResolution()
    if (setDefault)
        preload(displayResolution[0] / 4, displayResolution[0] / 4)
    else
        Glide
            .with(App.appContext)
            .load(this)
            .thumbnail(0.1f)
            .preload()
}


fun File.preload(width: Int, height: Int) {
    Glide
        .with(App.appContext)
        .load(this)
        .thumbnail(0.1f)
        .preload(width, height)
}

/**
 * The same message is logged before and after the block. An exception from the block is logged and
 * swallowed, so the second message is missing when the block fails.
 */
inline fun <T> logDebugBeforeAndAfter(LOG: Logger, t: T, prefix: String = "", suffix: String = "", function: () -> Unit) {
    try {
        LOG.debug("$prefix $t $suffix")
        function()
        LOG.debug("$prefix $t $suffix")
    } catch (e: Throwable) {
        LOG.error(Throwables.getStackTraceAsString(e))
    }
}

/**
 * Runs body only when both components are non-null, and returns null otherwise. For example,
 * Pair(1, null).notNull { a, b -> a + b } gives null.
 */
inline fun <T, U, R> Pair<T?, U?>.notNull(body: (T, U) -> R): R? {
    return if (first != null && second != null) body(first!!, second!!) else null
}

fun getRandomColor(): Int {
    val r = Random()
    // Alpha is fixed at fully opaque, and each channel is drawn uniformly from 0 to 255.
    return Color.argb(0xFF, r.nextInt(256), r.nextInt(256), r.nextInt(256))
}

fun Uri.buildMediaSource(context: Context): ExtractorMediaSource {
    // This is the MediaSource representing the media to be played.
    val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "de.weldetia.dsbplayer"))
    // The package name is passed as the application name part of the ExoPlayer user agent string.
    return ExtractorMediaSource.Factory(dataSourceFactory)
        .createMediaSource(this)
}


/**
 * Replaces any existing arguments with a fresh Bundle filled by argsBuilder, and returns the same
 * fragment for chaining.
 */
inline fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
    val bundle = Bundle()
    argsBuilder(bundle)
    this.arguments = bundle
    return this
}

fun BufferedReader.getLines() = object : Iterator<String> {
    // Reads one line ahead as soon as the iterator is created, so hasNext can answer without
    // consuming input. Each next returns the buffered line and reads the following one.
    private var nextLine = readLine()
    override fun next(): String {
        if (nextLine == null) throw NoSuchElementException()
        return nextLine!!.also { nextLine = readLine() }
    }

    override fun hasNext() = nextLine != null
}

/**
 * If block throws, every non-null element is closed, each close failure is attached as suppressed,
 * and the original error is rethrown. On success, each element is closed in array order.
 */
inline fun <T : Closeable?> Array<T>.use(block: () -> Unit) {
    try {
        block()
    } catch (e1: Throwable) {
        forEach {
            try {
                it?.close()
            } catch (e2: Throwable) {
                e1.addSuppressed(e2)
            }
        }
        throw e1
    }
    forEach {
        it?.close()
    }
}

fun vestelMode(block:() -> Unit) {
    if (BuildConfig.FLAVOR == "vestel") {
        block()
    }
}

/**
 * The block is skipped silently when the connectivity service is missing, there is no active
 * network, or that network is not connected.
 */
fun Context.withNetwork(block : () -> Unit) {
    (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        ?.activeNetworkInfo
        ?.takeIf { it.isConnected }
        ?.let { block() }
}

fun belowOreo(block:() -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        block()
    }
}

fun oreo(block:() -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        block()
    }
}

fun executeRoot(block:() -> Unit) {
    if(Shell.SU.available()){
        block()
    }
}

fun <T> Context.isServiceRunning(service: Class<T>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Compares class names against the services the ActivityManager reports as running, with no
    // limit on the count.
    return manager.getRunningServices(Integer.MAX_VALUE).any { it.service.className == service.name }
}

/**
 * The wrapper is registered with observeForever, so it is not tied to any lifecycle. It
 * unregisters itself after the first delivery, which can be the value already held.
 */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    observeForever(object: Observer<T> {
        override fun onChanged(t: T?) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}

fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val distinctLiveData = MediatorLiveData<T>()

    distinctLiveData.addSource(this, object : Observer<T> {
        // The first emission is always forwarded, even when it is null. Later ones are forwarded
        // only when they differ from the last forwarded value by equals, so a sequence of 1, 1, 2
        // emits 1 and 2.
        private var initialized = false
        private var lastObj: T? = null

        override fun onChanged(obj: T?) {
            if (!initialized) {
                initialized = true
                lastObj = obj
                distinctLiveData.postValue(lastObj)
            } else if (obj == null && lastObj != null || obj != lastObj) {
                lastObj = obj
                distinctLiveData.postValue(lastObj)
            }
        }
    })

    return distinctLiveData
}

/**
 * Usage:
 * <code>context.setAlarm(13, 15, receiver = AlarmReceiver::class.java, intentAction = Intent.ACTION_WALLPAPER_CHANGED)</code>
 */
fun Context.setAlarm(
    hour: Int,
    minutes: Int,
    seconds: Int = 0,
    milliseconds: Int = 0,
    day: Int? = null,
    receiver: Class<out BroadcastReceiver> = AlarmReceiver::class.java,
    nextDayCheck: Boolean = false,
    nextWeekCheck: Boolean = false,
    intentAction: String? = null) {
    // Set the alarm here.
    val targetCal = Calendar.getInstance()
    // Setting DAY_OF_WEEK moves the date within the current calendar week, so the target can land
    // earlier than today.
    day?.let { targetCal.set(Calendar.DAY_OF_WEEK, it) }
    targetCal.set(Calendar.HOUR_OF_DAY, hour)
    targetCal.set(Calendar.MINUTE, minutes)
    targetCal.set(Calendar.SECOND, seconds)
    targetCal.set(Calendar.MILLISECOND, milliseconds)


    // For a target already in the past, no alarm is set unless nextDayCheck or nextWeekCheck is
    // true. nextDayCheck wins when both are set. For example, 08:00 at 09:00 with nextDayCheck
    // schedules tomorrow at 08:00.
    if (targetCal.before(Calendar.getInstance())) {
        if (nextDayCheck) {
            targetCal.add(Calendar.DAY_OF_MONTH, 1)
            setAlarm(targetCal.timeInMillis, receiver, intentAction)
        } else if (nextWeekCheck) {
            targetCal.add(Calendar.WEEK_OF_YEAR, 1)
            setAlarm(targetCal.timeInMillis, receiver, intentAction)
        }
    } else {
        setAlarm(targetCal.timeInMillis, receiver, intentAction)
    }
}

/**
* Usage:
* <code>Log.d("AlarmTest", context.setAlarm(timeInMillis, AlarmReceiver::class.java, "org.test"))</code>
*/
fun Context.setAlarm(time: Long, receiver: Class<out BroadcastReceiver> = AlarmReceiver::class.java, intentAction: String? = null, extras: Bundle? = null): String {
    val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(this, receiver)
    intentAction?.let { intent.action = it }
    extras?.let { intent.putExtras(it) }
    // The request code is the time truncated to Int, so PendingIntents for different times stay
    // distinct. FLAG_UPDATE_CURRENT replaces the extras of a matching intent.
    val pendingIntent =  PendingIntent.getBroadcast(this, time.toInt(), intent,  PendingIntent.FLAG_UPDATE_CURRENT)
    // RTC_WAKEUP uses wall-clock time and wakes the device, and this call fires even in Doze idle.
    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
    return "Set Alarm to ${time.toDate()}, action $intentAction, now $${Calendar.getInstance().time}"
}

fun Context.cancelAlarm(time: Long, receiver: Class<out BroadcastReceiver> = AlarmReceiver::class.java, intentAction: String? = null) {
    val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(this, receiver)
    intentAction?.let { intent.action = it }
    // Matching requires the same truncated time, receiver component and action that setAlarm used.
    // Extras take no part in the matching.
    val pendingIntent =  PendingIntent.getBroadcast(this, time.toInt(), intent,  0)
    alarmManager.cancel(pendingIntent)
    Log.d("Alarm", "Cancel Alarm ${time.toDate()}")
}

fun Context.isScreenOn(): Boolean {
    val dsm = this.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    // Returns true when any display is in a state other than STATE_OFF, and false when there are
    // no displays.
    return dsm.displays.asSequence().fold(false) { on, display ->
        on || display.state != Display.STATE_OFF
    }
}

/**
 * Converts an Int to its decimal String representation, prefixing a "0"
 * when the value is below 10
 *
 * eg Usage: 9.forceBinaryString() -> "09"
 */
fun Int.forceBinaryString() = if (this < 10) "0$this" else "$this"


/**
 * Gives the largest uniform scale that fits the content inside the display. For example, 3840 by
 * 1080 content on resolution entries 1920 and 1080 gives min(0.5, 1.0) = 0.5.
 */
fun calcRatio(width: Double, height: Double): Double {
    val res = SystemUtil.getDisplayResolution()
    return min(res[0] / width, res[1] / height)
}

/**
 * Each dimension is rounded to the nearest Int, so a ratio of 0.5 with 3840 by 1080 gives 1920 and
 * 540.
 */
fun calcScaledSizes(ratio: Double, width: Double, height: Double) : IntArray {
    val scaledWidth = (ratio * width).roundToInt()
    val scaledHeight = (ratio * height).roundToInt()
    return intArrayOf(scaledWidth, scaledHeight)

}
