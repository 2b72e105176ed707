package com.pelbeza.commons;

public final class R {

    /**
     * Layout ids for inflation with setContentView or LayoutInflater. Initialized fields are inlined
     * into callers at compile time. The blank finals set in the static block are read at run time
     * instead.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 2130903040;
        public static final int abc_action_bar_up_container = 2130903041;
        public static final int abc_action_bar_view_list_nav_layout = 2130903042;
        public static final int abc_action_menu_item_layout = 2130903043;
        public static final int abc_action_menu_layout = 2130903044;
        public static final int abc_action_mode_bar = 2130903045;
        public static final int abc_action_mode_close_item_material = 2130903046;
        public static final int abc_activity_chooser_view = 2130903047;
        public static final int abc_activity_chooser_view_list_item = 2130903048;
        public static final int abc_alert_dialog_material = 2130903049;
        public static final int abc_dialog_title_material = 2130903050;
        public static final int abc_expanded_menu_layout = 2130903051;
        public static final int abc_list_menu_item_checkbox = 2130903052;
        public static final int abc_list_menu_item_icon = 2130903053;
        public static final int abc_list_menu_item_layout = 2130903054;
        public static final int abc_list_menu_item_radio = 2130903055;
        public static final int abc_popup_menu_item_layout = 2130903056;
        public static final int abc_screen_content_include = 2130903057;
        public static final int abc_screen_simple = 2130903058;
        public static final int abc_screen_simple_overlay_action_mode = 2130903059;
        public static final int abc_screen_toolbar = 2130903060;
        public static final int abc_search_dropdown_item_icons_2line = 2130903061;
        public static final int abc_search_view = 2130903062;
        public static final int abc_select_dialog_material = 2130903063;
        public static final int abc_simple_dropdown_hint = 2130903064;
        public static final int ac_fragment = 2130903065;
        public static final int actionbar_order_address_search = 2130903066;

        public static final int activity_address_maker = 2130903073;


        /**
         * activity_webview has no initializer and gets 2130903144 in the static block. It is a
         * separate layout from library_activity_webview (2130903208), so passing the wrong one
         * inflates a different view tree.
         */
        public static final int activity_webview;

        public static final int crop__activity_crop;
        /**
         * crop__layout_done_cancel is a compile-time constant, while crop__activity_crop just above it
         * is assigned at run time. Only the former can serve as a switch case label.
         */
        public static final int crop__layout_done_cancel = 2130903148;
        public static final int custom_info_window = 2130903149;
        public static final int dialog_share = 2130903150;

        public static final int grid_item_invite = 2130903167;
        public static final int header_order_receiver_address = 2130903168;

        public static final int item_image_text;

        public static final int lb_activity_complain = 2130903204;
        public static final int library_activity_location_map = 2130903207;
        public static final int library_activity_webview = 2130903208;
        public static final int lib_view_progress;
        public static final int lib_view_refresh_failed;
        public static final int library_toolbar;
        public static final int list_footer = 2130903210;
        public static final int list_header = 2130903211;
        /**
         * map here is a layout id. R$id.map (2131493041) is a view id with the same name.
         */
        public static final int map = 2130903212;
        public static final int mipca_capture_qr = 2130903213;
        public static final int notification_media_action = 2130903214;
        public static final int notification_media_cancel_action = 2130903215;
        public static final int notification_template_big_media = 2130903216;
        public static final int notification_template_big_media_narrow = 2130903217;
        public static final int notification_template_lines = 2130903218;
        public static final int notification_template_media = 2130903219;
        public static final int notification_template_part_chronometer = 2130903220;
        public static final int notification_template_part_time = 2130903221;
        public static final int popup_mark_address = 2130903222;
        public static final int progress_normal = 2130903224;
        public static final int select_dialog_item_material = 2130903225;
        public static final int select_dialog_multichoice_material = 2130903226;
        public static final int select_dialog_singlechoice_material = 2130903227;

        public static final int support_simple_spinner_dropdown_item = 2130903252;
        public static final int umeng_common_download_notification = 2130903253;
        public static final int umeng_update_dialog = 2130903254;
        public static final int update_download;
        public static final int view_actionbar_icon;
        public static final int view_actionbar_text;
        public static final int view_activity_bannar = 2130903259;

        public static final int view_tag = 2130903268;
        public static final int view_toast_new;
        public static final int view_upload_failed = 2130903270;

        static {
            activity_webview = 2130903144;
            crop__activity_crop = 2130903147;
            item_image_text = 2130903181;
            lib_view_progress = 2130903205;
            lib_view_refresh_failed = 2130903206;
            library_toolbar = 2130903209;
            update_download = 2130903255;
            view_actionbar_icon = 2130903256;
            view_actionbar_text = 2130903258;
            view_toast_new = 2130903269;
        }
    }

    /**
     * Dimension resource IDs, read through Resources.getDimension, getDimensionPixelSize or
     * getDimensionPixelOffset. Each int packs three fields: the top byte is the package (0x7f), the
     * next byte is the resource type (0x07 for every field here), and the low 16 bits are the entry
     * index. The values are compile-time constants, so javac copies them into every class that reads
     * them. A changed value reaches those callers only after they are recompiled.
     */
    public static final class dimen {
        /**
         * Worked example: 0x7f07000c splits into package 0x7f, type 0x07 and entry 0x000c = 12. The
         * entry numbers do not follow the order of the names, so an ID can't be worked out from a
         * field's position.
         */
        public final static int abc_action_bar_content_inset_material = 0x7f07000c;
        public final static int abc_action_bar_default_height_material = 0x7f070001;
        public final static int abc_action_bar_default_padding_material = 0x7f070002;
        public final static int abc_action_bar_icon_vertical_padding_material = 0x7f070011;
        public final static int abc_action_bar_navigation_padding_start_material = 0x7f07000d;
        public final static int abc_action_bar_overflow_padding_end_material = 0x7f07000e;
        public final static int abc_action_bar_overflow_padding_start_material = 0x7f070012;
        public final static int abc_action_bar_progress_bar_size = 0x7f070003;
        public final static int abc_action_bar_stacked_max_height = 0x7f070013;
        public final static int abc_action_bar_stacked_tab_max_width = 0x7f070014;
        public final static int abc_action_bar_subtitle_bottom_margin_material = 0x7f070015;
        public final static int abc_action_bar_subtitle_top_margin_material = 0x7f070016;
        public final static int abc_action_button_min_height_material = 0x7f070017;
        public final static int abc_action_button_min_width_material = 0x7f070018;
        public final static int abc_action_button_min_width_overflow_material = 0x7f070019;
        /**
         * Entry 0 of the dimension type is this field, not the first one listed. Neighbouring names
         * can be far apart in index, as with 0x7f070000 here against 0x7f070006 just below.
         */
        public final static int abc_alert_dialog_button_bar_height = 0x7f070000;
        public final static int abc_button_inset_horizontal_material = 0x7f07001a;
        public final static int abc_button_inset_vertical_material = 0x7f07001b;
        public final static int abc_button_padding_horizontal_material = 0x7f07001c;
        public final static int abc_button_padding_vertical_material = 0x7f07001d;
        public final static int abc_config_prefDialogWidth = 0x7f070006;
        public final static int abc_control_corner_material = 0x7f07001e;
        public final static int abc_control_inset_material = 0x7f07001f;
        public final static int abc_control_padding_material = 0x7f070020;
        public final static int abc_dialog_list_padding_vertical_material = 0x7f070021;
        public final static int abc_dialog_min_width_major = 0x7f070022;
        public final static int abc_dialog_min_width_minor = 0x7f070023;
        public final static int abc_dialog_padding_material = 0x7f070024;
        public final static int abc_dialog_padding_top_material = 0x7f070025;
        public final static int abc_disabled_alpha_material_dark = 0x7f070026;
        public final static int abc_disabled_alpha_material_light = 0x7f070027;
        public final static int abc_dropdownitem_icon_width = 0x7f070028;
        public final static int abc_dropdownitem_text_padding_left = 0x7f070029;
        public final static int abc_dropdownitem_text_padding_right = 0x7f07002a;
        public final static int abc_edit_text_inset_bottom_material = 0x7f07002b;
        public final static int abc_edit_text_inset_horizontal_material = 0x7f07002c;
        public final static int abc_edit_text_inset_top_material = 0x7f07002d;
        public final static int abc_floating_window_z = 0x7f07002e;
        public final static int abc_list_item_padding_horizontal_material = 0x7f07002f;
        public final static int abc_panel_menu_list_width = 0x7f070030;
        public final static int abc_search_view_preferred_width = 0x7f070031;
        public final static int abc_search_view_text_min_width = 0x7f070007;
        public final static int abc_switch_padding = 0x7f07000f;
        public final static int abc_text_size_body_1_material = 0x7f070032;
        public final static int abc_text_size_body_2_material = 0x7f070033;
        public final static int abc_text_size_button_material = 0x7f070034;
        public final static int abc_text_size_caption_material = 0x7f070035;
        public final static int abc_text_size_display_1_material = 0x7f070036;
        public final static int abc_text_size_display_2_material = 0x7f070037;
        public final static int abc_text_size_display_3_material = 0x7f070038;
        public final static int abc_text_size_display_4_material = 0x7f070039;
        public final static int abc_text_size_headline_material = 0x7f07003a;
        public final static int abc_text_size_large_material = 0x7f07003b;
        public final static int abc_text_size_medium_material = 0x7f07003c;
        public final static int abc_text_size_menu_material = 0x7f07003d;
        public final static int abc_text_size_small_material = 0x7f07003e;
        public final static int abc_text_size_subhead_material = 0x7f07003f;
        public final static int abc_text_size_subtitle_material_toolbar = 0x7f070004;
        public final static int abc_text_size_title_material = 0x7f070040;
        public final static int abc_text_size_title_material_toolbar = 0x7f070005;
        public final static int crop__bar_height = 0x7f070042;
        public final static int default_circle_indicator_radius = 0x7f070043;
        public final static int default_circle_indicator_stroke_width = 0x7f070044;
        public final static int default_gap = 0x7f070045;
        public final static int dialog_fixed_height_major = 0x7f070008;
        public final static int dialog_fixed_height_minor = 0x7f070009;
        public final static int dialog_fixed_width_major = 0x7f07000a;
        public final static int dialog_fixed_width_minor = 0x7f07000b;
        public final static int disabled_alpha_material_dark = 0x7f070046;
        public final static int disabled_alpha_material_light = 0x7f070047;
        /**
         * The index jumps from 0x47 on the line above to 0x5c here. Anything added between them must
         * take the number the build assigns, not the next free-looking one.
         */
        public final static int notification_large_icon_height = 0x7f07005c;
        public final static int notification_large_icon_width = 0x7f07005d;
        public final static int notification_subtext_size = 0x7f07005e;
        public final static int overscroll_listview_header_height = 0x7f07005f;
        /**
         * The type byte 0x07 keeps every ID in this class apart from the drawable IDs (type 0x02),
         * even where the low 16 bits match. Both kinds are plain ints, though, so passing one where
         * the other is expected compiles and only fails at the resource lookup.
         */
        public final static int radius = 0x7f070060;
    }

    /**
     * Drawable resource IDs, passed to calls such as Resources.getDrawable, ImageView.setImageResource
     * or View.setBackgroundResource. The layout is the same as the dimension IDs: package byte 0x7f,
     * type byte 0x02, then a 16-bit entry index. Every value starts with 0x7f, so every ID is a
     * positive, nonzero int. That lets callers keep 0 to mean "no drawable" without clashing with a
     * real ID.
     */
    public static final class drawable {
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

    /**
     * View and menu id constants, one int per name. Each value must equal the id the packaged resource
     * table gives that name. Editing a number by hand makes lookups such as findViewById return a
     * different view or none. Fields with an initializer are compile-time constants and are copied
     * into every class that reads them. Changing one here has no effect on already compiled callers
     * until they are rebuilt.
     */
    public static final class id {
        public static final int about_version_code = 2131492864;
        public static final int action0 = 2131493527;
        public static final int action_bar = 2131492978;
        public static final int action_bar_activity_content = 2131492865;
        public static final int action_bar_container = 2131492977;
        public static final int action_bar_root = 2131492973;
        public static final int action_bar_spinner = 2131492866;
        public static final int action_bar_subtitle = 2131492950;
        public static final int action_bar_title = 2131492949;
        public static final int action_context_bar = 2131492979;
        public static final int action_divider = 2131493531;
        public static final int action_menu_divider = 2131492867;
        public static final int action_menu_presenter = 2131492868;
        public static final int action_mode_bar = 2131492975;
        public static final int action_mode_bar_stub = 2131492974;
        public static final int action_mode_close_button = 2131492951;
        public static final int activity_chooser_view_content = 2131492952;
        /**
         * ac_fragment also names a layout in R$layout, with value 2130903065. This one is the view id
         * 2131492993, and the two cannot stand in for each other.
         */
        public static final int ac_fragment = 2131492993;

        public static final int activity_desc_tv = 2131493612;
        public static final int activity_title_tv = 2131493611;
        public static final int address_et = 2131492994;
        public static final int address_not_found_ll = 2131493407;
        public static final int address_not_found_tv = 2131493408;
        public static final int address_tip_tv = 2131493403;
        public static final int address_tv = 2131493540;
        public static final int alertTitle = 2131492962;
        public static final int alignBounds = 2131492918;
        public static final int alignMargins = 2131492919;
        public static final int always = 2131492908;
        public static final int auto_focus = 2131492869;
        /**
         * Names are used as written, including bannar here and in R$layout.view_activity_bannar.
         * Renaming a field breaks every reference to it.
         */
        public static final int bannar_icon_iv = 2131493610;
        public static final int beginning = 2131492936;
        public static final int bottom = 2131492920;
        /**
         * btn_cancel and the other fields declared without a value are blank finals, set in the static
         * block at the end. They are not compile-time constants, so readers get the value when R$id is
         * initialized instead of inlining it. For the same reason they cannot be used as case labels
         * in a switch statement.
         */
        public static final int btn_cancel;
        public static final int btn_done;
        public static final int buttonPanel = 2131492968;
        public static final int cancel_action = 2131493528;
        public static final int cancel_btn;

        public static final int center = 2131492921;
        public static final int center_horizontal = 2131492922;
        public static final int center_vertical = 2131492923;
        public static final int changing = 2131492909;
        public static final int checkbox = 2131492970;
        public static final int chronometer = 2131493534;
        public static final int clip_horizontal = 2131492924;
        public static final int clip_vertical = 2131492925;
        public static final int collapseActionView = 2131492938;
        /**
         * container is one of the run-time-assigned ids. Code that switches over view ids has to
         * compare it with if/else instead.
         */
        public static final int container;
        public static final int container_webview;
        public static final int contentPanel = 2131492963;
        public static final int create_address_btn = 2131493410;
        public static final int create_address_tv = 2131493409;
        public static final int crop_image;
        public static final int custom = 2131492967;
        public static final int customPanel = 2131492966;
        public static final int decode = 2131492871;
        public static final int decode_failed = 2131492872;
        public static final int decode_succeeded = 2131492873;
        public static final int decor_content_parent = 2131492976;
        public static final int default_activity_button = 2131492955;
        public static final int delete_iv = 2131492995;
        public static final int dialog = 2131492941;
        public static final int disableHome = 2131492901;
        public static final int done_cancel_bar = 2131493356;
        public static final int dropdown = 2131492942;
        public static final int edit_query = 2131492980;
        public static final int encode_failed = 2131492874;
        public static final int encode_succeeded = 2131492875;
        public static final int end = 2131492926;

        public static final int end_padder = 2131493539;
        public static final int error_ll;
        public static final int expand_activities_button = 2131492953;
        public static final int expanded_menu = 2131492969;
        public static final int fill = 2131492927;
        public static final int fill_horizontal = 2131492928;
        public static final int fill_vertical = 2131492929;
        public static final int gridview = 2131492876;
        public static final int header_activity_ll = 2131493609;
        public static final int header_root_ll = 2131493402;
        public static final int history_address_ll = 2131493405;
        public static final int home = 2131492877;
        public static final int homeAsUp = 2131492902;
        public static final int horizontal = 2131492916;
        public static final int icon = 2131492957;
        public static final int id_title_iv = 2131493605;
        public static final int ifRoom = 2131492939;
        public static final int image = 2131492954;
        public static final int image_iv;

        public static final int img_1;

        public static final int info = 2131493538;
        public static final int install_btn;
        public static final int invisible = 2131492934;
        public static final int invite_fl = 2131493360;
        public static final int invite_grid = 2131493361;
        public static final int invite_icon_iv = 2131493400;
        public static final int invite_tv = 2131493401;
        public static final int iv_down_arrow;
        public static final int launch_product_query = 2131492879;
        public static final int left = 2131492930;
        public static final int lib_toolbar;
        public static final int line1 = 2131493532;

        public static final int line3 = 2131493536;
        public static final int listMode = 2131492898;
        public static final int list_item = 2131492956;
        public static final int loading_bar = 2131492996;
        /**
         * map also exists in R$layout with a different value: 2131493041 here, 2130903212 there. Pass
         * this one to view lookups and the layout one to inflation.
         */
        public static final int map = 2131493041;
        public static final int media_actions = 2131493530;
        public static final int middle = 2131492937;
        public static final int multiply = 2131492944;
        public static final int near_address_tip_tv = 2131493406;

        public static final int never = 2131492910;
        public static final int none = 2131492903;
        public static final int normal = 2131492899;
        public static final int ok_btn = 2131492997;
        public static final int ok_iv = 2131493541;
        public static final int parentPanel = 2131492959;
        public static final int pb_loading;
        public static final int pb_refreshing;
        public static final int phone_address_tip_tv = 2131493404;
        public static final int preview_view = 2131493525;
        public static final int progress = 2131492880;
        public static final int progress_bar;
        public static final int progress_circular = 2131492881;
        public static final int progress_horizontal = 2131492882;
        public static final int progress_pb;

        public static final int quit = 2131492883;
        public static final int radio = 2131492972;
        public static final int refresh_btn = 2131493343;
        public static final int restart_preview = 2131492884;
        public static final int return_scan_result = 2131492885;
        public static final int right = 2131492931;
        public static final int screen = 2131492945;
        public static final int scrollView = 2131492964;
        public static final int search_badge = 2131492982;
        public static final int search_bar = 2131492981;
        public static final int search_book_contents_failed = 2131492886;
        public static final int search_book_contents_succeeded = 2131492887;
        public static final int search_button = 2131492983;
        public static final int search_close_btn = 2131492988;
        public static final int search_edit_frame = 2131492984;
        public static final int search_go_btn = 2131492990;
        public static final int search_mag_icon = 2131492985;
        public static final int search_plate = 2131492986;
        public static final int search_src_text = 2131492987;
        public static final int search_voice_btn = 2131492991;
        public static final int select_dialog_listview = 2131492992;
        public static final int shortcut = 2131492971;
        public static final int showCustom = 2131492904;
        public static final int showHome = 2131492905;
        public static final int showTitle = 2131492906;
        public static final int split = 2131492888;
        public static final int split_action_bar = 2131492889;
        public static final int src_atop = 2131492946;
        public static final int src_in = 2131492947;
        public static final int src_over = 2131492948;
        public static final int start = 2131492932;
        public static final int status_bar_latest_event_content = 2131493529;
        public static final int submit_area = 2131492989;
        public static final int tabMode = 2131492900;
        /**
         * tag, tag_first, tag_second, tag_third and tag_expandable_text_view_reused come from the same
         * id table as the views. Their values must stay distinct from every view id in this class.
         */
        public static final int tag = 2131492890;
        public static final int tag_expandable_text_view_reused = 2131492891;
        public static final int tag_first = 2131492892;
        public static final int tag_second = 2131492893;
        public static final int tag_third = 2131492894;
        public static final int text = 2131493537;
        public static final int text2 = 2131493535;
        public static final int textSpacerNoButtons = 2131492965;
        public static final int text_tv;
        public static final int time = 2131493533;
        public static final int title = 2131492958;
        public static final int title_template = 2131492961;
        public static final int title_tv;
        public static final int toolbar = 2131492895;
        public static final int top = 2131492933;
        public static final int topPanel = 2131492960;
        public static final int total_tv;
        public static final int tv_1;
        public static final int tv_bd_note = 2131493515;
        public static final int tv_email_ts = 2131493516;
        public static final int tv_load_more;

        public static final int tv_refresh;
        /**
         * The umeng_ ids are not numbered in declaration order. For example,
         * umeng_common_notification_controller (2131493586) is lower than umeng_common_notification
         * (2131493589). Lookup uses the value alone, so the order of declarations here does not
         * matter.
         */
        public static final int umeng_common_icon_view = 2131493585;
        public static final int umeng_common_notification = 2131493589;
        public static final int umeng_common_notification_controller = 2131493586;
        public static final int umeng_common_progress_bar = 2131493592;
        public static final int umeng_common_progress_text = 2131493591;
        public static final int umeng_common_rich_notification_cancel = 2131493588;
        public static final int umeng_common_rich_notification_continue = 2131493587;
        public static final int umeng_common_title = 2131493590;
        public static final int umeng_update_content = 2131493595;
        public static final int umeng_update_id_cancel = 2131493598;
        public static final int umeng_update_id_check = 2131493596;
        public static final int umeng_update_id_close = 2131493594;
        public static final int umeng_update_id_ignore = 2131493599;
        public static final int umeng_update_id_ok = 2131493597;
        public static final int umeng_update_wifi_indicator = 2131493593;
        public static final int up = 2131492896;
        public static final int useLogo = 2131492907;
        public static final int vertical = 2131492917;
        public static final int vg_footer_container = 2131493518;

        public static final int vg_header_container = 2131493521;
        public static final int viewfinder_view = 2131493526;
        public static final int visible = 2131492935;
        public static final int webview = 2131492897;
        public static final int withText = 2131492940;
        public static final int wrap_content = 2131492943;

        static {
            // Each blank final above must be assigned exactly once in this block. Leaving one out, or
            // assigning it twice, is a compile error rather than a silent zero. The values share the
            // numbering of the initialized fields. For example, container's 2131492870 lies between
            // auto_focus (2131492869) and decode (2131492871).
            btn_cancel = 2131493358;
            btn_done = 2131493359;
            cancel_btn = 2131493603;
            container = 2131492870;
            container_webview = 2131493341;
            crop_image = 2131493357;
            error_ll = 2131493342;
            image_iv = 2131493452;
            img_1 = 2131493638;
            install_btn = 2131493604;
            iv_down_arrow = 2131493522;
            lib_toolbar = 2131493517;
            pb_loading = 2131493519;
            pb_refreshing = 2131493523;
            progress_bar = 2131493089;
            progress_pb = 2131493601;
            text_tv = 2131493453;
            title_tv = 2131493600;
            total_tv = 2131493602;
            tv_1 = 2131493639;
            tv_load_more = 2131493520;
            tv_refresh = 2131493524;
        }
    }

    /**
     * Integer resource ids, not the integers themselves. Read the actual value through
     * Resources.getInteger.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131361793;
        public static final int abc_config_activityShortDur = 2131361794;
        public static final int abc_max_action_buttons = 2131361792;
        public static final int cancel_button_image_alpha = 2131361795;

        public static final int default_circle_indicator_orientation = 2131361796;
        public static final int share_animation =  2131361797;
        public static final int status_bar_notification_info_maxnum = 2131361798;
    }

    /**
     * Raw resource ids, opened with Resources.openRawResource. imdada is set in the static block, so
     * it is not inlined into callers.
     */
    public static final class raw {
        public static final int beep = 2131034112;
        public static final int imdada;
        public static final int realm_properties = 2131034118;

        static {
            imdada = 2131034113;
        }
    }

    /**
     * String resource ids. Pass them to getString or setText(int); the number itself is never the
     * text. Each value must match the packaged resource table, or text from another entry is shown.
     */
    public static final class string {
        public static final int UMAppUpdate = 2131099724;
        public static final int UMBreak_Network = 2131099725;
        public static final int UMDialog_InstallAPK = 2131099726;
        public static final int UMGprsCondition = 2131099727;
        public static final int UMIgnore = 2131099728;
        public static final int UMNewVersion = 2131099729;
        public static final int UMNotNow = 2131099730;
        public static final int UMTargetSize = 2131099731;
        public static final int UMToast_IsUpdating = 2131099732;

        /**
         * UMUpdateCheck (2131099751) is numbered after the umeng_common_ strings, not beside
         * UMToast_IsUpdating (2131099732). Declaration order has no effect on lookup.
         */
        public static final int UMUpdateCheck = 2131099751;
        public static final int UMUpdateContent = 2131099733;
        public static final int UMUpdateNow = 2131099734;
        public static final int UMUpdateSize = 2131099735;
        public static final int UMUpdateTitle = 2131099736;

        public static final int abc_action_bar_home_description = 2131099648;
        public static final int abc_action_bar_home_description_format = 2131099752;
        public static final int abc_action_bar_home_subtitle_description_format = 2131099753;
        public static final int abc_action_bar_up_description = 2131099649;
        public static final int abc_action_menu_overflow_description = 2131099650;
        public static final int abc_action_mode_done = 2131099651;
        public static final int abc_activity_chooser_view_see_all = 2131099652;
        public static final int abc_activitychooserview_choose_application = 2131099653;

        public static final int abc_search_hint = 2131099754;
        public static final int abc_searchview_description_clear = 2131099654;
        public static final int abc_searchview_description_query = 2131099655;
        public static final int abc_searchview_description_search = 2131099656;
        public static final int abc_searchview_description_submit = 2131099657;
        public static final int abc_searchview_description_voice = 2131099658;
        public static final int abc_shareactionprovider_share_with = 2131099659;
        public static final int abc_shareactionprovider_share_with_application = 2131099660;
        public static final int abc_toolbar_collapse_description = 2131099755;

        public static final int app_name = 2131099757;

        public static final int bluetooth = 2131099661;
        public static final int douban = 2131099662;
        public static final int dropbox = 2131099663;
        public static final int email = 2131099664;
        public static final int evernote = 2131099665;

        public static final int facebook = 2131099666;
        public static final int facebookmessenger = 2131099667;
        public static final int flickr = 2131099668;
        public static final int foursquare = 2131099669;
        /**
         * Names ending in client_inavailable are kept exactly as written, because callers reference
         * the fields by this spelling.
         */
        public static final int google_plus_client_inavailable = 2131099670;
        public static final int googleplus = 2131099671;
        public static final int instagram = 2131099672;
        public static final int instagram_client_inavailable = 2131099673;
        /**
         * instapager_email_or_password_incorrect uses the instapager prefix, unlike the instapaper_
         * entries around it. References must match each spelling as it stands.
         */
        public static final int instapager_email_or_password_incorrect = 2131099674;
        public static final int instapaper = 2131099675;
        public static final int instapaper_email = 2131099676;
        public static final int instapaper_login = 2131099677;
        public static final int instapaper_logining = 2131099678;
        public static final int instapaper_pwd = 2131099679;
        public static final int kaixin = 2131099680;
        public static final int kakaostory = 2131099681;
        public static final int kakaostory_client_inavailable = 2131099682;
        public static final int kakaotalk = 2131099683;
        public static final int kakaotalk_client_inavailable = 2131099684;
        public static final int line = 2131099685;
        public static final int line_client_inavailable = 2131099686;
        public static final int linkedin = 2131099687;
        public static final int mingdao = 2131099688;
        public static final int mingdao_share_content = 2131099689;
        public static final int neteasemicroblog = 2131099690;
        public static final int pinterest = 2131099691;
        public static final int pinterest_client_inavailable = 2131099692;
        public static final int pocket = 2131099693;
        public static final int qq = 2131099694;
        public static final int qq_client_inavailable = 2131099695;
        public static final int qzone = 2131099696;
        public static final int renren = 2131099697;
        public static final int share_to_mingdao = 2131099698;
        public static final int share_to_qq = 2131099699;
        public static final int share_to_qzone = 2131099700;
        public static final int share_to_qzone_default = 2131099701;
        public static final int shortmessage = 2131099702;
        public static final int sinaweibo = 2131099703;
        public static final int sohumicroblog = 2131099704;
        public static final int sohusuishenkan = 2131099705;

        public static final int tencentweibo = 2131099706;
        public static final int tumblr = 2131099707;
        public static final int twitter = 2131099708;
        public static final int use_login_button = 2131099709;
        public static final int vkontakte = 2131099710;
        public static final int website = 2131099711;
        public static final int wechat = 2131099712;
        public static final int wechat_client_inavailable = 2131099713;
        public static final int wechatfavorite = 2131099714;
        public static final int wechatmoments = 2131099715;
        public static final int weibo_oauth_regiseter = 2131099716;
        public static final int weibo_upload_content = 2131099717;
        public static final int whatsapp = 2131099718;
        public static final int whatsapp_client_inavailable = 2131099719;
        public static final int yixin = 2131099720;
        public static final int yixin_client_inavailable = 2131099721;
        public static final int yixinmoments = 2131099722;
        public static final int youdao = 2131099723;

        public static final int umeng_common_action_cancel = 2131099737;
        public static final int umeng_common_action_continue = 2131099738;
        public static final int umeng_common_action_info_exist = 2131099739;
        public static final int umeng_common_action_pause = 2131099740;
        public static final int umeng_common_download_failed = 2131099741;
        public static final int umeng_common_download_finish = 2131099742;
        public static final int umeng_common_download_notification_prefix = 2131099743;
        public static final int umeng_common_info_interrupt = 2131099744;
        public static final int umeng_common_network_break_alert = 2131099745;
        public static final int umeng_common_patch_finish = 2131099746;
        public static final int umeng_common_pause_notification_prefix = 2131099747;
        public static final int umeng_common_silent_download_finish = 2131099748;
        public static final int umeng_common_start_download_notification = 2131099749;
        public static final int umeng_common_start_patch_notification = 2131099750;

        /**
         * umeng_common_icon is declared in the string table, so it resolves to text. It cannot be used
         * where a drawable id is expected.
         */
        public static final int umeng_common_icon = 2131099776;
        public static final int crop__cancel = 2131099762;
        public static final int crop__done = 2131099763;
        public static final int crop__pick_error = 2131099764;
        /**
         * crop__saving has no initializer and is assigned in the static block, as is crop__wait. Both
         * are read at run time and cannot be switch case labels, unlike crop__done and crop__cancel.
         */
        public static final int crop__saving;


        public static final int share_to_baidutieba = 2131099770;

        public static final int baidutieba = 2131099758;
        public static final int baidutieba_client_inavailable = 2131099759;

        /**
         * instapager_login_html is still a string id, looked up like the others through getString. Its
         * name changes nothing about how it is read.
         */
        public static final int instapager_login_html = 2131099768;

        public static final int crop__wait;


        public static final int status_bar_notification_info_overflow = 2131099774;

        static {
            crop__saving = 2131099765;
            crop__wait = 2131099766;
        }
    }
}
