/*
 * Checks how the player's alarms follow the server answer, driving the app through JobTestBase.
 * Each test edits the answer, then runs an update or waits for the next one, and reads the
 * scheduled alarms by action. at turns each trigger time into a Calendar so its weekday, hour and
 * minute can be checked. days and week build the JSON that the answer fields take.
 */
package de.weldetia.dsbplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import com.google.gson.JsonParser;
import de.weldetia.dsbplayer.data.db.dao.AlarmDao;
import de.weldetia.dsbplayer.data.models.enum_.TimeType;
import de.weldetia.dsbplayer.data.models.settings.SettingsSP;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Daily restart, weekly power on/off from the answer, both re-armed on BOOT_COMPLETED. */
public class AlarmJobTest extends JobTestBase {
    /**
     * Prefix of the alarm intent actions; each lookup appends RESTART, STARTUP or SHUTDOWN.
     */
    private static final String ACTION = "de.weldetia.dscplayer.intent.action.";

    @Test
    public void restartAndPowerAlarmsAreSetFromTheAnswerAndRearmedOnBoot() throws Exception {
        // First run: App stores the daily restart "0:0" and sets its alarm.
        waitFor("the daily restart alarm", () -> alarms(ACTION + "RESTART").size() == 1);
        // The restart is stored as hour:minute, so 0:0 means midnight. The alarm must therefore
        // fall on the coming midnight rather than today's, which has already passed.
        assertEquals("0:0", prefs.getString("daily_restart", null));
        assertNextMidnight(alarms(ACTION + "RESTART").get(0).getTriggerAtMs());

        answer(a -> {
            a.addProperty("_UseNewSocTimes", true);
            a.add("_SocOnTimes", JsonParser.parseString("[" + week(7, 30) + "]"));
            a.add("_SocShutdownTimes", JsonParser.parseString("[" + week(22, 0) + "]"));
        });
        update();
        for (String action : new String[]{"STARTUP", "SHUTDOWN"}) {
            List<ScheduledAlarm> week = alarms(ACTION + action);
            // Collecting DAY_OF_WEEK into a set proves the seven alarms fall on seven different
            // days.
            Set<Integer> days = week.stream().map(a -> at(a.getTriggerAtMs()).get(Calendar.DAY_OF_WEEK)).collect(Collectors.toSet());
            assertEquals(action, 7, days.size());
            for (ScheduledAlarm a : week) {
                Calendar c = at(a.getTriggerAtMs());
                assertEquals(action.equals("STARTUP") ? 7 : 22, c.get(Calendar.HOUR_OF_DAY));
                assertEquals(action.equals("STARTUP") ? 30 : 0, c.get(Calendar.MINUTE));
                // Each alarm lies after now and at most seven days of 86,400,000 ms ahead, so
                // every weekday gets its next occurrence.
                assertTrue(a.getTriggerAtMs() > System.currentTimeMillis());
                assertTrue(a.getTriggerAtMs() <= System.currentTimeMillis() + 7 * 86_400_000L);
            }
        }

        // A reboot clears AlarmManager; BOOT_COMPLETED sets the restart and today's power alarms again.
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Cancelling every alarm mimics the state a reboot leaves behind, before the boot
        // broadcast is sent.
        for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) am.cancel(a.operation);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AlarmDao rows = db().alarmDao();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // The expected times come from the recurring Room rows for today's weekday. After boot
        // only today's power alarms exist, one of each kind.
        long on = rows.getAlarmByWeekdayAndTypeAndRecurring(today, TimeType.POWER_ON.ordinal(), true).getTime();
        long off = rows.getAlarmByWeekdayAndTypeAndRecurring(today, TimeType.POWER_OFF.ordinal(), true).getTime();
        waitFor("the alarms after boot", () -> alarms(ACTION + "RESTART").size() == 1
                && alarms(ACTION + "STARTUP").size() == 1 && alarms(ACTION + "SHUTDOWN").size() == 1);
        assertNextMidnight(alarms(ACTION + "RESTART").get(0).getTriggerAtMs());
        assertEquals(on, alarms(ACTION + "STARTUP").get(0).getTriggerAtMs());
        assertEquals(off, alarms(ACTION + "SHUTDOWN").get(0).getTriggerAtMs());

        // The daily restart, when it fires, reboots the device through root.
        shadowOf(am).fireAlarm(alarms(ACTION + "RESTART").get(0));
        // suCommands records the commands run through su, and the fired restart has to add reboot
        // to them.
        waitFor("the reboot", () -> suCommands().contains("reboot"));
    }

    /** A power time that a later answer moves is cancelled at its old time. */
    @Test
    public void movedPowerTimeFiresOnlyAtTheNewTime() throws Exception {
        answer(a -> {
            a.addProperty("_UseNewSocTimes", true);
            a.add("_SocShutdownTimes", JsonParser.parseString("[" + week(22, 0) + "]"));
        });
        // With an update interval of 1 the app keeps polling, so the changed answer arrives
        // without another update call.
        SettingsSP.INSTANCE.setUpdateInterval(1);
        update();
        assertEquals(7, alarms(ACTION + "SHUTDOWN").size());
        answer(a -> a.add("_SocShutdownTimes", JsonParser.parseString("[" + week(22, 30) + "]")));
        // Seven alarms at minute 30, followed by a total that is still seven, proves the 22:00
        // alarms were all replaced rather than added to.
        waitFor("the moved power-off", () -> alarms(ACTION + "SHUTDOWN").stream().filter(a -> at(a.getTriggerAtMs()).get(Calendar.MINUTE) == 30).count() == 7);
        assertEquals(7, alarms(ACTION + "SHUTDOWN").size());
    }

    /** Weekly power-off times that a later answer sets to never are not moved to midnight. */
    @Test
    public void powerOffSetToNeverSetsNoMidnightAlarm() throws Exception {
        // Sets a per-day _ShutDownTimesfield at 23:59, which shutdown_sunday keeps as 86,340,000
        // ms (23 × 3,600,000 + 59 × 60,000).
        answer(a -> a.add("_ShutDownTimesfield", JsonParser.parseString(days("_hours:23,_minutes:59"))));
        SettingsSP.INSTANCE.setUpdateInterval(1);
        update();
        answer(a -> a.add("_ShutDownTimesfield", JsonParser.parseString(days("_isNever:true"))));
        // The wait ends once Sunday no longer holds 23:59. After that, no SHUTDOWN alarm may sit
        // at hour 0.
        waitFor("the days set to never", () -> prefs.getLong("shutdown_sunday", 0) != 86_340_000L);
        assertTrue(alarms(ACTION + "SHUTDOWN").stream().noneMatch(a -> at(a.getTriggerAtMs()).get(Calendar.HOUR_OF_DAY) == 0));
    }

    /**
     * Uses the same time object for each of the seven days, giving for example
     * {_Monday:{_isNever:true},…,_Sunday:{_isNever:true}}.
     */
    private static String days(String time) {
        return Stream.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
                .map(day -> "_" + day + ":{" + time + "}").collect(Collectors.joining(",", "{", "}"));
    }

    /**
     * Builds one entry enabled on all seven days; week(7, 30) means 7:30 daily.
     */
    private static String week(int hour, int minute) {
        return "{_isEnabled:true,_timeIndex:0,_monday:true,_tuesday:true,_wednesday:true,_thursday:true,"
                + "_friday:true,_saturday:true,_sunday:true,_hour:" + hour + ",_minute:" + minute + "}";
    }

    private static Calendar at(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c;
    }

    /**
     * Tomorrow at 00:00:00.000 in the default time zone; the restart alarm has to trigger exactly
     * then.
     */
    private static void assertNextMidnight(long ms) {
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        assertEquals(midnight.getTimeInMillis(), ms);
    }
}
