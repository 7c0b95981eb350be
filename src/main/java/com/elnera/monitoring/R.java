package com.elnera.monitoring;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** The monitoring package's resource ids, pinned in res/values/public-monitoring.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class color {
        public static final int circle_fill = 2131118080;
        public static final int circle_stroke = 2131118081;
        public static final int plafond_exceeded_text = 2131118082;
        public static final int plafond_normal_text = 2131118083;

        private color() {
        }
    }

    @Instrumented
    public static final class dimen {
        public static final int dimenA = 2131183616;
        public static final int thumbnail_corner_radius = 2131183617;

        private dimen() {
        }
    }

    @Instrumented
    public static final class drawable {
        public static final int bg_plafond_exceeded = 2131249152;
        public static final int bg_plafond_normal = 2131249153;
        public static final int drawableB = 2131249154;
        public static final int drawableE = 2131249155;
        public static final int ic_map_pin = 2131249156;

        private drawable() {
        }
    }

    @Instrumented
    public static final class id {
        public static final int check_in_title_text = 2131380224;
        public static final int checkin_layout_header = 2131380225;
        public static final int detail_title_text = 2131380226;
        public static final int empty_list_view = 2131380227;
        public static final int fragmentContainer = 2131380228;
        public static final int guidanceBodyText = 2131380229;
        public static final int guidanceButton = 2131380230;
        public static final int guidanceContentLayout = 2131380231;
        public static final int guidanceExtraImage = 2131380232;
        public static final int guidanceExtraText = 2131380233;
        public static final int guidanceFirstImage = 2131380234;
        public static final int guidanceFooterText = 2131380235;
        public static final int guidanceFourthImage = 2131380236;
        public static final int guidanceScrollView = 2131380237;
        public static final int guidanceSecondImage = 2131380238;
        public static final int guidanceThirdImage = 2131380239;
        public static final int guidanceTitleText = 2131380240;
        public static final int icon_alert = 2131380241;
        public static final int icon_close = 2131380242;
        public static final int icon_eighth = 2131380243;
        public static final int icon_fifth = 2131380244;
        public static final int icon_first = 2131380245;
        public static final int icon_fourth = 2131380246;
        public static final int icon_image = 2131380247;
        public static final int icon_info = 2131380248;
        public static final int icon_photo = 2131380249;
        public static final int icon_second = 2131380250;
        public static final int icon_seventh = 2131380251;
        public static final int icon_sixth = 2131380252;
        public static final int icon_status = 2131380253;
        public static final int icon_third = 2131380254;
        public static final int imageView = 2131380255;
        public static final int image_avatar = 2131380256;
        public static final int included_image = 2131380257;
        public static final int input_field = 2131380258;
        public static final int layout_actions = 2131380259;
        public static final int layout_body = 2131380260;
        public static final int layout_container = 2131380261;
        public static final int layout_details = 2131380262;
        public static final int layout_footer = 2131380263;
        public static final int layout_input = 2131380264;
        public static final int layout_left = 2131380265;
        public static final int layout_right = 2131380266;
        public static final int layout_row1 = 2131380267;
        public static final int layout_row2 = 2131380268;
        public static final int layout_status = 2131380269;
        public static final int layout_summary = 2131380270;
        public static final int mainButton = 2131380271;
        public static final int mainContentLayout = 2131380272;
        public static final int mainFifthText = 2131380273;
        public static final int mainFirstText = 2131380274;
        public static final int mainFooterLayout = 2131380275;
        public static final int mainFourthText = 2131380276;
        public static final int mainFrameLayout = 2131380277;
        public static final int mainLayout = 2131380278;
        public static final int mainProgressBar = 2131380279;
        public static final int mainScrollView = 2131380280;
        public static final int mainSecondText = 2131380281;
        public static final int mainSixthText = 2131380282;
        public static final int mainThirdText = 2131380283;
        public static final int mainTitleText = 2131380284;
        public static final int mainTopLayout = 2131380285;
        public static final int mapFragment = 2131380286;
        public static final int previewSecondImage = 2131380287;
        public static final int previewThirdImage = 2131380288;
        public static final int previewView = 2131380289;
        public static final int progress_bar = 2131380290;
        public static final int radio_first = 2131380291;
        public static final int radio_group = 2131380292;
        public static final int radio_option1 = 2131380293;
        public static final int radio_option2 = 2131380294;
        public static final int radio_option3 = 2131380295;
        public static final int radio_option4 = 2131380296;
        public static final int radio_second = 2131380297;
        public static final int rb_reason_1 = 2131380298;
        public static final int rb_reason_2 = 2131380299;
        public static final int rb_reason_3 = 2131380300;
        public static final int rb_reason_other = 2131380301;
        public static final int recycler_view = 2131380302;
        public static final int resultButton = 2131380303;
        public static final int resultDetailLayout = 2131380304;
        public static final int resultImage = 2131380305;
        public static final int resultLayout = 2131380306;
        public static final int resultProgressBar = 2131380307;
        public static final int resultTitleText = 2131380308;
        public static final int snackbar_error = 2131380309;
        public static final int statusText = 2131380310;
        public static final int task_progress_bar = 2131380311;
        public static final int text_caption = 2131380312;
        public static final int text_hint = 2131380313;
        public static final int text_label1 = 2131380314;
        public static final int text_label2 = 2131380315;
        public static final int text_label3 = 2131380316;
        public static final int text_label4 = 2131380317;
        public static final int text_second = 2131380318;
        public static final int text_subtitle = 2131380319;
        public static final int text_value = 2131380320;
        public static final int text_value1 = 2131380321;
        public static final int text_value2 = 2131380322;
        public static final int text_value3 = 2131380323;
        public static final int text_value4 = 2131380324;
        public static final int text_value5 = 2131380325;
        public static final int guidanceHeader = 2131380326;
        public static final int mainCompoundView = 2131380327;
        public static final int layout_header = 2131380328;

        private id() {
        }
    }

    @Instrumented
    public static final class layout {
        public static final int activity_monitoring_business_guidance = 2131576832;
        public static final int activity_monitoring_main = 2131576833;
        public static final int activity_monitoring_photo_preview = 2131576834;
        public static final int activity_monitoring_photo_result = 2131576835;
        public static final int activity_monitoring_selfie_guidance = 2131576836;
        public static final int dialog_sheet_detail_monus = 2131576837;
        public static final int fragment_bottom_sheet_monitoring_check_in = 2131576838;
        public static final int fragment_monitoring_checkin = 2131576839;
        public static final int fragment_task_monitoring = 2131576840;

        private layout() {
        }
    }

    @Instrumented
    public static final class string {
        public static final int business_guidance_title = 2132035584;
        public static final int button_next = 2132035585;
        public static final int button_submit = 2132035586;
        public static final int check_in_location_info = 2132035587;
        public static final int guidance_description = 2132035588;
        public static final int image_not_available = 2132035589;
        public static final int location_not_found = 2132035590;
        public static final int monitoring_photo_reference_type = 2132035591;
        public static final int output_directory_name = 2132035592;
        public static final int required_fields_incomplete = 2132035593;
        public static final int selfie_guidance_title = 2132035594;
        public static final int stringH = 2132035595;
        public static final int stringI = 2132035596;
        public static final int stringJ = 2132035597;
        public static final int task_empty_message = 2132035598;
        public static final int task_error_message = 2132035599;
        public static final int title_check_in = 2132035600;

        private string() {
        }
    }
}
