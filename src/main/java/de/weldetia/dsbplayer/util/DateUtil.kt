package de.weldetia.dsbplayer.util

import com.google.common.base.Throwables

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.slf4j.LoggerFactory

object DateUtil {
    private val LOG = LoggerFactory.getLogger(DateUtil::class.java)
    fun convertDatetimeStringToDate(
        sd: String,
        pattern: String? = "yyyy-MM-dd'T'HH:mm:ss"
    ): Date? {
        var date: Date? = null
        // Parsed in the device locale and time zone; any parse failure returns null instead of
        // throwing.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        try {
            date = sdf.parse(sd)
        } catch (e: ParseException) {
            LOG.error(Throwables.getStackTraceAsString(e))
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        return date
    }

    val currentTime: Date
        get() {
            val calendar = Calendar.getInstance()
            return calendar.time
        }
}

fun String.toDate(pattern: String? = "yyyy-MM-dd'T'HH:mm:ss"): Date? {
    return DateUtil.convertDatetimeStringToDate(this, pattern)
}

fun Date.toTimezoneString(): String {
    // 'Z' is literal text; the time is written in the device's default zone.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    return format.format(this)
}

fun Date.toString(pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    return format.format(this)
}

fun Date.year(): Int {
    // Fields are read in the device's default time zone.
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.YEAR)
}

fun Date.month(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar months are zero-based, so January yields 1 and December 12.
    return calendar.get(Calendar.MONTH) + 1
}

fun Date.dayOfWeek(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Uses Calendar numbering: Sunday is 1, Saturday is 7.
    return calendar.get(Calendar.DAY_OF_WEEK)
}

fun Date.dayOfMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.DAY_OF_MONTH)
}

fun Date.hours(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.HOUR_OF_DAY)
}

fun Date.minutes(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.MINUTE)
}

fun Date.seconds(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.SECOND)
}

fun Long.toDate(): Date {
    val date = Date()
    date.time = this
    return date
}

/**
 * Compares the Date to the given dateValidFrom and dateValidUntil parameters.
 * If the date is between the given parameters the function returns true, otherwise false.
 * If both dateValidFrom and dateValidUntil are equal to 1900-01-01 00:00:00 the function
 * also returns true.
 * @param dateValidFrom defines the beginning of the time frame which is compared to the date
 * @param dateValidUntil defines the ending of the time frame which is compared to the date
 * @return true if the date is valid otherwise false
 */
fun Date.isValid(dateValidFrom: Date, dateValidUntil: Date): Boolean {
    // The placeholder is parsed with the default pattern in the default zone; Date equality
    // compares exact milliseconds.
    val defaultCurrentTimestamp = "1900-01-01T00:00:00".toDate()
    // The range check is skipped only when both bounds equal the placeholder; a single placeholder
    // bound is still compared as a real date.
    return if (defaultCurrentTimestamp != dateValidFrom || defaultCurrentTimestamp != dateValidUntil) {
        // Both ends are inclusive.
        this >= dateValidFrom && this <= dateValidUntil
    } else {
        true
    }
}

/**
 * Formats the current Date object to UTC-String
 * @return UTC-String
 */
fun Date.toUTCString(): String {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    // Converting to UTC makes the literal 'Z' suffix match the printed time.
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    return formatter.format(this)
}
