package com.ralnomex.ralnomex;

public final class R {
    private R() {}

    public static final class anim {
        public static final int fade_in = 2130771996;
        public static final int fade_out = 2130771997;
        public static final int max_to_min = 2130771999;
        public static final int min_to_max = 2130772000;
        public static final int side_anim = 2130772008;
        public static final int slide_bottom = 2130772009;
        public static final int slide_in_right = 2130772010;
        public static final int slide_out_bottom = 2130772011;
        public static final int slide_out_right = 2130772012;
        public static final int slide_up = 2130772013;

        private anim() {}
    }

    public static final class array {
        public static final int english = 2130903040;
        public static final int greek_key = 2130903041;
        public static final int integrals = 2130903042;
        public static final int languages = 2130903043;
        public static final int logic = 2130903044;
        public static final int math_menu = 2130903045;

        private array() {}
    }

    public static final class attr {
        public static final int isChangeLanguageKey = 2130969122;
        public static final int keyBackground = 2130969193;
        public static final int keyNormalBackground = 2130969194;
        public static final int keyPressedBackground = 2130969196;
        public static final int keyShadowColor = 2130969197;
        public static final int keyTextColor = 2130969198;
        public static final int keyTextSize = 2130969199;
        public static final int keyboardBackground = 2130969200;
        public static final int subLabel = 2130969592;

        private attr() {}
    }

    public static final class bool {
        public static final int lightStatus = 2131034117;

        private bool() {}
    }

    public static final class color {
        public static final int backgroundColor = 2131099677;
        public static final int black = 2131099682;
        public static final int blackColor = 2131099683;
        public static final int blackLightColor = 2131099684;
        public static final int black_dominant = 2131099685;
        public static final int black_surface = 2131099686;
        public static final int blue = 2131099687;
        public static final int blueDarkColor = 2131099688;
        public static final int blueExtraLightColor = 2131099689;
        public static final int blueLightAlphaColor = 2131099690;
        public static final int blueLightColor = 2131099691;
        public static final int blueStrongColor = 2131099692;
        public static final int blue_dark = 2131099693;
        public static final int blue_seek_bar = 2131099694;
        public static final int blue_thumb = 2131099695;
        public static final int bottom_nav_icon_color = 2131099696;
        public static final int bottom_navigation_item_foreground = 2131099697;
        public static final int brownColor = 2131099704;
        public static final int canvasBackgroundColor = 2131099711;
        public static final int cardHeading = 2131099712;
        public static final int categoryBg = 2131099717;
        public static final int colorAccent = 2131099719;
        public static final int colorBackground = 2131099720;
        public static final int colorError = 2131099721;
        public static final int colorErrorContainer = 2131099722;
        public static final int colorOnBackground = 2131099723;
        public static final int colorOnError = 2131099724;
        public static final int colorOnErrorContainer = 2131099725;
        public static final int colorOnPrimary = 2131099726;
        public static final int colorOnPrimaryContainer = 2131099727;
        public static final int colorOnSecondary = 2131099728;
        public static final int colorOnSecondaryContainer = 2131099729;
        public static final int colorOnSurface = 2131099730;
        public static final int colorOnSurfaceVariant = 2131099731;
        public static final int colorOnTertiary = 2131099732;
        public static final int colorOnTertiaryContainer = 2131099733;
        public static final int colorOutline = 2131099734;
        public static final int colorPrimary = 2131099735;
        public static final int colorPrimaryContainer = 2131099736;
        public static final int colorPrimaryDark = 2131099737;
        public static final int colorSecondary = 2131099738;
        public static final int colorSecondaryContainer = 2131099739;
        public static final int colorSurface = 2131099740;
        public static final int colorSurfaceVariant = 2131099741;
        public static final int colorTertiary = 2131099742;
        public static final int colorTertiaryContainer = 2131099743;
        public static final int cyanSoftColor = 2131099755;
        public static final int cyanSoftGreenColor = 2131099756;
        public static final int darkGreenSkyColor = 2131099757;
        public static final int deepOragneColor = 2131099758;
        public static final int default_key_label_color = 2131099759;
        public static final int default_key_normal_background_color = 2131099760;
        public static final int default_key_pressed_background_color = 2131099761;
        public static final int default_key_shadow_color = 2131099762;
        public static final int default_key_sub_label_color = 2131099763;
        public static final int default_keyboard_background_color = 2131099764;
        public static final int edittext_stroke_color = 2131099807;
        public static final int friendlyGreenColor = 2131099812;
        public static final int grayColor = 2131099813;
        public static final int grayDarkColor = 2131099814;
        public static final int grayExtraLightColor = 2131099815;
        public static final int grayLightColor = 2131099816;
        public static final int greenColor = 2131099817;
        public static final int greenDarkColor = 2131099818;
        public static final int greenLightColor = 2131099819;
        public static final int greenWhatsappColor = 2131099820;
        public static final int green_seek_bar = 2131099821;
        public static final int green_thumb = 2131099822;
        public static final int grey = 2131099823;
        public static final int grey_dark = 2131099824;
        public static final int grey_darker = 2131099825;
        public static final int grey_darkest = 2131099826;
        public static final int grey_light = 2131099827;
        public static final int grey_medium = 2131099828;
        public static final int ic_launcher_background = 2131099831;
        public static final int iconSearch = 2131099832;
        public static final int indicatorColor = 2131099833;
        public static final int indicatorContrastColor = 2131099834;
        public static final int indicator_selected = 2131099835;
        public static final int indicator_unselected = 2131099836;
        public static final int indigoColor = 2131099837;
        public static final int letsGo = 2131099840;
        public static final int longestHeading = 2131099841;
        public static final int on_boarding_screen_1_title = 2131100317;
        public static final int on_boarding_screen_2_title = 2131100318;
        public static final int on_boarding_screen_3_title = 2131100319;
        public static final int on_boarding_screen_4_title = 2131100320;
        public static final int on_boarding_screen_5_title = 2131100321;
        public static final int on_boarding_screens_desc = 2131100322;
        public static final int orangeColor = 2131100323;
        public static final int orangeLightColor = 2131100324;
        public static final int pessimisticOragneColor = 2131100325;
        public static final int pink = 2131100326;
        public static final int pinkDarkOrangeColor = 2131100327;
        public static final int pinkDribbleColor = 2131100328;
        public static final int pinkOrangeColor = 2131100329;
        public static final int pinkReddishColor = 2131100330;
        public static final int purpleLightColor = 2131100339;
        public static final int purpleTiwichColor = 2131100340;
        public static final int redColor = 2131100342;
        public static final int redDarkColor = 2131100343;
        public static final int redYouTubeColor = 2131100344;
        public static final int skyBlueDarkDropBoxColor = 2131100351;
        public static final int skyBlueDarkFBColor = 2131100352;
        public static final int skyBlueTwitterColor = 2131100353;
        public static final int tabBgColor = 2131100360;
        public static final int tab_color = 2131100361;
        public static final int tabselectedColor = 2131100362;
        public static final int text_color_blue = 2131100366;
        public static final int timerIconColor = 2131100367;
        public static final int transparentColor = 2131100370;
        public static final int white = 2131100373;
        public static final int whiteColor = 2131100374;
        public static final int whiteLightColor = 2131100375;
        public static final int yellowColor = 2131100376;
        public static final int yellowDarColor = 2131100377;
        public static final int yellow_seek_bar = 2131100378;
        public static final int yellow_thumb = 2131100379;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131166026;
        public static final int activity_vertical_margin = 2131166027;
        public static final int appbar_padding_top = 2131166028;
        public static final int bottom_keys_height = 2131166030;
        public static final int default_key_text_size = 2131166046;
        public static final int default_sub_key_text_size = 2131166047;
        public static final int fab_margin = 2131166098;
        public static final int key_height = 2131166112;

        private dimen() {}
    }

    public static final class drawable {
        public static final int app_logo = 2131230806;
        public static final int background_fill_blue = 2131230809;
        public static final int background_fill_green = 2131230810;
        public static final int background_fill_yellow = 2131230811;
        public static final int bg_cursor = 2131230812;
        public static final int bg_gradient_0 = 2131230813;
        public static final int bg_purple = 2131230814;
        public static final int bg_round = 2131230815;
        public static final int bg_rounded_gray = 2131230816;
        public static final int bg_rounded_purple = 2131230817;
        public static final int bg_white = 2131230818;
        public static final int border_shadow = 2131230819;
        public static final int btn_google_signin_light_normal__9 = 2131230824;
        public static final int custom_thumb = 2131230848;
        public static final int ic_alarm_clock = 2131230856;
        public static final int ic_baseline_arrow_back_ios_new_24 = 2131230857;
        public static final int ic_baseline_content_copy_24 = 2131230858;
        public static final int ic_baseline_content_paste_24 = 2131230859;
        public static final int ic_baseline_done_24 = 2131230860;
        public static final int ic_baseline_edit_24 = 2131230861;
        public static final int ic_baseline_insert_emoticon_24 = 2131230862;
        public static final int ic_baseline_keyboard_backspace_24 = 2131230863;
        public static final int ic_baseline_language_24 = 2131230864;
        public static final int ic_baseline_menu_24 = 2131230865;
        public static final int ic_baseline_mic_none_24 = 2131230866;
        public static final int ic_baseline_person_outline_24 = 2131230867;
        public static final int ic_baseline_trending_up_24 = 2131230868;
        public static final int ic_check_square = 2131230869;
        public static final int ic_corner_up_left = 2131230871;
        public static final int ic_edit = 2131230872;
        public static final int ic_file_text = 2131230873;
        public static final int ic_key_board_icon = 2131230874;
        public static final int ic_keyboard_arrow_up = 2131230875;
        public static final int ic_keyboard_arrow_up_blue = 2131230876;
        public static final int ic_keyboard_return = 2131230878;
        public static final int ic_language = 2131230879;
        public static final int ic_launcher_background = 2131230880;
        public static final int ic_launcher_foreground = 2131230881;
        public static final int ic_list = 2131230882;
        public static final int ic_mail = 2131230886;
        public static final int ic_message_square = 2131230887;
        public static final int ic_money_bag = 2131230888;
        public static final int ic_outline_backspace = 2131230893;
        public static final int ic_outline_email_24 = 2131230894;
        public static final int ic_paragraph = 2131230895;
        public static final int ic_purple_icon = 2131230896;
        public static final int ic_robot_head = 2131230897;
        public static final int ic_rocket = 2131230898;
        public static final int ic_round_clear_24 = 2131230899;
        public static final int ic_round_format_list_bulleted_24 = 2131230900;
        public static final int ic_round_star_outline_24 = 2131230901;
        public static final int ic_settings = 2131230902;
        public static final int ic_settings_selected = 2131230903;
        public static final int ic_side_icon_settings = 2131230904;
        public static final int ic_sliders = 2131230905;
        public static final int ic_sparkles = 2131230906;
        public static final int ic_spellcheck = 2131230907;
        public static final int ic_symput_logo = 2131230908;
        public static final int icon_black = 2131230909;
        public static final int indicator_selected = 2131230910;
        public static final int indicator_un_selected = 2131230911;
        public static final int mysplash = 2131230942;
        public static final int on_boarding_1 = 2131230956;
        public static final int on_boarding_2 = 2131230957;
        public static final int on_boarding_3 = 2131230958;
        public static final int on_boarding_4 = 2131230959;
        public static final int on_boarding_5 = 2131230960;
        public static final int on_boarding_bottom_sheet = 2131230961;
        public static final int ralnomex_logo = 2131230962;
        public static final int paragraphlogo_v1 = 2131230963;
        public static final int progress_blue = 2131230964;
        public static final int progress_fill = 2131230965;
        public static final int progress_green = 2131230966;
        public static final int progress_yellow = 2131230967;
        public static final int rocket = 2131230968;
        public static final int rounded_dialog_purple = 2131230969;
        public static final int rounded_dialog_white = 2131230970;
        public static final int seekbar_progress = 2131230971;
        public static final int seekbar_style = 2131230972;
        public static final int settings_icon_in_keyboard = 2131230973;
        public static final int splash_logo = 2131230974;
        public static final int tab_selected_unselected_color = 2131230975;
        public static final int thumb_blue = 2131230978;
        public static final int thumb_green = 2131230979;
        public static final int thumb_yellow = 2131230980;
        public static final int top_option_bg = 2131230983;
        public static final int txt_option_bg = 2131230984;

        private drawable() {}
    }

    public static final class font {
        public static final int montserrat_black = 2131296256;
        public static final int montserrat_blackitalic = 2131296257;
        public static final int montserrat_bold = 2131296258;
        public static final int montserrat_bolditalic = 2131296259;
        public static final int montserrat_extrabold = 2131296260;
        public static final int montserrat_extrabolditalic = 2131296261;
        public static final int montserrat_extralight = 2131296262;
        public static final int montserrat_extralightitalic = 2131296263;
        public static final int montserrat_italic = 2131296264;
        public static final int montserrat_light = 2131296265;
        public static final int montserrat_lightitalic = 2131296266;
        public static final int montserrat_medium = 2131296267;
        public static final int montserrat_mediumitalic = 2131296268;
        public static final int montserrat_regular = 2131296269;
        public static final int montserrat_semibold = 2131296270;
        public static final int montserrat_semibolditalic = 2131296271;
        public static final int montserrat_thin = 2131296272;
        public static final int montserrat_thinitalic = 2131296273;

        private font() {}
    }

    public static final class id {
        public static final int LinearLayout = 2131361797;
        public static final int accountFragment = 2131361841;
        public static final int action_accountFragment_to_signUpFragment = 2131361845;
        public static final int action_accountFragment_to_writeFragment = 2131361846;
        public static final int action_signUpFragment_to_accountFragment = 2131361863;
        public static final int action_signUpFragment_to_writeFragment = 2131361864;
        public static final int action_splashFragment_to_mainActivity = 2131361865;
        public static final int analyze_tone = 2131361877;
        public static final int analyze_tone_icon = 2131361878;
        public static final int analyze_tone_text = 2131361879;
        public static final int annualPriceMonth = 2131361884;
        public static final int annualPriceYear = 2131361885;
        public static final int artical = 2131361889;
        public static final int artical_icon = 2131361890;
        public static final int artical_text = 2131361891;
        public static final int backArrow = 2131361898;
        public static final int backText = 2131361899;
        public static final int barrier2 = 2131361901;
        public static final int barrier3 = 2131361902;
        public static final int bottom = 2131361908;
        public static final int bottom_layout = 2131361909;
        public static final int bottom_navigation_view = 2131361910;
        public static final int cancel = 2131361923;
        public static final int changePassword = 2131361934;
        public static final int clearText = 2131361945;
        public static final int clear_text_tv = 2131361947;
        public static final int confirm = 2131361955;
        public static final int confirmPass = 2131361956;
        public static final int cont = 2131361960;
        public static final int copy = 2131361968;
        public static final int copy_tv = 2131361969;
        public static final int cv_keep = 2131361976;
        public static final int cv_paste = 2131361977;
        public static final int cv_retry = 2131361978;
        public static final int cv_search = 2131361979;
        public static final int cv_undo = 2131361980;
        public static final int deleteAccount = 2131361989;
        public static final int desc = 2131361994;
        public static final int dropdown = 2131362017;
        public static final int edit_text_in_key_boad = 2131362026;
        public static final int edit_text_in_key_boad_card = 2131362027;
        public static final int edit_text_input = 2131362028;
        public static final int email = 2131362032;
        public static final int emailEdit = 2131362033;
        public static final int emailEditText = 2131362034;
        public static final int emailForgotPassword = 2131362035;
        public static final int emailLayout = 2131362036;
        public static final int emailLayoutForgotPassword = 2131362037;
        public static final int email_icon = 2131362038;
        public static final int email_text = 2131362039;
        public static final int fallbackText = 2131362048;
        public static final int feedback = 2131362049;
        public static final int forgetPasswordLayout = 2131362063;
        public static final int formalImproveToneSlider = 2131362064;
        public static final int formalReplyToneSlider = 2131362065;
        public static final int formalWriteToneSlider = 2131362066;
        public static final int formalinformalWriteToneSlider = 2131362067;
        public static final int formalinformal_seek_bar = 2131362068;
        public static final int fragmentImproveLayout = 2131362069;
        public static final int fragmentReplyLayout = 2131362070;
        public static final int fragmentWriteLayout = 2131362071;
        public static final int friendlyImproveToneSlider = 2131362073;
        public static final int friendlyReplyToneSlider = 2131362074;
        public static final int friendlyWriteToneSlider = 2131362075;
        public static final int frindly_assertive_ToneSlider = 2131362076;
        public static final int frindly_assertive_seek_bar = 2131362077;
        public static final int fullname = 2131362079;
        public static final int fullnameLayout = 2131362080;
        public static final int getChrome = 2131362082;
        public static final int getUpgrade = 2131362083;
        public static final int goToForgetPassword = 2131362091;
        public static final int googleSignIn = 2131362093;
        public static final int gotToSignUp = 2131362094;
        public static final int guideline2 = 2131362101;
        public static final int help = 2131362110;
        public static final int image = 2131362126;
        public static final int imageView = 2131362127;
        public static final int improveEdittext = 2131362129;
        public static final int improveEdittextCounter = 2131362130;
        public static final int improveEdittextLayout = 2131362131;
        public static final int improveTabLayout = 2131362132;
        public static final int improve_tv = 2131362133;
        public static final int indicator = 2131362136;
        public static final int input_language = 2131362140;
        public static final int iv_search = 2131362154;
        public static final int keyboardNormal = 2131362157;
        public static final int liked = 2131362165;
        public static final int linearLayout2 = 2131362169;
        public static final int linearLayout3 = 2131362170;
        public static final int linearLayout4 = 2131362171;
        public static final int linearLayout5 = 2131362172;
        public static final int list = 2131362173;
        public static final int list_icon = 2131362175;
        public static final int list_text = 2131362177;
        public static final int ll_action_buttons = 2131362178;
        public static final int ll_buttons = 2131362179;
        public static final int ll_input = 2131362180;
        public static final int login = 2131362182;
        public static final int loginBottomSheet = 2131362183;
        public static final int loginLayout = 2131362184;
        public static final int logout = 2131362185;
        public static final int mainActivity = 2131362187;
        public static final int mainBack = 2131362188;
        public static final int mainHostFragment = 2131362189;
        public static final int main_nav_graph = 2131362190;
        public static final int manage = 2131362191;
        public static final int message = 2131362216;
        public static final int message_icon = 2131362217;
        public static final int message_text = 2131362218;
        public static final int mic = 2131362219;
        public static final int monthlyPrice = 2131362229;
        public static final int name = 2131362255;
        public static final int negative_button = 2131362265;
        public static final int occupation = 2131362277;
        public static final int option_one = 2131362285;
        public static final int option_three = 2131362286;
        public static final int option_two = 2131362287;
        public static final int pagerView = 2131362293;
        public static final int passemistic_optimistic__assertive_ToneSlider = 2131362299;
        public static final int passemistic_optimistic__seek_bar = 2131362300;
        public static final int password = 2131362301;
        public static final int passwordLayout = 2131362302;
        public static final int paste = 2131362304;
        public static final int pessimisticImproveToneSlider = 2131362309;
        public static final int pessimisticReplyToneSlider = 2131362310;
        public static final int pessimisticWriteToneSlider = 2131362311;
        public static final int plan = 2131362314;
        public static final int positive_button = 2131362317;
        public static final int pragraph = 2131362319;
        public static final int pragraph_icon = 2131362320;
        public static final int pragraph_text = 2131362321;
        public static final int privacyAndTermsAccepted = 2131362322;
        public static final int privacyTermsCheckbox = 2131362323;
        public static final int progress_bar = 2131362324;
        public static final int progress_text = 2131362327;
        public static final int progressshape = 2131362328;
        public static final int replyContext = 2131362333;
        public static final int replyContextLayout = 2131362334;
        public static final int replyEdittext = 2131362335;
        public static final int replyEdittextCounter = 2131362336;
        public static final int replyEdittextLayout = 2131362337;
        public static final int replyTabLayout = 2131362338;
        public static final int reply_tv = 2131362339;
        public static final int reset = 2131362340;
        public static final int responseImproveLayout = 2131362341;
        public static final int responseImproveText = 2131362342;
        public static final int responseReplyLayout = 2131362343;
        public static final int responseReplyText = 2131362344;
        public static final int responseWriteLayout = 2131362345;
        public static final int responseWriteText = 2131362346;
        public static final int rlEndLayout = 2131362353;
        public static final int rlTopLayout = 2131362354;
        public static final int savedFragment = 2131362362;
        public static final int scrollView = 2131362369;
        public static final int setAnnually = 2131362385;
        public static final int setMonthly = 2131362386;
        public static final int setting_icon = 2131362387;
        public static final int side_icon = 2131362394;
        public static final int signUp = 2131362395;
        public static final int signUpFragment = 2131362396;
        public static final int skip = 2131362398;
        public static final int skipKeyboard = 2131362400;
        public static final int spell_check = 2131362412;
        public static final int spell_check_icon = 2131362413;
        public static final int spell_check_text = 2131362414;
        public static final int splashFragment = 2131362415;
        public static final int splashLogo = 2131362416;
        public static final int start_nav_graph = 2131362431;
        public static final int tabLayout = 2131362439;
        public static final int title = 2131362478;
        public static final int toastTextView = 2131362481;
        public static final int toast_layout_root = 2131362482;
        public static final int tv_keep = 2131362495;
        public static final int tv_paste = 2131362496;
        public static final int tv_retry = 2131362497;
        public static final int tv_undo = 2131362498;
        public static final int tv_waiting = 2131362499;
        public static final int upgrade = 2131362504;
        public static final int verify = 2131362507;
        public static final int viewPager = 2131362510;
        public static final int write = 2131362527;
        public static final int writeEdittext = 2131362528;
        public static final int writeEdittextCounter = 2131362529;
        public static final int writeEdittextLayout = 2131362530;
        public static final int writeFragment = 2131362531;
        public static final int writeTabLayout = 2131362532;
        public static final int write_tv = 2131362533;
        public static final int writes = 2131362534;
        public static final int writesHeading = 2131362535;
        public static final int writingTonesLayout = 2131362536;

        private id() {}
    }

    public static final class integer {
        public static final int keycode_abc = 2131427339;
        public static final int keycode_alt = 2131427340;
        public static final int keycode_cancel = 2131427341;
        public static final int keycode_delete = 2131427342;
        public static final int keycode_done = 2131427343;
        public static final int keycode_mode_change = 2131427344;
        public static final int keycode_mya_na = 2131427345;
        public static final int keycode_mya_ti = 2131427346;
        public static final int keycode_mya_ti_mya_na = 2131427347;
        public static final int keycode_na_po = 2131427348;
        public static final int keycode_na_po_mya_na = 2131427349;
        public static final int keycode_newline = 2131427350;
        public static final int keycode_shift = 2131427351;
        public static final int keycode_space = 2131427352;
        public static final int keycode_switch_next_keyboard = 2131427353;
        public static final int keycode_sym = 2131427354;
        public static final int keycode_unshift = 2131427355;

        private integer() {}
    }

    public static final class layout {
        public static final int activity_flutter_setting_keyboard = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_start = 2131558430;
        public static final int bottom_layout_keyboard = 2131558431;
        public static final int bottomsheet_info = 2131558432;
        public static final int bottomsheet_login = 2131558433;
        public static final int bottomsheet_signup = 2131558434;
        public static final int confirm_password = 2131558437;
        public static final int custom_toast = 2131558439;
        public static final int dialog_view_keyboard = 2131558455;
        public static final int dropdown_item = 2131558457;
        public static final int fragment_account = 2131558458;
        public static final int fragment_improve_layout = 2131558459;
        public static final int fragment_improve_layout_keyboard = 2131558460;
        public static final int fragment_on_boarding = 2131558461;
        public static final int fragment_replay_layout_keyboard = 2131558462;
        public static final int fragment_reply_layout = 2131558463;
        public static final int fragment_saved = 2131558464;
        public static final int fragment_sign_up = 2131558465;
        public static final int fragment_splash = 2131558466;
        public static final int fragment_write = 2131558467;
        public static final int fragment_write_layout = 2131558468;
        public static final int fragment_write_layout_keyboard = 2131558469;
        public static final int keyboard = 2131558471;
        public static final int on_boarding_item = 2131558526;
        public static final int progress_bar_dialog = 2131558527;
        public static final int settings_layout_keyboard = 2131558532;
        public static final int suggestion_stip_layout = 2131558535;
        public static final int top_layout_keyboard = 2131558553;

        private layout() {}
    }

    public static final class menu {
        public static final int main_menu = 2131623936;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    public static final class navigation {
        public static final int main_nav_graph = 2131755008;
        public static final int start_nav_graph = 2131755009;

        private navigation() {}
    }

    public static final class string {
        public static final int Dialog_No = 2131951616;
        public static final int about_us = 2131951644;
        public static final int about_us_description = 2131951645;
        public static final int accountScreenName = 2131951646;
        public static final int action_settings = 2131951647;
        public static final int action_test_keyboard = 2131951648;
        public static final int add_paragraph_ai_keyboard = 2131951649;
        public static final int already_user = 2131951650;
        public static final int annual_badge = 2131951652;
        public static final int annual_upgrade_text = 2131951653;
        public static final int app_name = 2131951654;
        public static final int choose_keyboard = 2131951662;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951666;
        public static final int cont = 2131951685;
        public static final int default_web_client_id = 2131951689;
        public static final int enable_sound = 2131951691;
        public static final int enable_vibration = 2131951692;
        public static final int enter_hint = 2131951693;
        public static final int fallback_price = 2131951701;
        public static final int fallback_subscription_text = 2131951702;
        public static final int gcm_defaultSenderId = 2131951704;
        public static final int get_chrome = 2131951705;
        public static final int getting_started = 2131951706;
        public static final int google_api_key = 2131951707;
        public static final int google_app_id = 2131951708;
        public static final int google_crash_reporting_api_key = 2131951709;
        public static final int google_storage_bucket = 2131951710;
        public static final int hello_blank_fragment = 2131951711;
        public static final int help = 2131951712;
        public static final int in_the_settings_app_paragraph_ai = 2131951716;
        public static final int keyboard_access = 2131951719;
        public static final int language_picker_title = 2131951721;
        public static final int monthly_upgrade_text = 2131951757;
        public static final int my_pref = 2131951794;
        public static final int no_account = 2131951798;
        public static final int no_text_avalible = 2131951799;
        public static final int on_boarding_desc_1 = 2131951803;
        public static final int on_boarding_desc_2 = 2131951804;
        public static final int on_boarding_desc_3 = 2131951805;
        public static final int on_boarding_desc_4 = 2131951806;
        public static final int on_boarding_desc_5 = 2131951807;
        public static final int on_boarding_title_1 = 2131951808;
        public static final int on_boarding_title_2 = 2131951809;
        public static final int on_boarding_title_3 = 2131951810;
        public static final int on_boarding_title_4 = 2131951811;
        public static final int on_boarding_title_5 = 2131951812;
        public static final int ralnomex_website = 2131951813;
        public static final int please_send_feedback_to = 2131951819;
        public static final int professional_plan_1 = 2131951820;
        public static final int professional_plan_2 = 2131951821;
        public static final int professional_plan_3 = 2131951822;
        public static final int professional_plan_4 = 2131951823;
        public static final int professional_plan_5 = 2131951824;
        public static final int project_id = 2131951825;
        public static final int reply = 2131951828;
        public static final int savedScreenName = 2131951829;
        public static final int section_format = 2131951831;
        public static final int select_tet_field_in_any_app = 2131951832;
        public static final int set_up_keyboard = 2131951834;
        public static final int set_up_keyboard_desc = 2131951835;
        public static final int sign_up = 2131951836;
        public static final int skip = 2131951837;
        public static final int tab_article = 2131951840;
        public static final int tab_email = 2131951841;
        public static final int tab_list = 2131951842;
        public static final int tab_message = 2131951843;
        public static final int tab_paragraph = 2131951844;
        public static final int tap_keyboards = 2131951845;
        public static final int tap_the_global_icon_choose_paragraph_ai = 2131951846;
        public static final int text_copied = 2131951848;
        public static final int title_activity_welcome = 2131951849;
        public static final int turn_on_allow_full_access = 2131951850;
        public static final int turn_on_paragraph_ai = 2131951851;
        public static final int upgrade_button_text = 2131951852;
        public static final int write = 2131951853;
        public static final int writeScreenName = 2131951854;

        private string() {}
    }

    public static final class style {
        public static final int AppTabLayout = 2132017160;
        public static final int AppTabTextAppearance = 2132017161;
        public static final int AppTheme = 2132017162;
        public static final int AppTheme_AppBarOverlay = 2132017163;
        public static final int AppTheme_NoActionBar = 2132017164;
        public static final int AppTheme_PopupOverlay = 2132017165;
        public static final int AppTheme_v21 = 2132017166;
        public static final int AppTheme_v23 = 2132017167;
        public static final int AppTheme_v27 = 2132017168;
        public static final int BottomNavigationView = 2132017430;
        public static final int BottomNavigationView_Active = 2132017431;
        public static final int BottomNavigationView_Theme = 2132017432;
        public static final int BottomNavigationView_Theme_Colored = 2132017433;
        public static final int ButtonStyle11 = 2132017434;
        public static final int ButtonStyle11M = 2132017435;
        public static final int ButtonStyle13 = 2132017436;
        public static final int ButtonStyle13M = 2132017437;
        public static final int ButtonStyle15 = 2132017438;
        public static final int ButtonStyle15M = 2132017439;
        public static final int ButtonStyle17 = 2132017440;
        public static final int ButtonStyle17M = 2132017441;
        public static final int ButtonStyle9 = 2132017442;
        public static final int ButtonStyle9M = 2132017443;
        public static final int ButtonStyleAppCompat = 2132017444;
        public static final int ButtonStyleMaterial = 2132017445;
        public static final int ButtonStyleMaterialOutline = 2132017446;
        public static final int ButtonStyleMaterialUnelevated = 2132017447;
        public static final int CardButtonC10 = 2132017448;
        public static final int CardButtonC20 = 2132017449;
        public static final int CardC10 = 2132017450;
        public static final int CardC20 = 2132017451;
        public static final int CustomBottomSheetDialogTheme = 2132017455;
        public static final int CustomBottomSheetStyle = 2132017456;
        public static final int CustomNavigationIndicator = 2132017457;
        public static final int DialogAnimationFadeInToOut = 2132017458;
        public static final int DialogAnimationMaxToMin = 2132017459;
        public static final int DialogAnimationSlideBottom = 2132017460;
        public static final int EditTextStyle11 = 2132017462;
        public static final int EditTextStyle13 = 2132017463;
        public static final int EditTextStyle14GrayAndBlack = 2132017464;
        public static final int EditTextStyle15 = 2132017465;
        public static final int EditTextStyle17 = 2132017466;
        public static final int FullScreenDialog = 2132017469;
        public static final int FullScreen_NoActionBar = 2132017468;
        public static final int MyPopupMenu = 2132017489;
        public static final int NavigationViewStyle = 2132017490;
        public static final int NoActionBarTheme = 2132017491;
        public static final int NoActionBarTheme_Translucent = 2132017492;
        public static final int PopupMenu = 2132017507;
        public static final int SCBSwitch = 2132017525;
        public static final int TextAppearance_Font = 2132017651;
        public static final int TextInputCustomDropDown = 2132017708;
        public static final int TextInputCustomDropDownDense = 2132017709;
        public static final int TextInputEditTextStyle = 2132017710;
        public static final int TextInputErrorText = 2132017711;
        public static final int TextInputRoundedFilledStyle = 2132017712;
        public static final int TextInputRoundedOutlineStyle = 2132017713;
        public static final int TextViewStyle11 = 2132017714;
        public static final int TextViewStyle11B = 2132017715;
        public static final int TextViewStyle11Error = 2132017716;
        public static final int TextViewStyle11M = 2132017717;
        public static final int TextViewStyle13 = 2132017718;
        public static final int TextViewStyle13B = 2132017719;
        public static final int TextViewStyle13M = 2132017720;
        public static final int TextViewStyle15 = 2132017721;
        public static final int TextViewStyle15All = 2132017722;
        public static final int TextViewStyle15B = 2132017723;
        public static final int TextViewStyle15M = 2132017724;
        public static final int TextViewStyle17 = 2132017725;
        public static final int TextViewStyle17B = 2132017726;
        public static final int TextViewStyle17M = 2132017727;
        public static final int TextViewStyle19 = 2132017728;
        public static final int TextViewStyle19B = 2132017729;
        public static final int TextViewStyle19M = 2132017730;
        public static final int TextViewStyle21 = 2132017731;
        public static final int TextViewStyle21B = 2132017732;
        public static final int TextViewStyle21M = 2132017733;
        public static final int TextViewStyle25 = 2132017734;
        public static final int TextViewStyle25B = 2132017735;
        public static final int TextViewStyle25M = 2132017736;
        public static final int TextViewStyle27 = 2132017737;
        public static final int TextViewStyle27B = 2132017738;
        public static final int TextViewStyle27M = 2132017739;
        public static final int TextViewStyle30 = 2132017740;
        public static final int TextViewStyle30B = 2132017741;
        public static final int TextViewStyle30M = 2132017742;
        public static final int TextViewStyle7 = 2132017743;
        public static final int TextViewStyle7B = 2132017744;
        public static final int TextViewStyle7M = 2132017745;
        public static final int TextViewStyle9 = 2132017746;
        public static final int TextViewStyle9B = 2132017747;
        public static final int TextViewStyle9M = 2132017748;
        public static final int ThemeOverlay_App_BottomNavigationView = 2132017851;
        public static final int ToolBar_PopupTheme_AppCompat = 2132017952;
        public static final int ToolBar_PopupTheme_Material = 2132017953;
        public static final int ToolBar_Theme_AppCompat = 2132017954;
        public static final int ToolBar_Theme_Material = 2132017955;
        public static final int Widget_TipTime_TextView = 2132018304;
        public static final int tab_text = 2132018305;
        public static final int textInCardButtonStyle = 2132018306;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CustomInputMethodView = new int[]{
            0x7f040269, 0x7f04026e, 0x7f04026f, 0x7f040270
        };
        public static final int CustomInputMethodView_keyBackground = 0;
        public static final int CustomInputMethodView_keyTextColor = 1;
        public static final int CustomInputMethodView_keyTextSize = 2;
        public static final int CustomInputMethodView_keyboardBackground = 3;
        public static final int[] CustomKey = new int[]{
            0x7f040222, 0x7f04026f, 0x7f0403f8
        };
        public static final int CustomKey_isChangeLanguageKey = 0;
        public static final int CustomKey_keyTextSize = 1;
        public static final int CustomKey_subLabel = 2;
        public static final int[] GlobalAttrDeclare = new int[]{
            0x7f040269, 0x7f04026e, 0x7f04026f, 0x7f0403f8
        };
        public static final int GlobalAttrDeclare_keyBackground = 0;
        public static final int GlobalAttrDeclare_keyTextColor = 1;
        public static final int GlobalAttrDeclare_keyTextSize = 2;
        public static final int GlobalAttrDeclare_subLabel = 3;
        public static final int[] GwaKeyboardKey = new int[]{
            0x7f0403f8
        };
        public static final int GwaKeyboardKey_subLabel = 0;
        public static final int[] KeyView = new int[]{
            0x7f04026a, 0x7f04026c, 0x7f04026d
        };
        public static final int KeyView_keyNormalBackground = 0;
        public static final int KeyView_keyPressedBackground = 1;
        public static final int KeyView_keyShadowColor = 2;

        private styleable() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int greek = 2132148226;
        public static final int greek_shift = 2132148227;
        public static final int integrals = 2132148229;
        public static final int integrals_shift = 2132148230;
        public static final int integrals_symbol = 2132148231;
        public static final int logic_sets = 2132148232;
        public static final int logic_sets_shift = 2132148233;
        public static final int logic_sets_symbol = 2132148234;
        public static final int math_arithmetic = 2132148235;
        public static final int math_menu = 2132148236;
        public static final int method = 2132148237;
        public static final int popup = 2132148238;
        public static final int qwerty = 2132148239;
        public static final int qwerty_shift = 2132148240;
        public static final int qwerty_symbol = 2132148241;

        private xml() {}
    }
}
