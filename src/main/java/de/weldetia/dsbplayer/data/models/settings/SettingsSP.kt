/*
 * Keeps the player's settings in one shared object. Screen number, mandant id, mandant name and
 * update interval are read from and written to the default SharedPreferences on every access,
 * while all other fields live only in memory. To persist a week of startup or shutdown times,
 * callers first assign startupTimes or shutdownTimes and then call the matching save method. That
 * method passes each non-null day, under a key such as "startup_friday", to saveTimeSettings.
 * saveTimeSettings compares the day against the stored milliseconds, writes the new value, and
 * schedules a weekly alarm through setAlarm.
 */
package de.weldetia.dsbplayer.data.models.settings

import android.preference.PreferenceManager

import de.weldetia.dsbplayer.data.models.Duration
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.util.setAlarm

import java.util.Calendar
import java.util.Date

/**
 * Holds frequently accessed settings as member variables.
 * Screen number, mandant id, mandant name and update interval
 * are backed by Android's SharedPreferences.
 * */
object SettingsSP {

    /**
     * This is created the first time SettingsSP is touched, so App.appContext must already be
     * initialised by then.
     */
    private val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.appContext)
    /**
     * Every read goes to SharedPreferences with no caching, and it returns 0 until a value has
     * been written.
     */
    var screenNumber: Long
        get() = sharedPrefs.getLong("screenNumber", 0L)
        set(value) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so an immediate get sees the new value.
            sharedPrefs.edit().putLong("screenNumber", value).apply()
        }
    /**
     * The getter returns "" rather than null when nothing has been stored.
     */
    var mandantId: String?
        get() = sharedPrefs.getString("mandantId", "") as String
        set(value) {
            sharedPrefs.edit().putString("mandantId", value as String).apply()
        }
    var mandantName: String?
        get() = sharedPrefs.getString("mandantName", "") as String
        set(value) {
            sharedPrefs.edit().putString("mandantName", value as String).apply()
        }
    /**
     * This falls back to 60 when no interval has been stored.
     */
    var updateInterval: Int
        get() = sharedPrefs.getInt("updateInterval", 60)
        set(value) {
            sharedPrefs.edit().putInt("updateInterval", value).apply()
        }
    /**
     * From here on, fields are held only in memory and return to these defaults whenever the
     * process restarts.
     */
    var update = false
    var updateType = 0
    var time: Date? = null
    var durationPerPage = Duration()
    var startupTimes = WeekTimeSettings()
    var shutdownTimes = WeekTimeSettings()
    var socOnTimes: List<WeekStatusSettings> = ArrayList()
    var socShutdownTimes: List<WeekStatusSettings> = ArrayList()
    var useNewSocTimes = false

    var serverTimesUTCField : Date? = null

    var lock = false
    var screenName : String? = null
    var id : String? = null
    var screenshotUrl : String? = null
    var logUrl : String? = null
    var sendScreenshot : Boolean = false
    var sendLogFiles : Boolean = false
    var logLevel: Int = 0
    var useLogLevel: Boolean = false
    var useDefaultModel: Boolean = false
    var shouldUpdateUrl: String? = null
    var shouldUpdate = false

    /**
     * Saves all startup times for one week.
     * */
    fun saveStartupTimesInSharedPreferences() {
        // A null day is skipped, which leaves its stored time and any alarm already set for it
        // untouched.
        startupTimes.apply {
            // Keys must have the form "<type>_<day>" with a single underscore, because
            // saveTimeSettings splits on it.
            monday?.let { saveTimeSettings(it, "startup_monday") }
            tuesday?.let { saveTimeSettings(it, "startup_tuesday") }
            wednesday?.let { saveTimeSettings(it, "startup_wednesday") }
            thursday?.let { saveTimeSettings(it, "startup_thursday") }
            friday?.let { saveTimeSettings(it, "startup_friday") }
            saturday?.let { saveTimeSettings(it, "startup_saturday") }
            sunday?.let { saveTimeSettings(it, "startup_sunday") }
        }
    }

    /**
     * Saves all shutdown times for one week.
     * */
    fun saveShutdownTimesInSharedPreferences() {
        // The "shutdown" prefix makes saveTimeSettings pick the shutdown intent action.
        shutdownTimes.apply {
            monday?.let { saveTimeSettings(it, "shutdown_monday") }
            tuesday?.let { saveTimeSettings(it, "shutdown_tuesday") }
            wednesday?.let { saveTimeSettings(it, "shutdown_wednesday") }
            thursday?.let { saveTimeSettings(it, "shutdown_thursday") }
            friday?.let { saveTimeSettings(it, "shutdown_friday") }
            saturday?.let { saveTimeSettings(it, "shutdown_saturday") }
            sunday?.let { saveTimeSettings(it, "shutdown_sunday") }
        }
    }

    /**
     * Sets the alarm for startup and shutdown in alarm manager every time the TimeSettings are changed.<br>
     *
     * All times will be saved in SharedPreferences!
     * @param timeSettings including hours and minutes
     * @param key including the day and the purpose, e.g. "shutdown_monday"
     **/
    private fun saveTimeSettings(timeSettings: TimeSettings, key: String) {
        // Nothing is written and no alarm is set unless the time differs from the stored one. The
        // stored default is 0, so a time worth 0 ms sets no alarm until it changes. A day set to
        // never is stored as -1 and sets no alarm.
        val time = if (timeSettings.isNever) -1L else timeSettings.asMilliseconds()
        // This is compared against -1 or the day's milliseconds, so switching a day to never
        // counts as a change and is stored.
        val savedTime = sharedPrefs.getLong(key, 0L)
        if (savedTime != time) {
            sharedPrefs.edit().putLong(key, time).apply()
            // A never day is persisted as -1 before returning, so a later real time differs from
            // it and schedules an alarm again.
            if (timeSettings.isNever) return

            // "shutdown_monday" splits into type "shutdown" and day "monday". A key with no
            // underscore yields one part and throws here.
            val (type, day) = key.split("_")
            // Any prefix other than startup or shutdown maps to the restart action, although both
            // save methods only pass those two prefixes.
            val action = when (type) {
                "startup" -> "de.weldetia.dscplayer.intent.action.STARTUP"
                "shutdown" -> "de.weldetia.dscplayer.intent.action.SHUTDOWN"
                else -> "de.weldetia.dscplayer.intent.action.RESTART"
            }
            // For example, "startup_friday" at 7:30 calls setAlarm(7, 30, Calendar.FRIDAY, startup
            // action). A day string that matches no branch keeps its saved value but gets no
            // alarm.
            when (day) {
                "monday" -> App.appContext.setAlarm(
                    hour = timeSettings.hours,
                    minutes = timeSettings.minutes,
                    day = Calendar.MONDAY,
                    intentAction = action
                )
                "tuesday" -> App.appContext.setAlarm(
                    hour = timeSettings.hours,
                    minutes = timeSettings.minutes,
                    day = Calendar.TUESDAY,
                    intentAction = action
                )
                "wednesday" -> App.appContext.setAlarm(
                    hour = timeSettings.hours,
                    minutes = timeSettings.minutes,
                    day = Calendar.WEDNESDAY,
                    intentAction = action
                )
                "thursday" -> App.appContext.setAlarm(
                    hour = timeSettings.hours,
                    minutes = timeSettings.minutes,
                    day = Calendar.THURSDAY,
                    intentAction = action
                )
                "friday" -> App.appContext.setAlarm(
                    hour = timeSettings.hours,
                    minutes = timeSettings.minutes,
                    day = Calendar.FRIDAY,
                    intentAction = action
                )
                "saturday" -> App.appContext.setAlarm(
                    hour = timeSettings.hours,
                    minutes = timeSettings.minutes,
                    day = Calendar.SATURDAY,
                    intentAction = action
                )
                "sunday" -> App.appContext.setAlarm(
                    hour = timeSettings.hours,
                    minutes = timeSettings.minutes,
                    day = Calendar.SUNDAY,
                    intentAction = action
                )
            }
        }
    }
}
