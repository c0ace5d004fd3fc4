package de.weldetia.dsbplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import backend.BackendServer;
import de.weldetia.dsbplayer.data.models.SpotSequence;
import de.weldetia.dsbplayer.data.models.settings.SettingsSP;
import de.weldetia.dsbplayer.global.App;
import de.weldetia.dsbplayer.service.UpdateService;
import de.weldetia.dsbplayer.ui.activity.MainActivity;
import de.weldetia.dsbplayer.ui.customview.SectorView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * Starts the player as Android does (App from the manifest, then MainActivity) on a configured or
 * unconfigured device, with content from the stand-in backend, and drives the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public abstract class PlayerTestBase {
    static final String EMPTY_ID = "00000000-0000-0000-0000-000000000000";
    static final String SCREEN_ID = "c0ffee00-0000-4000-8000-000000000001";

    protected ActivityController<MainActivity> main;
    private ServiceController<UpdateService> updates;
    private BackendServer backend;
    private Path backendDir;
    private boolean staleUpdateService;
    private Thread.UncaughtExceptionHandler handler;
    /** Exceptions no thread caught (the app's own handler would end the process). */
    final List<Throwable> uncaught = new CopyOnWriteArrayList<>();

    @Before
    public void newProcess() {
        // A new process on a device: companion objects start over.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        App.Companion.setAppFirstStart(true);
        // Left true by an earlier test's service, it kept App.onCreate from starting UpdateService.
        staleUpdateService = UpdateService.Companion.isRunning();
        UpdateService.Companion.setRunning(false);
    }

    @After
    public void endProcess() throws IOException {
        if (updates != null) updates.destroy();
        if (main != null) main.pause().stop().destroy();
        if (backend != null) backend.stop();
        if (backendDir != null)
            try (var paths = Files.walk(backendDir)) {
                paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        System.clearProperty("dsb.backend");
        Thread.setDefaultUncaughtExceptionHandler(handler);
        for (Throwable t : uncaught)
            if (!(t instanceof SecurityException)) throw new AssertionError("uncaught in the app", t);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A device that has had its screen set up (screen version 3 and an identifier). */
    static void configured() {
        prefs().edit().putLong("screenNumber", 3).putString("screenId", SCREEN_ID).commit();
    }

    MainActivity startPlayer() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        recordUncaught();
        idle();
        return main.get();
    }

    /** The activities make RestartExceptionHandler (System.exit) the JVM-wide handler: record instead. */
    void recordUncaught() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper (without moving its clock) until done, for up to 30 s of real time. */
    void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + "; " + state());
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // ---- backend ----

    /** Serves the answer with the example's files plus extra files (name, content, ...). */
    void serve(String answer, String... extraFiles) throws IOException {
        backendDir = Files.createTempDirectory("backend");
        Path files = Files.createDirectories(backendDir.resolve("files"));
        try (var example = Files.list(Paths.get("stubs/server/example/files"))) {
            for (Path f : (Iterable<Path>) example::iterator) Files.copy(f, files.resolve(f.getFileName()));
        }
        // More content from IMG1.xap: image IMG3 and videos VID1, VID2 (the player stand-in plays any file).
        xap(files, "IMG3", "Image");
        xap(files, "VID1", "Video");
        xap(files, "VID2", "Video");
        for (int i = 0; i < extraFiles.length; i += 2)
            Files.write(files.resolve(extraFiles[i]), extraFiles[i + 1].getBytes(StandardCharsets.UTF_8));
        answer(answer);
        backend = BackendServer.start(backendDir, 0);
        System.setProperty("dsb.backend", backend.baseUrl());
    }

    /** files/ID.xap: IMG1.xap with its class file naming content ID of the given spot type. */
    private static void xap(Path files, String id, String type) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(files.resolve("IMG1.xap")));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(files.resolve(id + ".xap")))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                if (e.getName().equals("IMG1.class"))
                    b = new String(b, StandardCharsets.UTF_8).replace("IMG1", id).replace("Image", type).getBytes(StandardCharsets.UTF_8);
                out.putNextEntry(new ZipEntry(e.getName().replace("IMG1", id)));
                out.write(b);
            }
        }
    }

    /** Replaces the backend's answer to the next Update. */
    void answer(String answer) throws IOException {
        Files.write(backendDir.resolve("update.json"), answer.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the UpdateService as the app last started it, polling every intervalSeconds. */
    void runUpdates(int intervalSeconds) {
        SettingsSP.INSTANCE.setUpdateInterval(intervalSeconds);
        Intent update = JobTestBase.started(UpdateService.class);
        if (update == null && staleUpdateService) update = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class);
        assertNotNull("the app started no UpdateService", update);
        if (updates != null) updates.destroy(); // stopped by the app
        updates = Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1);
    }

    /** Update answer (version, playlists) with the files named (IMG1..3.xap, VID1..2.xap, R2.html, NAV.html). */
    static String answer(int version, String playlists, String... files) {
        StringBuilder f = new StringBuilder();
        for (String name : files) {
            String path = name.endsWith(".xap") ? "#contentroot#"
                    : name.startsWith("NAV") ? "#contentroot#\\\\Navigation\\\\" : "#contentroot#\\\\Text\\\\";
            f.append(f.length() == 0 ? "" : ",").append(String.format(
                    "{\"FileUrl\":\"{{base}}files/%s\",\"FilePath\":\"%s\",\"FileName\":\"%s\",\"FileHashKey\":\"%s-v1\"}",
                    name, path, name, name));
        }
        return String.format("{\"_BildschirmVersionsnummerfield\":%d,\"_UpdateIntervallfield\":60,"
                + "\"_Playlistsfield\":[%s],\"_Filesfield\":[%s]}", version, playlists, f);
    }

    /**
     * A playlist (type 2 default, 3 time, 4 ad hoc) with one layout. Regions "id" or "id:sectorType"
     * or "id:sectorType:{extra json members}", stacked; items "region=source" (10 s each) or
     * "region=text" for a text sector.
     */
    static String playlist(int type, String name, String layout, String[] regions, String... items) {
        StringBuilder r = new StringBuilder(), c = new StringBuilder(), t = new StringBuilder();
        int height = 1080 / regions.length;
        for (int i = 0; i < regions.length; i++) {
            String[] p = regions[i].split(":", 3);
            r.append(i == 0 ? "" : ",").append(String.format(
                    "{\"Id\":\"%s\",\"SektorTyp\":%s,\"Left\":0,\"Top\":%d,\"Width\":1920,\"Height\":%d,"
                            + "\"ZIndex\":%d,\"Opacity\":1,\"Visibility\":1%s}",
                    p[0], p.length > 1 ? p[1] : "0", i * height, height, i + 1, p.length > 2 ? "," + p[2] : ""));
        }
        for (String item : items) {
            String[] p = item.split("=");
            if (p[1].equals("text"))
                t.append(t.length() == 0 ? "" : ",").append("{\"Region\":\"").append(p[0]).append("\"}");
            else
                c.append(c.length() == 0 ? "" : ",").append(String.format(
                        "{\"Region\":\"%s\",\"Source\":\"%s\",\"Duration\":\"0:0:10\"}", p[0], p[1]));
        }
        return String.format("{\"Type\":%d,\"EinteilungName\":\"%s\",\"Head\":{\"Switch\":{\"Layouts\":[{\"Name\":\"%s\","
                        + "\"Width\":1920,\"Height\":1080,\"Backcolor\":\"#000000\",\"Regionen\":[%s]}]}},"
                        + "\"Body\":{\"Exclusives\":[{\"Pars\":[{\"Sequenzen\":[{\"Content\":[%s]}]}]}],\"Text\":[%s]}}",
                type, name, layout, r, c, t);
    }

    /** The example: layout L1 with an image slideshow R1 (IMG1, IMG2) and a text sector R2. */
    static String example(int version) {
        return answer(version, playlist(2, "Default", "L1", new String[]{"R1", "R2"}, "R1=IMG1", "R1=IMG2", "R2=text"),
                "IMG1.xap", "IMG2.xap", "R2.html");
    }

    // ---- what the player shows ----

    /** The player's fragments and what each sector shows. */
    String state() {
        if (main == null) return "";
        StringBuilder s = new StringBuilder("shown:");
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) s.append(' ').append(f.getClass().getSimpleName());
        for (SectorView v : views(main.get().getWindow().getDecorView(), SectorView.class))
            s.append(' ').append(v.getSectorLayout().getLayoutId()).append('=').append(showing(v));
        return s.toString();
    }

    Fragment inContainer() {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    SectorView sector(String id) {
        for (SectorView v : views(main.get().getWindow().getDecorView(), SectorView.class))
            if (v.getSectorLayout().getLayoutId().equals(id)) return v;
        return null;
    }

    /** The content the sector shows (the file of its current sequence), or null. */
    static String showing(SectorView v) {
        if (v == null) return null;
        SpotSequence s = (SpotSequence) field(v, "currentSequence");
        View view = (View) field(v, "currentView");
        if (s == null || s.size() == 0 || view == null || view.getVisibility() != View.VISIBLE) return null;
        return String.valueOf(s.get(0).getFile());
    }

    /**
     * Waits for the sector to show a slide and for the data pipeline's posts to settle (each new
     * post of a sector's sequences moves its slideshow on, PlayerViewModel.fetchSequences), then
     * returns the slide's content id (IMG1, IMG2, IMG3).
     */
    String firstSlide(String sector) throws InterruptedException {
        await("a slide in " + sector, () -> showing(sector(sector)) != null);
        Thread.sleep(300);
        idle();
        String f = showing(sector(sector));
        return f.substring(f.indexOf("/DSB/") + 5, f.indexOf("/DSB/") + 9);
    }

    /** The content id n slides on from slide in a show of IMG1, IMG2 ... IMG(count). */
    static String slide(String slide, int n, int count) {
        return "IMG" + (Math.floorMod(slide.charAt(3) - '1' + n, count) + 1);
    }

    static boolean shows(SectorView v, String content) {
        String f = showing(v);
        return f != null && f.contains("/" + content + "/");
    }

    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    static <T> T notNull(String what, T t) {
        assertNotNull(what, t);
        return t;
    }
}
