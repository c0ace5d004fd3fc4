package de.weldetia.dsbplayer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import de.weldetia.dsbplayer.ui.activity.MainActivity;
import eu.chainfire.libsuperuser.Shell;

import java.time.Duration;
import java.util.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

/**
 * Starts the app with Robolectric as its host, the way Android does (App from the manifest, then
 * the launcher activity), and plays the host's part for -Dseconds (default 30): it starts the
 * activities and services the app starts, fires its alarms when due, and at the end writes a PNG of
 * the current activity to -Dshot. Not a test: surefire leaves it out of the normal run.
 * <pre>mvn test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dseconds=30 -Dshot=/tmp/shot.png</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class Launcher {
    private static final long STEP_MS = 50;

    /** Activities, the current one first. */
    private final Deque<ActivityController<?>> activities = new ArrayDeque<>();
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    private int startId;

    @BeforeClass
    public static void logToConsole() { ShadowLog.stream = System.out; }

    @Test
    public void run() throws Exception {
        ShadowApplication host = shadowOf(RuntimeEnvironment.getApplication());
        activities.push(Robolectric.buildActivity(MainActivity.class).setup());
        // The main looper runs in step with real time, so delayed posts and background threads
        // progress together.
        for (long end = System.currentTimeMillis() + Long.getLong("seconds", 30) * 1000; System.currentTimeMillis() < end; ) {
            Thread.sleep(STEP_MS);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            startActivities(host);
            startServices(host);
            fireAlarms();
        }
        String shot = System.getProperty("shot");
        // the device's screencap, as the root shell stand-in does it: the top window as a PNG
        if (shot != null) Shell.SU.run("screencap -p " + shot);
    }

    private void startActivities(ShadowApplication host) throws Exception {
        for (List<Intent> started; !(started = drain(host)).isEmpty(); ) {
            for (Intent i : started) {
                if (i.getComponent() == null) continue; // e.g. Android settings: not here
                String name = i.getComponent().getClassName();
                // CLEAR_TOP: an instance in the stack goes, with all above it, and a new one starts.
                if ((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && activities.stream().anyMatch(c -> is(c, name)))
                    for (ActivityController<?> c : activities) {
                        c.get().finish();
                        if (is(c, name)) break;
                    }
                ActivityController<?> current = activities.peek();
                if (current != null && !current.get().isFinishing()) current.pause().stop();
                activities.push(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), i).setup());
            }
        }
        // A finished activity goes; the one below it becomes the current one again.
        ActivityController<?> current = activities.peek();
        new ArrayList<>(activities).forEach(c -> { if (c.get().isFinishing() && activities.remove(c)) c.close(); });
        if (activities.peek() != current && activities.peek() != null) activities.peek().restart().resume();
    }

    /** Activities started since the last call, oldest first (Robolectric hands them out newest first). */
    private static List<Intent> drain(ShadowApplication host) {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = host.getNextStartedActivity()) != null; ) started.add(0, i);
        return started;
    }

    private static boolean is(ActivityController<?> c, String name) {
        return c.get().getClass().getName().equals(name);
    }

    private void startServices(ShadowApplication host) throws Exception {
        // Stops first: a stop and a start in the same step are a restart (App.restartUpdateService).
        for (Intent i; (i = host.getNextStoppedService()) != null; ) {
            ServiceController<?> s = services.remove(i.getComponent().getClassName());
            if (s != null) s.destroy();
        }
        for (Intent i; (i = host.getNextStartedService()) != null; ) {
            String name = i.getComponent().getClassName();
            ServiceController<?> s = services.get(name);
            if (s == null) {
                s = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create();
                services.put(name, s);
            }
            s.get().onStartCommand(i, 0, ++startId);
        }
    }

    private void fireAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            boolean wallClock = a.getType() == AlarmManager.RTC || a.getType() == AlarmManager.RTC_WAKEUP;
            long now = wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
            if (a.getTriggerAtMs() <= now) alarms.fireAlarm(a);
        }
    }
}
