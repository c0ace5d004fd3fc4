/*
 * Checks ad hoc content delivered in the backend's update answer, end to end. adHocContent patches
 * update.json through answer() and runs a full update(), after which the test reads the app's
 * scheduled alarms by action. play() builds the player view model through the app's injected
 * factory and fires the chosen alarm. The first test then reads the START and END bodies the
 * backend received at SendEvents, and both tests wait for the played sequence to leave the
 * database. The player field links play() to the After method, which unregisters that view model
 * from EventBus.
 */
package de.weldetia.dsbplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.weldetia.dsbplayer.data.viewmodel.PlayerViewModel;
import de.weldetia.dsbplayer.ui.activity.MainActivity;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** DOOH ad-hoc content from the answer, started by its alarms, reported to SendEvents. */
public class DoohJobTest extends JobTestBase {
    /**
     * Action prefix of the two alarms; the suffix CAN_START or FORCE_START picks one of them in
     * alarms().
     */
    private static final String ACTION = "de.weldetia.dscplayer.intent.action.DOOH_SPOT_";
    /**
     * Set only by play(); kept so unregister() can detach it from the process-wide EventBus before
     * the next test.
     */
    private PlayerViewModel player;

    @After
    public void unregister() {
        // Stays null when a test fails before play() runs.
        if (player != null) EventBus.getDefault().unregister(player);
    }

    @Test
    public void alarmsStartAdHocContentAndEventsAreSent() throws Exception {
        // Both times have zero milliseconds, as time() writes them, so they compare exactly with
        // the alarms' trigger times.
        Calendar can = today(2), force = today(3);
        adHocContent(can, force);

        List<ScheduledAlarm> canAlarms = alarms(ACTION + "CAN_START"), forceAlarms = alarms(ACTION + "FORCE_START");
        assertEquals(1, canAlarms.size());
        assertEquals(can.getTimeInMillis(), canAlarms.get(0).getTriggerAtMs());
        assertEquals(force.getTimeInMillis(), forceAlarms.get(0).getTriggerAtMs());
        // The force-start alarm's saved intent names the container C1 as its sequence, which ties
        // the alarm to the content added below.
        assertEquals("C1", shadowOf(forceAlarms.get(0).operation).getSavedIntent().getStringExtra("DOOH_SEQUENCE"));

        play(forceAlarms.get(0));
        // START and END arrive as separate requests, so two bodies are needed before checking.
        waitFor("START and END events", () -> received("SendEvents").size() == 2);
        List<String> events = received("SendEvents");
        for (int i = 0; i < 2; i++) {
            // Relies on received() returning the bodies oldest first, so index 0 is the first
            // event sent.
            JsonObject event = json(events.get(i)).getAsJsonArray("req").get(0).getAsJsonObject();
            assertEquals(i + 1, event.get("EventType").getAsInt()); // 1 START, 2 END
            JsonObject info = event.getAsJsonObject("EventInfo");
            assertEquals("C1", info.get("AdHocContainerId").getAsString());
            assertEquals("A1", info.get("AdHocContentId").getAsString());
            assertEquals("B1", info.get("AdHocBlockId").getAsString());
            assertEquals("IMG1.xap", info.get("SpotId").getAsString());
        }
        // Played once: the sequence is gone afterwards.
        waitFor("the played sequence to be deleted", () -> db().contentDao().getAdhocSequence("C1") == null);
    }

    /** SendEvents out of reach: the events fail without an uncaught exception (the app's handler exits), and the item still plays. */
    @Test
    public void unreachableSendEventsNeitherCrashesNorStopsAdHocContent() throws Exception {
        adHocContent(today(2), today(3));
        // Stopped after the update has run, so the content and its alarms exist but every
        // SendEvents post fails.
        server.stop();
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Collects uncaught exceptions instead of letting the app's handler exit; the finally
        // block restores it even when the wait times out.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            play(alarms(ACTION + "FORCE_START").get(0));
            waitFor("the played sequence to be deleted", () -> db().contentDao().getAdhocSequence("C1") == null);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), uncaught);
    }

    /** Updates to an answer with ad hoc content C1 (item A1 in B1, sector R1) and its two alarms. */
    private void adHocContent(Calendar can, Calendar force) throws Exception {
        // The update runs for the screen ID, with a key already present.
        prefs.edit().putString("screenId", ID).putString("initial_key", "device-made-id").commit();
        // Adds the AdHocContent array to the first sequence of the first Par of the first
        // exclusive in the first playlist body; parseString reads the single-quoted, unquoted-key
        // text leniently.
        answer(a -> a.getAsJsonArray("_Playlistsfield").get(0).getAsJsonObject().getAsJsonObject("Body")
                .getAsJsonArray("Exclusives").get(0).getAsJsonObject().getAsJsonArray("Pars").get(0).getAsJsonObject()
                .getAsJsonArray("Sequenzen").get(0).getAsJsonObject().add("AdHocContent", JsonParser.parseString(
                        "[{AdHocContainerId:'C1',SektorId:'R1',CanStartTime:" + time(can) + ",NeedStartTime:" + time(force)
                        + ",Day:1,Month:5,Year:2024,Containers:[{Id:'B1',ContentList:[{Id:'A1',PositionIndex:0,HasPlayed:false,"
                        + "Xap:{Source:'IMG1',FileSource:'IMG1.xap',IsLogEnabled:true,ActualIndex:0,PlayIndex:0,Duration:'0:0:10',"
                        + "DurationString:'',Region:'R1',TransIn:'',TransOut:'',PlayToEnd:false,SpotType:'Image',ImageVorschau:'',"
                        + "SpotStart:'',SpotEnd:''}}]}]}]")));
        // Returns only after the update pipeline has cleared the first-start flag, so the alarms
        // are scheduled by then.
        update();
    }

    /** The player's view model, as the app's factory makes it, plays the sequence when its alarm fires. */
    private void play(ScheduledAlarm alarm) {
        // The activity is never created; injection alone fills viewModelFactory.
        MainActivity main = new MainActivity();
        app.activityInjector().inject(main);
        player = main.viewModelFactory.create(PlayerViewModel.class);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Delivers the alarm's pending intent as Android would at its trigger time.
        shadowOf(am).fireAlarm(alarm);
    }

    /**
     * Keeps the hour, minute and second of now plus the offset on a fresh Calendar, with
     * milliseconds set to zero.
     */
    private static Calendar today(int minutesFromNow) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutesFromNow);
        Calendar t = Calendar.getInstance();
        t.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
        t.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
        t.set(Calendar.SECOND, c.get(Calendar.SECOND));
        t.set(Calendar.MILLISECOND, 0);
        return t;
    }

    /**
     * Renders the time in the object form the answer's CanStartTime and NeedStartTime use, e.g.
     * 14:07:30 becomes {_hours:14,_minutes:7,_seconds:30,_milliseconds:0}.
     */
    private static String time(Calendar c) {
        return "{_hours:" + c.get(Calendar.HOUR_OF_DAY) + ",_minutes:" + c.get(Calendar.MINUTE)
                + ",_seconds:" + c.get(Calendar.SECOND) + ",_milliseconds:0}";
    }
}
