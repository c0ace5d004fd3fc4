/*
 * Drives the settings menu of the running activity through the MenuTestBase helpers and checks
 * what each entry does. The checks cover preference values, toasts, the fragment left on screen,
 * commands sent to the root shell, stopped services, started activities and alarms held by
 * Robolectric's AlarmManager shadow. Each test begins with openSettings, which opens the menu and
 * picks its settings entry. Some work finishes in the background, such as root commands or the
 * process exit, so those results are checked through await or settle rather than right after the
 * click. Two private helpers work out the next wall-clock time for an hour and minute and search
 * the scheduled alarms for a restart alarm at exactly that time.
 */
package de.weldetia.dsbplayer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import de.weldetia.dsbplayer.service.UpdateService;
import de.weldetia.dsbplayer.ui.activity.MainActivity;
import de.weldetia.dsbplayer.ui.fragment.DailyRestartFragment;
import de.weldetia.dsbplayer.ui.fragment.SettingsListFragment;
import de.weldetia.dsbplayer.util.SystemUtil;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 19, 20, 21, 24: settings, daily restart time, PIN change, proxy. */
public class SettingsMenuTest extends MenuTestBase {

    /** The settings list, root entries first, toggles showing their state. */
    @Test
    public void settingsListRootEntriesFirstWithToggleStates() {
        openSettings();
        // rows() is compared as a whole list, so any added, removed or reordered entry fails this
        // check.
        assertEquals(asList(s(R.string.daily_restart), s(R.string.restart_device), s(R.string.proxy),
                s(R.string.restart_app), s(R.string.offline_indicator), s(R.string.reset_app),
                s(R.string.delete_files), s(R.string.force_fake_portrait), s(R.string.settings_system),
                s(R.string.edit_pin)), rows());
        // With no value stored, the offline indicator shows as on and fake portrait shows as off.
        assertEquals(s(R.string.on), subtext(R.string.offline_indicator));
        assertEquals(s(R.string.off), subtext(R.string.force_fake_portrait));
    }

    /** The offline indicator toggle asks first; cancel keeps it, confirming flips it each way. */
    @Test
    public void offlineIndicatorToggleAsksAndFlips() {
        openSettings();
        click(R.string.offline_indicator);
        assertEquals(s(R.string.toggle_network_indicator_desc), text(R.id.menu_description));
        click(R.string.cancel);
        // With false as the default, a true result can only come from a stored true, so cancel
        // left the preference set.
        assertTrue(prefs().getBoolean("offline_indicator", false));

        click(R.string.offline_indicator);
        click(R.string.turn_off);
        assertEquals(s(R.string.offline_indicator_disabled), lastToast());
        // Here the default is true, so false proves that confirming wrote the new value; the
        // dialog then returns to the settings list.
        assertFalse(prefs().getBoolean("offline_indicator", true));
        assertEquals(s(R.string.settings), title());
        assertEquals(s(R.string.off), subtext(R.string.offline_indicator));

        click(R.string.offline_indicator);
        click(R.string.turn_on);
        assertEquals(s(R.string.offline_indicator_enabled), lastToast());
        assertTrue(prefs().getBoolean("offline_indicator", false));
        assertEquals(s(R.string.on), subtext(R.string.offline_indicator));
    }

    /** Fake portrait, once confirmed, is saved and the updates restart to lay out anew. */
    @Test
    public void fakePortraitToggleSavesAndRestartsUpdates() {
        openSettings();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStoppedService() != null) ;
        click(R.string.force_fake_portrait);
        click(R.string.turn_on);
        assertTrue(prefs().getBoolean("fake_portait_mode", false));
        assertEquals(s(R.string.on), subtext(R.string.force_fake_portrait));
        // Turning the mode on stops UpdateService, identified by the class name of the stopped
        // intent's component.
        assertEquals(UpdateService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    /** Restart device reboots through the root shell; restart app ends the process. */
    @Test
    public void restartEntriesRebootDeviceAndEndApp() {
        guardExit();
        openSettings();
        click(R.string.restart_device);
        // The reboot reaches the root shell off the main thread, so the test polls su() until a
        // command containing reboot appears.
        await("reboot", () -> su().contains("reboot"));
        // The restart app click is expected to throw SecurityException, and afterward exits holds
        // exactly one code, 0.
        assertThrows(SecurityException.class, () -> row(R.string.restart_app).performClick());
        assertEquals(asList(0), exits);
    }

    /** Delete files removes the downloaded content and relaunches the player. */
    @Test
    public void deleteFilesClearsContentAndRelaunchesPlayer() throws Exception {
        guardExit();
        openSettings();
        // An empty content.xap created in the DSB files directory must be gone once the entry has
        // run.
        File content = new File(SystemUtil.INSTANCE.getAppDsbFilesDirectory(), "content.xap");
        assertTrue(content.createNewFile());
        click(R.string.delete_files);
        // The entry ends the process with code 0 in the background, so the test waits for that
        // code before it checks the file.
        await("exit", () -> exits.contains(0));
        assertFalse(content.exists());
        // The relaunch counts as found when any scheduled alarm's PendingIntent starts an activity
        // whose saved intent targets MainActivity; the trigger time is not checked.
        assertTrue(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().stream()
                .anyMatch(a -> a.operation.isActivity() && MainActivity.class.getName().equals(
                        shadowOf(a.operation).getSavedIntent().getComponent().getClassName())));
    }

    /** Android system settings opens the system's settings screen. */
    @Test
    public void androidSettingsOpensSystemSettings() {
        openSettings();
        click(R.string.settings_system);
        // Only the action of the next started activity is compared, not its flags or extras.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** Back on the daily restart and proxy screens returns to the settings. */
    @Test
    public void backFromSubScreensReturnsToSettings() {
        openSettings();
        // Each round starts from the settings list, because back is expected to return there every
        // time.
        for (int entry : new int[] {R.string.daily_restart, R.string.proxy}) {
            click(entry);
            press(KeyEvent.KEYCODE_BACK);
            assertTrue(content() instanceof SettingsListFragment);
            assertEquals(s(R.string.settings), title());
        }
    }

    /** A new time, saved and confirmed, is stored as "H:m" and arms the restart alarm. */
    @Test
    public void dailyRestartSavesTimeAndSetsAlarm() {
        openSettings();
        // The first run stores its default as 0:0, with no leading zeros; waiting for it keeps
        // that write from landing after the test's own.
        await("default stored", () -> "0:0".equals(prefs().getString("daily_restart", null)));
        click(R.string.daily_restart);
        // The hour field pads the stored 0 to two digits, while the stored string stays unpadded.
        assertEquals("00", text(R.id.layout_edit_text_hour));
        type(R.id.layout_edit_text_hour, "07");
        type(R.id.layout_edit_text_minute, "05");
        click(R.string.save);
        assertEquals(s(R.string.daily_restart_confirm), text(R.id.menu_description));
        click(R.string.yes);
        // The fields 07 and 05 are stored as 7:5, in the same unpadded H:m form.
        assertEquals("7:5", prefs().getString("daily_restart", null));
        assertEquals(s(R.string.alarm_success, 7, 5), lastToast());
        assertTrue(content() instanceof SettingsListFragment);
        // Trigger times are matched to the millisecond, so this holds only for an alarm at
        // 07:05:00.000 on its next occurrence.
        assertTrue(restartAlarmAt(nextOccurrence(7, 5)));
    }

    /** The stored time is shown; "No" and Cancel keep it and set no alarm. */
    @Test
    public void dailyRestartNoAndCancelKeepStoredTime() {
        // A time chosen earlier, stored after the app's first-run default.
        await("default stored", () -> prefs().contains("daily_restart"));
        // commit writes synchronously, so the fragment opened next reads 22:30.
        prefs().edit().putString("daily_restart", "22:30").commit();
        openSettings();
        click(R.string.daily_restart);
        assertEquals("22", text(R.id.layout_edit_text_hour));
        assertEquals("30", text(R.id.layout_edit_text_minute));
        type(R.id.layout_edit_text_hour, "07");
        click(R.string.save);
        // No on the confirmation keeps the time screen open with the edited fields, rather than
        // returning to the list.
        click(R.string.no);
        assertTrue(content() instanceof DailyRestartFragment);
        click(R.string.cancel);
        assertTrue(content() instanceof SettingsListFragment);
        assertEquals("22:30", prefs().getString("daily_restart", null));
        // 7:30 is the time that the edited hour and the kept minute would have set, and no restart
        // alarm may exist at that time.
        assertFalse(restartAlarmAt(nextOccurrence(7, 30)));
    }

    /** The same PIN twice is saved. */
    @Test
    public void pinEnteredTwiceIsSaved() {
        openSettings();
        click(R.string.edit_pin);
        assertEquals(s(R.string.choose_pin), text(R.id.menu_description));
        // Four typed digits move on without a button press: the description switches to
        // confirm_pin and the field is emptied for the second entry.
        type(R.id.pinView, "1234");
        assertEquals(s(R.string.confirm_pin), text(R.id.menu_description));
        assertEquals("", text(R.id.pinView));
        type(R.id.pinView, "1234");
        assertEquals("1234", prefs().getString("pin", null));
        assertEquals(s(R.string.edit_pin_success), lastToast());
        assertTrue(content() instanceof SettingsListFragment);
    }

    /** A different confirmation is refused; back then starts the entry over, and back again leaves. */
    @Test
    public void pinMismatchIsRefusedAndBackStartsOver() {
        openSettings();
        click(R.string.edit_pin);
        type(R.id.pinView, "1234");
        type(R.id.pinView, "5678");
        assertEquals(s(R.string.edit_pin_no_match), lastToast());
        // The stored PIN stays 0000 after the mismatch.
        assertEquals("0000", prefs().getString("pin", null));
        assertEquals(s(R.string.confirm_pin), text(R.id.menu_description));
        // Back from the confirmation step returns to the first step, not to the list; only a
        // second back leaves the screen.
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(s(R.string.choose_pin), text(R.id.menu_description));
        assertEquals("", text(R.id.pinView));
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(content() instanceof SettingsListFragment);
        assertEquals("0000", prefs().getString("pin", null));
    }

    /** Host and port are saved and applied through the root shell. */
    @Test
    public void proxySavedAndApplied() {
        guardExit();
        openSettings();
        click(R.string.proxy);
        assertEquals("", text(R.id.proxy_hostname));
        assertEquals("", text(R.id.proxy_port));
        type(R.id.proxy_hostname, "proxy.local");
        type(R.id.proxy_port, "8080");
        click(R.string.save);
        // While the command runs, the latest dialog is a progress dialog whose message is
        // setting_proxy_settings.
        assertEquals(s(R.string.setting_proxy_settings), shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        // Host and port are joined as host:port into a single settings put command on the global
        // http_proxy key.
        await("applied", () -> su().contains("settings put global http_proxy proxy.local:8080"));
        assertEquals("proxy.local", prefs().getString("proxy_hostname", null));
        // The port is stored as an int, not as the typed string.
        assertEquals(8080, prefs().getInt("proxy_port", 0));
    }

    /** Clear empties the stored proxy and removes it from the system settings. */
    @Test
    public void proxyClearedFromPrefsAndSystem() {
        // commit is synchronous, so the proxy screen reads these values when it opens.
        prefs().edit().putString("proxy_hostname", "proxy.local").putInt("proxy_port", 8080).commit();
        openSettings();
        click(R.string.proxy);
        assertEquals("proxy.local", text(R.id.proxy_hostname));
        assertEquals("8080", text(R.id.proxy_port));
        click(R.string.clear);
        assertEquals("", text(R.id.proxy_hostname));
        assertEquals("", text(R.id.proxy_port));
        assertEquals("", prefs().getString("proxy_hostname", null));
        // The default of -1 means a result of 0 proves Clear wrote a zero port rather than
        // removing the key; the host likewise stays as an empty string.
        assertEquals(0, prefs().getInt("proxy_port", -1));
        // The three delete commands may arrive in any order, since containsAll only needs each one
        // to have been sent.
        await("removed", () -> su().containsAll(asList("settings delete global http_proxy",
                "settings delete global global_http_proxy_host", "settings delete global global_http_proxy_port")));
    }

    /** A host that is no plain host name, or a missing port, changes nothing. */
    @Test
    public void unsafeOrIncompleteProxyChangesNothing() {
        guardExit();
        openSettings();
        click(R.string.proxy);
        // A semicolon makes the host more than a plain host name, so this save must be refused.
        type(R.id.proxy_hostname, "proxy.local;reboot");
        type(R.id.proxy_port, "8080");
        click(R.string.save);
        // setText fills the fields directly for the second attempt, which pairs a valid host with
        // an empty port.
        activity.<TextView>findViewById(R.id.proxy_hostname).setText("proxy.local");
        activity.<TextView>findViewById(R.id.proxy_port).setText("");
        click(R.string.save);
        // With nothing stored, Clear is also expected to send no command and write no preference.
        click(R.string.clear);
        // An absence cannot be awaited, so settle lets pending work finish before the root command
        // log is searched.
        settle();
        assertTrue(su().stream().noneMatch(c -> c.contains("proxy") || c.equals("reboot")));
        assertFalse(prefs().contains("proxy_hostname"));
        // No dialog appeared at any point, so neither save reached the step that applies the
        // proxy.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void openSettings() {
        openMenu();
        click(R.string.settings);
    }

    /**
     * Reads the second text line inside the row titled by the given string, such as on or off for
     * a toggle.
     */
    private String subtext(int row) {
        return ((TextView) row(row).findViewById(R.id.menu_item_subtext)).getText().toString();
    }

    /**
     * Returns today at hour:minute:00.000, or the same time tomorrow if that moment has passed.
     * For 7 and 5, at 09:00 the result is tomorrow at 07:05, and at 06:00 it is today at 07:05.
     */
    private static long nextOccurrence(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.before(Calendar.getInstance())) c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    /**
     * Returns true only when a scheduled alarm triggers at exactly time and its PendingIntent's
     * saved intent carries the restart action; an empty alarm list gives false.
     */
    private boolean restartAlarmAt(long time) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms)
            if (a.getTriggerAtMs() == time && "de.weldetia.dscplayer.intent.action.RESTART".equals(
                    shadowOf(a.operation).getSavedIntent().getAction())) return true;
        return false;
    }
}
