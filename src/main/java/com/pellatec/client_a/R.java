package com.pellatec.client_a;

public final class R {
    public static final class color {
        public static final int transparent = 0x7f050243;
        public static final int colorAccent=0x7f0500e6;
        public static final int colorPrimary=0x7f0500e8;
        public static final int colorPrimaryDark=0x7f0500e9;;
    }

    public static final class dimen {
        public static final int fab_margin = 0x7f060227;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0c0021;
        public static final int ic_launcher_round = 0x7f0c0022;
    }

    public static final class string {
        public static final int app_name = 0x7f0f00b5;
        public static final int title_activity_sample = 0x7f0f0236;
    }

    public static final class xml {
        public static final int network_security_config = 0x7f120002;
    }
}
