package com.elnera.ukvalpublic;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R {
    private R() {}

    @Instrumented
    public static final class id {
        private id() {}

        public static final int btnCheckIn = 0x7f0a6800;
        public static final int clCheckIn = 0x7f0a6801;
        public static final int clManualCheckInBottomSelection = 0x7f0a6802;
        public static final int containerDistance = 0x7f0a6803;
        public static final int ivBack = 0x7f0a6804;
        public static final int layoutTopError = 0x7f0a6805;
        public static final int sbTopError = 0x7f0a6806;
        public static final int toolbar = 0x7f0a6807;
        public static final int tvAddressOfTheBranchToVisit = 0x7f0a6808;
        public static final int tvBypass = 0x7f0a6809;
        public static final int tvDistance = 0x7f0a680a;
        public static final int tvNotificationRef = 0x7f0a680b;
        public static final int tvWeAreHerePlaceholder = 0x7f0a680c;
    }

    @Instrumented
    public static final class layout {
        private layout() {}

        public static final int activity_uk_val_check_in_loc_map = 0x7f0d6800;
        public static final int layout_uk_val_top_error = 0x7f0d6801;
    }
}
