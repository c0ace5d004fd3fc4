package de.weldetia.dsbplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.room.Room;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.weldetia.dsbplayer.data.db.AppDatabase;
import de.weldetia.dsbplayer.global.App;
import de.weldetia.dsbplayer.service.UpdateService;
import de.weldetia.dsbplayer.util.SystemUtil;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.slf4j.LoggerFactory;

/**
 * Runs the app as Robolectric starts it (global.App from the manifest, its own Dagger graph) against
 * the stand-in backend (stubs/server) on a temp copy of stubs/server/example. Not a test itself.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    static final String ID = "6f1c2a9e-1b2c-4d3e-8f90-0123456789ab";

    App app;
    SharedPreferences prefs;
    BackendServer server;
    Path data;
    private AppDatabase db;
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        data = Files.createTempDirectory("dsb-backend");
        FileUtils.copyDirectory(new File("stubs/server/example"), data.toFile());
        server = BackendServer.start(data, 0);
        // Read when the graph first builds Retrofit (the first DataRepository injection), which
        // App.onCreate does not do.
        System.setProperty("dsb.backend", server.baseUrl());
        app = (App) RuntimeEnvironment.getApplication();
        prefs = app.sharedPrefs;
        // Robolectric gives every test a new App but keeps the statics of the app's Kotlin objects:
        // give this "process" the first-start flag and empty folders, as a new process has.
        App.Companion.setAppFirstStart(true);
        for (File dir : new File[]{SystemUtil.INSTANCE.getAppFilesDirectory(), SystemUtil.INSTANCE.getExternalDsbFilesDirectory()}) {
            FileUtils.deleteDirectory(dir);
            dir.mkdirs();
        }
        // and logback-android configured anew from the app's logback.xml, its files in the emptied folder
        LoggerContext logging = (LoggerContext) LoggerFactory.getILoggerFactory();
        logging.reset();
        logging.putProperty("DATA_DIR", SystemUtil.INSTANCE.getAppFilesDirectory().getPath());
        JoranConfigurator config = new JoranConfigurator();
        config.setContext(logging);
        config.doConfigure(getClass().getClassLoader().getResource("assets/logback.xml"));
    }

    @After
    public void stopBackend() throws Exception {
        for (ServiceController<?> s : services) s.destroy();
        if (db != null) db.close();
        server.stop();
        System.clearProperty("dsb.backend");
        FileUtils.deleteQuietly(data.toFile());
    }

    /** Changes the backend's answer (update.json of the data copy). */
    void answer(Consumer<JsonObject> change) throws Exception {
        Path file = data.resolve("update.json");
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        change.accept(json);
        Files.writeString(file, json.toString());
    }

    /** Builds and starts the UpdateService that App's network listener asked Android to start. */
    UpdateService startUpdateService() {
        Intent intent = started(UpdateService.class);
        assertNotNull("App started no UpdateService", intent);
        ServiceController<UpdateService> c = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
        services.add(c);
        return c.get();
    }

    /** A full update (new version number): the service runs until the download pipeline posted. */
    UpdateService update() throws Exception {
        UpdateService service = startUpdateService();
        waitFor("the update pipeline to finish", () -> !App.Companion.getAppFirstStart());
        return service;
    }

    /** The last start of this service that the app asked for; every start queued so far is read and dropped. */
    static Intent started(Class<? extends Service> service) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(service.getName())) found = i;
        return found;
    }

    /** Runs the main looper (in 100 ms steps of its clock) until cond holds; real time ≤ 20 s. */
    void waitFor(String what, Callable<Boolean> cond) throws Exception {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.call()) return;
        }
        fail("timed out waiting for " + what);
    }

    /** Lines of the backend's requests.log: "n METHOD path type bytes". */
    List<String> requests() throws Exception {
        Path log = server.receivedDir().resolve("requests.log");
        return Files.exists(log) ? Files.readAllLines(log) : new ArrayList<>();
    }

    /** Bodies the backend received for an endpoint, oldest first (ISO-8859-1, so bytes survive). */
    List<String> received(String endpoint) throws Exception {
        try (Stream<Path> files = Files.list(server.receivedDir())) {
            List<Path> bodies = files.filter(p -> p.getFileName().toString().matches("\\d+-" + endpoint + "\\..*"))
                    .sorted().collect(Collectors.toList());
            List<String> out = new ArrayList<>();
            for (Path p : bodies) out.add(new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1));
            return out;
        }
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Root commands the app ran (the Shell stand-in logs them). */
    static List<String> suCommands() {
        return ShadowLog.getLogsForTag("Shell.SU").stream().map(l -> l.msg.trim()).collect(Collectors.toList());
    }

    static List<ScheduledAlarm> alarms(String action) {
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(am).getScheduledAlarms().stream()
                .filter(a -> action.equals(shadowOf(a.operation).getSavedIntent().getAction()))
                .collect(Collectors.toList());
    }

    /** A second connection to the app's database (dsb.db), for reading what the app stored. */
    AppDatabase db() {
        if (db == null)
            db = Room.databaseBuilder(app, AppDatabase.class, "dsb.db")
                    .addMigrations(AppDatabase.Companion.getMIGRATION_1_2()).allowMainThreadQueries().build();
        return db;
    }
}
