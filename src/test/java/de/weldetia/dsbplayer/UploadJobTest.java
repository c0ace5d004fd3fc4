package de.weldetia.dsbplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.gson.JsonObject;
import de.weldetia.dsbplayer.data.DataRepository;
import de.weldetia.dsbplayer.ui.activity.MainActivity;
import de.weldetia.dsbplayer.util.SystemUtil;
import java.io.File;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 9 and 10: screenshot and log upload when the answer asks for them (the example answer does). */
public class UploadJobTest extends JobTestBase {

    @Test
    public void screenshotIsTakenAsRootAndUploaded() throws Exception {
        prefs.edit().putString("screenId", ID).putString("initial_key", "device-made-id").commit();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            View window = main.get().getWindow().getDecorView();
            update();
            File png = new File(SystemUtil.INSTANCE.getAppScreenshotsDirectory(), "screenshot.png");
            assertTrue(suCommands().toString(), suCommands().contains("/system/bin/screencap -p " + png.getAbsolutePath()));
            waitFor("the screenshot upload", () -> received("screenshot").size() == 1);
            JsonObject sent = json(received("screenshot").get(0));
            assertEquals(ID, sent.get("kennung").getAsString());
            String uri = sent.get("screenshot").getAsString();
            assertTrue(uri.startsWith("data:image/png;base64,"));
            // the PNG that screencap made of the top window, at the window's size
            ByteBuffer image = ByteBuffer.wrap(Base64.getMimeDecoder().decode(uri.substring(22)));
            assertEquals(0x89504e47, image.getInt(0));
            assertEquals(window.getWidth(), image.getInt(16));
            assertEquals(window.getHeight(), image.getInt(20));
            waitFor("the screenshot to be deleted", () -> !png.exists());
        } finally {
            main.pause().stop().destroy();
            Thread.setDefaultUncaughtExceptionHandler(handler); // MainActivity's handler ends the process
        }
    }

    @Test
    public void logsAreZippedUploadedAndTruncatedOnSuccess() throws Exception {
        prefs.edit().putString("screenId", ID).commit();
        update();
        waitFor("the log upload", () -> received("uploadLog").size() == 1);
        String body = received("uploadLog").get(0);
        assertTrue(body.contains("name=\"LogFile\"; filename=\"logs.zip\""));
        assertTrue(body.matches("(?s).*name=\"Kennung\".*\r\n\r\n" + ID + "\r\n.*"));
        assertTrue(body.contains("name=\"ApiSecret\""));
        // the log the app wrote, in its four files
        Map<String, String> logs = zipIn(body);
        assertEquals(Set.of("debug.log", "error.log", "files.log", "remote.log"), logs.keySet());
        assertTrue(logs.get("remote.log"), logs.get("remote.log").contains("--> POST " + server.baseUrl() + "Update"));
        assertTrue(logs.get("debug.log"), logs.get("debug.log").contains("UpdateService - UpdateManager starts update routine."));
        String first = logs.get("debug.log").lines().findFirst().orElseThrow();
        File debug = SystemUtil.INSTANCE.getDebugLogFile();
        waitFor("the logs to be emptied", () -> !Files.readString(debug.toPath()).contains(first));
    }

    @Test
    public void logsAreKeptWhenTheUploadFails() throws Exception {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        answer(a -> a.addProperty("SendLogUrl", "http://127.0.0.1:" + closed + "/"));
        update();
        File error = SystemUtil.INSTANCE.getErrorLogFile();
        waitFor("the failed upload in the error log", () -> Files.readString(error.toPath()).contains("ConnectException"));
        // kept, and the downloads that followed went to files.log
        String debug = Files.readString(SystemUtil.INSTANCE.getDebugLogFile().toPath(), StandardCharsets.UTF_8);
        assertTrue(debug.contains("--> POST " + server.baseUrl() + "Update"));
        String files = Files.readString(SystemUtil.INSTANCE.getFilesLogFile().toPath(), StandardCharsets.UTF_8);
        assertTrue(files, files.contains("--> GET " + server.baseUrl() + "files/IMG1.xap"));
    }

    /** A failed screenshot and log upload (backend out of reach) does not block the next ones. */
    @Test
    public void uploadsRunAgainAfterAFailedUpload() throws Exception {
        prefs.edit().putString("screenId", ID).putString("initial_key", "device-made-id").commit();
        String closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = "http://127.0.0.1:" + s.getLocalPort() + "/";
        }
        answer(a -> { a.addProperty("ScreenshotUrl", closed); a.addProperty("SendLogUrl", closed); });
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            DataRepository repo = update().getDataRepository();
            File error = SystemUtil.INSTANCE.getErrorLogFile();
            waitFor("the failed log upload", () -> Files.readString(error.toPath()).contains(".sendLogs("));
            answer(a -> { a.addProperty("ScreenshotUrl", "{{base}}"); a.addProperty("SendLogUrl", "{{base}}"); });
            repo.getUpdateSingle(false).subscribe();
            waitFor("the screenshot upload", () -> received("screenshot").size() == 1);
            waitFor("the log upload", () -> received("uploadLog").size() == 1);
        } finally {
            main.pause().stop().destroy();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /** The files in the zip of a multipart body, by name. */
    private static Map<String, String> zipIn(String body) throws Exception {
        int start = body.indexOf("PK\u0003\u0004"), end = body.indexOf("PK\u0005\u0006") + 22;
        File file = File.createTempFile("logs", ".zip");
        Files.write(file.toPath(), body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        Map<String, String> files = new TreeMap<>();
        try (ZipFile zip = new ZipFile(file)) {
            for (ZipEntry e : Collections.list(zip.entries()))
                files.put(e.getName(), new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            file.delete();
        }
        return files;
    }
}
