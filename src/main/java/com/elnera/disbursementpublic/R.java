package com.elnera.disbursementpublic;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** The disbursementpublic package's resource ids, pinned in res/values/public-disbursementpublic.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class id {
        public static final int back_button = 2131377152;
        public static final int btn_add_image = 2131377153;
        public static final int btn_capture = 2131377154;
        public static final int btn_close = 2131377155;
        public static final int btn_done = 2131377156;
        public static final int btn_save_active = 2131377157;
        public static final int btn_save_inactive = 2131377158;
        public static final int button_main_menu = 2131377159;
        public static final int button_photo = 2131377160;
        public static final int button_picker_primary = 2131377161;
        public static final int button_picker_secondary = 2131377162;
        public static final int button_sheet = 2131377163;
        public static final int image_document = 2131377164;
        public static final int image_document_extra = 2131377165;
        public static final int image_header = 2131377166;
        public static final int image_icon = 2131377167;
        public static final int image_icon_extra = 2131377168;
        public static final int image_photo = 2131377169;
        public static final int iv_back = 2131377170;
        public static final int iv_flash = 2131377171;
        public static final int layout_document_actions = 2131377172;
        public static final int layout_document_content = 2131377173;
        public static final int layout_document_preview = 2131377174;
        public static final int layout_document_preview_extra = 2131377175;
        public static final int layout_photo_actions = 2131377176;
        public static final int layout_photo_content = 2131377177;
        public static final int layout_picker_actions = 2131377178;
        public static final int layout_picker_content = 2131377179;
        public static final int layout_picker_list = 2131377180;
        public static final int layout_picker_options = 2131377181;
        public static final int layout_sheet_actions = 2131377182;
        public static final int layout_sheet_content = 2131377183;
        public static final int layout_sheet_header = 2131377184;
        public static final int layout_sheet_options = 2131377185;
        public static final int open_picker_button = 2131377186;
        public static final int progress_bar = 2131377187;
        public static final int progress_photo = 2131377188;
        public static final int recycler_documents = 2131377189;
        public static final int snackbar_picker = 2131377190;
        public static final int spinner_reason = 2131377191;
        public static final int text_branch = 2131377192;
        public static final int text_date = 2131377193;
        public static final int text_disbursement_status = 2131377194;
        public static final int text_document_note = 2131377195;
        public static final int text_document_title = 2131377196;
        public static final int text_name = 2131377197;
        public static final int text_photo_message = 2131377198;
        public static final int text_photo_note = 2131377199;
        public static final int text_photo_title = 2131377200;
        public static final int text_plafond = 2131377201;
        public static final int text_schedule_visit = 2131377202;
        public static final int text_sheet_footer = 2131377203;
        public static final int text_sheet_hint = 2131377204;
        public static final int text_sheet_info = 2131377205;
        public static final int text_sheet_label = 2131377206;
        public static final int text_sheet_message = 2131377207;
        public static final int text_sheet_subtitle = 2131377208;
        public static final int text_sheet_title = 2131377209;
        public static final int tv_agent_name = 2131377210;
        public static final int tv_branch_name = 2131377211;
        public static final int tv_date = 2131377212;
        public static final int tv_failed_nominal = 2131377213;
        public static final int tv_group_name = 2131377214;
        public static final int tv_group_name_title = 2131377215;
        public static final int tv_success_nominal = 2131377216;
        public static final int tv_title = 2131377217;
        public static final int view_finder = 2131377218;
    }

    @Instrumented
    public static final class layout {
        public static final int activity_disb_document_guidance = 2131573760;
        public static final int activity_disb_summary = 2131573761;
        public static final int activity_disbursement_photo_preview = 2131573762;
        public static final int activity_disbursement_photo_review = 2131573763;
        public static final int activity_document_picker = 2131573764;
        public static final int activity_document_review = 2131573765;
        public static final int bottom_sheet_disb_tidak_cair = 2131573766;
    }
}
