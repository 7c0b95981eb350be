package com.elnera.uk;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R {
  private R() {
  }

  @Instrumented
  public static final class anim {
    private anim() {
    }
  }

  @Instrumented
  public static final class animator {
    private animator() {
    }
  }

  @Instrumented
  public static final class array {
    private array() {
    }
  }

  @Instrumented
  public static final class attr {
    private attr() {
    }
  }

  @Instrumented
  public static final class bool {
    private bool() {
    }
  }

  @Instrumented
  public static final class color {
    public static final int a = 2131099806;

    public static final int b = 2131099852;

    public static final int c = 2131100811;

    public static final int section_completed = 2131124736;

    private color() {
    }
  }

  @Instrumented
  public static final class dimen {
    private dimen() {
    }
  }

  @Instrumented
  public static final class drawable {
    public static final int a = 2131231380;

    public static final int b = 2131231389;

    public static final int c = 2131231593;

    public static final int d = 2131231594;

    public static final int e = 2131231603;

    public static final int f = 2131231613;

    public static final int g = 2131231717;

    public static final int h = 2131231763;

    public static final int i = 2131231764;

    public static final int j = 2131231765;

    public static final int k = 2131231766;

    public static final int l = 2131231767;

    public static final int m = 2131231771;

    public static final int n = 2131231841;

    public static final int bg_section_status_completed = 2131255808;

    public static final int bg_section_status_incomplete = 2131255809;

    public static final int ic_arrow_back = 2131255810;

    public static final int ic_flash_off = 2131255811;

    public static final int ic_flash_on = 2131255812;

    public static final int ic_section_data_pekerjaan = 2131255813;

    public static final int ic_section_data_penanggung_jawab = 2131255814;

    public static final int ic_section_data_pengajuan = 2131255815;

    public static final int ic_section_data_pribadi = 2131255816;

    public static final int ic_section_foto_lokasi = 2131255817;

    public static final int ic_section_poverty_index = 2131255818;

    public static final int ic_section_registrasi_biometrik = 2131255819;

    public static final int ic_section_status_completed = 2131255820;

    private drawable() {
    }
  }

  @Instrumented
  public static final class font {
    private font() {
    }
  }

  @Instrumented
  public static final class id {
    public static final int A = 2131362161;

    public static final int A0 = 2131362962;

    public static final int A1 = 2131364344;

    public static final int B = 2131362248;

    public static final int B0 = 2131362969;

    public static final int B1 = 2131364350;

    public static final int C = 2131362278;

    public static final int C0 = 2131363088;

    public static final int C1 = 2131364351;

    public static final int D = 2131362289;

    public static final int D0 = 2131363093;

    public static final int D1 = 2131364352;

    public static final int E = 2131362315;

    public static final int E0 = 2131363094;

    public static final int E1 = 2131364353;

    public static final int F = 2131362335;

    public static final int F0 = 2131363110;

    public static final int F1 = 2131364359;

    public static final int G = 2131362336;

    public static final int G0 = 2131363129;

    public static final int G1 = 2131364360;

    public static final int H = 2131362392;

    public static final int H0 = 2131363154;

    public static final int H1 = 2131364361;

    public static final int I = 2131362456;

    public static final int I0 = 2131363155;

    public static final int I1 = 2131364362;

    public static final int J = 2131362485;

    public static final int J0 = 2131363156;

    public static final int J1 = 2131364363;

    public static final int K = 2131362503;

    public static final int K0 = 2131363157;

    public static final int K1 = 2131364411;

    public static final int L = 2131362509;

    public static final int L0 = 2131363158;

    public static final int L1 = 2131364431;

    public static final int M = 2131362599;

    public static final int M0 = 2131363160;

    public static final int M1 = 2131364432;

    public static final int N = 2131362615;

    public static final int N0 = 2131363171;

    public static final int N1 = 2131364433;

    public static final int O = 2131362616;

    public static final int O0 = 2131363176;

    public static final int O1 = 2131364440;

    public static final int P = 2131362629;

    public static final int P0 = 2131363177;

    public static final int P1 = 2131364445;

    public static final int Q = 2131362689;

    public static final int Q0 = 2131363210;

    public static final int Q1 = 2131364466;

    public static final int R = 2131362690;

    public static final int R0 = 2131363222;

    public static final int R1 = 2131364467;

    public static final int S = 2131362691;

    public static final int S0 = 2131363325;

    public static final int S1 = 2131364468;

    public static final int T = 2131362692;

    public static final int T0 = 2131363328;

    public static final int T1 = 2131364469;

    public static final int U = 2131362695;

    public static final int U0 = 2131363474;

    public static final int U1 = 2131364470;

    public static final int V = 2131362696;

    public static final int V0 = 2131363572;

    public static final int V1 = 2131364471;

    public static final int W = 2131362697;

    public static final int W0 = 2131363575;

    public static final int W1 = 2131364472;

    public static final int X = 2131362701;

    public static final int X0 = 2131363588;

    public static final int X1 = 2131364473;

    public static final int Y = 2131362702;

    public static final int Y0 = 2131363619;

    public static final int Y1 = 2131364474;

    public static final int Z = 2131362736;

    public static final int Z0 = 2131363762;

    public static final int Z1 = 2131364475;

    public static final int a = 2131361911;

    public static final int a0 = 2131362753;

    public static final int a1 = 2131363778;

    public static final int a2 = 2131364483;

    public static final int b = 2131361912;

    public static final int b0 = 2131362796;

    public static final int b1 = 2131363782;

    public static final int b2 = 2131364596;

    public static final int c = 2131361913;

    public static final int c0 = 2131362837;

    public static final int c1 = 2131363784;

    public static final int c2 = 2131364606;

    public static final int d = 2131361978;

    public static final int d0 = 2131362848;

    public static final int d1 = 2131363867;

    public static final int d2 = 2131364607;

    public static final int e = 2131361979;

    public static final int e0 = 2131362850;

    public static final int e1 = 2131364092;

    public static final int e2 = 2131364612;

    public static final int f = 2131361988;

    public static final int f0 = 2131362851;

    public static final int f1 = 2131364116;

    public static final int f2 = 2131364618;

    public static final int g = 2131362002;

    public static final int g0 = 2131362852;

    public static final int g1 = 2131364131;

    public static final int g2 = 2131364619;

    public static final int h = 2131362007;

    public static final int h0 = 2131362853;

    public static final int h1 = 2131364170;

    public static final int h2 = 2131364620;

    public static final int i = 2131362008;

    public static final int i0 = 2131362854;

    public static final int i1 = 2131364183;

    public static final int i2 = 2131364632;

    public static final int j = 2131362013;

    public static final int j0 = 2131362855;

    public static final int j1 = 2131364192;

    public static final int j2 = 2131364640;

    public static final int k = 2131362029;

    public static final int k0 = 2131362864;

    public static final int k1 = 2131364197;

    public static final int k2 = 2131364641;

    public static final int l = 2131362037;

    public static final int l0 = 2131362869;

    public static final int l1 = 2131364203;

    public static final int l2 = 2131364680;

    public static final int m = 2131362041;

    public static final int m0 = 2131362870;

    public static final int m1 = 2131364206;

    public static final int m2 = 2131364695;

    public static final int n = 2131362047;

    public static final int n0 = 2131362901;

    public static final int n1 = 2131364212;

    public static final int n2 = 2131364729;

    public static final int o = 2131362050;

    public static final int o0 = 2131362902;

    public static final int o1 = 2131364217;

    public static final int o2 = 2131364743;

    public static final int p = 2131362063;

    public static final int p0 = 2131362911;

    public static final int p1 = 2131364231;

    public static final int p2 = 2131364783;

    public static final int q = 2131362070;

    public static final int q0 = 2131362913;

    public static final int q1 = 2131364235;

    public static final int q2 = 2131364786;

    public static final int r = 2131362086;

    public static final int r0 = 2131362919;

    public static final int r1 = 2131364271;

    public static final int r2 = 2131364809;

    public static final int s = 2131362103;

    public static final int s0 = 2131362920;

    public static final int s1 = 2131364306;

    public static final int s2 = 2131364816;

    public static final int t = 2131362107;

    public static final int t0 = 2131362921;

    public static final int t1 = 2131364309;

    public static final int t2 = 2131364852;

    public static final int u = 2131362109;

    public static final int u0 = 2131362922;

    public static final int u1 = 2131364310;

    public static final int u2 = 2131364857;

    public static final int v = 2131362110;

    public static final int v0 = 2131362923;

    public static final int v1 = 2131364311;

    public static final int v2 = 2131364986;

    public static final int w = 2131362117;

    public static final int w0 = 2131362946;

    public static final int w1 = 2131364312;

    public static final int w2 = 2131364995;

    public static final int x = 2131362127;

    public static final int x0 = 2131362948;

    public static final int x1 = 2131364318;

    public static final int y = 2131362128;

    public static final int y0 = 2131362949;

    public static final int y1 = 2131364335;

    public static final int z = 2131362141;

    public static final int z0 = 2131362961;

    public static final int z1 = 2131364343;

    public static final int ocr_toolbar = 2131386880;

    public static final int ocr_title_text = 2131386881;

    public static final int ocr_main_layout = 2131386882;

    public static final int ocr_img_result = 2131386883;

    public static final int ocr_layout_guidance = 2131386884;

    public static final int ocr_first_button = 2131386885;

    public static final int ocr_second_button = 2131386886;

    public static final int ocr_third_button = 2131386887;

    public static final int ocr_pb_dialog = 2131386888;

    public static final int detail_tv_uk_terlambat_user = 2131386889;

    public static final int detail_tv_tanggal = 2131386890;

    public static final int detail_tv_plafond = 2131386891;

    public static final int detail_tv_alamat_rumah = 2131386892;

    public static final int detail_tv_alamat_kantor = 2131386893;

    public static final int detail_progress_bar = 2131386894;

    public static final int detail_btn_start_uk = 2131386895;

    public static final int detail_btn_ubah_jadwal_uk = 2131386896;

    public static final int detail_btn_hapus_uk = 2131386897;

    public static final int today_tv_date = 2131386898;

    public static final int today_tv_create = 2131386899;

    public static final int today_rv_task = 2131386900;

    public static final int today_img_empty_task = 2131386901;

    public static final int today_tv_empty_task = 2131386902;

    public static final int today_progress_bar = 2131386903;

    public static final int section_top = 2131386904;

    public static final int section_img_icon = 2131386905;

    public static final int section_title = 2131386906;

    public static final int section_status = 2131386907;

    public static final int camera_preview = 2131386908;

    public static final int camera_button_capture = 2131386909;

    public static final int form_iv_back = 2131386910;

    public static final int form_tv_title = 2131386911;

    public static final int form_progress_bar = 2131386912;

    public static final int form_compound_view = 2131386913;

    public static final int form_btn_save = 2131386914;

    private id() {
    }
  }

  @Instrumented
  public static final class integer {
    private integer() {
    }
  }

  @Instrumented
  public static final class interpolator {
    private interpolator() {
    }
  }

  @Instrumented
  public static final class layout {
    public static final int a = 2131558463;

    public static final int b = 2131558494;

    public static final int c = 2131558505;

    public static final int d = 2131558506;

    public static final int e = 2131558507;

    public static final int f = 2131558508;

    public static final int g = 2131558509;

    public static final int h = 2131558511;

    public static final int i = 2131558522;

    public static final int j = 2131558546;

    public static final int k = 2131558547;

    public static final int l = 2131558548;

    public static final int m = 2131558549;

    public static final int n = 2131558581;

    public static final int o = 2131558592;

    public static final int p = 2131558599;

    public static final int q = 2131558616;

    public static final int r = 2131558617;

    public static final int s = 2131558721;

    public static final int t = 2131558756;

    public static final int u = 2131558891;

    public static final int activity_ocr_personal_data = 2131583488;

    public static final int fragment_bottom_sheet_uk_task_detail = 2131583489;

    public static final int fragment_today_task_uk = 2131583490;

    public static final int item_section_uk = 2131583491;

    public static final int activity_photo_camera = 2131583492;

    public static final int activity_form = 2131583493;

    public static final int guidance_foto_mitra = 2131583494;

    public static final int guidance_foto_pj = 2131583495;

    public static final int guidance_home_photo = 2131583496;

    public static final int guidance_foto_usaha = 2131583497;

    public static final int guidance_kk = 2131583498;

    public static final int guidance_ktp = 2131583499;

    public static final int guidance_ktp_pj = 2131583500;

    private layout() {
    }
  }

  @Instrumented
  public static final class menu {
    private menu() {
    }
  }

  @Instrumented
  public static final class mipmap {
    private mipmap() {
    }
  }

  @Instrumented
  public static final class plurals {
    private plurals() {
    }
  }

  @Instrumented
  public static final class raw {
    private raw() {
    }
  }

  @Instrumented
  public static final class string {
    public static final int A = 2132018670;

    public static final int B = 2132018679;

    public static final int C = 2132018788;

    public static final int D = 2132018790;

    public static final int E = 2132018904;

    public static final int F = 2132018911;

    public static final int G = 2132019091;

    public static final int H = 2132019157;

    public static final int I = 2132019191;

    public static final int J = 2132019230;

    public static final int K = 2132019239;

    public static final int L = 2132019276;

    public static final int M = 2132019352;

    public static final int N = 2132019468;

    public static final int O = 2132019537;

    public static final int P = 2132019573;

    public static final int Q = 2132019574;

    public static final int R = 2132019688;

    public static final int S = 2132019740;

    public static final int T = 2132019755;

    public static final int U = 2132019780;

    public static final int V = 2132019822;

    public static final int W = 2132019823;

    public static final int X = 2132019831;

    public static final int Y = 2132019833;

    public static final int Z = 2132019891;

    public static final int a = 2132017333;

    public static final int a0 = 2132019914;

    public static final int b = 2132017343;

    public static final int c = 2132017345;

    public static final int d = 2132017393;

    public static final int e = 2132017588;

    public static final int f = 2132017617;

    public static final int g = 2132017881;

    public static final int h = 2132017894;

    public static final int i = 2132017895;

    public static final int j = 2132017896;

    public static final int k = 2132017953;

    public static final int l = 2132018097;

    public static final int m = 2132018162;

    public static final int n = 2132018163;

    public static final int o = 2132018176;

    public static final int p = 2132018197;

    public static final int q = 2132018199;

    public static final int r = 2132018445;

    public static final int s = 2132018609;

    public static final int t = 2132018622;

    public static final int u = 2132018664;

    public static final int v = 2132018665;

    public static final int w = 2132018666;

    public static final int x = 2132018667;

    public static final int y = 2132018668;

    public static final int z = 2132018669;

    public static final int info_take_photo = 2132042240;

    public static final int ktp_camera_title = 2132042241;

    public static final int message_photo_unavailable = 2132042242;

    public static final int ocr_personal_data_title = 2132042243;

    public static final int section_status_completed = 2132042244;

    public static final int section_status_incomplete = 2132042245;

    public static final int signature_label = 2132042246;

    public static final int title_client_signature = 2132042247;

    public static final int title_photo_client = 2132042248;

    public static final int title_photo_client_house = 2132042249;

    public static final int title_photo_client_square = 2132042250;

    public static final int title_photo_default = 2132042251;

    public static final int title_photo_guarantor = 2132042252;

    public static final int title_photo_kk = 2132042253;

    public static final int title_photo_ktp = 2132042254;

    public static final int title_signature = 2132042255;

    public static final int form_save = 2132042256;

    private string() {
    }
  }

  @Instrumented
  public static final class style {
    public static final int a = 2132083023;

    public static final int b = 2132084089;

    public static final int ToolbarTitleTextAppearance = 2132107776;

    private style() {
    }
  }

  @Instrumented
  public static final class styleable {
    public static final int[] a = new int[] {
        2130968657,
        2130968664,
        2130968665,
        2130968933,
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968938,
        2130968979,
        2130969013,
        2130969014,
        2130969051,
        2130969210,
        2130969218,
        2130969225,
        2130969226,
        2130969230,
        2130969255,
        2130969283,
        2130969431,
        2130969589,
        2130969704,
        2130969715,
        2130969716,
        2130969882,
        2130969886,
        2130970027,
        2130970041
    };

    public static final int[] b = new int[] {
        16842931
    };

    public static final int[] c = new int[] {
        16843071
    };

    public static final int[] d = new int[] {
    };

    public static final int[] e = new int[] {
        2130968657,
        2130968664,
        2130968848,
        2130969210,
        2130969886,
        2130970041
    };

    public static final int[] f = new int[] {
        2130969083,
        2130969262
    };

    public static final int[] g = new int[] {
        16842755,
        2130968578,
        2130968993,
        2130968994,
        2130969926
    };

    public static final int[] h = new int[] {
        16842994,
        2130968741,
        2130968744,
        2130969419,
        2130969420,
        2130969584,
        2130969816,
        2130969824
    };

    public static final int[] i = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] j = new int[] {
        16842960,
        16843161
    };

    public static final int[] k = new int[] {
        16843161,
        16843849,
        16843850,
        16843851
    };

    public static final int[] l = new int[] {
        16842964,
        16843919,
        16844096,
        2130969051,
        2130969084,
        2130969408,
        2130969409,
        2130969410,
        2130969871
    };

    public static final int[] m = new int[] {
        2130969862,
        2130969863,
        2130969867,
        2130969868
    };

    public static final int[] n = new int[] {
        2130969401,
        2130969402,
        2130969403
    };

    public static final int[] o = new int[] {
    };

    public static final int[] p = new int[] {
        16843033,
        2130969847,
        2130970024,
        2130970025
    };

    public static final int[] q = new int[] {
        16843074,
        2130970018,
        2130970019,
        2130970020
    };

    public static final int[] r = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    public static final int[] s = new int[] {
        16842804,
        2130968650,
        2130968651,
        2130968652,
        2130968653,
        2130968654,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969036,
        2130969037,
        2130969038,
        2130969039,
        2130969055,
        2130969121,
        2130969159,
        2130969169,
        2130969316,
        2130969412,
        2130969931,
        2130969987
    };

    public static final int[] t = new int[] {
        16842839,
        16842926,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968617,
        2130968620,
        2130968621,
        2130968622,
        2130968623,
        2130968648,
        2130968714,
        2130968733,
        2130968734,
        2130968735,
        2130968736,
        2130968737,
        2130968746,
        2130968747,
        2130968783,
        2130968794,
        2130968861,
        2130968862,
        2130968863,
        2130968865,
        2130968866,
        2130968867,
        2130968868,
        2130968893,
        2130968895,
        2130968917,
        2130968948,
        2130969010,
        2130969011,
        2130969012,
        2130969019,
        2130969024,
        2130969044,
        2130969045,
        2130969048,
        2130969049,
        2130969050,
        2130969225,
        2130969248,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
        2130969617,
        2130969618,
        2130969619,
        2130969703,
        2130969705,
        2130969724,
        2130969727,
        2130969728,
        2130969729,
        2130969760,
        2130969763,
        2130969764,
        2130969765,
        2130969834,
        2130969835,
        2130969894,
        2130969954,
        2130969956,
        2130969957,
        2130969958,
        2130969960,
        2130969961,
        2130969962,
        2130969963,
        2130969974,
        2130969975,
        2130970044,
        2130970045,
        2130970047,
        2130970048,
        2130970098,
        2130970112,
        2130970113,
        2130970114,
        2130970115,
        2130970116,
        2130970117,
        2130970118,
        2130970119,
        2130970120,
        2130970121
    };

    public static final int[] u = new int[] {
        2130968646,
        2130968658,
        2130968668,
        2130968669,
        2130968670,
        2130968671,
        2130968672,
        2130968674,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130969227,
        2130969228,
        2130969315,
        2130969509,
        2130969516,
        2130969596,
        2130969598,
        2130970096,
        2130970097
    };

    public static final int[] v = new int[] {
        16843065,
        2130969215,
        2130969256,
        2130969261,
        2130969528,
        2130969802,
        2130969805,
        2130970056,
        2130970059,
        2130970066
    };

    public static final int[] w = new int[] {
        2130968619,
        2130968666,
        2130969051,
        2130969102,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969219,
        2130969522,
        2130969588,
        2130969609,
        2130969611,
        2130969612,
        2130969740
    };

    public static final int[] x = new int[] {
        16843072,
        2130968923,
        2130969277,
        2130969769,
        2130969777
    };

    public static final int[] y = new int[] {
        16843039,
        16843040,
        16843840,
        2130968666,
        2130968700,
        2130968701,
        2130968702,
        2130968703,
        2130968704,
        2130968706,
        2130968707,
        2130968708,
        2130968709,
        2130969191,
        2130969455,
        2130969456,
        2130969457,
        2130969609,
        2130969611,
        2130969612,
        2130969616,
        2130969769,
        2130969777,
        2130969801
    };

    public static final int[] z = new int[] {
        2130968626
    };

    public static final int[] A = new int[] {
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968987,
        2130968988,
        2130968989,
        2130968990,
        2130968991,
        2130968992
    };

    public static final int[] B = new int[] {
        2130969723,
        2130969800
    };

    public static final int[] C = new int[] {
        16843071,
        16843072,
        2130968759,
        2130968760,
        2130968761,
        2130968763,
        2130968764,
        2130968765,
        2130968939,
        2130968940,
        2130968942,
        2130968943,
        2130968945
    };

    public static final int[] D = new int[] {
        2130968767,
        2130968768,
        2130968769,
        2130968770,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968775,
        2130968776,
        2130968777
    };

    public static final int[] E = new int[] {
        16843016,
        2130968780,
        2130968781,
        2130968782
    };

    public static final int[] F = new int[] {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968786,
        2130968787,
        2130968791,
        2130968792,
        2130968795,
        2130968796,
        2130968797,
        2130968799,
        2130968800,
        2130968801,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130968810,
        2130968811,
        2130968812,
        2130968814,
        2130968841,
        2130968842,
        2130968843,
        2130968844,
        2130968845,
        2130968846,
        2130968847,
        2130969068,
        2130969216,
        2130969232,
        2130969240,
        2130969745,
        2130969769,
        2130969777,
        2130969812,
        2130969976,
        2130969992
    };

    public static final int[] G = new int[] {
        2130968785,
        2130968806,
        2130968807,
        2130968808,
        2130969766,
        2130969825,
        2130969826
    };

    public static final int[] H = new int[] {
        2130968825,
        2130968826,
        2130968827,
        2130968828
    };

    public static final int[] I = new int[] {
        2130969257,
        2130969259,
        2130969260
    };

    public static final int[] J = new int[] {
        2130968837,
        2130968840
    };

    public static final int[] K = new int[] {
        2130968838,
        2130969486,
        2130969767
    };

    public static final int[] L = new int[] {
        2130968852,
        2130968853,
        2130968854,
        2130968946,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969093,
        2130969101,
        2130969171,
        2130969515,
        2130969754,
        2130969756,
        2130969872,
        2130970027,
        2130970029,
        2130970030,
        2130970037,
        2130970040,
        2130970043
    };

    public static final int[] M = new int[] {
        2130969331,
        2130969332
    };

    public static final int[] N = new int[] {
        16843173,
        16843551,
        16844359,
        2130968627,
        2130969307
    };

    public static final int[] O = new int[] {
        16843015,
        2130968738,
        2130968748,
        2130968749
    };

    public static final int[] P = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968632,
        2130968635,
        2130968695,
        2130968696,
        2130968697,
        2130968779,
        2130968928,
        2130968929,
        2130969030,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969206,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969366,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969380,
        2130969381,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969394,
        2130969405,
        2130969578,
        2130969579,
        2130969625,
        2130969690,
        2130969696,
        2130969718,
        2130969719,
        2130969720,
        2130970069,
        2130970071,
        2130970073,
        2130970103
    };

    public static final int[] Q = new int[] {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968695,
        2130968696,
        2130968697,
        2130968779,
        2130968818,
        2130968819,
        2130968820,
        2130968821,
        2130968822,
        2130968925,
        2130968928,
        2130968929,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969206,
        2130969324,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969366,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969380,
        2130969381,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969394,
        2130969399,
        2130969405
    };

    public static final int[] R = new int[] {
        2130969730,
        2130969731,
        2130969732,
        2130969733
    };

    public static final int[] S = new int[] {
        2130968931,
        2130969695
    };

    public static final int[] T = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968632,
        2130968635,
        2130968695,
        2130968696,
        2130968697,
        2130968779,
        2130968928,
        2130969030,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969206,
        2130969333,
        2130969334,
        2130969335,
        2130969339,
        2130969343,
        2130969344,
        2130969345,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969362,
        2130969367,
        2130969368,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969380,
        2130969381,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969394,
        2130969405,
        2130969578,
        2130969579,
        2130969580,
        2130969625,
        2130969690,
        2130969696,
        2130969718,
        2130969719,
        2130969720,
        2130970069,
        2130970071,
        2130970073,
        2130970103
    };

    public static final int[] U = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968632,
        2130968635,
        2130968695,
        2130968696,
        2130968697,
        2130968779,
        2130968924,
        2130968928,
        2130968929,
        2130969007,
        2130969030,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969206,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969366,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969380,
        2130969381,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969394,
        2130969405,
        2130969578,
        2130969579,
        2130969625,
        2130969690,
        2130969696,
        2130969720,
        2130969860,
        2130970071,
        2130970073
    };

    public static final int[] V = new int[] {
        2130969306,
        2130969870
    };

    public static final int[] W = new int[] {
        16842931,
        2130969328,
        2130969329,
        2130969330,
        2130969379,
        2130969392,
        2130969393
    };

    public static final int[] X = new int[] {
        2130968645,
        2130968973,
        2130968974,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968980,
        2130968981,
        2130968982,
        2130969525
    };

    public static final int[] Y = new int[] {
        2130968641,
        2130968642,
        2130968694,
        2130968860,
        2130969035,
        2130969190,
        2130969833,
        2130969999
    };

    public static final int[] Z = new int[] {
        2130969051
    };

    public static final int[] a0 = new int[] {
    };

    public static final int[] b0 = new int[] {
        2130968851,
        2130969051,
        2130969094,
        2130969095,
        2130969216,
        2130969812,
        2130969817
    };

    public static final int[] c0 = new int[] {
        2130968698,
        2130968699
    };

    public static final int[] d0 = new int[] {
        2130969267
    };

    public static final int[] e0 = new int[] {
        2130968643,
        2130968644
    };

    public static final int[] f0 = new int[] {
        2130968624,
        2130968625,
        2130969016,
        2130969017,
        2130969018,
        2130969122,
        2130969123,
        2130969303,
        2130969514,
        2130969806,
        2130969807,
        2130969808
    };

    public static final int[] g0 = new int[] {
        2130969327,
        2130969382,
        2130969383,
        2130969384,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969400,
        2130969404
    };

    public static final int[] h0 = new int[] {
        16842766,
        2130968666,
        2130968667,
        2130968713,
        2130969051,
        2130969068,
        2130969109,
        2130969110,
        2130969216,
        2130969229,
        2130969512,
        2130969710,
        2130969745,
        2130969769,
        2130969777,
        2130969812,
        2130970090
    };

    public static final int[] i0 = new int[] {
        2130968698
    };

    public static final int[] j0 = new int[] {
        2130969294,
        2130969413
    };

    public static final int[] k0 = new int[] {
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969167
    };

    public static final int[] l0 = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969158,
        2130969168,
        2130969169,
        2130969170,
        2130970078
    };

    public static final int[] m0 = new int[] {
        16843017,
        16843264,
        2130969173
    };

    public static final int[] n0 = new int[] {
        16842755,
        16842960,
        16842961
    };

    public static final int[] o0 = new int[] {
        16842755,
        16842961
    };

    public static final int[] p0 = new int[] {
        2130969178,
        2130969179
    };

    public static final int[] q0 = new int[] {
        2130969176,
        2130969177,
        2130969184,
        2130969185,
        2130969188,
        2130969189
    };

    public static final int[] r0 = new int[] {
        2130968750
    };

    public static final int[] s0 = new int[] {
        2130969180,
        2130969181,
        2130969182,
        2130969183
    };

    public static final int[] t0 = new int[] {
        2130969186,
        2130969187
    };

    public static final int[] u0 = new int[] {
        2130969231,
        2130969233,
        2130969239,
        2130969309,
        2130969310,
        2130969313
    };

    public static final int[] v0 = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] w0 = new int[] {
        16843173,
        16844052
    };

    public static final int[] x0 = new int[] {
        2130969524,
        2130970079
    };

    public static final int[] y0 = new int[] {
        2130968629,
        2130968710,
        2130968732,
        2130968947,
        2130968968,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969607,
        2130969747,
        2130969748,
        2130969750,
        2130970105
    };

    public static final int[] z0 = new int[] {
        2130969455,
        2130969456,
        2130969457,
        2130969609,
        2130969611,
        2130969612,
        2130969614,
        2130969616
    };

    public static final int[] A0 = new int[] {
        2130969266,
        2130969852,
        2130969977,
        2130969993
    };

    public static final int[] B0 = new int[] {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968972,
        2130969174,
        2130969578,
        2130969580,
        2130970069,
        2130970071,
        2130970073
    };

    public static final int[] C0 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968972,
        2130969174,
        2130969578,
        2130969580,
        2130970071,
        2130970073,
        2130970107,
        2130970108,
        2130970109,
        2130970110,
        2130970111
    };

    public static final int[] D0 = new int[] {
    };

    public static final int[] E0 = new int[] {
    };

    public static final int[] F0 = new int[] {
    };

    public static final int[] G0 = new int[] {
        2130968972,
        2130969030,
        2130969174,
        2130969304,
        2130969580,
        2130969625,
        2130969655,
        2130969656,
        2130969657,
        2130969658,
        2130969827,
        2130970071
    };

    public static final int[] H0 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968972,
        2130969174,
        2130969578,
        2130969580,
        2130970071,
        2130970073,
        2130970106,
        2130970107,
        2130970108,
        2130970109,
        2130970110
    };

    public static final int[] I0 = new int[] {
        2130969174,
        2130969580,
        2130969581,
        2130969582,
        2130969599,
        2130969601,
        2130969602,
        2130970075,
        2130970076,
        2130970077,
        2130970100,
        2130970101,
        2130970102
    };

    public static final int[] J0 = new int[] {
        2130969234,
        2130969238,
        2130969312,
        2130969873
    };

    public static final int[] K0 = new int[] {
        2130969222,
        2130969312
    };

    public static final int[] L0 = new int[] {
        2130969222,
        2130969312
    };

    public static final int[] M0 = new int[] {
        2130969211,
        2130969222,
        2130969263,
        2130969312,
        2130969513,
        2130969622,
        2130969810,
        2130969815
    };

    public static final int[] N0 = new int[] {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968695,
        2130968696,
        2130968697,
        2130968779,
        2130968928,
        2130968929,
        2130969206,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969366,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969380,
        2130969381,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969394,
        2130969405,
        2130969510,
        2130969518,
        2130969527,
        2130969531
    };

    public static final int[] O0 = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130969014,
        2130969022,
        2130969520,
        2130969809
    };

    public static final int[] P0 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] Q0 = new int[] {
        2130969254,
        2130969258,
        2130970065
    };

    public static final int[] R0 = new int[] {
        16843436,
        16843437
    };

    public static final int[] S0 = new int[] {
        2130968815,
        2130969246,
        2130969247
    };

    public static final int[] T0 = new int[] {
        2130969437,
        2130969438,
        2130969439,
        2130969440,
        2130969441,
        2130969442,
        2130969443,
        2130969444,
        2130969445,
        2130969446,
        2130969447,
        2130969448,
        2130969449,
        2130969450,
        2130969451,
        2130969452
    };

    public static final int[] U0 = new int[] {
        2130968631,
        2130968751,
        2130968752,
        2130968753,
        2130968754,
        2130968755,
        2130968756,
        2130968757,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969430,
        2130969453,
        2130970080,
        2130970081,
        2130970082,
        2130970083,
        2130970084,
        2130970085,
        2130970086,
        2130970087,
        2130970093,
        2130970125
    };

    public static final int[] V0 = new int[] {
        2130968659,
        2130968660,
        2130968661,
        2130968662,
        2130968666
    };

    public static final int[] W0 = new int[] {
        2130969458,
        2130969459,
        2130969460,
        2130969461,
        2130969462,
        2130969463
    };

    public static final int[] X0 = new int[] {
        16843296,
        16843916,
        2130969043,
        2130969820,
        2130969821,
        2130969822,
        2130969823
    };

    public static final int[] Y0 = new int[] {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968666,
        2130968667,
        2130968956,
        2130969051,
        2130969230,
        2130969235,
        2130969236,
        2130969237,
        2130969241,
        2130969242,
        2130969745,
        2130969769,
        2130969777,
        2130969874,
        2130969875,
        2130970042
    };

    public static final int[] Z0 = new int[] {
        16842766,
        2130968784,
        2130969766,
        2130969826
    };

    public static final int[] a1 = new int[] {
        16843277,
        2130968666,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130969594,
        2130969726,
        2130970122,
        2130970123,
        2130970124
    };

    public static final int[] b1 = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969275,
        2130969287,
        2130969288,
        2130969295,
        2130969296,
        2130969301
    };

    public static final int[] c1 = new int[] {
        16843237,
        2130968762,
        2130968786,
        2130968788,
        2130968789,
        2130968790,
        2130968791,
        2130969745,
        2130969769,
        2130969777,
        2130969864,
        2130969874,
        2130969875
    };

    public static final int[] d1 = new int[] {
        16843015,
        2130968738,
        2130968740,
        2130968742,
        2130968743,
        2130968748,
        2130968778,
        2130968793,
        2130969070,
        2130969077,
        2130970092
    };

    public static final int[] e1 = new int[] {
        2130969865,
        2130969866
    };

    public static final int[] f1 = new int[] {
        2130969015,
        2130969020,
        2130969021,
        2130969023,
        2130969317
    };

    public static final int[] g1 = new int[] {
        2130968748,
        2130970092
    };

    public static final int[] h1 = new int[] {
        2130969769,
        2130969777
    };

    public static final int[] i1 = new int[] {
        2130970003,
        2130970004,
        2130970005,
        2130970006,
        2130970060,
        2130970061,
        2130970062
    };

    public static final int[] j1 = new int[] {
        16843958,
        16844159,
        2130969412
    };

    public static final int[] k1 = new int[] {
        16842804,
        16844159,
        2130969412
    };

    public static final int[] l1 = new int[] {
        2130968666,
        2130968839,
        2130969305
    };

    public static final int[] m1 = new int[] {
        2130969432,
        2130969434,
        2130969588,
        2130969883,
        2130970028
    };

    public static final int[] n1 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    public static final int[] o1 = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968592,
        2130968612,
        2130968614,
        2130968628,
        2130968932,
        2130969241,
        2130969242,
        2130969597,
        2130969803,
        2130970050
    };

    public static final int[] p1 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969709,
        2130969876
    };

    public static final int[] q1 = new int[] {
        2130969532,
        2130969533,
        2130969534,
        2130969535,
        2130969536,
        2130969537
    };

    public static final int[] r1 = new int[] {
        2130969511,
        2130969519
    };

    public static final int[] s1 = new int[] {
        2130968632,
        2130968635,
        2130969030,
        2130969577,
        2130969579,
        2130969625,
        2130969718,
        2130969719,
        2130969720,
        2130970071
    };

    public static final int[] t1 = new int[] {
        2130969567,
        2130969568,
        2130969569,
        2130969570,
        2130969571,
        2130969572,
        2130969573,
        2130969574
    };

    public static final int[] u1 = new int[] {
        2130969600,
        2130969603
    };

    public static final int[] v1 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842927,
        16843087,
        16843108,
        16843692,
        16844085,
        2130968711,
        2130968712,
        2130969751,
        2130969969,
        2130969970,
        2130969971,
        2130969972,
        2130969973,
        2130969988,
        2130969989,
        2130969990,
        2130969991,
        2130969994,
        2130969995,
        2130969996,
        2130969997
    };

    public static final int[] w1 = new int[] {
        2130968638,
        2130968969,
        2130969324,
        2130969538,
        2130969578,
        2130969813
    };

    public static final int[] x1 = new int[] {
        2130968999,
        2130969325
    };

    public static final int[] y1 = new int[] {
        2130969927,
        2130969928,
        2130969929
    };

    public static final int[] z1 = new int[] {
        16842960,
        2130969009,
        2130969069,
        2130969082,
        2130969322,
        2130969697,
        2130969698,
        2130969699,
        2130969700,
        2130969701,
        2130969741
    };

    public static final int[] A1 = new int[] {
        16842755,
        16843245,
        2130968640,
        2130969595
    };

    public static final int[] B1 = new int[] {
        16844014,
        2130968578,
        2130969526,
        2130970089
    };

    public static final int[] C1 = new int[] {
        2130969850
    };

    public static final int[] D1 = new int[] {
        2130969585
    };

    public static final int[] E1 = new int[] {
        2130969194
    };

    public static final int[] F1 = new int[] {
        16843093,
        16843097,
        16843173,
        2130969454,
        2130969769
    };

    public static final int[] G1 = new int[] {
        2130968615,
        2130968666,
        2130969051,
        2130969273,
        2130969274,
        2130969279,
        2130969280,
        2130969284,
        2130969285,
        2130969286,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969314,
        2130969521
    };

    public static final int[] H1 = new int[] {
        2130969209,
        2130969282,
        2130969523,
        2130969609,
        2130969614,
        2130969616,
        2130969769,
        2130969777
    };

    public static final int[] I1 = new int[] {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968716,
        2130969020,
        2130969021,
        2130969041,
        2130969051,
        2130969209,
        2130969274,
        2130969276,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969297,
        2130969299,
        2130969301,
        2130969302,
        2130969521,
        2130969769,
        2130969777,
        2130969877,
        2130969878,
        2130969879,
        2130969880,
        2130970051
    };

    public static final int[] J1 = new int[] {
        16842753,
        16842960,
        2130969749
    };

    public static final int[] K1 = new int[] {
        2130968836,
        2130969925
    };

    public static final int[] L1 = new int[] {
        2130968647,
        2130969027,
        2130969028,
        2130969029,
        2130969411,
        2130969506,
        2130969517,
        2130969583,
        2130969592,
        2130969605,
        2130969746,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130970052,
        2130970053,
        2130970054
    };

    public static final int[] M1 = new int[] {
        16843126,
        16843465,
        2130969606
    };

    public static final int[] N1 = new int[] {
        2130969861
    };

    public static final int[] O1 = new int[] {
        2130969253,
        2130969752
    };

    public static final int[] P1 = new int[] {
        16842972,
        16843551,
        2130969367,
        2130969578,
        2130970103
    };

    public static final int[] Q1 = new int[] {
        2130969486
    };

    public static final int[] R1 = new int[] {
        2130969529,
        2130970094
    };

    public static final int[] S1 = new int[] {
        2130969608,
        2130969615
    };

    public static final int[] T1 = new int[] {
        16842948,
        16842987,
        16842993,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969326,
        2130969742,
        2130969832,
        2130969848
    };

    public static final int[] U1 = new int[] {
        2130969264
    };

    public static final int[] V1 = new int[] {
        2130968705
    };

    public static final int[] W1 = new int[] {
        16842804,
        16843087,
        16843088,
        2130968666,
        2130969000,
        2130969003,
        2130969051,
        2130969172,
        2130969217,
        2130969588,
        2130969874,
        2130969875,
        2130970026
    };

    public static final int[] X1 = new int[] {
        2130969222
    };

    public static final int[] Y1 = new int[] {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968633,
        2130968634,
        2130968649,
        2130968656,
        2130968666,
        2130968841,
        2130968922,
        2130969002,
        2130969193,
        2130969209,
        2130969217,
        2130969243,
        2130969323,
        2130969721,
        2130969722,
        2130969757,
        2130969758,
        2130969759,
        2130969881,
        2130969890,
        2130970091,
        2130970104
    };

    public static final int[] Z1 = new int[] {
        2130968956,
        2130969015,
        2130969025,
        2130969026,
        2130969265,
        2130969713,
        2130969714
    };

    public static final int[] a2 = new int[] {
        2130969725
    };

    public static final int[] b2 = new int[] {
        2130969057,
        2130969851,
        2130969930
    };

    public static final int[] c2 = new int[] {
        2130968951,
        2130968952,
        2130968953,
        2130968954,
        2130968955,
        2130968957,
        2130968958,
        2130968959,
        2130968960,
        2130968961
    };

    public static final int[] d2 = new int[] {
        2130968939,
        2130968940,
        2130968941,
        2130968942,
        2130968943,
        2130968944,
        2130968945,
        2130969769,
        2130969777,
        2130969874,
        2130969875
    };

    public static final int[] e2 = new int[] {
        16843039,
        16843040,
        16843840,
        2130968666,
        2130968700,
        2130968950,
        2130969769,
        2130969777
    };

    public static final int[] f2 = new int[] {
        2130968745,
        2130968901,
        2130969753
    };

    public static final int[] g2 = new int[] {
        2130968833,
        2130969652,
        2130969653,
        2130969654,
        2130970095
    };

    public static final int[] h2 = new int[] {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969207,
        2130969208,
        2130969308,
        2130969311,
        2130969530,
        2130970000,
        2130970001,
        2130970002,
        2130970007,
        2130970008,
        2130970009,
        2130970013,
        2130970014,
        2130970015,
        2130970016,
        2130970017,
        2130970021,
        2130970022,
        2130970023,
        2130970056,
        2130970057,
        2130970058,
        2130970063,
        2130970064,
        2130970065
    };

    public static final int[] i2 = new int[] {
        2130969829,
        2130969830,
        2130969831
    };

    public static final int[] j2 = new int[] {
        16843039,
        2130968613,
        2130968636,
        2130968663,
        2130968666,
        2130968667,
        2130969051,
        2130969507,
        2130969769,
        2130969777
    };

    public static final int[] k2 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969704
    };

    public static final int[] l2 = new int[] {
        2130969836
    };

    public static final int[] m2 = new int[] {
        2130969406,
        2130969407,
        2130969743,
        2130969744,
        2130969804
    };

    public static final int[] n2 = new int[] {
        16842960,
        2130968930
    };

    public static final int[] o2 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] p2 = new int[] {
        16843161
    };

    public static final int[] q2 = new int[] {
        2130969004
    };

    public static final int[] r2 = new int[] {
        2130969891
    };

    public static final int[] s2 = new int[] {
        16843044,
        16843045,
        16843074,
        2130969814,
        2130969841,
        2130969892,
        2130969893,
        2130969895,
        2130970010,
        2130970011,
        2130970012,
        2130970055,
        2130970067,
        2130970068
    };

    public static final int[] t2 = new int[] {
        2130970092
    };

    public static final int[] u2 = new int[] {
        16842754,
        16842994,
        16843087
    };

    public static final int[] v2 = new int[] {
        2130969896,
        2130969897,
        2130969898,
        2130969899,
        2130969900,
        2130969901,
        2130969902,
        2130969903,
        2130969904,
        2130969905,
        2130969906,
        2130969907,
        2130969908,
        2130969909,
        2130969910,
        2130969911,
        2130969912,
        2130969913,
        2130969914,
        2130969915,
        2130969916,
        2130969917,
        2130969919,
        2130969920,
        2130969922,
        2130969923,
        2130969924
    };

    public static final int[] w2 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969159,
        2130969169,
        2130969931,
        2130969987
    };

    public static final int[] x2 = new int[] {
        16842901,
        16842902,
        16842903,
        16843087,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        2130968711,
        2130968712,
        2130969978,
        2130969988,
        2130969989
    };

    public static final int[] y2 = new int[] {
        2130969982
    };

    public static final int[] z2 = new int[] {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968721,
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130968726,
        2130968727,
        2130968728,
        2130968729,
        2130968730,
        2130968731,
        2130968962,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130968967,
        2130968970,
        2130968971,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969078,
        2130969079,
        2130969085,
        2130969211,
        2130969212,
        2130969213,
        2130969214,
        2130969220,
        2130969221,
        2130969223,
        2130969224,
        2130969620,
        2130969621,
        2130969622,
        2130969623,
        2130969624,
        2130969692,
        2130969693,
        2130969694,
        2130969706,
        2130969707,
        2130969708,
        2130969769,
        2130969777,
        2130969853,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969887,
        2130969888,
        2130969889
    };

    public static final int[] A2 = new int[] {
        16842804,
        2130969066,
        2130969067
    };

    public static final int[] B2 = new int[] {
        16842927,
        16843072,
        2130968739,
        2130968849,
        2130968850,
        2130968933,
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968938,
        2130969431,
        2130969433,
        2130969508,
        2130969521,
        2130969586,
        2130969587,
        2130969704,
        2130969882,
        2130969884,
        2130969885,
        2130970027,
        2130970031,
        2130970032,
        2130970033,
        2130970034,
        2130970035,
        2130970036,
        2130970038,
        2130970039
    };

    public static final int[] C2 = new int[] {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968666,
        2130969811
    };

    public static final int[] D2 = new int[] {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130970069
    };

    public static final int[] E2 = new int[] {
        16842960,
        2130968655,
        2130968926,
        2130968927,
        2130969046,
        2130969325,
        2130969575,
        2130969625,
        2130969849,
        2130970070,
        2130970072
    };

    public static final int[] F2 = new int[] {
        2130968930,
        2130969736,
        2130969737,
        2130969738,
        2130969739
    };

    public static final int[] G2 = new int[] {
        16842752,
        16842970,
        2130969610,
        2130969613,
        2130969998
    };

    public static final int[] H2 = new int[] {
        16842964,
        2130968666,
        2130968667
    };

    public static final int[] I2 = new int[] {
        2130968758
    };

    public static final int[] J2 = new int[] {
        2130969008,
        2130969734,
        2130970027
    };

    public static final int[] K2 = new int[] {
        16842948
    };

    public static final int[] L2 = new int[] {
        16842960,
        16842994,
        16842995
    };

    public static final int[] M2 = new int[] {
        16842960,
        2130968576,
        2130968577,
        2130968835,
        2130969046,
        2130969244,
        2130969245,
        2130969575,
        2130969580,
        2130969604,
        2130969625,
        2130969768,
        2130970070,
        2130970088,
        2130970099
    };

    public static final int[] N2 = new int[] {
        2130968925
    };

    private styleable() {
    }
  }

  @Instrumented
  public static final class xml {
    private xml() {
    }
  }
}
