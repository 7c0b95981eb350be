package com.elnera.common;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** The common package's resource ids, pinned in res/values/public-common.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class attr {
        public static final int common_message = 0x7f012400;
        public static final int common_messageType = 0x7f012401;
        public static final int common_text = 0x7f012402;
        public static final int common_endDrawable = 0x7f012403;
        public static final int common_startDrawable = 0x7f012404;
        public static final int common_leftSubtitle = 0x7f012405;
        public static final int common_leftTitle = 0x7f012406;
        public static final int common_rightSubtitle = 0x7f012407;
        public static final int common_rightTitle = 0x7f012408;
        public static final int common_bottomDividerVisible = 0x7f012409;
        public static final int common_filledIcon = 0x7f01240a;
        public static final int common_emptyIcon = 0x7f01240b;
        public static final int common_label = 0x7f01240c;
        public static final int common_value = 0x7f01240d;
        public static final int common_hint = 0x7f01240e;
        public static final int common_helperText = 0x7f01240f;
        public static final int common_inputType = 0x7f012410;
        public static final int common_labelText = 0x7f012411;
        public static final int common_maxLength = 0x7f012412;
        public static final int common_clearable = 0x7f012413;
        public static final int common_labelVisible = 0x7f012414;
        public static final int common_helperVisible = 0x7f012415;
        public static final int common_title = 0x7f012416;
        public static final int common_address = 0x7f012417;
        public static final int common_reasonCheckIn = 0x7f012418;
        public static final int common_errorText = 0x7f012419;
        public static final int common_isCompleted = 0x7f01241a;
        public static final int common_sectionBackground = 0x7f01241b;
        public static final int common_titleText = 0x7f01241c;

        private attr() {
        }
    }

    @Instrumented
    public static final class color {
        public static final int B = 0x7f062400;
        public static final int C = 0x7f062401;
        public static final int D = 0x7f062402;
        public static final int E = 0x7f062403;
        public static final int F = 0x7f062404;
        public static final int G = 0x7f062405;
        public static final int H = 0x7f062406;
        public static final int I = 0x7f062407;
        public static final int J = 0x7f062408;
        public static final int L = 0x7f062409;
        public static final int M = 0x7f06240a;
        public static final int a = 0x7f06240b;
        public static final int b = 0x7f06240c;
        public static final int chip_selected = 0x7f06240d;
        public static final int chip_selected_background = 0x7f06240e;
        public static final int chip_stroke_default = 0x7f06240f;
        public static final int chip_text_default = 0x7f062410;
        public static final int d = 0x7f062411;
        public static final int e = 0x7f062412;
        public static final int f = 0x7f062413;
        public static final int g = 0x7f062414;
        public static final int h = 0x7f062415;
        public static final int i = 0x7f062416;
        public static final int k = 0x7f062417;
        public static final int l = 0x7f062418;
        public static final int m = 0x7f062419;
        public static final int n = 0x7f06241a;
        public static final int o = 0x7f06241b;
        public static final int p = 0x7f06241c;
        public static final int q = 0x7f06241d;
        public static final int r = 0x7f06241e;
        public static final int s = 0x7f06241f;
        public static final int section_completed_background = 0x7f062420;
        public static final int section_default_background = 0x7f062421;
        public static final int section_in_progress_background = 0x7f062422;
        public static final int selection_checked_background = 0x7f062423;
        public static final int selection_not_eligible_background = 0x7f062424;
        public static final int selection_unchecked_background = 0x7f062425;
        public static final int t = 0x7f062426;
        public static final int u = 0x7f062427;
        public static final int v = 0x7f062428;
        public static final int x = 0x7f062429;

        private color() {
        }
    }

    @Instrumented
    public static final class dimen {
        public static final int a = 0x7f072400;
        public static final int b = 0x7f072401;
        public static final int c = 0x7f072402;

        private dimen() {
        }
    }

    @Instrumented
    public static final class drawable {
        public static final int A = 0x7f082400;
        public static final int B = 0x7f082401;
        public static final int C = 0x7f082402;
        public static final int D = 0x7f082403;
        public static final int E = 0x7f082404;
        public static final int F = 0x7f082405;
        public static final int G = 0x7f082406;
        public static final int H = 0x7f082407;
        public static final int I = 0x7f082408;
        public static final int J = 0x7f082409;
        public static final int K = 0x7f08240a;
        public static final int L = 0x7f08240b;
        public static final int M = 0x7f08240c;
        public static final int N = 0x7f08240d;
        public static final int O = 0x7f08240e;
        public static final int P = 0x7f08240f;
        public static final int Q = 0x7f082410;
        public static final int R = 0x7f082411;
        public static final int S = 0x7f082412;
        public static final int T = 0x7f082413;
        public static final int U = 0x7f082414;
        public static final int V = 0x7f082415;
        public static final int W = 0x7f082416;
        public static final int X = 0x7f082417;
        public static final int Y = 0x7f082418;
        public static final int Z = 0x7f082419;
        public static final int a = 0x7f08241a;
        public static final int a0 = 0x7f08241b;
        public static final int b = 0x7f08241c;
        public static final int c = 0x7f08241d;
        public static final int c0 = 0x7f08241e;
        public static final int d = 0x7f08241f;
        public static final int d0 = 0x7f082420;
        public static final int e0 = 0x7f082421;
        public static final int f = 0x7f082422;
        public static final int f0 = 0x7f082423;
        public static final int g = 0x7f082424;
        public static final int g0 = 0x7f082425;
        public static final int h = 0x7f082426;
        public static final int h0 = 0x7f082427;
        public static final int i = 0x7f082428;
        public static final int i0 = 0x7f082429;
        public static final int ic_avatar_placeholder = 0x7f08242a;
        public static final int ic_checkbox_checked = 0x7f08242b;
        public static final int ic_checkbox_disabled = 0x7f08242c;
        public static final int ic_checkbox_unchecked = 0x7f08242d;
        public static final int ic_error_connection = 0x7f08244e;
        public static final int ic_error_server = 0x7f08244f;
        public static final int ic_flash_off = 0x7f08242e;
        public static final int ic_flash_on = 0x7f08242f;
        public static final int ic_image_placeholder = 0x7f082430;
        public static final int ic_map_hint = 0x7f082431;
        public static final int ic_placeholder_image = 0x7f082432;
        public static final int ic_profile_placeholder = 0x7f082433;
        public static final int j = 0x7f082434;
        public static final int j0 = 0x7f082435;
        public static final int k = 0x7f082436;
        public static final int k0 = 0x7f082437;
        public static final int l0 = 0x7f082438;
        public static final int m0 = 0x7f082439;
        public static final int n = 0x7f08243a;
        public static final int n0 = 0x7f08243b;
        public static final int o = 0x7f08243c;
        public static final int o0 = 0x7f08243d;
        public static final int p = 0x7f08243e;
        public static final int p0 = 0x7f08243f;
        public static final int q = 0x7f082440;
        public static final int q0 = 0x7f082441;
        public static final int r = 0x7f082442;
        public static final int r0 = 0x7f082443;
        public static final int s = 0x7f082444;
        public static final int s0 = 0x7f082445;
        public static final int t = 0x7f082446;
        public static final int t0 = 0x7f082447;
        public static final int u = 0x7f082448;
        public static final int v = 0x7f082449;
        public static final int w = 0x7f08244a;
        public static final int x = 0x7f08244b;
        public static final int y = 0x7f08244c;
        public static final int z = 0x7f08244d;

        private drawable() {
        }
    }

    @Instrumented
    public static final class font {
        public static final int a = 0x7f092400;
        public static final int b = 0x7f092401;

        private font() {
        }
    }

    @Instrumented
    public static final class id {
        public static final int A = 0x7f0a2400;
        public static final int A0 = 0x7f0a2401;
        public static final int A1 = 0x7f0a2402;
        public static final int A2 = 0x7f0a2403;
        public static final int B = 0x7f0a2404;
        public static final int B0 = 0x7f0a2405;
        public static final int B1 = 0x7f0a2406;
        public static final int B2 = 0x7f0a2407;
        public static final int C = 0x7f0a2408;
        public static final int C0 = 0x7f0a2409;
        public static final int C1 = 0x7f0a240a;
        public static final int C2 = 0x7f0a240b;
        public static final int D = 0x7f0a240c;
        public static final int D0 = 0x7f0a240d;
        public static final int D1 = 0x7f0a240e;
        public static final int D2 = 0x7f0a240f;
        public static final int E = 0x7f0a2410;
        public static final int E0 = 0x7f0a2411;
        public static final int E1 = 0x7f0a2412;
        public static final int E2 = 0x7f0a2413;
        public static final int F = 0x7f0a2414;
        public static final int F0 = 0x7f0a2415;
        public static final int F1 = 0x7f0a2416;
        public static final int F2 = 0x7f0a2417;
        public static final int G = 0x7f0a2418;
        public static final int G0 = 0x7f0a2419;
        public static final int G1 = 0x7f0a241a;
        public static final int G2 = 0x7f0a241b;
        public static final int H = 0x7f0a241c;
        public static final int H0 = 0x7f0a241d;
        public static final int H1 = 0x7f0a241e;
        public static final int H2 = 0x7f0a241f;
        public static final int I = 0x7f0a2420;
        public static final int I0 = 0x7f0a2421;
        public static final int I1 = 0x7f0a2422;
        public static final int I2 = 0x7f0a2423;
        public static final int J = 0x7f0a2424;
        public static final int J1 = 0x7f0a2425;
        public static final int K = 0x7f0a2426;
        public static final int K0 = 0x7f0a2427;
        public static final int K1 = 0x7f0a2428;
        public static final int L = 0x7f0a2429;
        public static final int L0 = 0x7f0a242a;
        public static final int L2 = 0x7f0a242b;
        public static final int M = 0x7f0a242c;
        public static final int M1 = 0x7f0a242d;
        public static final int M2 = 0x7f0a242e;
        public static final int N = 0x7f0a242f;
        public static final int N0 = 0x7f0a2430;
        public static final int N1 = 0x7f0a2431;
        public static final int N2 = 0x7f0a2432;
        public static final int O = 0x7f0a2433;
        public static final int O1 = 0x7f0a2434;
        public static final int O2 = 0x7f0a2435;
        public static final int P = 0x7f0a2436;
        public static final int P0 = 0x7f0a2437;
        public static final int Q = 0x7f0a2438;
        public static final int Q0 = 0x7f0a2439;
        public static final int Q1 = 0x7f0a243a;
        public static final int R = 0x7f0a243b;
        public static final int R0 = 0x7f0a243c;
        public static final int R1 = 0x7f0a243d;
        public static final int S = 0x7f0a243e;
        public static final int S0 = 0x7f0a243f;
        public static final int T = 0x7f0a2440;
        public static final int T0 = 0x7f0a2441;
        public static final int T1 = 0x7f0a2442;
        public static final int U = 0x7f0a2443;
        public static final int U0 = 0x7f0a2444;
        public static final int U1 = 0x7f0a2445;
        public static final int V = 0x7f0a2446;
        public static final int V0 = 0x7f0a2447;
        public static final int V1 = 0x7f0a2448;
        public static final int W = 0x7f0a2449;
        public static final int W0 = 0x7f0a244a;
        public static final int W1 = 0x7f0a244b;
        public static final int X = 0x7f0a244c;
        public static final int X0 = 0x7f0a244d;
        public static final int X1 = 0x7f0a244e;
        public static final int Y = 0x7f0a244f;
        public static final int Y0 = 0x7f0a2450;
        public static final int Y1 = 0x7f0a2451;
        public static final int Z0 = 0x7f0a2452;
        public static final int Z1 = 0x7f0a2453;
        public static final int a = 0x7f0a2454;
        public static final int a1 = 0x7f0a2455;
        public static final int a2 = 0x7f0a2456;
        public static final int appbar = 0x7f0a2457;
        public static final int b = 0x7f0a2458;
        public static final int b0 = 0x7f0a2459;
        public static final int b1 = 0x7f0a245a;
        public static final int b2 = 0x7f0a245b;
        public static final int badge_first = 0x7f0a245c;
        public static final int badge_second = 0x7f0a245d;
        public static final int body_layout = 0x7f0a245e;
        public static final int btn_close = 0x7f0a245f;
        public static final int btn_ok = 0x7f0a2460;
        public static final int button_layout = 0x7f0a2461;
        public static final int c0 = 0x7f0a2462;
        public static final int c1 = 0x7f0a2463;
        public static final int c2 = 0x7f0a2464;
        public static final int constraint_container = 0x7f0a2465;
        public static final int container = 0x7f0a2466;
        public static final int content_layout = 0x7f0a2467;
        public static final int d0 = 0x7f0a2468;
        public static final int d1 = 0x7f0a2469;
        public static final int d2 = 0x7f0a246a;
        public static final int divider = 0x7f0a246b;
        public static final int dropdown_image = 0x7f0a246c;
        public static final int e = 0x7f0a246d;
        public static final int e1 = 0x7f0a246e;
        public static final int e2 = 0x7f0a246f;
        public static final int error_icon = 0x7f0a2470;
        public static final int error_message_text = 0x7f0a2471;
        public static final int f = 0x7f0a2472;
        public static final int f0 = 0x7f0a2473;
        public static final int f1 = 0x7f0a2474;
        public static final int f2 = 0x7f0a2475;
        public static final int first_button = 0x7f0a2476;
        public static final int first_image = 0x7f0a2477;
        public static final int footer_text = 0x7f0a2478;
        public static final int g = 0x7f0a2479;
        public static final int g0 = 0x7f0a247a;
        public static final int g1 = 0x7f0a247b;
        public static final int g2 = 0x7f0a247c;
        public static final int guide_message_text = 0x7f0a247d;
        public static final int guide_title_text = 0x7f0a247e;
        public static final int h = 0x7f0a247f;
        public static final int h0 = 0x7f0a2480;
        public static final int h1 = 0x7f0a2481;
        public static final int h2 = 0x7f0a2482;
        public static final int header_layout = 0x7f0a2483;
        public static final int i = 0x7f0a2484;
        public static final int i0 = 0x7f0a2485;
        public static final int i1 = 0x7f0a2486;
        public static final int i2 = 0x7f0a2487;
        public static final int icon_left = 0x7f0a2488;
        public static final int icon_right = 0x7f0a2489;
        public static final int j = 0x7f0a248a;
        public static final int j0 = 0x7f0a248b;
        public static final int j1 = 0x7f0a248c;
        public static final int j2 = 0x7f0a248d;
        public static final int k = 0x7f0a248e;
        public static final int k0 = 0x7f0a248f;
        public static final int k1 = 0x7f0a2490;
        public static final int k2 = 0x7f0a2491;
        public static final int l0 = 0x7f0a2492;
        public static final int l1 = 0x7f0a2493;
        public static final int l2 = 0x7f0a2494;
        public static final int label = 0x7f0a2495;
        public static final int m = 0x7f0a2496;
        public static final int m0 = 0x7f0a2497;
        public static final int m1 = 0x7f0a2498;
        public static final int message_text = 0x7f0a2499;
        public static final int n = 0x7f0a249a;
        public static final int n0 = 0x7f0a249b;
        public static final int n1 = 0x7f0a249c;
        public static final int o0 = 0x7f0a249d;
        public static final int o1 = 0x7f0a249e;
        public static final int p = 0x7f0a249f;
        public static final int p0 = 0x7f0a24a0;
        public static final int p1 = 0x7f0a24a1;
        public static final int p2 = 0x7f0a24a2;
        public static final int preview_view = 0x7f0a24a3;
        public static final int q = 0x7f0a24a4;
        public static final int q0 = 0x7f0a24a5;
        public static final int q1 = 0x7f0a24a6;
        public static final int q2 = 0x7f0a24a7;
        public static final int r = 0x7f0a24a8;
        public static final int r0 = 0x7f0a24a9;
        public static final int r1 = 0x7f0a24aa;
        public static final int r2 = 0x7f0a24ab;
        public static final int result_image = 0x7f0a24ac;
        public static final int s = 0x7f0a24ad;
        public static final int s0 = 0x7f0a24ae;
        public static final int s2 = 0x7f0a24af;
        public static final int schedule_icon = 0x7f0a24b0;
        public static final int schedule_message_text = 0x7f0a24b1;
        public static final int second_button = 0x7f0a24b2;
        public static final int second_image = 0x7f0a24b3;
        public static final int spacer = 0x7f0a24b4;
        public static final int subtitle_text = 0x7f0a24b5;
        public static final int t0 = 0x7f0a24b6;
        public static final int t1 = 0x7f0a24b7;
        public static final int t2 = 0x7f0a24b8;
        public static final int text_message_title = 0x7f0a24b9;
        public static final int third_image = 0x7f0a24ba;
        public static final int title_text = 0x7f0a24bb;
        public static final int u0 = 0x7f0a24bc;
        public static final int u1 = 0x7f0a24bd;
        public static final int u2 = 0x7f0a24be;
        public static final int v = 0x7f0a24bf;
        public static final int v0 = 0x7f0a24c0;
        public static final int v1 = 0x7f0a24c1;
        public static final int v2 = 0x7f0a24c2;
        public static final int w0 = 0x7f0a24c3;
        public static final int w1 = 0x7f0a24c4;
        public static final int w2 = 0x7f0a24c5;
        public static final int x = 0x7f0a24c6;
        public static final int x0 = 0x7f0a24c7;
        public static final int x1 = 0x7f0a24c8;
        public static final int x2 = 0x7f0a24c9;
        public static final int y0 = 0x7f0a24ca;
        public static final int y1 = 0x7f0a24cb;
        public static final int y2 = 0x7f0a24cc;
        public static final int z = 0x7f0a24cd;
        public static final int z0 = 0x7f0a24ce;
        public static final int z1 = 0x7f0a24cf;
        public static final int z2 = 0x7f0a24d0;
        public static final int zoom_image_view = 0x7f0a24d1;

        private id() {
        }
    }

    @Instrumented
    public static final class layout {
        public static final int A = 0x7f0d2400;
        public static final int B = 0x7f0d2401;
        public static final int C = 0x7f0d2402;
        public static final int D = 0x7f0d2403;
        public static final int E = 0x7f0d2404;
        public static final int F = 0x7f0d2405;
        public static final int G = 0x7f0d2406;
        public static final int H = 0x7f0d2407;
        public static final int M = 0x7f0d2408;
        public static final int N = 0x7f0d2409;
        public static final int Q = 0x7f0d240a;
        public static final int R = 0x7f0d240b;
        public static final int S = 0x7f0d240c;
        public static final int T = 0x7f0d240d;
        public static final int U = 0x7f0d240e;
        public static final int V = 0x7f0d240f;
        public static final int W = 0x7f0d2410;
        public static final int X = 0x7f0d2411;
        public static final int Y = 0x7f0d2412;
        public static final int Z = 0x7f0d2413;
        public static final int a = 0x7f0d2414;
        public static final int a0 = 0x7f0d2415;
        public static final int b = 0x7f0d2416;
        public static final int b0 = 0x7f0d2417;
        public static final int c = 0x7f0d2418;
        public static final int c0 = 0x7f0d2419;
        public static final int d = 0x7f0d241a;
        public static final int d0 = 0x7f0d241b;
        public static final int dialog_blur_warning = 0x7f0d241c;
        public static final int dialog_fullscreen_image = 0x7f0d241d;
        public static final int e = 0x7f0d241e;
        public static final int f = 0x7f0d241f;
        public static final int g = 0x7f0d2420;
        public static final int h = 0x7f0d2421;
        public static final int i = 0x7f0d2422;
        public static final int item_text_dropdown_group = 0x7f0d2423;
        public static final int item_text_dropdown_with_divider = 0x7f0d2424;
        public static final int j = 0x7f0d2425;
        public static final int k = 0x7f0d2426;
        public static final int l = 0x7f0d2427;
        public static final int layout_camera_capture = 0x7f0d2428;
        public static final int layout_camera_capture_result = 0x7f0d2429;
        public static final int m = 0x7f0d242a;
        public static final int popup_single_button = 0x7f0d242b;
        public static final int q = 0x7f0d242c;
        public static final int r = 0x7f0d242d;
        public static final int t = 0x7f0d242e;
        public static final int u = 0x7f0d242f;
        public static final int v = 0x7f0d2430;
        public static final int w = 0x7f0d2431;
        public static final int x = 0x7f0d2432;
        public static final int y = 0x7f0d2433;
        public static final int z = 0x7f0d2434;

        private layout() {
        }
    }

    @Instrumented
    public static final class string {
        public static final int A = 0x7f142400;
        public static final int C = 0x7f142401;
        public static final int F = 0x7f142402;
        public static final int G = 0x7f142403;
        public static final int H = 0x7f142404;
        public static final int I = 0x7f142405;
        public static final int K = 0x7f142406;
        public static final int L = 0x7f142407;
        public static final int M = 0x7f142408;
        public static final int N = 0x7f142409;
        public static final int O = 0x7f14240a;
        public static final int P = 0x7f14240b;
        public static final int Q = 0x7f14240c;
        public static final int R = 0x7f14240d;
        public static final int S = 0x7f14240e;
        public static final int a = 0x7f14240f;
        public static final int app_name = 0x7f140000;
        public static final int application_permission = 0x7f142410;
        public static final int application_permission_description = 0x7f142411;
        public static final int b = 0x7f142412;
        public static final int blur_warning_message = 0x7f142413;
        public static final int c = 0x7f142414;
        public static final int camera_permission = 0x7f142432;
        public static final int camera_permission_description = 0x7f142433;
        public static final int check_in_location_empty = 0x7f142415;
        public static final int close = 0x7f142434;
        public static final int d = 0x7f142416;
        public static final int devops_button_text = 0x7f142417;
        public static final int e = 0x7f142418;
        public static final int error_connection_description = 0x7f142435;
        public static final int error_connection_title = 0x7f142436;
        public static final int error_general = 0x7f142419;
        public static final int error_general_title = 0x7f142437;
        public static final int error_server_description = 0x7f142438;
        public static final int error_server_title = 0x7f142439;
        public static final int f = 0x7f14241a;
        public static final int file_dir_name = 0x7f14241b;
        public static final int g = 0x7f14241c;
        public static final int h = 0x7f14241d;
        public static final int h0 = 0x7f14241e;
        public static final int i = 0x7f14241f;
        public static final int j = 0x7f142420;
        public static final int j0 = 0x7f142421;
        public static final int l = 0x7f142422;
        public static final int location_permission = 0x7f14243a;
        public static final int location_permission_description = 0x7f14243b;
        public static final int location_settings_unavailable = 0x7f142423;
        public static final int m = 0x7f142424;
        public static final int map_hint_end = 0x7f142425;
        public static final int map_hint_start = 0x7f142426;
        public static final int mock_location_message = 0x7f14243c;
        public static final int mock_location_settings = 0x7f14243d;
        public static final int mock_location_title = 0x7f14243e;
        public static final int no_internet_connection = 0x7f142427;
        public static final int notification_permission = 0x7f14243f;
        public static final int notification_permission_description = 0x7f142440;
        public static final int ok = 0x7f142441;
        public static final int output_directory_name = 0x7f142428;
        public static final int reconnect = 0x7f142429;
        public static final int retry = 0x7f14242a;
        public static final int s = 0x7f14242b;
        public static final int section_error_format = 0x7f14242c;
        public static final int t = 0x7f14242d;
        public static final int u = 0x7f14242e;
        public static final int v = 0x7f14242f;
        public static final int y = 0x7f142430;
        public static final int z = 0x7f142431;

        private string() {
        }
    }

    @Instrumented
    public static final class style {
        public static final int BottomSheetDialogTheme = 0x7f152400;
        public static final int a = 0x7f152401;
        public static final int b = 0x7f152402;
        public static final int c = 0x7f152403;
        public static final int d = 0x7f152404;
        public static final int e = 0x7f152405;
        public static final int f = 0x7f152406;
        public static final int g = 0x7f152407;

        private style() {
        }
    }

    @Instrumented
    public static final class styleable {
        public static final int[] x0 = {0x7f012400, 0x7f012401};
        public static final int y0 = 0;
        public static final int z0 = 1;
        public static final int[] D2 = {0x7f012402};
        public static final int E2 = 0;
        public static final int[] F2 = {0x7f012402, 0x7f012403, 0x7f012404};
        public static final int G2 = 1;
        public static final int H2 = 2;
        public static final int I2 = 0;
        public static final int[] S2 = {0x7f012405, 0x7f012406, 0x7f012407, 0x7f012408, 0x7f012409};
        public static final int T2 = 0;
        public static final int U2 = 1;
        public static final int V2 = 2;
        public static final int W2 = 3;
        public static final int X2 = 4;
        public static final int[] a0 = {};
        public static final int[] P0 = {0x7f01240a, 0x7f01240b, 0x7f01240c, 0x7f01240d};
        public static final int Q0 = 0;
        public static final int R0 = 1;
        public static final int S0 = 2;
        public static final int T0 = 3;
        public static final int[] U0 = {0x7f012402, 0x7f01240e};
        public static final int V0 = 1;
        public static final int W0 = 0;
        public static final int[] X0 = {0x7f012402, 0x7f01240e};
        public static final int Y0 = 1;
        public static final int Z0 = 0;
        public static final int[] a1 = {0x7f01240e, 0x7f01240f, 0x7f012410, 0x7f012411, 0x7f012412, 0x7f012413, 0x7f012414, 0x7f012415};
        public static final int b1 = 1;
        public static final int c1 = 0;
        public static final int d1 = 2;
        public static final int e1 = 3;
        public static final int f1 = 4;
        public static final int g1 = 5;
        public static final int h1 = 6;
        public static final int i1 = 7;
        public static final int[] s2 = {0x7f01240e};
        public static final int t2 = 0;
        public static final int[] t3 = {0x7f012416};
        public static final int u3 = 0;
        public static final int[] v3 = {0x7f012416, 0x7f012417, 0x7f012418};
        public static final int w3 = 1;
        public static final int x3 = 2;
        public static final int y3 = 0;
        public static final int[] ItemUkValSectionRevamp = {0x7f012419, 0x7f01241a, 0x7f01241b, 0x7f01241c};
        public static final int ItemUkValSectionRevamp_errorText = 0;
        public static final int ItemUkValSectionRevamp_isCompleted = 1;
        public static final int ItemUkValSectionRevamp_sectionBackground = 2;
        public static final int ItemUkValSectionRevamp_titleText = 3;

        private styleable() {
        }
    }
}
