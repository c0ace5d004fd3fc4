/*
 * Checks the keep-alive path under Robolectric. When the app starts KeepAliveService, the service
 * opens MainActivity in a new task, runs sticky in the foreground, and is started again if it is
 * destroyed without a stop request. When the app's process is already in front, the service opens
 * nothing, and after stopService a destroy brings no restart. A third test lets MainActivity
 * install RestartExceptionHandler, hands it a crash and catches System.exit through a
 * SecurityManager. It then checks the exit status, the finishing activity and the killed process,
 * with the nested shadow giving getProcessMemoryInfo a full array.
 */
package de.weldetia.dsbplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Process;
import de.weldetia.dsbplayer.other.RestartExceptionHandler;
import de.weldetia.dsbplayer.service.KeepAliveService;
import de.weldetia.dsbplayer.ui.activity.MainActivity;
import java.security.Permission;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowProcess;

/** KeepAliveService with AppRestartReceiver, and RestartExceptionHandler. */
public class KeepAliveTest extends JobTestBase {

    @Test
    public void keepAliveRunsInForegroundOpensThePlayerAndComesBackWhenKilled() {
        // started returns the KeepAliveService start the app has asked for, or null; the service
        // is then built from that very intent and created, which runs its onCreate.
        Intent intent = started(KeepAliveService.class);
        assertNotNull("App started no KeepAliveService", intent);
        ServiceController<KeepAliveService> service = Robolectric.buildService(KeepAliveService.class, intent).create();
        // Creating the service must have started MainActivity; NEW_TASK is needed because the
        // start comes from a service context, not from an activity.
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), player.getComponent().getClassName());
        assertTrue((player.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // onStartCommand is called by hand, since the controller's create runs only onCreate;
        // START_STICKY asks Android to recreate the service after it is killed.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(intent, 0, 1));
        // The shadow records the id passed to startForeground, so this shows the service went to
        // the foreground.
        assertEquals(101, shadowOf(service.get()).getLastForegroundNotificationId());

        // Destroyed without KeepAliveService.stopService: AppRestartReceiver starts it again.
        service.destroy();
        // Idling the main looper lets the work queued during onDestroy run, so the new start is
        // recorded before the check.
        shadowOf(getMainLooper()).idle();
        assertEquals(KeepAliveService.class.getName(), started(KeepAliveService.class).getComponent().getClassName());
    }

    /** No player start while the app is in front; no restart after a requested stop. */
    @Test
    public void keepAliveLeavesAForegroundAppAndAStopAlone() {
        RunningAppProcessInfo front = new RunningAppProcessInfo("de.weldetia.dscplayer", 4711, null);
        front.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // Robolectric's ActivityManager now reports this one process with foreground importance,
        // which the service must read as the app being in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(front));
        ServiceController<KeepAliveService> service = Robolectric.buildService(KeepAliveService.class, started(KeepAliveService.class)).create();
        assertNull(shadowOf(app).getNextStartedActivity());

        // A requested stop comes first, so the destroy that follows must start nothing.
        KeepAliveService.Companion.stopService(app);
        service.destroy();
        shadowOf(getMainLooper()).idle();
        assertNull(started(KeepAliveService.class));
    }

    /** The player installs the handler; a crash then finishes it and ends the process (exit 2). */
    @Test
    @Config(shadows = MemoryInfoShadow.class)
    public void crashEndsTheProcessThroughRestartExceptionHandler() {
        // MainActivity replaces the default handler on create; the old one is kept and put back in
        // the outer finally so later tests do not run with RestartExceptionHandler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Every check passes except exit, which throws with the status in its message; the no-op
        // checkPermission also lets setSecurityManager(null) succeed later.
        SecurityManager exitTrap = new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        };
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            assertSame(RestartExceptionHandler.class, handler.getClass());
            String exit = null;
            // Installed only around the crash call; the inner finally removes it even when no exit
            // comes.
            System.setSecurityManager(exitTrap);
            try {
                handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
            } catch (SecurityException e) {
                exit = e.getMessage();
            } finally {
                System.setSecurityManager(null);
            }
            // "exit 2" means the handler called System.exit(2); null would mean it returned
            // without exiting.
            assertEquals("exit 2", exit);
            assertTrue(main.get().isFinishing());
            // ShadowProcess records killProcess calls, so this shows the handler also killed this
            // process's pid.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
            main.destroy();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Robolectric answers getProcessMemoryInfo with null, which a device never does. */
    @Implements(ActivityManager.class)
    public static class MemoryInfoShadow extends ShadowActivityManager {
        /**
         * Returns one new empty MemoryInfo per pid, for example three for three pids, so a caller
         * indexing the result by pid never meets null.
         */
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] info = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) info[i] = new Debug.MemoryInfo();
            return info;
        }
    }
}
