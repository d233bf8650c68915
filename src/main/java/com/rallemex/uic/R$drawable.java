/*
 * Holds integer identifiers for drawable resources, one public static final int per name, so code
 * can refer to a drawable through a field instead of a literal number. Most fields are initialized
 * with constant expressions, which makes them compile-time constants that the compiler copies into
 * any class reading them. The four fields declared without an initializer get their values in the
 * static block instead, so readers load them from this class at run time. Values rise strictly in
 * the same order as the names, so no two fields share a value. The class is final and has only a
 * private constructor, so it serves purely as a namespace.
 */
package com.rallemex.uic;

public final class R$drawable {
    /**
     * Because this initializer is a constant expression, a caller that reads
     * abc_ab_share_pack_mtrl_alpha gets 0x7f080007 written into its own class file. Changing the
     * number here takes effect in those callers only after they are recompiled. Constants like
     * this one may also be used as switch case labels and annotation values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    /**
     * The run of values is not contiguous: 0x7f080045 above is followed by 0x7f080048 here, so no
     * field of this class holds 0x7f080046 or 0x7f080047. Code must not assume that adding one to
     * an identifier yields the next field's value.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    public static final int avd_hide_password = 0x7f080058;
    public static final int avd_show_password = 0x7f080059;
    /**
     * A larger jump occurs here, from 0x7f080059 to 0x7f0800bc. Values still keep rising with the
     * names across it, as they do throughout the class, and that strict ordering is what shows no
     * two fields hold the same number.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800bc;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800bd;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800be;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800bf;
    public static final int btn_radio_off_mtrl = 0x7f0800c0;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c1;
    public static final int btn_radio_on_mtrl = 0x7f0800c2;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c3;
    public static final int design_fab_background = 0x7f0800c8;
    public static final int design_ic_visibility = 0x7f0800c9;
    public static final int design_ic_visibility_off = 0x7f0800ca;
    public static final int design_password_eye = 0x7f0800cb;
    public static final int design_snackbar_background = 0x7f0800cc;
    public static final int fragmentation_help = 0x7f0800cd;
    public static final int fragmentation_ic_expandable = 0x7f0800ce;
    public static final int fragmentation_ic_right = 0x7f0800cf;
    public static final int fragmentation_ic_stack = 0x7f0800d0;
    public static final int ic_mtrl_checked_circle = 0x7f0800fd;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800fe;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800ff;
    public static final int ic_mtrl_chip_close_circle = 0x7f080100;
    public static final int mtrl_dialog_background = 0x7f080145;
    public static final int mtrl_dropdown_arrow = 0x7f080146;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080147;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080148;
    public static final int mtrl_ic_cancel = 0x7f080149;
    public static final int mtrl_ic_error = 0x7f08014a;
    public static final int mtrl_popupmenu_background = 0x7f08014c;
    public static final int mtrl_popupmenu_background_dark = 0x7f08014d;
    public static final int mtrl_tabs_default_indicator = 0x7f08014e;
    public static final int navigation_empty_icon = 0x7f08014f;
    public static final int notification_action_background = 0x7f080151;
    public static final int notification_bg = 0x7f080152;
    public static final int notification_bg_low = 0x7f080153;
    public static final int notification_bg_low_normal = 0x7f080154;
    public static final int notification_bg_low_pressed = 0x7f080155;
    public static final int notification_bg_normal = 0x7f080156;
    public static final int notification_bg_normal_pressed = 0x7f080157;
    public static final int notification_icon_background = 0x7f080158;
    public static final int notification_template_icon_bg = 0x7f080159;
    public static final int notification_template_icon_low_bg = 0x7f08015a;
    public static final int notification_tile_bg = 0x7f08015b;
    public static final int notify_panel_notification_icon_bg = 0x7f08015c;
    public static final int selector_button_kitkat = 0x7f080168;
    public static final int selector_button_lollipop = 0x7f080169;
    public static final int selector_button_standard = 0x7f08016a;
    public static final int shadow_bottom = 0x7f08016b;
    public static final int shadow_left = 0x7f08016c;
    public static final int shadow_right = 0x7f08016d;
    /**
     * This is a blank final with no initializer, so the compiler requires exactly one assignment
     * to it in a static initializer; omitting or repeating that assignment is a compile error.
     * Unlike the fields above, it cannot serve as a switch case label or annotation value. Other
     * classes read it through a field access rather than an inlined literal.
     */
    public static final int spiner_view_bottom_corner_selector;
    public static final int spiner_view_selector;
    public static final int spiner_view_top_coner_selector;
    public static final int spinner_form_bottom_content_corner;
    /**
     * This field returns to the inlined form. Its value, 0x7f08018d, continues the ascending
     * sequence after the four values assigned in the static block, which end at 0x7f080185.
     */
    public static final int test_custom_background = 0x7f08018d;
    public static final int tooltip_frame_dark = 0x7f080190;
    public static final int tooltip_frame_light = 0x7f080191;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each of the four blank finals is assigned once, in declaration order, with values
        // 0x7f080182 through 0x7f080185. These sit between shadow_right (0x7f08016d) and
        // test_custom_background (0x7f08018d), matching the fields' alphabetical position. Because
        // these are not constants, the first read of any of them triggers this class's
        // initialization, which runs this block before the value is returned.
        spiner_view_bottom_corner_selector = 0x7f080182;
        spiner_view_selector = 0x7f080183;
        spiner_view_top_coner_selector = 0x7f080184;
        spinner_form_bottom_content_corner = 0x7f080185;
    }

    /**
     * The constructor is private and empty, so no instance can be created from outside. Together
     * with final on the class, this means every use goes through the static fields.
     */
    private R$drawable() {
    }
}
