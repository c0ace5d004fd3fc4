/*
 * Robolectric tests of sector R1's touch controls. A tap on the sector shows its navigation
 * overlay, and the overlay's buttons step forward or back, pause the slideshow, or move the sector
 * into a fullscreen dialog. Each test builds the player through play(), which serves a three-slide
 * playlist with touch buttons turned on. tap() and click() dispatch input and then idle the main
 * looper, so the app's posted work has run before any assertion. Timer ends are reached by moving
 * the looper clock with idleFor.
 */
package de.weldetia.dsbplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import de.weldetia.dsbplayer.data.ui.SectorTimer;
import de.weldetia.dsbplayer.ui.customview.DSBNavigationOverlay;
import de.weldetia.dsbplayer.ui.customview.SectorView;
import de.weldetia.dsbplayer.ui.dialog.FullscreenDialogFragment;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;

/** Sector touch controls and the fullscreen dialog. */
public class PlayerControlsTest extends PlayerTestBase {

    @Test
    public void tapShowsControlsNextStepsOnFullscreenClosesItself() throws Exception {
        // A one-second fullscreen time lets await see the dialog send the sector back within its
        // wait.
        String first = play(1);
        SectorView r1 = sector("R1");
        View overlay = overlay(r1);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        tap(r1);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        click(r1, R.id.navigation_forward);
        // For example, first IMG3 gives floorMod(2 + 1, 3) + 1 = 1, so IMG1. The message is
        // showing(r1), so a failure reports what the sector actually shows.
        assertTrue(showing(r1), shows(r1, slide(first, 1, 3)));

        // The parent is taken before fullscreen, so later checks can prove the sector went back
        // into the same holder.
        ViewParent holder = r1.getParent();
        click(r1, R.id.navigation_fullscreen);
        FullscreenDialogFragment dialog = fullscreenDialog();
        assertTrue(dialog.getDialog().isShowing());
        // While in fullscreen, the sector view itself is reparented into the dialog's
        // fullscreenContainer.
        assertEquals(R.id.fullscreenContainer, ((View) r1.getParent()).getId());
        await("the dialog to close itself", () -> r1.getParent() == holder);
        // A dialog that is gone (getDialog null) and one that is merely hidden both count as
        // closed.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void previousStepsBackAndPauseHoldsTheSlide() throws Exception {
        // play(30) keeps the fullscreen timer out of the way. The expected slide is the one before
        // the first: IMG1 gives floorMod(0 - 1, 3) + 1 = 3, so IMG3.
        String back = slide(play(30), -1, 3);
        SectorView r1 = sector("R1");
        tap(r1);
        click(r1, R.id.navigation_prev);
        assertTrue(showing(r1), shows(r1, back));

        click(r1, R.id.navigation_play_pause);
        // 15 s is longer than the 10 s each item gets from playlist(), so an unpaused show would
        // have moved on.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(showing(r1), shows(r1, back));
        Thread.sleep(600); // a button takes one click per 500 ms
        click(r1, R.id.navigation_play_pause);
        // 10.5 s covers one 10 s slide plus a margin, so exactly one step is expected after play
        // resumes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10_500));
        assertTrue(showing(r1), shows(r1, slide(back, 1, 3)));
    }

    /** A slide's timer paused and played within one tick ends once (a second end would skip a slide). */
    @Test
    public void slideTimerPausedAndPlayedWithinOneTickEndsOnce() {
        // A one-element array lets the lambda count the ends.
        int[] ends = {0};
        SectorTimer timer = new SectorTimer(10_000, () -> {
            ends[0]++;
            return Unit.INSTANCE;
        });
        timer.start();
        // Running start's posted work first puts the pause and resume inside the first tick.
        idle();
        timer.pause();
        timer.resume();
        // The 10 000 ms timer fits once into 10.5 s, so two ends would mean a doubled finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10_500));
        assertEquals(1, ends[0]);
    }

    @Test
    public void controlsHideAfterTheirTime() throws Exception {
        play(30);
        SectorView r1 = sector("R1");
        tap(r1);
        // Three seconds of looper time is enough for the overlay to hide again; the exact delay is
        // not pinned.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, overlay(r1).getVisibility());
    }

    @Test
    public void secondFullscreenClickCloses() throws Exception {
        play(30);
        SectorView r1 = sector("R1");
        ViewParent holder = r1.getParent();
        tap(r1);
        click(r1, R.id.navigation_fullscreen);
        assertTrue(fullscreenDialog().getDialog().isShowing());
        Thread.sleep(600);
        click(r1, R.id.navigation_fullscreen);
        // The second click returns the sector to the parent it had before fullscreen.
        assertSame(holder, r1.getParent());
        assertTrue(fullscreenDialog() == null || !fullscreenDialog().getDialog().isShowing());
    }

    /** Back on the fullscreen dialog puts the sector back and removes the dialog. */
    @Test
    public void backOnFullscreenPutsTheSectorBackAndRemovesTheDialog() throws Exception {
        play(30);
        SectorView r1 = sector("R1");
        ViewParent holder = r1.getParent();
        tap(r1);
        click(r1, R.id.navigation_fullscreen);
        // Back is sent to the dialog itself; the idle lets the fragment removal take effect.
        fullscreenDialog().getDialog().onBackPressed();
        idle();
        assertSame(holder, r1.getParent());
        // null means the fragment was removed from the child fragment manager, not just hidden.
        assertEquals(null, fullscreenDialog());
    }

    /** The player recreated while a sector is in fullscreen comes back without the dialog. */
    @Test
    public void recreatedDuringFullscreenComesBackWithoutTheDialog() throws Exception {
        play(30);
        tap(sector("R1"));
        click(sector("R1"), R.id.navigation_fullscreen);
        // Recreating the activity mid-fullscreen must restore the player without restoring the
        // dialog.
        main.recreate();
        idle();
        assertEquals(null, fullscreenDialog());
    }

    @Test
    public void noControlsWithoutTouchButtons() throws Exception {
        // The example's R1 has no Touchbuttons member, so no overlay is ever added to the sector.
        configured();
        serve(example(5));
        startPlayer();
        runUpdates(60);
        firstSlide("R1");
        tap(sector("R1"));
        assertTrue(views(sector("R1"), DSBNavigationOverlay.class).isEmpty());
        assertEquals(null, fullscreenDialog());
    }

    /** Plays IMG1..IMG3 in sector R1 with touch buttons and the given fullscreen time; the first slide shown. */
    private String play(int fullscreenSeconds) throws Exception {
        // The answer's version 5 differs from the configured version 3, so the first update
        // applies it.
        configured();
        // "R1:0:..." splits into id R1, sector type 0, and extra JSON members that turn on touch
        // buttons and set the fullscreen time.
        serve(answer(5, playlist(2, "Default", "L1",
                        new String[]{"R1:0:\"Touchbuttons\":true,\"FlyBackTimeFullScreen\":" + fullscreenSeconds},
                        "R1=IMG1", "R1=IMG2", "R1=IMG3"),
                "IMG1.xap", "IMG2.xap", "IMG3.xap"));
        startPlayer();
        runUpdates(60);
        // Returns the first slide's content id, such as IMG2, for tests to count steps from.
        return firstSlide("R1");
    }

    private static View overlay(SectorView sector) {
        // get(0) throws when the sector has no overlay, so this only suits sectors with touch
        // buttons.
        return views(sector, DSBNavigationOverlay.class).get(0);
    }

    private static void tap(SectorView sector) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart form a tap rather than a drag or a long press.
        sector.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sector.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    private static void click(SectorView sector, int button) {
        // performClick runs the button's listener directly, without touch dispatch. A button
        // missing from the sector's tree fails here with a null.
        sector.findViewById(button).performClick();
        idle();
    }

    private FullscreenDialogFragment fullscreenDialog() {
        Fragment player = inContainer();
        // Yields null when no fragment carries the tag; tests use that to check the dialog was
        // removed.
        return (FullscreenDialogFragment) player.getChildFragmentManager().findFragmentByTag("fullscreen_dialog");
    }
}
