package com.veltario.uikit;

public final class R {
  public static final class anim {
    public static final int slide_in_right_fade = 2130772034;

    public static final int slide_out_left_fade = 2130772036;
  }

  public static final class attr {
    public static final int dividerViewStyle = 2130969240;

    public static final int progressBarStyle = 2130969970;

    public static final int proximaEditTextStyle = 2130969971;

    public static final int ratingBarStyle = 2130969979;

    public static final int state_error = 2130970131;

    public static final int state_partially_checked = 2130970135;

    public static final int stubViewStyle = 2130970146;

    public static final int textInputStyle = 2130970269;

    public static final int twoLineViewStyle = 2130970399;
  }

  public static final class color {
    public static final int bg_snackbar = 2131099746;

    public static final int icon_selector_small_outline_button = 2131100001;

    public static final int icon_selector_toggle_button = 2131100003;

    public static final int text_snackbar = 2131100855;
  }

  public static final class dimen {
    public static final int avatar_size_l = 2131165275;

    public static final int border_thickness_h = 2131165284;

    public static final int border_thickness_m = 2131165286;

    public static final int border_thickness_xh = 2131165287;

    public static final int border_thickness_xm = 2131165288;

    public static final int card_people_box_height = 2131165295;

    public static final int card_people_box_width = 2131165296;

    public static final int collapsed_button_corner_radius = 2131165306;

    public static final int corner_radius_20 = 2131165335;

    public static final int corner_radius_h = 2131165338;

    public static final int corner_radius_m = 2131165340;

    public static final int fab_extended_size = 2131165409;

    public static final int icon_size_0 = 2131165429;

    public static final int icon_size_h = 2131165436;

    public static final int icon_size_l = 2131165437;

    public static final int icon_size_m = 2131165438;

    public static final int icon_size_xh = 2131165439;

    public static final int icon_size_xm = 2131165440;

    public static final int item_height_16 = 2131165456;

    public static final int item_height_28 = 2131165469;

    public static final int item_height_30 = 2131165471;

    public static final int item_height_36 = 2131165472;

    public static final int item_height_66 = 2131165477;

    public static final int item_height_82 = 2131165480;

    public static final int item_height_l = 2131165487;

    public static final int item_height_m = 2131165488;

    public static final int item_height_xl = 2131165490;

    public static final int item_size_40 = 2131165503;

    public static final int offset_10 = 2131166161;

    public static final int offset_100 = 2131166162;

    public static final int offset_12 = 2131166169;

    public static final int offset_13 = 2131166172;

    public static final int offset_14 = 2131166173;

    public static final int offset_15 = 2131166177;

    public static final int offset_150 = 2131166178;

    public static final int offset_156 = 2131166179;

    public static final int offset_16 = 2131166180;

    public static final int offset_17 = 2131166181;

    public static final int offset_182 = 2131166183;

    public static final int offset_19 = 2131166184;

    public static final int offset_2 = 2131166185;

    public static final int offset_20 = 2131166186;

    public static final int offset_200 = 2131166187;

    public static final int offset_212 = 2131166189;

    public static final int offset_22 = 2131166190;

    public static final int offset_28 = 2131166195;

    public static final int offset_3 = 2131166197;

    public static final int offset_32 = 2131166200;

    public static final int offset_34 = 2131166201;

    public static final int offset_4 = 2131166203;

    public static final int offset_40 = 2131166204;

    public static final int offset_44 = 2131166206;

    public static final int offset_5 = 2131166208;

    public static final int offset_6 = 2131166212;

    public static final int offset_62 = 2131166214;

    public static final int offset_69 = 2131166215;

    public static final int offset_7 = 2131166216;

    public static final int offset_8 = 2131166218;

    public static final int offset_9 = 2131166221;

    public static final int primary_button_size_width_h = 2131166241;

    public static final int primary_button_size_width_m = 2131166242;

    public static final int single_line_item_height_h = 2131166253;

    public static final int single_line_item_height_m = 2131166254;

    public static final int spacing_empty = 2131166267;

    public static final int spacing_h = 2131166268;

    public static final int spacing_l = 2131166269;

    public static final int spacing_m = 2131166270;

    public static final int spacing_xh = 2131166271;

    public static final int spacing_xl = 2131166272;

    public static final int spacing_xm = 2131166273;

    public static final int spacing_xxh = 2131166274;

    public static final int spacing_xxl = 2131166275;

    public static final int spacing_xxxh = 2131166276;

    public static final int spacing_xxxxh = 2131166277;

    public static final int text_line_height_12 = 2131166301;

    public static final int text_line_height_16 = 2131166302;

    public static final int text_line_height_18 = 2131166303;

    public static final int text_line_height_20 = 2131166304;

    public static final int text_line_height_22 = 2131166305;

    public static final int text_line_height_24 = 2131166306;

    public static final int text_line_height_28 = 2131166307;

    public static final int text_line_height_41 = 2131166308;

    public static final int text_size_18 = 2131166310;

    public static final int text_size_h = 2131166311;

    public static final int text_size_l = 2131166312;

    public static final int text_size_m = 2131166313;

    public static final int text_size_xh = 2131166314;

    public static final int text_size_xl = 2131166315;

    public static final int text_size_xxh = 2131166316;

    public static final int text_size_xxxh = 2131166317;

    public static final int topbar_height = 2131166331;

    public static final int two_line_item_height_l = 2131166336;
  }

  public static final class drawable {
    public static final int bg_calendar_google_event = 2131230994;

    public static final int bg_card_people_small = 2131230996;

    public static final int bg_filter_button_accent = 2131231005;

    public static final int bg_last_message_receiver = 2131231006;

    public static final int bg_last_message_sender = 2131231007;

    public static final int bg_message_receiver = 2131231008;

    public static final int bg_message_sender = 2131231009;

    public static final int bg_placeholder_logo = 2131231010;

    public static final int bg_video_icon = 2131231017;

    public static final int chip_background = 2131231033;

    public static final int fashion_calendar = 2131231114;

    public static final int fashion_city = 2131231117;

    public static final int fashion_no_access = 2131231131;

    public static final int fashion_no_house_found = 2131231132;

    public static final int fashion_not_found = 2131231134;

    public static final int fashion_not_found_light = 2131231135;

    public static final int fashion_search_save = 2131231137;

    public static final int fashion_specialist = 2131231139;

    public static final int fashion_ticket_empty = 2131231144;

    public static final int gradient_1 = 2131231158;

    public static final int highlight_round_48x48 = 2131231206;

    public static final int ic_account_balance = 2131231213;

    public static final int ic_alternate_email = 2131231227;

    public static final int ic_arrow_back_ios = 2131231235;

    public static final int ic_bank_logo = 2131231248;

    public static final int ic_broken_image = 2131231281;

    public static final int ic_call_filled = 2131231295;

    public static final int ic_cancel = 2131231296;

    public static final int ic_cancel_filled = 2131231297;

    public static final int ic_chat_go = 2131231305;

    public static final int ic_check = 2131231306;

    public static final int ic_check_box = 2131231307;

    public static final int ic_check_box_outline_blank = 2131231308;

    public static final int ic_check_circle_filled = 2131231310;

    public static final int ic_check_circle_filled_accent = 2131231311;

    public static final int ic_check_circle_filled_success = 2131231312;

    public static final int ic_chevron_right = 2131231315;

    public static final int ic_close = 2131231327;

    public static final int ic_done = 2131231352;

    public static final int ic_done_all = 2131231353;

    public static final int ic_error_outline = 2131231363;

    public static final int ic_event = 2131231368;

    public static final int ic_expand_less = 2131231369;

    public static final int ic_expand_more = 2131231370;

    public static final int ic_favorite = 2131231375;

    public static final int ic_favorite_border = 2131231376;

    public static final int ic_group = 2131231397;

    public static final int ic_hand_graving_smartphone = 2131231398;

    public static final int ic_home_filled = 2131231404;

    public static final int ic_indeterminate_check_box = 2131231414;

    public static final int ic_info = 2131231415;

    public static final int ic_lightbulb = 2131231429;

    public static final int ic_logo = 2131231441;

    public static final int ic_newbuilding = 2131231477;

    public static final int ic_no_internet = 2131231480;

    public static final int ic_notifications_active = 2131231482;

    public static final int ic_person = 2131231501;

    public static final int ic_place_filled = 2131231514;

    public static final int ic_play_arrow = 2131231516;

    public static final int ic_radio_button_checked = 2131231532;

    public static final int ic_radio_button_unchecked = 2131231533;

    public static final int ic_round_half_stars_border_yellow = 2131231576;

    public static final int ic_round_stars_border_outline_yellow = 2131231600;

    public static final int ic_round_stars_border_yellow = 2131231601;

    public static final int ic_search = 2131231607;

    public static final int ic_send = 2131231612;

    public static final int ic_server_error = 2131231614;

    public static final int ic_share = 2131231617;

    public static final int ic_star_round = 2131231638;

    public static final int ic_support_agent = 2131231646;

    public static final int ic_system_update = 2131231648;

    public static final int line_divider = 2131231709;

    public static final int mask_complex = 2131231724;

    public static final int photo_placeholder_background_v2 = 2131231828;

    public static final int placeholder_big = 2131231835;

    public static final int selectable_row_background = 2131231853;

    public static final int shape_circle_border = 2131231859;

    public static final int story_horizontal_progress = 2131231877;

    public static final int text_label_rounded_background = 2131231880;
  }

  public static final class font {
    public static final int proxima_nova_regular = 2131296259;

    public static final int proxima_nova_semibold = 2131296262;
  }
}
