package com.pelbeza.commons;

/**
 * View and menu id constants, one int per name. Each value must equal the id the packaged resource
 * table gives that name. Editing a number by hand makes lookups such as findViewById return a
 * different view or none. Fields with an initializer are compile-time constants and are copied
 * into every class that reads them. Changing one here has no effect on already compiled callers
 * until they are rebuilt.
 */
public final class R$id {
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
