package com.elnera.surprisevisit;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R 
{
    private R()
    {
    }

    @Instrumented
    public final static class anim 
    {
        private anim()
        {
        }
    }
    
    @Instrumented
    public final static class animator 
    {
        private animator()
        {
        }
    }
    
    @Instrumented
    public final static class array 
    {
        public final static int task_types = 2130903089;

        private array()
        {
        }
    }
    
    @Instrumented
    public final static class attr 
    {
        private attr()
        {
        }
    }
    
    @Instrumented
    public final static class bool 
    {
        private bool()
        {
        }
    }
    
    @Instrumented
    public final static class color 
    {
        public final static int button_text = 2131099722;
        public final static int colorPrimary = 2131099828;
        public final static int colorPrimary20P = 2131099829;
        public final static int text_active = 2131099852;
        public final static int text_inactive = 2131099986;
        public final static int colorResource6 = 2131100050;


        private color()
        {
        }
    }
    
    @Instrumented
    public final static class dimen 
    {
        public final static int thumbnailCornerRadius = 2131166308;

        private dimen()
        {
        }
    }
    
    @Instrumented
    public final static class drawable 
    {
        public final static int bg_button_disabled = 2131231133;
        public final static int bg_button_enabled = 2131231469;
        public final static int bg_form_done = 2131231569;
        public final static int bg_form_pending = 2131231570;
        public final static int ic_header_first_page = 2131231572;
        public final static int ic_header_next_page = 2131231579;
        public final static int ic_location_recole = 2131232013;
        public final static int drawableResource8 = 2131232091;
        public final static int drawableResource9 = 2131232097;
        public final static int drawableResource10 = 2131232101;
        public final static int drawableResource11 = 2131232102;
        public final static int drawableResource12 = 2131232104;
        public final static int drawableResource13 = 2131232107;
        public final static int drawableResource14 = 2131232122;


        private drawable()
        {
        }
    }
    
    @Instrumented
    public final static class font 
    {
        private font()
        {
        }
    }
    
    @Instrumented
    public final static class id 
    {
        public final static int D0 = 2131361935;
        public final static int I0 = 2131362007;
        public final static int S = 2131362013;
        public final static int actionButton = 2131362019;
        public final static int action_button = 2131362029;
        public final static int action_text = 2131362048;
        public final static int app_bar = 2131362070;
        public final static int avatar_image = 2131362081;
        public final static int barrier = 2131362103;
        public final static int bottom_layout = 2131362107;
        public final static int btn_exit = 2131362108;
        public final static int btn_leave = 2131362126;
        public final static int btn_save = 2131362139;
        public final static int btn_stay = 2131362141;
        public final static int button = 2131362210;
        public final static int cameraPreview = 2131362273;
        public final static int checkinNoteEditText = 2131362276;
        public final static int checkinSection1Layout = 2131362277;
        public final static int checkinSection2Layout = 2131362282;
        public final static int checkinTitleText = 2131362284;
        public final static int closeButton = 2131362307;
        public final static int closeImage = 2131362310;
        public final static int container = 2131362311;
        public final static int contentLayout = 2131362312;
        public final static int content_layout = 2131362319;
        public final static int coordinates_block = 2131362331;
        public final static int count_text = 2131362339;
        public final static int detailTitleText = 2131362345;
        public final static int detail_text = 2131362346;
        public final static int detailsLayout = 2131362355;
        public final static int divider = 2131362360;
        public final static int empty_list = 2131362365;
        public final static int empty_text = 2131362370;
        public final static int first_card = 2131362374;
        public final static int first_image = 2131362378;
        public final static int first_label = 2131362383;
        public final static int first_section = 2131362393;
        public final static int footerText1 = 2131362503;
        public final static int footerText2 = 2131362560;
        public final static int footer_layout = 2131362568;
        public final static int form_container = 2131362615;
        public final static int fourth_label = 2131362623;
        public final static int fragment_container = 2131362752;
        public final static int frame = 2131362764;
        public final static int geotagging = 2131362822;
        public final static int geotagging_layout = 2131362842;
        public final static int header_title = 2131362866;
        public final static int hint_text = 2131362867;
        public final static int iconImage = 2131362868;
        public final static int icon_one = 2131362879;
        public final static int icon_three = 2131362882;
        public final static int icon_two = 2131362913;
        public final static int image_four = 2131362929;
        public final static int image_one = 2131362939;
        public final static int image_picker_layout = 2131362946;
        public final static int image_three = 2131362961;
        public final static int image_two = 2131362962;
        public final static int infoText = 2131363041;
        public final static int input = 2131363045;
        public final static int label1Text = 2131363046;
        public final static int label2Text = 2131363129;
        public final static int label3Text = 2131363222;
        public final static int label4Text = 2131363304;
        public final static int label5Text = 2131363310;
        public final static int label6Text = 2131363362;
        public final static int label7Text = 2131363363;
        public final static int label_1 = 2131363452;
        public final static int label_10 = 2131363507;
        public final static int label_11 = 2131363508;
        public final static int label_12 = 2131363509;
        public final static int label_13 = 2131363510;
        public final static int label_2 = 2131363619;
        public final static int label_3 = 2131363626;
        public final static int label_4 = 2131363627;
        public final static int label_5 = 2131363703;
        public final static int label_6 = 2131363755;
        public final static int label_7 = 2131363771;
        public final static int label_8 = 2131363784;
        public final static int label_9 = 2131363789;
        public final static int latitude_text = 2131363827;
        public final static int linear_layout = 2131363859;
        public final static int list = 2131363919;
        public final static int loadingBar = 2131363920;
        public final static int longitude_text = 2131363932;
        public final static int mainImage = 2131363943;
        public final static int mapCheckIn = 2131363990;
        public final static int mitra_list = 2131364083;
        public final static int name_text = 2131364092;
        public final static int new_surprise_item = 2131364124;
        public final static int new_visit_title_text = 2131364150;
        public final static int noteEditText = 2131364173;
        public final static int noteLabel = 2131364184;
        public final static int option1Radio = 2131364189;
        public final static int option2Radio = 2131364197;
        public final static int option3Radio = 2131364218;
        public final static int option4Radio = 2131364285;
        public final static int optionsGroup = 2131364288;
        public final static int photo = 2131364289;
        public final static int photo_image = 2131364296;
        public final static int picked_image = 2131364302;
        public final static int picker_icon = 2131364315;
        public final static int profileImage = 2131364434;
        public final static int progressBar = 2131364435;
        public final static int progress_bar = 2131364436;
        public final static int recycler_view = 2131364437;
        public final static int refreshLayout = 2131364458;
        public final static int resultPhoto = 2131364459;
        public final static int resultTitleText = 2131364520;
        public final static int saveButton = 2131364521;
        public final static int scroll_view = 2131364562;
        public final static int searchView = 2131364578;
        public final static int secondImage = 2131364612;
        public final static int second_card = 2131364670;
        public final static int second_image = 2131364784;
        public final static int second_label = 2131364785;
        public final static int second_section = 2131364827;
        public final static int secondary_button = 2131364841;
        public final static int section1Layout = 2131364852;
        public final static int section2Layout = 2131364857;
        public final static int section3Layout = 2131364868;
        public final static int section4Layout = 2131364869;
        public final static int section5Layout = 2131364870;
        public final static int section6Layout = 2131364871;
        public final static int section_five = 2131364872;
        public final static int section_four = 2131364873;
        public final static int section_one = 2131364951;
        public final static int section_six = 2131364952;
        public final static int section_three = 2131364953;
        public final static int section_two = 2131364957;
        public final static int snackbar = 2131364995;
        public final static int spinner_layout = 2131365040;
        public final static int spinner_one = 2131401728;
        public final static int spinner_two = 2131401729;
        public final static int status_text = 2131401730;
        public final static int subtitle_text = 2131401731;
        public final static int task_progress_bar = 2131401732;
        public final static int task_recycler_view = 2131401733;
        public final static int thirdImage = 2131401734;
        public final static int third_label = 2131401735;
        public final static int title = 2131401736;
        public final static int title_text = 2131401737;
        public final static int toolbar = 2131401738;
        public final static int tv_spinner_item = 2131401739;
        public final static int visit_subtitle_text = 2131401740;
        public final static int visit_title_text = 2131401741;


        private id()
        {
        }
    }
    
    @Instrumented
    public final static class integer 
    {
        private integer()
        {
        }
    }
    
    @Instrumented
    public final static class interpolator 
    {
        private interpolator()
        {
        }
    }
    
    @Instrumented
    public final static class layout 
    {
        public final static int activity_form_visit = 2131558464;
        public final static int activity_mitra_list = 2131558483;
        public final static int activity_surprise_visit_main = 2131558536;
        public final static int activity_surprise_visit_main_form = 2131558537;
        public final static int activity_surprise_visit_photo_preview = 2131558538;
        public final static int activity_surprise_visit_photo_result = 2131558539;
        public final static int bottom_sheet_exit_form = 2131558598;
        public final static int bottom_sheet_note_form = 2131558608;
        public final static int dialog_sheet_detail_sv = 2131558693;
        public final static int dialog_warning = 2131558694;
        public final static int fragment_bottom_sheet_surprise_visit_checkin = 2131558720;
        public final static int fragment_form_visit = 2131558727;
        public final static int fragment_task_surprise_visit = 2131558753;
        public final static int item_form_visit = 2131558851;
        public final static int item_mitra_sv = 2131558875;
        public final static int item_spinner = 2131558927;
        public final static int item_visit_list = 2131559065;

        private layout()
        {
        }
    }
    
    @Instrumented
    public final static class menu 
    {
        private menu()
        {
        }
    }
    
    @Instrumented
    public final static class mipmap 
    {
        private mipmap()
        {
        }
    }
    
    @Instrumented
    public final static class plurals 
    {
        private plurals()
        {
        }
    }
    
    @Instrumented
    public final static class raw 
    {
        private raw()
        {
        }
    }
    
    @Instrumented
    public final static class string 
    {
        public final static int begin_survey = 2132017300;
        public final static int btn_check_in = 2132017348;
        public final static int stringResource3 = 2132018240;
        public final static int cameraFrameText = 2132018310;
        public final static int check_in_notification_ref = 2132018457;
        public final static int directory_name = 2132018474;
        public final static int stringResource7 = 2132018760;
        public final static int duplicate_visit_warning = 2132018847;
        public final static int empty_task = 2132018868;
        public final static int error_file_not_found = 2132019025;
        public final static int geotagging_status = 2132019156;
        public final static int i_would_like_to_check_in_at_this = 2132019230;
        public final static int i_would_like_to_check_in_to_the_group = 2132019276;
        public final static int label_disbursement_date = 2132019364;
        public final static int label_loan_id = 2132019365;
        public final static int label_phone_number = 2132019366;
        public final static int label_plafond = 2132019369;
        public final static int msg_error_general = 2132019370;
        public final static int next = 2132019371;
        public final static int photo_title = 2132019377;
        public final static int submit = 2132019384;
        public final static int stringResource22 = 2132019385;
        public final static int surprise_visit_photo_title = 2132019387;
        public final static int stringResource24 = 2132019517;
        public final static int stringResource25 = 2132019816;
        public final static int visit_count_title = 2132019891;

        private string()
        {
        }
    }
    
    @Instrumented
    public final static class style 
    {
        public final static int BottomSheetDialogStyle = 2132083023;
        public final static int styleResource2 = 2132083025;


        private style()
        {
        }
    }
    
    @Instrumented
    public final static class styleable 
    {
        public final static int[] styleableArray1 = {2130968657, 2130968664, 2130968665, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968979, 2130969013, 2130969014, 2130969051, 2130969210, 2130969218, 2130969225, 2130969226, 2130969230, 2130969255, 2130969283, 2130969431, 2130969589, 2130969704, 2130969715, 2130969716, 2130969882, 2130969886, 2130970027, 2130970041};
        public final static int[] styleableArray2 = {16842931};
        public final static int[] styleableArray3 = {16843071};
        public final static int[] styleableArray4 = new int[0];
        public final static int[] styleableArray5 = {2130968657, 2130968664, 2130968848, 2130969210, 2130969886, 2130970041};
        public final static int[] styleableArray6 = {2130969083, 2130969262};
        public final static int[] styleableArray7 = {16842755, 2130968578, 2130968993, 2130968994, 2130969926};
        public final static int[] styleableArray8 = {16842994, 2130968741, 2130968744, 2130969419, 2130969420, 2130969584, 2130969816, 2130969824};
        public final static int[] styleableArray9 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public final static int[] styleableArray10 = {16842960, 16843161};
        public final static int[] styleableArray11 = {16843161, 16843849, 16843850, 16843851};
        public final static int[] styleableArray12 = {16842964, 16843919, 16844096, 2130969051, 2130969084, 2130969408, 2130969409, 2130969410, 2130969871};
        public final static int[] styleableArray13 = {2130969862, 2130969863, 2130969867, 2130969868};
        public final static int[] styleableArray14 = {2130969401, 2130969402, 2130969403};
        public final static int[] styleableArray15 = new int[0];
        public final static int[] styleableArray16 = {16843033, 2130969847, 2130970024, 2130970025};
        public final static int[] styleableArray17 = {16843074, 2130970018, 2130970019, 2130970020};
        public final static int[] styleableArray18 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public final static int[] styleableArray19 = {16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130969031, 2130969032, 2130969033, 2130969034, 2130969036, 2130969037, 2130969038, 2130969039, 2130969055, 2130969121, 2130969159, 2130969169, 2130969316, 2130969412, 2130969931, 2130969987};
        public final static int[] styleableArray20 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968620, 2130968621, 2130968622, 2130968623, 2130968648, 2130968714, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968746, 2130968747, 2130968783, 2130968794, 2130968861, 2130968862, 2130968863, 2130968865, 2130968866, 2130968867, 2130968868, 2130968893, 2130968895, 2130968917, 2130968948, 2130969010, 2130969011, 2130969012, 2130969019, 2130969024, 2130969044, 2130969045, 2130969048, 2130969049, 2130969050, 2130969225, 2130969248, 2130969415, 2130969416, 2130969417, 2130969418, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969617, 2130969618, 2130969619, 2130969703, 2130969705, 2130969724, 2130969727, 2130969728, 2130969729, 2130969760, 2130969763, 2130969764, 2130969765, 2130969834, 2130969835, 2130969894, 2130969954, 2130969956, 2130969957, 2130969958, 2130969960, 2130969961, 2130969962, 2130969963, 2130969974, 2130969975, 2130970044, 2130970045, 2130970047, 2130970048, 2130970098, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121};
        public final static int[] styleableArray21 = {2130968646, 2130968658, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130969227, 2130969228, 2130969315, 2130969509, 2130969516, 2130969596, 2130969598, 2130970096, 2130970097};
        public final static int[] styleableArray22 = {16843065, 2130969215, 2130969256, 2130969261, 2130969528, 2130969802, 2130969805, 2130970056, 2130970059, 2130970066};
        public final static int[] styleableArray23 = {2130968619, 2130968666, 2130969051, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969219, 2130969522, 2130969588, 2130969609, 2130969611, 2130969612, 2130969740};
        public final static int[] styleableArray24 = {16843072, 2130968923, 2130969277, 2130969769, 2130969777};
        public final static int[] styleableArray25 = {16843039, 16843040, 16843840, 2130968666, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968706, 2130968707, 2130968708, 2130968709, 2130969191, 2130969455, 2130969456, 2130969457, 2130969609, 2130969611, 2130969612, 2130969616, 2130969769, 2130969777, 2130969801};
        public final static int[] styleableArray26 = {2130968626};
        public final static int[] styleableArray27 = {2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992};
        public final static int[] styleableArray28 = {2130969723, 2130969800};
        public final static int[] styleableArray29 = {16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968939, 2130968940, 2130968942, 2130968943, 2130968945};
        public final static int[] styleableArray30 = {2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777};
        public final static int[] styleableArray31 = {16843016, 2130968780, 2130968781, 2130968782};
        public final static int[] styleableArray32 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968786, 2130968787, 2130968791, 2130968792, 2130968795, 2130968796, 2130968797, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968810, 2130968811, 2130968812, 2130968814, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130969068, 2130969216, 2130969232, 2130969240, 2130969745, 2130969769, 2130969777, 2130969812, 2130969976, 2130969992};
        public final static int[] styleableArray33 = {2130968785, 2130968806, 2130968807, 2130968808, 2130969766, 2130969825, 2130969826};
        public final static int[] styleableArray34 = {2130968825, 2130968826, 2130968827, 2130968828};
        public final static int[] styleableArray35 = {2130969257, 2130969259, 2130969260};
        public final static int[] styleableArray36 = {2130968837, 2130968840};
        public final static int[] styleableArray37 = {2130968838, 2130969486, 2130969767};
        public final static int[] styleableArray38 = {2130968852, 2130968853, 2130968854, 2130968946, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969101, 2130969171, 2130969515, 2130969754, 2130969756, 2130969872, 2130970027, 2130970029, 2130970030, 2130970037, 2130970040, 2130970043};
        public final static int[] styleableArray39 = {2130969331, 2130969332};
        public final static int[] styleableArray40 = {16843173, 16843551, 16844359, 2130968627, 2130969307};
        public final static int[] styleableArray41 = {16843015, 2130968738, 2130968748, 2130968749};
        public final static int[] styleableArray42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968695, 2130968696, 2130968697, 2130968779, 2130968928, 2130968929, 2130969030, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969206, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969380, 2130969381, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969394, 2130969405, 2130969578, 2130969579, 2130969625, 2130969690, 2130969696, 2130969718, 2130969719, 2130969720, 2130970069, 2130970071, 2130970073, 2130970103};
        public final static int[] styleableArray43 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968695, 2130968696, 2130968697, 2130968779, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968925, 2130968928, 2130968929, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969206, 2130969324, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969380, 2130969381, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969394, 2130969399, 2130969405};
        public final static int[] styleableArray44 = {2130969730, 2130969731, 2130969732, 2130969733};
        public final static int[] styleableArray45 = {2130968931, 2130969695};
        public final static int[] styleableArray46 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968695, 2130968696, 2130968697, 2130968779, 2130968928, 2130969030, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969206, 2130969333, 2130969334, 2130969335, 2130969339, 2130969343, 2130969344, 2130969345, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969362, 2130969367, 2130969368, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969380, 2130969381, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969394, 2130969405, 2130969578, 2130969579, 2130969580, 2130969625, 2130969690, 2130969696, 2130969718, 2130969719, 2130969720, 2130970069, 2130970071, 2130970073, 2130970103};
        public final static int[] styleableArray47 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968695, 2130968696, 2130968697, 2130968779, 2130968924, 2130968928, 2130968929, 2130969007, 2130969030, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969206, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969375, 2130969376, 2130969377, 2130969378, 2130969380, 2130969381, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969394, 2130969405, 2130969578, 2130969579, 2130969625, 2130969690, 2130969696, 2130969720, 2130969860, 2130970071, 2130970073};
        public final static int[] styleableArray48 = {2130969306, 2130969870};
        public final static int[] styleableArray49 = {16842931, 2130969328, 2130969329, 2130969330, 2130969379, 2130969392, 2130969393};
        public final static int[] styleableArray50 = {2130968645, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981, 2130968982, 2130969525};
        public final static int[] styleableArray51 = {2130968641, 2130968642, 2130968694, 2130968860, 2130969035, 2130969190, 2130969833, 2130969999};
        public final static int[] styleableArray52 = {2130969051};
        public final static int[] styleableArray53 = new int[0];
        public final static int[] styleableArray54 = {2130968851, 2130969051, 2130969094, 2130969095, 2130969216, 2130969812, 2130969817};
        public final static int[] styleableArray55 = {2130968698, 2130968699};
        public final static int[] styleableArray56 = {2130969267};
        public final static int[] styleableArray57 = {2130968643, 2130968644};
        public final static int[] styleableArray58 = {2130968624, 2130968625, 2130969016, 2130969017, 2130969018, 2130969122, 2130969123, 2130969303, 2130969514, 2130969806, 2130969807, 2130969808};
        public final static int[] styleableArray59 = {2130969327, 2130969382, 2130969383, 2130969384, 2130969395, 2130969396, 2130969397, 2130969398, 2130969400, 2130969404};
        public final static int[] styleableArray60 = {16842766, 2130968666, 2130968667, 2130968713, 2130969051, 2130969068, 2130969109, 2130969110, 2130969216, 2130969229, 2130969512, 2130969710, 2130969745, 2130969769, 2130969777, 2130969812, 2130970090};
        public final static int[] styleableArray61 = {2130968698};
        public final static int[] styleableArray62 = {2130969294, 2130969413};
        public final static int[] styleableArray63 = {2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167};
        public final static int[] styleableArray64 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969158, 2130969168, 2130969169, 2130969170, 2130970078};
        public final static int[] styleableArray65 = {16843017, 16843264, 2130969173};
        public final static int[] styleableArray66 = {16842755, 16842960, 16842961};
        public final static int[] styleableArray67 = {16842755, 16842961};
        public final static int[] styleableArray68 = {2130969178, 2130969179};
        public final static int[] styleableArray69 = {2130969176, 2130969177, 2130969184, 2130969185, 2130969188, 2130969189};
        public final static int[] styleableArray70 = {2130968750};
        public final static int[] styleableArray71 = {2130969180, 2130969181, 2130969182, 2130969183};
        public final static int[] styleableArray72 = {2130969186, 2130969187};
        public final static int[] styleableArray73 = {2130969231, 2130969233, 2130969239, 2130969309, 2130969310, 2130969313};
        public final static int[] styleableArray74 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public final static int[] styleableArray75 = {16843173, 16844052};
        public final static int[] styleableArray76 = {2130969524, 2130970079};
        public final static int[] styleableArray77 = {2130968629, 2130968710, 2130968732, 2130968947, 2130968968, 2130969249, 2130969250, 2130969251, 2130969252, 2130969607, 2130969747, 2130969748, 2130969750, 2130970105};
        public final static int[] styleableArray78 = {2130969455, 2130969456, 2130969457, 2130969609, 2130969611, 2130969612, 2130969614, 2130969616};
        public final static int[] styleableArray79 = {2130969266, 2130969852, 2130969977, 2130969993};
        public final static int[] styleableArray80 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968972, 2130969174, 2130969578, 2130969580, 2130970069, 2130970071, 2130970073};
        public final static int[] styleableArray81 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968972, 2130969174, 2130969578, 2130969580, 2130970071, 2130970073, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111};
        public final static int[] styleableArray82 = new int[0];
        public final static int[] styleableArray83 = new int[0];
        public final static int[] styleableArray84 = new int[0];
        public final static int[] styleableArray85 = {2130968972, 2130969030, 2130969174, 2130969304, 2130969580, 2130969625, 2130969655, 2130969656, 2130969657, 2130969658, 2130969827, 2130970071};
        public final static int[] styleableArray86 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968972, 2130969174, 2130969578, 2130969580, 2130970071, 2130970073, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110};
        public final static int[] styleableArray87 = {2130969174, 2130969580, 2130969581, 2130969582, 2130969599, 2130969601, 2130969602, 2130970075, 2130970076, 2130970077, 2130970100, 2130970101, 2130970102};
        public final static int[] styleableArray88 = {2130969234, 2130969238, 2130969312, 2130969873};
        public final static int[] styleableArray89 = {2130969222, 2130969312};
        public final static int[] styleableArray90 = {2130969222, 2130969312};
        public final static int[] styleableArray91 = {2130969211, 2130969222, 2130969263, 2130969312, 2130969513, 2130969622, 2130969810, 2130969815};
        public final static int[] styleableArray92 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968695, 2130968696, 2130968697, 2130968779, 2130968928, 2130968929, 2130969206, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969380, 2130969381, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969394, 2130969405, 2130969510, 2130969518, 2130969527, 2130969531};
        public final static int[] styleableArray93 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969014, 2130969022, 2130969520, 2130969809};
        public final static int[] styleableArray94 = {16842931, 16842996, 16842997, 16843137};
        public final static int[] styleableArray95 = {2130969254, 2130969258, 2130970065};
        public final static int[] styleableArray96 = {16843436, 16843437};
        public final static int[] styleableArray97 = {2130968815, 2130969246, 2130969247};
        public final static int[] styleableArray98 = {2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452};
        public final static int[] styleableArray99 = {2130968631, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130969318, 2130969319, 2130969320, 2130969321, 2130969430, 2130969453, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970086, 2130970087, 2130970093, 2130970125};
        public final static int[] styleableArray100 = {2130968659, 2130968660, 2130968661, 2130968662, 2130968666};
        public final static int[] styleableArray101 = {2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463};
        public final static int[] styleableArray102 = {16843296, 16843916, 2130969043, 2130969820, 2130969821, 2130969822, 2130969823};
        public final static int[] styleableArray103 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968956, 2130969051, 2130969230, 2130969235, 2130969236, 2130969237, 2130969241, 2130969242, 2130969745, 2130969769, 2130969777, 2130969874, 2130969875, 2130970042};
        public final static int[] styleableArray104 = {16842766, 2130968784, 2130969766, 2130969826};
        public final static int[] styleableArray105 = {16843277, 2130968666, 2130968995, 2130968996, 2130968997, 2130968998, 2130969594, 2130969726, 2130970122, 2130970123, 2130970124};
        public final static int[] styleableArray106 = {16843191, 16843192, 16843193, 16843194, 2130969275, 2130969287, 2130969288, 2130969295, 2130969296, 2130969301};
        public final static int[] styleableArray107 = {16843237, 2130968762, 2130968786, 2130968788, 2130968789, 2130968790, 2130968791, 2130969745, 2130969769, 2130969777, 2130969864, 2130969874, 2130969875};
        public final static int[] styleableArray108 = {16843015, 2130968738, 2130968740, 2130968742, 2130968743, 2130968748, 2130968778, 2130968793, 2130969070, 2130969077, 2130970092};
        public final static int[] styleableArray109 = {2130969865, 2130969866};
        public final static int[] styleableArray110 = {2130969015, 2130969020, 2130969021, 2130969023, 2130969317};
        public final static int[] styleableArray111 = {2130968748, 2130970092};
        public final static int[] styleableArray112 = {2130969769, 2130969777};
        public final static int[] styleableArray113 = {2130970003, 2130970004, 2130970005, 2130970006, 2130970060, 2130970061, 2130970062};
        public final static int[] styleableArray114 = {16843958, 16844159, 2130969412};
        public final static int[] styleableArray115 = {16842804, 16844159, 2130969412};
        public final static int[] styleableArray116 = {2130968666, 2130968839, 2130969305};
        public final static int[] styleableArray117 = {2130969432, 2130969434, 2130969588, 2130969883, 2130970028};
        public final static int[] styleableArray118 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public final static int[] styleableArray119 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130968932, 2130969241, 2130969242, 2130969597, 2130969803, 2130970050};
        public final static int[] styleableArray120 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969709, 2130969876};
        public final static int[] styleableArray121 = {2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537};
        public final static int[] styleableArray122 = {2130969511, 2130969519};
        public final static int[] styleableArray123 = {2130968632, 2130968635, 2130969030, 2130969577, 2130969579, 2130969625, 2130969718, 2130969719, 2130969720, 2130970071};
        public final static int[] styleableArray124 = {2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574};
        public final static int[] styleableArray125 = {2130969600, 2130969603};
        public final static int[] styleableArray126 = {16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085, 2130968711, 2130968712, 2130969751, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969988, 2130969989, 2130969990, 2130969991, 2130969994, 2130969995, 2130969996, 2130969997};
        public final static int[] styleableArray127 = {2130968638, 2130968969, 2130969324, 2130969538, 2130969578, 2130969813};
        public final static int[] styleableArray128 = {2130968999, 2130969325};
        public final static int[] styleableArray129 = {2130969927, 2130969928, 2130969929};
        public final static int[] styleableArray130 = {16842960, 2130969009, 2130969069, 2130969082, 2130969322, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969741};
        public final static int[] styleableArray131 = {16842755, 16843245, 2130968640, 2130969595};
        public final static int[] styleableArray132 = {16844014, 2130968578, 2130969526, 2130970089};
        public final static int[] styleableArray133 = {2130969850};
        public final static int[] styleableArray134 = {2130969585};
        public final static int[] styleableArray135 = {2130969194};
        public final static int[] styleableArray136 = {16843093, 16843097, 16843173, 2130969454, 2130969769};
        public final static int[] styleableArray137 = {2130968615, 2130968666, 2130969051, 2130969273, 2130969274, 2130969279, 2130969280, 2130969284, 2130969285, 2130969286, 2130969298, 2130969299, 2130969300, 2130969301, 2130969314, 2130969521};
        public final static int[] styleableArray138 = {2130969209, 2130969282, 2130969523, 2130969609, 2130969614, 2130969616, 2130969769, 2130969777};
        public final static int[] styleableArray139 = {16842931, 16842964, 16842973, 16843039, 2130968716, 2130969020, 2130969021, 2130969041, 2130969051, 2130969209, 2130969274, 2130969276, 2130969278, 2130969279, 2130969280, 2130969281, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969297, 2130969299, 2130969301, 2130969302, 2130969521, 2130969769, 2130969777, 2130969877, 2130969878, 2130969879, 2130969880, 2130970051};
        public final static int[] styleableArray140 = {16842753, 16842960, 2130969749};
        public final static int[] styleableArray141 = {2130968836, 2130969925};
        public final static int[] styleableArray142 = {2130968647, 2130969027, 2130969028, 2130969029, 2130969411, 2130969506, 2130969517, 2130969583, 2130969592, 2130969605, 2130969746, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130970052, 2130970053, 2130970054};
        public final static int[] styleableArray143 = {16843126, 16843465, 2130969606};
        public final static int[] styleableArray144 = {2130969861};
        public final static int[] styleableArray145 = {2130969253, 2130969752};
        public final static int[] styleableArray146 = {16842972, 16843551, 2130969367, 2130969578, 2130970103};
        public final static int[] styleableArray147 = {2130969486};
        public final static int[] styleableArray148 = {2130969529, 2130970094};
        public final static int[] styleableArray149 = {2130969608, 2130969615};
        public final static int[] styleableArray150 = {16842948, 16842987, 16842993, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969326, 2130969742, 2130969832, 2130969848};
        public final static int[] styleableArray151 = {2130969264};
        public final static int[] styleableArray152 = {2130968705};
        public final static int[] styleableArray153 = {16842804, 16843087, 16843088, 2130968666, 2130969000, 2130969003, 2130969051, 2130969172, 2130969217, 2130969588, 2130969874, 2130969875, 2130970026};
        public final static int[] styleableArray154 = {2130969222};
        public final static int[] styleableArray155 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968649, 2130968656, 2130968666, 2130968841, 2130968922, 2130969002, 2130969193, 2130969209, 2130969217, 2130969243, 2130969323, 2130969721, 2130969722, 2130969757, 2130969758, 2130969759, 2130969881, 2130969890, 2130970091, 2130970104};
        public final static int[] styleableArray156 = {2130968956, 2130969015, 2130969025, 2130969026, 2130969265, 2130969713, 2130969714};
        public final static int[] styleableArray157 = {2130969725};
        public final static int[] styleableArray158 = {2130969057, 2130969851, 2130969930};
        public final static int[] styleableArray159 = {2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961};
        public final static int[] styleableArray160 = {2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130969769, 2130969777, 2130969874, 2130969875};
        public final static int[] styleableArray161 = {16843039, 16843040, 16843840, 2130968666, 2130968700, 2130968950, 2130969769, 2130969777};
        public final static int[] styleableArray162 = {2130968745, 2130968901, 2130969753};
        public final static int[] styleableArray163 = {2130968833, 2130969652, 2130969653, 2130969654, 2130970095};
        public final static int[] styleableArray164 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969207, 2130969208, 2130969308, 2130969311, 2130969530, 2130970000, 2130970001, 2130970002, 2130970007, 2130970008, 2130970009, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970021, 2130970022, 2130970023, 2130970056, 2130970057, 2130970058, 2130970063, 2130970064, 2130970065};
        public final static int[] styleableArray165 = {2130969829, 2130969830, 2130969831};
        public final static int[] styleableArray166 = {16843039, 2130968613, 2130968636, 2130968663, 2130968666, 2130968667, 2130969051, 2130969507, 2130969769, 2130969777};
        public final static int[] styleableArray167 = {16842930, 16843126, 16843131, 16843362, 2130969704};
        public final static int[] styleableArray168 = {2130969836};
        public final static int[] styleableArray169 = {2130969406, 2130969407, 2130969743, 2130969744, 2130969804};
        public final static int[] styleableArray170 = {16842960, 2130968930};
        public final static int[] styleableArray171 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public final static int[] styleableArray172 = {16843161};
        public final static int[] styleableArray173 = {2130969004};
        public final static int[] styleableArray174 = {2130969891};
        public final static int[] styleableArray175 = {16843044, 16843045, 16843074, 2130969814, 2130969841, 2130969892, 2130969893, 2130969895, 2130970010, 2130970011, 2130970012, 2130970055, 2130970067, 2130970068};
        public final static int[] styleableArray176 = {2130970092};
        public final static int[] styleableArray177 = {16842754, 16842994, 16843087};
        public final static int[] styleableArray178 = {2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969919, 2130969920, 2130969922, 2130969923, 2130969924};
        public final static int[] styleableArray179 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969159, 2130969169, 2130969931, 2130969987};
        public final static int[] styleableArray180 = {16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968711, 2130968712, 2130969978, 2130969988, 2130969989};
        public final static int[] styleableArray181 = {2130969982};
        public final static int[] styleableArray182 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968970, 2130968971, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969078, 2130969079, 2130969085, 2130969211, 2130969212, 2130969213, 2130969214, 2130969220, 2130969221, 2130969223, 2130969224, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969692, 2130969693, 2130969694, 2130969706, 2130969707, 2130969708, 2130969769, 2130969777, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969887, 2130969888, 2130969889};
        public final static int[] styleableArray183 = {16842804, 2130969066, 2130969067};
        public final static int[] styleableArray184 = {16842927, 16843072, 2130968739, 2130968849, 2130968850, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130969431, 2130969433, 2130969508, 2130969521, 2130969586, 2130969587, 2130969704, 2130969882, 2130969884, 2130969885, 2130970027, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970038, 2130970039};
        public final static int[] styleableArray185 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968666, 2130969811};
        public final static int[] styleableArray186 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970069};
        public final static int[] styleableArray187 = {16842960, 2130968655, 2130968926, 2130968927, 2130969046, 2130969325, 2130969575, 2130969625, 2130969849, 2130970070, 2130970072};
        public final static int[] styleableArray188 = {2130968930, 2130969736, 2130969737, 2130969738, 2130969739};
        public final static int[] styleableArray189 = {16842752, 16842970, 2130969610, 2130969613, 2130969998};
        public final static int[] styleableArray190 = {16842964, 2130968666, 2130968667};
        public final static int[] styleableArray191 = {2130968758};
        public final static int[] styleableArray192 = {2130969008, 2130969734, 2130970027};
        public final static int[] styleableArray193 = {16842948};
        public final static int[] styleableArray194 = {16842960, 16842994, 16842995};
        public final static int[] styleableArray195 = {16842960, 2130968576, 2130968577, 2130968835, 2130969046, 2130969244, 2130969245, 2130969575, 2130969580, 2130969604, 2130969625, 2130969768, 2130970070, 2130970088, 2130970099};
        public final static int[] styleableArray196 = {2130968925};

        private styleable()
        {
        }
    }
    
    @Instrumented
    public final static class xml 
    {
        private xml()
        {
        }
    }
}
