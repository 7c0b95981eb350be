package com.elnera.crosssellingpublic;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** The crosssellingpublic package's resource ids, pinned in res/values/public-crosssellingpublic.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class color {
        public static final int colorFirst = 2131116032;
        public static final int colorSecond = 2131116033;
    }

    @Instrumented
    public static final class drawable {
        public static final int drawableFirst = 2131247104;
        public static final int drawableSecond = 2131247105;
    }

    @Instrumented
    public static final class id {
        public static final int a = 2131378176;
        public static final int b = 2131378177;
        public static final int c = 2131378178;
        public static final int d = 2131378179;
        public static final int e = 2131378180;
        public static final int f = 2131378181;
        public static final int g = 2131378182;
        public static final int h = 2131378183;
        public static final int i = 2131378184;
        public static final int j = 2131378185;
        public static final int k = 2131378186;
        public static final int l = 2131378187;
        public static final int m = 2131378188;
        public static final int n = 2131378189;
        public static final int o = 2131378190;
        public static final int p = 2131378191;
        public static final int q = 2131378192;
        public static final int r = 2131378193;
        public static final int s = 2131378194;
        public static final int t = 2131378195;
    }

    @Instrumented
    public static final class layout {
        public static final int a = 2131574784;
        public static final int b = 2131574785;
        public static final int c = 2131574786;
    }
}
