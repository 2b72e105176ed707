package com.pelbeza.commons;

/**
 * Layout ids for inflation with setContentView or LayoutInflater. Initialized fields are inlined
 * into callers at compile time. The blank finals set in the static block are read at run time
 * instead.
 */
public final class R$layout {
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
