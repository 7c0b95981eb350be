package com.elnera.disbursement;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** The disbursement package's resource ids, pinned in res/values/public-disbursement.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class array {
        public static final int b = 2130917376;
        public static final int handover_reasons = 2130917377;
    }

    @Instrumented
    public static final class color {
        public static final int b = 2131113984;
        public static final int c = 2131113985;
        public static final int d = 2131113986;
        public static final int disbursement_step_done = 2131113987;
    }

    @Instrumented
    public static final class drawable {
        public static final int a = 2131245056;
        public static final int b = 2131245057;
        public static final int bg_step_counter_done = 2131245058;
        public static final int c = 2131245059;
        public static final int d = 2131245060;
        public static final int f = 2131245061;
        public static final int g = 2131245062;
        public static final int h = 2131245063;
        public static final int i = 2131245064;
        public static final int ic_disbursement = 2131245065;
        public static final int ic_flash_off = 2131245066;
        public static final int ic_flash_on = 2131245067;
        public static final int j = 2131245068;
        public static final int k = 2131245069;
        public static final int l = 2131245070;
        public static final int m = 2131245071;
    }

    @Instrumented
    public static final class id {
        public static final int A0 = 2131376128;
        public static final int B0 = 2131376129;
        public static final int C0 = 2131376130;
        public static final int D = 2131376131;
        public static final int D0 = 2131376132;
        public static final int E = 2131376133;
        public static final int F = 2131376134;
        public static final int G0 = 2131376135;
        public static final int H = 2131376136;
        public static final int J = 2131376137;
        public static final int K = 2131376138;
        public static final int K0 = 2131376139;
        public static final int L = 2131376140;
        public static final int M = 2131376141;
        public static final int M0 = 2131376142;
        public static final int N = 2131376143;
        public static final int O = 2131376144;
        public static final int O0 = 2131376145;
        public static final int P = 2131376146;
        public static final int R = 2131376147;
        public static final int R0 = 2131376148;
        public static final int S = 2131376149;
        public static final int T = 2131376150;
        public static final int U0 = 2131376151;
        public static final int V = 2131376152;
        public static final int X0 = 2131376153;
        public static final int Z = 2131376154;
        public static final int a = 2131376155;
        public static final int address_text = 2131376156;
        public static final int b1 = 2131376157;
        public static final int back_button = 2131376158;
        public static final int btn_back = 2131376159;
        public static final int btn_close = 2131376160;
        public static final int btn_confirm = 2131376161;
        public static final int btn_detail = 2131376162;
        public static final int btn_ok = 2131376163;
        public static final int btn_onboarding = 2131376164;
        public static final int btn_open_map = 2131376165;
        public static final int btn_retry = 2131376166;
        public static final int btn_save_active = 2131376167;
        public static final int btn_save_inactive = 2131376168;
        public static final int btn_start_task = 2131376169;
        public static final int btn_submit_active = 2131376170;
        public static final int btn_submit_inactive = 2131376171;
        public static final int btn_take_over = 2131376172;
        public static final int c = 2131376173;
        public static final int c1 = 2131376174;
        public static final int cancel_button = 2131376175;
        public static final int capture_button = 2131376176;
        public static final int container_content = 2131376177;
        public static final int container_handover = 2131376178;
        public static final int coordinates_text = 2131376179;
        public static final int d = 2131376180;
        public static final int d1 = 2131376181;
        public static final int date_text = 2131376182;
        public static final int delete_button = 2131376183;
        public static final int e = 2131376184;
        public static final int e0 = 2131376185;
        public static final int e1 = 2131376186;
        public static final int error_text = 2131376187;
        public static final int f = 2131376188;
        public static final int f0 = 2131376189;
        public static final int f1 = 2131376190;
        public static final int field_row_five = 2131376191;
        public static final int field_row_three = 2131376192;
        public static final int g0 = 2131376193;
        public static final int geotag_detail = 2131376194;
        public static final int h = 2131376195;
        public static final int h1 = 2131376196;
        public static final int i1 = 2131376197;
        public static final int img_result = 2131376198;
        public static final int input_field = 2131376199;
        public static final int iv_task = 2131376200;
        public static final int j = 2131376201;
        public static final int j0 = 2131376202;
        public static final int j1 = 2131376203;
        public static final int k = 2131376204;
        public static final int k0 = 2131376205;
        public static final int k1 = 2131376206;
        public static final int l1 = 2131376207;
        public static final int layout_empty = 2131376208;
        public static final int loading = 2131376209;
        public static final int loading_task = 2131376210;
        public static final int m = 2131376211;
        public static final int m0 = 2131376212;
        public static final int m1 = 2131376213;
        public static final int n = 2131376214;
        public static final int n0 = 2131376215;
        public static final int n1 = 2131376216;
        public static final int o = 2131376217;
        public static final int o0 = 2131376218;
        public static final int o1 = 2131376219;
        public static final int p = 2131376220;
        public static final int p0 = 2131376221;
        public static final int p1 = 2131376222;
        public static final int photo = 2131376223;
        public static final int progress_bar = 2131376224;
        public static final int progress_loading = 2131376225;
        public static final int prompt_button = 2131376226;
        public static final int q = 2131376227;
        public static final int q1 = 2131376228;
        public static final int r0 = 2131376229;
        public static final int r1 = 2131376230;
        public static final int rv_task = 2131376231;
        public static final int s = 2131376232;
        public static final int s0 = 2131376233;
        public static final int s1 = 2131376234;
        public static final int subtitle_text = 2131376235;
        public static final int switch_camera_button = 2131376236;
        public static final int t = 2131376237;
        public static final int t0 = 2131376238;
        public static final int t1 = 2131376239;
        public static final int text_message = 2131376240;
        public static final int time_text = 2131376241;
        public static final int title_text = 2131376242;
        public static final int toolbar = 2131376243;
        public static final int tv_address = 2131376244;
        public static final int tv_blur_message = 2131376245;
        public static final int tv_completed = 2131376246;
        public static final int tv_convert_failed = 2131376247;
        public static final int tv_message = 2131376248;
        public static final int tv_participants = 2131376249;
        public static final int tv_plafond = 2131376250;
        public static final int tv_schedule = 2131376251;
        public static final int tv_task_type = 2131376252;
        public static final int tv_title = 2131376253;
        public static final int txt_received_input = 2131376254;
        public static final int txt_spinner_item = 2131376255;
        public static final int type_spinner = 2131376256;
        public static final int u = 2131376257;
        public static final int u1 = 2131376258;
        public static final int v0 = 2131376259;
        public static final int v1 = 2131376260;
        public static final int view_finder = 2131376261;
        public static final int w1 = 2131376262;
        public static final int x = 2131376263;
        public static final int x0 = 2131376264;
        public static final int y = 2131376265;
        public static final int y0 = 2131376266;
        public static final int z = 2131376267;
        public static final int z0 = 2131376268;
    }

    @Instrumented
    public static final class layout {
        public static final int a = 2131572736;
        public static final int activity_disbursement_selfie_preview = 2131572737;
        public static final int activity_disbursement_selfie_result = 2131572738;
        public static final int activity_disbursement_tnc = 2131572739;
        public static final int b = 2131572740;
        public static final int c = 2131572741;
        public static final int d = 2131572742;
        public static final int dialog_blur_image = 2131572743;
        public static final int dialog_convert_failed = 2131572744;
        public static final int dialog_delete_confirmation = 2131572745;
        public static final int dialog_loading = 2131572746;
        public static final int dialog_message = 2131572747;
        public static final int dialog_prompt = 2131572748;
        public static final int e = 2131572749;
        public static final int f = 2131572750;
        public static final int fragment_sheet_detail_disbursement = 2131572751;
        public static final int fragment_task_disbursement = 2131572752;
        public static final int item_spinner = 2131572753;
        public static final int layout_task_empty = 2131572754;
        public static final int layout_task_toolbar = 2131572755;
        public static final int n = 2131572756;
        public static final int q = 2131572757;
    }

    @Instrumented
    public static final class string {
        public static final int B = 2132031488;
        public static final int D = 2132031489;
        public static final int E = 2132031490;
        public static final int F = 2132031491;
        public static final int G = 2132031492;
        public static final int H = 2132031493;
        public static final int I = 2132031494;
        public static final int K = 2132031495;
        public static final int blur_image_message = 2132031496;
        public static final int contract_folder_name = 2132031497;
        public static final int contract_page_label = 2132031498;
        public static final int d = 2132031499;
        public static final int digital_contract_directory = 2132031500;
        public static final int digital_contract_download_failed = 2132031501;
        public static final int digital_contract_invalid_url = 2132031502;
        public static final int digital_contract_not_found = 2132031503;
        public static final int disbursement_handover_required = 2132031504;
        public static final int e = 2132031505;
        public static final int error_location_unavailable = 2132031506;
        public static final int error_process_photo = 2132031507;
        public static final int g = 2132031508;
        public static final int geotag_address_format = 2132031509;
        public static final int h = 2132031510;
        public static final int i = 2132031511;
        public static final int id_card_validation_failed = 2132031512;
        public static final int id_card_validation_success = 2132031513;
        public static final int j = 2132031514;
        public static final int k = 2132031515;
        public static final int l = 2132031516;
        public static final int label_empty_task = 2132031517;
        public static final int label_start_disbursement = 2132031518;
        public static final int label_start_loan_disbursement = 2132031519;
        public static final int label_task_title = 2132031520;
        public static final int message_image_limit_reached = 2132031521;
        public static final int message_image_select_failed = 2132031522;
        public static final int msg_photo_unavailable = 2132031523;
        public static final int o = 2132031524;
        public static final int p = 2132031525;
        public static final int participant_count = 2132031526;
        public static final int prompt_dialog_message = 2132031527;
        public static final int qr_scan_failed = 2132031528;
        public static final int reason_other = 2132031529;
        public static final int reason_placeholder = 2132031530;
        public static final int selfie_folder_name = 2132031531;
        public static final int selfie_guidance_title = 2132031532;
        public static final int u = 2132031533;
        public static final int v = 2132031534;
        public static final int w = 2132031535;
        public static final int z = 2132031536;
    }

    @Instrumented
    public static final class style {
        public static final int a = 2132097024;
    }
}
