/*
 * Decodes ONVIF replies with a pull parser into the client's beans: WS-Discovery probe matches,
 * presets, preset tours, recordings, and the capabilities, device information, profiles, stream
 * and snapshot URIs, network interface and imaging settings that the info threads read. Elements
 * are matched by local name, and by the name of their parent where a name occurs in several
 * places. A reply without the expected elements (such as a SOAP fault) gives an empty result.
 */
package com.pellatec.client_a.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Xml;

import com.pellatec.client_a.onvifBean.ImageSetting;
import com.pellatec.client_a.onvifBean.MediaProfile;
import com.pellatec.client_a.onvifBean.NetworkInterface;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.onvifBean.PresetBean;
import com.pellatec.client_a.onvifBean.PresetTourBean;
import com.pellatec.client_a.onvifBean.RecordBean;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Each decoder keeps its result in a final array, list or bean, because the handler lambdas can
 * only capture effectively final locals.
 */
public class XmlDecodeUtil {

    /**
     * Called for each start tag with the local name of its parent element. A handler may read the
     * element's text with nextText(), which leaves the parser on the element's end tag.
     */
    public interface TagHandler {
        void onStartTag(String parent, String name, XmlPullParser parser) throws Exception;
    }

    public static void parse(String xml, TagHandler handler) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // The bytes are encoded as UTF-8 and the parser is told the same, so non-ASCII names
        // survive the round trip.
        parser.setInput(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "UTF-8");
        // A stack of the open element names. Its top is the parent passed to the handler.
        ArrayList<String> path = new ArrayList<>();
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                // The root element gets "" as its parent.
                String parent = path.isEmpty() ? "" : path.get(path.size() - 1);
                path.add(parser.getName());
                handler.onStartTag(parent, parser.getName(), parser);
                // A handler that called nextText() leaves the parser on this element's end tag.
                // The next() below moves past that tag, so the END_TAG branch never sees it and
                // the name must be popped here. For example, <Name>x</Name> inside Preset pushes
                // Name, text() stops on </Name>, and this pop leaves Preset on top again.
                if (parser.getEventType() == XmlPullParser.END_TAG) {
                    path.remove(path.size() - 1);
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                // Pops the element this end tag closes. Text and other events change nothing.
                path.remove(path.size() - 1);
            }
            eventType = parser.next();
        }
    }

    public static String text(XmlPullParser parser) throws Exception {
        // nextText() needs the parser on a start tag and throws if the element has child elements.
        // trim() drops the whitespace around the value.
        return parser.nextText().trim();
    }

    public static double number(XmlPullParser parser) throws Exception {
        // Empty or non-numeric text throws NumberFormatException, which ends parse and reaches the
        // caller. For example, "0.5" gives 0.5.
        return Double.parseDouble(text(parser));
    }

    /**
     * The first ProbeMatch of a WS-Discovery reply. The service URL is the first XAddr that is not
     * an IPv6 literal; the IP and port come from it. Name, model and type come from the
     * onvif://www.onvif.org/name/, hardware/ and type/ scopes. Returns null when the reply holds
     * no ProbeMatch.
     */
    public static ONVDevice getDeviceInfo(String xml) throws Exception {
        final ONVDevice[] found = new ONVDevice[1];
        final int[] matches = new int[1];
        parse(xml, (parent, name, parser) -> {
            // The pre-increment counts every ProbeMatch. Only the first one creates the device; a
            // second one raises the count to 2, and the check below skips everything after it.
            if (name.equals("ProbeMatch") && ++matches[0] == 1) {
                found[0] = new ONVDevice();
                return;
            }
            ONVDevice device = found[0];
            // Only direct children of ProbeMatch or of EndpointReference are read, and Address is
            // a child of EndpointReference.
            if (device == null || matches[0] > 1 || !parent.equals("ProbeMatch") && !parent.equals("EndpointReference")) {
                return;
            }
            if (name.equals("Address") && TextUtils.isEmpty(device.getUuid())) {
                // Only the first Address is kept, without its prefix, so "urn:uuid:1234-ab" gives
                // "1234-ab".
                device.setUuid(text(parser).replace("urn:uuid:", ""));
            } else if (name.equals("Scopes")) {
                for (String scope : text(parser).split("\\s+")) {
                    String value = Uri.decode(scope.substring(scope.lastIndexOf('/') + 1));
                    // A later name or hardware scope overwrites an earlier one, while type keeps
                    // the first.
                    if (scope.contains("/name/")) {
                        device.setName(value);
                    } else if (scope.contains("/hardware/")) {
                        device.setModle(value);
                    } else if (scope.contains("/type/") && TextUtils.isEmpty(device.getType())) {
                        device.setType(value);
                    }
                }
            } else if (name.equals("XAddrs") && TextUtils.isEmpty(device.getServiceUrl())) {
                for (String addr : text(parser).split("\\s+")) {
                    // Entries that do not start with "http" are skipped; https entries pass.
                    if (!addr.startsWith("http")) continue;
                    // A malformed address throws MalformedURLException and ends the whole parse.
                    URL url = new URL(addr);
                    if (TextUtils.isEmpty(device.getServiceUrl()) || device.getIpAddress().startsWith("[")) {
                        device.setServiceUrl(addr);
                        device.setIpAddress(url.getHost());
                        // getPort() is -1 when the URL has no port, so the scheme's default is
                        // used: 80 for http, 443 for https.
                        device.setPort(url.getPort() > 0 ? url.getPort() : url.getDefaultPort());
                    }
                }
            }
        });
        return found[0];
    }

    /**
     * GetPresets: each Preset's token attribute and Name; the index is the preset's place in the
     * reply, counted from 0.
     */
    public static ArrayList<PresetBean> getPrsets(String xml) throws Exception {
        final ArrayList<PresetBean> list = new ArrayList<>();
        parse(xml, (parent, name, parser) -> {
            if (name.equals("Preset")) {
                PresetBean preset = new PresetBean();
                preset.setToken(parser.getAttributeValue(null, "token"));
                // The size before the add is this preset's position: the first gets 0, the second
                // 1.
                preset.setIndex(list.size());
                list.add(preset);
            } else if (name.equals("Name") && parent.equals("Preset")) {
                // A Name directly under Preset belongs to the preset opened last. A Preset start
                // tag always comes first, so the list is not empty here.
                list.get(list.size() - 1).setName(text(parser));
            }
        });
        return list;
    }

    /**
     * GetPresetTours: each PresetTour's token attribute, Name, Status/State and AutoStart; the
     * index is the tour's place in the reply, counted from 0.
     */
    public static ArrayList<PresetTourBean> getPrsetTours(String xml) throws Exception {
        final ArrayList<PresetTourBean> list = new ArrayList<>();
        parse(xml, (parent, name, parser) -> {
            if (name.equals("PresetTour")) {
                PresetTourBean tour = new PresetTourBean();
                tour.setToken(parser.getAttributeValue(null, "token"));
                tour.setIndex(list.size());
                list.add(tour);
            } else if (!list.isEmpty()) {
                PresetTourBean tour = list.get(list.size() - 1);
                if (name.equals("Name") && parent.equals("PresetTour")) {
                    tour.setName(text(parser));
                } else if (name.equals("State") && parent.equals("Status")) {
                    tour.setState(text(parser));
                } else if (name.equals("AutoStart") && parent.equals("PresetTour")) {
                    // Only "true", in any case, gives true; any other text gives false.
                    tour.setAutoStart(Boolean.parseBoolean(text(parser)));
                }
            }
        });
        return list;
    }

    /**
     * find true reads a FindRecordings reply, whose SearchToken is all it holds. find false reads
     * the first RecordingItem of a GetRecordings reply: its token, source id and name, content,
     * and the token and type of each track.
     */
    public static RecordBean getRecording(String xml, final boolean find) throws Exception {
        final RecordBean bean = new RecordBean();
        final ArrayList<String> trackTokens = new ArrayList<>();
        final ArrayList<String> trackTypes = new ArrayList<>();
        final int[] items = new int[1];
        parse(xml, (parent, name, parser) -> {
            if (find) {
                // Every SearchToken overwrites the previous one, so the last one in the reply is
                // kept.
                if (name.equals("SearchToken")) bean.setSearchToken(text(parser));
                return;
            }
            if (name.equals("RecordingItem")) {
                items[0]++;
            } else if (items[0] == 1) {
                if (name.equals("RecordingToken") && parent.equals("RecordingItem")) {
                    bean.setRecordingToken(text(parser));
                } else if (name.equals("SourceId")) {
                    bean.setSourceId(text(parser));
                } else if (name.equals("Name") && parent.equals("Source")) {
                    bean.setName(text(parser));
                } else if (name.equals("Content")) {
                    bean.setContent(text(parser));
                } else if (name.equals("TrackToken")) {
                    // Tokens and types go to separate lists in reply order. The i-th token matches
                    // the i-th type only if every track has both.
                    trackTokens.add(text(parser));
                } else if (name.equals("TrackType")) {
                    trackTypes.add(text(parser));
                }
            }
        });
        if (!find) {
            // With no tracks the arrays are empty rather than null.
            bean.setTrackToken(trackTokens.toArray(new String[0]));
            bean.setTrackType(trackTypes.toArray(new String[0]));
        }
        return bean;
    }

    /**
     * GetCapabilities: the XAddr of the Media, PTZ, Imaging, Events and Analytics services.
     */
    public static void getCapabilities(String xml, final ONVDevice device) throws Exception {
        parse(xml, (parent, name, parser) -> {
            if (!name.equals("XAddr")) return;
            // The parent element picks the service. An XAddr under any other parent, such as
            // Device, is ignored, and a later XAddr under the same parent overwrites the earlier
            // one.
            switch (parent) {
                case "Media": device.setMediaUrl(text(parser)); break;
                case "PTZ": device.setPtzUrl(text(parser)); break;
                case "Imaging": device.setImageUrl(text(parser)); break;
                case "Events": device.setEventUrl(text(parser)); break;
                case "Analytics": device.setAnalyticsUrl(text(parser)); break;
                default: break;
            }
        });
    }

    /**
     * GetDeviceInformation: manufacturer, model, firmware version and serial number.
     */
    public static void getDeviceInformation(String xml, final ONVDevice device) throws Exception {
        parse(xml, (parent, name, parser) -> {
            // Names are matched at any depth, and a later match overwrites an earlier one. Model
            // writes the same field as the discovery hardware scope, so it replaces that value.
            switch (name) {
                case "Manufacturer": device.setManufacturer(text(parser)); break;
                case "Model": device.setModle(text(parser)); break;
                case "FirmwareVersion": device.setFirmwareVersion(text(parser)); break;
                case "SerialNumber": device.setSerialNumber(text(parser)); break;
                default: break;
            }
        });
    }

    /**
     * GetProfiles: each profile's token with its video source, video encoder and PTZ
     * configurations.
     */
    public static ArrayList<MediaProfile> getProfiles(String xml) throws Exception {
        final ArrayList<MediaProfile> list = new ArrayList<>();
        parse(xml, (parent, name, parser) -> {
            // Each Profiles element starts a new profile with its token attribute. Elements after
            // it fill the last profile.
            if (name.equals("Profiles")) {
                MediaProfile profile = new MediaProfile();
                profile.token = parser.getAttributeValue(null, "token");
                list.add(profile);
                return;
            }
            if (list.isEmpty()) return;
            MediaProfile profile = list.get(list.size() - 1);
            // The configuration objects are created at their start tags. Their children come later
            // and always find an object to fill.
            if (name.equals("VideoSourceConfiguration")) {
                profile.videSource = new MediaProfile.VideoSource();
            } else if (name.equals("VideoEncoderConfiguration")) {
                profile.videoEncode = new MediaProfile.VideoEncode();
                profile.videoEncode.token = parser.getAttributeValue(null, "token");
            } else if (name.equals("PTZConfiguration")) {
                profile.ptzConfiguration = new MediaProfile.PTZConfiguration();
            } else if (parent.equals("VideoSourceConfiguration")) {
                if (name.equals("SourceToken")) profile.videSource.videoSourceToken = text(parser);
                else if (name.equals("Name")) profile.videSource.name = text(parser);
                else if (name.equals("UseCount")) profile.videSource.userCount = text(parser);
            } else if (parent.equals("VideoEncoderConfiguration") && name.equals("Encoding")) {
                profile.videoEncode.encoding = text(parser);
            } else if (parent.equals("Resolution") && profile.videoEncode != null) {
                if (name.equals("Width")) profile.videoEncode.width = Integer.parseInt(text(parser));
                else if (name.equals("Height")) profile.videoEncode.height = Integer.parseInt(text(parser));
            } else if (parent.equals("PTZConfiguration")) {
                if (name.equals("Name")) profile.ptzConfiguration.name = text(parser);
                else if (name.equals("UseCount")) profile.ptzConfiguration.userCount = text(parser);
                else if (name.equals("NodeToken")) profile.ptzConfiguration.nodeToken = text(parser);
            }
        });
        return list;
    }

    /**
     * The Uri of a GetStreamUri or GetSnapshotUri reply, or "" when it holds none.
     */
    public static String getUri(String xml) throws Exception {
        final String[] uri = {""};
        parse(xml, (parent, name, parser) -> {
            // The first non-empty Uri is kept, so a later Uri in the reply does not overwrite it.
            if (name.equals("Uri") && uri[0].isEmpty()) uri[0] = text(parser);
        });
        return uri[0];
    }

    /**
     * GetNetworkInterfaces: the first interface's token, MTU and IPv4 prefix length; null when
     * the reply lists none.
     */
    public static NetworkInterface getNetworkInterface(String xml) throws Exception {
        final NetworkInterface[] found = new NetworkInterface[1];
        parse(xml, (parent, name, parser) -> {
            // Only the first NetworkInterfaces element creates the result. The null checks below
            // keep the first MTU and the first PrefixLength that follow it in the reply.
            if (name.equals("NetworkInterfaces") && found[0] == null) {
                found[0] = new NetworkInterface();
                found[0].setInterfaceToken(parser.getAttributeValue(null, "token"));
            } else if (found[0] != null && name.equals("MTU") && found[0].getMtu() == null) {
                found[0].setMtu(text(parser));
            } else if (found[0] != null && name.equals("PrefixLength") && found[0].getIpvtPrefixLength() == null) {
                found[0].setIpvtPrefixLength(text(parser));
            }
        });
        return found[0];
    }

    /**
     * GetImagingSettings: the levels, modes and the white-balance, exposure and focus values.
     * Exposure and focus values the reply leaves out keep ImageSetting.MINUNIT.
     */
    public static ImageSetting getImageSetting(String xml) throws Exception {
        final ImageSetting setting = new ImageSetting();
        // The sub-objects exist from the start but are attached only when the reply holds their
        // element. Values written into them before or after attaching land in the same object.
        final ImageSetting.WhiteBalance whiteBalance = new ImageSetting.WhiteBalance();
        final ImageSetting.Exposure exposure = new ImageSetting.Exposure();
        final ImageSetting.Focus focus = new ImageSetting.Focus();
        parse(xml, (parent, name, parser) -> {
            // The parent decides which setting a shared name such as Mode or Level belongs to.
            switch (parent) {
                case "ImagingSettings":
                    switch (name) {
                        case "Brightness": setting.setBrightness((float) number(parser)); break;
                        case "ColorSaturation": setting.setColorSaturation((float) number(parser)); break;
                        case "Contrast": setting.setContrast((float) number(parser)); break;
                        case "Sharpness": setting.setSharpness((float) number(parser)); break;
                        case "IrCutFilter": setting.setIrCutFilterMode(text(parser)); break;
                        case "WhiteBalance": setting.setWhiteBalance(whiteBalance); break;
                        case "Exposure": setting.setExposure(exposure); break;
                        case "Focus": setting.setFocus(focus); break;
                        default: break;
                    }
                    break;
                case "BacklightCompensation":
                    if (name.equals("Mode")) setting.setBacklightMode(text(parser));
                    else if (name.equals("Level")) setting.setBacklightLevel((float) number(parser));
                    break;
                case "WideDynamicRange":
                    if (name.equals("Mode")) setting.setWideMode(text(parser));
                    else if (name.equals("Level")) setting.setWideLevel((float) number(parser));
                    break;
                case "WhiteBalance":
                    if (name.equals("Mode")) whiteBalance.setMode(text(parser));
                    else if (name.equals("CrGain")) whiteBalance.setCrGain(number(parser));
                    else if (name.equals("CbGain")) whiteBalance.setCbGain(number(parser));
                    break;
                case "Exposure":
                    switch (name) {
                        case "Mode": exposure.setMode(text(parser)); break;
                        case "Priority": exposure.setPriority(text(parser)); break;
                        case "MinExposureTime": exposure.setMinExposureTime(number(parser)); break;
                        case "MaxExposureTime": exposure.setMaxExposureTime(number(parser)); break;
                        case "MinGain": exposure.setMinGain(number(parser)); break;
                        case "MaxGain": exposure.setMaxGain(number(parser)); break;
                        case "MinIris": exposure.setMinIris(number(parser)); break;
                        case "MaxIris": exposure.setMaxIris(number(parser)); break;
                        case "ExposureTime": exposure.setExposureTime(number(parser)); break;
                        case "Gain": exposure.setGain(number(parser)); break;
                        case "Iris": exposure.setIris(number(parser)); break;
                        default: break;
                    }
                    break;
                case "Focus":
                    switch (name) {
                        // Only "AUTO", in any case, turns autofocus on; any other mode, such as
                        // "MANUAL", gives false.
                        case "AutoFocusMode": focus.setAutoFocusMode("AUTO".equalsIgnoreCase(text(parser))); break;
                        case "DefaultSpeed": focus.setDefaultSpeed(number(parser)); break;
                        case "NearLimit": focus.setNearLimit(number(parser)); break;
                        case "FarLimit": focus.setFarLimit(number(parser)); break;
                        default: break;
                    }
                    break;
                default:
                    break;
            }
        });
        // A reply that matches nothing, such as a SOAP fault, still returns a new ImageSetting
        // with only its default values.
        return setting;
    }
}
