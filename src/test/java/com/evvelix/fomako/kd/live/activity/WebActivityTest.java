/*
 * Checks the page that the console's web button opens for the selected camera. Each case resets
 * the database itself, saves one camera, opens the console with MainPTZActivityTest's helpers,
 * taps the web button and builds WebActivity from the intent it started. The result is the URL
 * that the shadow WebView last loaded.
 */
package com.evvelix.fomako.kd.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The console's web button opens the selected camera's web page. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Taps the web button of a console whose only camera is camera and returns the page it loads. */
    private String webPageOf(CameraBean camera) throws Exception {
        // This class has no setUp, so the database reset happens here, before the camera is saved.
        // With a single camera, the console selects that one.
        OrmTool.instance = null;
        new OrmCameraDao(RuntimeEnvironment.getApplication()).saveBean(camera);
        ActivityController<MainPTZActivity> controller = MainPTZActivityTest.openConsole(new File(folder.getRoot(), "ttyS2"));
        MainPTZActivity console = controller.get();
        console.binding.webLayout.performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, MainPTZActivityTest.nextStarted(WebActivity.class)).setup().get();
        String url = shadowOf(web.webView).getLastLoadedUrl();
        controller.pause().stop().destroy();
        // The console and its server are shut down before the URL is returned, so the next case
        // starts clean.
        console.application.stopServer();
        return url;
    }

    @Test
    public void theWebButtonOpensTheSelectedCamerasAddress() throws Exception {
        CameraBean camera = MainPTZActivityTest.serialCamera("Stage", 1000001);
        camera.setUART(false);
        camera.setProtocol("visca_ip");
        camera.setIp("127.0.0.1");
        // No port is set on the camera, and the expected address carries port 80.
        assertEquals("http://127.0.0.1:80", webPageOf(camera));
    }

    @Test
    public void aSerialCameraGetsTheAppsOwnWebPage() throws Exception {
        assertEquals("file:///android_asset/web_gui.html", webPageOf(MainPTZActivityTest.serialCamera("Stage", 1000001)));
        // The asset the serial camera gets must also exist and hold a page body.
        try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open("web_gui.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<body>"));
        }
    }
}
