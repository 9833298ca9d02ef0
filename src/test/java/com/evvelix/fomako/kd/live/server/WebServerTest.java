/*
 * Starts the console activity against a serial file in a temporary folder, then drives its
 * embedded HTTP server over loopback with OkHttp. Each test opens the console in the @Before
 * method, and the @After method tears the activity down and stops the application's server, so
 * every test talks to a server started for it. The send and get helpers build the URL from
 * WebServer.PORT; get also asserts a 200 status and returns the body text. The tests cover the
 * update and log pages, the log download choosing the newest file, and an upload that is saved and
 * handed to an install intent.
 */
package com.evvelix.fomako.kd.live.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.evvelix.fomako.kd.live.activity.MainPTZActivity;
import com.evvelix.fomako.kd.live.activity.MainPTZActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The web server as the console starts it on port 8080. */
@RunWith(RobolectricTestRunner.class)
public class WebServerTest {
    /**
     * Gives each test its own root directory, removed afterwards, which holds the ttyS2 file the
     * console opens.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ActivityController<MainPTZActivity> controller;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void openConsole() throws Exception {
        controller = MainPTZActivityTest.openConsole(new File(folder.getRoot(), "ttyS2"));
    }

    @After
    public void closeConsole() {
        // The activity goes through pause, stop and destroy first; stopping the server afterwards
        // keeps one test's server from staying up into the next test.
        controller.pause().stop().destroy();
        controller.get().application.stopServer();
    }

    /**
     * Points the builder at loopback on WebServer.PORT plus the path and runs the call
     * synchronously; the caller owns the Response and must close it.
     */
    private Response send(Request.Builder request, String path) throws Exception {
        return client.newCall(request.url("http://127.0.0.1:" + WebServer.PORT + path).build()).execute();
    }

    private String get(String path) throws Exception {
        // The try-with-resources block closes the response after its body has been read as a
        // string.
        try (Response response = send(new Request.Builder(), path)) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    @Test
    public void theUpdatePagePostsAFileToUploadAndTheLogPageLinksTheLog() throws Exception {
        String update = get("/");
        assertTrue(update, update.contains("action=\"/upload\"") && update.contains("multipart/form-data")
                && update.contains("type=\"file\""));
        assertTrue(get("/logcat").contains("href=\"/download/debug_log.txt\""));
    }

    @Test
    public void theLogDownloadIsTheNewestLog() throws Exception {
        // Writes two logs into the directory LogUtils is configured to use; the download should
        // pick the log by modification time, not by name.
        File logDir = new File(LogUtils.getConfig().getDefaultDir());
        logDir.mkdirs();
        File older = new File(logDir, "util_older.txt");
        File newest = new File(logDir, "util_newest.txt");
        Files.write(older.toPath(), "older".getBytes(StandardCharsets.UTF_8));
        Files.write(newest.toPath(), "newest".getBytes(StandardCharsets.UTF_8));
        // Backdating the older file by 60,000 ms (one minute) makes the order certain even if both
        // writes land in the same clock tick.
        older.setLastModified(newest.lastModified() - 60_000);

        assertEquals("newest", get("/download/debug_log.txt"));
    }

    @Test
    public void anUploadedFileIsSavedAndItsInstallStarts() throws Exception {
        // The upload goes out as a multipart form field named file with a .zap name, yet the
        // server is expected to save it as uploads/update.apk.
        byte[] zap = "update package".getBytes(StandardCharsets.UTF_8);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "Keyboard_PTZV_2.zap", RequestBody.create(MediaType.parse("application/octet-stream"), zap))
                .build();
        try (Response response = send(new Request.Builder().post(body), "/upload")) {
            assertEquals(200, response.code());
        }

        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "uploads/update.apk");
        assertArrayEquals(zap, Files.readAllBytes(saved.toPath()));
        Intent install;
        // Skips started activities until the first ACTION_VIEW intent, which is the install
        // request.
        while (!Intent.ACTION_VIEW.equals((install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getAction())) {
            // permission requests of the console come first
        }
        // The saved file is shared through a content URI under the app's fileprovider authority,
        // with the package-archive MIME type.
        assertEquals(Uri.parse("content://com.evvelix.fomako.kd.live.fileprovider/uploads/update.apk"), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
