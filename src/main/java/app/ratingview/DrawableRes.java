/*
 * Holds integer drawable resource identifiers as static constants, grouped by name prefix: abc_
 * widget backgrounds and icons, btn_ checkbox and radio states and transitions, notification_
 * backgrounds, tooltip frames, and the two star images empty and filled. All but empty and filled
 * are compile-time constants that callers inline. Those two are assigned in a static initializer
 * instead.
 */
package app.ratingview;

/**
 * The class is abstract, so it cannot be instantiated; it is used only through its static fields.
 */
public abstract class DrawableRes {

    /**
     * The abc_ group runs mostly in ascending order. Each value still has to match the generated
     * resource table exactly; shifting one constant makes code that loads it get a different
     * drawable or a missing-resource error.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230954;

    public static final int abc_action_bar_item_background_material = 2131230955;

    public static final int abc_btn_borderless_material = 2131230956;

    public static final int abc_btn_check_material = 2131230957;

    public static final int abc_btn_check_material_anim = 2131230958;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230959;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230960;

    public static final int abc_btn_colored_material = 2131230961;

    public static final int abc_btn_default_mtrl_shape = 2131230962;

    public static final int abc_btn_radio_material = 2131230963;

    public static final int abc_btn_radio_material_anim = 2131230964;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230965;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230966;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230967;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230968;

    public static final int abc_cab_background_internal_bg = 2131230969;

    public static final int abc_cab_background_top_material = 2131230970;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230971;

    public static final int abc_control_background_material = 2131230972;

    public static final int abc_dialog_material_background = 2131230973;

    public static final int abc_edit_text_material = 2131230974;

    public static final int abc_ic_ab_back_material = 2131230975;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230976;

    public static final int abc_ic_clear_material = 2131230977;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230978;

    public static final int abc_ic_go_search_api_material = 2131230979;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230980;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230981;

    public static final int abc_ic_menu_overflow_material = 2131230982;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230983;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230984;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230985;

    public static final int abc_ic_search_api_material = 2131230986;

    public static final int abc_ic_voice_search_api_material = 2131230987;

    public static final int abc_item_background_holo_dark = 2131230988;

    public static final int abc_item_background_holo_light = 2131230989;

    public static final int abc_list_divider_material = 2131230990;

    public static final int abc_list_divider_mtrl_alpha = 2131230991;

    public static final int abc_list_focused_holo = 2131230992;

    public static final int abc_list_longpressed_holo = 2131230993;

    public static final int abc_list_pressed_holo_dark = 2131230994;

    public static final int abc_list_pressed_holo_light = 2131230995;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230996;

    public static final int abc_list_selector_background_transition_holo_light = 2131230997;

    public static final int abc_list_selector_disabled_holo_dark = 2131230998;

    public static final int abc_list_selector_disabled_holo_light = 2131230999;

    public static final int abc_list_selector_holo_dark = 2131231000;

    public static final int abc_list_selector_holo_light = 2131231001;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231002;

    public static final int abc_popup_background_mtrl_mult = 2131231003;

    public static final int abc_ratingbar_indicator_material = 2131231004;

    public static final int abc_ratingbar_material = 2131231005;

    public static final int abc_ratingbar_small_material = 2131231006;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231007;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231008;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231009;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131231010;

    public static final int abc_scrubber_track_mtrl_alpha = 2131231011;

    public static final int abc_seekbar_thumb_material = 2131231012;

    public static final int abc_seekbar_tick_mark_material = 2131231013;

    public static final int abc_seekbar_track_material = 2131231014;

    public static final int abc_spinner_mtrl_am_alpha = 2131231015;

    public static final int abc_spinner_textfield_background_material = 2131231016;

    /**
     * This value follows abc_spinner_textfield_background_material with two integers skipped
     * (…1016 then …1019). Identifiers are therefore not contiguous and must never be computed from
     * a neighbour.
     */
    public static final int abc_switch_thumb_material = 2131231019;

    public static final int abc_switch_track_mtrl_alpha = 2131231020;

    public static final int abc_tab_indicator_material = 2131231021;

    public static final int abc_tab_indicator_mtrl_alpha = 2131231022;

    public static final int abc_text_cursor_material = 2131231023;

    /**
     * Here three integers are skipped after abc_text_cursor_material (…1023 then …1027). This is
     * another reason to look each identifier up by name.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131231027;

    public static final int abc_textfield_default_mtrl_alpha = 2131231028;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231029;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131231030;

    public static final int abc_textfield_search_material = 2131231031;

    public static final int abc_vector_test = 2131231032;

    /**
     * The btn_ group starts far past the end of the abc_ group. Prefix groups occupy separate
     * stretches of the range and do not follow on from each other.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231314;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231315;

    public static final int btn_checkbox_unchecked_mtrl = 2131231316;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231317;

    /**
     * The radio constants skip two values after the checkbox ones (…1317 then …1320), which is the
     * same non-contiguous pattern.
     */
    public static final int btn_radio_off_mtrl = 2131231320;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231321;

    public static final int btn_radio_on_mtrl = 2131231322;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231323;

    /**
     * This is a blank final with no initializer. Because the static block assigns it, it is not a
     * compile-time constant: it is read at run time rather than inlined into callers, and it
     * cannot serve as a switch case label.
     */
    public static final int empty;

    public static final int filled;

    /**
     * The notification_ group has gaps too, for example …2227 then …2231, and …2231 then …2242.
     */
    public static final int notification_action_background = 2131232221;

    public static final int notification_bg = 2131232222;

    public static final int notification_bg_low = 2131232223;

    public static final int notification_bg_low_normal = 2131232224;

    public static final int notification_bg_low_pressed = 2131232225;

    public static final int notification_bg_normal = 2131232226;

    public static final int notification_bg_normal_pressed = 2131232227;

    public static final int notification_icon_background = 2131232231;

    public static final int notification_template_icon_bg = 2131232242;

    public static final int notification_template_icon_low_bg = 2131232243;

    public static final int notification_tile_bg = 2131232244;

    public static final int notify_panel_notification_icon_bg = 2131232246;

    /**
     * The two tooltip frame constants are consecutive, one for a dark theme and one for a light
     * theme as their names show.
     */
    public static final int tooltip_frame_dark = 2131232367;

    public static final int tooltip_frame_light = 2131232368;

    static {
        // The static initializer runs once, when the class is initialized and before any outside
        // read of these fields. Each blank final must be assigned exactly once here, or
        // compilation fails.
        empty = 2131231491;
        filled = 2131231603;
    }

}
