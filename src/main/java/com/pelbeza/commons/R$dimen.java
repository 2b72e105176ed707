package com.pelbeza.commons;

/**
 * Dimension resource IDs, read through Resources.getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset. Each int packs three fields: the top byte is the package (0x7f), the
 * next byte is the resource type (0x07 for every field here), and the low 16 bits are the entry
 * index. The values are compile-time constants, so javac copies them into every class that reads
 * them. A changed value reaches those callers only after they are recompiled.
 */
public final class R$dimen {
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
