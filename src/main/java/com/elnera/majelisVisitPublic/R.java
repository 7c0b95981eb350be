package com.elnera.majelisVisitPublic;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class color {
        private color() {
        }

        public static final int color_payment_non_wallet = 2131122176;
        public static final int color_payment_wallet = 2131122177;
        public static final int snackbar_action = 2131122178;
        public static final int snackbar_background = 2131122179;
    }

    @Instrumented
    public static final class dimen {
        private dimen() {
        }

        public static final int a = 2131187712;
        public static final int disbursement_item_spacing = 2131187713;
    }

    @Instrumented
    public static final class drawable {
        private drawable() {
        }

        public static final int b = 2131253248;
        public static final int bg_payment_non_wallet = 2131253249;
        public static final int bg_payment_wallet = 2131253250;
        public static final int bg_present_count_empty = 2131253251;
        public static final int bg_present_count_filled = 2131253252;
        public static final int c = 2131253253;
        public static final int d = 2131253254;
        public static final int e = 2131253255;
        public static final int i = 2131253256;
        public static final int ic_check_in_location = 2131253257;
        public static final int ic_location_error = 2131253258;
        public static final int ic_payment_non_wallet = 2131253259;
        public static final int ic_payment_wallet = 2131253260;
    }

    @Instrumented
    public static final class id {
        private id() {
        }

        public static final int D = 2131384320;
        public static final int E0 = 2131384321;
        public static final int F = 2131384322;
        public static final int F0 = 2131384323;
        public static final int G = 2131384324;
        public static final int K = 2131384325;
        public static final int N0 = 2131384326;
        public static final int P = 2131384327;
        public static final int P0 = 2131384328;
        public static final int T = 2131384329;
        public static final int T0 = 2131384330;
        public static final int U = 2131384331;
        public static final int X = 2131384332;
        public static final int X0 = 2131384333;
        public static final int attendance_btn_absent = 2131384334;
        public static final int attendance_btn_present = 2131384335;
        public static final int attendance_channel = 2131384436;
        public static final int attendance_cif = 2131384336;
        public static final int attendance_client = 2131384337;
        public static final int attendance_loans = 2131384338;
        public static final int attendance_name = 2131384339;
        public static final int attendance_outstanding = 2131384340;
        public static final int attendance_par = 2131384341;
        public static final int attendance_photo = 2131384342;
        public static final int btn_nearest_agent = 2131384343;
        public static final int btn_save = 2131384344;
        public static final int card_check_in = 2131384345;
        public static final int card_detail = 2131384346;
        public static final int card_info = 2131384347;
        public static final int card_notes = 2131384348;
        public static final int card_photo_upload = 2131384349;
        public static final int card_profile = 2131384350;
        public static final int card_status = 2131384351;
        public static final int chip_end = 2131384352;
        public static final int chip_group_option = 2131384353;
        public static final int chip_group_reason = 2131384354;
        public static final int chip_group_status = 2131384355;
        public static final int chip_left = 2131384356;
        public static final int chip_middle = 2131384357;
        public static final int chip_right = 2131384358;
        public static final int chip_start = 2131384359;
        public static final int detail_address = 2131384360;
        public static final int detail_btn_location = 2131384361;
        public static final int detail_btn_start = 2131384362;
        public static final int detail_container = 2131384363;
        public static final int detail_group = 2131384364;
        public static final int detail_loading = 2131384365;
        public static final int detail_participants = 2131384366;
        public static final int detail_schedule = 2131384367;
        public static final int detail_tags = 2131384368;
        public static final int detail_total_par = 2131384369;
        public static final int detail_updated = 2131384370;
        public static final int disbursement_installments = 2131384371;
        public static final int disbursement_list = 2131384372;
        public static final int disbursement_section = 2131384373;
        public static final int disbursement_title = 2131384374;
        public static final int divider = 2131384375;
        public static final int frame_container = 2131384376;
        public static final int iv_avatar = 2131384377;
        public static final int iv_back = 2131384378;
        public static final int iv_status = 2131384379;
        public static final int j1 = 2131384380;
        public static final int label_bottom_left = 2131384381;
        public static final int label_bottom_right = 2131384382;
        public static final int label_modal = 2131384383;
        public static final int label_top_left = 2131384384;
        public static final int label_top_right = 2131384385;
        public static final int layout_bottom = 2131384386;
        public static final int layout_content = 2131384387;
        public static final int layout_header = 2131384388;
        public static final int layout_info = 2131384389;
        public static final int layout_main = 2131384390;
        public static final int layout_profile = 2131384391;
        public static final int loan_name = 2131384392;
        public static final int loan_scheduled_amount = 2131384393;
        public static final int m1 = 2131384394;
        public static final int mv_summary_back = 2131384395;
        public static final int mv_summary_desc = 2131384396;
        public static final int mv_summary_list = 2131384397;
        public static final int mv_summary_loading = 2131384398;
        public static final int mv_summary_save = 2131384399;
        public static final int mv_summary_total = 2131384400;
        public static final int repayment_bills = 2131384401;
        public static final int repayment_close = 2131384402;
        public static final int repayment_total = 2131384403;
        public static final int rv_items = 2131384404;
        public static final int rv_list = 2131384405;
        public static final int summary_agent = 2131384406;
        public static final int summary_branch = 2131384407;
        public static final int summary_btn_back = 2131384408;
        public static final int summary_btn_save = 2131384409;
        public static final int summary_date = 2131384410;
        public static final int summary_group = 2131384411;
        public static final int summary_refresh = 2131384412;
        public static final int summary_total_paid = 2131384413;
        public static final int swipe_refresh = 2131384414;
        public static final int t = 2131384415;
        public static final int tv_address = 2131384416;
        public static final int tv_date = 2131384417;
        public static final int tv_description = 2131384418;
        public static final int tv_empty = 2131384419;
        public static final int tv_group = 2131384420;
        public static final int tv_header = 2131384421;
        public static final int tv_info = 2131384422;
        public static final int tv_list_title = 2131384423;
        public static final int tv_message = 2131384424;
        public static final int tv_name = 2131384425;
        public static final int tv_notes = 2131384426;
        public static final int tv_number = 2131384427;
        public static final int tv_status = 2131384428;
        public static final int tv_subheader = 2131384429;
        public static final int tv_subtitle = 2131384430;
        public static final int tv_title = 2131384431;
        public static final int view_line_bottom = 2131384432;
        public static final int view_line_top = 2131384433;
        public static final int w0 = 2131384434;
        public static final int z0 = 2131384435;
    }

    @Instrumented
    public static final class layout {
        private layout() {
        }

        public static final int activity_majelis_visit_detail_mitra = 2131580928;
        public static final int activity_majelis_visit_main = 2131580929;
        public static final int activity_majelis_visit_summary = 2131580930;
        public static final int bottom_sheet_repayment_detail = 2131580931;
        public static final int fragment_bottom_sheet_detail_task_mv = 2131580932;
        public static final int fragment_bottom_sheet_mv_attendance = 2131580933;
        public static final int fragment_bottom_sheet_mv_summary = 2131580934;
        public static final int h = 2131580935;
        public static final int i = 2131580936;
        public static final int item_disbursement = 2131580937;
        public static final int item_majelis_visit_loan = 2131580938;
        public static final int j = 2131580939;
        public static final int k = 2131580940;
    }

    @Instrumented
    public static final class string {
        private string() {
        }

        public static final int a = 2132039680;
        public static final int b = 2132039681;
        public static final int c = 2132039682;
        public static final int camera_check_in_text = 2132039683;
        public static final int check_in_sheet_cancel = 2132039684;
        public static final int check_in_sheet_confirm = 2132039685;
        public static final int check_in_sheet_description = 2132039686;
        public static final int check_in_sheet_title = 2132039687;
        public static final int d = 2132039688;
        public static final int disbursement_section = 2132039689;
        public static final int e = 2132039690;
        public static final int format_loan_id = 2132039691;
        public static final int format_par_count = 2132039692;
        public static final int g = 2132039693;
        public static final int h = 2132039694;
        public static final int installment_label = 2132039695;
        public static final int label_no_payment = 2132039696;
        public static final int label_paid = 2132039697;
        public static final int label_partial = 2132039698;
        public static final int location_failed_message = 2132039699;
        public static final int location_not_found = 2132039700;
        public static final int m = 2132039701;
        public static final int n = 2132039702;
        public static final int participant_count = 2132039703;
        public static final int permission_dialog_button = 2132039704;
        public static final int permission_dialog_message = 2132039705;
        public static final int permission_dialog_title = 2132039706;
        public static final int present_count_format = 2132039707;
        public static final int remaining_amount_format = 2132039708;
        public static final int text_payment_non_wallet = 2132039709;
        public static final int text_payment_wallet = 2132039710;
    }
}
