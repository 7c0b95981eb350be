package com.elnera.borrowerGroup;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Resource ids of this package, read by its own short names. Each id is pinned in
 * res/values/public-borrowerGroup.xml to the resource of the same name with the bg_ prefix.
 */
@Instrumented
public final class R {
    private R() {}

    @Instrumented
    public static final class array {
        private array() {}

        public static final int a = 2130923520;
        public static final int b = 2130923521;
        public static final int c = 2130923522;
        public static final int d = 2130923523;
        public static final int e = 2130923524;
        public static final int f = 2130923525;
        public static final int repayment_days = 2130923526;
        public static final int schedule_days = 2130923527;
    }

    @Instrumented
    public static final class color {
        private color() {}

        public static final int a = 2131120128;
        public static final int b = 2131120129;
        public static final int badge_background = 2131120130;
        public static final int badge_border = 2131120131;
        public static final int badge_content = 2131120132;
        public static final int c = 2131120133;
        public static final int d = 2131120134;
        public static final int dropdown_text_primary = 2131120135;
        public static final int dropdown_text_secondary = 2131120136;
        public static final int e = 2131120137;
        public static final int f = 2131120138;
        public static final int filter_reset_active = 2131120139;
        public static final int filter_reset_inactive = 2131120140;
        public static final int g = 2131120141;
        public static final int grey_disabled = 2131120142;
        public static final int h = 2131120143;
        public static final int i = 2131120144;
        public static final int j = 2131120145;
        public static final int k = 2131120146;
        public static final int l = 2131120147;
        public static final int m = 2131120148;
        public static final int n = 2131120149;
        public static final int o = 2131120150;
        public static final int resurvey = 2131120151;
        public static final int text_default = 2131120152;
        public static final int text_need_completion = 2131120153;
        public static final int text_rejected = 2131120154;
    }

    @Instrumented
    public static final class dimen {
        private dimen() {}

        public static final int a = 2131185664;
        public static final int b = 2131185665;
        public static final int c = 2131185666;
        public static final int label_drawable_padding = 2131185667;
    }

    @Instrumented
    public static final class drawable {
        private drawable() {}

        public static final int B = 2131251200;
        public static final int C = 2131251201;
        public static final int a = 2131251202;
        public static final int b = 2131251203;
        public static final int bg_dropdown_placeholder = 2131251204;
        public static final int bg_dropdown_selected = 2131251205;
        public static final int bg_product_active = 2131251206;
        public static final int bg_product_inactive = 2131251207;
        public static final int bg_stage_approve = 2131251208;
        public static final int bg_stage_default = 2131251209;
        public static final int bg_stage_in_review = 2131251210;
        public static final int bg_stage_success = 2131251211;
        public static final int c = 2131251212;
        public static final int d = 2131251213;
        public static final int f = 2131251214;
        public static final int h = 2131251215;
        public static final int i = 2131251216;
        public static final int ic_agent = 2131251217;
        public static final int ic_arrow_down = 2131251218;
        public static final int ic_arrow_up = 2131251219;
        public static final int ic_badge_alert = 2131251220;
        public static final int ic_badge_info = 2131251221;
        public static final int ic_badge_success = 2131251222;
        public static final int ic_bank_bca = 2131251223;
        public static final int ic_bank_bni = 2131251224;
        public static final int ic_bank_bri = 2131251225;
        public static final int ic_bca = 2131251226;
        public static final int ic_bni = 2131251227;
        public static final int ic_bri = 2131251228;
        public static final int ic_collapsed = 2131251229;
        public static final int ic_confirmation_back = 2131251230;
        public static final int ic_dana = 2131251231;
        public static final int ic_expanded = 2131251232;
        public static final int ic_payment_default = 2131251233;
        public static final int ic_profile_placeholder = 2131251234;
        public static final int ic_shopeepay = 2131251235;
        public static final int m = 2131251236;
        public static final int o = 2131251237;
        public static final int p = 2131251238;
        public static final int q = 2131251239;
        public static final int s = 2131251240;
    }

    @Instrumented
    public static final class id {
        private id() {}

        public static final int A = 2131382272;
        public static final int A0 = 2131382273;
        public static final int A2 = 2131382274;
        public static final int B = 2131382275;
        public static final int B0 = 2131382276;
        public static final int B2 = 2131382277;
        public static final int C = 2131382278;
        public static final int C0 = 2131382279;
        public static final int C2 = 2131382280;
        public static final int C3 = 2131382281;
        public static final int C4 = 2131382282;
        public static final int D = 2131382283;
        public static final int D0 = 2131382284;
        public static final int D2 = 2131382285;
        public static final int D3 = 2131382286;
        public static final int D4 = 2131382287;
        public static final int E = 2131382288;
        public static final int E0 = 2131382289;
        public static final int E2 = 2131382290;
        public static final int E4 = 2131382291;
        public static final int F = 2131382292;
        public static final int F0 = 2131382293;
        public static final int F1 = 2131382294;
        public static final int F2 = 2131382295;
        public static final int F4 = 2131382296;
        public static final int G0 = 2131382297;
        public static final int G4 = 2131382298;
        public static final int H = 2131382299;
        public static final int H0 = 2131382300;
        public static final int H3 = 2131382301;
        public static final int I = 2131382302;
        public static final int I0 = 2131382303;
        public static final int I2 = 2131382304;
        public static final int J0 = 2131382305;
        public static final int J2 = 2131382306;
        public static final int K = 2131382307;
        public static final int K0 = 2131382308;
        public static final int K2 = 2131382309;
        public static final int K3 = 2131382310;
        public static final int L = 2131382311;
        public static final int L0 = 2131382312;
        public static final int L1 = 2131382313;
        public static final int L2 = 2131382314;
        public static final int M = 2131382315;
        public static final int M0 = 2131382316;
        public static final int M1 = 2131382317;
        public static final int N = 2131382318;
        public static final int N0 = 2131382319;
        public static final int N1 = 2131382320;
        public static final int N2 = 2131382321;
        public static final int O0 = 2131382322;
        public static final int P = 2131382323;
        public static final int P0 = 2131382324;
        public static final int Q = 2131382325;
        public static final int Q0 = 2131382326;
        public static final int Q1 = 2131382327;
        public static final int Q3 = 2131382328;
        public static final int R = 2131382329;
        public static final int R0 = 2131382330;
        public static final int R1 = 2131382331;
        public static final int R_2 = 2131382332;
        public static final int S = 2131382333;
        public static final int S0 = 2131382334;
        public static final int S1 = 2131382335;
        public static final int S3 = 2131382336;
        public static final int T = 2131382337;
        public static final int T0 = 2131382338;
        public static final int T1 = 2131382339;
        public static final int U = 2131382340;
        public static final int U0 = 2131382341;
        public static final int U1 = 2131382342;
        public static final int U2 = 2131382343;
        public static final int U3 = 2131382344;
        public static final int V = 2131382345;
        public static final int V0 = 2131382346;
        public static final int V1 = 2131382347;
        public static final int V2 = 2131382348;
        public static final int W = 2131382349;
        public static final int W0 = 2131382350;
        public static final int W1 = 2131382351;
        public static final int X = 2131382352;
        public static final int X0 = 2131382353;
        public static final int X1 = 2131382354;
        public static final int X3 = 2131382355;
        public static final int Y = 2131382356;
        public static final int Y3 = 2131382357;
        public static final int Z = 2131382358;
        public static final int Z0 = 2131382359;
        public static final int a = 2131382360;
        public static final int a0 = 2131382361;
        public static final int a1 = 2131382362;
        public static final int a2 = 2131382363;
        public static final int action_button = 2131382364;
        public static final int actions_layout = 2131382365;
        public static final int address_text = 2131382366;
        public static final int amount_text = 2131382367;
        public static final int appbar = 2131382368;
        public static final int arrow_image = 2131382369;
        public static final int b = 2131382370;
        public static final int badge_role = 2131382371;
        public static final int badge_status = 2131382372;
        public static final int balance_text = 2131382373;
        public static final int borrower_text = 2131382374;
        public static final int bottom_layout = 2131382375;
        public static final int btn_call = 2131382376;
        public static final int btn_change = 2131382377;
        public static final int btn_next = 2131382378;
        public static final int button = 2131382379;
        public static final int c = 2131382380;
        public static final int c0 = 2131382381;
        public static final int c1 = 2131382382;
        public static final int c2 = 2131382383;
        public static final int c4 = 2131382384;
        public static final int checkStatusModal = 2131382385;
        public static final int container_approved = 2131382386;
        public static final int container_doc_uk_completed = 2131382387;
        public static final int container_layout = 2131382388;
        public static final int container_processed = 2131382389;
        public static final int container_rejected = 2131382390;
        public static final int container_restructure = 2131382391;
        public static final int container_schedule = 2131382392;
        public static final int container_status = 2131382393;
        public static final int content_group = 2131382394;
        public static final int content_layout = 2131382395;
        public static final int content_scroll = 2131382396;
        public static final int d = 2131382397;
        public static final int d0 = 2131382398;
        public static final int d1 = 2131382399;
        public static final int d2 = 2131382400;
        public static final int date_text = 2131382401;
        public static final int detail_layout = 2131382402;
        public static final int divider = 2131382403;
        public static final int dropdown_day = 2131382404;
        public static final int dropdown_moderator = 2131382405;
        public static final int dropdown_time = 2131382406;
        public static final int duration_text = 2131382407;
        public static final int e = 2131382408;
        public static final int e1 = 2131382409;
        public static final int e4 = 2131382410;
        public static final int empty_list = 2131382411;
        public static final int empty_text = 2131382412;
        public static final int end_card = 2131382413;
        public static final int f = 2131382414;
        public static final int f1 = 2131382415;
        public static final int fee_text = 2131382416;
        public static final int footer = 2131382417;
        public static final int footer_layout = 2131382418;
        public static final int fragment_container = 2131382419;
        public static final int g = 2131382420;
        public static final int g1 = 2131382421;
        public static final int g2 = 2131382422;
        public static final int h1 = 2131382423;
        public static final int h2 = 2131382424;
        public static final int header_layout = 2131382425;
        public static final int header_view = 2131382426;
        public static final int history_list = 2131382427;
        public static final int i = 2131382428;
        public static final int i0 = 2131382429;
        public static final int i1 = 2131382430;
        public static final int icon = 2131382431;
        public static final int icon_card = 2131382432;
        public static final int icon_end = 2131382433;
        public static final int icon_image = 2131382434;
        public static final int icon_secondary = 2131382435;
        public static final int icon_start = 2131382436;
        public static final int installment_text = 2131382437;
        public static final int iv_profile_pict = 2131382438;
        public static final int j0 = 2131382439;
        public static final int j1 = 2131382440;
        public static final int j2 = 2131382441;
        public static final int j4 = 2131382442;
        public static final int k = 2131382443;
        public static final int k0 = 2131382444;
        public static final int k1 = 2131382445;
        public static final int k3 = 2131382446;
        public static final int l2 = 2131382447;
        public static final int l3 = 2131382448;
        public static final int l4 = 2131382449;
        public static final int label_view = 2131382450;
        public static final int layout_majelis_type = 2131382451;
        public static final int lbl_re_assign = 2131382452;
        public static final int line_bottom = 2131382453;
        public static final int line_top = 2131382454;
        public static final int ll_status = 2131382455;
        public static final int ln_mitra = 2131382456;
        public static final int load_more = 2131382457;
        public static final int loading = 2131382458;
        public static final int loading_bar = 2131382459;
        public static final int loading_indicator = 2131382460;
        public static final int loan_label = 2131382461;
        public static final int location_address = 2131382462;
        public static final int location_address_text = 2131382463;
        public static final int location_title = 2131382464;
        public static final int logo_image = 2131382465;
        public static final int m1 = 2131382466;
        public static final int m2 = 2131382467;
        public static final int m3 = 2131382468;
        public static final int main = 2131382469;
        public static final int member_list = 2131382470;
        public static final int n = 2131382471;
        public static final int n1 = 2131382472;
        public static final int n2 = 2131382473;
        public static final int n4 = 2131382474;
        public static final int name_text = 2131382475;
        public static final int note_text = 2131382476;
        public static final int o1 = 2131382477;
        public static final int o3 = 2131382478;
        public static final int o4 = 2131382479;
        public static final int p = 2131382480;
        public static final int p0 = 2131382481;
        public static final int p1 = 2131382482;
        public static final int p2 = 2131382483;
        public static final int payment_text = 2131382484;
        public static final int phone_text = 2131382485;
        public static final int primary_badge = 2131382486;
        public static final int primary_button = 2131382487;
        public static final int principal_text = 2131382488;
        public static final int product_row = 2131382489;
        public static final int progress_bar = 2131382490;
        public static final int q0 = 2131382491;
        public static final int r = 2131382492;
        public static final int r0 = 2131382493;
        public static final int r2 = 2131382494;
        public static final int r4 = 2131382495;
        public static final int rate_text = 2131382496;
        public static final int recycler_view = 2131382497;
        public static final int reference_text = 2131382498;
        public static final int restructure_title_text = 2131382499;
        public static final int row_approve = 2131382500;
        public static final int row_in_progress = 2131382501;
        public static final int row_jumlah_member = 2131382502;
        public static final int row_member = 2131382503;
        public static final int row_rejected = 2131382504;
        public static final int rv_mitra = 2131382505;
        public static final int s = 2131382506;
        public static final int s0 = 2131382507;
        public static final int s1 = 2131382508;
        public static final int s3 = 2131382509;
        public static final int s4 = 2131382510;
        public static final int scroll_view = 2131382511;
        public static final int search_and_filter = 2131382512;
        public static final int search_field = 2131382513;
        public static final int search_input = 2131382514;
        public static final int search_layout = 2131382515;
        public static final int secondary_button = 2131382516;
        public static final int segmented_progress = 2131382517;
        public static final int separator = 2131382518;
        public static final int start_card = 2131382519;
        public static final int status_badge = 2131382520;
        public static final int status_image = 2131382521;
        public static final int status_text = 2131382522;
        public static final int subtitle_text = 2131382523;
        public static final int summary_card = 2131382524;
        public static final int swipe_refresh = 2131382525;
        public static final int t0 = 2131382526;
        public static final int t2 = 2131382527;
        public static final int t4 = 2131382528;
        public static final int term_text = 2131382529;
        public static final int tertiary_button = 2131382530;
        public static final int text_caption = 2131382531;
        public static final int text_header = 2131382532;
        public static final int text_heading = 2131382533;
        public static final int text_label = 2131382534;
        public static final int text_status = 2131382535;
        public static final int text_step = 2131382536;
        public static final int text_subtitle = 2131382537;
        public static final int text_title = 2131382538;
        public static final int text_value = 2131382539;
        public static final int title = 2131382540;
        public static final int title_text = 2131382541;
        public static final int top_container = 2131382542;
        public static final int top_up_history_list = 2131382543;
        public static final int top_up_list = 2131382544;
        public static final int total_text = 2131382545;
        public static final int tv_address = 2131382546;
        public static final int tv_agent_name = 2131382547;
        public static final int tv_jadwal = 2131382548;
        public static final int tv_jumlah_anggota = 2131382549;
        public static final int tv_jumlah_approve = 2131382550;
        public static final int tv_jumlah_progress = 2131382551;
        public static final int tv_jumlah_rejected = 2131382552;
        public static final int tv_lbl_location = 2131382553;
        public static final int tv_majelis_name = 2131382554;
        public static final int tv_member_name = 2131382555;
        public static final int tv_min_approve = 2131382556;
        public static final int tv_phone_number = 2131382557;
        public static final int tv_stage_description = 2131382558;
        public static final int tv_total_uk = 2131382559;
        public static final int u = 2131382560;
        public static final int u0 = 2131382561;
        public static final int u1 = 2131382562;
        public static final int u2 = 2131382563;
        public static final int u4 = 2131382564;
        public static final int v = 2131382565;
        public static final int v0 = 2131382566;
        public static final int v2 = 2131382567;
        public static final int v3 = 2131382568;
        public static final int value_text = 2131382569;
        public static final int w = 2131382570;
        public static final int w0 = 2131382571;
        public static final int w2 = 2131382572;
        public static final int x = 2131382573;
        public static final int x0 = 2131382574;
        public static final int x4 = 2131382575;
        public static final int y = 2131382576;
        public static final int y0 = 2131382577;
        public static final int y4 = 2131382578;
        public static final int z = 2131382579;
        public static final int z0 = 2131382580;
        public static final int step_one = 2131382581;
        public static final int tv_late = 2131382582;
    }

    @Instrumented
    public static final class layout {
        private layout() {}

        public static final int A = 2131578880;
        public static final int B = 2131578881;
        public static final int C = 2131578882;
        public static final int D = 2131578883;
        public static final int H = 2131578884;
        public static final int M = 2131578885;
        public static final int N = 2131578886;
        public static final int activity_detail_history_installment = 2131578887;
        public static final int activity_detail_history_partial = 2131578888;
        public static final int activity_detail_mitra_revamp = 2131578889;
        public static final int activity_detail_top_up = 2131578890;
        public static final int activity_main_restructure_group = 2131578891;
        public static final int activity_member_of_group = 2131578892;
        public static final int activity_mitra_by_majelis = 2131578893;
        public static final int activity_mitra_modal_by_majelis = 2131578894;
        public static final int activity_schedule_majelis = 2131578895;
        public static final int bottom_sheet_previous_loan = 2131578896;
        public static final int fragment_change_option_group_bottom_sheet = 2131578897;
        public static final int fragment_detail_group_bottom_sheet = 2131578898;
        public static final int fragment_sheet_change_option_majelis = 2131578899;
        public static final int fragment_sheet_detail_majelis = 2131578900;
        public static final int fragment_sheet_detail_modal_majelis = 2131578901;
        public static final int fragment_sheet_mitra_dropdown = 2131578902;
        public static final int g = 2131578903;
        public static final int h = 2131578904;
        public static final int i = 2131578905;
        public static final int item_mitra_data = 2131578906;
        public static final int item_mitra_modal = 2131578907;
        public static final int item_option_filter = 2131578908;
        public static final int item_product_active = 2131578909;
        public static final int item_step_topup_payment = 2131578910;
        public static final int item_titip_bayar = 2131578911;
        public static final int item_titip_bayar_card = 2131578912;
        public static final int item_titip_bayar_card_am_bm = 2131578913;
        public static final int item_titip_bayar_majelis = 2131578914;
        public static final int j = 2131578915;
        public static final int k = 2131578916;
        public static final int o = 2131578917;
        public static final int p = 2131578918;
        public static final int q = 2131578919;
        public static final int r = 2131578920;
        public static final int s = 2131578921;
        public static final int t = 2131578922;
        public static final int u = 2131578923;
        public static final int v = 2131578924;
        public static final int view_group_location = 2131578925;
        public static final int view_majelis_location = 2131578926;
        public static final int w = 2131578927;
        public static final int x = 2131578928;
        public static final int y = 2131578929;
        public static final int z = 2131578930;
    }

    @Instrumented
    public static final class navigation {
        private navigation() {}

        public static final int a = 2132234240;
    }

    @Instrumented
    public static final class string {
        private string() {}

        public static final int A = 2132037632;
        public static final int B = 2132037633;
        public static final int C = 2132037634;
        public static final int D = 2132037635;
        public static final int E = 2132037636;
        public static final int F = 2132037637;
        public static final int G = 2132037638;
        public static final int H = 2132037639;
        public static final int I = 2132037640;
        public static final int J = 2132037641;
        public static final int K = 2132037642;
        public static final int M = 2132037643;
        public static final int N = 2132037644;
        public static final int O = 2132037645;
        public static final int P = 2132037646;
        public static final int Q = 2132037647;
        public static final int R = 2132037648;
        public static final int T = 2132037649;
        public static final int U = 2132037650;
        public static final int V = 2132037651;
        public static final int W = 2132037652;
        public static final int X = 2132037653;
        public static final int Y = 2132037654;
        public static final int Z = 2132037655;
        public static final int a = 2132037656;
        public static final int a0 = 2132037657;
        public static final int action_cancel = 2132037658;
        public static final int action_exit = 2132037659;
        public static final int action_ok = 2132037660;
        public static final int action_save = 2132037661;
        public static final int b0 = 2132037662;
        public static final int borrower_form_member_being_process = 2132037663;
        public static final int borrower_form_member_completed = 2132037664;
        public static final int borrower_form_member_inactive_active = 2132037665;
        public static final int borrower_form_member_ready_to_submit = 2132037666;
        public static final int borrower_form_member_remaining_quota = 2132037667;
        public static final int c0 = 2132037668;
        public static final int confirmation_back_subtitle = 2132037669;
        public static final int confirmation_back_title = 2132037670;
        public static final int d = 2132037671;
        public static final int e = 2132037672;
        public static final int e0 = 2132037673;
        public static final int empty_group_list_message = 2132037674;
        public static final int empty_list_message = 2132037675;
        public static final int f = 2132037676;
        public static final int f0 = 2132037677;
        public static final int format_moderator_name = 2132037678;
        public static final int format_total_mitra = 2132037679;
        public static final int h = 2132037680;
        public static final int h0 = 2132037681;
        public static final int i = 2132037682;
        public static final int i0 = 2132037683;
        public static final int item_borrower_not_eligible = 2132037684;
        public static final int j = 2132037685;
        public static final int j0 = 2132037686;
        public static final int k = 2132037687;
        public static final int k0 = 2132037688;
        public static final int l0 = 2132037689;
        public static final int label_approved = 2132037690;
        public static final int label_need_completion = 2132037691;
        public static final int label_processing = 2132037692;
        public static final int label_rejected = 2132037693;
        public static final int label_resurvey = 2132037694;
        public static final int leader = 2132037695;
        public static final int loan_info_installment_format = 2132037696;
        public static final int m = 2132037697;
        public static final int member_count = 2132037698;
        public static final int message_schedule_updated = 2132037699;
        public static final int mitra_loan_history_title = 2132037700;
        public static final int n = 2132037701;
        public static final int n0 = 2132037702;
        public static final int next_loan_label = 2132037703;
        public static final int o = 2132037704;
        public static final int o0 = 2132037705;
        public static final int p = 2132037706;
        public static final int p0 = 2132037707;
        public static final int par_count = 2132037708;
        public static final int par_count_label = 2132037709;
        public static final int phone_number_not_available = 2132037710;
        public static final int q = 2132037711;
        public static final int q0 = 2132037712;
        public static final int r = 2132037713;
        public static final int r0 = 2132037714;
        public static final int restructure_empty_borrowers = 2132037715;
        public static final int restructure_label = 2132037716;
        public static final int restructure_selected_borrowers_count = 2132037717;
        public static final int s = 2132037718;
        public static final int s0 = 2132037719;
        public static final int schedule_day_sheet_title = 2132037720;
        public static final int schedule_majelis_title = 2132037721;
        public static final int t = 2132037722;
        public static final int t0 = 2132037723;
        public static final int title_bank_transfer = 2132037724;
        public static final int title_borrower_history = 2132037725;
        public static final int top_up_method_title = 2132037726;
        public static final int total_member_count = 2132037727;
        public static final int u = 2132037728;
        public static final int u0 = 2132037729;
        public static final int v0 = 2132037730;
        public static final int va_agent_subtitle = 2132037731;
        public static final int va_agent_title = 2132037732;
        public static final int w = 2132037733;
        public static final int w0 = 2132037734;
        public static final int x0 = 2132037735;
        public static final int y = 2132037736;
        public static final int z = 2132037737;
        public static final int z0 = 2132037738;
    }

    @Instrumented
    public static final class style {
        private style() {}

        public static final int a = 2132103168;
    }
}
