package de.weldetia.dsbplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.weldetia.dsbplayer.global.DSBNotification;
import de.weldetia.dsbplayer.ui.activity.MenuActivity;
import de.weldetia.dsbplayer.ui.customview.MenuItemView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Opens the service menu as the app does (App built by Robolectric from the manifest, MenuActivity
 * started with the app's own extras) and drives it as a user: clicks on rows, keys, typed text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public abstract class MenuTestBase {
    static final String NO_ID = "00000000-0000-0000-0000-000000000000";

    ActivityController<MenuActivity> controller;
    MenuActivity activity;
    /** Exit statuses the app asked for (only while {@link #guardExit()} is in force). */
    final List<Integer> exits = new CopyOnWriteArrayList<>();
    /** Exceptions no thread caught (the app's own handler would exit the process). */
    private final List<Throwable> uncaught = new CopyOnWriteArrayList<>();
    private boolean exitGuarded;

    /** The main menu, as MainActivity opens it after the right PIN (no extras). */
    MenuActivity openMenu() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class));
    }

    /** The welcome screen, as MainActivity opens it on an unconfigured device. */
    MenuActivity openWelcome(long screenVersion, String screenId) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class)
                .putExtra("screenVersion", screenVersion).putExtra("screenId", screenId));
    }

    private MenuActivity open(Intent intent) {
        controller = Robolectric.buildActivity(MenuActivity.class, intent).setup();
        activity = controller.get();
        // MenuActivity installs a handler that ends the process; record instead.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        settle();
        return activity;
    }

    /** Turns System.exit into a recorded SecurityException for the rest of the test. */
    void guardExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}

            @Override public void checkPermission(Permission perm, Object context) {}

            @Override public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        exitGuarded = true;
    }

    @After
    public void closeActivity() {
        try {
            // Ends the fragments' coroutines (e.g. a pending exit) and the log monitor thread.
            if (controller != null) controller.pause().stop().destroy();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
            if (exitGuarded) System.setSecurityManager(null);
        }
        for (Throwable t : uncaught)
            if (!(t instanceof SecurityException)) throw new AssertionError("uncaught in the app", t);
    }

    void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        syncFocus();
    }

    /** Robolectric keeps its own "current focus"; let it follow the views' focus as Android does. */
    private void syncFocus() {
        if (activity != null) shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
    }

    /** Waits (real time, main looper running) until the app's background work makes it true. */
    void await(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            settle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out: " + what);
    }

    String s(int res, Object... args) {
        return activity.getString(res, args);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The content fragment of the menu frame. */
    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.menu_container);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String title() {
        return text(R.id.menu_title);
    }

    /** Texts of the entries of the menu list on screen, in order. */
    List<String> rows() {
        RecyclerView list = content().requireView().findViewById(R.id.menu_recycler);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(rowText(list.getChildAt(i)));
        return texts;
    }

    static String rowText(View row) {
        return ((TextView) row.findViewById(R.id.menu_item_text)).getText().toString();
    }

    /** The shown menu row (list entry, dialog button, footer) with this text. */
    MenuItemView row(int textRes) {
        MenuItemView row = find(activity.getWindow().getDecorView(), s(textRes));
        assertNotNull("no row '" + s(textRes) + "'", row);
        return row;
    }

    private static MenuItemView find(View v, String text) {
        if (v instanceof MenuItemView && v.isShown() && text.equals(rowText(v))) return (MenuItemView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MenuItemView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    void click(int textRes) {
        row(textRes).performClick();
        settle();
    }

    /** Keys of a remote, delivered as the window does: to the views, then arrows move the focus. */
    void press(int... keyCodes) {
        View decor = activity.getWindow().getDecorView();
        for (int k : keyCodes) {
            if (!decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, k))) moveFocus(k);
            decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, k));
            syncFocus();
        }
        settle();
    }

    private void moveFocus(int keyCode) {
        int direction = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        View focused = activity.getWindow().getDecorView().findFocus();
        View next = direction == 0 || focused == null ? null : focused.focusSearch(direction);
        if (next != null) next.requestFocus(direction);
    }

    /** Typed on the soft keyboard: each character committed through the field's input connection. */
    void type(int fieldId, String text) {
        EditText field = activity.findViewById(fieldId);
        field.requestFocus();
        InputConnection ic = field.onCreateInputConnection(new EditorInfo());
        for (char c : text.toCharArray()) ic.commitText(String.valueOf(c), 1);
        settle();
    }

    /** From the identifier menu: Add, type the identifier on the keyboard, press the button, confirm. */
    void addIdentifier(String typed, int button) {
        click(R.string.add_identifier);
        type(R.id.layout_license_edit_pin, typed);
        click(button);
        click(R.string.yes);
    }

    static String lastToast() {
        DSBNotification toast = (DSBNotification) ShadowToast.getLatestToast();
        return toast == null ? null : toast.getText().toString();
    }

    /** Commands the app ran in the root shell (logged by the libsuperuser stand-in). */
    static List<String> su() {
        return ShadowLog.getLogsForTag("Shell.SU").stream().map(l -> l.msg).collect(Collectors.toList());
    }
}
