/*
 * Drives the identifier menu through the base class's helpers (openMenu, click, press, type,
 * await, settle) and checks the result in shared preferences, toasts, the shown fragment and the
 * license list. Identifiers entered as 32 hex characters are stored in upper case with hyphens
 * after characters 8, 12, 16 and 20, while a generated one is a lower-case UUID. Entry works from
 * a keyboard or from remote keys, including multi-tap on 3. The last test activates a second saved
 * identifier and checks that files, the screen number and database rows are cleared and the
 * UpdateService is stopped, and that MainActivity takes over once a screen number is set.
 */
package de.weldetia.dsbplayer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.weldetia.dsbplayer.service.UpdateService;
import de.weldetia.dsbplayer.ui.activity.MainActivity;
import de.weldetia.dsbplayer.ui.fragment.license.CurrentLicenseListFragment;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseEditFragment;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseMenuListFragment;
import de.weldetia.dsbplayer.util.SystemUtil;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The identifier menu. */
public class IdentifierMenuTest extends MenuTestBase {

    /** Generate (confirmed) shows the new identifier as text and QR code; Display shows it again. */
    @Test
    public void generatedIdentifierIsShownAsTextAndQrCode() {
        openMenu();
        click(R.string.identifier);
        // The four submenu rows, in this order.
        assertEquals(asList(s(R.string.display_identifier), s(R.string.generate_identifier),
                s(R.string.list_identifiers), s(R.string.add_identifier)), rows());
        click(R.string.generate_identifier);
        assertEquals(s(R.string.generate_identifier), title());
        click(R.string.yes);
        assertTrue(content() instanceof CurrentLicenseListFragment);
        // Waits until screenId differs from the base class's NO_ID default.
        await("new id", () -> !NO_ID.equals(prefs().getString("screenId", NO_ID)));
        String id = prefs().getString("screenId", null);
        // Lower-case UUID form: 8-4-4-4-12 hex digits.
        assertTrue(id, id.matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}"));
        await("id and QR shown", () -> id.equals(text(R.id.text_current_id)) && qrShown());
        // Generating also stores the new id as initial_key.
        assertEquals(id, prefs().getString("initial_key", null));

        // Back leaves the shown id for the identifier submenu, where Display reads it again.
        press(KeyEvent.KEYCODE_BACK);
        click(R.string.display_identifier);
        await("shown again", () -> id.equals(text(R.id.text_current_id)) && qrShown());
    }

    /** Typed on the keyboard (lower case), added without activating; the list shows both, deletes the other. */
    @Test
    public void keyboardEntryIsAddedAndListedAndCanBeDeleted() {
        openMenu();
        click(R.string.identifier);
        // Entered in lower case and confirmed with add-and-set-active, so it becomes screenId.
        addIdentifier("aaaabbbbccccddddeeeeffff00001111", R.string.add_identifier_set_active);
        // Stored form: "aaaabbbbccccddddeeeeffff00001111" upper-cased and split 8-4-4-4-12.
        String active = "AAAABBBB-CCCC-DDDD-EEEE-FFFF00001111";
        await("active", () -> active.equals(prefs().getString("screenId", null)));
        press(KeyEvent.KEYCODE_BACK);
        addIdentifier("0123456789abcdef0123456789abcdef", R.string.add_identifier);
        String added = "01234567-89AB-CDEF-0123-456789ABCDEF";
        assertEquals(s(R.string.identifier_added), lastToast());
        assertTrue(content() instanceof LicenseMenuListFragment);
        // Adding without activation leaves the previous screenId in place.
        assertEquals(active, prefs().getString("screenId", null));

        click(R.string.list_identifiers);
        assertEquals(s(R.string.saved_identifications), title());
        await("both listed", () -> licenseRow(active) != null && licenseRow(added) != null);
        View activeRow = licenseRow(active);
        // Only the active row shows the check mark, and its delete and activate buttons are
        // disabled.
        assertEquals(View.VISIBLE, activeRow.findViewById(R.id.image_check).getVisibility());
        assertFalse(activeRow.findViewById(R.id.btn_delete).isEnabled());
        assertFalse(activeRow.findViewById(R.id.btn_logout).isEnabled());
        assertEquals(View.INVISIBLE, licenseRow(added).findViewById(R.id.image_check).getVisibility());

        // Deleting the inactive row must leave the active one listed.
        licenseRow(added).findViewById(R.id.btn_delete).performClick();
        await("deleted", () -> licenseRow(added) == null && licenseRow(active) != null);
    }

    /** Remote only: digits, colour/media keys for a-f, multi-tap on 3, D-pad to the button; added and activated. */
    @Test
    public void remoteKeysWithMultiTapAddAndActivate() {
        openMenu();
        click(R.string.identifier);
        click(R.string.add_identifier);
        assertTrue(content() instanceof LicenseEditFragment);
        // Fourteen keys giving "01456789ABCDEF": digits, then red, green, yellow, rewind, pause
        // and fast forward for A to F.
        int[] keys = {KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5,
                KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9,
                KeyEvent.KEYCODE_PROG_RED, KeyEvent.KEYCODE_PROG_GREEN, KeyEvent.KEYCODE_PROG_YELLOW,
                KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD};
        // Twice gives 28 characters, then 0, 1, 4 make 31 and the double tap on 3 adds "D" as the
        // 32nd.
        press(keys);
        press(keys);
        press(KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_4);
        press(KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_3); // two taps on 3 within the window: "d"
        await("32 characters", () -> text(R.id.layout_license_edit_pin).length() == 32);
        assertEquals("01456789ABCDEF01456789ABCDEF014D", text(R.id.layout_license_edit_pin));

        // Down twice to "add and set active", OK on it, OK on "yes".
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        // The D-pad selection opens the confirmation for add-and-set-active.
        assertEquals(s(R.string.add_identifier_set_active), title());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(s(R.string.identifier_added_and_active), lastToast());
        String id = "01456789-ABCD-EF01-4567-89ABCDEF014D";
        await("active", () -> id.equals(prefs().getString("screenId", null)));
        assertTrue(content() instanceof CurrentLicenseListFragment);
        await("shown", () -> id.equals(text(R.id.text_current_id)));
    }

    /** Fewer than 32 characters are refused and nothing is added; the entry stays to be completed. */
    @Test
    public void shortIdentifierIsRefusedUntilComplete() {
        openMenu();
        click(R.string.identifier);
        click(R.string.add_identifier);
        // 31 characters, one short of a full identifier.
        type(R.id.layout_license_edit_pin, "0123456789abcdef0123456789abcde");
        click(R.string.add_identifier);
        click(R.string.yes);
        // The warning toast is shown and the edit fragment stays open with the 31 characters kept,
        // so one more "f" below completes them.
        assertEquals(s(R.string.add_identifier_warning), lastToast());
        assertTrue(content() instanceof LicenseEditFragment);

        type(R.id.layout_license_edit_pin, "f");
        click(R.string.add_identifier);
        click(R.string.yes);
        assertEquals(s(R.string.identifier_added), lastToast());
        click(R.string.list_identifiers);
        String id = "01234567-89AB-CDEF-0123-456789ABCDEF";
        await("listed", () -> licenseRow(id) != null);
        // A single row shows that the refused attempt stored nothing.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildCount());
    }

    /** Back from a confirmation dialog (No), one press of 3 still appends a single "3". */
    @Test
    public void remoteKeyAfterDialogAppendsOnce() throws Exception {
        openMenu();
        click(R.string.identifier);
        click(R.string.add_identifier);
        // The first click opens the edit fragment, the second its confirmation dialog, which No
        // closes again.
        click(R.string.add_identifier);
        click(R.string.no);
        press(KeyEvent.KEYCODE_3);
        Thread.sleep(2600); // the 2.5 s multi-tap window runs in real time
        settle();
        // One press must give "3" once after the window ends, not a repeated character.
        assertEquals("3", text(R.id.layout_license_edit_pin));
    }

    /** Activating another saved identifier (confirmed) wipes the old content, restarts the updates, then plays once assigned. */
    @Test
    public void activatingAnotherIdentifierWipesOldContentThenPlays() throws Exception {
        openMenu();
        click(R.string.identifier);
        addIdentifier("aaaabbbbccccddddeeeeffff00001111", R.string.add_identifier_set_active);
        await("active", () -> "AAAABBBB-CCCC-DDDD-EEEE-FFFF00001111".equals(prefs().getString("screenId", null)));
        press(KeyEvent.KEYCODE_BACK);
        addIdentifier("fedcba9876543210fedcba9876543210", R.string.add_identifier);
        String other = "FEDCBA98-7654-3210-FEDC-BA9876543210";
        // A file in the app's DSB files folder, an earlier screen number and a parentlayout row
        // stand for the old content that activation must wipe.
        File oldFile = new File(SystemUtil.INSTANCE.getAppDsbFilesDirectory(), "old.xap");
        assertTrue(oldFile.createNewFile());
        prefs().edit().putLong("screenNumber", 5).commit();
        File dbFile = activity.getDatabasePath("dsb.db");
        // Writes straight into dsb.db with a raw connection that try-with-resources closes before
        // the app reads the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("insert into parentlayout (id, width, height, duration, isBackgroundCached) values ('old', 1920, 1080, '10', 0)");
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) ;

        // The stopped-service queue was drained just above, so any stop read after activation
        // comes from it.
        click(R.string.list_identifiers);
        await("listed", () -> licenseRow(other) != null);
        // The logout button of an inactive row asks to activate that identifier.
        licenseRow(other).findViewById(R.id.btn_logout).performClick();
        settle();
        assertEquals(s(R.string.activate_identifier), title());
        click(R.string.yes);
        assertEquals(s(R.string.identifier_activated), lastToast());
        await("activated", () -> other.equals(prefs().getString("screenId", null)));
        await("shown", () -> other.equals(text(R.id.text_current_id)));
        assertFalse(oldFile.exists());
        // Activation resets screenNumber to 0, as the server has not yet assigned a screen to the
        // new identifier.
        assertEquals(0, prefs().getLong("screenNumber", -1));
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "parentlayout"));
        }
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertNotNull(stopped);
        // The update service is stopped so updates restart for the new identifier.
        assertEquals(UpdateService.class.getName(), stopped.getComponent().getClassName());

        // Once the server has assigned a screen to the new identifier, the player takes over.
        prefs().edit().putLong("screenNumber", 3).commit();
        settle();
        // A non-zero screenNumber makes the menu activity finish and start MainActivity.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The QR code counts as shown once its ImageView holds a drawable.
     */
    private boolean qrShown() {
        return ((ImageView) activity.findViewById(R.id.image_qr_code)).getDrawable() != null;
    }

    /**
     * Scans only the rows the RecyclerView currently has as children; returns null when the list
     * is not on screen or no row's text_license equals id exactly.
     */
    private View licenseRow(String id) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (id.equals(((TextView) row.findViewById(R.id.text_license)).getText().toString())) return row;
        }
        return null;
    }
}
