package com.elnera.gradloan;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R {
    private R() {}

    @Instrumented
    public static final class anim {
        private anim() {}

    }

    @Instrumented
    public static final class animator {
        private animator() {}

    }

    @Instrumented
    public static final class array {
        public static final int disbursement_failed_reasons = 0x7f030f00;
        public static final int a = 0x7f030012;

        private array() {}

    }

    @Instrumented
    public static final class attr {
        private attr() {}

    }

    @Instrumented
    public static final class bool {
        private bool() {}

    }

    @Instrumented
    public static final class color {
        public static final int status_default_background = 0x7f060f00;
        public static final int status_done_background = 0x7f060f01;
        public static final int status_failed = 0x7f060f02;
        public static final int status_success = 0x7f060f03;
        public static final int a = 0x7f06009e;
        public static final int b = 0x7f0600b4;
        public static final int c = 0x7f0600c4;
        public static final int d = 0x7f0600cc;

        private color() {}

    }

    @Instrumented
    public static final class dimen {
        private dimen() {}

    }

    @Instrumented
    public static final class drawable {
        public static final int bg_document_disabled = 0x7f080f00;
        public static final int bg_document_enabled = 0x7f080f01;
        public static final int bg_location_selected = 0x7f080f02;
        public static final int bg_location_unselected = 0x7f080f03;
        public static final int bg_option_selected = 0x7f080f04;
        public static final int bg_option_unselected = 0x7f080f05;
        public static final int bg_progress_done = 0x7f080f06;
        public static final int bg_progress_empty = 0x7f080f07;
        public static final int bg_reason_active = 0x7f080f08;
        public static final int bg_reason_default = 0x7f080f09;
        public static final int bg_validation_started = 0x7f080f0a;
        public static final int ic_flash_off = 0x7f080f0b;
        public static final int ic_flash_on = 0x7f080f0c;
        public static final int a = 0x7f080324;
        public static final int b = 0x7f08032a;
        public static final int c = 0x7f080369;
        public static final int d = 0x7f08036a;
        public static final int e = 0x7f0803e0;
        public static final int f = 0x7f0803e2;
        public static final int g = 0x7f080500;
        public static final int h = 0x7f080512;
        public static final int i = 0x7f080556;
        public static final int j = 0x7f08055d;
        public static final int k = 0x7f080560;
        public static final int l = 0x7f080561;

        private drawable() {}

    }

    @Instrumented
    public static final class font {
        private font() {}

    }

    @Instrumented
    public static final class id {
        public static final int backButton = 0x7f0a0f0c;
        public static final int continueButton = 0x7f0a0f0d;
        public static final int btn_close = 0x7f0a0f00;
        public static final int btn_ok = 0x7f0a0f01;
        public static final int btn_yes = 0x7f0a0f02;
        public static final int tvCancel = 0x7f0a0f03;
        public static final int tvConfirm = 0x7f0a0f04;
        public static final int tv_failed_message = 0x7f0a0f05;
        public static final int tv_message = 0x7f0a0f06;
        public static final int tv_spinner_text = 0x7f0a0f07;
        public static final int tv_title = 0x7f0a0f08;
        public static final int txt_cancel = 0x7f0a0f09;
        public static final int txt_delete = 0x7f0a0f0a;
        public static final int txt_title = 0x7f0a0f0b;
        public static final int A = 0x7f0a07fd;
        public static final int B = 0x7f0a083d;
        public static final int C = 0x7f0a0850;
        public static final int D = 0x7f0a088f;
        public static final int E = 0x7f0a0914;
        public static final int F = 0x7f0a091e;
        public static final int G = 0x7f0a0941;
        public static final int H = 0x7f0a0944;
        public static final int I = 0x7f0a0965;
        public static final int J = 0x7f0a0987;
        public static final int K = 0x7f0a09c3;
        public static final int L = 0x7f0a0a49;
        public static final int M = 0x7f0a0a62;
        public static final int N = 0x7f0a0ab3;
        public static final int O = 0x7f0a0af8;
        public static final int P = 0x7f0a0b03;
        public static final int Q = 0x7f0a0b19;
        public static final int R = 0x7f0a0b1b;
        public static final int S = 0x7f0a0b1c;
        public static final int T = 0x7f0a0b1e;
        public static final int U = 0x7f0a0b48;
        public static final int V = 0x7f0a0bda;
        public static final int W = 0x7f0a0bfa;
        public static final int X = 0x7f0a0bfb;
        public static final int Y = 0x7f0a0bfe;
        public static final int Z = 0x7f0a0bff;
        public static final int a = 0x7f0a00bc;
        public static final int a0 = 0x7f0a0c00;
        public static final int b = 0x7f0a00be;
        public static final int b0 = 0x7f0a0c0b;
        public static final int c = 0x7f0a00d2;
        public static final int c0 = 0x7f0a0c51;
        public static final int d = 0x7f0a00d7;
        public static final int e = 0x7f0a00e1;
        public static final int f = 0x7f0a011b;
        public static final int g = 0x7f0a013b;
        public static final int h = 0x7f0a0151;
        public static final int i = 0x7f0a0152;
        public static final int j = 0x7f0a0393;
        public static final int k = 0x7f0a039b;
        public static final int l = 0x7f0a03c0;
        public static final int m = 0x7f0a03f4;
        public static final int n = 0x7f0a0431;
        public static final int o = 0x7f0a04ba;
        public static final int p = 0x7f0a04bb;
        public static final int q = 0x7f0a0547;
        public static final int r = 0x7f0a0557;
        public static final int s = 0x7f0a05bb;
        public static final int t = 0x7f0a05bd;
        public static final int u = 0x7f0a05bf;
        public static final int v = 0x7f0a05e9;
        public static final int w = 0x7f0a05fd;
        public static final int x = 0x7f0a0601;
        public static final int y = 0x7f0a0733;
        public static final int z = 0x7f0a0735;

        private id() {}

    }

    @Instrumented
    public static final class integer {
        private integer() {}

    }

    @Instrumented
    public static final class interpolator {
        private interpolator() {}

    }

    @Instrumented
    public static final class layout {
        public static final int activity_graduation_loan_document_guidance = 0x7f0d0f07;
        public static final int dialog_blur_image = 0x7f0d0f00;
        public static final int dialog_delete_confirm = 0x7f0d0f01;
        public static final int dialog_error = 0x7f0d0f02;
        public static final int dialog_failed_convert = 0x7f0d0f03;
        public static final int dialog_message = 0x7f0d0f04;
        public static final int dialog_validation_confirmation = 0x7f0d0f05;
        public static final int item_spinner_reason = 0x7f0d0f06;
        public static final int a = 0x7f0d0044;
        public static final int b = 0x7f0d004b;
        public static final int c = 0x7f0d0113;
        public static final int d = 0x7f0d0117;
        public static final int e = 0x7f0d0118;
        public static final int f = 0x7f0d0127;
        public static final int g = 0x7f0d0138;
        public static final int h = 0x7f0d0299;

        private layout() {}

    }

    @Instrumented
    public static final class menu {
        private menu() {}

    }

    @Instrumented
    public static final class mipmap {
        private mipmap() {}

    }

    @Instrumented
    public static final class plurals {
        private plurals() {}

    }

    @Instrumented
    public static final class raw {
        private raw() {}

    }

    @Instrumented
    public static final class string {
        public static final int app_name = 0x7f140f00;
        public static final int blur_image_message = 0x7f140f01;
        public static final int blur_warning_message = 0x7f140f02;
        public static final int complete_disbursement = 0x7f140f03;
        public static final int disbursement_failed = 0x7f140f04;
        public static final int disbursement_success = 0x7f140f05;
        public static final int document_folder_name = 0x7f140f06;
        public static final int document_item_label = 0x7f140f07;
        public static final int document_position_title = 0x7f140f08;
        public static final int error_dialog_title = 0x7f140f09;
        public static final int failed_convert_message = 0x7f140f0a;
        public static final int gallery_error_message = 0x7f140f0b;
        public static final int manual_location_subtitle = 0x7f140f0c;
        public static final int manual_location_title = 0x7f140f0d;
        public static final int photo_preview_title = 0x7f140f0e;
        public static final int photo_review_error = 0x7f140f0f;
        public static final int photo_review_title = 0x7f140f10;
        public static final int reason_archive_label = 0x7f140f11;
        public static final int reason_failed_label = 0x7f140f12;
        public static final int reason_submit_label = 0x7f140f13;
        public static final int reason_subtitle = 0x7f140f14;
        public static final int reason_title = 0x7f140f15;
        public static final int select_reason_placeholder = 0x7f140f16;
        public static final int a = 0x7f140094;
        public static final int b = 0x7f1400b5;
        public static final int c = 0x7f1402e1;
        public static final int d = 0x7f1402fc;
        public static final int e = 0x7f140492;
        public static final int f = 0x7f140525;
        public static final int g = 0x7f140706;
        public static final int h = 0x7f14072f;
        public static final int i = 0x7f14073d;
        public static final int j = 0x7f14089b;
        public static final int k = 0x7f1409c5;
        public static final int l = 0x7f140a1e;
        public static final int m = 0x7f140a32;
        public static final int n = 0x7f140a74;
        public static final int o = 0x7f140ab3;
        public static final int p = 0x7f140abe;
        public static final int q = 0x7f140ae0;
        public static final int r = 0x7f140ae2;

        private string() {}

    }

    @Instrumented
    public static final class style {
        private style() {}

    }

    @Instrumented
    public static final class styleable {
        public static final int[] styleableAttrsLowerA = { 0x7f040051, 0x7f040058, 0x7f040059, 0x7f040165, 0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169, 0x7f04016a, 0x7f040193, 0x7f0401b5, 0x7f0401b6, 0x7f0401db, 0x7f04027a, 0x7f040282, 0x7f040289, 0x7f04028a, 0x7f04028e, 0x7f0402a7, 0x7f0402c3, 0x7f040357, 0x7f0403f5, 0x7f040468, 0x7f040473, 0x7f040474, 0x7f04051a, 0x7f04051e, 0x7f0405ab, 0x7f0405b9
 };
        public static final int[] styleableAttrsLowerB = { 0x010100b3 };
        public static final int[] styleableAttrsLowerC = { 0x0101013f };
        public static final int[] styleableAttrsLowerD = { };
        public static final int[] styleableAttrsLowerE = { 0x7f040051, 0x7f040058, 0x7f040110, 0x7f04027a, 0x7f04051e, 0x7f0405b9 };
        public static final int[] styleableAttrsLowerF = { 0x7f0401fb, 0x7f0402ae };
        public static final int[] styleableAttrsLowerG = { 0x01010003, 0x7f040002, 0x7f0401a1, 0x7f0401a2, 0x7f040546 };
        public static final int[] styleableAttrsLowerH = { 0x010100f2, 0x7f0400a5, 0x7f0400a8, 0x7f04034b, 0x7f04034c, 0x7f0403f0, 0x7f0404d8, 0x7f0404e0 };
        public static final int[] styleableAttrsLowerI = { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d };
        public static final int[] styleableAttrsLowerJ = { 0x010100d0, 0x01010199 };
        public static final int[] styleableAttrsLowerK = { 0x01010199, 0x01010449, 0x0101044a, 0x0101044b };
        public static final int[] styleableAttrsLowerL = { 0x010100d4, 0x0101048f, 0x01010540, 0x7f0401db, 0x7f0401fc, 0x7f040340, 0x7f040341, 0x7f040342, 0x7f04050f };
        public static final int[] styleableAttrsLowerM = { 0x7f040506, 0x7f040507, 0x7f04050b, 0x7f04050c };
        public static final int[] styleableAttrsLowerN = { 0x7f040339, 0x7f04033a, 0x7f04033b };
        public static final int[] styleableAttrsLowerO = {  };
        public static final int[] styleableAttrsLowerP = { 0x01010119, 0x7f0404f7, 0x7f0405a8, 0x7f0405a9 };
        public static final int[] styleableAttrsLowerQ = { 0x01010142, 0x7f0405a2, 0x7f0405a3, 0x7f0405a4 };
        public static final int[] styleableAttrsLowerR = { 0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393 };
        public static final int[] styleableAttrsLowerS = { 0x01010034, 0x7f04004a, 0x7f04004b, 0x7f04004c, 0x7f04004d, 0x7f04004e, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401df, 0x7f040221, 0x7f040247, 0x7f040251, 0x7f0402e4, 0x7f040344, 0x7f04054b, 0x7f040583
 };
        public static final int[] styleableAttrsLowerT = { 0x01010057, 0x010100ae, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000d, 0x7f04000e, 0x7f04000f, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021, 0x7f040022, 0x7f040023, 0x7f040029, 0x7f04002c, 0x7f04002d, 0x7f04002e, 0x7f04002f, 0x7f040048, 0x7f04008a, 0x7f04009d, 0x7f04009e, 0x7f04009f, 0x7f0400a0, 0x7f0400a1, 0x7f0400aa, 0x7f0400ab, 0x7f0400cf, 0x7f0400da, 0x7f04011d, 0x7f04011e, 0x7f04011f, 0x7f040121, 0x7f040122, 0x7f040123, 0x7f040124, 0x7f04013d, 0x7f04013f, 0x7f040155, 0x7f040174, 0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f0401bb, 0x7f0401c0, 0x7f0401d4, 0x7f0401d5, 0x7f0401d8, 0x7f0401d9, 0x7f0401da, 0x7f040289, 0x7f0402a0, 0x7f040347, 0x7f040348, 0x7f040349, 0x7f04034a, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040350, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354, 0x7f040355, 0x7f040411, 0x7f040412, 0x7f040413, 0x7f040467, 0x7f040469, 0x7f04047c, 0x7f04047f, 0x7f040480, 0x7f040481, 0x7f0404a0, 0x7f0404a3, 0x7f0404a4, 0x7f0404a5, 0x7f0404ea, 0x7f0404eb, 0x7f040526, 0x7f040562, 0x7f040564, 0x7f040565, 0x7f040566, 0x7f040568, 0x7f040569, 0x7f04056a, 0x7f04056b, 0x7f040576, 0x7f040577, 0x7f0405bc, 0x7f0405bd, 0x7f0405bf, 0x7f0405c0, 0x7f0405f2, 0x7f040600, 0x7f040601, 0x7f040602, 0x7f040603, 0x7f040604, 0x7f040605, 0x7f040606, 0x7f040607, 0x7f040608, 0x7f040609 };
        public static final int[] styleableAttrsLowerU = { 0x7f040046, 0x7f040052, 0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f04005f, 0x7f040060, 0x7f040062, 0x7f040063, 0x7f040064, 0x7f040065, 0x7f040066, 0x7f040067, 0x7f040068, 0x7f040069, 0x7f04006a, 0x7f04006b, 0x7f04006c, 0x7f04028b, 0x7f04028c, 0x7f0402e3, 0x7f0403a5, 0x7f0403ac, 0x7f0403fc, 0x7f0403fe, 0x7f0405f0, 0x7f0405f1 };
        public static final int[] styleableAttrsLowerV = { 0x01010139, 0x7f04027f, 0x7f0402a8, 0x7f0402ad, 0x7f0403b8, 0x7f0404ca, 0x7f0404cd, 0x7f0405c8, 0x7f0405cb, 0x7f0405d2 
};
        public static final int[] styleableAttrsLowerW = { 0x7f04002b, 0x7f04005a, 0x7f0401db, 0x7f04020e, 0x7f04020f, 0x7f040210, 0x7f040211, 0x7f040212, 0x7f040213, 0x7f040214, 0x7f040283, 0x7f0403b2, 0x7f0403f4, 0x7f040409, 0x7f04040b, 0x7f04040c, 0x7f04048c
 };
        public static final int[] styleableAttrsLowerX = { 0x01010140, 0x7f04015b, 0x7f0402bd, 0x7f0404a9, 0x7f0404b1 };
        public static final int[] styleableAttrsLowerY = { 0x0101011f, 0x01010120, 0x01010440, 0x7f04005a, 0x7f04007c, 0x7f04007d, 0x7f04007e, 0x7f04007f, 0x7f040080, 0x7f040082, 0x7f040083, 0x7f040084, 0x7f040085, 0x7f040267, 0x7f04036f, 0x7f040370, 0x7f040371, 0x7f040409, 0x7f04040b, 0x7f04040c, 0x7f040410, 0x7f0404a9, 0x7f0404b1, 0x7f0404c9
 };
        public static final int[] styleableAttrsLowerZ = { 0x7f040032 };
        public static final int[] styleableAttrsUpperA = { 0x7f040197, 0x7f040198, 0x7f040199, 0x7f04019a, 0x7f04019b, 0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f04019f, 0x7f0401a0 };
        public static final int[] styleableAttrsUpperB = { 0x7f04047b, 0x7f0404c8 };
        public static final int[] styleableAttrsUpperC = { 0x0101013f, 0x01010140, 0x7f0400b7, 0x7f0400b8, 0x7f0400b9, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f04016b, 0x7f04016c, 0x7f04016e, 0x7f04016f, 0x7f040171 };
        public static final int[] styleableAttrsUpperD = { 0x7f0400bf, 0x7f0400c0, 0x7f0400c1, 0x7f0400c2, 0x7f0400c3, 0x7f0400c4, 0x7f0400c5, 0x7f0400c6, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9 };
        public static final int[] styleableAttrsUpperE = { 0x01010108, 0x7f0400cc, 0x7f0400cd, 0x7f0400ce };
        public static final int[] styleableAttrsUpperF = { 0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5, 0x7f0400d2, 0x7f0400d3, 0x7f0400d7, 0x7f0400d8, 0x7f0400db, 0x7f0400dc, 0x7f0400dd, 0x7f0400df, 0x7f0400e0, 0x7f0400e1, 0x7f0400e2, 0x7f0400e3, 0x7f0400e4, 0x7f0400e5, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ee, 0x7f040109, 0x7f04010a, 0x7f04010b, 0x7f04010c, 0x7f04010d, 0x7f04010e, 0x7f04010f, 0x7f0401ec, 0x7f040280, 0x7f040290, 0x7f040298, 0x7f040491, 0x7f0404a9, 0x7f0404b1, 0x7f0404d4, 0x7f040578, 0x7f040588 
};
        public static final int[] styleableAttrsUpperG = { 0x7f0400d1, 0x7f0400e6, 0x7f0400e7, 0x7f0400e8, 0x7f0404a6, 0x7f0404e1, 0x7f0404e2 };
        public static final int[] styleableAttrsUpperH = { 0x7f0400f9, 0x7f0400fa, 0x7f0400fb, 0x7f0400fc };
        public static final int[] styleableAttrsUpperI = { 0x7f0402a9, 0x7f0402ab, 0x7f0402ac };
        public static final int[] styleableAttrsUpperJ = { 0x7f040105, 0x7f040108 };
        public static final int[] styleableAttrsUpperK = { 0x7f040106, 0x7f04038e, 0x7f0404a7 };
        public static final int[] styleableAttrsUpperL = { 0x7f040114, 0x7f040115, 0x7f040116, 0x7f040172, 0x7f0401fe, 0x7f0401ff, 0x7f040200, 0x7f040201, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f04020d, 0x7f040253, 0x7f0403ab, 0x7f04049a, 0x7f04049c, 0x7f040510, 0x7f0405ab, 0x7f0405ad, 0x7f0405ae, 0x7f0405b5, 0x7f0405b8, 0x7f0405bb };
        public static final int[] styleableAttrsUpperM = { 0x7f0402f3, 0x7f0402f4 };
        public static final int[] styleableAttrsUpperN = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f040033, 0x7f0402db };
        public static final int[] styleableAttrsUpperO = { 0x01010107, 0x7f0400a2, 0x7f0400ac, 0x7f0400ad };
        public static final int[] styleableAttrsUpperP = { 0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f040038, 0x7f04003b, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f0400cb, 0x7f040160, 0x7f040161, 0x7f0401c6, 0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245, 0x7f040276, 0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f0402f8, 0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff, 0x7f040300, 0x7f040301, 0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030d, 0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f040313, 0x7f040314, 0x7f040315, 0x7f040316, 0x7f040317, 0x7f040318, 0x7f040319, 0x7f04031a, 0x7f04031b, 0x7f04031c, 0x7f04031d, 0x7f04031e, 0x7f04031f, 0x7f040320, 0x7f040321, 0x7f040322, 0x7f040324, 0x7f040325, 0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040332, 0x7f04033d, 0x7f0403ea, 0x7f0403eb, 0x7f040419, 0x7f04045a, 0x7f040460, 0x7f040476, 0x7f040477, 0x7f040478, 0x7f0405d5, 0x7f0405d7, 0x7f0405d9, 0x7f0405f7 };
        public static final int[] styleableAttrsUpperQ = { 0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x010103b5, 0x010103b6, 0x01010440, 0x0101053b, 0x0101053c, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f0400cb, 0x7f0400f2, 0x7f0400f3, 0x7f0400f4, 0x7f0400f5, 0x7f0400f6, 0x7f04015d, 0x7f040160, 0x7f040161, 0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245, 0x7f040276, 0x7f0402ec, 0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f0402f8, 0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff, 0x7f040300, 0x7f040301, 0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030d, 0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f040313, 0x7f040314, 0x7f040315, 0x7f040316, 0x7f040317, 0x7f040318, 0x7f040319, 0x7f04031a, 0x7f04031b, 0x7f04031c, 0x7f04031d, 0x7f04031e, 0x7f04031f, 0x7f040320, 0x7f040321, 0x7f040322, 0x7f040324, 0x7f040325, 0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040332, 0x7f040337, 0x7f04033d };
        public static final int[] styleableAttrsUpperR = { 0x7f040482, 0x7f040483, 0x7f040484, 0x7f040485 };
        public static final int[] styleableAttrsUpperS = { 0x7f040163, 0x7f04045f };
        public static final int[] styleableAttrsUpperT = { 0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f040038, 0x7f04003b, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f0400cb, 0x7f040160, 0x7f0401c6, 0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245, 0x7f040276, 0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f0402fb, 0x7f0402ff, 0x7f040300, 0x7f040301, 0x7f040304, 0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030d, 0x7f04030e, 0x7f04030f, 0x7f040312, 0x7f040317, 0x7f040318, 0x7f04031b, 0x7f04031c, 0x7f04031d, 0x7f04031e, 0x7f04031f, 0x7f040320, 0x7f040321, 0x7f040322, 0x7f040324, 0x7f040325, 0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040332, 0x7f04033d, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec, 0x7f040419, 0x7f04045a, 0x7f040460, 0x7f040476, 0x7f040477, 0x7f040478, 0x7f0405d5, 0x7f0405d7, 0x7f0405d9, 0x7f0405f7 };
        public static final int[] styleableAttrsUpperU = { 0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f040038, 0x7f04003b, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f0400cb, 0x7f04015c, 0x7f040160, 0x7f040161, 0x7f0401af, 0x7f0401c6, 0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245, 0x7f040276, 0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f0402f8, 0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff, 0x7f040300, 0x7f040301, 0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305, 0x7f040306, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030d, 0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f040313, 0x7f040314, 0x7f040315, 0x7f040316, 0x7f040317, 0x7f040318, 0x7f040319, 0x7f04031a, 0x7f04031b, 0x7f04031c, 0x7f04031d, 0x7f04031f, 0x7f040320, 0x7f040321, 0x7f040322, 0x7f040324, 0x7f040325, 0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040332, 0x7f04033d, 0x7f0403ea, 0x7f0403eb, 0x7f040419, 0x7f04045a, 0x7f040460, 0x7f040478, 0x7f040504, 0x7f0405d7, 0x7f0405d9 };
        public static final int[] styleableAttrsUpperV = { 0x7f0402da, 0x7f04050e };
        public static final int[] styleableAttrsUpperW = { 0x010100b3, 0x7f0402f0, 0x7f0402f1, 0x7f0402f2, 0x7f040323, 0x7f040330, 0x7f040331 };
        public static final int[] styleableAttrsUpperX = { 0x7f040045, 0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f040190, 0x7f040191, 0x7f040192, 0x7f040194, 0x7f040195, 0x7f040196, 0x7f0403b5 };
        public static final int[] styleableAttrsUpperY = { 0x7f040041, 0x7f040042, 0x7f040076, 0x7f04011c, 0x7f0401cb, 0x7f040266, 0x7f0404e9, 0x7f04058f };
        public static final int[] styleableAttrsUpperZ = { 0x7f0401db };
        public static final int[] styleableAttrsLowerA0 = new int[0];
        public static final int[] styleableAttrsLowerB0 = { 0x7f040113, 0x7f0401db, 0x7f040206, 0x7f040207, 0x7f040280, 0x7f0404d4, 0x7f0404d9 };
        public static final int[] styleableAttrsLowerC0 = { 0x7f04007a, 0x7f04007b };
        public static final int[] styleableAttrsLowerD0 = { 0x7f0402b3 };
        public static final int[] styleableAttrsLowerE0 = { 0x7f040043, 0x7f040044 };
        public static final int[] styleableAttrsLowerF0 = { 0x7f040030, 0x7f040031, 0x7f0401b8, 0x7f0401b9, 0x7f0401ba, 0x7f040222, 0x7f040223, 0x7f0402d7, 0x7f0403aa, 0x7f0404ce, 0x7f0404cf, 0x7f0404d0 };
        public static final int[] styleableAttrsLowerG0 = { 0x7f0402ef, 0x7f040326, 0x7f040327, 0x7f040328, 0x7f040333, 0x7f040334, 0x7f040335, 0x7f040336, 0x7f040338, 0x7f04033c };
        public static final int[] styleableAttrsLowerH0 = { 0x0101000e, 0x7f04005a, 0x7f04005b, 0x7f040089, 0x7f0401db, 0x7f0401ec, 0x7f040215, 0x7f040216, 0x7f040280, 0x7f04028d, 0x7f0403a8, 0x7f04046e, 0x7f040491, 0x7f0404a9, 0x7f0404b1, 0x7f0404d4, 0x7f0405ea 
};
        public static final int[] styleableAttrsLowerI0 = { 0x7f04007a };
        public static final int[] styleableAttrsLowerJ0 = { 0x7f0402ce, 0x7f040345 };
        public static final int[] styleableAttrsLowerK0 = { 0x7f040248, 0x7f040249, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f };
        public static final int[] styleableAttrsLowerL0 = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040246, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f0405de 
};
        public static final int[] styleableAttrsLowerM0 = { 0x01010109, 0x01010200, 0x7f040255 };
        public static final int[] styleableAttrsLowerN0 = { 0x01010003, 0x010100d0, 0x010100d1 };
        public static final int[] styleableAttrsLowerO0 = { 0x01010003, 0x010100d1 };
        public static final int[] styleableAttrsLowerP0 = { 0x7f04025a, 0x7f04025b };
        public static final int[] styleableAttrsLowerQ0 = { 0x7f040258, 0x7f040259, 0x7f040260, 0x7f040261, 0x7f040264, 0x7f040265 };
        public static final int[] styleableAttrsLowerR0 = { 0x7f0400ae };
        public static final int[] styleableAttrsLowerS0 = { 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f };
        public static final int[] styleableAttrsLowerT0 = { 0x7f040262, 0x7f040263 };
        public static final int[] styleableAttrsLowerU0 = { 0x7f04028f, 0x7f040291, 0x7f040297, 0x7f0402dd, 0x7f0402de, 0x7f0402e1 };
        public static final int[] styleableAttrsLowerV0 = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
        public static final int[] styleableAttrsLowerW0 = { 0x010101a5, 0x01010514 };
        public static final int[] styleableAttrsLowerX0 = { 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275 };
        public static final int[] styleableAttrsLowerY0 = { 0x7f0403b4, 0x7f0405df };
        public static final int[] styleableAttrsLowerZ0 = { 0x7f040035, 0x7f040086, 0x7f04009c, 0x7f040173, 0x7f040188, 0x7f0402a1, 0x7f0402a2, 0x7f0402a3, 0x7f0402a4, 0x7f040407, 0x7f040493, 0x7f040494, 0x7f040496, 0x7f0405f9 };
        public static final int[] styleableAttrsUpperA0 = { 0x7f04036f, 0x7f040370, 0x7f040371, 0x7f040409, 0x7f04040b, 0x7f04040c, 0x7f04040e, 0x7f040410 };
        public static final int[] styleableAttrsUpperB0 = { 0x7f0402b2, 0x7f0404fc, 0x7f040579, 0x7f040589 };
        public static final int[] styleableAttrsUpperC0 = { 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04018c, 0x7f040256, 0x7f0403ea, 0x7f0403ec, 0x7f0405d5, 0x7f0405d7, 0x7f0405d9 };
        public static final int[] styleableAttrsUpperD0 = { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04018c, 0x7f040256, 0x7f0403ea, 0x7f0403ec, 0x7f0405d7, 0x7f0405d9, 0x7f0405fb, 0x7f0405fc, 0x7f0405fd, 0x7f0405fe, 0x7f0405ff };
        public static final int[] styleableAttrsUpperE0 = {  };
        public static final int[] styleableAttrsUpperF0 = { };
        public static final int[] styleableAttrsUpperG0 = { };
        public static final int[] styleableAttrsUpperH0 = { 0x7f04018c, 0x7f0401c6, 0x7f040256, 0x7f0402d8, 0x7f0403ec, 0x7f040419, 0x7f040437, 0x7f040438, 0x7f040439, 0x7f04043a, 0x7f0404e3, 0x7f0405d7 };
        public static final int[] styleableAttrsUpperI0 = { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04018c, 0x7f040256, 0x7f0403ea, 0x7f0403ec, 0x7f0405d7, 0x7f0405d9, 0x7f0405fa, 0x7f0405fb, 0x7f0405fc, 0x7f0405fd, 0x7f0405fe };
        public static final int[] styleableAttrsUpperJ0 = { 0x7f040256, 0x7f0403ec, 0x7f0403ed, 0x7f0403ee, 0x7f0403ff, 0x7f040401, 0x7f040402, 0x7f0405db, 0x7f0405dc, 0x7f0405dd, 0x7f0405f4, 0x7f0405f5, 0x7f0405f6 
};
        public static final int[] styleableAttrsUpperK0 = { 0x7f040292, 0x7f040296, 0x7f0402e0, 0x7f040511 };
        public static final int[] styleableAttrsUpperL0 = { 0x7f040286, 0x7f0402e0 };
        public static final int[] styleableAttrsUpperM0 = { 0x7f040286, 0x7f0402e0 };
        public static final int[] styleableAttrsUpperN0 = { 0x7f04027b, 0x7f040286, 0x7f0402af, 0x7f0402e0, 0x7f0403a9, 0x7f040416, 0x7f0404d2, 0x7f0404d7 };
        public static final int[] styleableAttrsUpperO0 = { 0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f0400cb, 0x7f040160, 0x7f040161, 0x7f040276, 0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f0402f8, 0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff, 0x7f040300, 0x7f040301, 0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030d, 0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f040313, 0x7f040314, 0x7f040315, 0x7f040316, 0x7f040318, 0x7f040319, 0x7f04031a, 0x7f04031b, 0x7f04031c, 0x7f04031d, 0x7f04031e, 0x7f04031f, 0x7f040320, 0x7f040321, 0x7f040322, 0x7f040324, 0x7f040325, 0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040332, 0x7f04033d, 0x7f0403a6, 0x7f0403ae, 0x7f0403b7, 0x7f0403bb };
        public static final int[] styleableAttrsUpperP0 = { 0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f0401b6, 0x7f0401be, 0x7f0403b0, 0x7f0404d1 };
        public static final int[] styleableAttrsUpperQ0 = { 0x010100b3, 0x010100f4, 0x010100f5, 0x01010181 };
        public static final int[] styleableAttrsUpperR0 = { 0x7f0402a6, 0x7f0402aa, 0x7f0405d1 };
        public static final int[] styleableAttrsUpperS0 = { 0x010102ac, 0x010102ad };
        public static final int[] styleableAttrsUpperT0 = { 0x7f0400ef, 0x7f04029e, 0x7f04029f };
        public static final int[] styleableAttrsUpperU0 = { 0x7f04035d, 0x7f04035e, 0x7f04035f, 0x7f040360, 0x7f040361, 0x7f040362, 0x7f040363, 0x7f040364, 0x7f040365, 0x7f040366, 0x7f040367, 0x7f040368, 0x7f040369, 0x7f04036a, 0x7f04036b, 0x7f04036c };
        public static final int[] styleableAttrsUpperV0 = { 0x7f040037, 0x7f0400af, 0x7f0400b0, 0x7f0400b1, 0x7f0400b2, 0x7f0400b3, 0x7f0400b4, 0x7f0400b5, 0x7f0402e6, 0x7f0402e7, 0x7f0402e8, 0x7f0402e9, 0x7f040356, 0x7f04036d, 0x7f0405e0, 0x7f0405e1, 0x7f0405e2, 0x7f0405e3, 0x7f0405e4, 0x7f0405e5, 0x7f0405e6, 0x7f0405e7, 0x7f0405ed, 0x7f04060d };
        public static final int[] styleableAttrsUpperW0 = { 0x7f040053, 0x7f040054, 0x7f040055, 0x7f040056, 0x7f04005a };
        public static final int[] styleableAttrsUpperX0 = { 0x7f040372, 0x7f040373, 0x7f040374, 0x7f040375, 0x7f040376, 0x7f040377 };
        public static final int[] styleableAttrsUpperY0 = { 0x01010220, 0x0101048c, 0x7f0401d3, 0x7f0404dc, 0x7f0404dd, 0x7f0404de, 0x7f0404df };
        public static final int[] styleableAttrsUpperZ0 = { 0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f04005a, 0x7f04005b, 0x7f04017c, 0x7f0401db, 0x7f04028e, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040299, 0x7f04029a, 0x7f040491, 0x7f0404a9, 0x7f0404b1, 0x7f040512, 0x7f040513, 0x7f0405ba 
};
        public static final int[] styleableAttrsLowerA1 = { 0x0101000e, 0x7f0400d0, 0x7f0404a6, 0x7f0404e2 };
        public static final int[] styleableAttrsLowerB1 = { 0x0101020d, 0x7f04005a, 0x7f0401a3, 0x7f0401a4, 0x7f0401a5, 0x7f0401a6, 0x7f0403fa, 0x7f04047e, 0x7f04060a, 0x7f04060b, 0x7f04060c };
        public static final int[] styleableAttrsLowerC1 = { 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f0402bb, 0x7f0402c7, 0x7f0402c8, 0x7f0402cf, 0x7f0402d0, 0x7f0402d5 };
        public static final int[] styleableAttrsLowerD1 = { 0x010101e5, 0x7f0400ba, 0x7f0400d2, 0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f0400d7, 0x7f040491, 0x7f0404a9, 0x7f0404b1, 0x7f040508, 0x7f040512, 0x7f040513 };
        public static final int[] styleableAttrsLowerE1 = { 0x01010107, 0x7f0400a2, 0x7f0400a4, 0x7f0400a6, 0x7f0400a7, 0x7f0400ac, 0x7f0400ca, 0x7f0400d9, 0x7f0401ee, 0x7f0401f5, 0x7f0405ec };
        public static final int[] styleableAttrsLowerF1 = { 0x7f040509, 0x7f04050a };
        public static final int[] styleableAttrsLowerG1 = { 0x7f0401b7, 0x7f0401bc, 0x7f0401bd, 0x7f0401bf, 0x7f0402e5 };
        public static final int[] styleableAttrsLowerH1 = { 0x7f0400ac, 0x7f0405ec };
        public static final int[] styleableAttrsLowerI1 = { 0x7f0404a9, 0x7f0404b1 };
        public static final int[] styleableAttrsLowerJ1 = { 0x7f040593, 0x7f040594, 0x7f040595, 0x7f040596, 0x7f0405cc, 0x7f0405cd, 0x7f0405ce };
        public static final int[] styleableAttrsLowerK1 = { 0x010104b6, 0x0101057f, 0x7f040344 };
        public static final int[] styleableAttrsLowerL1 = { 0x01010034, 0x0101057f, 0x7f040344 };
        public static final int[] styleableAttrsLowerM1 = { 0x7f04005a, 0x7f040107, 0x7f0402d9 };
        public static final int[] styleableAttrsLowerN1 = { 0x7f040358, 0x7f04035a, 0x7f0403f4, 0x7f04051b, 0x7f0405ac };
        public static final int[] styleableAttrsLowerO1 = { 0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0 };
        public static final int[] styleableAttrsLowerP1 = { 0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f040010, 0x7f040024, 0x7f040026, 0x7f040034, 0x7f040164, 0x7f040299, 0x7f04029a, 0x7f0403fd, 0x7f0404cb, 0x7f0405c2 };
        public static final int[] styleableAttrsLowerQ1 = { 0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f04046d, 0x7f040514 };
        public static final int[] styleableAttrsLowerR1 = { 0x7f0403bc, 0x7f0403bd, 0x7f0403be, 0x7f0403bf, 0x7f0403c0, 0x7f0403c1 };
        public static final int[] styleableAttrsLowerS1 = { 0x7f0403a7, 0x7f0403af };
        public static final int[] styleableAttrsLowerT1 = { 0x7f040038, 0x7f04003b, 0x7f0401c6, 0x7f0403e9, 0x7f0403eb, 0x7f040419, 0x7f040476, 0x7f040477, 0x7f040478, 0x7f0405d7 };
        public static final int[] styleableAttrsLowerU1 = { 0x7f0403df, 0x7f0403e0, 0x7f0403e1, 0x7f0403e2, 0x7f0403e3, 0x7f0403e4, 0x7f0403e5, 0x7f0403e6 };
        public static final int[] styleableAttrsLowerV1 = { 0x7f040400, 0x7f040403 };
        public static final int[] styleableAttrsLowerW1 = { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x010100af, 0x0101014f, 0x01010164, 0x010103ac, 0x01010535, 0x7f040087, 0x7f040088, 0x7f040497, 0x7f040571, 0x7f040572, 0x7f040573, 0x7f040574, 0x7f040575, 0x7f040584, 0x7f040585, 0x7f040586, 0x7f040587, 0x7f04058a, 0x7f04058b, 0x7f04058c, 0x7f04058d };
        public static final int[] styleableAttrsLowerX1 = { 0x7f04003e, 0x7f040189, 0x7f0402ec, 0x7f0403c2, 0x7f0403ea, 0x7f0404d5 };
        public static final int[] styleableAttrsLowerY1 = { 0x7f0401a7, 0x7f0402ed };
        public static final int[] styleableAttrsLowerZ1 = { 0x7f040547, 0x7f040548, 0x7f040549 };
        public static final int[] styleableAttrsUpperA1 = { 0x010100d0, 0x7f0401b1, 0x7f0401ed, 0x7f0401fa, 0x7f0402ea, 0x7f040461, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f04048d };
        public static final int[] styleableAttrsUpperB1 = { 0x01010003, 0x010101ed, 0x7f040040, 0x7f0403fb };
        public static final int[] styleableAttrsUpperC1 = { 0x010104ee, 0x7f040002, 0x7f0403b6, 0x7f0405e9 };
        public static final int[] styleableAttrsUpperD1 = { 0x7f0404fa };
        public static final int[] styleableAttrsUpperE1 = { 0x7f0403f1 };
        public static final int[] styleableAttrsUpperF1 = { 0x7f04026a };
        public static final int[] styleableAttrsUpperG1 = { 0x01010155, 0x01010159, 0x010101a5, 0x7f04036e, 0x7f0404a9 };
        public static final int[] styleableAttrsUpperH1 = { 0x7f040027, 0x7f04005a, 0x7f0401db, 0x7f0402b9, 0x7f0402ba, 0x7f0402bf, 0x7f0402c0, 0x7f0402c4, 0x7f0402c5, 0x7f0402c6, 0x7f0402d2, 0x7f0402d3, 0x7f0402d4, 0x7f0402d5, 0x7f0402e2, 0x7f0403b1 };
        public static final int[] styleableAttrsUpperI1 = { 0x7f040279, 0x7f0402c2, 0x7f0403b3, 0x7f040409, 0x7f04040e, 0x7f040410, 0x7f0404a9, 0x7f0404b1 };
        public static final int[] styleableAttrsUpperJ1 = { 0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f, 0x7f04008c, 0x7f0401bc, 0x7f0401bd, 0x7f0401d1, 0x7f0401db, 0x7f040279, 0x7f0402ba, 0x7f0402bc, 0x7f0402be, 0x7f0402bf, 0x7f0402c0, 0x7f0402c1, 0x7f0402c6, 0x7f0402c7, 0x7f0402c8, 0x7f0402c9, 0x7f0402ca, 0x7f0402cb, 0x7f0402cc, 0x7f0402cd, 0x7f0402d1, 0x7f0402d3, 0x7f0402d5, 0x7f0402d6, 0x7f0403b1, 0x7f0404a9, 0x7f0404b1, 0x7f040515, 0x7f040516, 0x7f040517, 0x7f040518, 0x7f0405c3 };
        public static final int[] styleableAttrsUpperK1 = { 0x01010001, 0x010100d0, 0x7f040495 };
        public static final int[] styleableAttrsUpperL1 = { 0x7f040104, 0x7f040545 };
        public static final int[] styleableAttrsUpperM1 = { 0x7f040047, 0x7f0401c3, 0x7f0401c4, 0x7f0401c5, 0x7f040343, 0x7f0403a2, 0x7f0403ad, 0x7f0403ef, 0x7f0403f8, 0x7f040405, 0x7f040492, 0x7f0404f2, 0x7f0404f3, 0x7f0404f4, 0x7f0404f5, 0x7f0404f6, 0x7f0405c4, 0x7f0405c5, 0x7f0405c6 
};
        public static final int[] styleableAttrsUpperN1 = { 0x7f04041c, 0x7f04041d, 0x7f04041e, 0x7f040421, 0x7f040422, 0x7f040423, 0x7f040424, 0x7f040425, 0x7f040426, 0x7f040427, 0x7f040428, 0x7f040429, 0x7f04042a };
        public static final int[] styleableAttrsUpperO1 = { 0x7f0401f8, 0x7f0401f9, 0x7f04021c, 0x7f04021d, 0x7f04021e, 0x7f04042f, 0x7f040430, 0x7f040431, 0x7f040432, 0x7f040433, 0x7f04043b, 0x7f04043c };
        public static final int[] styleableAttrsUpperP1 = { 0x7f04041b, 0x7f04041f, 0x7f040420, 0x7f04042b, 0x7f04042c, 0x7f04042d, 0x7f04042e };
        public static final int[] styleableAttrsUpperQ1 = { 0x01010176, 0x010102c9, 0x7f040406 };
        public static final int[] styleableAttrsUpperR1 = { 0x7f040505 };
        public static final int[] styleableAttrsUpperS1 = { 0x7f0402a5, 0x7f040498 };
        public static final int[] styleableAttrsUpperT1 = { 0x010100dc, 0x0101031f, 0x7f040317, 0x7f0403ea, 0x7f0405f7 };
        public static final int[] styleableAttrsUpperU1 = { 0x7f04038e };
        public static final int[] styleableAttrsUpperV1 = { 0x7f0403b9, 0x7f0405ee };
        public static final int[] styleableAttrsUpperW1 = { 0x7f040408, 0x7f04040f };
        public static final int[] styleableAttrsUpperX1 = { 0x010100c4, 0x010100eb, 0x010100f1, 0x7f040217, 0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b, 0x7f0402ee, 0x7f04048e, 0x7f0404e8, 0x7f0404f8 };
        public static final int[] styleableAttrsUpperY1 = { 0x7f0402b0 };
        public static final int[] styleableAttrsUpperZ1 = { 0x7f040081 };
        public static final int[] styleableAttrsLowerA2 = { 0x01010034, 0x0101014f, 0x01010150, 0x7f04005a, 0x7f0401a8, 0x7f0401ab, 0x7f0401db, 0x7f040254, 0x7f040281, 0x7f0403f4, 0x7f040512, 0x7f040513, 0x7f0405aa };
        public static final int[] styleableAttrsLowerB2 = { 0x7f040286 };
        public static final int[] styleableAttrsLowerC2 = { 0x01010034, 0x010100da, 0x0101011f, 0x0101014f, 0x01010150, 0x01010220, 0x01010264, 0x7f040039, 0x7f04003a, 0x7f040049, 0x7f040050, 0x7f04005a, 0x7f040109, 0x7f04015a, 0x7f0401aa, 0x7f040269, 0x7f040279, 0x7f040281, 0x7f04029b, 0x7f0402eb, 0x7f040479, 0x7f04047a, 0x7f04049d, 0x7f04049e, 0x7f04049f, 0x7f040519, 0x7f040522, 0x7f0405eb, 0x7f0405f8 
};
        public static final int[] styleableAttrsLowerD2 = { 0x7f04017c, 0x7f0401b7, 0x7f0401c1, 0x7f0401c2, 0x7f0402b1, 0x7f040471, 0x7f040472 };
        public static final int[] styleableAttrsLowerE2 = { 0x7f04047d };
        public static final int[] styleableAttrsLowerF2 = { 0x7f0401e1, 0x7f0404fb, 0x7f04054a };
        public static final int[] styleableAttrsLowerG2 = { 0x7f040177, 0x7f040178, 0x7f040179, 0x7f04017a, 0x7f04017b, 0x7f04017d, 0x7f04017e, 0x7f04017f, 0x7f040180, 0x7f040181 };
        public static final int[] styleableAttrsLowerH2 = { 0x7f04016b, 0x7f04016c, 0x7f04016d, 0x7f04016e, 0x7f04016f, 0x7f040170, 0x7f040171, 0x7f0404a9, 0x7f0404b1, 0x7f040512, 0x7f040513 };
        public static final int[] styleableAttrsLowerI2 = { 0x0101011f, 0x01010120, 0x01010440, 0x7f04005a, 0x7f04007c, 0x7f040176, 0x7f0404a9, 0x7f0404b1 };
        public static final int[] styleableAttrsLowerJ2 = { 0x7f0400a9, 0x7f040145, 0x7f040499 };
        public static final int[] styleableAttrsLowerK2 = { 0x7f040101, 0x7f040434, 0x7f040435, 0x7f040436, 0x7f0405ef };
        public static final int[] styleableAttrsLowerL2 = { 0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7f040277, 0x7f040278, 0x7f0402dc, 0x7f0402df, 0x7f0403ba, 0x7f040590, 0x7f040591, 0x7f040592, 0x7f040597, 0x7f040598, 0x7f040599, 0x7f04059d, 0x7f04059e, 0x7f04059f, 0x7f0405a0, 0x7f0405a1, 0x7f0405a5, 0x7f0405a6, 0x7f0405a7, 0x7f0405c8, 0x7f0405c9, 0x7f0405ca, 0x7f0405cf, 0x7f0405d0, 0x7f0405d1 
};
        public static final int[] styleableAttrsLowerM2 = { 0x7f0404e5, 0x7f0404e6, 0x7f0404e7 };
        public static final int[] styleableAttrsLowerN2 = { 0x0101011f, 0x7f040025, 0x7f04003c, 0x7f040057, 0x7f04005a, 0x7f04005b, 0x7f0401db, 0x7f0403a3, 0x7f0404a9, 0x7f0404b1 
};
        public static final int[] styleableAttrsLowerO2 = { 0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f040468 };
        public static final int[] styleableAttrsLowerP2 = { 0x7f0404ec };
        public static final int[] styleableAttrsLowerQ2 = { 0x7f04033e, 0x7f04033f, 0x7f04048f, 0x7f040490, 0x7f0404cc };
        public static final int[] styleableAttrsLowerR2 = { 0x010100d0, 0x7f040162 };
        public static final int[] styleableAttrsLowerS2 = { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d };
        public static final int[] styleableAttrsLowerT2 = { 0x01010199 };
        public static final int[] styleableAttrsLowerU2 = { 0x7f0401ac 
};
        public static final int[] styleableAttrsLowerV2 = { 0x7f040523 };
        public static final int[] styleableAttrsLowerW2 = { 0x01010124, 0x01010125, 0x01010142, 0x7f0404d6, 0x7f0404f1, 0x7f040524, 0x7f040525, 0x7f040527, 0x7f04059a, 0x7f04059b, 0x7f04059c, 0x7f0405c7, 0x7f0405d3, 0x7f0405d4 
};
        public static final int[] styleableAttrsLowerX2 = { 0x7f0405ec };
        public static final int[] styleableAttrsLowerY2 = { 0x01010002, 0x010100f2, 0x0101014f };
        public static final int[] styleableAttrsLowerZ2 = { 0x7f040528, 0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c, 0x7f04052d, 0x7f04052e, 0x7f04052f, 0x7f040530, 0x7f040531, 0x7f040532, 0x7f040533, 0x7f040534, 0x7f040535, 0x7f040536, 0x7f040537, 0x7f040538, 0x7f040539, 0x7f04053a, 0x7f04053b, 0x7f04053c, 0x7f04053d, 0x7f04053f, 0x7f040540, 0x7f040542, 0x7f040543, 0x7f040544 };
        public static final int[] styleableAttrsUpperA2 = { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f040247, 0x7f040251, 0x7f04054b, 0x7f040583 };
        public static final int[] styleableAttrsUpperB2 = { 0x01010095, 0x01010096, 0x01010097, 0x0101014f, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x7f040087, 0x7f040088, 0x7f04057a, 0x7f040584, 0x7f040585 };
        public static final int[] styleableAttrsUpperC2 = { 0x7f04057e };
        public static final int[] styleableAttrsUpperD2 = { 0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x01010157, 0x0101015a, 0x7f040091, 0x7f040092, 0x7f040093, 0x7f040094, 0x7f040095, 0x7f040096, 0x7f040097, 0x7f040098, 0x7f040099, 0x7f04009a, 0x7f04009b, 0x7f040182, 0x7f040183, 0x7f040184, 0x7f040185, 0x7f040186, 0x7f040187, 0x7f04018a, 0x7f04018b, 0x7f0401e2, 0x7f0401e3, 0x7f0401e4, 0x7f0401e5, 0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9, 0x7f0401ef, 0x7f0401f0, 0x7f0401f1, 0x7f0401f2, 0x7f0401f3, 0x7f0401f4, 0x7f0401f6, 0x7f0401f7, 0x7f0401fd, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f040284, 0x7f040285, 0x7f040287, 0x7f040288, 0x7f040414, 0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04046a, 0x7f04046b, 0x7f04046c, 0x7f0404a9, 0x7f0404b1, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff, 0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503, 0x7f04051f, 0x7f040520, 0x7f040521 };
        public static final int[] styleableAttrsUpperE2 = { 0x01010034, 0x7f0401ea, 0x7f0401eb };
        public static final int[] styleableAttrsUpperF2 = { 0x010100af, 0x01010140, 0x7f0400a3, 0x7f040111, 0x7f040112, 0x7f040165, 0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169, 0x7f04016a, 0x7f040357, 0x7f040359, 0x7f0403a4, 0x7f0403b1, 0x7f0403f2, 0x7f0403f3, 0x7f040468, 0x7f04051a, 0x7f04051c, 0x7f04051d, 0x7f0405ab, 0x7f0405af, 0x7f0405b0, 0x7f0405b1, 0x7f0405b2, 0x7f0405b3, 0x7f0405b4, 0x7f0405b6, 0x7f0405b7 };
        public static final int[] styleableAttrsUpperG2 = { 0x01010034, 0x01010098, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f, 0x7f04005a, 0x7f0404d3 };
        public static final int[] styleableAttrsUpperH2 = { 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f0405d5 };
        public static final int[] styleableAttrsUpperI2 = { 0x010100d0, 0x7f04004f, 0x7f04015e, 0x7f04015f, 0x7f0401d6, 0x7f0402ed, 0x7f0403e7, 0x7f040419, 0x7f0404f9, 0x7f0405d6, 0x7f0405d8 };
        public static final int[] styleableAttrsUpperJ2 = { 0x7f040162, 0x7f040488, 0x7f040489, 0x7f04048a, 0x7f04048b };
        public static final int[] styleableAttrsUpperK2 = { 0x01010000, 0x010100da, 0x7f04040a, 0x7f04040d, 0x7f04058e };
        public static final int[] styleableAttrsUpperL2 = { 0x010100d4, 0x7f04005a, 0x7f04005b };
        public static final int[] styleableAttrsUpperM2 = { 0x7f0400b6 };
        public static final int[] styleableAttrsUpperN2 = { 0x7f0401b0, 0x7f040486, 0x7f0405ab };
        public static final int[] styleableAttrsUpperO2 = { 0x010100c4 };
        public static final int[] styleableAttrsUpperP2 = { 0x010100d0, 0x010100f2, 0x010100f3 };
        public static final int[] styleableAttrsUpperQ2 = { 0x010100d0, 0x7f040000, 0x7f040001, 0x7f040103, 0x7f0401d6, 0x7f04029c, 0x7f04029d, 0x7f0403e7, 0x7f0403ec, 0x7f040404, 0x7f040419, 0x7f0404a8, 0x7f0405d6, 0x7f0405e8, 0x7f0405f3 };
        public static final int[] styleableAttrsUpperR2 = { 0x7f04015d };

        private styleable() {}

    }

    @Instrumented
    public static final class xml {
        private xml() {}

    }
}
