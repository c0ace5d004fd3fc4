/*
 * Tests of the player's key handling and of the PIN dialog that guards the service menu. Each test
 * marks the device configured, starts MainActivity, dispatches synthetic KeyEvents from down() or
 * multi-finger swipes from swipe(), and then idles the looper. pinDialog() scans the activity's
 * fragments for the PIN dialog. pinView() asserts that dialog is showing before it hands back the
 * PinView, so PIN entry goes through setText on that view. The F4 test installs a SecurityManager
 * to catch System.exit and removes it again in a finally.
 */
package de.weldetia.dsbplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import de.weldetia.dsbplayer.service.KeepAliveService;
import de.weldetia.dsbplayer.service.UpdateService;
import de.weldetia.dsbplayer.ui.activity.MainActivity;
import de.weldetia.dsbplayer.ui.activity.MenuActivity;
import de.weldetia.dsbplayer.ui.customview.pinview.PinView;
import de.weldetia.dsbplayer.ui.dialog.PinDialogFragment;
import de.weldetia.dsbplayer.ui.fragment.debug.DebugPagerFragment;

import java.security.Permission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 14 (keys on the player) and 15 (PIN to the service menu). */
public class PlayerKeysTest extends PlayerTestBase {

    @Test
    public void volumeKeysAreBlocked() {
        configured();
        MainActivity player = startPlayer();
        // A true return from onKeyDown means the activity consumed the volume key.
        assertTrue(player.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, down(KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    @SuppressWarnings("removal")
    public void f4QuitsTheApp() {
        configured();
        MainActivity player = startPlayer();
        List<Integer> exits = new ArrayList<>();
        // checkPermission allows everything else. checkExit records the status and throws, so the
        // JVM keeps running; the base class ignores that SecurityException among the uncaught
        // throwables.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        try {
            player.dispatchKeyEvent(down(KeyEvent.KEYCODE_F4));
            // The exit may come from posted work, so the test polls instead of asserting at once.
            await("the exit", () -> !exits.isEmpty());
        } finally {
            // Removed in finally, so a timed-out wait does not leave the manager installed for the
            // rest of the JVM.
            System.setSecurityManager(null);
        }
        assertEquals(0, (int) exits.get(0));
        Set<String> stopped = new HashSet<>();
        // This drains the application's queue of stopped services. Both services must be stopped
        // by the time of the exit.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; )
            stopped.add(i.getComponent().getClassName());
        assertTrue(stopped.contains(KeepAliveService.class.getName()));
        assertTrue(stopped.contains(UpdateService.class.getName()));
    }

    @Test
    public void mediaStopTogglesDebugOverlay() {
        configured();
        MainActivity player = startPlayer();
        View overlay = player.findViewById(R.id.frame_overlay);
        // The first MEDIA_STOP shows the overlay frame with the debug pager. The second hides it
        // as GONE, not INVISIBLE.
        player.dispatchKeyEvent(down(KeyEvent.KEYCODE_MEDIA_STOP));
        idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(player.getSupportFragmentManager().findFragmentById(R.id.frame_overlay) instanceof DebugPagerFragment);
        player.dispatchKeyEvent(down(KeyEvent.KEYCODE_MEDIA_STOP));
        idle();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void menuKeyAndDefaultPinOpenMainMenu() {
        configured();
        MainActivity player = startPlayer();
        player.dispatchKeyEvent(down(KeyEvent.KEYCODE_MENU));
        idle();
        // the dialog's Cancel button shows its word whole
        TextView cancel = pinDialog(player).getDialog().findViewById(R.id.btn_cancel).findViewById(R.id.menu_item_text);
        assertEquals(player.getString(R.string.cancel), cancel.getText().toString());
        // A width at least the measured text width means the word is not clipped.
        assertTrue(cancel.getWidth() >= cancel.getPaint().measureText(player.getString(R.string.cancel)));
        // With no PIN stored, "0000" is accepted: the player finishes and starts the menu.
        pinView(player).setText("0000");
        idle();
        assertTrue(player.isFinishing());
        Intent menu = shadowOf(player).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertNull(menu.getExtras()); // no extras: MenuActivity shows the main menu
    }

    @Test
    public void pinIsTheStoredOne() {
        configured();
        // Committed synchronously before start, so the player reads this PIN instead of the
        // default.
        prefs().edit().putString("pin", "4711").commit();
        MainActivity player = startPlayer();
        player.dispatchKeyEvent(down(KeyEvent.KEYCODE_MENU));
        idle();
        PinView pin = pinView(player);
        // A wrong PIN starts nothing and leaves the dialog showing for another try.
        pin.setText("0000");
        idle();
        assertFalse(player.isFinishing());
        assertNull(shadowOf(player).getNextStartedActivity());
        assertTrue(pinDialog(player).getDialog().isShowing());
        pin.setText("4711");
        idle();
        assertTrue(player.isFinishing());
    }

    @Test
    public void threeFingerSwipeOpensPinDialog() {
        configured();
        MainActivity player = startPlayer();
        // Two fingers must not open the dialog; three must.
        swipe(player, 2);
        assertNull(pinDialog(player));
        swipe(player, 3);
        assertTrue(notNull("the PIN dialog after a three-finger swipe", pinDialog(player)).getDialog().isShowing());
    }

    /** A horizontal swipe to the right with the given number of fingers. */
    private static void swipe(MainActivity player, int fingers) {
        // The swipe is a single-pointer DOWN at (100, 300), then three MOVEs 20 ms apart whose
        // pointers sit at x 200, 300 and 400, stacked 50 px apart in y, then an UP at (500, 300).
        long t = SystemClock.uptimeMillis();
        player.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int step = 1; step <= 3; step++) {
            for (int i = 0; i < fingers; i++) {
                props[i] = new MotionEvent.PointerProperties();
                props[i].id = i;
                props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
                coords[i] = new MotionEvent.PointerCoords();
                coords[i].x = 100 + step * 100;
                coords[i].y = 300 + i * 50;
            }
            // Every MOVE carries all the fingers, with pointer ids 0..fingers-1 in both arrays.
            player.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, fingers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        player.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 300, 0));
        idle();
    }

    private static PinDialogFragment pinDialog(MainActivity player) {
        for (androidx.fragment.app.Fragment f : player.getSupportFragmentManager().getFragments())
            if (f instanceof PinDialogFragment) return (PinDialogFragment) f;
        return null;
    }

    private static PinView pinView(MainActivity player) {
        PinDialogFragment dialog = notNull("the PIN dialog", pinDialog(player));
        // Asserting that the dialog shows keeps setText from going into a dialog that is not on
        // screen.
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getDialog().findViewById(R.id.pinView);
    }

    private static KeyEvent down(int code) {
        // Only the action and key code are set; the event times stay zero.
        return new KeyEvent(KeyEvent.ACTION_DOWN, code);
    }
}
