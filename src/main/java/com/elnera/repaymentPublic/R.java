package com.elnera.repaymentPublic;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** The repaymentPublic package's resource ids, pinned in res/values/public-repayment.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class color {
        public static final int a = 2131112960;
    }

    @Instrumented
    public static final class id {
        public static final int A = 2131375104;
        public static final int B = 2131375105;
        public static final int C = 2131375106;
        public static final int D = 2131375107;
        public static final int E = 2131375108;
        public static final int F = 2131375109;
        public static final int G = 2131375110;
        public static final int a = 2131375111;
        public static final int b = 2131375112;
        public static final int c = 2131375113;
        public static final int d = 2131375114;
        public static final int e = 2131375115;
        public static final int f = 2131375116;
        public static final int g = 2131375117;
        public static final int h = 2131375118;
        public static final int i = 2131375119;
        public static final int j = 2131375120;
        public static final int k = 2131375121;
        // The drop-out form's four answers are the radio buttons whose checked ids
        // DropOutFormAdapter compares with repayment's R.id.m3, n3, o3 and p3: the same views.
        public static final int l = com.elnera.repayment.R.id.m3;
        public static final int m = com.elnera.repayment.R.id.n3;
        public static final int n = com.elnera.repayment.R.id.o3;
        public static final int o = com.elnera.repayment.R.id.p3;
        public static final int p = 2131375126;
        public static final int q = 2131375127;
        public static final int r = 2131375128;
        public static final int s = 2131375129;
        public static final int t = 2131375130;
        public static final int u = 2131375131;
        public static final int v = 2131375132;
        public static final int w = 2131375133;
        public static final int x = 2131375134;
        public static final int y = 2131375135;
        public static final int z = 2131375136;
    }

    @Instrumented
    public static final class layout {
        public static final int a = 2131571712;
        public static final int b = 2131571713;
        public static final int c = 2131571714;
        public static final int d = 2131571715;
        public static final int e = 2131571716;
    }
}
