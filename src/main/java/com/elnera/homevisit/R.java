package com.elnera.homevisit;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class array {
        private array() {
        }

        public static final int a = 2130924544;
        public static final int b = 2130924545;
        public static final int c = 2130924546;
        public static final int d = 2130924547;
        public static final int e = 2130924548;
        public static final int f = 2130924549;
        public static final int g = 2130924550;
    }

    @Instrumented
    public static final class color {
        private color() {
        }

        public static final int a = 2131121152;
        public static final int b = 2131121153;
        public static final int c = 2131121154;
        public static final int d = 2131121155;
        public static final int f = 2131121156;
        public static final int filter_button_text = 2131121157;
        public static final int filter_button_text_active = 2131121158;
        public static final int g = 2131121159;
    }

    @Instrumented
    public static final class drawable {
        private drawable() {
        }

        public static final int a = 2131252224;
        public static final int b = 2131252225;
        public static final int bg_filter_active = 2131252226;
        public static final int c = 2131252227;
        public static final int d = 2131252228;
        public static final int g = 2131252229;
        public static final int h = 2131252230;
        public static final int i = 2131252231;
        public static final int ic_badge_alert = 2131252232;
        public static final int ic_filter = 2131252233;
        public static final int ic_filter_active = 2131252234;
        public static final int j = 2131252235;
    }

    @Instrumented
    public static final class id {
        private id() {
        }

        public static final int A0 = 2131383296;
        public static final int A1 = 2131383297;
        public static final int A3 = 2131383298;
        public static final int A4 = 2131383299;
        public static final int B = 2131383300;
        public static final int B0 = 2131383301;
        public static final int B1 = 2131383302;
        public static final int B2 = 2131383303;
        public static final int B3 = 2131383304;
        public static final int B4 = 2131383305;
        public static final int C = 2131383306;
        public static final int C0 = 2131383307;
        public static final int C1 = 2131383308;
        public static final int C2 = 2131383309;
        public static final int C3 = 2131383310;
        public static final int C4 = 2131383311;
        public static final int D = 2131383312;
        public static final int D0 = 2131383313;
        public static final int D1 = 2131383314;
        public static final int D2 = 2131383315;
        public static final int D3 = 2131383316;
        public static final int D4 = 2131383317;
        public static final int E = 2131383318;
        public static final int E0 = 2131383319;
        public static final int E1 = 2131383320;
        public static final int E2 = 2131383321;
        public static final int E3 = 2131383322;
        public static final int E4 = 2131383323;
        public static final int F = 2131383324;
        public static final int F0 = 2131383325;
        public static final int F1 = 2131383326;
        public static final int F2 = 2131383327;
        public static final int F3 = 2131383328;
        public static final int F4 = 2131383329;
        public static final int G = 2131383330;
        public static final int G0 = 2131383331;
        public static final int G1 = 2131383332;
        public static final int G2 = 2131383333;
        public static final int G3 = 2131383334;
        public static final int G4 = 2131383335;
        public static final int H = 2131383336;
        public static final int H1 = 2131383337;
        public static final int H2 = 2131383338;
        public static final int H3 = 2131383339;
        public static final int H4 = 2131383340;
        public static final int I = 2131383341;
        public static final int I1 = 2131383342;
        public static final int I2 = 2131383343;
        public static final int I3 = 2131383344;
        public static final int I4 = 2131383345;
        public static final int J = 2131383346;
        public static final int J0 = 2131383347;
        public static final int J1 = 2131383348;
        public static final int J3 = 2131383349;
        public static final int J4 = 2131383350;
        public static final int K = 2131383351;
        public static final int K1 = 2131383352;
        public static final int K4 = 2131383353;
        public static final int L = 2131383354;
        public static final int L0 = 2131383355;
        public static final int L1 = 2131383356;
        public static final int L2 = 2131383357;
        public static final int L3 = 2131383358;
        public static final int L4 = 2131383359;
        public static final int M = 2131383360;
        public static final int M0 = 2131383361;
        public static final int M1 = 2131383362;
        public static final int M2 = 2131383363;
        public static final int M3 = 2131383364;
        public static final int M4 = 2131383365;
        public static final int N = 2131383366;
        public static final int N0 = 2131383367;
        public static final int N1 = 2131383368;
        public static final int N2 = 2131383369;
        public static final int N3 = 2131383370;
        public static final int N4 = 2131383371;
        public static final int O = 2131383372;
        public static final int O0 = 2131383373;
        public static final int O1 = 2131383374;
        public static final int O2 = 2131383375;
        public static final int O3 = 2131383376;
        public static final int O4 = 2131383377;
        public static final int P = 2131383378;
        public static final int P0 = 2131383379;
        public static final int P1 = 2131383380;
        public static final int P2 = 2131383381;
        public static final int P3 = 2131383382;
        public static final int Q = 2131383383;
        public static final int Q0 = 2131383384;
        public static final int Q1 = 2131383385;
        public static final int Q2 = 2131383386;
        public static final int Q3 = 2131383387;
        public static final int R = 2131383388;
        public static final int R0 = 2131383389;
        public static final int R1 = 2131383390;
        public static final int R2 = 2131383391;
        public static final int R3 = 2131383392;
        public static final int S = 2131383393;
        public static final int S0 = 2131383394;
        public static final int S1 = 2131383395;
        public static final int S2 = 2131383396;
        public static final int S3 = 2131383397;
        public static final int T = 2131383398;
        public static final int T0 = 2131383399;
        public static final int T2 = 2131383400;
        public static final int T3 = 2131383401;
        public static final int U = 2131383402;
        public static final int U0 = 2131383403;
        public static final int U2 = 2131383404;
        public static final int U3 = 2131383405;
        public static final int V = 2131383406;
        public static final int V3 = 2131383407;
        public static final int W = 2131383408;
        public static final int W0 = 2131383409;
        public static final int W2 = 2131383410;
        public static final int W3 = 2131383411;
        public static final int X0 = 2131383412;
        public static final int X1 = 2131383413;
        public static final int X3 = 2131383414;
        public static final int Y = 2131383415;
        public static final int Y0 = 2131383416;
        public static final int Y1 = 2131383417;
        public static final int Y2 = 2131383418;
        public static final int Y3 = 2131383419;
        public static final int Z0 = 2131383420;
        public static final int Z1 = 2131383421;
        public static final int Z2 = 2131383422;
        public static final int Z3 = 2131383423;
        public static final int a = 2131383424;
        public static final int a0 = 2131383425;
        public static final int a2 = 2131383426;
        public static final int a3 = 2131383427;
        public static final int a4 = 2131383428;
        public static final int b = 2131383429;
        public static final int b0 = 2131383430;
        public static final int b2 = 2131383431;
        public static final int b3 = 2131383432;
        public static final int b4 = 2131383433;
        public static final int c = 2131383434;
        public static final int c2 = 2131383435;
        public static final int c3 = 2131383436;
        public static final int c4 = 2131383437;
        public static final int d = 2131383438;
        public static final int d0 = 2131383439;
        public static final int d1 = 2131383440;
        public static final int d2 = 2131383441;
        public static final int d3 = 2131383442;
        public static final int d4 = 2131383443;
        public static final int dropdown_arrow = 2131383444;
        public static final int dropdown_desc = 2131383445;
        public static final int dropdown_detail = 2131383446;
        public static final int dropdown_header = 2131383447;
        public static final int dropdown_icon = 2131383448;
        public static final int dropdown_layout = 2131383449;
        public static final int dropdown_list = 2131383450;
        public static final int dropdown_selected = 2131383451;
        public static final int dropdown_title = 2131383452;
        public static final int e = 2131383453;
        public static final int e0 = 2131383454;
        public static final int e1 = 2131383455;
        public static final int e2 = 2131383456;
        public static final int e3 = 2131383457;
        public static final int e4 = 2131383458;
        public static final int f = 2131383459;
        public static final int f0 = 2131383460;
        public static final int f1 = 2131383461;
        public static final int f2 = 2131383462;
        public static final int f3 = 2131383463;
        public static final int f4 = 2131383464;
        public static final int g = 2131383465;
        public static final int g0 = 2131383466;
        public static final int g1 = 2131383467;
        public static final int g2 = 2131383468;
        public static final int g4 = 2131383469;
        public static final int h = 2131383470;
        public static final int h0 = 2131383471;
        public static final int h1 = 2131383472;
        public static final int h2 = 2131383473;
        public static final int h3 = 2131383474;
        public static final int h4 = 2131383475;
        public static final int i = 2131383476;
        public static final int i0 = 2131383477;
        public static final int i1 = 2131383478;
        public static final int i4 = 2131383479;
        public static final int j = 2131383480;
        public static final int j0 = 2131383481;
        public static final int j3 = 2131383482;
        public static final int j4 = 2131383483;
        public static final int k = 2131383484;
        public static final int k2 = 2131383485;
        public static final int k3 = 2131383486;
        public static final int k4 = 2131383487;
        public static final int l = 2131383488;
        public static final int l0 = 2131383489;
        public static final int l2 = 2131383490;
        public static final int l3 = 2131383491;
        public static final int l4 = 2131383492;
        public static final int m = 2131383493;
        public static final int m0 = 2131383494;
        public static final int m1 = 2131383495;
        public static final int m2 = 2131383496;
        public static final int m3 = 2131383497;
        public static final int m4 = 2131383498;
        public static final int mitra_badges = 2131383499;
        public static final int mitra_group = 2131383500;
        public static final int mitra_loan_id = 2131383501;
        public static final int mitra_name = 2131383502;
        public static final int mitra_number = 2131383503;
        public static final int mitra_photo = 2131383504;
        public static final int n = 2131383505;
        public static final int n1 = 2131383506;
        public static final int n3 = 2131383507;
        public static final int n4 = 2131383508;
        public static final int o = 2131383509;
        public static final int o0 = 2131383510;
        public static final int o1 = 2131383511;
        public static final int o2 = 2131383512;
        public static final int o3 = 2131383513;
        public static final int o4 = 2131383514;
        public static final int optionFour = 2131383515;
        public static final int optionOne = 2131383516;
        public static final int optionThree = 2131383517;
        public static final int optionTwo = 2131383518;
        public static final int p = 2131383519;
        public static final int p0 = 2131383520;
        public static final int p1 = 2131383521;
        public static final int p2 = 2131383522;
        public static final int p3 = 2131383523;
        public static final int p4 = 2131383524;
        public static final int q = 2131383525;
        public static final int q0 = 2131383526;
        public static final int q1 = 2131383527;
        public static final int q2 = 2131383528;
        public static final int q3 = 2131383529;
        public static final int q4 = 2131383530;
        public static final int r = 2131383531;
        public static final int r0 = 2131383532;
        public static final int r1 = 2131383533;
        public static final int r2 = 2131383534;
        public static final int r3 = 2131383535;
        public static final int r4 = 2131383536;
        public static final int s = 2131383537;
        public static final int s0 = 2131383538;
        public static final int s1 = 2131383539;
        public static final int s2 = 2131383540;
        public static final int s3 = 2131383541;
        public static final int s4 = 2131383542;
        public static final int summary_back = 2131383543;
        public static final int summary_desc = 2131383544;
        public static final int summary_list = 2131383545;
        public static final int summary_loading = 2131383546;
        public static final int summary_submit = 2131383547;
        public static final int summary_total = 2131383548;
        public static final int t = 2131383549;
        public static final int t0 = 2131383550;
        public static final int t1 = 2131383551;
        public static final int t2 = 2131383552;
        public static final int t3 = 2131383553;
        public static final int t4 = 2131383554;
        public static final int titip_amount = 2131383555;
        public static final int titip_name = 2131383556;
        public static final int titip_photo = 2131383557;
        public static final int tugas_btn_mitra = 2131383558;
        public static final int tugas_last_sync = 2131383559;
        public static final int tugas_list = 2131383560;
        public static final int tugas_no_task = 2131383561;
        public static final int u = 2131383562;
        public static final int u0 = 2131383563;
        public static final int u1 = 2131383564;
        public static final int u2 = 2131383565;
        public static final int u3 = 2131383566;
        public static final int u4 = 2131383567;
        public static final int v = 2131383568;
        public static final int v0 = 2131383569;
        public static final int v1 = 2131383570;
        public static final int v2 = 2131383571;
        public static final int v3 = 2131383572;
        public static final int v4 = 2131383573;
        public static final int w = 2131383574;
        public static final int w0 = 2131383575;
        public static final int w1 = 2131383576;
        public static final int w2 = 2131383577;
        public static final int w3 = 2131383578;
        public static final int w4 = 2131383579;
        public static final int x = 2131383580;
        public static final int x0 = 2131383581;
        public static final int x1 = 2131383582;
        public static final int x2 = 2131383583;
        public static final int x3 = 2131383584;
        public static final int x4 = 2131383585;
        public static final int y = 2131383586;
        public static final int y0 = 2131383587;
        public static final int y1 = 2131383588;
        public static final int y3 = 2131383589;
        public static final int y4 = 2131383590;
        public static final int z = 2131383591;
        public static final int z0 = 2131383592;
        public static final int z1 = 2131383593;
        public static final int z2 = 2131383594;
        public static final int z3 = 2131383595;
        public static final int z4 = 2131383596;
    }

    @Instrumented
    public static final class layout {
        private layout() {
        }

        public static final int a = 2131579904;
        public static final int b = 2131579905;
        public static final int c = 2131579906;
        public static final int d = 2131579907;
        public static final int e = 2131579908;
        public static final int f = 2131579909;
        public static final int fragment_bottom_sheet_hv_summary = 2131579910;
        public static final int fragment_tugas_home_visit = 2131579911;
        public static final int g = 2131579912;
        public static final int h = 2131579913;
        public static final int i = 2131579914;
        public static final int item_dropdown = 2131579915;
        public static final int item_mitra_par = 2131579916;
        public static final int item_titip_bayar_hv_summary = 2131579917;
        public static final int j = 2131579918;
        public static final int k = 2131579919;
        public static final int layout_dropdown = 2131579920;
        public static final int q = 2131579921;
    }

    @Instrumented
    public static final class string {
        private string() {
        }

        public static final int A = 2132038656;
        public static final int B = 2132038657;
        public static final int C = 2132038658;
        public static final int D = 2132038659;
        public static final int E = 2132038660;
        public static final int G = 2132038661;
        public static final int H = 2132038662;
        public static final int I = 2132038663;
        public static final int J = 2132038664;
        public static final int L = 2132038665;
        public static final int O = 2132038666;
        public static final int P = 2132038667;
        public static final int Q = 2132038668;
        public static final int a = 2132038669;
        public static final int c = 2132038670;
        public static final int d = 2132038671;
        public static final int default_negative_answer = 2132038672;
        public static final int default_positive_answer = 2132038673;
        public static final int e = 2132038674;
        public static final int f = 2132038675;
        public static final int g = 2132038676;
        public static final int h = 2132038677;
        public static final int home_visit_mitra_title = 2132038678;
        public static final int hv_absent = 2132038679;
        public static final int hv_present = 2132038680;
        public static final int hv_time_range = 2132038681;
        public static final int i = 2132038682;
        public static final int l = 2132038683;
        public static final int label_home_address = 2132038684;
        public static final int label_ineligible_reason = 2132038685;
        public static final int label_installment_paid = 2132038686;
        public static final int label_loan_id = 2132038687;
        public static final int label_loan_type = 2132038688;
        public static final int label_par_count = 2132038689;
        public static final int label_work_address = 2132038690;
        public static final int m = 2132038691;
        public static final int o = 2132038692;
        public static final int p = 2132038693;
        public static final int q = 2132038694;
        public static final int total_mitra_format = 2132038695;
        public static final int u = 2132038696;
        public static final int v = 2132038697;
        public static final int w = 2132038698;
        public static final int x = 2132038699;
        public static final int y = 2132038700;
        public static final int z = 2132038701;
    }

    @Instrumented
    public static final class style {
        private style() {
        }

        public static final int BottomSheetDialogTheme = 2132104192;
        public static final int FilterButtonText = 2132104193;
        public static final int FilterButtonTextActive = 2132104194;
        public static final int c = 2132104195;
        public static final int d = 2132104196;
    }
}
