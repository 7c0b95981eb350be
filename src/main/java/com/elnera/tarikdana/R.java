package com.elnera.tarikdana;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** The tarikdana package's resource ids, pinned in res/values/public-tarikdana.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class dimen {
        public static final int radiusDimen1 = 2131192832;

        private dimen() {
        }
    }

    @Instrumented
    public static final class drawable {
        public static final int ic_checked = 2131258368;

        private drawable() {
        }
    }

    @Instrumented
    public static final class id {
        public static final int btn_back = 2131389440;
        public static final int btn_finish_active = 2131389441;
        public static final int btn_finish_inactive = 2131389442;
        public static final int btn_select_image = 2131389443;
        public static final int btn_start_withdrawal = 2131389444;
        public static final int empty_state = 2131389445;
        public static final int empty_text = 2131389446;
        public static final int et_reason = 2131389447;
        public static final int et_received_input = 2131389448;
        public static final int img_icon = 2131389449;
        public static final int img_photo_check = 2131389450;
        public static final int img_preview = 2131389451;
        public static final int layout_photo = 2131389452;
        public static final int loading_withdrawal = 2131389453;
        public static final int rv_withdrawal_task = 2131389454;
        public static final int tv_branch_name = 2131389455;
        public static final int tv_completed = 2131389456;
        public static final int tv_date = 2131389457;
        public static final int tv_datetime = 2131389458;
        public static final int tv_nominal_plafond = 2131389459;
        public static final int tv_plafond = 2131389460;
        public static final int withdrawal_reason = 2131389461;

        private id() {
        }
    }

    @Instrumented
    public static final class layout {
        public static final int activity_withdrawal = 2131586048;
        public static final int dialog_sheet_detail_withdrawal = 2131586049;
        public static final int fragment_withdrawal_task = 2131586050;
        public static final int layout_empty_withdrawal = 2131586051;

        private layout() {
        }
    }

    @Instrumented
    public static final class string {
        public static final int message_withdrawal_not_found = 2132044800;

        private string() {
        }
    }
}
