package com.elnera.soskomlap;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Resource ids of the soskomlap part (block 0x5c00 of each type); the resources are named
 * with the prefix skl_ in res/ and pinned to these ids in values/public-soskomlap.xml.
 */
@Instrumented
public final class R {
  private R() { }

  @Instrumented
  public static final class array {
    public static final int time_options = 2130926592;
    public static final int time_ranges = 2130926593;

    private array() { }
  }

  @Instrumented
  public static final class color {
    public static final int button_text_disabled = 2131123200;
    public static final int button_text_enabled = 2131123201;
    public static final int color_completed = 2131123202;
    public static final int color_not_completed = 2131123203;
    public static final int status_completed = 2131123204;
    public static final int status_not_completed = 2131123205;
    public static final int task_message_text = 2131123206;
    public static final int task_time_text = 2131123207;

    private color() { }
  }

  @Instrumented
  public static final class drawable {
    public static final int bg_button_disabled = 2131254272;
    public static final int bg_button_enabled = 2131254273;
    public static final int toolkit_lwk_1 = 2131254274;
    public static final int toolkit_lwk_10 = 2131254275;
    public static final int toolkit_lwk_11 = 2131254276;
    public static final int toolkit_lwk_12 = 2131254277;
    public static final int toolkit_lwk_13 = 2131254278;
    public static final int toolkit_lwk_14 = 2131254279;
    public static final int toolkit_lwk_15 = 2131254280;
    public static final int toolkit_lwk_16 = 2131254281;
    public static final int toolkit_lwk_17 = 2131254282;
    public static final int toolkit_lwk_2 = 2131254283;
    public static final int toolkit_lwk_3 = 2131254284;
    public static final int toolkit_lwk_4 = 2131254285;
    public static final int toolkit_lwk_5 = 2131254286;
    public static final int toolkit_lwk_6 = 2131254287;
    public static final int toolkit_lwk_7 = 2131254288;
    public static final int toolkit_lwk_8 = 2131254289;
    public static final int toolkit_lwk_9 = 2131254290;

    private drawable() { }
  }

  @Instrumented
  public static final class id {
    public static final int F = 2131385344;
    public static final int G = 2131385345;
    public static final int J = 2131385346;
    public static final int L0 = 2131385347;
    public static final int P = 2131385348;
    public static final int S = 2131385349;
    public static final int U = 2131385350;
    public static final int V = 2131385351;
    public static final int V0 = 2131385352;
    public static final int W = 2131385353;
    public static final int X = 2131385354;
    public static final int app_bar = 2131385355;
    public static final int b1 = 2131385356;
    public static final int btn_back = 2131385357;
    public static final int btn_start_task = 2131385358;
    public static final int button = 2131385359;
    public static final int c = 2131385360;
    public static final int c0 = 2131385361;
    public static final int c1 = 2131385362;
    public static final int card_view = 2131385363;
    public static final int d = 2131385364;
    public static final int detail_text = 2131385365;
    public static final int divider_view = 2131385366;
    public static final int e1 = 2131385367;
    public static final int error_card = 2131385368;
    public static final int f = 2131385369;
    public static final int f1 = 2131385370;
    public static final int fifth_image = 2131385371;
    public static final int fifth_text = 2131385372;
    public static final int first_button = 2131385373;
    public static final int first_card_field = 2131385374;
    public static final int first_divider = 2131385375;
    public static final int first_image = 2131385376;
    public static final int first_input = 2131385377;
    public static final int first_list = 2131385378;
    public static final int first_panel = 2131385379;
    public static final int first_text = 2131385380;
    public static final int footer_text = 2131385381;
    public static final int fourth_image = 2131385382;
    public static final int fourth_text = 2131385383;
    public static final int g = 2131385384;
    public static final int h = 2131385385;
    public static final int h0 = 2131385386;
    public static final int hint_text = 2131385387;
    public static final int i = 2131385388;
    public static final int i0 = 2131385389;
    public static final int image_view = 2131385390;
    public static final int img_empty_task = 2131385391;
    public static final int j = 2131385392;
    public static final int j0 = 2131385393;
    public static final int k = 2131385394;
    public static final int k0 = 2131385395;
    public static final int l = 2131385396;
    public static final int linear_panel = 2131385397;
    public static final int map = 2131385398;
    public static final int map_container = 2131385399;
    public static final int o = 2131385400;
    public static final int primary_text = 2131385401;
    public static final int progress_bar = 2131385402;
    public static final int quaternary_text = 2131385403;
    public static final int rv_task = 2131385404;
    public static final int s = 2131385405;
    public static final int second_card_field = 2131385406;
    public static final int second_divider = 2131385407;
    public static final int second_image = 2131385408;
    public static final int second_input = 2131385409;
    public static final int second_list = 2131385410;
    public static final int second_panel = 2131385411;
    public static final int second_text = 2131385412;
    public static final int secondary_text = 2131385413;
    public static final int select_field = 2131385414;
    public static final int sixth_text = 2131385415;
    public static final int spinner = 2131385416;
    public static final int subtitle_text = 2131385417;
    public static final int t0 = 2131385418;
    public static final int tertiary_text = 2131385419;
    public static final int text_field = 2131385420;
    public static final int text_view1 = 2131385421;
    public static final int text_view2 = 2131385422;
    public static final int text_view3 = 2131385423;
    public static final int text_view4 = 2131385424;
    public static final int text_view5 = 2131385425;
    public static final int third_button = 2131385426;
    public static final int third_image = 2131385427;
    public static final int third_text = 2131385428;
    public static final int title_text = 2131385429;
    public static final int toolbar = 2131385430;
    public static final int tv_area_name = 2131385431;
    public static final int tv_completed = 2131385432;
    public static final int tv_date = 2131385433;
    public static final int tv_empty_task = 2131385434;
    public static final int tv_group_name = 2131385435;
    public static final int tv_location = 2131385436;
    public static final int tv_participant = 2131385437;
    public static final int tv_schedule = 2131385438;
    public static final int tv_status = 2131385439;
    public static final int tv_title = 2131385440;
    public static final int w = 2131385441;
    public static final int x = 2131385442;

    private id() { }
  }

  @Instrumented
  public static final class layout {
    public static final int activity_soskomlap_create = 2131581952;
    public static final int activity_soskomlap_geotagging = 2131581953;
    public static final int activity_soskomlap_main = 2131581954;
    public static final int bottom_sheet_kom_lap_task = 2131581955;
    public static final int d = 2131581956;
    public static final int e = 2131581957;
    public static final int f = 2131581958;
    public static final int fragment_tugas_soskomlap = 2131581959;
    public static final int g = 2131581960;
    public static final int h = 2131581961;
    public static final int item_mitra_soskomlap = 2131581962;
    public static final int item_partner_representative = 2131581963;
    public static final int item_toolkit_lwk = 2131581964;
    public static final int item_tugas_soskomlap = 2131581965;
    public static final int soskomlap_geotagging_error_card = 2131581966;

    private layout() { }
  }

  @Instrumented
  public static final class string {
    public static final int camera_title = 2132040704;
    public static final int format_schedule_date_time = 2132040705;
    public static final int label_not_completed = 2132040706;
    public static final int label_self_service = 2132040707;
    public static final int message_photo_unavailable = 2132040708;
    public static final int status_completed_schedule = 2132040709;
    public static final int status_completed_self_service = 2132040710;
    public static final int status_not_completed = 2132040711;
    public static final int task_time_range = 2132040712;
    public static final int toolkit_finish = 2132040713;
    public static final int toolkit_next = 2132040714;
    public static final int uk_flow_self_service = 2132040715;

    private string() { }
  }

}
