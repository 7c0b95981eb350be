package com.elnera.superapp.release;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** Resource ids of the app package; each resource lives in src/main/res as app_<name>, pinned in values/public-app.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class anim {
        private anim() {
        }

        public static final int design_bottom_sheet_slide_in = 2130847744;
        public static final int design_bottom_sheet_slide_out = 2130847745;
    }

    @Instrumented
    public static final class array {
        private array() {
        }

        public static final int alasan_reschedule_without_pilih = 2130913280;
        public static final int nama_hari = 2130913281;
    }

    @Instrumented
    public static final class attr {
        private attr() {
        }

        public static final int max = 2130782208;
        public static final int message = 2130782211;
        public static final int progress = 2130782209;
        public static final int text = 2130782210;
    }

    @Instrumented
    public static final class color {
        private color() {
        }

        public static final int colorBlack06 = 2131109888;
        public static final int colorBlack44 = 2131109889;
        public static final int colorGrayABA0AB = 2131109890;
        public static final int colorGreen02 = 2131109891;
        public static final int colorGreen04 = 2131109892;
        public static final int colorGreen4F9768 = 2131109893;
        public static final int colorHomeShape = 2131109894;
        public static final int colorPrimary = 2131109895;
        public static final int colorPurpleDDD = 2131109896;
        public static final int colorRed01 = 2131109897;
        public static final int colorSlightBlue01 = 2131109898;
        public static final int colorWhite01 = 2131109899;
        public static final int funds_alert_dark = 2131109900;
        public static final int funds_gray_blind = 2131109901;
        public static final int funds_home_page = 2131109902;
        public static final int funds_neutral_100 = 2131109903;
        public static final int funds_primary = 2131109904;
        public static final int funds_text_caption = 2131109905;
        public static final int funds_text_disable = 2131109906;
        public static final int funds_text_placeholder = 2131109907;
        public static final int funds_white = 2131109908;
        public static final int gray = 2131109909;
        public static final int infoPrimary = 2131109910;
        public static final int light_orange = 2131109911;
        public static final int neutral02 = 2131109912;
        public static final int neutral04 = 2131109913;
        public static final int primary = 2131109914;
        public static final int white = 2131109915;
        public static final int yellow = 2131109916;
    }

    @Instrumented
    public static final class dimen {
        private dimen() {
        }

        public static final int funds_spacing_8 = 2131175424;
    }

    @Instrumented
    public static final class drawable {
        private drawable() {
        }

        public static final int bg_search_filter_active = 2131240960;
        public static final int bg_search_filter_inactive = 2131240961;
        public static final int coordinate = 2131240962;
        public static final int funds_button_gray = 2131240963;
        public static final int funds_button_primary = 2131240964;
        public static final int funds_ic_arrow_left = 2131240965;
        public static final int funds_ic_change_password = 2131240966;
        public static final int funds_ic_empty_task = 2131240967;
        public static final int funds_ic_question = 2131240968;
        public static final int funds_img_autologout = 2131240969;
        public static final int funds_img_biometric = 2131240970;
        public static final int funds_img_error_system = 2131240971;
        public static final int funds_img_error_username_password = 2131240972;
        public static final int funds_img_maintenance = 2131240973;
        public static final int funds_img_password_success = 2131240974;
        public static final int funds_img_warning = 2131240975;
        public static final int funds_rounded_alert_background_outline_10 = 2131240976;
        public static final int funds_rounded_info_outline_10 = 2131240977;
        public static final int funds_rounded_neutral05_outline_10 = 2131240978;
        public static final int gif_filtering_task = 2131240979;
        public static final int gif_monitoring_task = 2131240980;
        public static final int gif_page_task = 2131240981;
        public static final int ic_check_white = 2131240982;
        public static final int ic_document_insurance = 2131240983;
        public static final int ic_fire_active = 2131240984;
        public static final int ic_fire_inactive = 2131240985;
        public static final int ic_hourglass = 2131240986;
        public static final int ic_prio_warning = 2131240987;
        public static final int img_upcoming_features = 2131240988;
        public static final int rectangle_rounded_10_green_new_design = 2131240989;
        public static final int rectangle_rounded_10_red04 = 2131240990;
        public static final int rectangle_rounded_10_white_new_design = 2131240991;
        public static final int rectangle_rounded_3_green_new_design = 2131240992;
        public static final int rectangle_rounded_3_red = 2131240993;
        public static final int rectangle_rounded_8_green05_with_stroke = 2131240994;
        public static final int rectangle_rounded_8_white = 2131240995;
        public static final int rectangle_rounded_custom_green01 = 2131240996;
        public static final int rectangle_rounded_custom_slightblue01 = 2131240997;
        public static final int rounded_top = 2131240998;
    }

    @Instrumented
    public static final class font {
        private font() {
        }

        public static final int inter_bold = 2131306496;
    }

    @Instrumented
    public static final class id {
        private id() {
        }

        public static final int amartha_logo = 2131372032;
        public static final int app_version = 2131372033;
        public static final int appbar = 2131372034;
        public static final int background = 2131372035;
        public static final int barrier = 2131372036;
        public static final int bottom_container = 2131372037;
        public static final int btnLeftWeek = 2131372038;
        public static final int btnLeftday = 2131372039;
        public static final int btnReturnFailed = 2131372040;
        public static final int btnReturnSuccess = 2131372041;
        public static final int btnRightDay = 2131372042;
        public static final int btnRightWeek = 2131372043;
        public static final int btn_add_task = 2131372044;
        public static final int btn_apply_filter = 2131372045;
        public static final int btn_back = 2131372046;
        public static final int btn_call_support = 2131372047;
        public static final int btn_cancel = 2131372048;
        public static final int btn_change_location = 2131372049;
        public static final int btn_change_schedule = 2131372050;
        public static final int btn_change_schedule_text = 2131372051;
        public static final int btn_close = 2131372052;
        public static final int btn_confirm = 2131372053;
        public static final int btn_confirm_cache = 2131372054;
        public static final int btn_continue = 2131372055;
        public static final int btn_delete = 2131372056;
        public static final int btn_document = 2131372057;
        public static final int btn_info = 2131372058;
        public static final int btn_kirim = 2131372059;
        public static final int btn_login = 2131372060;
        public static final int btn_logout = 2131372061;
        public static final int btn_logout_prompt = 2131372062;
        public static final int btn_negative = 2131372063;
        public static final int btn_next = 2131372064;
        public static final int btn_ok = 2131372065;
        public static final int btn_pending_task = 2131372066;
        public static final int btn_point_support = 2131372067;
        public static final int btn_positive = 2131372068;
        public static final int btn_re_sync = 2131372069;
        public static final int btn_reload = 2131372070;
        public static final int btn_remove_task = 2131372071;
        public static final int btn_resend = 2131372072;
        public static final int btn_retry = 2131372073;
        public static final int btn_save = 2131372074;
        public static final int btn_send = 2131372075;
        public static final int btn_send_task = 2131372076;
        public static final int btn_set_schedule = 2131372077;
        public static final int btn_sync_retry = 2131372078;
        public static final int btn_sync_retry_cancellation = 2131372079;
        public static final int card_1 = 2131372080;
        public static final int card_2 = 2131372081;
        public static final int card_3 = 2131372082;
        public static final int card_view = 2131372083;
        public static final int check_today = 2131372084;
        public static final int check_tomorrow = 2131372085;
        public static final int check_weekly = 2131372086;
        public static final int cl_container = 2131372087;
        public static final int container = 2131372088;
        public static final int containerAdditional = 2131372089;
        public static final int containerFriday = 2131372090;
        public static final int containerMonday = 2131372091;
        public static final int containerThursday = 2131372092;
        public static final int containerTuesday = 2131372093;
        public static final int containerWednesday = 2131372094;
        public static final int container_biometric_animation = 2131372095;
        public static final int container_cash_handling_summary = 2131372096;
        public static final int container_empty = 2131372097;
        public static final int container_entry_point = 2131372098;
        public static final int container_error = 2131372099;
        public static final int container_item = 2131372100;
        public static final int container_layout_non_bp = 2131372101;
        public static final int container_main = 2131372102;
        public static final int container_sync_banners = 2131372103;
        public static final int content = 2131372104;
        public static final int cv_send_task = 2131372105;
        public static final int dayFifth = 2131372106;
        public static final int dayFirst = 2131372107;
        public static final int dayFourth = 2131372108;
        public static final int daySecond = 2131372109;
        public static final int dayThird = 2131372110;
        public static final int design_bottom_sheet = 2131372111;
        public static final int dialog_sync_title = 2131372112;
        public static final int dialog_title = 2131372113;
        public static final int disb_onboarding_content_1 = 2131372114;
        public static final int disb_onboarding_content_2 = 2131372115;
        public static final int disb_onboarding_content_3 = 2131372116;
        public static final int disb_onboarding_content_4 = 2131372117;
        public static final int disb_onboarding_image_1 = 2131372118;
        public static final int disb_onboarding_image_2 = 2131372119;
        public static final int disb_onboarding_image_3 = 2131372120;
        public static final int disb_onboarding_image_4 = 2131372121;
        public static final int divider = 2131372122;
        public static final int divider_internal_1 = 2131372123;
        public static final int divider_internal_2 = 2131372124;
        public static final int divider_internal_3 = 2131372125;
        public static final int divider_line_1 = 2131372126;
        public static final int divider_line_5 = 2131372127;
        public static final int divider_line_faq = 2131372128;
        public static final int dot = 2131372129;
        public static final int draft_date = 2131372130;
        public static final int dropdown_1 = 2131372131;
        public static final int dropdown_2 = 2131372132;
        public static final int dropdown_3 = 2131372133;
        public static final int dropdown_4 = 2131372134;
        public static final int empty_state = 2131372135;
        public static final int empty_state_with_schedule = 2131372136;
        public static final int empty_state_without_schedule = 2131372137;
        public static final int empty_view = 2131372138;
        public static final int error_view = 2131372139;
        public static final int et_confirm_password = 2131372140;
        public static final int et_password = 2131372141;
        public static final int footer = 2131372142;
        public static final int fragment_container = 2131372143;
        public static final int geotag_guide = 2131372144;
        public static final int gif_img_view_cover = 2131372145;
        public static final int gif_progress = 2131372146;
        public static final int gmaps_header = 2131372147;
        public static final int group_input_otp = 2131372148;
        public static final int group_resend = 2131372149;
        public static final int header = 2131372150;
        public static final int header_title = 2131372151;
        public static final int help_header = 2131372152;
        public static final int ic_notification = 2131372153;
        public static final int ic_sync = 2131372154;
        public static final int imageViewSelection = 2131372155;
        public static final int imageView_dropdown_open = 2131372156;
        public static final int imgCirclePurple = 2131372157;
        public static final int imgIndicator = 2131372158;
        public static final int imgTask = 2131372159;
        public static final int img_arrow_aplus = 2131372160;
        public static final int img_arrow_faq = 2131372161;
        public static final int img_arrow_live = 2131372162;
        public static final int img_arrow_summary = 2131372163;
        public static final int img_arrow_tips = 2131372164;
        public static final int img_back = 2131372165;
        public static final int img_bg_task_type = 2131372166;
        public static final int img_central_marker = 2131372167;
        public static final int img_check = 2131372168;
        public static final int img_chevron = 2131372169;
        public static final int img_circle = 2131372170;
        public static final int img_close_info = 2131372171;
        public static final int img_content = 2131372172;
        public static final int img_employee_id = 2131372173;
        public static final int img_empty = 2131372174;
        public static final int img_frame = 2131372175;
        public static final int img_ic_task_type = 2131372176;
        public static final int img_illustration = 2131372177;
        public static final int img_info = 2131372178;
        public static final int img_link = 2131372179;
        public static final int img_link_empty = 2131372180;
        public static final int img_logo = 2131372181;
        public static final int img_menu = 2131372182;
        public static final int img_password = 2131372183;
        public static final int img_profile = 2131372184;
        public static final int img_progress = 2131372185;
        public static final int img_re_sync = 2131372186;
        public static final int img_rectangle_bottom_sheet = 2131372187;
        public static final int img_state = 2131372188;
        public static final int img_state_error = 2131372189;
        public static final int img_sync_failed_cancellation_icon = 2131372190;
        public static final int img_sync_failed_icon = 2131372191;
        public static final int img_sync_success_close = 2131372192;
        public static final int img_sync_success_icon = 2131372193;
        public static final int img_title = 2131372194;
        public static final int indicator = 2131372195;
        public static final int iv = 2131372196;
        public static final int ivIcon = 2131372197;
        public static final int iv_close = 2131372198;
        public static final int iv_padlock = 2131372199;
        public static final int jadwal_onboarding_content_1 = 2131372200;
        public static final int jadwal_onboarding_content_2 = 2131372201;
        public static final int jadwal_onboarding_content_3 = 2131372202;
        public static final int jadwal_onboarding_content_4 = 2131372203;
        public static final int jadwal_onboarding_image_1 = 2131372204;
        public static final int jadwal_onboarding_image_2 = 2131372205;
        public static final int jadwal_onboarding_image_3 = 2131372206;
        public static final int jadwal_onboarding_image_4 = 2131372207;
        public static final int layoutBtnFailed = 2131372208;
        public static final int layoutFail = 2131372209;
        public static final int layout_aplikasi_amartha_plus = 2131372210;
        public static final int layout_aplus = 2131372211;
        public static final int layout_background_sync_state_failed = 2131372212;
        public static final int layout_background_sync_state_failed_cancellation = 2131372213;
        public static final int layout_background_sync_state_running = 2131372214;
        public static final int layout_background_sync_state_success = 2131372215;
        public static final int layout_biometric_login = 2131372216;
        public static final int layout_bm = 2131372217;
        public static final int layout_cash_handling_summary = 2131372218;
        public static final int layout_change_request = 2131372219;
        public static final int layout_connectivity = 2131372220;
        public static final int layout_contact = 2131372221;
        public static final int layout_faq = 2131372222;
        public static final int layout_geotagging = 2131372223;
        public static final int layout_header = 2131372224;
        public static final int layout_inbox = 2131372225;
        public static final int layout_information_card = 2131372226;
        public static final int layout_live_chat = 2131372227;
        public static final int layout_loading = 2131372228;
        public static final int layout_other = 2131372229;
        public static final int layout_point_summary = 2131372230;
        public static final int layout_ppob = 2131372231;
        public static final int layout_summary = 2131372232;
        public static final int layout_task_prio = 2131372233;
        public static final int layout_task_today = 2131372234;
        public static final int layout_tips = 2131372235;
        public static final int layout_toolbar = 2131372236;
        public static final int line_header = 2131372237;
        public static final int linear_animation = 2131372238;
        public static final int linear_progress_indicator = 2131372239;
        public static final int linear_steppers = 2131372240;
        public static final int ll_action = 2131372241;
        public static final int ll_being_processed = 2131372242;
        public static final int ll_closing = 2131372243;
        public static final int ll_footer = 2131372244;
        public static final int ll_note = 2131372245;
        public static final int ln_range = 2131372246;
        public static final int ln_range_week = 2131372247;
        public static final int loading = 2131372248;
        public static final int loading_animation = 2131372249;
        public static final int loading_biometric_animation = 2131372250;
        public static final int loading_indicator = 2131372251;
        public static final int loading_screen = 2131372252;
        public static final int loading_task = 2131372253;
        public static final int loading_view = 2131372254;
        public static final int main_container = 2131372255;
        public static final int map = 2131372256;
        public static final int mcv_status = 2131372257;
        public static final int mcv_task_type = 2131372258;
        public static final int name = 2131372259;
        public static final int nav_view = 2131372260;
        public static final int navigation_home = 2131372261;
        public static final int navigation_majelis = 2131372262;
        public static final int navigation_mitra = 2131372263;
        public static final int navigation_profile = 2131372264;
        public static final int navigation_task = 2131372265;
        public static final int new_indicator = 2131372266;
        public static final int next_button_1 = 2131372267;
        public static final int next_button_2 = 2131372268;
        public static final int next_button_3 = 2131372269;
        public static final int next_button_4 = 2131372270;
        public static final int notch = 2131372271;
        public static final int notifDate = 2131372272;
        public static final int notifDesc = 2131372273;
        public static final int notifTittle = 2131372274;
        public static final int notification_header = 2131372275;
        public static final int opt_home_visit = 2131372276;
        public static final int opt_sosialisasi = 2131372277;
        public static final int opt_today = 2131372278;
        public static final int opt_tomorrow = 2131372279;
        public static final int opt_uk = 2131372280;
        public static final int opt_weekly = 2131372281;
        public static final int otp_content = 2131372282;
        public static final int pager = 2131372283;
        public static final int pb = 2131372284;
        public static final int pbWithTextNew = 2131372285;
        public static final int pb_completion_rate = 2131372286;
        public static final int pb_loading = 2131372287;
        public static final int pbwtSync = 2131372288;
        public static final int prg_draft = 2131372289;
        public static final int progressBar = 2131372290;
        public static final int progress_bar = 2131372291;
        public static final int progress_sync_loading = 2131372292;
        public static final int rec_draft = 2131372293;
        public static final int rec_notif = 2131372294;
        public static final int recyclerViewTaskStatus = 2131372295;
        public static final int recyclerViewTypeTask = 2131372296;
        public static final int relative_disb_onboarding_content = 2131372297;
        public static final int relative_jadwal_onboarding_content = 2131372298;
        public static final int relative_repayment_onboarding_content = 2131372299;
        public static final int relative_uk_onboarding_content = 2131372300;
        public static final int relative_uk_onboarding_input_content = 2131372301;
        public static final int relative_uk_val_onboarding_content = 2131372302;
        public static final int repayment_onboarding_content_1 = 2131372303;
        public static final int repayment_onboarding_content_2 = 2131372304;
        public static final int repayment_onboarding_content_3 = 2131372305;
        public static final int repayment_onboarding_image_1 = 2131372306;
        public static final int repayment_onboarding_image_2 = 2131372307;
        public static final int repayment_onboarding_image_3 = 2131372308;
        public static final int rvDaily = 2131372309;
        public static final int rvTask = 2131372310;
        public static final int rvTaskList = 2131372311;
        public static final int rvWeekly = 2131372312;
        public static final int rvWeeklyHeader = 2131372313;
        public static final int rv_barrier = 2131372314;
        public static final int rv_bp = 2131372315;
        public static final int rv_cards = 2131372316;
        public static final int rv_content = 2131372317;
        public static final int rv_mitra_address = 2131372318;
        public static final int rv_notification = 2131372319;
        public static final int rv_progress = 2131372320;
        public static final int rv_reason = 2131372321;
        public static final int rv_tag = 2131372322;
        public static final int rv_task = 2131372323;
        public static final int rv_validation_password = 2131372324;
        public static final int sb_error = 2131372325;
        public static final int sb_schedule = 2131372326;
        public static final int sb_success = 2131372327;
        public static final int sb_top_error = 2131372328;
        public static final int search_filter = 2131372329;
        public static final int sheet_set_address = 2131372330;
        public static final int sheet_task_list = 2131372331;
        public static final int skeleton_top = 2131372332;
        public static final int skeleton_top_2 = 2131372333;
        public static final int skeleton_top_3 = 2131372334;
        public static final int snack_bar = 2131372335;
        public static final int snack_bar_success = 2131372336;
        public static final int solution_title = 2131372337;
        public static final int spnAgent = 2131372338;
        public static final int spnSelect_open = 2131372339;
        public static final int sub_title = 2131372340;
        public static final int subtitle = 2131372341;
        public static final int swipe_container = 2131372342;
        public static final int switch_biometric_login = 2131372343;
        public static final int tab_layout = 2131372344;
        public static final int taskType = 2131372345;
        public static final int task_weekly = 2131372346;
        public static final int textReadCount = 2131372347;
        public static final int textViewTaskName = 2131372348;
        public static final int textView_divider_5 = 2131372349;
        public static final int textView_textfield_open = 2131372350;
        public static final int tf_confirm_password = 2131372351;
        public static final int tf_employee_id = 2131372352;
        public static final int tf_new_password = 2131372353;
        public static final int tie_employee_id = 2131372354;
        public static final int tie_password = 2131372355;
        public static final int til_employee_id = 2131372356;
        public static final int til_password = 2131372357;
        public static final int toolbar = 2131372358;
        public static final int tvGuidance1 = 2131372359;
        public static final int tvText = 2131372360;
        public static final int tvTitle = 2131372361;
        public static final int tvTitleFilter = 2131372362;
        public static final int tv_agent_type = 2131372363;
        public static final int tv_app_version = 2131372364;
        public static final int tv_auth = 2131372365;
        public static final int tv_ayat = 2131372366;
        public static final int tv_biometric_progress = 2131372367;
        public static final int tv_bm = 2131372368;
        public static final int tv_bp = 2131372369;
        public static final int tv_closing = 2131372370;
        public static final int tv_completed = 2131372371;
        public static final int tv_completion_rate = 2131372372;
        public static final int tv_count = 2131372373;
        public static final int tv_count_time = 2131372374;
        public static final int tv_current_number = 2131372375;
        public static final int tv_date = 2131372376;
        public static final int tv_date_title = 2131372377;
        public static final int tv_date_value = 2131372378;
        public static final int tv_desc_deletion = 2131372379;
        public static final int tv_description = 2131372380;
        public static final int tv_employee_id = 2131372381;
        public static final int tv_empty = 2131372382;
        public static final int tv_error_message = 2131372383;
        public static final int tv_extras = 2131372384;
        public static final int tv_fail_helper = 2131372385;
        public static final int tv_finished_task_queue = 2131372386;
        public static final int tv_full_name = 2131372387;
        public static final int tv_group_name = 2131372388;
        public static final int tv_header_title = 2131372389;
        public static final int tv_initials = 2131372390;
        public static final int tv_join_date = 2131372391;
        public static final int tv_label = 2131372392;
        public static final int tv_label_confirm_password = 2131372393;
        public static final int tv_label_extra = 2131372394;
        public static final int tv_label_password = 2131372395;
        public static final int tv_label_prio = 2131372396;
        public static final int tv_lpi = 2131372397;
        public static final int tv_menu = 2131372398;
        public static final int tv_message = 2131372399;
        public static final int tv_message_info = 2131372400;
        public static final int tv_mitra_name_value = 2131372401;
        public static final int tv_name = 2131372402;
        public static final int tv_nik_value = 2131372403;
        public static final int tv_otp_not_found = 2131372404;
        public static final int tv_password = 2131372405;
        public static final int tv_percentage = 2131372406;
        public static final int tv_percentage_score = 2131372407;
        public static final int tv_point_summary_title = 2131372408;
        public static final int tv_progress = 2131372409;
        public static final int tv_reason = 2131372410;
        public static final int tv_reason_title = 2131372411;
        public static final int tv_reason_value = 2131372412;
        public static final int tv_resend_text = 2131372413;
        public static final int tv_role_point = 2131372414;
        public static final int tv_section_title = 2131372415;
        public static final int tv_solution_title = 2131372416;
        public static final int tv_state = 2131372417;
        public static final int tv_state_error = 2131372418;
        public static final int tv_status = 2131372419;
        public static final int tv_sub_title = 2131372420;
        public static final int tv_subtitle = 2131372421;
        public static final int tv_support = 2131372422;
        public static final int tv_surah = 2131372423;
        public static final int tv_sync_failed_cancellation_last_update = 2131372424;
        public static final int tv_sync_failed_cancellation_title = 2131372425;
        public static final int tv_sync_failed_detail = 2131372426;
        public static final int tv_sync_failed_last_update = 2131372427;
        public static final int tv_sync_failed_title = 2131372428;
        public static final int tv_sync_label = 2131372429;
        public static final int tv_sync_running_message = 2131372430;
        public static final int tv_sync_running_subtitle = 2131372431;
        public static final int tv_sync_success_message = 2131372432;
        public static final int tv_sync_success_subtitle = 2131372433;
        public static final int tv_task_counter = 2131372434;
        public static final int tv_task_left = 2131372435;
        public static final int tv_task_size = 2131372436;
        public static final int tv_task_status = 2131372437;
        public static final int tv_task_today_title = 2131372438;
        public static final int tv_text = 2131372439;
        public static final int tv_time_title = 2131372440;
        public static final int tv_time_value = 2131372441;
        public static final int tv_title = 2131372442;
        public static final int tv_title_deletion = 2131372443;
        public static final int tv_title_empty = 2131372444;
        public static final int tv_title_error = 2131372445;
        public static final int tv_title_info = 2131372446;
        public static final int tv_title_toolbar = 2131372447;
        public static final int tv_tnc = 2131372448;
        public static final int tv_total = 2131372449;
        public static final int tv_type_task = 2131372450;
        public static final int tv_version = 2131372451;
        public static final int tv_warning_desc = 2131372452;
        public static final int tv_warning_title = 2131372453;
        public static final int txtAdditionalTask = 2131372454;
        public static final int txtAddress = 2131372455;
        public static final int txtDate = 2131372456;
        public static final int txtDateDay = 2131372457;
        public static final int txtDateFifth = 2131372458;
        public static final int txtDateFirst = 2131372459;
        public static final int txtDateFourth = 2131372460;
        public static final int txtDateSecond = 2131372461;
        public static final int txtDateThird = 2131372462;
        public static final int txtDay = 2131372463;
        public static final int txtDayFifth = 2131372464;
        public static final int txtDayFirst = 2131372465;
        public static final int txtDayFourth = 2131372466;
        public static final int txtDaySecond = 2131372467;
        public static final int txtDayThird = 2131372468;
        public static final int txtErrorMessage = 2131372469;
        public static final int txtFailDesc = 2131372470;
        public static final int txtFailHelper = 2131372471;
        public static final int txtFirstTask = 2131372472;
        public static final int txtFridayAdditional = 2131372473;
        public static final int txtFridayFirst = 2131372474;
        public static final int txtMajelis = 2131372475;
        public static final int txtMondayAdditional = 2131372476;
        public static final int txtMondayFirst = 2131372477;
        public static final int txtMonth = 2131372478;
        public static final int txtMonthFifth = 2131372479;
        public static final int txtMonthFirst = 2131372480;
        public static final int txtMonthFourth = 2131372481;
        public static final int txtMonthSecond = 2131372482;
        public static final int txtMonthThird = 2131372483;
        public static final int txtProgressMessageNew = 2131372484;
        public static final int txtSecondTask = 2131372485;
        public static final int txtTaskType = 2131372486;
        public static final int txtThursdayAdditional = 2131372487;
        public static final int txtThursdayFirst = 2131372488;
        public static final int txtTime = 2131372489;
        public static final int txtTuesdayAdditional = 2131372490;
        public static final int txtTuesdayFirst = 2131372491;
        public static final int txtWednesdayAdditional = 2131372492;
        public static final int txtWednesdayFirst = 2131372493;
        public static final int txt_reset_filter = 2131372494;
        public static final int uk_onboarding_content_1 = 2131372495;
        public static final int uk_onboarding_content_2 = 2131372496;
        public static final int uk_onboarding_content_3 = 2131372497;
        public static final int uk_onboarding_image_1 = 2131372498;
        public static final int uk_onboarding_image_2 = 2131372499;
        public static final int uk_onboarding_image_3 = 2131372500;
        public static final int uk_onboarding_input_content_1 = 2131372501;
        public static final int uk_onboarding_input_content_2 = 2131372502;
        public static final int uk_onboarding_input_image_1 = 2131372503;
        public static final int uk_onboarding_input_image_2 = 2131372504;
        public static final int uk_val_onboarding_content_1 = 2131372505;
        public static final int uk_val_onboarding_content_2 = 2131372506;
        public static final int uk_val_onboarding_content_3 = 2131372507;
        public static final int uk_val_onboarding_image_1 = 2131372508;
        public static final int uk_val_onboarding_image_2 = 2131372509;
        public static final int uk_val_onboarding_image_3 = 2131372510;
        public static final int viewDaily = 2131372511;
        public static final int viewWeekly = 2131372512;
        public static final int view_aplus = 2131372513;
        public static final int view_faq = 2131372514;
        public static final int view_loading = 2131372515;
        public static final int view_otp_header_area = 2131372516;
        public static final int view_pager = 2131372517;
        public static final int view_tips = 2131372518;
        public static final int webView = 2131372519;
        public static final int webview = 2131372520;
        public static final int webview_container = 2131372521;
        public static final int wv_aplus = 2131372522;
        public static final int wv_faq = 2131372523;
        public static final int wv_tips = 2131372524;
    }

    @Instrumented
    public static final class layout {
        private layout() {
        }

        public static final int activity_aplus_guidance = 2131568640;
        public static final int activity_change_password = 2131568641;
        public static final int activity_change_task_schedule = 2131568642;
        public static final int activity_create_password = 2131568643;
        public static final int activity_document_task = 2131568644;
        public static final int activity_draft = 2131568645;
        public static final int activity_inbox = 2131568646;
        public static final int activity_location_map = 2131568647;
        public static final int activity_login_employee_id = 2131568648;
        public static final int activity_login_password = 2131568649;
        public static final int activity_navigation = 2131568650;
        public static final int activity_notification = 2131568651;
        public static final int activity_on_boarding_disb = 2131568652;
        public static final int activity_on_boarding_jadwal = 2131568653;
        public static final int activity_on_boarding_repayment = 2131568654;
        public static final int activity_on_boarding_uk = 2131568655;
        public static final int activity_on_boarding_uk_input = 2131568656;
        public static final int activity_on_boarding_uk_val = 2131568657;
        public static final int activity_otp = 2131568658;
        public static final int activity_otp_locked = 2131568659;
        public static final int activity_point_summary = 2131568660;
        public static final int activity_profile_summary = 2131568661;
        public static final int activity_send_task = 2131568662;
        public static final int activity_send_task_result = 2131568663;
        public static final int activity_splash_v2 = 2131568664;
        public static final int activity_task_pending = 2131568665;
        public static final int activity_tips_faq = 2131568666;
        public static final int activity_tnc_login = 2131568667;
        public static final int activity_tugas_shadow = 2131568668;
        public static final int activity_webview = 2131568669;
        public static final int bottom_sheet_add_task = 2131568670;
        public static final int bottom_sheet_biometric_auth = 2131568671;
        public static final int bottom_sheet_cache_confirmation = 2131568672;
        public static final int bottom_sheet_closing_permission = 2131568673;
        public static final int bottom_sheet_delete_task = 2131568674;
        public static final int bottom_sheet_filter_task_and_status = 2131568675;
        public static final int bottom_sheet_on_boarding_tutorial = 2131568676;
        public static final int bottom_sheet_on_boarding_tutorial_content = 2131568677;
        public static final int bottom_sheet_reason = 2131568678;
        public static final int bottom_sheet_switch_task = 2131568679;
        public static final int bottom_sheet_task_list = 2131568680;
        public static final int draft_item = 2131568682;
        public static final int fragment_bantuan = 2131568685;
        public static final int fragment_bottom_sheet_change_location = 2131568686;
        public static final int fragment_bottom_sheet_re_sync = 2131568687;
        public static final int fragment_home = 2131568688;
        public static final int fragment_notification = 2131568689;
        public static final int fragment_profile = 2131568690;
        public static final int fragment_task = 2131568691;
        public static final int fragment_task_weekly = 2131568692;
        public static final int fragment_webview_jsbridge = 2131568693;
        public static final int item_card_home_header = 2131568699;
        public static final int item_checkbox_schedule = 2131568700;
        public static final int item_create_task = 2131568701;
        public static final int item_drawer_address = 2131568702;
        public static final int item_more_menu_home_revamp = 2131568705;
        public static final int item_notification_content = 2131568706;
        public static final int item_point_summary = 2131568707;
        public static final int item_reason = 2131568708;
        public static final int item_schedule_filter = 2131568709;
        public static final int item_schedule_header = 2131568710;
        public static final int item_summary_bp = 2131568711;
        public static final int item_task_completed_v2 = 2131568712;
        public static final int item_task_date_header = 2131568713;
        public static final int item_task_drawer = 2131568714;
        public static final int item_task_prio_progress = 2131568715;
        public static final int item_task_sended = 2131568716;
        public static final int item_task_sending = 2131568717;
        public static final int item_task_v2 = 2131568718;
        public static final int item_task_without_schedule = 2131568719;
        public static final int item_validation_password = 2131568720;
        public static final int layout_button_filter = 2131568725;
        public static final int popup_failed_sync = 2131568727;
        public static final int popup_logout_prompt = 2131568728;
        public static final int popup_validasi_tanggal = 2131568729;
        public static final int progress_with_text_dark = 2131568730;
        public static final int progress_with_text_new = 2131568731;
        public static final int progress_with_text_on_right = 2131568732;
        public static final int schedule_item_hari = 2131568733;
        public static final int schedule_item_minggu_new = 2131568734;
        public static final int spinner_agent_item = 2131568736;
    }

    @Instrumented
    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131240999;
    }

    @Instrumented
    public static final class raw {
        private raw() {
        }

        public static final int task_prio_completed = 2131830784;
        public static final int task_prio_on_progress = 2131830785;
    }

    @Instrumented
    public static final class string {
        private string() {
        }

        public static final int account_disabled = 2132027392;
        public static final int auto_logout_button = 2132027393;
        public static final int auto_logout_description = 2132027394;
        public static final int auto_logout_title = 2132027395;
        public static final int cancel = 2132027396;
        public static final int choose_date_task_schedule = 2132027397;
        public static final int choose_reason = 2132027398;
        public static final int choose_reason_with_task_type = 2132027399;
        public static final int choose_time_task_schedule = 2132027400;
        public static final int coba_lagi = 2132027401;
        public static final int create_password_success_desc = 2132027402;
        public static final int create_password_success_title = 2132027403;
        public static final int default_err_message = 2132027404;
        public static final int desc_biometric_permission = 2132027405;
        public static final int desc_biometric_prompt = 2132027406;
        public static final int dokumen = 2132027407;
        public static final int dokumen_exp_date = 2132027408;
        public static final int draft_toolbar = 2132027409;
        public static final int employee_id_empty = 2132027410;
        public static final int employee_id_not_found = 2132027411;
        public static final int error_confirm_password = 2132027412;
        public static final int error_password_same = 2132027413;
        public static final int failure_get_location = 2132027414;
        public static final int group_loan = 2132027415;
        public static final int guidance_1_part1 = 2132027416;
        public static final int guidance_1_part2 = 2132027417;
        public static final int gunakan = 2132027418;
        public static final int home_cash_handling_after_deadline = 2132027419;
        public static final int home_cash_handling_summary_sub_title_bm = 2132027420;
        public static final int home_cash_handling_summary_sub_title_bp = 2132027421;
        public static final int home_cash_handling_top_up_mitra_poket_deadline = 2132027422;
        public static final int home_task_prio_empty = 2132027423;
        public static final int home_today_task_completed_task_queue = 2132027424;
        public static final int home_today_task_no_task = 2132027425;
        public static final int home_today_task_sub_title = 2132027426;
        public static final int home_today_task_sub_title_completed = 2132027427;
        public static final int input_password_problem_desc_1 = 2132027428;
        public static final int input_password_problem_desc_2 = 2132027429;
        public static final int input_password_problem_title_1 = 2132027430;
        public static final int input_password_problem_title_2 = 2132027431;
        public static final int kembali = 2132027432;
        public static final int lbl_role_area = 2132027433;
        public static final int location_permission_bg_desc = 2132027434;
        public static final int location_permission_bg_title = 2132027435;
        public static final int location_permission_later = 2132027436;
        public static final int location_permission_open_settings = 2132027437;
        public static final int logout_prompt_1 = 2132027438;
        public static final int logout_prompt_2 = 2132027439;
        public static final int lokasi_akurat = 2132027440;
        public static final int maintenance_close_app = 2132027441;
        public static final int modal = 2132027442;
        public static final int monitoring = 2132027443;
        public static final int monitoring_task = 2132027444;
        public static final int monitoring_task_subtitle = 2132027445;
        public static final int msg_err_wrong_password = 2132027446;
        public static final int msg_exit_app = 2132027447;
        public static final int nanti_saja = 2132027448;
        public static final int navigate_to_login = 2132027449;
        public static final int no_connection_internet = 2132027450;
        public static final int no_reason = 2132027451;
        public static final int officer_count = 2132027452;
        public static final int okay = 2132027453;
        public static final int oke = 2132027454;
        public static final int otp_description = 2132027455;
        public static final int otp_resend_count = 2132027456;
        public static final int otp_resend_limit_count = 2132027457;
        public static final int outside_working_hours_message = 2132027458;
        public static final int pesan = 2132027459;
        public static final int pilih_lokasi_manual = 2132027460;
        public static final int progress_counter = 2132027461;
        public static final int reason_for_rescheduling = 2132027462;
        public static final int resend_otp_locked = 2132027463;
        public static final int saya = 2132027464;
        public static final int schedule_successfully_changed = 2132027465;
        public static final int schedule_task_toolbar = 2132027466;
        public static final int search_task = 2132027467;
        public static final int set_hours = 2132027468;
        public static final int set_lokasi_tugas = 2132027469;
        public static final int sinkronisasi = 2132027470;
        public static final int size_task = 2132027471;
        public static final int sorry_login_failed = 2132027472;
        public static final int sorry_login_failed_desc = 2132027473;
        public static final int starting_update = 2132027474;
        public static final int subtitle_biometric_prompt = 2132027475;
        public static final int subtitle_create_password = 2132027476;
        public static final int subtitle_task = 2132027477;
        public static final int succesfully_changed_location = 2132027478;
        public static final int success_create = 2132027479;
        public static final int super_app_version = 2132027480;
        public static final int surprise_visit = 2132027481;
        public static final int sync_error_title = 2132027482;
        public static final int sync_last_update = 2132027483;
        public static final int sync_loading_message = 2132027484;
        public static final int sync_loading_subtitle = 2132027485;
        public static final int sync_success_message = 2132027486;
        public static final int sync_success_subtitle = 2132027487;
        public static final int system_error = 2132027488;
        public static final int system_error_desc = 2132027489;
        public static final int task_disb_helper = 2132027490;
        public static final int task_dokumen_helper = 2132027491;
        public static final int task_filter = 2132027492;
        public static final int task_filter_subtitle = 2132027493;
        public static final int task_has_been_added = 2132027494;
        public static final int task_page = 2132027495;
        public static final int task_page_subtitle = 2132027496;
        public static final int task_plyn_helper = 2132027497;
        public static final int task_sosialisasi_helper = 2132027498;
        public static final int task_successfully_delete = 2132027499;
        public static final int task_successfully_scheduled = 2132027500;
        public static final int task_surprise_visit_helper = 2132027501;
        public static final int task_uk_helper = 2132027502;
        public static final int task_ukval_helper = 2132027503;
        public static final int title_biometric_login = 2132027504;
        public static final int title_biometric_permission = 2132027505;
        public static final int title_err_wrong_password = 2132027506;
        public static final int title_success_change_password = 2132027507;
        public static final int today = 2132027508;
        public static final int tomorrow = 2132027509;
        public static final int try_again = 2132027510;
        public static final int tugas_pending = 2132027511;
        public static final int two_hours_before_end_of_work_message = 2132027512;
        public static final int txt_all_task_completed = 2132027513;
        public static final int txt_app_version = 2132027514;
        public static final int txt_cache_information = 2132027515;
        public static final int txt_change_password = 2132027516;
        public static final int txt_completion_rate = 2132027517;
        public static final int txt_join_date = 2132027518;
        public static final int txt_location_permission_title = 2132027519;
        public static final int txt_notification_permission_title = 2132027520;
        public static final int txt_point_summary_completed = 2132027521;
        public static final int txt_point_summary_title = 2132027522;
        public static final int txt_role_point = 2132027523;
        public static final int txt_sending_task = 2132027524;
        public static final int txt_task_left = 2132027525;
        public static final int txt_task_not_sent = 2132027526;
        public static final int txt_task_sent = 2132027527;
        public static final int txt_version_splash_screen = 2132027528;
        public static final int upcoming_features_coming_soon = 2132027529;
        public static final int validation_password_1 = 2132027530;
        public static final int validation_password_2 = 2132027531;
        public static final int validation_password_3 = 2132027532;
        public static final int validation_password_4 = 2132027533;
        public static final int validation_password_5 = 2132027534;
        public static final int weekly = 2132027535;
        public static final int what_solution_do_you_need_today = 2132027536;
        public static final int wrong_verify_otp = 2132027537;
    }

    @Instrumented
    public static final class style {
        private style() {
        }

        public static final int BottomSheetDialogTheme = 2132092928;
        public static final int BottomSheetRevampStyle = 2132092929;
    }

    @Instrumented
    public static final class styleable {
        private styleable() {
        }

        public static final int[] ProgressBarWithTextOnRight = {2130782208, 2130782209, 2130782210};
        public static final int ProgressBarWithTextOnRight_app_max = 0;
        public static final int ProgressBarWithTextOnRight_app_progress = 1;
        public static final int ProgressBarWithTextOnRight_app_text = 2;
        public static final int[] ProgressWithTextShadow = {2130782211};
        public static final int ProgressWithTextShadow_app_message = 0;
    }
}
