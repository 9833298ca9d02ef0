/*
 * One media profile of an ONVIF device as GetProfiles reports it: its token, the RTSP URL that
 * GetStreamUri gives for it, and the parts of its video source, video encoder and PTZ
 * configurations that requests and callers read.
 */
package com.pellatec.client_a.onvifBean;

public class MediaProfile {
    public String token;
    public String rtspUrl;
    public VideoSource videSource;
    public VideoEncode videoEncode;
    public PTZConfiguration ptzConfiguration;

    public String getToken() {
        return token;
    }

    public String getRtspUrl() {
        return rtspUrl;
    }

    public VideoSource getVideSource() {
        return videSource;
    }

    public VideoEncode getVideoEncode() {
        return videoEncode;
    }

    public PTZConfiguration getPtzConfiguration() {
        return ptzConfiguration;
    }

    /**
     * The video source configuration: the source token that imaging requests address, and the
     * configuration's name and use count.
     */
    public static class VideoSource {
        public String videoSourceToken;
        public String name;
        public String userCount;

        public String getVideoSourceToken() {
            return videoSourceToken;
        }

        public String getName() {
            return name;
        }

        public String getUserCount() {
            return userCount;
        }
    }

    /**
     * The video encoder configuration: its token, encoding name (such as H264) and resolution.
     */
    public static class VideoEncode {
        public String token;
        public String encoding;
        public int width;
        public int height;

        public String getToken() {
            return token;
        }

        public String getEncoding() {
            return encoding;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * The PTZ configuration: its name, use count and PTZ node token.
     */
    public static class PTZConfiguration {
        public String name;
        public String userCount;
        public String nodeToken;

        public String getName() {
            return name;
        }

        public String getUserCount() {
            return userCount;
        }

        public String getNodeToken() {
            return nodeToken;
        }
    }
}
