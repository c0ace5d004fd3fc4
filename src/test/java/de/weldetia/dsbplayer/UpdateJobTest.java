/*
 * Runs update polling against a local HTTP server through JobTestBase helpers and checks what the
 * app sends, stores and runs as root. answer edits the server's reply, update() starts polling,
 * and requests, received and suCommands read back the request log, the request bodies and the root
 * commands. The tests cover the first-start sequence, a repeated answer with an unchanged version,
 * and the number of attempts when Update fails.
 */
package de.weldetia.dsbplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import de.weldetia.dsbplayer.data.DataRepository;
import de.weldetia.dsbplayer.data.models.settings.SettingsSP;
import de.weldetia.dsbplayer.global.App;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;
import org.junit.Test;

/** Update polling (UpdateService, DataRepository.getUpdateSingle, DSBTrashDataDao.parseSettings). */
public class UpdateJobTest extends JobTestBase {

    @Test
    public void serviceSetsClockPostsDeviceInfoAndStoresSettings() throws Exception {
        // ID stored as screenId comes back in the request body as the license and status id.
        prefs.edit().putString("screenId", ID).commit();
        answer(a -> {
            a.addProperty("_UpdateIntervallfield", 45);
            a.addProperty("_MandantIdfield", "M-" + ID);
        });
        update();
        assertEquals("M-" + ID, SettingsSP.INSTANCE.getMandantId());
        assertEquals(45, SettingsSP.INSTANCE.getUpdateInterval());
        assertEquals("Local stand-in", SettingsSP.INSTANCE.getMandantName());
        assertEquals(3, prefs.getLong("screenNumber", 0));

        // First start: the local time is asked for first, then the device clock is set (root).
        List<String> log = requests();
        // The request log is in arrival order: GetLocalTime must come first and Update second.
        assertTrue(log.toString(), log.get(0).contains(" POST /GetLocalTime ") && log.get(1).contains(" POST /Update "));
        assertEquals(ID, json(received("GetLocalTime").get(0)).get("req").getAsString());
        String date = suCommands().stream().filter(c -> c.startsWith("date ")).findFirst().orElse("none");
        assertTrue(date, date.endsWith("; am broadcast -a android.intent.action.TIME_SET"));
        // The command begins with "date ", five characters, and the time runs up to the first
        // semicolon, parsed with the MMddHHmmyyyy.s pattern.
        long set = new SimpleDateFormat("MMddHHmmyyyy.s").parse(date.substring(5, date.indexOf(';'))).getTime();
        // The time that was set must lie within two minutes of now.
        assertTrue(date, Math.abs(set - System.currentTimeMillis()) < 120_000);

        JsonObject update = json(received("Update").get(0));
        JsonObject req = update.getAsJsonObject("req");
        assertEquals(ID, update.getAsJsonObject("status").get("BildschirmStatusId").getAsString());
        assertEquals(ID, req.getAsJsonObject("Status").get("LizenzID").getAsString());
        assertEquals("1.0.7", req.getAsJsonObject("Status").get("AppVersion").getAsString());
        assertTrue(req.getAsJsonObject("Status").get("AufloesungBreite").getAsInt() > 0);
        assertTrue(req.get("forceUpdate").getAsBoolean());
        assertEquals(9, req.get("MediumNr").getAsInt());
    }

    /** The version number decides: a known one only refreshes settings and plays from the database. */
    @Test
    public void knownVersionRefreshesSettingsAndPublishesStoredLayoutWithoutDownloads() throws Exception {
        DataRepository repo = update().getDataRepository();
        long downloads = requests().stream().filter(l -> l.contains(" GET /files/")).count();
        // The first update downloads three files under /files/.
        assertEquals(3, downloads);

        // The process starts again (first start) and the server answers with the same version.
        App.Companion.setAppFirstStart(true);
        // Only the mandant name changes in the answer, while the version stays the same.
        answer(a -> a.addProperty("_MandantNamefield", "renamed"));
        repo.getUpdateSingle(true).subscribe();
        // Waits until the app clears the first-start flag that was set just above.
        waitFor("the cached layout", () -> !App.Companion.getAppFirstStart());
        assertEquals("renamed", SettingsSP.INSTANCE.getMandantName());
        // The download count still equals the count after the first update, so nothing new was
        // fetched.
        assertEquals(downloads, requests().stream().filter(l -> l.contains(" GET /files/")).count());
        waitFor("layout and sequences from the database", () -> repo.getParentLayout().getValue() != null
                && repo.getSequencesLiveData("R1").getValue() != null);
        assertEquals("L1", repo.getParentLayout().getValue().getId());
        assertEquals(2, repo.getSequencesLiveData("R1").getValue().size());
    }

    /** An Update that fails is tried three times in all, then the tick ends without touching settings. */
    @Test
    public void failingUpdateIsTriedThreeTimes() throws Exception {
        Files.delete(data.resolve("update.json")); // the stand-in then answers Update with 500
        startUpdateService();
        waitFor("three Update requests", () -> requests().stream().filter(l -> l.contains(" /Update ")).count() == 3);
        // Waiting 300 ms after the third request gives a fourth attempt time to appear, and the
        // count must still be 3.
        Thread.sleep(300);
        assertEquals(3, requests().stream().filter(l -> l.contains(" /Update ")).count());
        // screenNumber keeps its default and the first-start flag stays set, so the failed tick
        // stored nothing.
        assertEquals(0, prefs.getLong("screenNumber", 0));
        assertTrue(App.Companion.getAppFirstStart());
    }
}
