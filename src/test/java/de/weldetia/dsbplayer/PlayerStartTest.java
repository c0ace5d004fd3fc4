/*
 * Tests of start-up routing and of the offline indicator. A configured device goes from the
 * loading screen to the player once UpdateService delivers an answer. An unconfigured device is
 * sent to MenuActivity, which must show a new 36-character identifier that matches the one stored
 * under screenId. Activation of a new identifier is detected by the app stopping UpdateService;
 * updates are then run by hand. The network tests set the shadow ConnectivityManager's active
 * NetworkInfo and call its registered NetworkCallbacks to flip the indicator.
 */
package de.weldetia.dsbplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import de.weldetia.dsbplayer.data.models.db.License;
import de.weldetia.dsbplayer.data.viewmodel.LicenseViewModel;
import de.weldetia.dsbplayer.service.UpdateService;
import de.weldetia.dsbplayer.ui.activity.MainActivity;
import de.weldetia.dsbplayer.ui.activity.MenuActivity;
import de.weldetia.dsbplayer.ui.fragment.LoadingFragment;
import de.weldetia.dsbplayer.ui.fragment.ParentLayoutFragment;
import de.weldetia.dsbplayer.ui.fragment.base.BaseLogoFragment;
import de.weldetia.dsbplayer.util.ADBUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs 1 (start-up routing) and 13 (offline indicator). */
public class PlayerStartTest extends PlayerTestBase {

    @Test
    public void configuredDeviceShowsLoadingScreenThenPlayer() throws Exception {
        configured();
        serve(example(5));
        startPlayer();
        // Before any update, the container holds a logo fragment and container_main a
        // LoadingFragment.
        assertTrue(inContainer() instanceof BaseLogoFragment);
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof LoadingFragment);

        runUpdates(60);
        await("the player", () -> inContainer() instanceof ParentLayoutFragment);
    }

    /** A command that the start runs through ADBUtil (pm grant) returns even when it prints more than a pipe holds. */
    @Test
    public void commandWithLongOutputReturns() throws Exception {
        // If the output were left unread, the child would block on a full pipe and the thread
        // would never finish. A daemon thread and a 20 s join keep a hang from stalling the JVM.
        Thread run = new Thread(() -> ADBUtil.INSTANCE.runCmd("seq 1 100000"));
        run.setDaemon(true);
        run.start();
        run.join(20_000);
        assertFalse(run.isAlive());
    }

    @Test
    public void unconfiguredDeviceShowsWelcomeWithNewIdentifier() {
        // Without configured() there is no screenId, so the player finishes and routes to
        // MenuActivity.
        MainActivity player = startPlayer();
        assertTrue(player.isFinishing());
        Intent menu = shadowOf(player).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());

        ActivityController<MenuActivity> welcome = Robolectric.buildActivity(MenuActivity.class, menu).setup();
        recordUncaught();
        try {
            TextView id = welcome.get().findViewById(R.id.text_current_id);
            // 36 characters is the hyphenated UUID text form. The null check covers a layout
            // without that view.
            await("an identifier", () -> id != null && id.getText().length() == 36);
            assertNotEquals(EMPTY_ID, id.getText().toString());
            assertEquals(prefs().getString("screenId", null), id.getText().toString());
        } finally {
            // Torn down here because the base class only destroys main.
            welcome.pause().stop().destroy();
        }
    }

    @Test
    public void newIdentifierShownWhenIoWorkRunsLate() throws Exception {
        // All IO threads busy: the app's IO coroutines run only after the identifier's activation.
        CountDownLatch release = new CountDownLatch(1);
        // Kotlin's IO dispatcher allows max(64, cores) threads by default, so this many blocking
        // tasks occupy all of them.
        int threads = Math.max(64, Runtime.getRuntime().availableProcessors());
        CountDownLatch busy = new CountDownLatch(threads);
        for (int i = 0; i < threads; i++)
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                busy.countDown();
                try {
                    release.await();
                } catch (InterruptedException ignored) { }
            });
        // All tasks must be running and parked on release before the player starts.
        assertTrue(busy.await(10, TimeUnit.SECONDS));
        Intent menu = shadowOf(startPlayer()).getNextStartedActivity();
        ActivityController<MenuActivity> welcome = Robolectric.buildActivity(MenuActivity.class, menu).setup();
        recordUncaught();
        try {
            boolean[] restarted = {false};
            // stopped() drains the queue, so a later poll would not see the same intent again; |=
            // keeps the flag once it is true.
            await("the new identifier's activation", () -> restarted[0] |= stopped(UpdateService.class));
            // IO work is released only after the activation, which forces the late ordering under
            // test.
            release.countDown();
            TextView id = welcome.get().findViewById(R.id.text_current_id);
            await("the identifier", () -> id.getText().length() == 36);
        } finally {
            // Released again in case the test failed earlier; countDown at zero does nothing.
            release.countDown();
            welcome.pause().stop().destroy();
        }
    }

    @Test
    public void welcomeScreenGoesToPlayerOnceBackendSetsUpScreen() throws Exception {
        // No configured() here, so the welcome screen is reached through a new identifier.
        serve(example(3));
        Intent menu = shadowOf(startPlayer()).getNextStartedActivity();
        ActivityController<MenuActivity> welcome = Robolectric.buildActivity(MenuActivity.class, menu).setup();
        recordUncaught();
        try {
            // Activating the new identifier restarts the UpdateService.
            boolean[] restarted = {false};
            await("the new identifier", () -> restarted[0] |= stopped(UpdateService.class));
            // After the restart, an update with the screen's setup makes the welcome screen close
            // and start MainActivity.
            runUpdates(60);
            await("the welcome screen to close", () -> welcome.get().isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(welcome.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            welcome.pause().stop().destroy();
        }
    }

    /** A saved identifier activated from the menu, whose answer has the layout shown before, plays it. */
    @Test
    public void activatedIdentifierWithTheSameLayoutPlays() throws Exception {
        configured();
        serve(example(5));
        startPlayer();
        runUpdates(60);
        firstSlide("R1");
        // the menu's activation (CurrentLicenseListFragment), while the player is closed
        LicenseViewModel licenses = ViewModelProviders.of(main.get(), main.get().viewModelFactory).get(LicenseViewModel.class);
        main.pause().stop().destroy();
        // Set to null so endProcess skips it; startPlayer later assigns a new controller.
        main = null;
        boolean[] done = {false};
        // Any emitted value counts as the activation being done.
        licenses.setLicenseActive(new License("FEDCBA98-7654-3210-FEDC-BA9876543210", false)).observeForever(d -> done[0] = true);
        await("the activation", () -> done[0]);
        runUpdates(60);
        // screenNumber reaches 5, the example answer's version, once the update for the new
        // identifier has been applied.
        await("the new identifier's screen", () -> prefs().getLong("screenNumber", 0) == 5);
        startPlayer();
        firstSlide("R1");
    }

    /**
     * Intents ahead of the match are consumed as well.
     */
    private static boolean stopped(Class<?> service) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; )
            if (i.getComponent().getClassName().equals(service.getName())) return true;
        return false;
    }

    @Test
    public void offlineIndicatorShownWhileNetworkIsDown() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline is set before the start, so the initial indicator state reflects it.
        shadowOf(cm).setActiveNetworkInfo(offline());
        configured();
        View indicator = startPlayer().findViewById(R.id.image_network_indicator);
        assertEquals(View.VISIBLE, indicator.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online());
        // Each registered callback is called by hand so the app hears of the change through its
        // own listeners.
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) c.onAvailable(ShadowNetwork.newInstance(1));
        idle();
        assertEquals(View.GONE, indicator.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(offline());
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) c.onLost(ShadowNetwork.newInstance(1));
        idle();
        assertEquals(View.VISIBLE, indicator.getVisibility());
    }

    @Test
    public void offlineIndicatorHiddenWhileAnotherNetworkIsUp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online());
        configured();
        View indicator = startPlayer().findViewById(R.id.image_network_indicator);
        // Losing wifi while ethernet stays up must not show the indicator.
        Network wifi = ShadowNetwork.newInstance(21), ethernet = ShadowNetwork.newInstance(22);
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) {
            c.onAvailable(wifi);
            c.onAvailable(ethernet);
            c.onLost(wifi);
        }
        idle();
        assertEquals(View.GONE, indicator.getVisibility());
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) c.onLost(ethernet);
    }

    @Test
    public void noOfflineIndicatorWhenTurnedOff() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(offline());
        configured();
        // The offline_indicator preference turned off keeps the indicator GONE even while offline.
        prefs().edit().putBoolean("offline_indicator", false).commit();
        assertEquals(View.GONE, startPlayer().findViewById(R.id.image_network_indicator).getVisibility());
    }

    private static NetworkInfo offline() {
        // A Wi-Fi NetworkInfo marked available but DISCONNECTED; online() differs only in being
        // CONNECTED.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
    }

    private static NetworkInfo online() {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    }
}
