package com.elnera.superapppublic;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** The superapppublic package's resource ids, pinned in res/values/public-spp.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class color {
        public static final int a = 2131110912;
        public static final int b = 2131110913;
        public static final int e = 2131110914;
        public static final int tag_text_default = 2131110915;
        public static final int tag_text_highlight = 2131110916;

        private color() {
        }
    }

    @Instrumented
    public static final class drawable {
        public static final int g = 2131241984;
        public static final int i = 2131241985;
        public static final int j = 2131241986;
        public static final int k = 2131241987;
        public static final int l = 2131241988;
        public static final int m = 2131241989;
        public static final int n = 2131241990;
        public static final int o = 2131241991;
        public static final int p = 2131241992;
        public static final int q = 2131241993;
        public static final int r = 2131241994;
        public static final int bg_tag_default = 2131241995;
        public static final int bg_tag_par = 2131241996;
        public static final int bg_tag_prio = 2131241997;
        public static final int ic_tag_dpd = 2131241998;
        public static final int ic_tag_high_repayment_rate = 2131241999;
        public static final int ic_tag_modal = 2131242000;
        public static final int ic_tag_prio = 2131242001;

        private drawable() {
        }
    }

    @Instrumented
    public static final class font {
        public static final int tag_font_default = 2131307520;
        public static final int tag_font_prio = 2131307521;

        private font() {
        }
    }

    @Instrumented
    public static final class id {
        public static final int A = 2131373056;
        public static final int C = 2131373057;
        public static final int D = 2131373058;
        public static final int E = 2131373059;
        public static final int G = 2131373060;
        public static final int H = 2131373061;
        public static final int J = 2131373062;
        public static final int K = 2131373063;
        public static final int P = 2131373064;
        public static final int V = 2131373065;
        public static final int W = 2131373066;
        public static final int X = 2131373067;
        public static final int Y = 2131373068;
        public static final int e = 2131373069;
        public static final int y = 2131373070;
        public static final int animation_view = 2131373071;
        public static final int close_image = 2131373072;
        public static final int eighth_text = 2131373073;
        public static final int eleventh_text = 2131373074;
        public static final int fifteenth_text = 2131373075;
        public static final int fifth_text = 2131373076;
        public static final int first_card = 2131373077;
        public static final int first_image = 2131373078;
        public static final int first_linear_layout = 2131373079;
        public static final int first_relative_layout = 2131373080;
        public static final int first_text = 2131373081;
        public static final int fourteenth_text = 2131373082;
        public static final int fourth_image = 2131373083;
        public static final int fourth_text = 2131373084;
        public static final int image = 2131373085;
        public static final int image2 = 2131373086;
        public static final int image3 = 2131373087;
        public static final int image4 = 2131373088;
        public static final int ninth_text = 2131373089;
        public static final int primary_button = 2131373090;
        public static final int progress_indicator = 2131373091;
        public static final int second_card = 2131373092;
        public static final int second_image = 2131373093;
        public static final int second_linear_layout = 2131373094;
        public static final int second_relative_layout = 2131373095;
        public static final int second_text = 2131373096;
        public static final int secondary_button = 2131373097;
        public static final int seventh_text = 2131373098;
        public static final int sixth_text = 2131373099;
        public static final int snackbar = 2131373100;
        public static final int snackbar_action = 2131373101;
        public static final int snackbar_text = 2131373102;
        public static final int tenth_text = 2131373103;
        public static final int text1 = 2131373104;
        public static final int text2 = 2131373105;
        public static final int text3 = 2131373106;
        public static final int text4 = 2131373107;
        public static final int text5 = 2131373108;
        public static final int third_image = 2131373109;
        public static final int third_text = 2131373110;
        public static final int thirteenth_text = 2131373111;
        public static final int title_text = 2131373112;
        public static final int toolbar = 2131373113;
        public static final int twelfth_text = 2131373114;
        public static final int web_view = 2131373115;
        public static final int wheel_list = 2131373116;

        private id() {
        }
    }

    @Instrumented
    public static final class layout {
        public static final int activity_basic_webview = 2131569664;
        public static final int bottom_sheet_wheel_picker = 2131569665;
        public static final int d = 2131569666;
        public static final int e = 2131569667;
        public static final int fragment_bottom_sheet_support = 2131569668;
        public static final int g = 2131569669;
        public static final int h = 2131569670;
        public static final int i = 2131569671;
        public static final int item_attendance = 2131569672;

        private layout() {
        }
    }

    @Instrumented
    public static final class string {
        public static final int dpd = 2132028416;
        public static final int e = 2132028417;
        public static final int file_not_found = 2132028418;
        public static final int fresh_par = 2132028419;
        public static final int high_repayment_rate = 2132028420;
        public static final int par = 2132028421;
        public static final int prio = 2132028422;

        private string() {
        }
    }

    @Instrumented
    public static final class style {
        public static final int a = 2132093952;
        public static final int b = 2132093953;
        public static final int c = 2132093954;

        private style() {
        }
    }

    @Instrumented
    public static final class styleable {
        public static final int[] l2 = {2130783232};
        public static final int m2 = 0;

        private styleable() {
        }
    }
}
