/*
 * Drives the service menu through MenuTestBase as a user would, with clicks on rows, remote keys,
 * touches and typed text, and checks the screen after each step. It covers the main menu's rows
 * and the description box that follows the focus, and the layout at the player's real screen size.
 * Further cases are each submenu with the footer's back row, the quit confirmation with its
 * stopped services and exit status, and the way back to the player. It also checks the help screen
 * with and without an identifier, system information, recreation, and the log viewer with one file
 * per log.
 */
package de.weldetia.dsbplayer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.weldetia.dsbplayer.di.module.RemoteModule;
import de.weldetia.dsbplayer.service.KeepAliveService;
import de.weldetia.dsbplayer.service.UpdateService;
import de.weldetia.dsbplayer.ui.activity.MainActivity;
import de.weldetia.dsbplayer.ui.activity.MenuActivity;
import de.weldetia.dsbplayer.ui.fragment.HelpFragment;
import de.weldetia.dsbplayer.ui.fragment.StartMenuListFragment;
import de.weldetia.dsbplayer.util.FileUtil;
import de.weldetia.dsbplayer.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.slf4j.LoggerFactory;

/** Jobs 16, 18, 22, 23: main menu, help screen, system information, log viewer. */
public class MenuNavigationTest extends MenuTestBase {

    /** The main menu lists its entries and describes the focused one in the box. */
    @Test
    public void mainMenuListsEntriesAndDescribesTheFocusedOne() {
        openMenu();
        assertEquals(s(R.string.main_menu), title());
        assertEquals(asList(s(R.string.identifier), s(R.string.settings), s(R.string.debug),
                s(R.string.system_information), s(R.string.quit_app)), rows());
        // With no key pressed yet the focus sits on the first row, so the box shows Identifier and
        // entry 0 of menu_descriptions.
        assertEquals(s(R.string.identifier), text(R.id.menu_desc_rect_title));
        assertEquals(description(0), text(R.id.menu_desc_rect_text));
    }

    /** On the player's screen (1920x1080 at xhdpi, real text sizes) the last row stands whole above the footer. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainMenuEndsAboveTheFooter() {
        // w960dp at xhdpi, two pixels per dp, gives 1920x1080 pixels; NATIVE graphics measures
        // text at its real size, so the row heights are the real ones.
        openMenu();
        View quit = row(R.string.quit_app), footer = activity.findViewById(R.id.container_footer);
        int[] row = new int[2], back = new int[2];
        quit.getLocationInWindow(row);
        footer.getLocationInWindow(back);
        // row[1] is the row's top in window coordinates; that top plus the height is the bottom
        // edge, which may touch the footer's top but not pass it.
        assertTrue(row[1] + quit.getHeight() <= back[1]);
    }

    /** The box follows the focus moved by the remote and the entry touched. */
    @Test
    public void descriptionFollowsRemoteFocusAndTouch() {
        openMenu();
        // Two DPAD_DOWN presses move from row 0 past Settings to Debug, row 2; press moves the
        // focus itself when no view handles the key.
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(s(R.string.debug), text(R.id.menu_desc_rect_title));
        assertEquals(description(2), text(R.id.menu_desc_rect_text));
        assertNotNull(((ImageView) activity.findViewById(R.id.menu_logo)).getDrawable());

        View quit = row(R.string.quit_app);
        // A bare ACTION_DOWN at (1, 1) inside the Quit row, with no ACTION_UP, must be enough for
        // the box to show row 4.
        quit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(s(R.string.quit_app), text(R.id.menu_desc_rect_title));
        assertEquals(description(4), text(R.id.menu_desc_rect_text));
    }

    /** Each entry opens its menu; the footer's back button returns to the main menu. */
    @Test
    public void entriesOpenTheirMenusAndBackReturns() {
        openMenu();
        // Quit is left out here; its confirmation dialog is checked in its own test.
        for (int entry : new int[] {R.string.identifier, R.string.settings, R.string.debug, R.string.system_information}) {
            click(entry);
            assertEquals(s(entry), title());
            // R.string.back is the footer's row, which row finds alongside list entries and dialog
            // buttons.
            click(R.string.back);
            assertTrue(content() instanceof StartMenuListFragment);
            assertEquals(s(R.string.main_menu), title());
        }
    }

    /** Quit asks first: cancel keeps the app, yes stops its services and exits. */
    @Test
    public void quitClosesTheAppOnlyAfterConfirmation() {
        // Installed before the menu opens, so the exit that yes brings is recorded in exits
        // instead of ending the JVM.
        guardExit();
        openMenu();
        click(R.string.quit_app);
        assertEquals(s(R.string.quit_app), title());
        assertEquals(s(R.string.quit_app_desc), text(R.id.menu_description));
        click(R.string.cancel);
        assertEquals(s(R.string.main_menu), title());
        // Cancel must not have asked for any exit.
        assertTrue(exits.isEmpty());

        click(R.string.quit_app);
        click(R.string.yes);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<String> stopped = new ArrayList<>();
        // Drains every stop the app asked for; containsAll allows other stops besides the two
        // services.
        for (Intent i; (i = app.getNextStoppedService()) != null; ) stopped.add(i.getComponent().getClassName());
        assertTrue(stopped.toString(), stopped.containsAll(asList(KeepAliveService.class.getName(), UpdateService.class.getName())));
        // The exit comes later than the click, so it is waited for, with status 0.
        await("exit", () -> exits.contains(0));
    }

    /** Back on the main menu leaves the menu for the player. */
    @Test
    public void backOnMainMenuReturnsToPlayer() {
        openMenu();
        // Back goes to the decor view; on the main menu it must finish MenuActivity.
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TOP clears whatever lies above an existing MainActivity in the task, so the player
        // comes back on top.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** Help from the welcome screen shows the identifier, plays the help video, gives the contact. */
    @Test
    public void helpShowsIdentifierVideoAndContact() {
        openMenu();
        click(R.string.identifier);
        // 32 hex digits are typed without dashes and set active through the dialog's yes.
        addIdentifier("0123456789abcdef0123456789abcdef", R.string.add_identifier_set_active);
        // The stored form groups the typed digits 8-4-4-4-12 with dashes and upper-case letters:
        // 0123456789abcdef0123456789abcdef becomes 01234567-89AB-CDEF-0123-456789ABCDEF.
        String id = "01234567-89AB-CDEF-0123-456789ABCDEF";
        // The identifier is stored in the background, hence await on the preferences.
        await("active", () -> id.equals(prefs().getString("screenId", null)));
        // The menu is closed before a fresh MenuActivity opens as the welcome screen.
        controller.pause().stop().destroy();
        openWelcome(0, id); // as MainActivity on a screen not yet assigned (screenNumber < 3)
        click(R.string.help);
        assertTrue(content() instanceof HelpFragment);
        await("id shown", () -> id.equals(text(R.id.text_current_id)));
        // The thumbnail going and the player view appearing together mark the video as playing.
        await("video plays", () -> activity.findViewById(R.id.image_thumbnail).getVisibility() == View.GONE
                && activity.findViewById(R.id.help_video_player).getVisibility() == View.VISIBLE);
        assertEquals(s(R.string.help_phone), text(R.id.text_help_phone));

        press(KeyEvent.KEYCODE_BACK);
        assertEquals(s(R.string.welcome), title());
        assertEquals(asList(s(R.string.help), s(R.string.main_menu)), rows());
        // Visiting help leaves the active identifier as it was.
        assertEquals(id, prefs().getString("screenId", null));
    }

    /** Without an identifier the help screen says so. */
    @Test
    public void helpWithoutIdentifierSaysNone() {
        // Nothing sets screenId in the preferences in this test, so although the intent carries an
        // id, help must show no_id.
        openWelcome(0, "5b0a6f8e-1c2d-4e3f-8a9b-0c1d2e3f4a5b");
        click(R.string.help);
        await("no id", () -> s(R.string.no_id).equals(text(R.id.text_current_id)));
    }

    /** System information shows this screen's identifier and the device's details. */
    @Test
    public void systemInfoShowsScreenAndDevice() {
        String id = "5b0a6f8e-1c2d-4e3f-8a9b-0c1d2e3f4a5b";
        // commit writes at once, so the id is there when the menu reads it on open.
        prefs().edit().putString("screenId", id).commit();
        openMenu();
        click(R.string.system_information);
        assertEquals(id, text(R.id.systeminfo_tv_identifier));
        // The class qualifiers w1920dp-h1080dp at mdpi, one pixel per dp, give 1920 by 1080 and
        // the density name mdpi.
        assertEquals("1920, 1080", text(R.id.systeminfo_tv_displayres));
        assertEquals("mdpi", text(R.id.systeminfo_tv_density));
        assertEquals(SystemUtil.INSTANCE.getStartDate().toString(), text(R.id.systeminfo_tv_laststart));
        assertEquals(BuildConfig.VERSION_NAME, text(R.id.systeminfo_tv_app_version));
    }

    /** Recreated (configuration change) on a screen or dialog, the menu restores it and starts over at the main menu. */
    @Test
    public void recreatedMenuStartsOverAtTheMainMenu() {
        openMenu();
        for (int entry : new int[] {R.string.system_information, R.string.quit_app}) {
            click(entry);
            // recreate makes a new MenuActivity, so activity is taken again; this runs once on a
            // screen (system information) and once on a dialog (quit).
            activity = controller.recreate().get();
            settle();
            assertEquals(s(R.string.main_menu), title());
        }
    }

    /** Debug lists the logs; Debug log shows the app's log, refreshed as the app logs on. */
    @Test
    public void logViewerShowsLogFileAndRefreshes() throws Exception {
        openMenu();
        click(R.string.debug);
        assertEquals(asList(s(R.string.logs_error), s(R.string.logs_files), s(R.string.logs_network),
                s(R.string.logs_debug)), rows());
        click(R.string.logs_debug);
        assertEquals(s(R.string.logs_debug), title());
        // The log file is read in the background, so the list fills later.
        await("the app's log shown", () -> !logLines().isEmpty());
        // A line logged while the viewer is open must show up without reopening it.
        LoggerFactory.getLogger(MenuActivity.class).info("a later line");
        await("refreshed", () -> shows("MenuActivity - a later line"));
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(s(R.string.debug), title());
    }

    /** Each log entry shows its own file, as the app's loggers write them (assets/logback.xml). */
    @Test
    public void eachLogEntryShowsItsOwnFile() throws Exception {
        // One expected line per entry, in the same order as entries below.
        String[] lines = {"MenuActivity - in error", "FileUtil - in files", "RemoteModule - in remote", "MenuActivity - in debug"};
        openMenu();
        click(R.string.debug);
        // The lines come from MenuActivity at error level, FileUtil, RemoteModule, and
        // MenuActivity at debug level, one line for each of the four logs.
        LoggerFactory.getLogger(MenuActivity.class).error("in error");
        LoggerFactory.getLogger(FileUtil.class).debug("in files");
        LoggerFactory.getLogger(RemoteModule.class).debug("in remote");
        LoggerFactory.getLogger(MenuActivity.class).debug("in debug");
        int[] entries = {R.string.logs_error, R.string.logs_files, R.string.logs_network, R.string.logs_debug};
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            String line = lines[i];
            await(line, () -> shows(line));
            // debug.log has every line of the log
            for (String other : lines) assertEquals(other, i == 3 || other.equals(line), shows(other));
            press(KeyEvent.KEYCODE_BACK);
        }
    }

    /**
     * menu_descriptions goes by main-menu row: 0 Identifier, 2 Debug, 4 Quit.
     */
    private String description(int index) {
        return activity.getResources().getStringArray(R.array.menu_descriptions)[index];
    }

    /**
     * Matches on the end of a line, so any text shown before the logger name and message does not
     * matter.
     */
    private boolean shows(String end) {
        return logLines().stream().anyMatch(l -> l.endsWith(end));
    }

    /**
     * Only rows the RecyclerView has laid out count; when no debug_recycler is on screen the list
     * is null and an empty list comes back.
     */
    private List<String> logLines() {
        RecyclerView list = activity.findViewById(R.id.debug_recycler);
        List<String> lines = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++)
            lines.add(((TextView) list.getChildAt(i).findViewById(R.id.textitem)).getText().toString());
        return lines;
    }
}
