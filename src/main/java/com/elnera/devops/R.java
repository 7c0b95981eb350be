package com.elnera.devops;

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
    private color() {}
  }

  @Instrumented
  public static final class dimen {
    private dimen() {}
  }

  @Instrumented
  public static final class drawable {
    private drawable() {}
  }

  @Instrumented
  public static final class font {
    private font() {}
  }

  @Instrumented
  public static final class id {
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
  public static final class navigation {
    private navigation() {}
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
    private string() {}
  }

  @Instrumented
  public static final class style {
    private style() {}
  }

  @Instrumented
  public static final class styleable {
    public static final int[] ActionBar;

    public static final int[] ActionBarLayout;

    public static final int[] ActionMenuItemView;

    public static final int[] ActionMenuView;

    public static final int[] ActionMode;

    public static final int[] ActivityChooserView;

    public static final int[] AlertDialog;

    public static final int[] AnimatedStateListDrawableCompat;

    public static final int[] AnimatedStateListDrawableItem;

    public static final int[] AnimatedStateListDrawableTransition;

    public static final int[] Attrs16843161;

    public static final int[] AppBarLayout;

    public static final int[] AppBarLayout_Layout;

    public static final int[] Attrs2130969401;

    public static final int[] EmptyAttrs;

    public static final int[] AppCompatImageView;

    public static final int[] AppCompatSeekBar;

    public static final int[] AppCompatTextHelper;

    public static final int[] AppCompatTextView;

    public static final int[] AppCompatTheme;

    public static final int[] Attrs2130968646;

    public static final int[] Attrs16843065;

    public static final int[] Attrs2130968619;

    public static final int[] CompoundButton;

    public static final int[] CoordinatorLayout;

    public static final int[] DrawerArrowToggle;

    public static final int[] EmojiCompat;

    public static final int[] EmojiCompat_Font;

    public static final int[] EmojiCompat_FontFamily;

    public static final int[] EmojiCompat_InitCallback;

    public static final int[] ExtendedFloatingActionButton;

    public static final int[] FloatingActionButton;

    public static final int[] ExtendedFloatingActionButton_Behavior_Layout;

    public static final int[] Attrs2130968825;

    public static final int[] Attrs2130969257;

    public static final int[] Attrs2130968837;

    public static final int[] Attrs2130968838;

    public static final int[] Attrs2130968852;

    public static final int[] Attrs2130969331;

    public static final int[] Attrs16843173_2130969307;

    public static final int[] FlowLayout;

    public static final int[] Layout;

    public static final int[] Attrs16842948_2130969405;

    public static final int[] Attrs2130969730;

    public static final int[] Attrs2130968931;

    public static final int[] Attrs16842948_2130970103;

    public static final int[] Attrs16842948_2130970073;

    public static final int[] Attrs2130969306;

    public static final int[] Attrs16842931_2130969393;

    public static final int[] Attrs2130968645;

    public static final int[] Attrs16842755;

    public static final int[] Attrs2130968641;

    public static final int[] Attrs2130969051;

    public static final int[] EmptyAttrsSecond;

    public static final int[] Attrs2130968851;

    public static final int[] Attrs2130968698_2130968699;

    public static final int[] Attrs2130969267;

    public static final int[] Attrs2130968643;

    public static final int[] Attrs2130968624;

    public static final int[] Attrs2130969327;

    public static final int[] Attrs16842766_2130970090;

    public static final int[] Attrs2130968698;

    public static final int[] Attrs2130969294;

    public static final int[] Attrs2130969160;

    public static final int[] Attrs16844082;

    public static final int[] ForegroundLinearLayout;

    public static final int[] Attrs16842755_16842960_16842961;

    public static final int[] Attrs16842755_16842961;

    public static final int[] Attrs16842755Second;

    public static final int[] Attrs2130969178;

    public static final int[] Attrs2130969176;

    public static final int[] Attrs2130968750;

    public static final int[] Attrs2130969180;

    public static final int[] Attrs2130969186;

    public static final int[] Attrs2130969231;

    public static final int[] Attrs16843165;

    public static final int[] Attrs16843173_16844052;

    public static final int[] Attrs2130969195;

    public static final int[] Attrs2130969524;

    public static final int[] Attrs2130968629;

    public static final int[] Attrs2130969455;

    public static final int[] Attrs2130969266;

    public static final int[] Attrs16843551_2130970073;

    public static final int[] Attrs16843551_2130970111;

    public static final int[] EmptyAttrsThird;

    public static final int[] EmptyAttrsFourth;

    public static final int[] EmptyAttrsFifth;

    public static final int[] Attrs2130968972;

    public static final int[] Attrs16843551_2130970110;

    public static final int[] Attrs2130969174;

    public static final int[] Attrs2130969234;

    public static final int[] Attrs2130969222_2130969312;

    public static final int[] Attrs2130969222_2130969312Second;

    public static final int[] Attrs2130969211;

    public static final int[] Attrs16842948_2130969531;

    public static final int[] Attrs16842927;

    public static final int[] Attrs16842931_16843137;

    public static final int[] Attrs2130969254;

    public static final int[] ListPopupWindow;

    public static final int[] Attrs2130968815;

    public static final int[] Attrs2130969437;

    public static final int[] Attrs2130968631;

    public static final int[] Attrs2130968659;

    public static final int[] Attrs2130969458;

    public static final int[] Attrs16843296;

    public static final int[] Attrs16842964_2130970042;

    public static final int[] Attrs16842766_2130969826;

    public static final int[] Attrs16843277;

    public static final int[] Attrs16843191;

    public static final int[] Attrs16843237;

    public static final int[] Attrs16843015;

    public static final int[] Attrs2130969865;

    public static final int[] Attrs2130969015;

    public static final int[] Attrs2130968748;

    public static final int[] Attrs2130969769;

    public static final int[] Attrs2130970003;

    public static final int[] Attrs16843958;

    public static final int[] Attrs16842804_2130969412;

    public static final int[] Attrs2130968666;

    public static final int[] Attrs2130969432;

    public static final int[] MenuGroup;

    public static final int[] Attrs16842754_2130970050;

    public static final int[] MenuView;

    public static final int[] Attrs2130969532;

    public static final int[] Attrs2130969511;

    public static final int[] Attrs2130968632;

    public static final int[] Attrs2130969567;

    public static final int[] Attrs2130969600;

    public static final int[] Attrs16842901_2130969997;

    public static final int[] Attrs2130968638;

    public static final int[] Attrs2130968999;

    public static final int[] Attrs2130969927;

    public static final int[] Attrs16842960_2130969741;

    public static final int[] Attrs16842755_2130969595;

    public static final int[] Attrs16844014;

    public static final int[] Attrs2130969850;

    public static final int[] Attrs2130969585;

    public static final int[] Attrs2130969001;

    public static final int[] Attrs2130969194;

    public static final int[] Attrs16843093;

    public static final int[] Attrs2130968615;

    public static final int[] Attrs2130969209;

    public static final int[] Attrs16842931_2130970051;

    public static final int[] Attrs16842753;

    public static final int[] Attrs2130968836;

    public static final int[] Attrs2130968647;

    public static final int[] Attrs2130969628;

    public static final int[] Attrs2130969080;

    public static final int[] Attrs2130969627;

    public static final int[] Attrs16843126;

    public static final int[] Attrs2130969861;

    public static final int[] Attrs2130969253;

    public static final int[] Attrs16842972;

    public static final int[] Attrs2130969486;

    public static final int[] Attrs2130969529;

    public static final int[] Attrs2130969608;

    public static final int[] Attrs16842948_2130969848;

    public static final int[] Attrs2130969264;

    public static final int[] Attrs2130968705;

    public static final int[] Attrs16842804_2130970026;

    public static final int[] Attrs2130969222;

    public static final int[] Attrs16842804_2130970104;

    public static final int[] Attrs2130968956;

    public static final int[] Attrs2130969725;

    public static final int[] Attrs2130969057;

    public static final int[] Attrs2130968951;

    public static final int[] Attrs2130968939;

    public static final int[] Attrs2130969780;

    public static final int[] Attrs16843039_16843040;

    public static final int[] Attrs2130968745;

    public static final int[] Attrs2130968833;

    public static final int[] Attrs16842766_2130970065;

    public static final int[] Attrs2130969829;

    public static final int[] Attrs16843039_2130968613;

    public static final int[] Spinner;

    public static final int[] Attrs2130969836;

    public static final int[] Attrs2130969406;

    public static final int[] Attrs16842960_2130968930;

    public static final int[] Attrs16843036;

    public static final int[] StateListDrawableItem;

    public static final int[] Attrs2130969004;

    public static final int[] Attrs2130969891;

    public static final int[] Attrs16843044;

    public static final int[] Attrs2130970092;

    public static final int[] Attrs16842754_16843087;

    public static final int[] Attrs2130969896;

    public static final int[] TextAppearance;

    public static final int[] Attrs16842901_2130969989;

    public static final int[] Attrs2130969982;

    public static final int[] Attrs16842766_2130969889;

    public static final int[] ThemeEnforcement;

    public static final int[] Toolbar;

    public static final int[] Attrs16842804_2130969811;

    public static final int[] Attrs16843552;

    public static final int[] Attrs16842960_2130970072;

    public static final int[] Attrs2130968930;

    public static final int[] Attrs16842752;

    public static final int[] Attrs16842964_2130968667;

    public static final int[] Attrs2130968758;

    public static final int[] Attrs2130969008;

    public static final int[] Attrs16842948;

    public static final int[] ViewStubCompat;

    public static final int[] Attrs16842960_2130970099;

    public static final int[] Attrs2130968925;

    // Attribute resource ids of each styleable.
    static {
      int[] arrayOfInt = new int[29];
      arrayOfInt[0] = 2130968657;
      arrayOfInt[1] = 2130968664;
      arrayOfInt[2] = 2130968665;
      arrayOfInt[3] = 2130968933;
      arrayOfInt[4] = 2130968934;
      arrayOfInt[5] = 2130968935;
      arrayOfInt[6] = 2130968936;
      arrayOfInt[7] = 2130968937;
      arrayOfInt[8] = 2130968938;
      arrayOfInt[9] = 2130968979;
      arrayOfInt[10] = 2130969013;
      arrayOfInt[11] = 2130969014;
      arrayOfInt[12] = 2130969051;
      arrayOfInt[13] = 2130969210;
      arrayOfInt[14] = 2130969218;
      arrayOfInt[15] = 2130969225;
      arrayOfInt[16] = 2130969226;
      arrayOfInt[17] = 2130969230;
      arrayOfInt[18] = 2130969255;
      arrayOfInt[19] = 2130969283;
      arrayOfInt[20] = 2130969431;
      arrayOfInt[21] = 2130969589;
      arrayOfInt[22] = 2130969704;
      arrayOfInt[23] = 2130969715;
      arrayOfInt[24] = 2130969716;
      arrayOfInt[25] = 2130969882;
      arrayOfInt[26] = 2130969886;
      arrayOfInt[27] = 2130970027;
      arrayOfInt[28] = 2130970041;
      ActionBar = arrayOfInt;
      ActionBarLayout = new int[] { 16842931 };
      ActionMenuItemView = new int[] { 16843071 };
      ActionMenuView = new int[0];
      arrayOfInt = new int[6];
      arrayOfInt[0] = 2130968657;
      arrayOfInt[1] = 2130968664;
      arrayOfInt[2] = 2130968848;
      arrayOfInt[3] = 2130969210;
      arrayOfInt[4] = 2130969886;
      arrayOfInt[5] = 2130970041;
      ActionMode = arrayOfInt;
      ActivityChooserView = new int[] { 2130969083, 2130969262 };
      arrayOfInt = new int[5];
      arrayOfInt[0] = 16842755;
      arrayOfInt[1] = 2130968578;
      arrayOfInt[2] = 2130968993;
      arrayOfInt[3] = 2130968994;
      arrayOfInt[4] = 2130969926;
      AlertDialog = arrayOfInt;
      arrayOfInt = new int[8];
      arrayOfInt[0] = 16842994;
      arrayOfInt[1] = 2130968741;
      arrayOfInt[2] = 2130968744;
      arrayOfInt[3] = 2130969419;
      arrayOfInt[4] = 2130969420;
      arrayOfInt[5] = 2130969584;
      arrayOfInt[6] = 2130969816;
      arrayOfInt[7] = 2130969824;
      AnimatedStateListDrawableCompat = arrayOfInt;
      arrayOfInt = new int[6];
      arrayOfInt[0] = 16843036;
      arrayOfInt[1] = 16843156;
      arrayOfInt[2] = 16843157;
      arrayOfInt[3] = 16843158;
      arrayOfInt[4] = 16843532;
      arrayOfInt[5] = 16843533;
      AnimatedStateListDrawableItem = arrayOfInt;
      arrayOfInt = new int[2];
      arrayOfInt[0] = 16842960;
      arrayOfInt[1] = 16843161;
      AnimatedStateListDrawableTransition = arrayOfInt;
      Attrs16843161 = new int[] { 16843161, 16843849, 16843850, 16843851 };
      arrayOfInt = new int[9];
      arrayOfInt[0] = 16842964;
      arrayOfInt[1] = 16843919;
      arrayOfInt[2] = 16844096;
      arrayOfInt[3] = 2130969051;
      arrayOfInt[4] = 2130969084;
      arrayOfInt[5] = 2130969408;
      arrayOfInt[6] = 2130969409;
      arrayOfInt[7] = 2130969410;
      arrayOfInt[8] = 2130969871;
      AppBarLayout = arrayOfInt;
      AppBarLayout_Layout = new int[] { 2130969862, 2130969863, 2130969867, 2130969868 };
      Attrs2130969401 = new int[] { 2130969401, 2130969402, 2130969403 };
      EmptyAttrs = new int[0];
      AppCompatImageView = new int[] { 16843033, 2130969847, 2130970024, 2130970025 };
      AppCompatSeekBar = new int[] { 16843074, 2130970018, 2130970019, 2130970020 };
      arrayOfInt = new int[7];
      arrayOfInt[0] = 16842804;
      arrayOfInt[1] = 16843117;
      arrayOfInt[2] = 16843118;
      arrayOfInt[3] = 16843119;
      arrayOfInt[4] = 16843120;
      arrayOfInt[5] = 16843666;
      arrayOfInt[6] = 16843667;
      AppCompatTextHelper = arrayOfInt;
      arrayOfInt = new int[22];
      arrayOfInt[0] = 16842804;
      arrayOfInt[1] = 2130968650;
      arrayOfInt[2] = 2130968651;
      arrayOfInt[3] = 2130968652;
      arrayOfInt[4] = 2130968653;
      arrayOfInt[5] = 2130968654;
      arrayOfInt[6] = 2130969031;
      arrayOfInt[7] = 2130969032;
      arrayOfInt[8] = 2130969033;
      arrayOfInt[9] = 2130969034;
      arrayOfInt[10] = 2130969036;
      arrayOfInt[11] = 2130969037;
      arrayOfInt[12] = 2130969038;
      arrayOfInt[13] = 2130969039;
      arrayOfInt[14] = 2130969055;
      arrayOfInt[15] = 2130969121;
      arrayOfInt[16] = 2130969159;
      arrayOfInt[17] = 2130969169;
      arrayOfInt[18] = 2130969316;
      arrayOfInt[19] = 2130969412;
      arrayOfInt[20] = 2130969931;
      arrayOfInt[21] = 2130969987;
      AppCompatTextView = arrayOfInt;
      arrayOfInt = new int[127];
      arrayOfInt[0] = 16842839;
      arrayOfInt[1] = 16842926;
      arrayOfInt[2] = 2130968579;
      arrayOfInt[3] = 2130968580;
      arrayOfInt[4] = 2130968581;
      arrayOfInt[5] = 2130968582;
      arrayOfInt[6] = 2130968583;
      arrayOfInt[7] = 2130968584;
      arrayOfInt[8] = 2130968585;
      arrayOfInt[9] = 2130968586;
      arrayOfInt[10] = 2130968587;
      arrayOfInt[11] = 2130968588;
      arrayOfInt[12] = 2130968589;
      arrayOfInt[13] = 2130968590;
      arrayOfInt[14] = 2130968591;
      arrayOfInt[15] = 2130968593;
      arrayOfInt[16] = 2130968594;
      arrayOfInt[17] = 2130968595;
      arrayOfInt[18] = 2130968596;
      arrayOfInt[19] = 2130968597;
      arrayOfInt[20] = 2130968598;
      arrayOfInt[21] = 2130968599;
      arrayOfInt[22] = 2130968600;
      arrayOfInt[23] = 2130968601;
      arrayOfInt[24] = 2130968602;
      arrayOfInt[25] = 2130968603;
      arrayOfInt[26] = 2130968604;
      arrayOfInt[27] = 2130968605;
      arrayOfInt[28] = 2130968606;
      arrayOfInt[29] = 2130968607;
      arrayOfInt[30] = 2130968608;
      arrayOfInt[31] = 2130968609;
      arrayOfInt[32] = 2130968610;
      arrayOfInt[33] = 2130968611;
      arrayOfInt[34] = 2130968617;
      arrayOfInt[35] = 2130968620;
      arrayOfInt[36] = 2130968621;
      arrayOfInt[37] = 2130968622;
      arrayOfInt[38] = 2130968623;
      arrayOfInt[39] = 2130968648;
      arrayOfInt[40] = 2130968714;
      arrayOfInt[41] = 2130968733;
      arrayOfInt[42] = 2130968734;
      arrayOfInt[43] = 2130968735;
      arrayOfInt[44] = 2130968736;
      arrayOfInt[45] = 2130968737;
      arrayOfInt[46] = 2130968746;
      arrayOfInt[47] = 2130968747;
      arrayOfInt[48] = 2130968783;
      arrayOfInt[49] = 2130968794;
      arrayOfInt[50] = 2130968861;
      arrayOfInt[51] = 2130968862;
      arrayOfInt[52] = 2130968863;
      arrayOfInt[53] = 2130968865;
      arrayOfInt[54] = 2130968866;
      arrayOfInt[55] = 2130968867;
      arrayOfInt[56] = 2130968868;
      arrayOfInt[57] = 2130968893;
      arrayOfInt[58] = 2130968895;
      arrayOfInt[59] = 2130968917;
      arrayOfInt[60] = 2130968948;
      arrayOfInt[61] = 2130969010;
      arrayOfInt[62] = 2130969011;
      arrayOfInt[63] = 2130969012;
      arrayOfInt[64] = 2130969019;
      arrayOfInt[65] = 2130969024;
      arrayOfInt[66] = 2130969044;
      arrayOfInt[67] = 2130969045;
      arrayOfInt[68] = 2130969048;
      arrayOfInt[69] = 2130969049;
      arrayOfInt[70] = 2130969050;
      arrayOfInt[71] = 2130969225;
      arrayOfInt[72] = 2130969248;
      arrayOfInt[73] = 2130969415;
      arrayOfInt[74] = 2130969416;
      arrayOfInt[75] = 2130969417;
      arrayOfInt[76] = 2130969418;
      arrayOfInt[77] = 2130969421;
      arrayOfInt[78] = 2130969422;
      arrayOfInt[79] = 2130969423;
      arrayOfInt[80] = 2130969424;
      arrayOfInt[81] = 2130969425;
      arrayOfInt[82] = 2130969426;
      arrayOfInt[83] = 2130969427;
      arrayOfInt[84] = 2130969428;
      arrayOfInt[85] = 2130969429;
      arrayOfInt[86] = 2130969617;
      arrayOfInt[87] = 2130969618;
      arrayOfInt[88] = 2130969619;
      arrayOfInt[89] = 2130969703;
      arrayOfInt[90] = 2130969705;
      arrayOfInt[91] = 2130969724;
      arrayOfInt[92] = 2130969727;
      arrayOfInt[93] = 2130969728;
      arrayOfInt[94] = 2130969729;
      arrayOfInt[95] = 2130969760;
      arrayOfInt[96] = 2130969763;
      arrayOfInt[97] = 2130969764;
      arrayOfInt[98] = 2130969765;
      arrayOfInt[99] = 2130969834;
      arrayOfInt[100] = 2130969835;
      arrayOfInt[101] = 2130969894;
      arrayOfInt[102] = 2130969954;
      arrayOfInt[103] = 2130969956;
      arrayOfInt[104] = 2130969957;
      arrayOfInt[105] = 2130969958;
      arrayOfInt[106] = 2130969960;
      arrayOfInt[107] = 2130969961;
      arrayOfInt[108] = 2130969962;
      arrayOfInt[109] = 2130969963;
      arrayOfInt[110] = 2130969974;
      arrayOfInt[111] = 2130969975;
      arrayOfInt[112] = 2130970044;
      arrayOfInt[113] = 2130970045;
      arrayOfInt[114] = 2130970047;
      arrayOfInt[115] = 2130970048;
      arrayOfInt[116] = 2130970098;
      arrayOfInt[117] = 2130970112;
      arrayOfInt[118] = 2130970113;
      arrayOfInt[119] = 2130970114;
      arrayOfInt[120] = 2130970115;
      arrayOfInt[121] = 2130970116;
      arrayOfInt[122] = 2130970117;
      arrayOfInt[123] = 2130970118;
      arrayOfInt[124] = 2130970119;
      arrayOfInt[125] = 2130970120;
      arrayOfInt[126] = 2130970121;
      AppCompatTheme = arrayOfInt;
      Attrs2130968646 = new int[] { 2130968646, 2130968658, 2130968668, 2130968669, 2130968670, 2130968671,
          2130968672, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
          2130968681, 2130968682, 2130968683, 2130968684, 2130969227, 2130969228, 2130969315, 2130969509,
          2130969516, 2130969596, 2130969598, 2130970096, 2130970097 };
      Attrs16843065 = new int[] { 16843065, 2130969215, 2130969256, 2130969261, 2130969528, 2130969802, 2130969805,
          2130970056, 2130970059, 2130970066 };
      Attrs2130968619 = new int[] { 2130968619, 2130968666, 2130969051, 2130969102, 2130969103, 2130969104,
          2130969105, 2130969106, 2130969107, 2130969108, 2130969219, 2130969522, 2130969588, 2130969609,
          2130969611, 2130969612, 2130969740 };
      arrayOfInt = new int[5];
      arrayOfInt[0] = 16843072;
      arrayOfInt[1] = 2130968923;
      arrayOfInt[2] = 2130969277;
      arrayOfInt[3] = 2130969769;
      arrayOfInt[4] = 2130969777;
      CompoundButton = arrayOfInt;
      arrayOfInt = new int[24];
      arrayOfInt[0] = 16843039;
      arrayOfInt[1] = 16843040;
      arrayOfInt[2] = 16843840;
      arrayOfInt[3] = 2130968666;
      arrayOfInt[4] = 2130968700;
      arrayOfInt[5] = 2130968701;
      arrayOfInt[6] = 2130968702;
      arrayOfInt[7] = 2130968703;
      arrayOfInt[8] = 2130968704;
      arrayOfInt[9] = 2130968706;
      arrayOfInt[10] = 2130968707;
      arrayOfInt[11] = 2130968708;
      arrayOfInt[12] = 2130968709;
      arrayOfInt[13] = 2130969191;
      arrayOfInt[14] = 2130969455;
      arrayOfInt[15] = 2130969456;
      arrayOfInt[16] = 2130969457;
      arrayOfInt[17] = 2130969609;
      arrayOfInt[18] = 2130969611;
      arrayOfInt[19] = 2130969612;
      arrayOfInt[20] = 2130969616;
      arrayOfInt[21] = 2130969769;
      arrayOfInt[22] = 2130969777;
      arrayOfInt[23] = 2130969801;
      CoordinatorLayout = arrayOfInt;
      DrawerArrowToggle = new int[] { 2130968626 };
      arrayOfInt = new int[10];
      arrayOfInt[0] = 2130968983;
      arrayOfInt[1] = 2130968984;
      arrayOfInt[2] = 2130968985;
      arrayOfInt[3] = 2130968986;
      arrayOfInt[4] = 2130968987;
      arrayOfInt[5] = 2130968988;
      arrayOfInt[6] = 2130968989;
      arrayOfInt[7] = 2130968990;
      arrayOfInt[8] = 2130968991;
      arrayOfInt[9] = 2130968992;
      EmojiCompat = arrayOfInt;
      EmojiCompat_Font = new int[] { 2130969723, 2130969800 };
      EmojiCompat_FontFamily = new int[] { 16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968939, 2130968940, 2130968942, 2130968943, 2130968945 };
      EmojiCompat_InitCallback = new int[] { 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777 };
      arrayOfInt = new int[4];
      arrayOfInt[0] = 16843016;
      arrayOfInt[1] = 2130968780;
      arrayOfInt[2] = 2130968781;
      arrayOfInt[3] = 2130968782;
      ExtendedFloatingActionButton = arrayOfInt;
      arrayOfInt = new int[42];
      arrayOfInt[0] = 16842804;
      arrayOfInt[1] = 16842901;
      arrayOfInt[2] = 16842904;
      arrayOfInt[3] = 16842923;
      arrayOfInt[4] = 16843039;
      arrayOfInt[5] = 16843087;
      arrayOfInt[6] = 16843237;
      arrayOfInt[7] = 2130968786;
      arrayOfInt[8] = 2130968787;
      arrayOfInt[9] = 2130968791;
      arrayOfInt[10] = 2130968792;
      arrayOfInt[11] = 2130968795;
      arrayOfInt[12] = 2130968796;
      arrayOfInt[13] = 2130968797;
      arrayOfInt[14] = 2130968799;
      arrayOfInt[15] = 2130968800;
      arrayOfInt[16] = 2130968801;
      arrayOfInt[17] = 2130968802;
      arrayOfInt[18] = 2130968803;
      arrayOfInt[19] = 2130968804;
      arrayOfInt[20] = 2130968805;
      arrayOfInt[21] = 2130968810;
      arrayOfInt[22] = 2130968811;
      arrayOfInt[23] = 2130968812;
      arrayOfInt[24] = 2130968814;
      arrayOfInt[25] = 2130968841;
      arrayOfInt[26] = 2130968842;
      arrayOfInt[27] = 2130968843;
      arrayOfInt[28] = 2130968844;
      arrayOfInt[29] = 2130968845;
      arrayOfInt[30] = 2130968846;
      arrayOfInt[31] = 2130968847;
      arrayOfInt[32] = 2130969068;
      arrayOfInt[33] = 2130969216;
      arrayOfInt[34] = 2130969232;
      arrayOfInt[35] = 2130969240;
      arrayOfInt[36] = 2130969745;
      arrayOfInt[37] = 2130969769;
      arrayOfInt[38] = 2130969777;
      arrayOfInt[39] = 2130969812;
      arrayOfInt[40] = 2130969976;
      arrayOfInt[41] = 2130969992;
      FloatingActionButton = arrayOfInt;
      ExtendedFloatingActionButton_Behavior_Layout = new int[] { 2130968785, 2130968806, 2130968807, 2130968808, 2130969766, 2130969825, 2130969826 };
      Attrs2130968825 = new int[] { 2130968825, 2130968826, 2130968827, 2130968828 };
      Attrs2130969257 = new int[] { 2130969257, 2130969259, 2130969260 };
      Attrs2130968837 = new int[] { 2130968837, 2130968840 };
      Attrs2130968838 = new int[] { 2130968838, 2130969486, 2130969767 };
      Attrs2130968852 = new int[] { 2130968852, 2130968853, 2130968854, 2130968946, 2130969086, 2130969087,
          2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969101, 2130969171,
          2130969515, 2130969754, 2130969756, 2130969872, 2130970027, 2130970029, 2130970030, 2130970037,
          2130970040, 2130970043 };
      Attrs2130969331 = new int[] { 2130969331, 2130969332 };
      Attrs16843173_2130969307 = new int[] { 16843173, 16843551, 16844359, 2130968627, 2130969307 };
      FlowLayout = new int[] { 16843015, 2130968738, 2130968748, 2130968749 };
      Layout = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968695, 2130968696, 2130968697, 2130968779, 2130968928, 2130968929, 2130969030, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969206, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969380, 2130969381, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969394, 2130969405, 2130969578, 2130969579, 2130969625, 2130969690, 2130969696, 2130969718, 2130969719, 2130969720, 2130970069, 2130970071, 2130970073, 2130970103 };
      Attrs16842948_2130969405 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
          16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
          16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968695, 2130968696,
          2130968697, 2130968779, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968925,
          2130968928, 2130968929, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
          2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153,
          2130969154, 2130969155, 2130969156, 2130969157, 2130969206, 2130969324, 2130969333, 2130969334,
          2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
          2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
          2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
          2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
          2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
          2130969375, 2130969376, 2130969377, 2130969378, 2130969380, 2130969381, 2130969385, 2130969386,
          2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969394, 2130969399, 2130969405 };
      Attrs2130969730 = new int[] { 2130969730, 2130969731, 2130969732, 2130969733 };
      Attrs2130968931 = new int[] { 2130968931, 2130969695 };
      Attrs16842948_2130970103 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
          16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
          16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632,
          2130968635, 2130968695, 2130968696, 2130968697, 2130968779, 2130968928, 2130969030, 2130969139,
          2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
          2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154, 2130969155, 2130969156,
          2130969157, 2130969206, 2130969333, 2130969334, 2130969335, 2130969339, 2130969343, 2130969344,
          2130969345, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354,
          2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969362, 2130969367, 2130969368,
          2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378,
          2130969380, 2130969381, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
          2130969391, 2130969394, 2130969405, 2130969578, 2130969579, 2130969580, 2130969625, 2130969690,
          2130969696, 2130969718, 2130969719, 2130969720, 2130970069, 2130970071, 2130970073, 2130970103 };
      Attrs16842948_2130970073 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
          16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
          16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
          16843840, 2130968632, 2130968635, 2130968695, 2130968696, 2130968697, 2130968779, 2130968924,
          2130968928, 2130968929, 2130969007, 2130969030, 2130969139, 2130969140, 2130969141, 2130969142,
          2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
          2130969151, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969206, 2130969333,
          2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
          2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
          2130969350, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
          2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
          2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969375,
          2130969376, 2130969377, 2130969378, 2130969380, 2130969381, 2130969385, 2130969386, 2130969387,
          2130969388, 2130969389, 2130969390, 2130969391, 2130969394, 2130969405, 2130969578, 2130969579,
          2130969625, 2130969690, 2130969696, 2130969720, 2130969860, 2130970071, 2130970073 };
      Attrs2130969306 = new int[] { 2130969306, 2130969870 };
      Attrs16842931_2130969393 = new int[] { 16842931, 2130969328, 2130969329, 2130969330, 2130969379, 2130969392, 2130969393 };
      Attrs2130968645 = new int[] { 2130968645, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977,
          2130968978, 2130968980, 2130968981, 2130968982, 2130969525 };
      Attrs16842755 = new int[] { 16842755 };
      Attrs2130968641 = new int[] { 2130968641, 2130968642, 2130968694, 2130968860, 2130969035, 2130969190,
          2130969833, 2130969999 };
      Attrs2130969051 = new int[] { 2130969051 };
      EmptyAttrsSecond = new int[0];
      Attrs2130968851 = new int[] { 2130968851, 2130969051, 2130969094, 2130969095, 2130969216, 2130969812,
          2130969817 };
      Attrs2130968698_2130968699 = new int[] { 2130968698, 2130968699 };
      Attrs2130969267 = new int[] { 2130969267 };
      Attrs2130968643 = new int[] { 2130968643, 2130968644 };
      Attrs2130968624 = new int[] { 2130968624, 2130968625, 2130969016, 2130969017, 2130969018, 2130969122,
          2130969123, 2130969303, 2130969514, 2130969806, 2130969807, 2130969808 };
      Attrs2130969327 = new int[] { 2130969327, 2130969382, 2130969383, 2130969384, 2130969395, 2130969396,
          2130969397, 2130969398, 2130969400, 2130969404 };
      Attrs16842766_2130970090 = new int[] { 16842766, 2130968666, 2130968667, 2130968713, 2130969051, 2130969068,
          2130969109, 2130969110, 2130969216, 2130969229, 2130969512, 2130969710, 2130969745, 2130969769,
          2130969777, 2130969812, 2130970090 };
      Attrs2130968698 = new int[] { 2130968698 };
      Attrs2130969294 = new int[] { 2130969294, 2130969413 };
      Attrs2130969160 = new int[] { 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
          2130969166, 2130969167 };
      Attrs16844082 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969158, 2130969168,
          2130969169, 2130969170, 2130970078 };
      ForegroundLinearLayout = new int[] { 16843017, 16843264, 2130969173 };
      Attrs16842755_16842960_16842961 = new int[] { 16842755, 16842960, 16842961 };
      Attrs16842755_16842961 = new int[] { 16842755, 16842961 };
      Attrs16842755Second = new int[] { 16842755 };
      Attrs2130969178 = new int[] { 2130969178, 2130969179 };
      Attrs2130969176 = new int[] { 2130969176, 2130969177, 2130969184, 2130969185, 2130969188, 2130969189 };
      Attrs2130968750 = new int[] { 2130968750 };
      Attrs2130969180 = new int[] { 2130969180, 2130969181, 2130969182, 2130969183 };
      Attrs2130969186 = new int[] { 2130969186, 2130969187 };
      Attrs2130969231 = new int[] { 2130969231, 2130969233, 2130969239, 2130969309, 2130969310, 2130969313 };
      Attrs16843165 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
          16844048, 16844049, 16844050, 16844051 };
      Attrs16843173_16844052 = new int[] { 16843173, 16844052 };
      Attrs2130969195 = new int[] { 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
          2130969201, 2130969202, 2130969203, 2130969204, 2130969205 };
      Attrs2130969524 = new int[] { 2130969524, 2130970079 };
      Attrs2130968629 = new int[] { 2130968629, 2130968710, 2130968732, 2130968947, 2130968968, 2130969249,
          2130969250, 2130969251, 2130969252, 2130969607, 2130969747, 2130969748, 2130969750, 2130970105 };
      Attrs2130969455 = new int[] { 2130969455, 2130969456, 2130969457, 2130969609, 2130969611, 2130969612,
          2130969614, 2130969616 };
      Attrs2130969266 = new int[] { 2130969266, 2130969852, 2130969977, 2130969993 };
      Attrs16843551_2130970073 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
          16843559, 16843560, 16843770, 16843840, 2130968972, 2130969174, 2130969578, 2130969580, 2130970069,
          2130970071, 2130970073 };
      Attrs16843551_2130970111 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
          16843770, 16843840, 2130968972, 2130969174, 2130969578, 2130969580, 2130970071, 2130970073, 2130970107,
          2130970108, 2130970109, 2130970110, 2130970111 };
      EmptyAttrsThird = new int[0];
      EmptyAttrsFourth = new int[0];
      EmptyAttrsFifth = new int[0];
      Attrs2130968972 = new int[] { 2130968972, 2130969030, 2130969174, 2130969304, 2130969580, 2130969625,
          2130969655, 2130969656, 2130969657, 2130969658, 2130969827, 2130970071 };
      Attrs16843551_2130970110 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
          16843770, 16843840, 2130968972, 2130969174, 2130969578, 2130969580, 2130970071, 2130970073, 2130970106,
          2130970107, 2130970108, 2130970109, 2130970110 };
      Attrs2130969174 = new int[] { 2130969174, 2130969580, 2130969581, 2130969582, 2130969599, 2130969601,
          2130969602, 2130970075, 2130970076, 2130970077, 2130970100, 2130970101, 2130970102 };
      Attrs2130969234 = new int[] { 2130969234, 2130969238, 2130969312, 2130969873 };
      Attrs2130969222_2130969312 = new int[] { 2130969222, 2130969312 };
      Attrs2130969222_2130969312Second = new int[] { 2130969222, 2130969312 };
      Attrs2130969211 = new int[] { 2130969211, 2130969222, 2130969263, 2130969312, 2130969513, 2130969622,
          2130969810, 2130969815 };
      Attrs16842948_2130969531 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
          16843702, 2130968695, 2130968696, 2130968697, 2130968779, 2130968928, 2130968929, 2130969206,
          2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
          2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
          2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
          2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
          2130969365, 2130969366, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
          2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969380, 2130969381, 2130969385,
          2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969394, 2130969405,
          2130969510, 2130969518, 2130969527, 2130969531 };
      Attrs16842927 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969014, 2130969022,
          2130969520, 2130969809 };
      Attrs16842931_16843137 = new int[] { 16842931, 16842996, 16842997, 16843137 };
      Attrs2130969254 = new int[] { 2130969254, 2130969258, 2130970065 };
      ListPopupWindow = new int[] { 16843436, 16843437 };
      Attrs2130968815 = new int[] { 2130968815, 2130969246, 2130969247 };
      Attrs2130969437 = new int[] { 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442,
          2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450,
          2130969451, 2130969452 };
      Attrs2130968631 = new int[] { 2130968631, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755,
          2130968756, 2130968757, 2130969318, 2130969319, 2130969320, 2130969321, 2130969430, 2130969453,
          2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970086, 2130970087,
          2130970093, 2130970125 };
      Attrs2130968659 = new int[] { 2130968659, 2130968660, 2130968661, 2130968662, 2130968666 };
      Attrs2130969458 = new int[] { 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463 };
      Attrs16843296 = new int[] { 16843296, 16843916, 2130969043, 2130969820, 2130969821, 2130969822, 2130969823 };
      Attrs16842964_2130970042 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666,
          2130968667, 2130968956, 2130969051, 2130969230, 2130969235, 2130969236, 2130969237, 2130969241,
          2130969242, 2130969745, 2130969769, 2130969777, 2130969874, 2130969875, 2130970042 };
      Attrs16842766_2130969826 = new int[] { 16842766, 2130968784, 2130969766, 2130969826 };
      Attrs16843277 = new int[] { 16843277, 2130968666, 2130968995, 2130968996, 2130968997, 2130968998,
          2130969594, 2130969726, 2130970122, 2130970123, 2130970124 };
      Attrs16843191 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969275, 2130969287, 2130969288,
          2130969295, 2130969296, 2130969301 };
      Attrs16843237 = new int[] { 16843237, 2130968762, 2130968786, 2130968788, 2130968789, 2130968790,
          2130968791, 2130969745, 2130969769, 2130969777, 2130969864, 2130969874, 2130969875 };
      Attrs16843015 = new int[] { 16843015, 2130968738, 2130968740, 2130968742, 2130968743, 2130968748,
          2130968778, 2130968793, 2130969070, 2130969077, 2130970092 };
      Attrs2130969865 = new int[] { 2130969865, 2130969866 };
      Attrs2130969015 = new int[] { 2130969015, 2130969020, 2130969021, 2130969023, 2130969317 };
      Attrs2130968748 = new int[] { 2130968748, 2130970092 };
      Attrs2130969769 = new int[] { 2130969769, 2130969777 };
      Attrs2130970003 = new int[] { 2130970003, 2130970004, 2130970005, 2130970006, 2130970060, 2130970061,
          2130970062 };
      Attrs16843958 = new int[] { 16843958, 16844159, 2130969412 };
      Attrs16842804_2130969412 = new int[] { 16842804, 16844159, 2130969412 };
      Attrs2130968666 = new int[] { 2130968666, 2130968839, 2130969305 };
      Attrs2130969432 = new int[] { 2130969432, 2130969434, 2130969588, 2130969883, 2130970028 };
      MenuGroup = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
      Attrs16842754_2130970050 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
          16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628,
          2130968932, 2130969241, 2130969242, 2130969597, 2130969803, 2130970050 };
      MenuView = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969709, 2130969876 };
      Attrs2130969532 = new int[] { 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537 };
      Attrs2130969511 = new int[] { 2130969511, 2130969519 };
      Attrs2130968632 = new int[] { 2130968632, 2130968635, 2130969030, 2130969577, 2130969579, 2130969625,
          2130969718, 2130969719, 2130969720, 2130970071 };
      Attrs2130969567 = new int[] { 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572,
          2130969573, 2130969574 };
      Attrs2130969600 = new int[] { 2130969600, 2130969603 };
      Attrs16842901_2130969997 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692,
          16844085, 2130968711, 2130968712, 2130969751, 2130969969, 2130969970, 2130969971, 2130969972,
          2130969973, 2130969988, 2130969989, 2130969990, 2130969991, 2130969994, 2130969995, 2130969996,
          2130969997 };
      Attrs2130968638 = new int[] { 2130968638, 2130968969, 2130969324, 2130969538, 2130969578, 2130969813 };
      Attrs2130968999 = new int[] { 2130968999, 2130969325 };
      Attrs2130969927 = new int[] { 2130969927, 2130969928, 2130969929 };
      Attrs16842960_2130969741 = new int[] { 16842960, 2130969009, 2130969069, 2130969082, 2130969322, 2130969697,
          2130969698, 2130969699, 2130969700, 2130969701, 2130969741 };
      Attrs16842755_2130969595 = new int[] { 16842755, 16843245, 2130968640, 2130969595 };
      Attrs16844014 = new int[] { 16844014, 2130968578, 2130969526, 2130970089 };
      Attrs2130969850 = new int[] { 2130969850 };
      Attrs2130969585 = new int[] { 2130969585 };
      Attrs2130969001 = new int[] { 2130969001 };
      Attrs2130969194 = new int[] { 2130969194 };
      Attrs16843093 = new int[] { 16843093, 16843097, 16843173, 2130969454, 2130969769 };
      Attrs2130968615 = new int[] { 2130968615, 2130968666, 2130969051, 2130969273, 2130969274, 2130969279,
          2130969280, 2130969284, 2130969285, 2130969286, 2130969298, 2130969299, 2130969300, 2130969301,
          2130969314, 2130969521 };
      Attrs2130969209 = new int[] { 2130969209, 2130969282, 2130969523, 2130969609, 2130969614, 2130969616,
          2130969769, 2130969777 };
      Attrs16842931_2130970051 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968716, 2130969020, 2130969021,
          2130969041, 2130969051, 2130969209, 2130969274, 2130969276, 2130969278, 2130969279, 2130969280,
          2130969281, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
          2130969293, 2130969297, 2130969299, 2130969301, 2130969302, 2130969521, 2130969769, 2130969777,
          2130969877, 2130969878, 2130969879, 2130969880, 2130970051 };
      Attrs16842753 = new int[] { 16842753, 16842960, 2130969749 };
      Attrs2130968836 = new int[] { 2130968836, 2130969925 };
      Attrs2130968647 = new int[] { 2130968647, 2130969027, 2130969028, 2130969029, 2130969411, 2130969506,
          2130969517, 2130969583, 2130969592, 2130969605, 2130969746, 2130969842, 2130969843, 2130969844,
          2130969845, 2130969846, 2130970052, 2130970053, 2130970054 };
      Attrs2130969628 = new int[] { 2130969628, 2130969629, 2130969630, 2130969633, 2130969634, 2130969635,
          2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642 };
      Attrs2130969080 = new int[] { 2130969080, 2130969081, 2130969116, 2130969117, 2130969118, 2130969647,
          2130969648, 2130969649, 2130969650, 2130969651, 2130969659, 2130969660 };
      Attrs2130969627 = new int[] { 2130969627, 2130969631, 2130969632, 2130969643, 2130969644, 2130969645,
          2130969646 };
      Attrs16843126 = new int[] { 16843126, 16843465, 2130969606 };
      Attrs2130969861 = new int[] { 2130969861 };
      Attrs2130969253 = new int[] { 2130969253, 2130969752 };
      Attrs16842972 = new int[] { 16842972, 16843551, 2130969367, 2130969578, 2130970103 };
      Attrs2130969486 = new int[] { 2130969486 };
      Attrs2130969529 = new int[] { 2130969529, 2130970094 };
      Attrs2130969608 = new int[] { 2130969608, 2130969615 };
      Attrs16842948_2130969848 = new int[] { 16842948, 16842987, 16842993, 2130969111, 2130969112, 2130969113, 2130969114,
          2130969115, 2130969326, 2130969742, 2130969832, 2130969848 };
      Attrs2130969264 = new int[] { 2130969264 };
      Attrs2130968705 = new int[] { 2130968705 };
      Attrs16842804_2130970026 = new int[] { 16842804, 16843087, 16843088, 2130968666, 2130969000, 2130969003, 2130969051,
          2130969172, 2130969217, 2130969588, 2130969874, 2130969875, 2130970026 };
      Attrs2130969222 = new int[] { 2130969222 };
      Attrs16842804_2130970104 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
          2130968633, 2130968634, 2130968649, 2130968656, 2130968666, 2130968841, 2130968922, 2130969002,
          2130969193, 2130969209, 2130969217, 2130969243, 2130969323, 2130969721, 2130969722, 2130969757,
          2130969758, 2130969759, 2130969881, 2130969890, 2130970091, 2130970104 };
      Attrs2130968956 = new int[] { 2130968956, 2130969015, 2130969025, 2130969026, 2130969265, 2130969713,
          2130969714 };
      Attrs2130969725 = new int[] { 2130969725 };
      Attrs2130969057 = new int[] { 2130969057, 2130969851, 2130969930 };
      Attrs2130968951 = new int[] { 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968957,
          2130968958, 2130968959, 2130968960, 2130968961 };
      Attrs2130968939 = new int[] { 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944,
          2130968945, 2130969769, 2130969777, 2130969874, 2130969875 };
      Attrs2130969780 = new int[] { 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785,
          2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793,
          2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799 };
      Attrs16843039_16843040 = new int[] { 16843039, 16843040, 16843840, 2130968666, 2130968700, 2130968950, 2130969769,
          2130969777 };
      Attrs2130968745 = new int[] { 2130968745, 2130968901, 2130969753 };
      Attrs2130968833 = new int[] { 2130968833, 2130969652, 2130969653, 2130969654, 2130970095 };
      Attrs16842766_2130970065 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969207, 2130969208,
          2130969308, 2130969311, 2130969530, 2130970000, 2130970001, 2130970002, 2130970007, 2130970008,
          2130970009, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970021, 2130970022,
          2130970023, 2130970056, 2130970057, 2130970058, 2130970063, 2130970064, 2130970065 };
      Attrs2130969829 = new int[] { 2130969829, 2130969830, 2130969831 };
      Attrs16843039_2130968613 = new int[] { 16843039, 2130968613, 2130968636, 2130968663, 2130968666, 2130968667,
          2130969051, 2130969507, 2130969769, 2130969777 };
      Spinner = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969704 };
      Attrs2130969836 = new int[] { 2130969836 };
      Attrs2130969406 = new int[] { 2130969406, 2130969407, 2130969743, 2130969744, 2130969804 };
      Attrs16842960_2130968930 = new int[] { 16842960, 2130968930 };
      Attrs16843036 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
      StateListDrawableItem = new int[] { 16843161 };
      Attrs2130969004 = new int[] { 2130969004 };
      Attrs2130969891 = new int[] { 2130969891 };
      Attrs16843044 = new int[] { 16843044, 16843045, 16843074, 2130969814, 2130969841, 2130969892, 2130969893,
          2130969895, 2130970010, 2130970011, 2130970012, 2130970055, 2130970067, 2130970068 };
      Attrs2130970092 = new int[] { 2130970092 };
      Attrs16842754_16843087 = new int[] { 16842754, 16842994, 16843087 };
      Attrs2130969896 = new int[] { 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901,
          2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909,
          2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917,
          2130969919, 2130969920, 2130969922, 2130969923, 2130969924 };
      TextAppearance = new int[] { 
          16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 
          16843692, 16844165, 2130969159, 2130969169, 2130969931, 2130969987 };
      Attrs16842901_2130969989 = new int[] { 16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108,
          16843692, 2130968711, 2130968712, 2130969978, 2130969988, 2130969989 };
      Attrs2130969982 = new int[] { 2130969982 };
      Attrs16842766_2130969889 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
          2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728,
          2130968729, 2130968730, 2130968731, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966,
          2130968967, 2130968970, 2130968971, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062,
          2130969063, 2130969064, 2130969065, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
          2130969076, 2130969078, 2130969079, 2130969085, 2130969211, 2130969212, 2130969213, 2130969214,
          2130969220, 2130969221, 2130969223, 2130969224, 2130969620, 2130969621, 2130969622, 2130969623,
          2130969624, 2130969692, 2130969693, 2130969694, 2130969706, 2130969707, 2130969708, 2130969769,
          2130969777, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859,
          2130969887, 2130969888, 2130969889 };
      ThemeEnforcement = new int[] { 16842804, 2130969066, 2130969067 };
      arrayOfInt = new int[30];
      arrayOfInt[0] = 16842927;
      arrayOfInt[1] = 16843072;
      arrayOfInt[2] = 2130968739;
      arrayOfInt[3] = 2130968849;
      arrayOfInt[4] = 2130968850;
      arrayOfInt[5] = 2130968933;
      arrayOfInt[6] = 2130968934;
      arrayOfInt[7] = 2130968935;
      arrayOfInt[8] = 2130968936;
      arrayOfInt[9] = 2130968937;
      arrayOfInt[10] = 2130968938;
      arrayOfInt[11] = 2130969431;
      arrayOfInt[12] = 2130969433;
      arrayOfInt[13] = 2130969508;
      arrayOfInt[14] = 2130969521;
      arrayOfInt[15] = 2130969586;
      arrayOfInt[16] = 2130969587;
      arrayOfInt[17] = 2130969704;
      arrayOfInt[18] = 2130969882;
      arrayOfInt[19] = 2130969884;
      arrayOfInt[20] = 2130969885;
      arrayOfInt[21] = 2130970027;
      arrayOfInt[22] = 2130970031;
      arrayOfInt[23] = 2130970032;
      arrayOfInt[24] = 2130970033;
      arrayOfInt[25] = 2130970034;
      arrayOfInt[26] = 2130970035;
      arrayOfInt[27] = 2130970036;
      arrayOfInt[28] = 2130970038;
      arrayOfInt[29] = 2130970039;
      Toolbar = arrayOfInt;
      Attrs16842804_2130969811 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
          2130968666, 2130969811 };
      Attrs16843552 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
          16843560, 16843770, 16843840, 2130970069 };
      Attrs16842960_2130970072 = new int[] { 16842960, 2130968655, 2130968926, 2130968927, 2130969046, 2130969325,
          2130969575, 2130969625, 2130969849, 2130970070, 2130970072 };
      Attrs2130968930 = new int[] { 2130968930, 2130969736, 2130969737, 2130969738, 2130969739 };
      Attrs16842752 = new int[] { 16842752, 16842970, 2130969610, 2130969613, 2130969998 };
      Attrs16842964_2130968667 = new int[] { 16842964, 2130968666, 2130968667 };
      Attrs2130968758 = new int[] { 2130968758 };
      Attrs2130969008 = new int[] { 2130969008, 2130969734, 2130970027 };
      Attrs16842948 = new int[] { 16842948 };
      ViewStubCompat = new int[] { 16842960, 16842994, 16842995 };
      Attrs16842960_2130970099 = new int[] { 16842960, 2130968576, 2130968577, 2130968835, 2130969046, 2130969244,
          2130969245, 2130969575, 2130969580, 2130969604, 2130969625, 2130969768, 2130970070, 2130970088,
          2130970099 };
      Attrs2130968925 = new int[] { 2130968925 };
    }

    private styleable() {}
  }

  @Instrumented
  public static final class xml {
    private xml() {}
  }
}
