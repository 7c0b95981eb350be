package com.elnera.document;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** The document package's resource ids, pinned in res/values/public-document.xml. */
@Instrumented
public final class R {
    private R() {
    }

    @Instrumented
    public static final class color {
        public static final int progress_indicator = 2131117056;
    }

    @Instrumented
    public static final class dimen {
        public static final int a = 2131182592;
    }

    @Instrumented
    public static final class drawable {
        public static final int a = 2131248128;
        public static final int d = 2131248129;
        public static final int e = 2131248130;
        public static final int ic_flash_off = 2131248131;
        public static final int ic_flash_on = 2131248132;
    }

    @Instrumented
    public static final class id {
        public static final int action_button = 2131379200;
        public static final int action_layout = 2131379201;
        public static final int buku_angsuran = 2131379202;
        public static final int button = 2131379203;
        public static final int c = 2131379204;
        public static final int camera_preview = 2131379205;
        public static final int caption_text = 2131379206;
        public static final int content_layout = 2131379207;
        public static final int description_text = 2131379208;
        public static final int eighthText = 2131379209;
        public static final int eighth_label = 2131379210;
        public static final int eleventh_label = 2131379211;
        public static final int f = 2131379212;
        public static final int fifthImage = 2131379213;
        public static final int fifthLayout = 2131379214;
        public static final int fifthText = 2131379215;
        public static final int fifth_label = 2131379216;
        public static final int firstImage = 2131379217;
        public static final int firstLayout = 2131379218;
        public static final int firstText = 2131379219;
        public static final int first_button = 2131379220;
        public static final int first_image = 2131379221;
        public static final int first_label = 2131379222;
        public static final int first_section = 2131379223;
        public static final int footer_layout = 2131379224;
        public static final int footer_text = 2131379225;
        public static final int form_asuransi_allianz = 2131379226;
        public static final int fourthImage = 2131379227;
        public static final int fourthLayout = 2131379228;
        public static final int fourthText = 2131379229;
        public static final int fourth_image = 2131379230;
        public static final int fourth_label = 2131379231;
        public static final int fourth_section = 2131379232;
        public static final int group_eight = 2131379233;
        public static final int group_five = 2131379234;
        public static final int group_four = 2131379235;
        public static final int group_one = 2131379236;
        public static final int group_seven = 2131379237;
        public static final int group_six = 2131379238;
        public static final int group_three = 2131379239;
        public static final int group_two = 2131379240;
        public static final int i = 2131379241;
        public static final int id_card = 2131379242;
        public static final int kartu_keluarga = 2131379243;
        public static final int landscape_caption_text = 2131379244;
        public static final int ll_dialog_cancel_button = 2131379245;
        public static final int ninthText = 2131379246;
        public static final int ninth_label = 2131379247;
        public static final int progress_bar = 2131379248;
        public static final int progress_g = 2131379249;
        public static final int q0 = 2131379250;
        public static final int recycler_view = 2131379251;
        public static final int retake_button = 2131379252;
        public static final int review_content_layout = 2131379253;
        public static final int review_image = 2131379254;
        public static final int review_status_text = 2131379255;
        public static final int secondImage = 2131379256;
        public static final int secondLayout = 2131379257;
        public static final int secondText = 2131379258;
        public static final int second_button = 2131379259;
        public static final int second_image = 2131379260;
        public static final int second_label = 2131379261;
        public static final int second_section = 2131379262;
        public static final int sectionImage = 2131379263;
        public static final int sectionSubtext = 2131379264;
        public static final int sectionText = 2131379265;
        public static final int seventhText = 2131379266;
        public static final int seventh_label = 2131379267;
        public static final int shapeImage = 2131379268;
        public static final int sheetFifthText = 2131379269;
        public static final int sheetFirstImage = 2131379270;
        public static final int sheetFirstLayout = 2131379271;
        public static final int sheetFirstText = 2131379272;
        public static final int sheetFourthText = 2131379273;
        public static final int sheetSecondImage = 2131379274;
        public static final int sheetSecondLayout = 2131379275;
        public static final int sheetSecondText = 2131379276;
        public static final int sheetSeventhText = 2131379277;
        public static final int sheetSixthText = 2131379278;
        public static final int sheetThirdText = 2131379279;
        public static final int sixthImage = 2131379280;
        public static final int sixthText = 2131379281;
        public static final int sixth_label = 2131379282;
        public static final int status_text = 2131379283;
        public static final int subtitle_text = 2131379284;
        public static final int surat_kematian_desa = 2131379285;
        public static final int surat_keterangan_kepolisian = 2131379286;
        public static final int surat_keterangan_rs = 2131379287;
        public static final int surat_kronologi_kematian = 2131379288;
        public static final int tenthText = 2131379289;
        public static final int tenth_label = 2131379290;
        public static final int thirdImage = 2131379291;
        public static final int thirdLayout = 2131379292;
        public static final int thirdText = 2131379293;
        public static final int third_image = 2131379294;
        public static final int third_label = 2131379295;
        public static final int third_section = 2131379296;
        public static final int thirteenth_label = 2131379297;
        public static final int title_label = 2131379298;
        public static final int title_text = 2131379299;
        public static final int tv_convert_message = 2131379300;
        public static final int tv_dialog_error_description = 2131379301;
        public static final int twelfth_label = 2131379302;
    }

    @Instrumented
    public static final class layout {
        public static final int activity_document_guidance = 2131575808;
        public static final int activity_document_main = 2131575809;
        public static final int activity_document_photo_preview = 2131575810;
        public static final int activity_document_photo_preview_landscape = 2131575811;
        public static final int activity_document_photo_review = 2131575812;
        public static final int dialog_error = 2131575813;
        public static final int g = 2131575814;
        public static final int h = 2131575815;
        public static final int i = 2131575816;
        public static final int item_document_section = 2131575817;
        public static final int sheet_detail_document = 2131575818;
    }

    @Instrumented
    public static final class string {
        public static final int a = 2132034560;
        public static final int b = 2132034561;
        public static final int document_photo_review_blurry_image = 2132034562;
        public static final int document_photo_review_no_image = 2132034563;
        public static final int error_camera_result = 2132034564;
    }
}
