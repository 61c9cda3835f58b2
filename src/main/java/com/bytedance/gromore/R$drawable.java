/*
 * Maps each drawable resource name to a fixed int identifier, in the form the Android build tools
 * produce for an R class. The class holds only `public static final int` fields with literal
 * values and has no methods or changing state. Because each value is a compile-time constant,
 * javac copies the number straight into any class that reads the field, so reading it does not
 * load this class. It also means that changing a value here does nothing for callers until they
 * are recompiled, since they keep the number they were built with.
 */
package com.bytedance.gromore;

/**
 * The dollar sign is part of the declared class name. No constructor is declared, so Java supplies
 * a default public one, but an instance would carry no state: every member is a static field.
 * Field names must be unique within the class. The values shown rise strictly from top to bottom
 * with no repeats, so no two names here share an identifier.
 */
public final class R$drawable {
    /**
     * Fields are listed in code-point order of their names, and the values rise in that same
     * order. There are gaps, though: the next line after 2131165193 holds 2131165195, so
     * 2131165194 is not declared here. An identifier should never be computed by adding an offset
     * to another field; a number that falls in a gap names nothing in this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * The _000 and _015 suffixes are parts of two separate names, with values 2131165195 and
     * 2131165196. They are two independent constants that happen to be one apart. Nothing here
     * says how many entries lie between them, so neither value should be derived from the other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * The two switch entries sit at 2131165203 and 2131165204, right after the radio pair ends at
     * 2131165202. This stretch of consecutive values runs unbroken through abc_vector_test.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    /**
     * The dark and light select-handle variants are separate constants. A light-theme caller has
     * to read the _light field: swapping one suffix for the other gives a different identifier,
     * one apart in each pair here.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    /**
     * The abc_textfield_ names follow abc_text_select_ because '_' (0x5F) sorts before 'f' (0x66)
     * when names are compared by code point. This matches the rising values: 2131165269 for the
     * last select handle, then 2131165270.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * abc_vector_test holds 2131165275 and the next field holds 2131165281, so the five numbers
     * 2131165276 through 2131165280 have no field in this class.
     */
    public static final int abc_vector_test = 2131165275;
    public static final int bg_round_blue = 2131165281;
    public static final int bg_round_white = 2131165282;
    /**
     * Another gap comes before this pair: bg_round_white ends at 2131165282 and live_loading_anim
     * starts at 2131165349. The 66 numbers in between are not declared here.
     */
    public static final int live_loading_anim = 2131165349;
    public static final int live_loading_background = 2131165350;
    /**
     * The notification_ and notify_ names take twelve consecutive values, 2131165364 through
     * 2131165375. notify_panel_ sorts after notification_ because at the first difference 'y'
     * comes after 'i'.
     */
    public static final int notification_action_background = 2131165364;
    public static final int notification_bg = 2131165365;
    public static final int notification_bg_low = 2131165366;
    public static final int notification_bg_low_normal = 2131165367;
    public static final int notification_bg_low_pressed = 2131165368;
    public static final int notification_bg_normal = 2131165369;
    public static final int notification_bg_normal_pressed = 2131165370;
    public static final int notification_icon_background = 2131165371;
    public static final int notification_template_icon_bg = 2131165372;
    public static final int notification_template_icon_low_bg = 2131165373;
    public static final int notification_tile_bg = 2131165374;
    public static final int notify_panel_notification_icon_bg = 2131165375;
    /**
     * The tooltip pair at 2131165395 and 2131165396 follows a gap of 19 numbers after 2131165375.
     * From tooltip_frame_light on there are no more gaps.
     */
    public static final int tooltip_frame_dark = 2131165395;
    public static final int tooltip_frame_light = 2131165396;
    /**
     * From here to the end of the class, the values run without a break from 2131165397 to
     * 2131165553: 157 consecutive numbers, one for each remaining field. Adding a name in the
     * middle of this run by hand would clash with an existing number unless the values after it
     * were renumbered.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 2131165397;
    public static final int tt_ad_logo = 2131165398;
    public static final int tt_ad_logo_backup = 2131165399;
    public static final int tt_ad_logo_new = 2131165400;
    public static final int tt_ad_logo_small = 2131165401;
    public static final int tt_ad_skip_btn_bg = 2131165402;
    public static final int tt_adapter_baidu_logo = 2131165403;
    public static final int tt_adapter_gdt_logo = 2131165404;
    public static final int tt_adapter_ks_logo = 2131165405;
    public static final int tt_adl_action_bg = 2131165406;
    public static final int tt_adl_action_new_bg = 2131165407;
    public static final int tt_adl_download_progress_bar_horizontal = 2131165408;
    public static final int tt_adl_download_progress_bar_horizontal_new = 2131165409;
    public static final int tt_adl_install_action_bg = 2131165410;
    public static final int tt_app_detail_back_btn = 2131165411;
    public static final int tt_app_detail_black = 2131165412;
    public static final int tt_app_detail_info = 2131165413;
    public static final int tt_appdownloader_action_bg = 2131165414;
    public static final int tt_appdownloader_action_new_bg = 2131165415;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131165416;
    public static final int tt_appdownloader_detail_download_success_bg = 2131165417;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131165418;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131165419;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131165420;
    public static final int tt_arrow_down = 2131165421;
    public static final int tt_arrow_left = 2131165422;
    public static final int tt_arrow_right = 2131165423;
    public static final int tt_arrow_up = 2131165424;
    public static final int tt_back_video = 2131165425;
    public static final int tt_blue_hand = 2131165426;
    public static final int tt_browser_progress_style = 2131165427;
    public static final int tt_close_btn = 2131165428;
    public static final int tt_close_move_details_normal = 2131165429;
    public static final int tt_copy_privacy_url_btn = 2131165430;
    public static final int tt_coupon_bg = 2131165431;
    /**
     * The four dislike icon variants (plain, 2, inter_night and night) each have their own
     * identifier, from 2131165432 to 2131165435. Choosing between day and night artwork means
     * choosing the field, since the values do not encode that choice.
     */
    public static final int tt_dislike_icon = 2131165432;
    public static final int tt_dislike_icon2 = 2131165433;
    public static final int tt_dislike_icon_inter_night = 2131165434;
    public static final int tt_dislike_icon_night = 2131165435;
    public static final int tt_download_btn_bg = 2131165436;
    public static final int tt_download_dialog_btn_bg = 2131165437;
    public static final int tt_ecomm_page_backup_img = 2131165438;
    public static final int tt_ecomm_page_btn_bg = 2131165439;
    public static final int tt_ecomm_page_line = 2131165440;
    public static final int tt_enlarge_video = 2131165441;
    public static final int tt_forward_video = 2131165442;
    public static final int tt_ic_back_light = 2131165443;
    public static final int tt_ic_top_again_bg = 2131165444;
    public static final int tt_ic_top_arrow_right = 2131165445;
    public static final int tt_icon_live_video = 2131165446;
    public static final int tt_im_fs_handle = 2131165447;
    public static final int tt_im_fs_tip = 2131165448;
    public static final int tt_live_ad_loading_btn_status = 2131165449;
    public static final int tt_live_ad_status_icon = 2131165450;
    public static final int tt_live_avatar_bg = 2131165451;
    public static final int tt_live_feed_status_icon = 2131165452;
    public static final int tt_live_icon_red = 2131165453;
    public static final int tt_live_loading = 2131165454;
    public static final int tt_live_video_loading_progress = 2131165455;
    public static final int tt_lu_backup_img = 2131165456;
    /**
     * tt_mute is separate from tt_reward_full_mute (2131165484), tt_splash_mute (2131165505) and
     * tt_ugen_muted (2131165531). Each screen area has its own constant, so replacing one with
     * another gives a different identifier.
     */
    public static final int tt_mute = 2131165457;
    public static final int tt_new_pause_video = 2131165458;
    public static final int tt_new_play_video = 2131165459;
    public static final int tt_normalscreen_loading = 2131165460;
    public static final int tt_open_app_detail_download_btn_bg = 2131165461;
    public static final int tt_open_app_detail_list_item = 2131165462;
    public static final int tt_play_movebar_textpage = 2131165463;
    public static final int tt_playable_btn_bk = 2131165464;
    public static final int tt_playable_game_icon = 2131165465;
    /**
     * The empty and full rating stars are adjacent values, 2131165466 and 2131165467. They are
     * still two independent constants, with no numeric link a caller should rely on.
     */
    public static final int tt_ratingbar_empty_star2 = 2131165466;
    public static final int tt_ratingbar_full_star2 = 2131165467;
    public static final int tt_refreshing_video_textpage = 2131165468;
    public static final int tt_refreshing_video_textpage_normal = 2131165469;
    public static final int tt_refreshing_video_textpage_pressed = 2131165470;
    public static final int tt_retain_gift = 2131165471;
    public static final int tt_reward_again_gift = 2131165472;
    public static final int tt_reward_auth_gold_icon = 2131165473;
    public static final int tt_reward_box_time_bg = 2131165474;
    public static final int tt_reward_browse_multi_icon = 2131165475;
    public static final int tt_reward_chest_box = 2131165476;
    public static final int tt_reward_chest_btn_bg = 2131165477;
    public static final int tt_reward_chest_gift2 = 2131165478;
    public static final int tt_reward_chest_gift_open2 = 2131165479;
    public static final int tt_reward_chest_tip = 2131165480;
    public static final int tt_reward_coin = 2131165481;
    public static final int tt_reward_dislike_icon = 2131165482;
    public static final int tt_reward_full_feedback = 2131165483;
    public static final int tt_reward_full_mute = 2131165484;
    public static final int tt_reward_full_unmute = 2131165485;
    /**
     * tt_right_arrow (2131165486) and tt_arrow_right (2131165423) are distinct fields with
     * distinct values despite their similar names. They are not interchangeable.
     */
    public static final int tt_right_arrow = 2131165486;
    public static final int tt_saas_close = 2131165487;
    public static final int tt_shadow_fullscreen_top = 2131165488;
    public static final int tt_shop_page_red_bag = 2131165489;
    public static final int tt_shop_page_return = 2131165490;
    public static final int tt_shrink_fullscreen = 2131165491;
    public static final int tt_shrink_video = 2131165492;
    public static final int tt_skip_btn = 2131165493;
    public static final int tt_splash_ad_backup_bg = 2131165494;
    public static final int tt_splash_ad_backup_btn_bg = 2131165495;
    public static final int tt_splash_arrow = 2131165496;
    public static final int tt_splash_card_btn_bg = 2131165497;
    public static final int tt_splash_card_close = 2131165498;
    public static final int tt_splash_card_feedback_bg = 2131165499;
    public static final int tt_splash_card_shake = 2131165500;
    public static final int tt_splash_click_bar_go = 2131165501;
    public static final int tt_splash_hand = 2131165502;
    public static final int tt_splash_hand2 = 2131165503;
    public static final int tt_splash_hand3 = 2131165504;
    public static final int tt_splash_mute = 2131165505;
    public static final int tt_splash_rock = 2131165506;
    public static final int tt_splash_shake_hand = 2131165507;
    public static final int tt_splash_slide_right_bg = 2131165508;
    public static final int tt_splash_slide_right_circle = 2131165509;
    /**
     * The digits in this name are part of the name as written. Its value, 2131165510, sits between
     * the slide_right and slide_up_arrow entries only because of where the name falls in
     * code-point order.
     */
    public static final int tt_splash_slide_up_10 = 2131165510;
    public static final int tt_splash_slide_up_arrow = 2131165511;
    public static final int tt_splash_slide_up_bg = 2131165512;
    public static final int tt_splash_slide_up_circle = 2131165513;
    public static final int tt_splash_slide_up_finger = 2131165514;
    public static final int tt_splash_twist = 2131165515;
    public static final int tt_splash_unlock_btn_bg = 2131165516;
    public static final int tt_splash_unlock_icon_empty = 2131165517;
    public static final int tt_splash_unlock_image_arrow = 2131165518;
    public static final int tt_splash_unlock_image_go = 2131165519;
    public static final int tt_splash_unmute = 2131165520;
    public static final int tt_star = 2131165521;
    public static final int tt_star_empty_bg = 2131165522;
    public static final int tt_star_full_bg = 2131165523;
    public static final int tt_star_thick = 2131165524;
    public static final int tt_stop_movebar_textpage = 2131165525;
    public static final int tt_suggestion_logo = 2131165526;
    public static final int tt_tooltip_people = 2131165527;
    /**
     * The tt_ugen_ group takes six consecutive values, 2131165528 to 2131165533. tt_unmute comes
     * after it because 'g' sorts before 'n' at the fifth character.
     */
    public static final int tt_ugen_back = 2131165528;
    public static final int tt_ugen_close = 2131165529;
    public static final int tt_ugen_logo = 2131165530;
    public static final int tt_ugen_muted = 2131165531;
    public static final int tt_ugen_rating_star = 2131165532;
    public static final int tt_ugen_unmuted = 2131165533;
    public static final int tt_unmute = 2131165534;
    public static final int tt_user = 2131165535;
    public static final int tt_video_close_drawable = 2131165536;
    public static final int tt_video_loading_progress_bar = 2131165537;
    public static final int tt_white_hand = 2131165538;
    public static final int tt_white_righterbackicon_titlebar = 2131165539;
    public static final int tt_white_slide_up = 2131165540;
    public static final int tt_wriggle_union = 2131165541;
    public static final int tt_wriggle_union_white = 2131165542;
    /**
     * The ttdownloader_ names come after every tt_ name because '_' (0x5F) sorts before 'd'
     * (0x64). This group continues the unbroken run at 2131165543.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131165543;
    public static final int ttdownloader_bg_appinfo_dialog = 2131165544;
    public static final int ttdownloader_bg_button_blue_corner = 2131165545;
    public static final int ttdownloader_bg_kllk_btn1 = 2131165546;
    public static final int ttdownloader_bg_kllk_btn2 = 2131165547;
    public static final int ttdownloader_bg_transparent = 2131165548;
    public static final int ttdownloader_bg_white_corner = 2131165549;
    public static final int ttdownloader_dash_line = 2131165550;
    public static final int ttdownloader_icon_back_arrow = 2131165551;
    public static final int ttdownloader_icon_download = 2131165552;
    /**
     * This is the last field and holds the largest value in the class, 2131165553. Any code that
     * sizes an array or range from these numbers has to account for the earlier gaps, not assume
     * every number from 2131165190 up to here is declared.
     */
    public static final int ttdownloader_icon_yes = 2131165553;
}
