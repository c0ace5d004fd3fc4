/*
 * Drives the player against served answers and checks what its sectors show over time. The cases
 * are a slideshow that changes about every ten seconds beside an HTML text sector, and a video
 * playlist that moves on once both videos end. Others are the no-content screen until items
 * arrive, the ad-hoc over time over default choice of playlist, and a navigation sector that
 * switches playlists and flies back after its time. Each test configures, serves, starts the
 * player and runs updates, then advances the main looper by set times or waits with await.
 */
package de.weldetia.dsbplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;

import de.weldetia.dsbplayer.ui.customview.DSBWebView;
import de.weldetia.dsbplayer.ui.customview.SectorVideoView;
import de.weldetia.dsbplayer.ui.customview.SectorView;
import de.weldetia.dsbplayer.ui.fragment.NoContentFragment;
import de.weldetia.dsbplayer.ui.fragment.ParentLayoutFragment;
import de.weldetia.dsbplayer.ui.fragment.base.BaseLogoFragment;

import java.time.Duration;

import org.junit.Test;

/** Jobs 4 (play the active layout), 5 (no-content screen) and 6 (playlist choice). */
public class LayoutPlaybackTest extends PlayerTestBase {

    @Test
    public void playsSlideshowAndTextSector() throws Exception {
        configured();
        serve(example(5));
        startPlayer();
        runUpdates(60);
        // firstSlide names the R1 slide that is up now, and the timings below are counted from it.
        String first = firstSlide("R1");
        assertEquals(2, views(inContainer().getView(), SectorView.class).size());

        // currentView is read by name through field; for the text sector it must be a visible
        // DSBWebView that loaded R2.html.
        View text = (View) field(sector("R2"), "currentView");
        assertTrue(text instanceof DSBWebView);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertTrue(shadowOf((DSBWebView) text).getLastLoadedUrl().endsWith("R2.html"));

        // Worked timing: at 9 s the first slide still stands, at 10.5 s the other one is up, and
        // at 20.5 s the show has wrapped back, so each slide holds about ten seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(showing(sector("R1")), shows(sector("R1"), first));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(showing(sector("R1")), shows(sector("R1"), slide(first, 1, 2)));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(showing(sector("R1")), shows(sector("R1"), first));
    }

    @Test
    public void videoPlaylistPlaysToItsEndThenShowMovesOn() throws Exception {
        configured();
        serve(answer(5, playlist(2, "Default", "L1", new String[]{"R1"}, "R1=VID1", "R1=VID2", "R1=IMG1"),
                "VID1.xap", "VID2.xap", "IMG1.xap"));
        startPlayer();
        runUpdates(60);
        // If the image came up first, 10.5 s carry it past its ten seconds so that the sector
        // switches to a video.
        if (firstSlide("R1").equals("IMG1")) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10_500));
        assertTrue(showing(sector("R1")), field(sector("R1"), "currentView") instanceof SectorVideoView);

        // At 1.5 item lengths VID1 must be on screen; one item and a second later, 2.5 items plus
        // 1 s in all, the videos are done and the sector has moved on to IMG1.
        long item = SimpleExoPlayer.itemDurationMs; // both videos play, one after the other
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(item * 3 / 2));
        assertTrue(showing(sector("R1")), shows(sector("R1"), "VID1"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(item + 1000));
        assertTrue(showing(sector("R1")), shows(sector("R1"), "IMG1"));
    }

    @Test
    public void noContentScreenUntilItemsArrive() throws Exception {
        configured();
        // The playlist names regions R1 and R2 but assigns them no item, so there is nothing to
        // play.
        serve(answer(5, playlist(2, "Default", "L1", new String[]{"R1", "R2"})));
        startPlayer();
        runUpdates(1);
        // The no-content screen is a BaseLogoFragment in the container together with a
        // NoContentFragment in container_main.
        await("the no-content screen", () -> inContainer() instanceof BaseLogoFragment
                && main.get().getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof NoContentFragment);

        // A later answer with items must replace that screen with the layout, without starting the
        // player again.
        answer(example(6));
        await("the player", () -> inContainer() instanceof ParentLayoutFragment && showing(sector("R1")) != null);
    }

    @Test
    public void adHocOverTimeOverDefault() throws Exception {
        configured();
        String d = playlist(2, "D", "LD", new String[]{"RD"}, "RD=IMG1");
        String t = playlist(3, "T", "LT", new String[]{"RT"}, "RT=IMG1");
        String a = playlist(4, "A", "LA", new String[]{"RA"}, "RA=IMG1");
        // All three are served at once, listed default, ad-hoc, time; the list order does not
        // decide, because the ad-hoc layout RA shows.
        serve(answer(5, String.join(",", d, a, t), "IMG1.xap"));
        startPlayer();
        runUpdates(1);
        await("the ad-hoc playlist's layout", () -> shows(sector("RA"), "IMG1"));

        // With the ad-hoc playlist gone, the time playlist wins over the default one.
        answer(answer(6, String.join(",", t, d), "IMG1.xap"));
        await("the time playlist's layout", () -> shows(sector("RT"), "IMG1"));
    }

    @Test
    public void navigationSectorActivatesItsPlaylistAndFliesBack() throws Exception {
        configured();
        String news = playlist(2, "News", "LN", new String[]{"RN"}, "RN=IMG2");
        String home = playlist(2, "Home", "LH", new String[]{"NAV:8", "RH"}, "RH=IMG1");
        serve(answer(5, news + "," + home, "IMG1.xap", "IMG2.xap", "NAV.html"),
                "NAV.html", "<html><body><div onclick=\"loadplaylistflybackname('News', 30, 'Home')\">News</div></body></html>");
        startPlayer();
        runUpdates(60);
        await("the home playlist", () -> shows(sector("RH"), "IMG1"));

        // Clicking the NAV sector runs its page's onclick.
        sector("NAV").performClick();
        await("the news playlist", () -> shows(sector("RN"), "IMG2"));

        // At 29 s News still shows; 2 s later, 31 s in all, Home must return.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(state(), shows(sector("RN"), "IMG2")); // still the news playlist before its time
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        await("the flight back home", () -> shows(sector("RH"), "IMG1"));
    }
}
