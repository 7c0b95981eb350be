package com.elnera.ukval;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R {
    private R() {}

    @Instrumented
    public static final class color {
        private color() {}

        public static final int a = 0x7f066400;
        public static final int b = 0x7f066401;
        public static final int c = 0x7f066402;
    }

    @Instrumented
    public static final class drawable {
        private drawable() {}

        public static final int a = 0x7f086400;
        public static final int b = 0x7f086401;
        public static final int c = 0x7f086402;
        public static final int f = 0x7f086403;
        public static final int g = 0x7f086404;
        public static final int h = 0x7f086405;
        public static final int i = 0x7f086406;
        public static final int ic_flash_off = 0x7f086407;
        public static final int ic_flash_on = 0x7f086408;
        public static final int ic_uk_val_tr_consent = 0x7f086409;
        public static final int ic_uk_val_tr_not_consent = 0x7f08640a;
        public static final int j = 0x7f08640b;
        public static final int k = 0x7f08640c;
        public static final int l = 0x7f08640d;
        public static final int o = 0x7f08640e;
        public static final int p = 0x7f08640f;
        public static final int q = 0x7f086410;
    }

    @Instrumented
    public static final class id {
        private id() {}

        public static final int B1 = 0x7f0a6400;
        public static final int D1 = 0x7f0a6401;
        public static final int E0 = 0x7f0a6402;
        public static final int F0 = 0x7f0a6403;
        public static final int G = 0x7f0a6404;
        public static final int H = 0x7f0a6405;
        public static final int H0 = 0x7f0a6406;
        public static final int I = 0x7f0a6407;
        public static final int K = 0x7f0a6408;
        public static final int K0 = 0x7f0a6409;
        public static final int Q = 0x7f0a640a;
        public static final int R = 0x7f0a640b;
        public static final int R0 = 0x7f0a640c;
        public static final int S = 0x7f0a640d;
        public static final int T = 0x7f0a640e;
        public static final int U = 0x7f0a640f;
        public static final int V = 0x7f0a6410;
        public static final int W = 0x7f0a6411;
        public static final int X = 0x7f0a6412;
        public static final int X0 = 0x7f0a6413;
        public static final int Y = 0x7f0a6414;
        public static final int Y0 = 0x7f0a6415;
        public static final int Z = 0x7f0a6416;
        public static final int appBarTitle = 0x7f0a6417;
        public static final int b = 0x7f0a6418;
        public static final int backButton = 0x7f0a6419;
        public static final int btnBack = 0x7f0a641a;
        public static final int btnCheckIn = 0x7f0a641b;
        public static final int btnDetail = 0x7f0a641c;
        public static final int btnDone = 0x7f0a641d;
        public static final int btnNext = 0x7f0a641e;
        public static final int button = 0x7f0a641f;
        public static final int c = 0x7f0a6420;
        public static final int closeButton = 0x7f0a6421;
        public static final int commentEditText = 0x7f0a6422;
        public static final int completed = 0x7f0a6423;
        public static final int compoundView = 0x7f0a6424;
        public static final int containerCorrect = 0x7f0a6425;
        public static final int containerIncorrect = 0x7f0a6426;
        public static final int content = 0x7f0a6427;
        public static final int contentLayout = 0x7f0a6428;
        public static final int d = 0x7f0a6429;
        public static final int e = 0x7f0a642a;
        public static final int emptyListBinding = 0x7f0a642b;
        public static final int errorText = 0x7f0a642c;
        public static final int f = 0x7f0a642d;
        public static final int firstGeotagging = 0x7f0a642e;
        public static final int firstUploadItem = 0x7f0a642f;
        public static final int formLayout = 0x7f0a6430;
        public static final int formTextView1 = 0x7f0a6431;
        public static final int formTextView2 = 0x7f0a6432;
        public static final int formTextView4 = 0x7f0a6433;
        public static final int frameLayout = 0x7f0a6434;
        public static final int g = 0x7f0a6435;
        public static final int h = 0x7f0a6436;
        public static final int h1 = 0x7f0a6437;
        public static final int header = 0x7f0a6438;
        public static final int headerLayout = 0x7f0a6439;
        public static final int i = 0x7f0a643a;
        public static final int i1 = 0x7f0a643b;
        public static final int icon = 0x7f0a643c;
        public static final int imageCardView = 0x7f0a643d;
        public static final int imageView = 0x7f0a643e;
        public static final int imgPreview = 0x7f0a643f;
        public static final int imgResult = 0x7f0a6440;
        public static final int imlLocation = 0x7f0a6441;
        public static final int infoTextView = 0x7f0a6442;
        public static final int inprogress = 0x7f0a6443;
        public static final int ivBack = 0x7f0a6444;
        public static final int ivCorrect = 0x7f0a6445;
        public static final int ivIncorrect = 0x7f0a6446;
        public static final int j = 0x7f0a6447;
        public static final int j1 = 0x7f0a6448;
        public static final int l = 0x7f0a6449;
        public static final int l0 = 0x7f0a644a;
        public static final int layoutAddress1 = 0x7f0a644b;
        public static final int layoutAddress2 = 0x7f0a644c;
        public static final int layoutForm = 0x7f0a644d;
        public static final int linearLayout = 0x7f0a644e;
        public static final int listProgressBar = 0x7f0a644f;
        public static final int map = 0x7f0a6450;
        public static final int n1 = 0x7f0a6451;
        public static final int notStarted = 0x7f0a6452;
        public static final int number = 0x7f0a6453;
        public static final int o0 = 0x7f0a6454;
        public static final int pb = 0x7f0a6455;
        public static final int pdfRendererView = 0x7f0a6456;
        public static final int photoCapture = 0x7f0a6457;
        public static final int progressBar = 0x7f0a6458;
        public static final int q1 = 0x7f0a6459;
        public static final int r1 = 0x7f0a645a;
        public static final int radioButton1 = 0x7f0a645b;
        public static final int radioButton2 = 0x7f0a645c;
        public static final int radioButton3 = 0x7f0a645d;
        public static final int radioButton4 = 0x7f0a645e;
        public static final int radioGroup = 0x7f0a645f;
        public static final int radioOption1 = 0x7f0a6460;
        public static final int radioOption2 = 0x7f0a6461;
        public static final int recyclerView = 0x7f0a6462;
        public static final int reviewImg = 0x7f0a6463;
        public static final int rootLayout = 0x7f0a6464;
        public static final int secondButton = 0x7f0a6465;
        public static final int secondGeotagging = 0x7f0a6466;
        public static final int secondUploadItem = 0x7f0a6467;
        public static final int selectTextView1 = 0x7f0a6468;
        public static final int selectTextView2 = 0x7f0a6469;
        public static final int statusText = 0x7f0a646a;
        public static final int summaryTextView = 0x7f0a646b;
        public static final int textInputLayout = 0x7f0a646c;
        public static final int textView = 0x7f0a646d;
        public static final int textView1 = 0x7f0a646e;
        public static final int textView2 = 0x7f0a646f;
        public static final int textView3 = 0x7f0a6470;
        public static final int textView4 = 0x7f0a6471;
        public static final int textView5 = 0x7f0a6472;
        public static final int textView6 = 0x7f0a6473;
        public static final int textViewID = 0x7f0a6474;
        public static final int title = 0x7f0a6475;
        public static final int titleText = 0x7f0a6476;
        public static final int toolbar = 0x7f0a6477;
        public static final int tvAddress = 0x7f0a6478;
        public static final int tvCoordinate = 0x7f0a6479;
        public static final int tvCorrect = 0x7f0a647a;
        public static final int tvDescription = 0x7f0a647b;
        public static final int tvIncorrect = 0x7f0a647c;
        public static final int tvOutOfRadius = 0x7f0a647d;
        public static final int tvRadius = 0x7f0a647e;
        public static final int tvTitle = 0x7f0a647f;
        public static final int u = 0x7f0a6480;
        public static final int v = 0x7f0a6481;
        public static final int viewSnack = 0x7f0a6482;
        public static final int wholeContent = 0x7f0a6483;
        public static final int x0 = 0x7f0a6484;
        public static final int y0 = 0x7f0a6485;
        public static final int y1 = 0x7f0a6486;
        public static final int tvChangeSchedule = 0x7f0a6487;
        public static final int tvWarning = 0x7f0a6488;
        public static final int tvCompleted = 0x7f0a6489;
        public static final int footer = 0x7f0a648a;
    }

    @Instrumented
    public static final class layout {
        private layout() {}

        public static final int activity_fppm_picker_revamp = 0x7f0d6400;
        public static final int activity_fppm_review = 0x7f0d6401;
        public static final int activity_uk_val_check_in_main_revamp = 0x7f0d6402;
        public static final int activity_uk_val_check_in_map_revamp = 0x7f0d6403;
        public static final int activity_uk_val_digital_form = 0x7f0d6404;
        public static final int activity_uk_val_fppm_guidance = 0x7f0d6405;
        public static final int activity_uk_val_fppm_photo_result = 0x7f0d6406;
        public static final int activity_uk_validation_form = 0x7f0d6407;
        public static final int activity_uk_validation_summary = 0x7f0d6408;
        public static final int fragment_bottom_sheet_uk_val_check_in_revamp = 0x7f0d6409;
        public static final int fragment_bottom_sheet_uk_val_image_select_revamp = 0x7f0d640a;
        public static final int fragment_sheet_detail_uk_val = 0x7f0d640b;
        public static final int fragment_task_uk_val = 0x7f0d640c;
        public static final int h = 0x7f0d640d;
        public static final int i = 0x7f0d640e;
        public static final int item_uk_val_quiz = 0x7f0d640f;
        public static final int item_uk_val_section = 0x7f0d6410;
        public static final int item_uk_val_tr = 0x7f0d6411;
        public static final int item_ukval_section_revamp = 0x7f0d6412;
        public static final int j = 0x7f0d6413;
        public static final int k = 0x7f0d6414;
        public static final int l = 0x7f0d6415;
        public static final int layout_uk_val_appbar_action = 0x7f0d6416;
        public static final int layout_uk_val_appbar_back = 0x7f0d6417;
        public static final int layout_uk_val_appbar_text = 0x7f0d6418;
        public static final int layout_uk_val_appbar_title = 0x7f0d6419;
        public static final int layout_uk_val_header = 0x7f0d641a;
        public static final int layout_uk_val_header_close = 0x7f0d641b;
        public static final int layout_uk_val_toolbar = 0x7f0d641c;
        public static final int m = 0x7f0d641d;
        public static final int p = 0x7f0d641e;
        public static final int q = 0x7f0d641f;
        public static final int r = 0x7f0d6420;
        public static final int s = 0x7f0d6421;
    }

    @Instrumented
    public static final class string {
        private string() {}

        public static final int A = 0x7f146400;
        public static final int B = 0x7f146401;
        public static final int C = 0x7f146402;
        public static final int E = 0x7f146403;
        public static final int I = 0x7f146404;
        public static final int U = 0x7f146405;
        public static final int V = 0x7f146406;
        public static final int W = 0x7f146407;
        public static final int c = 0x7f146408;
        public static final int d = 0x7f146409;
        public static final int empty_task_message = 0x7f14640a;
        public static final int f = 0x7f14640b;
        public static final int fppm_guidance_title = 0x7f14640c;
        public static final int j = 0x7f14640d;
        public static final int l = 0x7f14640e;
        public static final int label_signature_pj = 0x7f14640f;
        public static final int live_photo_title = 0x7f146410;
        public static final int m = 0x7f146411;
        public static final int output_directory_name = 0x7f146412;
        public static final int p = 0x7f146413;
        public static final int pdf_directory_name = 0x7f146414;
        public static final int photo_not_found_message = 0x7f146415;
        public static final int photo_output_directory = 0x7f146416;
        public static final int r = 0x7f146417;
        public static final int radius_format = 0x7f146418;
        public static final int s = 0x7f146419;
        public static final int t = 0x7f14641a;
        public static final int title_fppm_signature = 0x7f14641b;
        public static final int u = 0x7f14641c;
        public static final int uk_val_error_sign_section = 0x7f14641d;
        public static final int uk_val_error_tr_section = 0x7f14641e;
        public static final int uk_val_error_validation_section = 0x7f14641f;
        public static final int uk_val_fppm_digital_form_title = 0x7f146420;
        public static final int uk_val_message_tr_consent = 0x7f146421;
        public static final int uk_val_message_validation = 0x7f146422;
        public static final int uk_val_quiz_title = 0x7f146423;
        public static final int uk_val_step_count = 0x7f146424;
        public static final int uk_val_tr_agree = 0x7f146425;
        public static final int uk_val_tr_cancel = 0x7f146426;
        public static final int uk_val_tr_consent_dialog_message = 0x7f146427;
        public static final int uk_val_tr_consent_dialog_title = 0x7f146428;
        public static final int uk_val_tr_consent_info = 0x7f146429;
        public static final int uk_val_tr_consent_snackbar = 0x7f14642a;
        public static final int uk_val_tr_disagree = 0x7f14642b;
        public static final int uk_val_tr_not_consent_dialog_message = 0x7f14642c;
        public static final int uk_val_tr_not_consent_dialog_title = 0x7f14642d;
        public static final int uk_val_tr_not_consent_dialog_warning = 0x7f14642e;
        public static final int uk_val_tr_not_consent_info = 0x7f14642f;
        public static final int uk_val_tr_not_consent_snackbar = 0x7f146430;
        public static final int uk_val_tr_snackbar_action = 0x7f146431;
        public static final int uk_val_tr_title = 0x7f146432;
        public static final int v = 0x7f146433;
        public static final int w = 0x7f146434;
        public static final int x = 0x7f146435;
        public static final int y = 0x7f146436;
    }

    @Instrumented
    public static final class style {
        private style() {}

        public static final int BottomSheetDialogTheme = 0x7f156400;
        public static final int a = 0x7f156401;
    }
}
