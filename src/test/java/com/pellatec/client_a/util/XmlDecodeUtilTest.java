/*
 * Feeds hand-written SOAP envelopes to the ONVIF reply parsers and checks the objects they
 * produce. ENV and END wrap each body with the namespace prefixes the replies use, so each test
 * writes only its body. The tests cover a discovery probe match that becomes a device in both the
 * finder's list and OnvifSdk's map, a preset list, recording and recording-search replies, and an
 * imaging gain read under a locale with a comma decimal separator.
 */
package com.pellatec.client_a.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.pellatec.client_a.onvif.FindDevicesTool;
import com.pellatec.client_a.onvifBean.ImageSetting;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.onvifBean.PresetBean;
import com.pellatec.client_a.onvifBean.RecordBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlDecodeUtilTest {
    /**
     * Opens the envelope and body and declares the s, a, d, tt, tptz and trc prefixes; replies
     * with other prefixes declare them on their own elements, as the search and imaging tests do.
     */
    static final String ENV = "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\""
            + " xmlns:a=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\""
            + " xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\""
            + " xmlns:tt=\"http://www.onvif.org/ver10/schema\""
            + " xmlns:tptz=\"http://www.onvif.org/ver20/ptz/wsdl\""
            + " xmlns:trc=\"http://www.onvif.org/ver10/recording/wsdl\"><s:Body>";
    /**
     * Closes what ENV opens; ENV + END on its own is an empty body.
     */
    static final String END = "</s:Body></s:Envelope>";

    @Test
    public void probeMatchBecomesADeviceInTheFinderAndTheSdkMap() throws Exception {
        // The XAddrs list an IPv6 address first and an IPv4 one second, and the device's address,
        // port and service URL are expected from the IPv4 entry.
        String reply = ENV + "<d:ProbeMatches><d:ProbeMatch>"
                + "<a:EndpointReference><a:Address>urn:uuid:4419a3b2-0001-0002-0003-bcbac2a1b3c4</a:Address></a:EndpointReference>"
                + "<d:Types>dn:NetworkVideoTransmitter</d:Types>"
                + "<d:Scopes>onvif://www.onvif.org/type/video_encoder onvif://www.onvif.org/type/ptz"
                + " onvif://www.onvif.org/name/Dome%20Cam onvif://www.onvif.org/hardware/PTZ-20X</d:Scopes>"
                + "<d:XAddrs>http://[fe80::2]:8899/onvif/device_service http://10.0.0.64:8899/onvif/device_service</d:XAddrs>"
                + "<d:MetadataVersion>1</d:MetadataVersion></d:ProbeMatch></d:ProbeMatches>" + END;
        FindDevicesTool finder = new FindDevicesTool();
        // parseDeviceInfo takes raw bytes, as a reply arrives from a socket, and returns one entry
        // per match.
        ArrayList json = finder.parseDeviceInfo(reply.getBytes(StandardCharsets.UTF_8));

        assertEquals(1, json.size());
        ONVDevice device = finder.getDeviceList().get(0);
        assertEquals("10.0.0.64", device.getIpAddress());
        assertEquals(8899, device.getPort());
        assertEquals("http://10.0.0.64:8899/onvif/device_service", device.getServiceUrl());
        // The uuid is the endpoint address without its urn:uuid: prefix.
        assertEquals("4419a3b2-0001-0002-0003-bcbac2a1b3c4", device.getUuid());
        // Scope values are percent-decoded, so Dome%20Cam becomes Dome Cam; the type is the first
        // type scope, video_encoder, not ptz.
        assertEquals("Dome Cam", device.getName());
        assertEquals("PTZ-20X", device.getModle());
        assertEquals("video_encoder", device.getType());
        // assertSame shows that the map, keyed by IP address, holds the very object in the
        // finder's list.
        assertSame(device, OnvifSdk.getDeviceHashMap().get("10.0.0.64"));
        // a reply that is no probe match adds nothing
        assertNull(finder.parseDeviceInfo((ENV + END).getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void presetListKeepsTokenNameAndOrder() throws Exception {
        // One token is numeric and one is not, and only the first preset has a position, so the
        // parser is checked against both forms.
        String reply = ENV + "<tptz:GetPresetsResponse>"
                + "<tptz:Preset token=\"7\"><tt:Name>Door</tt:Name><tt:PTZPosition><tt:PanTilt x=\"0.1\" y=\"0.2\"/></tt:PTZPosition></tptz:Preset>"
                + "<tptz:Preset token=\"Preset_2\"><tt:Name>Stage</tt:Name></tptz:Preset>"
                + "</tptz:GetPresetsResponse>" + END;
        ArrayList<PresetBean> presets = XmlDecodeUtil.getPrsets(reply);

        assertEquals(2, presets.size());
        assertEquals("7", presets.get(0).getToken());
        assertEquals("Door", presets.get(0).getName());
        // The index is the preset's position in the reply, 0 and then 1, not a value taken from
        // its token.
        assertEquals(0, presets.get(0).getIndex());
        assertEquals("Preset_2", presets.get(1).getToken());
        assertEquals("Stage", presets.get(1).getName());
        assertEquals(1, presets.get(1).getIndex());
    }

    @Test
    public void recordingRepliesGiveTheFirstRecordingOrTheSearchToken() throws Exception {
        // The reply has two recording items, but only the first, REC_1, is expected in the result.
        String recordings = ENV + "<trc:GetRecordingsResponse>"
                + "<trc:RecordingItem><tt:RecordingToken>REC_1</tt:RecordingToken><tt:Configuration>"
                + "<tt:Source><tt:SourceId>urn:cam:1</tt:SourceId><tt:Name>Hall</tt:Name><tt:Location>1F</tt:Location></tt:Source>"
                + "<tt:Content>continuous</tt:Content><tt:MaximumRetentionTime>PT0S</tt:MaximumRetentionTime></tt:Configuration>"
                + "<tt:Tracks><tt:Track><tt:TrackToken>VIDEO001</tt:TrackToken><tt:Configuration><tt:TrackType>Video</tt:TrackType></tt:Configuration></tt:Track>"
                + "<tt:Track><tt:TrackToken>AUDIO001</tt:TrackToken><tt:Configuration><tt:TrackType>Audio</tt:TrackType></tt:Configuration></tt:Track></tt:Tracks>"
                + "</trc:RecordingItem>"
                + "<trc:RecordingItem><tt:RecordingToken>REC_2</tt:RecordingToken></trc:RecordingItem>"
                + "</trc:GetRecordingsResponse>" + END;
        RecordBean record = XmlDecodeUtil.getRecording(recordings, false);

        assertEquals("REC_1", record.getRecordingToken());
        assertEquals("urn:cam:1", record.getSourceId());
        assertEquals("Hall", record.getName());
        assertEquals("continuous", record.getContent());
        // Track tokens and types come back as parallel arrays in document order, video then audio.
        assertArrayEquals(new String[]{"VIDEO001", "AUDIO001"}, record.getTrackToken());
        assertArrayEquals(new String[]{"Video", "Audio"}, record.getTrackType());

        String found = ENV + "<tse:FindRecordingsResponse xmlns:tse=\"http://www.onvif.org/ver10/search/wsdl\">"
                + "<tse:SearchToken>search-42</tse:SearchToken></tse:FindRecordingsResponse>" + END;
        // With true the parser reads a FindRecordings reply, so the search token is set and the
        // recording token stays null.
        RecordBean search = XmlDecodeUtil.getRecording(found, true);
        assertEquals("search-42", search.getSearchToken());
        assertNull(search.getRecordingToken());
    }

    @Test
    public void imagingGainsReadBackRoundedOnADeviceWithACommaLocale() throws Exception {
        // The timg prefix is declared on the response element itself because ENV does not define
        // it.
        String reply = ENV + "<timg:GetImagingSettingsResponse xmlns:timg=\"http://www.onvif.org/ver20/imaging/wsdl\">"
                + "<timg:ImagingSettings><tt:WhiteBalance><tt:Mode>MANUAL</tt:Mode>"
                + "<tt:CrGain>0.456</tt:CrGain></tt:WhiteBalance></timg:ImagingSettings>"
                + "</timg:GetImagingSettingsResponse>" + END;
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma; the test checks that 0.456 still reads
        // back as 0.46 under it, and it restores the previous locale in finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            ImageSetting.WhiteBalance whiteBalance = XmlDecodeUtil.getImageSetting(reply).getWhiteBalance();
            // A delta of 0 demands exactly the double 0.46, so rounding to two places must produce
            // that literal.
            assertEquals(0.46, whiteBalance.getCrGain(), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
