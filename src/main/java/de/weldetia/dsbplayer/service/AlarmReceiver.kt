package de.weldetia.dsbplayer.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import dagger.android.AndroidInjection

import de.weldetia.dsbplayer.BuildConfig
import de.weldetia.dsbplayer.data.db.dao.ContentDao
import de.weldetia.dsbplayer.data.db.local_dao.AlarmLocalDao
import de.weldetia.dsbplayer.data.event.DOOHCanStartEvent
import de.weldetia.dsbplayer.data.event.DOOHForceStartEvent
import de.weldetia.dsbplayer.data.models.enum_.TimeType
import de.weldetia.dsbplayer.global.hardware.HardwareController
import de.weldetia.dsbplayer.global.hardware.RootHardwareController
import de.weldetia.dsbplayer.util.cancelAlarm
import de.weldetia.dsbplayer.util.dayOfWeek
import de.weldetia.dsbplayer.util.isScreenOn
import de.weldetia.dsbplayer.util.setAlarm

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.slf4j.LoggerFactory

class AlarmReceiver : BroadcastReceiver() {

    companion object {
        private val LOG = LoggerFactory.getLogger(AlarmReceiver::class.java)
    }

    @Inject
    lateinit var alarmLocalDao: AlarmLocalDao

    @Inject
    lateinit var contentDao: ContentDao

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var hardwareInput: HardwareController

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injection has to run before anything else, since every branch below reads the DAOs or
        // the preferences.
        AndroidInjection.inject(this, context)
        LOG.info("onReceive")

        // A fresh controller is made on every broadcast, so restart, turnOn and turnOff always
        // find the field set.
        hardwareInput = RootHardwareController()

        intent?.getBundleExtra("alarm")
        // These action strings must match the ones passed to setAlarm in checkAndSchedule and
        // setupDailyRestart, or a fired alarm falls through and does nothing. A null intent or an
        // unknown action is ignored.
        when (intent?.action) {
            "de.weldetia.dscplayer.intent.action.STARTUP"     -> {
                LOG.debug("startup")
                // The power change happens at once. Rescheduling runs later on a background thread
                // and is not awaited.
                turnOn(context)
                setupStartup(context)
            }
            "de.weldetia.dscplayer.intent.action.SHUTDOWN"    -> {
                LOG.debug("shutdown")
                turnOff(context)
                setupShutdown(context)
            }
            "de.weldetia.dscplayer.intent.action.RESTART"     -> {
                LOG.debug("restart")
                restart()
            }
            "de.weldetia.dscplayer.intent.action.DOOH_SPOT_CAN_START" -> {
                LOG.debug("DOOH can start")
                sendDoohEvent(intent, canStart = true)
            }
            "de.weldetia.dscplayer.intent.action.DOOH_SPOT_FORCE_START" -> {
                LOG.debug("DOOH force start")
                sendDoohEvent(intent, forceStart = true)
            }
            Intent.ACTION_BOOT_COMPLETED        -> {
                LOG.info("onBoot")
                // Only boot schedules the daily restart. The RESTART branch just reboots and does
                // not set it again.
                setupDailyRestart(context, true)
                //setup the startup shutdown alarms
                setupStartup(context)
                setupShutdown(context)
            }

        }
    }

    /**
     * Post the corresponding spot event on the event bus, dependent on
     * the alarm intent received in #onReceive.
     */
    private fun sendDoohEvent(intent: Intent, canStart: Boolean = false, forceStart: Boolean = false) {
        // The lookup runs off the main thread, so onReceive returns before any event is posted. An
        // unknown or missing sequence id posts nothing. If both flags are set, only the can-start
        // event is sent.
        GlobalScope.launch(Dispatchers.IO) {
            val adhocUuid = intent.getStringExtra("DOOH_SEQUENCE")
            val adhocSequence = contentDao.getAdhocSequence(adhocUuid)

            if (adhocSequence != null) {
                if (canStart) EventBus.getDefault().post(DOOHCanStartEvent(adhocSequence.containerId))
                else if (forceStart) EventBus.getDefault().post(DOOHForceStartEvent(adhocSequence.containerId))
            }
        }
    }

    /**
     * find out if we want to setup the daily restart alarm.
     */
    private fun setupDailyRestart(context: Context?, nextDayCheck: Boolean = false) {
        // Expects "H:m", e.g. "03:30" gives hour 3 and minute 30. An unset preference means no
        // restart alarm. A value without ':' or with non-numeric parts throws.
        val dailyRestart = sharedPreferences.getString("daily_restart", "") as String
        if (dailyRestart != "") {
            val time = dailyRestart.split(':')
            val hour = time[0].toInt()
            val minute = time[1].toInt()

            context?.setAlarm(hour, minute, intentAction = "de.weldetia.dscplayer.intent.action.RESTART", nextDayCheck = nextDayCheck)
        }
    }

    private fun setupStartup(context: Context?) {
        GlobalScope.launch(Dispatchers.IO) {
            checkAndSchedule(context, TimeType.POWER_ON)
        }
    }

    private fun setupShutdown(context: Context?) {
        GlobalScope.launch(Dispatchers.IO) {
            checkAndSchedule(context, TimeType.POWER_OFF)
        }
    }

    /** This method looks up today's alarm of the given time type in the db
     *  and reschedules or deletes it.
     */
    private fun checkAndSchedule(context: Context?, timeType: TimeType) {
        // This instance is reused below to hold the stored alarm's time, then moved a day forward.
        val todayTime = Calendar.getInstance()

        // This is the alarm intent
        val intentAction = when (timeType) {
            TimeType.POWER_ON -> "de.weldetia.dscplayer.intent.action.STARTUP"
            TimeType.POWER_OFF -> "de.weldetia.dscplayer.intent.action.SHUTDOWN"
            else -> "de.weldetia.dscplayer.intent.action.RESTART"
        }

        // We will check alarm with TimeType #timeType and DayOfWeek = Today
        val alarmToday = alarmLocalDao.getAlarmByWeekDayAndTimeType(Calendar.getInstance().time.dayOfWeek(), timeType)

        // If this alarm exists, it is either removed once passed, moved to tomorrow or rescheduled
        alarmToday?.also { alarm ->
            todayTime.timeInMillis = alarm.time
            // If alarm has already passed today
            if ((todayTime.before(Calendar.getInstance()) && timeType == TimeType.POWER_ON) || (todayTime.before(Calendar.getInstance()) && timeType == TimeType.POWER_OFF)) {
                // A POWER_ON or POWER_OFF alarm for today that has already passed is cancelled and
                // removed from the db, so it is not scheduled again.
                context?.cancelAlarm(alarm.time, intentAction = intentAction)
                alarmLocalDao.deleteAlarm(alarm)
            } else if (todayTime.before(Calendar.getInstance()) && timeType == TimeType.DEFAULT) {
                // Only tomorrow's weekday entry is looked up. If none exists, today's alarm is
                // left as it is.
                todayTime.add(Calendar.DATE, 1)
                val alarmTomorrow = alarmLocalDao.getAlarmByWeekDayAndTimeType(todayTime.time.dayOfWeek(), timeType)
                if (alarmTomorrow != null) {
                    context?.cancelAlarm(alarm.time, intentAction = intentAction)
                    context?.setAlarm(alarmTomorrow.time, intentAction = intentAction)
                }
            } else {
                // The alarm is still ahead today, so it is replaced by one for the same time and
                // action.
                context?.let {
                    // If the alarm is still planned for today, we need to cancel the last alarm and reschedule it
                    cancelAndSetNewAlarm(context, alarm.time, intentAction)
                }
            }
        }
    }

    /**
     * Cancel and set up a new alarm.
     */
    private fun cancelAndSetNewAlarm(context: Context, timeInMillis: Long, intentAction: String) {
        context.cancelAlarm(timeInMillis, intentAction = intentAction)
        context.setAlarm(timeInMillis, intentAction = intentAction)
    }

    /**
     * call the restart method to restart the device.
     */
    private fun restart() {
        // the control type is fixed to root
        when (BuildConfig.FLAVOR_api) {
            "root" -> {
                hardwareInput.restartDevice()
            }
            else -> {
                //control type not supported
            }
        }
    }

    /**
     * turn on the device, if its off.
     */
    private fun turnOn(context: Context?) {
        when (BuildConfig.FLAVOR_api) {
            "root" -> {
                // A null context compares as null rather than false, so nothing is switched on
                // without a context.
                if (context?.isScreenOn() == false) {
                    hardwareInput.startupDevice()
                }
            }
            else -> {
                //control type not supported
            }
        }
    }

    /**
     * turn off the device, if its on.
     */
    private fun turnOff(context: Context?) {
        when (BuildConfig.FLAVOR_api) {
            "root" -> {
                // As in turnOn, a null context leaves the device untouched.
                if (context?.isScreenOn() == true) {
                    hardwareInput.shutdownDevice()
                }
            }
            else -> {
                //control type not supported
            }
        }
    }

}
