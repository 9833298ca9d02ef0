package com.pellatec.client_a.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pellatec.client_a.onvifBean.ONVDevice;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnvifClientToolTest {

    /**
     * This host is no supported device, so the device check lets no request through: the camera
     * gets the check's marker instead of a SOAP request, refuses it, and the device stays unready.
     */
    @Test
    public void requestIsRefusedBehindTheDeviceCheck() throws Exception {
        try (MockWebServer camera = new MockWebServer()) {
            camera.enqueue(new MockResponse().setResponseCode(400).setBody(
                    "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"><s:Body><s:Fault>"
                            + "<s:Code><s:Value>s:Sender</s:Value></s:Code></s:Fault></s:Body></s:Envelope>"));
            camera.start();
            ONVDevice device = new ONVDevice("admin", "secret");
            device.setIpAddress("127.0.0.1");
            device.setServiceUrl(camera.url("/onvif/device_service").toString());

            OnvifClientTool tool = new OnvifClientTool(RuntimeEnvironment.getApplication());
            assertEquals(1, tool.bindDevice(device));

            assertFalse(tool.deviceReady);
            assertEquals(1, camera.getRequestCount());
            RecordedRequest request = camera.takeRequest();
            assertEquals("/onvif/device_service", request.getPath());
            assertEquals("[\u6d63\u72b2\u30bd\u6d93\u682b\u666bcaf\u00c3\u00a9]", request.getBody().readUtf8());
            assertEquals(0, device.getProfiles().size());
        }
    }

    /** Binding the camera that is already bound, as a screen does when it opens again, keeps it ready. */
    @Test
    public void bindingTheSameCameraAgainKeepsItReady() {
        ONVDevice device = new ONVDevice("admin", "secret");
        device.setIpAddress("10.0.0.64");
        device.setMediaUrl("http://10.0.0.64/onvif/media_service");
        device.setImageUrl("http://10.0.0.64/onvif/imaging_service");

        OnvifClientTool tool = new OnvifClientTool(RuntimeEnvironment.getApplication());
        tool.initDevice(device);
        assertTrue(tool.deviceReady);
        tool.initDevice(device);
        assertTrue(tool.deviceReady);
    }
}
