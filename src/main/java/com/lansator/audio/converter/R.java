package com.lansator.audio.converter;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2131034342;
        public static final int colorPrimary = 2131034344;
        public static final int colorPrimaryDark = 2131034345;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_camera_switch = 2131165315;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492897;
        public static final int ic_launcher_round = 2131492898;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689653;
        public static final int effect_beauty = 2131689714;
        public static final int effect_cool = 2131689715;
        public static final int effect_raw = 2131689716;
        public static final int effect_romantic = 2131689717;
        public static final int effect_sketch = 2131689718;
        public static final int effect_sunrise = 2131689719;
        public static final int effect_white = 2131689720;
        public static final int error_audio_encode = 2131689722;
        public static final int error_audio_encoder = 2131689723;
        public static final int error_rtmp_connect = 2131689725;
        public static final int error_rtmp_connect_strem = 2131689726;
        public static final int error_rtmp_send_packet = 2131689727;
        public static final int error_video_encode = 2131689728;
        public static final int error_video_encoder = 2131689729;
        public static final int mute = 2131689866;
        public static final int start = 2131689981;
        public static final int stop = 2131689992;
        public static final int swap = 2131689996;
        public static final int take_photo = 2131690022;
        public static final int voice = 2131690064;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131755018;

        private style() {
        }
    }
}
