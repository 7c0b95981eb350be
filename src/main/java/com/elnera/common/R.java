package com.elnera.common;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** The common package's resource ids, pinned in res/values/public-common.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class color {
        public static final int B = 2131108864;
        public static final int C = 2131108865;
        public static final int D = 2131108866;
        public static final int E = 2131108867;
        public static final int F = 2131108868;
        public static final int G = 2131108869;
        public static final int H = 2131108870;
        public static final int I = 2131108871;
        public static final int J = 2131108872;
        public static final int L = 2131108873;
        public static final int M = 2131108874;
        public static final int a = 2131108875;
        public static final int b = 2131108876;
        public static final int chip_selected = 2131108877;
        public static final int chip_selected_background = 2131108878;
        public static final int chip_stroke_default = 2131108879;
        public static final int chip_text_default = 2131108880;
        public static final int d = 2131108881;
        public static final int e = 2131108882;
        public static final int f = 2131108883;
        public static final int g = 2131108884;
        public static final int h = 2131108885;
        public static final int i = 2131108886;
        public static final int k = 2131108887;
        public static final int l = 2131108888;
        public static final int m = 2131108889;
        public static final int n = 2131108890;
        public static final int o = 2131108891;
        public static final int p = 2131108892;
        public static final int q = 2131108893;
        public static final int r = 2131108894;
        public static final int s = 2131108895;
        public static final int section_completed_background = 2131108896;
        public static final int section_default_background = 2131108897;
        public static final int section_in_progress_background = 2131108898;
        public static final int selection_checked_background = 2131108899;
        public static final int selection_not_eligible_background = 2131108900;
        public static final int selection_unchecked_background = 2131108901;
        public static final int t = 2131108902;
        public static final int u = 2131108903;
        public static final int v = 2131108904;
        public static final int x = 2131108905;

        private color() {
        }
    }

    @Instrumented
    public static final class dimen {
        public static final int a = 2131174400;
        public static final int b = 2131174401;
        public static final int c = 2131174402;

        private dimen() {
        }
    }

    @Instrumented
    public static final class drawable {
        public static final int A = 2131239936;
        public static final int B = 2131239937;
        public static final int C = 2131239938;
        public static final int D = 2131239939;
        public static final int E = 2131239940;
        public static final int F = 2131239941;
        public static final int G = 2131239942;
        public static final int H = 2131239943;
        public static final int I = 2131239944;
        public static final int J = 2131239945;
        public static final int K = 2131239946;
        public static final int L = 2131239947;
        public static final int M = 2131239948;
        public static final int N = 2131239949;
        public static final int O = 2131239950;
        public static final int P = 2131239951;
        public static final int Q = 2131239952;
        public static final int R = 2131239953;
        public static final int S = 2131239954;
        public static final int T = 2131239955;
        public static final int U = 2131239956;
        public static final int V = 2131239957;
        public static final int W = 2131239958;
        public static final int X = 2131239959;
        public static final int Y = 2131239960;
        public static final int Z = 2131239961;
        public static final int a = 2131239962;
        public static final int a0 = 2131239963;
        public static final int b = 2131239964;
        public static final int c = 2131239965;
        public static final int c0 = 2131239966;
        public static final int d = 2131239967;
        public static final int d0 = 2131239968;
        public static final int e0 = 2131239969;
        public static final int f = 2131239970;
        public static final int f0 = 2131239971;
        public static final int g = 2131239972;
        public static final int g0 = 2131239973;
        public static final int h = 2131239974;
        public static final int h0 = 2131239975;
        public static final int i = 2131239976;
        public static final int i0 = 2131239977;
        public static final int ic_avatar_placeholder = 2131239978;
        public static final int ic_checkbox_checked = 2131239979;
        public static final int ic_checkbox_disabled = 2131239980;
        public static final int ic_checkbox_unchecked = 2131239981;
        public static final int ic_error_connection = 2131240014;
        public static final int ic_error_server = 2131240015;
        public static final int ic_flash_off = 2131239982;
        public static final int ic_flash_on = 2131239983;
        public static final int ic_image_placeholder = 2131239984;
        public static final int ic_map_hint = 2131239985;
        public static final int ic_placeholder_image = 2131239986;
        public static final int ic_profile_placeholder = 2131239987;
        public static final int j = 2131239988;
        public static final int j0 = 2131239989;
        public static final int k = 2131239990;
        public static final int k0 = 2131239991;
        public static final int l0 = 2131239992;
        public static final int m0 = 2131239993;
        public static final int n = 2131239994;
        public static final int n0 = 2131239995;
        public static final int o = 2131239996;
        public static final int o0 = 2131239997;
        public static final int p = 2131239998;
        public static final int p0 = 2131239999;
        public static final int q = 2131240000;
        public static final int q0 = 2131240001;
        public static final int r = 2131240002;
        public static final int r0 = 2131240003;
        public static final int s = 2131240004;
        public static final int s0 = 2131240005;
        public static final int t = 2131240006;
        public static final int t0 = 2131240007;
        public static final int u = 2131240008;
        public static final int v = 2131240009;
        public static final int w = 2131240010;
        public static final int x = 2131240011;
        public static final int y = 2131240012;
        public static final int z = 2131240013;

        private drawable() {
        }
    }

    @Instrumented
    public static final class font {
        public static final int a = 2131305472;
        public static final int b = 2131305473;

        private font() {
        }
    }

    @Instrumented
    public static final class id {
        public static final int A = 2131371008;
        public static final int A0 = 2131371009;
        public static final int A1 = 2131371010;
        public static final int A2 = 2131371011;
        public static final int B = 2131371012;
        public static final int B0 = 2131371013;
        public static final int B1 = 2131371014;
        public static final int B2 = 2131371015;
        public static final int C = 2131371016;
        public static final int C0 = 2131371017;
        public static final int C1 = 2131371018;
        public static final int C2 = 2131371019;
        public static final int D = 2131371020;
        public static final int D0 = 2131371021;
        public static final int D1 = 2131371022;
        public static final int D2 = 2131371023;
        public static final int E = 2131371024;
        public static final int E0 = 2131371025;
        public static final int E1 = 2131371026;
        public static final int E2 = 2131371027;
        public static final int F = 2131371028;
        public static final int F0 = 2131371029;
        public static final int F1 = 2131371030;
        public static final int F2 = 2131371031;
        public static final int G = 2131371032;
        public static final int G0 = 2131371033;
        public static final int G1 = 2131371034;
        public static final int G2 = 2131371035;
        public static final int H = 2131371036;
        public static final int H0 = 2131371037;
        public static final int H1 = 2131371038;
        public static final int H2 = 2131371039;
        public static final int I = 2131371040;
        public static final int I0 = 2131371041;
        public static final int I1 = 2131371042;
        public static final int I2 = 2131371043;
        public static final int J = 2131371044;
        public static final int J1 = 2131371045;
        public static final int K = 2131371046;
        public static final int K0 = 2131371047;
        public static final int K1 = 2131371048;
        public static final int L = 2131371049;
        public static final int L0 = 2131371050;
        public static final int L2 = 2131371051;
        public static final int M = 2131371052;
        public static final int M1 = 2131371053;
        public static final int M2 = 2131371054;
        public static final int N = 2131371055;
        public static final int N0 = 2131371056;
        public static final int N1 = 2131371057;
        public static final int N2 = 2131371058;
        public static final int O = 2131371059;
        public static final int O1 = 2131371060;
        public static final int O2 = 2131371061;
        public static final int P = 2131371062;
        public static final int P0 = 2131371063;
        public static final int Q = 2131371064;
        public static final int Q0 = 2131371065;
        public static final int Q1 = 2131371066;
        public static final int R = 2131371067;
        public static final int R0 = 2131371068;
        public static final int R1 = 2131371069;
        public static final int S = 2131371070;
        public static final int S0 = 2131371071;
        public static final int T = 2131371072;
        public static final int T0 = 2131371073;
        public static final int T1 = 2131371074;
        public static final int U = 2131371075;
        public static final int U0 = 2131371076;
        public static final int U1 = 2131371077;
        public static final int V = 2131371078;
        public static final int V0 = 2131371079;
        public static final int V1 = 2131371080;
        public static final int W = 2131371081;
        public static final int W0 = 2131371082;
        public static final int W1 = 2131371083;
        public static final int X = 2131371084;
        public static final int X0 = 2131371085;
        public static final int X1 = 2131371086;
        public static final int Y = 2131371087;
        public static final int Y0 = 2131371088;
        public static final int Y1 = 2131371089;
        public static final int Z0 = 2131371090;
        public static final int Z1 = 2131371091;
        public static final int a = 2131371092;
        public static final int a1 = 2131371093;
        public static final int a2 = 2131371094;
        public static final int appbar = 2131371095;
        public static final int b = 2131371096;
        public static final int b0 = 2131371097;
        public static final int b1 = 2131371098;
        public static final int b2 = 2131371099;
        public static final int badge_first = 2131371100;
        public static final int badge_second = 2131371101;
        public static final int body_layout = 2131371102;
        public static final int btn_close = 2131371103;
        public static final int btn_ok = 2131371104;
        public static final int button_layout = 2131371105;
        public static final int c0 = 2131371106;
        public static final int c1 = 2131371107;
        public static final int c2 = 2131371108;
        public static final int constraint_container = 2131371109;
        public static final int container = 2131371110;
        public static final int content_layout = 2131371111;
        public static final int d0 = 2131371112;
        public static final int d1 = 2131371113;
        public static final int d2 = 2131371114;
        public static final int divider = 2131371115;
        public static final int dropdown_image = 2131371116;
        public static final int e = 2131371117;
        public static final int e1 = 2131371118;
        public static final int e2 = 2131371119;
        public static final int error_icon = 2131371120;
        public static final int error_message_text = 2131371121;
        public static final int f = 2131371122;
        public static final int f0 = 2131371123;
        public static final int f1 = 2131371124;
        public static final int f2 = 2131371125;
        public static final int first_button = 2131371126;
        public static final int first_image = 2131371127;
        public static final int footer_text = 2131371128;
        public static final int g = 2131371129;
        public static final int g0 = 2131371130;
        public static final int g1 = 2131371131;
        public static final int g2 = 2131371132;
        public static final int guide_message_text = 2131371133;
        public static final int guide_title_text = 2131371134;
        public static final int h = 2131371135;
        public static final int h0 = 2131371136;
        public static final int h1 = 2131371137;
        public static final int h2 = 2131371138;
        public static final int header_layout = 2131371139;
        public static final int i = 2131371140;
        public static final int i0 = 2131371141;
        public static final int i1 = 2131371142;
        public static final int i2 = 2131371143;
        public static final int icon_left = 2131371144;
        public static final int icon_right = 2131371145;
        public static final int j = 2131371146;
        public static final int j0 = 2131371147;
        public static final int j1 = 2131371148;
        public static final int j2 = 2131371149;
        public static final int k = 2131371150;
        public static final int k0 = 2131371151;
        public static final int k1 = 2131371152;
        public static final int k2 = 2131371153;
        public static final int l0 = 2131371154;
        public static final int l1 = 2131371155;
        public static final int l2 = 2131371156;
        public static final int label = 2131371157;
        public static final int m = 2131371158;
        public static final int m0 = 2131371159;
        public static final int m1 = 2131371160;
        public static final int message_text = 2131371161;
        public static final int n = 2131371162;
        public static final int n0 = 2131371163;
        public static final int n1 = 2131371164;
        public static final int o0 = 2131371165;
        public static final int o1 = 2131371166;
        public static final int p = 2131371167;
        public static final int p0 = 2131371168;
        public static final int p1 = 2131371169;
        public static final int p2 = 2131371170;
        public static final int preview_view = 2131371171;
        public static final int q = 2131371172;
        public static final int q0 = 2131371173;
        public static final int q1 = 2131371174;
        public static final int q2 = 2131371175;
        public static final int r = 2131371176;
        public static final int r0 = 2131371177;
        public static final int r1 = 2131371178;
        public static final int r2 = 2131371179;
        public static final int result_image = 2131371180;
        public static final int s = 2131371181;
        public static final int s0 = 2131371182;
        public static final int s2 = 2131371183;
        public static final int schedule_icon = 2131371184;
        public static final int schedule_message_text = 2131371185;
        public static final int second_button = 2131371186;
        public static final int second_image = 2131371187;
        public static final int spacer = 2131371188;
        public static final int subtitle_text = 2131371189;
        public static final int t0 = 2131371190;
        public static final int t1 = 2131371191;
        public static final int t2 = 2131371192;
        public static final int text_message_title = 2131371193;
        public static final int third_image = 2131371194;
        public static final int title_text = 2131371195;
        public static final int u0 = 2131371196;
        public static final int u1 = 2131371197;
        public static final int u2 = 2131371198;
        public static final int v = 2131371199;
        public static final int v0 = 2131371200;
        public static final int v1 = 2131371201;
        public static final int v2 = 2131371202;
        public static final int w0 = 2131371203;
        public static final int w1 = 2131371204;
        public static final int w2 = 2131371205;
        public static final int x = 2131371206;
        public static final int x0 = 2131371207;
        public static final int x1 = 2131371208;
        public static final int x2 = 2131371209;
        public static final int y0 = 2131371210;
        public static final int y1 = 2131371211;
        public static final int y2 = 2131371212;
        public static final int z = 2131371213;
        public static final int z0 = 2131371214;
        public static final int z1 = 2131371215;
        public static final int z2 = 2131371216;
        public static final int zoom_image_view = 2131371217;

        private id() {
        }
    }

    @Instrumented
    public static final class layout {
        public static final int A = 2131567616;
        public static final int B = 2131567617;
        public static final int C = 2131567618;
        public static final int D = 2131567619;
        public static final int E = 2131567620;
        public static final int F = 2131567621;
        public static final int G = 2131567622;
        public static final int H = 2131567623;
        public static final int M = 2131567624;
        public static final int N = 2131567625;
        public static final int Q = 2131567626;
        public static final int R = 2131567627;
        public static final int S = 2131567628;
        public static final int T = 2131567629;
        public static final int U = 2131567630;
        public static final int V = 2131567631;
        public static final int W = 2131567632;
        public static final int X = 2131567633;
        public static final int Y = 2131567634;
        public static final int Z = 2131567635;
        public static final int a = 2131567636;
        public static final int a0 = 2131567637;
        public static final int b = 2131567638;
        public static final int b0 = 2131567639;
        public static final int c = 2131567640;
        public static final int c0 = 2131567641;
        public static final int d = 2131567642;
        public static final int d0 = 2131567643;
        public static final int dialog_blur_warning = 2131567644;
        public static final int dialog_fullscreen_image = 2131567645;
        public static final int e = 2131567646;
        public static final int f = 2131567647;
        public static final int g = 2131567648;
        public static final int h = 2131567649;
        public static final int i = 2131567650;
        public static final int item_text_dropdown_group = 2131567651;
        public static final int item_text_dropdown_with_divider = 2131567652;
        public static final int j = 2131567653;
        public static final int k = 2131567654;
        public static final int l = 2131567655;
        public static final int layout_camera_capture = 2131567656;
        public static final int layout_camera_capture_result = 2131567657;
        public static final int m = 2131567658;
        public static final int popup_single_button = 2131567659;
        public static final int q = 2131567660;
        public static final int r = 2131567661;
        public static final int t = 2131567662;
        public static final int u = 2131567663;
        public static final int v = 2131567664;
        public static final int w = 2131567665;
        public static final int x = 2131567666;
        public static final int y = 2131567667;
        public static final int z = 2131567668;

        private layout() {
        }
    }

    @Instrumented
    public static final class string {
        public static final int A = 2132026368;
        public static final int C = 2132026369;
        public static final int F = 2132026370;
        public static final int G = 2132026371;
        public static final int H = 2132026372;
        public static final int I = 2132026373;
        public static final int K = 2132026374;
        public static final int L = 2132026375;
        public static final int M = 2132026376;
        public static final int N = 2132026377;
        public static final int O = 2132026378;
        public static final int P = 2132026379;
        public static final int Q = 2132026380;
        public static final int R = 2132026381;
        public static final int S = 2132026382;
        public static final int a = 2132026383;
        public static final int app_name = 2132017152;
        public static final int application_permission = 2132026384;
        public static final int application_permission_description = 2132026385;
        public static final int b = 2132026386;
        public static final int blur_warning_message = 2132026387;
        public static final int c = 2132026388;
        public static final int camera_permission = 2132026418;
        public static final int camera_permission_description = 2132026419;
        public static final int check_in_location_empty = 2132026389;
        public static final int close = 2132026420;
        public static final int d = 2132026390;
        public static final int devops_button_text = 2132026391;
        public static final int e = 2132026392;
        public static final int error_connection_description = 2132026421;
        public static final int error_connection_title = 2132026422;
        public static final int error_general = 2132026393;
        public static final int error_general_title = 2132026423;
        public static final int error_server_description = 2132026424;
        public static final int error_server_title = 2132026425;
        public static final int f = 2132026394;
        public static final int file_dir_name = 2132026395;
        public static final int g = 2132026396;
        public static final int h = 2132026397;
        public static final int h0 = 2132026398;
        public static final int i = 2132026399;
        public static final int j = 2132026400;
        public static final int j0 = 2132026401;
        public static final int l = 2132026402;
        public static final int location_permission = 2132026426;
        public static final int location_permission_description = 2132026427;
        public static final int location_settings_unavailable = 2132026403;
        public static final int m = 2132026404;
        public static final int map_hint_end = 2132026405;
        public static final int map_hint_start = 2132026406;
        public static final int mock_location_message = 2132026428;
        public static final int mock_location_settings = 2132026429;
        public static final int mock_location_title = 2132026430;
        public static final int no_internet_connection = 2132026407;
        public static final int notification_permission = 2132026431;
        public static final int notification_permission_description = 2132026432;
        public static final int ok = 2132026433;
        public static final int output_directory_name = 2132026408;
        public static final int reconnect = 2132026409;
        public static final int retry = 2132026410;
        public static final int s = 2132026411;
        public static final int section_error_format = 2132026412;
        public static final int t = 2132026413;
        public static final int u = 2132026414;
        public static final int v = 2132026415;
        public static final int y = 2132026416;
        public static final int z = 2132026417;

        private string() {
        }
    }

    @Instrumented
    public static final class style {
        public static final int BottomSheetDialogTheme = 2132091904;
        public static final int a = 2132091905;
        public static final int b = 2132091906;
        public static final int c = 2132091907;
        public static final int d = 2132091908;
        public static final int e = 2132091909;
        public static final int f = 2132091910;
        public static final int g = 2132091911;

        private style() {
        }
    }

    @Instrumented
    public static final class styleable {
        public static final int[] x0 = {2130781184, 2130781185};
        public static final int y0 = 0;
        public static final int z0 = 1;
        public static final int[] D2 = {2130781186};
        public static final int E2 = 0;
        public static final int[] F2 = {2130781186, 2130781187, 2130781188};
        public static final int G2 = 1;
        public static final int H2 = 2;
        public static final int I2 = 0;
        public static final int[] S2 = {2130781189, 2130781190, 2130781191, 2130781192, 2130781193};
        public static final int T2 = 0;
        public static final int U2 = 1;
        public static final int V2 = 2;
        public static final int W2 = 3;
        public static final int X2 = 4;
        public static final int[] a0 = {};
        public static final int[] P0 = {2130781194, 2130781195, 2130781196, 2130781197};
        public static final int Q0 = 0;
        public static final int R0 = 1;
        public static final int S0 = 2;
        public static final int T0 = 3;
        public static final int[] U0 = {2130781186, 2130781198};
        public static final int V0 = 1;
        public static final int W0 = 0;
        public static final int[] X0 = {2130781186, 2130781198};
        public static final int Y0 = 1;
        public static final int Z0 = 0;
        public static final int[] a1 = {2130781198, 2130781199, 2130781200, 2130781201, 2130781202, 2130781203, 2130781204, 2130781205};
        public static final int b1 = 1;
        public static final int c1 = 0;
        public static final int d1 = 2;
        public static final int e1 = 3;
        public static final int f1 = 4;
        public static final int g1 = 5;
        public static final int h1 = 6;
        public static final int i1 = 7;
        public static final int[] s2 = {2130781198};
        public static final int t2 = 0;
        public static final int[] t3 = {2130781206};
        public static final int u3 = 0;
        public static final int[] v3 = {2130781206, 2130781207, 2130781208};
        public static final int w3 = 1;
        public static final int x3 = 2;
        public static final int y3 = 0;
        public static final int[] ItemUkValSectionRevamp = {2130781209, 2130781210, 2130781211, 2130781212};
        public static final int ItemUkValSectionRevamp_errorText = 0;
        public static final int ItemUkValSectionRevamp_isCompleted = 1;
        public static final int ItemUkValSectionRevamp_sectionBackground = 2;
        public static final int ItemUkValSectionRevamp_titleText = 3;

        private styleable() {
        }
    }
}
