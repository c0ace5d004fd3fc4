package de.weldetia.dsbplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import de.weldetia.dsbplayer.util.SystemUtil;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import org.junit.Test;

/** Jobs 9 and 10: screenshot and log upload when the answer asks for them (the example answer does). */
public class UploadJobTest extends JobTestBase {

    @Test
    public void screenshotIsTakenAsRootAndUploaded() throws Exception {
        prefs.edit().putString("screenId", ID).putString("initial_key", "device-made-id").commit();
        // screencap only runs on a device (the Shell stand-in logs it), so its output is put in place here.
        File png = new File(SystemUtil.INSTANCE.getAppScreenshotsDirectory(), "screenshot.png");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(png.toPath(), image);
        update();
        assertTrue(suCommands().toString(), suCommands().contains("/system/bin/screencap -p " + png.getAbsolutePath()));
        JsonObject sent = json(received("screenshot").get(0));
        assertEquals(ID, sent.get("kennung").getAsString());
        String uri = sent.get("screenshot").getAsString();
        assertTrue(uri.startsWith("data:image/png;base64,"));
        assertArrayEquals(image, Base64.getMimeDecoder().decode(uri.substring(22)));
        assertFalse(png.exists());
    }

    @Test
    public void logsAreZippedUploadedAndTruncatedOnSuccess() throws Exception {
        prefs.edit().putString("screenId", ID).commit();
        File log = new File(SystemUtil.INSTANCE.getAppLogsDirectory(), "debug.log");
        Files.writeString(log.toPath(), "a line of log\n");
        update();
        waitFor("the log upload", () -> received("uploadLog").size() == 1);
        String body = received("uploadLog").get(0);
        assertTrue(body.contains("name=\"LogFile\"; filename=\"logs.zip\""));
        assertTrue(body.contains("PK\u0003\u0004") && body.contains("debug.log"));
        assertTrue(body.matches("(?s).*name=\"Kennung\".*\r\n\r\n" + ID + "\r\n.*"));
        assertTrue(body.contains("name=\"ApiSecret\""));
        waitFor("the log to be truncated", () -> log.length() == 0);
        assertTrue(log.exists());
    }

    @Test
    public void logsAreKeptWhenTheUploadFails() throws Exception {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        answer(a -> a.addProperty("SendLogUrl", "http://127.0.0.1:" + closed + "/"));
        File log = new File(SystemUtil.INSTANCE.getAppLogsDirectory(), "debug.log");
        Files.writeString(log.toPath(), "a line of log\n");
        update();
        File zip = new File(SystemUtil.INSTANCE.getAppTmpDirectory(), "logs.zip");
        waitFor("the zip of the logs", zip::exists);
        Thread.sleep(500); // the refused connection fails at once
        assertEquals("a line of log\n", Files.readString(log.toPath(), StandardCharsets.UTF_8));
    }
}
