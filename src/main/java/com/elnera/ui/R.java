package com.elnera.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Resource ids of com.elnera.ui. Each resource is in src/main/res under a ui_ name, pinned to this
 * id in res/values/public-ui.xml.
 */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class color {
        private color() {
        }

        public static final int b = 2131107840;
        public static final int c = 2131107841;
        public static final int d = 2131107842;
        public static final int l = 2131107843;
        public static final int m = 2131107844;
        public static final int p = 2131107845;
        public static final int q = 2131107846;
        public static final int s = 2131107847;
        public static final int t = 2131107848;
        public static final int u = 2131107849;
        public static final int v = 2131107850;
        public static final int A = 2131107851;
        public static final int B = 2131107852;
        public static final int D = 2131107853;
        public static final int E = 2131107854;
        public static final int F = 2131107855;
        public static final int M = 2131107856;
        public static final int O = 2131107857;
        public static final int Q = 2131107858;
        public static final int R = 2131107859;
        public static final int S = 2131107860;
        public static final int T = 2131107861;
        public static final int close_icon_tint = 2131107862;
        public static final int labelOrangeBackground = 2131107863;
        public static final int labelOrangeBorder = 2131107864;
        public static final int labelOrangeText = 2131107865;
    }

    @Instrumented
    public static final class dimen {
        private dimen() {
        }

        public static final int m = 2131173376;
        public static final int p = 2131173377;
        public static final int u = 2131173378;
    }

    @Instrumented
    public static final class drawable {
        private drawable() {
        }

        public static final int a = 2131238912;
        public static final int a0 = 2131238913;
        public static final int b = 2131238914;
        public static final int b0 = 2131238915;
        public static final int c = 2131238916;
        public static final int c0 = 2131238917;
        public static final int d = 2131238918;
        public static final int d0 = 2131238919;
        public static final int e = 2131238920;
        public static final int e0 = 2131238921;
        public static final int f = 2131238922;
        public static final int f0 = 2131238923;
        public static final int g = 2131238924;
        public static final int g0 = 2131238925;
        public static final int h = 2131238926;
        public static final int h0 = 2131238927;
        public static final int i = 2131238928;
        public static final int i0 = 2131238929;
        public static final int j = 2131238930;
        public static final int j0 = 2131238931;
        public static final int k = 2131238932;
        public static final int k0 = 2131238933;
        public static final int l = 2131238934;
        public static final int l0 = 2131238935;
        public static final int m = 2131238936;
        public static final int m0 = 2131238937;
        public static final int n0 = 2131238938;
        public static final int o0 = 2131238939;
        public static final int o = 2131238940;
        public static final int p = 2131238941;
        public static final int p0 = 2131238942;
        public static final int q = 2131238943;
        public static final int q0 = 2131238944;
        public static final int r = 2131238945;
        public static final int r0 = 2131238946;
        public static final int s = 2131238947;
        public static final int s0 = 2131238948;
        public static final int t = 2131238949;
        public static final int t0 = 2131238950;
        public static final int u = 2131238951;
        public static final int u0 = 2131238952;
        public static final int v = 2131238953;
        public static final int v0 = 2131238954;
        public static final int w = 2131238955;
        public static final int w0 = 2131238956;
        public static final int x = 2131238957;
        public static final int x0 = 2131238958;
        public static final int y = 2131238959;
        public static final int y0 = 2131238960;
        public static final int z = 2131238961;
        public static final int z0 = 2131238962;
        public static final int A = 2131238963;
        public static final int A0 = 2131238964;
        public static final int B = 2131238965;
        public static final int B0 = 2131238966;
        public static final int C = 2131238967;
        public static final int D = 2131238968;
        public static final int E = 2131238969;
        public static final int F = 2131238970;
        public static final int G = 2131238971;
        public static final int H = 2131238972;
        public static final int I = 2131238973;
        public static final int J = 2131238974;
        public static final int K = 2131238975;
        public static final int L = 2131238976;
        public static final int M = 2131238977;
        public static final int N = 2131238978;
        public static final int O = 2131238979;
        public static final int P = 2131238980;
        public static final int Q = 2131238981;
        public static final int R = 2131238982;
        public static final int S = 2131238983;
        public static final int T = 2131238984;
        public static final int U = 2131238985;
        public static final int V = 2131238986;
        public static final int W = 2131238987;
        public static final int X = 2131238988;
        public static final int Y = 2131238989;
        public static final int Z = 2131238990;
        public static final int ic_close = 2131238991;
    }

    @Instrumented
    public static final class id {
        private id() {
        }

        public static final int a0 = 2131369984;
        public static final int a = 2131369985;
        public static final int b = 2131369986;
        public static final int b0 = 2131369987;
        public static final int c = 2131369988;
        public static final int c0 = 2131369989;
        public static final int d = 2131369990;
        public static final int d0 = 2131369991;
        public static final int e = 2131369992;
        public static final int e0 = 2131369993;
        public static final int f = 2131369994;
        public static final int f0 = 2131369995;
        public static final int g0 = 2131369996;
        public static final int g = 2131369997;
        public static final int h0 = 2131369998;
        public static final int h = 2131369999;
        public static final int i0 = 2131370000;
        public static final int i = 2131370001;
        public static final int j = 2131370002;
        public static final int j0 = 2131370003;
        public static final int k0 = 2131370004;
        public static final int k = 2131370005;
        public static final int l0 = 2131370006;
        public static final int l = 2131370007;
        public static final int m = 2131370008;
        public static final int m0 = 2131370009;
        public static final int n = 2131370010;
        public static final int n0 = 2131370011;
        public static final int o = 2131370012;
        public static final int o0 = 2131370013;
        public static final int p0 = 2131370014;
        public static final int p = 2131370015;
        public static final int q0 = 2131370016;
        public static final int q = 2131370017;
        public static final int r0 = 2131370018;
        public static final int r = 2131370019;
        public static final int s = 2131370020;
        public static final int s0 = 2131370021;
        public static final int t0 = 2131370022;
        public static final int t = 2131370023;
        public static final int u0 = 2131370024;
        public static final int u = 2131370025;
        public static final int v0 = 2131370026;
        public static final int v = 2131370027;
        public static final int w = 2131370028;
        public static final int w0 = 2131370029;
        public static final int x0 = 2131370030;
        public static final int x = 2131370031;
        public static final int y0 = 2131370032;
        public static final int y = 2131370033;
        public static final int z = 2131370034;
        public static final int z0 = 2131370035;
        public static final int A0 = 2131370036;
        public static final int A = 2131370037;
        public static final int B0 = 2131370038;
        public static final int B = 2131370039;
        public static final int C = 2131370040;
        public static final int C0 = 2131370041;
        public static final int D = 2131370042;
        public static final int D0 = 2131370043;
        public static final int E0 = 2131370044;
        public static final int E = 2131370045;
        public static final int F0 = 2131370046;
        public static final int F = 2131370047;
        public static final int G = 2131370048;
        public static final int G0 = 2131370049;
        public static final int H = 2131370050;
        public static final int H0 = 2131370051;
        public static final int I0 = 2131370052;
        public static final int I = 2131370053;
        public static final int J = 2131370054;
        public static final int J0 = 2131370055;
        public static final int K0 = 2131370056;
        public static final int K = 2131370057;
        public static final int L0 = 2131370058;
        public static final int L = 2131370059;
        public static final int M0 = 2131370060;
        public static final int M = 2131370061;
        public static final int N0 = 2131370062;
        public static final int N = 2131370063;
        public static final int O0 = 2131370064;
        public static final int O = 2131370065;
        public static final int P = 2131370066;
        public static final int Q = 2131370067;
        public static final int R = 2131370068;
        public static final int S = 2131370069;
        public static final int T = 2131370070;
        public static final int U = 2131370071;
        public static final int V = 2131370072;
        public static final int W = 2131370073;
        public static final int X = 2131370074;
        public static final int Y = 2131370075;
        public static final int Z = 2131370076;
    }

    @Instrumented
    public static final class layout {
        private layout() {
        }

        public static final int g = 2131566592;
        public static final int h = 2131566593;
        public static final int i = 2131566594;
        public static final int j = 2131566595;
        public static final int k = 2131566596;
        public static final int l = 2131566597;
        public static final int m = 2131566598;
        public static final int n = 2131566599;
        public static final int o = 2131566600;
        public static final int p = 2131566601;
        public static final int activityFundsMessage = 2131566602;
        public static final int fundsBadge = 2131566603;
        public static final int fundsBottomSheet = 2131566604;
        public static final int fundsBottomSheetIntructions = 2131566605;
        public static final int fundsBottomSheetLocationRow = 2131566606;
        public static final int fundsBottomSheetOption = 2131566607;
    }

    @Instrumented
    public static final class string {
        private string() {
        }

        public static final int a = 2132025344;
        public static final int b = 2132025345;
        public static final int c = 2132025346;
        public static final int d = 2132025347;
        public static final int e = 2132025348;
        public static final int f = 2132025349;
        public static final int g = 2132025350;
        public static final int h = 2132025351;
        public static final int i = 2132025352;
        public static final int j = 2132025353;
        public static final int k = 2132025354;
    }

    @Instrumented
    public static final class style {
        private style() {
        }

        public static final int b = 2132090880;
        public static final int c = 2132090881;
        public static final int d = 2132090882;
        public static final int f = 2132090883;
        public static final int BottomSheetStyle = 2132090884;
    }

    @Instrumented
    public static final class styleable {
        private styleable() {
        }

        public static final int[] n0 = {2130780160, 2130780161, 2130780162, 2130780163, 2130780164, 2130780165};
        public static final int o0 = 0;
        public static final int p0 = 1;
        public static final int q0 = 2;
        public static final int r0 = 3;
        public static final int s0 = 4;
        public static final int t0 = 5;
        public static final int[] u0 = {2130780166};
        public static final int v0 = 0;
        public static final int[] w0 = {2130780167, 2130780168, 2130780169, 2130780170};
        public static final int x0 = 0;
        public static final int y0 = 1;
        public static final int z0 = 2;
        public static final int A0 = 3;
        public static final int[] B0 = {2130780171, 2130780172};
        public static final int C0 = 0;
        public static final int D0 = 1;
    }
}
