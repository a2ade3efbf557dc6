/*
 * Holds integer drawable resource ids as public static final int fields, one per drawable name,
 * for code that passes an id directly. Most fields have a literal initializer, so they are
 * compile-time constants that javac copies into each caller's bytecode. The four ic_ fields
 * declared first have no initializer and are assigned in the static block at the end, so callers
 * read them from this class at run time. Values rise strictly in declaration order among the
 * constants, so no two fields share an id.
 */
package app.qr.ui;

/**
 * Has no instance state: every field is static, and the class is final so it cannot be subclassed.
 */
public final class DrawableIds {
    /**
     * Blank final: the static block must assign it exactly once. Any outside access to a static
     * field triggers class initialization first, so other classes never see it unassigned.
     */
    public static final int ic_image;

    /**
     * Assigned 2131165463 in the static block. ic_flash_enabled gets 2131165464 and the constant
     * ic_flash_on is 2131165465, so these three similarly named fields hold three distinct ids.
     */
    public static final int ic_flash_disabled;

    public static final int ic_flash_enabled;

    /**
     * Assigned 2131165516 in the static block. That lies between ic_mtrl_chip_close_circle
     * (2131165510) and ic_qr_back (2131165523), so it matches no constant in the table.
     */
    public static final int ic_orange_dismiss;

    /**
     * A compile-time constant: javac inlines 2131165227 into callers, so editing it here changes
     * only classes recompiled against this one. It also starts a contiguous run: each abc_ field
     * through abc_vector_test is one more than the previous, 2131165227 to 2131165305, which gives
     * 79 values for 79 fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165227;

    public static final int abc_action_bar_item_background_material = 2131165228;

    public static final int abc_btn_borderless_material = 2131165229;

    public static final int abc_btn_check_material = 2131165230;

    public static final int abc_btn_check_material_anim = 2131165231;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131165232;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165233;

    public static final int abc_btn_colored_material = 2131165234;

    public static final int abc_btn_default_mtrl_shape = 2131165235;

    public static final int abc_btn_radio_material = 2131165236;

    public static final int abc_btn_radio_material_anim = 2131165237;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165238;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165239;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165240;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165241;

    public static final int abc_cab_background_internal_bg = 2131165242;

    public static final int abc_cab_background_top_material = 2131165243;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165244;

    public static final int abc_control_background_material = 2131165245;

    public static final int abc_dialog_material_background = 2131165246;

    public static final int abc_edit_text_material = 2131165247;

    public static final int abc_ic_ab_back_material = 2131165248;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165249;

    public static final int abc_ic_clear_material = 2131165250;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165251;

    public static final int abc_ic_go_search_api_material = 2131165252;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165253;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165254;

    public static final int abc_ic_menu_overflow_material = 2131165255;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165256;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165257;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165258;

    public static final int abc_ic_search_api_material = 2131165259;

    public static final int abc_ic_voice_search_api_material = 2131165260;

    public static final int abc_item_background_holo_dark = 2131165261;

    public static final int abc_item_background_holo_light = 2131165262;

    public static final int abc_list_divider_material = 2131165263;

    public static final int abc_list_divider_mtrl_alpha = 2131165264;

    public static final int abc_list_focused_holo = 2131165265;

    public static final int abc_list_longpressed_holo = 2131165266;

    public static final int abc_list_pressed_holo_dark = 2131165267;

    public static final int abc_list_pressed_holo_light = 2131165268;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165269;

    public static final int abc_list_selector_background_transition_holo_light = 2131165270;

    public static final int abc_list_selector_disabled_holo_dark = 2131165271;

    public static final int abc_list_selector_disabled_holo_light = 2131165272;

    public static final int abc_list_selector_holo_dark = 2131165273;

    public static final int abc_list_selector_holo_light = 2131165274;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165275;

    public static final int abc_popup_background_mtrl_mult = 2131165276;

    public static final int abc_ratingbar_indicator_material = 2131165277;

    public static final int abc_ratingbar_material = 2131165278;

    public static final int abc_ratingbar_small_material = 2131165279;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165280;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165281;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165282;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165283;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165284;

    public static final int abc_seekbar_thumb_material = 2131165285;

    public static final int abc_seekbar_tick_mark_material = 2131165286;

    public static final int abc_seekbar_track_material = 2131165287;

    public static final int abc_spinner_mtrl_am_alpha = 2131165288;

    public static final int abc_spinner_textfield_background_material = 2131165289;

    public static final int abc_star_black_48dp = 2131165290;

    public static final int abc_star_half_black_48dp = 2131165291;

    public static final int abc_switch_thumb_material = 2131165292;

    public static final int abc_switch_track_mtrl_alpha = 2131165293;

    public static final int abc_tab_indicator_material = 2131165294;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165295;

    public static final int abc_text_cursor_material = 2131165296;

    public static final int abc_text_select_handle_left_mtrl = 2131165297;

    public static final int abc_text_select_handle_middle_mtrl = 2131165298;

    public static final int abc_text_select_handle_right_mtrl = 2131165299;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165300;

    public static final int abc_textfield_default_mtrl_alpha = 2131165301;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165302;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165303;

    public static final int abc_textfield_search_material = 2131165304;

    public static final int abc_vector_test = 2131165305;

    /**
     * The run breaks here. abc_vector_test is 2131165305 and this is 2131165309, so an id cannot
     * be derived from a neighbour by adding an offset across groups.
     */
    public static final int avd_hide_password = 2131165309;

    public static final int avd_show_password = 2131165310;

    public static final int bottom_sheet_curve = 2131165313;

    /**
     * The btn_ ids 2131165317 to 2131165324 are contiguous, eight values for eight fields, but
     * they are not contiguous with the avd_ or bottom_sheet_curve values before them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165317;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165318;

    public static final int btn_checkbox_unchecked_mtrl = 2131165319;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165320;

    public static final int btn_radio_off_mtrl = 2131165321;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165322;

    public static final int btn_radio_on_mtrl = 2131165323;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165324;

    public static final int circle_translucent_selected = 2131165327;

    public static final int circle_translucent_unselected = 2131165328;

    /**
     * Jumps from circle_translucent_unselected (2131165328) to 2131165378, a gap of 50. The five
     * design_ fields then run contiguously to 2131165382.
     */
    public static final int design_fab_background = 2131165378;

    public static final int design_ic_visibility = 2131165379;

    public static final int design_ic_visibility_off = 2131165380;

    public static final int design_password_eye = 2131165381;

    public static final int design_snackbar_background = 2131165382;

    /**
     * The ic_ constants from here on are sparse and interleave by value with the static-block
     * fields. For example, ic_clock_black_24dp 2131165439 < ic_flash_disabled 2131165463 <
     * ic_flash_enabled 2131165464 < ic_flash_on 2131165465.
     */
    public static final int ic_arrow_back_black_24 = 2131165412;

    public static final int ic_blue_done = 2131165419;

    public static final int ic_call_answer = 2131165425;

    public static final int ic_call_answer_low = 2131165426;

    public static final int ic_call_answer_video = 2131165427;

    public static final int ic_call_answer_video_low = 2131165428;

    public static final int ic_call_decline = 2131165429;

    public static final int ic_call_decline_low = 2131165430;

    public static final int ic_cancel = 2131165434;

    public static final int ic_clear_black_24 = 2131165438;

    public static final int ic_clock_black_24dp = 2131165439;

    public static final int ic_flash_on = 2131165465;

    public static final int ic_gallery = 2131165466;

    public static final int ic_keyboard_black_24dp = 2131165482;

    public static final int ic_m3_chip_check = 2131165493;

    public static final int ic_m3_chip_checked_circle = 2131165494;

    public static final int ic_m3_chip_close = 2131165495;

    public static final int ic_mtrl_checked_circle = 2131165507;

    public static final int ic_mtrl_chip_checked_black = 2131165508;

    public static final int ic_mtrl_chip_checked_circle = 2131165509;

    public static final int ic_mtrl_chip_close_circle = 2131165510;

    public static final int ic_qr_back = 2131165523;

    public static final int ic_search_black_24 = 2131165540;

    public static final int indeterminate_static = 2131165564;

    /**
     * Starts another contiguous run: m3_avd_hide_password through
     * material_ic_menu_arrow_up_black_24dp cover 2131165572 to 2131165592, which is 21 values for
     * 21 fields.
     */
    public static final int m3_avd_hide_password = 2131165572;

    public static final int m3_avd_show_password = 2131165573;

    public static final int m3_bottom_sheet_drag_handle = 2131165574;

    public static final int m3_password_eye = 2131165575;

    public static final int m3_popupmenu_background_overlay = 2131165576;

    public static final int m3_radiobutton_ripple = 2131165577;

    public static final int m3_selection_control_ripple = 2131165578;

    public static final int m3_tabs_background = 2131165579;

    public static final int m3_tabs_line_indicator = 2131165580;

    public static final int m3_tabs_rounded_line_indicator = 2131165581;

    public static final int m3_tabs_transparent_background = 2131165582;

    public static final int material_cursor_drawable = 2131165583;

    public static final int material_ic_calendar_black_24dp = 2131165584;

    public static final int material_ic_clear_black_24dp = 2131165585;

    public static final int material_ic_edit_black_24dp = 2131165586;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165587;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165588;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165589;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165590;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131165591;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131165592;

    /**
     * The mtrl_ fields from here to mtrl_tabs_default_indicator are contiguous, 2131165604 to
     * 2131165640, which is 37 values for 37 fields.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131165604;

    public static final int mtrl_checkbox_button = 2131165605;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131165606;

    public static final int mtrl_checkbox_button_icon = 2131165607;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131165608;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131165609;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131165610;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131165611;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131165612;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131165613;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131165614;

    public static final int mtrl_dialog_background = 2131165615;

    public static final int mtrl_dropdown_arrow = 2131165616;

    public static final int mtrl_ic_arrow_drop_down = 2131165617;

    public static final int mtrl_ic_arrow_drop_up = 2131165618;

    public static final int mtrl_ic_cancel = 2131165619;

    public static final int mtrl_ic_check_mark = 2131165620;

    public static final int mtrl_ic_checkbox_checked = 2131165621;

    public static final int mtrl_ic_checkbox_unchecked = 2131165622;

    public static final int mtrl_ic_error = 2131165623;

    public static final int mtrl_ic_indeterminate = 2131165624;

    public static final int mtrl_navigation_bar_item_background = 2131165625;

    public static final int mtrl_popupmenu_background = 2131165626;

    public static final int mtrl_popupmenu_background_overlay = 2131165627;

    public static final int mtrl_switch_thumb = 2131165628;

    public static final int mtrl_switch_thumb_checked = 2131165629;

    public static final int mtrl_switch_thumb_checked_pressed = 2131165630;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131165631;

    public static final int mtrl_switch_thumb_pressed = 2131165632;

    public static final int mtrl_switch_thumb_pressed_checked = 2131165633;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131165634;

    public static final int mtrl_switch_thumb_unchecked = 2131165635;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131165636;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131165637;

    public static final int mtrl_switch_track = 2131165638;

    public static final int mtrl_switch_track_decoration = 2131165639;

    public static final int mtrl_tabs_default_indicator = 2131165640;

    /**
     * navigation_empty_icon (2131165642) and the notification_ fields up to
     * notification_bg_normal_pressed (2131165649) follow one another without gaps.
     */
    public static final int navigation_empty_icon = 2131165642;

    public static final int notification_action_background = 2131165643;

    public static final int notification_bg = 2131165644;

    public static final int notification_bg_low = 2131165645;

    public static final int notification_bg_low_normal = 2131165646;

    public static final int notification_bg_low_pressed = 2131165647;

    public static final int notification_bg_normal = 2131165648;

    public static final int notification_bg_normal_pressed = 2131165649;

    /**
     * Skips 2131165650 and 2131165651 after notification_bg_normal_pressed. From here to
     * notify_panel_notification_icon_bg the values are again consecutive, 2131165652 to
     * 2131165657.
     */
    public static final int notification_icon_background = 2131165652;

    public static final int notification_oversize_large_icon_bg = 2131165653;

    public static final int notification_template_icon_bg = 2131165654;

    public static final int notification_template_icon_low_bg = 2131165655;

    public static final int notification_tile_bg = 2131165656;

    public static final int notify_panel_notification_icon_bg = 2131165657;

    /**
     * The last four constants are sparse: 2131165677, 2131165680, 2131165698 and 2131165699.
     */
    public static final int test_level_drawable = 2131165677;

    public static final int theme_btn = 2131165680;

    public static final int tooltip_frame_dark = 2131165698;

    /**
     * The largest id in the table. A new constant added at the end would keep the ascending order
     * only if its value exceeds 2131165699.
     */
    public static final int tooltip_frame_light = 2131165699;

    // set at class load, so these are not inlined as compile-time constants
    static {
        // Runs once during class initialization, before any outside read of a field. Each of the
        // four blank finals must be assigned exactly once here: removing an assignment, or
        // assigning twice, is a compile error.
        ic_flash_disabled = 2131165463;
        ic_flash_enabled = 2131165464;
        ic_image = 2131165481;
        ic_orange_dismiss = 2131165516;
    }
}
