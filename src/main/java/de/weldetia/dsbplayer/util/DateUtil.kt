package de.weldetia.dsbplayer.util

import com.google.common.base.Throwables

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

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
