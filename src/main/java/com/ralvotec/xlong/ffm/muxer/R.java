package com.ralvotec.xlong.ffm.muxer;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131689653;
        private string() {}
    }
}
