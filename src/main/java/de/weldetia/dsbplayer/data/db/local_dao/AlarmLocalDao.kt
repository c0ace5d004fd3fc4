/*
 * Turns weekday time settings and single times into alarms registered through setAlarm, keeping
 * one database record per alarm so that a later call finds that record and moves it rather than
 * adding another. saveSocAlarms expands each enabled settings entry into one saveAlarm call per
 * enabled weekday. saveAlarm works out the trigger time with Calendar, maps the intent action to a
 * TimeType and looks up an existing record. It then either schedules and inserts, or cancels,
 * updates and reschedules.
 */
package de.weldetia.dsbplayer.data.db.local_dao

import de.weldetia.dsbplayer.data.db.dao.AlarmDao
import de.weldetia.dsbplayer.data.models.enum_.TimeType
import de.weldetia.dsbplayer.data.models.settings.Alarm
import de.weldetia.dsbplayer.data.models.settings.WeekStatusSettings
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.util.cancelAlarm
import de.weldetia.dsbplayer.util.setAlarm

import java.util.Calendar

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AlarmLocalDao(private val alarmDao: AlarmDao) {

    /**
     * Each call here passes recurringPerWeek = true and recurringDaily = false, so a weekday whose
     * time has already passed this week moves to next week. Entries with isEnabled false are
     * skipped, and nothing is cancelled for them.
     */
    fun saveSocAlarms(list: List<WeekStatusSettings>, intentAction: String) {
        list.forEach {
            if (it.isEnabled) {
                if (it.isMondayEnabled) saveAlarm(it.hour, it.minute, Calendar.MONDAY, intentAction, false, true, timeIndex = it.timeIndex)
                if (it.isTuesdayEnabled) saveAlarm(it.hour, it.minute, Calendar.TUESDAY, intentAction, false, true, timeIndex = it.timeIndex)
                if (it.isWednesdayEnabled) saveAlarm(it.hour, it.minute, Calendar.WEDNESDAY, intentAction, false, true, timeIndex = it.timeIndex)
                if (it.isThursdayEnabled) saveAlarm(it.hour, it.minute, Calendar.THURSDAY, intentAction, false, true, timeIndex = it.timeIndex)
                if (it.isFridayEnabled) saveAlarm(it.hour, it.minute, Calendar.FRIDAY, intentAction, false, true, timeIndex = it.timeIndex)
                if (it.isSaturdayEnabled) saveAlarm(it.hour, it.minute, Calendar.SATURDAY, intentAction, false, true, timeIndex = it.timeIndex)
                if (it.isSundayEnabled) saveAlarm(it.hour, it.minute, Calendar.SUNDAY, intentAction, false, true, timeIndex = it.timeIndex)
            }
        }
    }

    /**
     * @param hour Hour which should be saved [0-23]
     * @param minute minute which should be saved [0-59]
     * @param day weekDay which should be saved [Calendar.MONDAY - Calendar.SUNDAY]
     * @param recurringDaily should the alarm be moved to the next day if its time has already passed
     * @param recurringPerWeek should the alarm be moved to the next week if its time has already passed [only if alarm is not recurringDaily]
     * @param timeIndex index of the time entry which should be saved
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun saveAlarm(hour: Int, minute: Int, day: Int? = null, intentAction: String, recurringDaily: Boolean = false,
                  recurringPerWeek: Boolean = false, timeIndex: Int = 0) {
        val calendar = Calendar.getInstance()

        // Setting DAY_OF_WEEK keeps the date inside the current calendar week, so it can land
        // before today; without a day the date stays today.
        if (day != null) {
            calendar.set(Calendar.DAY_OF_WEEK, day)
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        // Zeroing seconds and milliseconds makes the same hour and minute always give the same
        // millisecond value, which getAlarmByTime and the time comparison below depend on.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Example: at 10:00 with day = null and hour 8, recurringDaily gives tomorrow 08:00. At
        // Wednesday 10:00 with MONDAY 08:00, recurringPerWeek adds 7 days, giving next Monday.
        // With neither flag set, a past time is kept.
        if (calendar.before(Calendar.getInstance())) {
            if (recurringDaily) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            } else if (recurringPerWeek) {
                calendar.add(Calendar.DAY_OF_MONTH, 7)
            }
        }

        val time = calendar.timeInMillis
        // Both the restart action and any unknown action map to DEFAULT; only the ordinal is
        // stored and queried.
        val timeType = when (intentAction) {
            "de.weldetia.dscplayer.intent.action.SHUTDOWN" -> TimeType.POWER_OFF
            "de.weldetia.dscplayer.intent.action.STARTUP" -> TimeType.POWER_ON
            "de.weldetia.dscplayer.intent.action.RESTART" -> TimeType.DEFAULT
            else -> TimeType.DEFAULT
        }
        // Weekday alarms match on weekday, type ordinal, recurring flag and timeIndex; otherwise
        // the match is on the exact trigger time.
        val alarm = if (day != null) alarmDao.getAlarmByWeekdayAndTypeAndIndexAndRecurring(day, timeType.ordinal, recurringPerWeek || recurringDaily, index = timeIndex)
        else alarmDao.getAlarmByTime(time)

        // If no record exists, the alarm is scheduled and inserted. A record with a different time
        // is moved. A record with the same time leads to no work.
        if (alarm == null) {
            App.appContext.setAlarm(time, intentAction = intentAction)

            val newAlarm = Alarm(time, day != null, timeType.ordinal, weekday = day, timeIndex = timeIndex)
            val insertedId = alarmDao.insertAlarm(newAlarm)
            LOG.debug("inserted $insertedId")

        } else if (time != alarm.time) {
            // The cancel uses the stored time before alarm.time is overwritten.
            App.appContext.cancelAlarm(time = alarm.time, intentAction = intentAction)

            alarm.time = time
            alarmDao.updateAlarm(alarm)
            App.appContext.setAlarm(time, intentAction = intentAction)
        }
    }

    /**
     * Only recurring records match, and timeIndex is ignored.
     */
    fun getAlarmByWeekDayAndTimeType(day: Int, timeType: TimeType): Alarm? =
            alarmDao.getAlarmByWeekdayAndTypeAndRecurring(day, timeType.ordinal, true)

    fun getAlarmByWeekDayAndTimeTypeAndIndex(day: Int, timeType: TimeType, index: Int): Alarm? =
            alarmDao.getAlarmByWeekdayAndTypeAndIndexAndRecurring(day, timeType.ordinal, true, index)

    fun deleteAlarm(alarm: Alarm) {
        alarmDao.deleteAlarm(alarm)
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(AlarmLocalDao::class.java)
    }
}
