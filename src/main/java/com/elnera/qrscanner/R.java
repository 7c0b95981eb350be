package com.elnera.qrscanner;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** The qrscanner package's resource ids, pinned in res/values/public-qrscanner.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class id {
        public static final int app_bar = 2131390464;
        public static final int barcode_view = 2131390465;
        public static final int bottomSheet = 2131390466;
        public static final int btnCollapse = 2131390467;
        public static final int btn_close = 2131390468;
        public static final int btn_torch = 2131390469;
        public static final int guidance_layout = 2131390470;
        public static final int scan_text = 2131390471;

        private id() {
        }
    }

    @Instrumented
    public static final class layout {
        public static final int activity_qr_scanner = 2131587072;

        private layout() {
        }
    }
}
