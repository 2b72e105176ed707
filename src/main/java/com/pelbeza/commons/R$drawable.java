package com.pelbeza.commons;

/**
 * Drawable resource IDs, passed to calls such as Resources.getDrawable, ImageView.setImageResource
 * or View.setBackgroundResource. The layout is the same as the dimension IDs: package byte 0x7f,
 * type byte 0x02, then a 16-bit entry index. Every value starts with 0x7f, so every ID is a
 * positive, nonzero int. That lets callers keep 0 to mean "no drawable" without clashing with a
 * real ID.
 */
public final class R$drawable {
    /**
     * Worked example: 0x7f020000 splits into package 0x7f, type 0x02 and entry 0. From here to
     * abc_textfield_search_material (0x7f02003a) the entries run up by one per line. That is the
     * only stretch where position and index match.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public final static int abc_btn_borderless_material = 0x7f020001;
    public final static int abc_btn_check_material = 0x7f020002;
    public final static int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public final static int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public final static int abc_btn_default_mtrl_shape = 0x7f020005;
    public final static int abc_btn_radio_material = 0x7f020006;
    public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public final static int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public final static int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public final static int abc_cab_background_internal_bg = 0x7f02000d;
    public final static int abc_cab_background_top_material = 0x7f02000e;
    public final static int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public final static int abc_dialog_material_background_dark = 0x7f020010;
    public final static int abc_dialog_material_background_light = 0x7f020011;
    public final static int abc_edit_text_material = 0x7f020012;
    public final static int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public final static int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public final static int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public final static int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public final static int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public final static int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public final static int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public final static int abc_item_background_holo_dark = 0x7f02001f;
    public final static int abc_item_background_holo_light = 0x7f020020;
    public final static int abc_list_divider_mtrl_alpha = 0x7f020021;
    public final static int abc_list_focused_holo = 0x7f020022;
    public final static int abc_list_longpressed_holo = 0x7f020023;
    public final static int abc_list_pressed_holo_dark = 0x7f020024;
    public final static int abc_list_pressed_holo_light = 0x7f020025;
    public final static int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public final static int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public final static int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public final static int abc_list_selector_disabled_holo_light = 0x7f020029;
    public final static int abc_list_selector_holo_dark = 0x7f02002a;
    public final static int abc_list_selector_holo_light = 0x7f02002b;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public final static int abc_popup_background_mtrl_mult = 0x7f02002d;
    public final static int abc_ratingbar_full_material = 0x7f02002e;
    public final static int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public final static int abc_spinner_textfield_background_material = 0x7f020030;
    public final static int abc_switch_thumb_material = 0x7f020031;
    public final static int abc_switch_track_mtrl_alpha = 0x7f020032;
    public final static int abc_tab_indicator_material = 0x7f020033;
    public final static int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public final static int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public final static int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public final static int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public final static int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public final static int abc_textfield_search_material = 0x7f02003a;
    /**
     * The numbering skips from 0x3a to 0x3d. From here on, gaps appear all through the list (for
     * example 0x57 to 0x62 are dense, then 0x74 jumps to 0x79). So counting fields never gives the
     * right ID for a name.
     */
    public final static int background_tab = 0x7f02003d;
    public final static int background_tabs = 0x7f02003e;
    public final static int background_tabs_diagonal = 0x7f02003f;
    public final static int bg_blue_selected = 0x7f020045;
    public final static int bg_btn_black_circle_transparent = 0x7f02004d;
    public final static int bg_btn_black_round_line_transparent = 0x7f02004e;
    public final static int bg_btn_black_round_transparent = 0x7f02004f;
    public final static int bg_btn_black_transparent = 0x7f020050;
    public final static int bg_btn_blue = 0x7f020051;
    public final static int bg_btn_blue_circle = 0x7f020052;
    public final static int bg_btn_blue_circle_selected = 0x7f020053;
    public final static int bg_btn_blue_round = 0x7f020054;
    public final static int bg_btn_blue_round_pressed = 0x7f020055;
    public final static int bg_btn_blue_round_selected = 0x7f020056;
    public final static int bg_btn_blue_selected = 0x7f020057;
    public final static int bg_btn_disable = 0x7f020058;
    public final static int bg_btn_gray = 0x7f020059;
    public final static int bg_btn_gray_bold = 0x7f02005a;
    public final static int bg_btn_gray_hint_round = 0x7f02005b;
    public final static int bg_btn_green_deep = 0x7f02005c;
    public final static int bg_btn_green_deep_circle = 0x7f02005d;
    public final static int bg_btn_green_deep_circle_selected = 0x7f02005e;
    public final static int bg_btn_green_deep_light = 0x7f02005f;
    public final static int bg_btn_green_deep_light_selected = 0x7f020060;
    public final static int bg_btn_green_deep_selected = 0x7f020061;
    public final static int bg_btn_red = 0x7f020062;
    public final static int bg_btn_red_round_pressed = 0x7f020063;
    public final static int bg_btn_stroke_blue = 0x7f020064;
    public final static int bg_btn_stroke_blue_pressed = 0x7f020065;
    public final static int bg_btn_white = 0x7f020066;
    public final static int bg_btn_white_selected = 0x7f020067;
    public final static int bg_circle_blue = 0x7f020068;
    public final static int bg_circle_blue_white = 0x7f020069;
    public final static int bg_circle_gray = 0x7f02006a;
    public final static int bg_circle_gray_deep_none = 0x7f02006b;
    public final static int bg_circle_gray_none = 0x7f02006c;
    public final static int bg_circle_green = 0x7f02006d;
    public final static int bg_circle_green_deep = 0x7f02006e;
    public final static int bg_circle_green_finish = 0x7f02006f;
    public final static int bg_circle_green_white = 0x7f020070;
    public final static int bg_circle_orange = 0x7f020071;
    public final static int bg_circle_orange_white = 0x7f020072;
    public final static int bg_circle_purple = 0x7f020073;
    public final static int bg_circle_white = 0x7f020074;
    /**
     * Several jumps follow in quick succession: 0x74 to 0x79, 0x79 to 0x7c, 0x7c to 0x81, and 0x85
     * to 0x8a. These values have to be used as written, not recomputed from a neighbour.
     */
    public final static int bg_line_gray = 0x7f020079;
    public final static int bg_notification = 0x7f02007c;
    public final static int bg_round_line_white = 0x7f020081;
    public final static int bg_round_orange = 0x7f020082;
    public final static int bg_round_transparent_25 = 0x7f020083;
    public final static int bg_round_yellow = 0x7f020084;
    public final static int bg_round_yellow_light = 0x7f020085;
    public final static int bg_textview_rectangle = 0x7f02008a;
    public final static int btn_blue = 0x7f02008f;
    public final static int btn_blue_circle = 0x7f020090;
    public final static int btn_blue_disable_gray = 0x7f020091;
    public final static int btn_blue_disable_gray_blod = 0x7f020092;
    public final static int btn_blue_round = 0x7f020093;
    public final static int btn_green_deep = 0x7f020094;
    public final static int btn_green_deep_circle = 0x7f020095;
    public final static int btn_green_deep_disable_gray = 0x7f020096;
    public final static int btn_green_deep_light = 0x7f020097;
    public final static int btn_white = 0x7f020098;
    public final static int crop__divider = 0x7f020099;
    public final static int crop__ic_cancel = 0x7f02009a;
    public final static int crop__ic_done = 0x7f02009b;
    public final static int crop__selectable_background = 0x7f02009c;
    public final static int crop__texture = 0x7f02009d;
    public final static int crop__tile = 0x7f02009e;
    public final static int crop_horizontal_line_gray = 0x7f02009f;
    public final static int crop_horizontal_line_green = 0x7f0200a0;
    public final static int crop_vertical_line_gray = 0x7f0200a1;
    public final static int delete = 0x7f0200a3;
    public final static int delete_search = 0x7f0200a4;
    public final static int dian = 0x7f0200a5;
    public final static int down_arrow = 0x7f0200a6;
    public final static int expand_less = 0x7f0200a7;
    public final static int footer_view_selector = 0x7f0200a8;
    public final static int fz = 0x7f0200a9;
    public final static int history = 0x7f0200aa;
    public final static int ic_launcher = 0x7f0200ab;
    public final static int ic_pailequ = 0x7f0200ac;
    /**
     * Each of these icon IDs sits several entries past the one before it (0xb1, 0xbc, 0xc2, 0xc6
     * and so on). Sorting the fields by name and renumbering them would point every reference at a
     * different image.
     */
    public final static int icon_arrow_right16x26 = 0x7f0200b1;
    public final static int icon_deliver_45x32 = 0x7f0200bc;
    public final static int icon_finished_38x32 = 0x7f0200c2;
    public final static int icon_mail = 0x7f0200c6;
    public final static int icon_menu_refresh = 0x7f0200c9;
    public final static int icon_orders_40x40 = 0x7f0200ce;
    public final static int icon_pickup_36x28 = 0x7f0200d0;
    public final static int icon_receive_addr = 0x7f0200d8;
    public final static int icon_send_addr = 0x7f0200dc;
    public final static int icon_success = 0x7f0200e5;
    public final static int icon_warn = 0x7f0200f1;
    public final static int image = 0x7f0200f4;
    public final static int img_box_34x34 = 0x7f0200f5;
    public final static int img_box_push_34x34 = 0x7f0200f6;
    public final static int line_gray = 0x7f0200fa;
    public final static int line_gray_vertical = 0x7f0200fb;
    public final static int line_green = 0x7f0200fc;
    public final static int location_marker = 0x7f0200fd;
    public final static int logo_144x144_dada = 0x7f0200fe;
    public final static int logo_144x144_dashop = 0x7f0200ff;
    public final static int logo_144x144_shop = 0x7f020100;
    public final static int map = 0x7f020101;
    public final static int marker_info_bubble = 0x7f020102;
    public final static int nav_arrow = 0x7f020105;
    /**
     * This entry is 0x154, which is higher than wechat (0x152) at the end of the class. Yet it
     * sits between nav_arrow (0x105) and progressbar_color (0x108). Alphabetical placement says
     * nothing about the index. A maintainer scanning for the largest ID must look at every value,
     * not just the last line.
     */
    public final static int notification_template_icon_bg = 0x7f020154;
    /**
     * The ascending run resumes after the out-of-order entry above. progressbar_color at 0x108
     * follows nav_arrow at 0x105.
     */
    public final static int progressbar_color = 0x7f020108;
    public final static int pyq = 0x7f02010d;
    public final static int qq = 0x7f02010e;
    public final static int search = 0x7f020110;
    public final static int selector_item = 0x7f02011a;
    public final static int selector_item_bg_white_img = 0x7f02011b;
    public final static int selector_item_blue = 0x7f02011c;
    public final static int selector_item_round_blue = 0x7f02011e;
    public final static int selector_item_round_red = 0x7f02011f;
    public final static int selector_item_stroke_blue = 0x7f020120;
    public final static int selector_item_white = 0x7f020121;
    public final static int selector_menu_press = 0x7f020123;
    /**
     * These ssdk_ entries are ordinary drawables of type 0x02 like the rest. Code that switches on
     * these IDs compiles to constant case labels, so it must be rebuilt whenever any value here
     * changes.
     */
    public final static int ssdk_auth_title_back = 0x7f02012b;
    public final static int ssdk_back_arr = 0x7f02012c;
    public final static int ssdk_logo = 0x7f02012d;
    public final static int ssdk_title_div = 0x7f02012e;
    public final static int star = 0x7f02012f;
    public final static int tabs_pattern = 0x7f020135;
    public final static int tabs_pattern_diagonal = 0x7f020136;
    public final static int take_photo = 0x7f020137;
    public final static int tick = 0x7f020138;
    /**
     * This block runs from 0x139 to 0x150 with no gaps, one entry per line. It is the longest
     * contiguous stretch after the first one, but it still does not reach the 0x154 entry above.
     */
    public final static int umeng_common_gradient_green = 0x7f020139;
    public final static int umeng_common_gradient_orange = 0x7f02013a;
    public final static int umeng_common_gradient_red = 0x7f02013b;
    public final static int umeng_update_btn_check_off_focused_holo_light = 0x7f02013c;
    public final static int umeng_update_btn_check_off_holo_light = 0x7f02013d;
    public final static int umeng_update_btn_check_off_pressed_holo_light = 0x7f02013e;
    public final static int umeng_update_btn_check_on_focused_holo_light = 0x7f02013f;
    public final static int umeng_update_btn_check_on_holo_light = 0x7f020140;
    public final static int umeng_update_btn_check_on_pressed_holo_light = 0x7f020141;
    public final static int umeng_update_button_cancel_bg_focused = 0x7f020142;
    public final static int umeng_update_button_cancel_bg_normal = 0x7f020143;
    public final static int umeng_update_button_cancel_bg_selector = 0x7f020144;
    public final static int umeng_update_button_cancel_bg_tap = 0x7f020145;
    public final static int umeng_update_button_check_selector = 0x7f020146;
    public final static int umeng_update_button_close_bg_selector = 0x7f020147;
    public final static int umeng_update_button_ok_bg_focused = 0x7f020148;
    public final static int umeng_update_button_ok_bg_normal = 0x7f020149;
    public final static int umeng_update_button_ok_bg_selector = 0x7f02014a;
    public final static int umeng_update_button_ok_bg_tap = 0x7f02014b;
    public final static int umeng_update_close_bg_normal = 0x7f02014c;
    public final static int umeng_update_close_bg_tap = 0x7f02014d;
    public final static int umeng_update_dialog_bg = 0x7f02014e;
    public final static int umeng_update_title_bg = 0x7f02014f;
    public final static int umeng_update_wifi_disable = 0x7f020150;
    /**
     * upload (0x151) and wechat (0x152) close the class, but they are not its highest IDs. A new
     * drawable gets whatever index the build assigns, which need not be the next number after
     * these two.
     */
    public final static int upload = 0x7f020151;
    public final static int wechat = 0x7f020152;
}
