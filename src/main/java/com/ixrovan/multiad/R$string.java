/*
 * Holds int constants that name string resources, so code can ask the Android resource system for
 * localized text by number rather than by literal. Callers pass a field such as app_name to
 * Context.getString or Resources.getString, which returns the text for the current configuration.
 * Because every field is static final with a constant initializer, Java copies the value into each
 * class that reads it at compile time; if a value here changes, classes compiled against the old
 * value keep using it until they are rebuilt too. The fields are grouped by name prefix, and
 * within the file the values rise in the same order as the names.
 */
package com.ixrovan.multiad;

/**
 * Declared final with only static fields, so it is never subclassed and needs no instance; every
 * member is read as R$string.name. An id is only a key: if no string with that id exists in the
 * packaged resources, the lookup throws Resources.NotFoundException instead of returning null or
 * an empty string.
 */
public final class R$string {
    /**
     * The abc_ entries run from 0x7f100001 to 0x7f10001b with no gaps, 27 ids for 27 fields. Logs
     * and debuggers often print ids in decimal; 0x7f100001 is 2131755009, which helps match a
     * logged number to a field here.
     */
    public static final int abc_action_bar_home_description=0x7f100001;
    public static final int abc_action_bar_up_description=0x7f100002;
    public static final int abc_action_menu_overflow_description=0x7f100003;
    public static final int abc_action_mode_done=0x7f100004;
    public static final int abc_activity_chooser_view_see_all=0x7f100005;
    public static final int abc_activitychooserview_choose_application=0x7f100006;
    public static final int abc_capital_off=0x7f100007;
    public static final int abc_capital_on=0x7f100008;
    public static final int abc_menu_alt_shortcut_label=0x7f100009;
    public static final int abc_menu_ctrl_shortcut_label=0x7f10000a;
    public static final int abc_menu_delete_shortcut_label=0x7f10000b;
    public static final int abc_menu_enter_shortcut_label=0x7f10000c;
    public static final int abc_menu_function_shortcut_label=0x7f10000d;
    public static final int abc_menu_meta_shortcut_label=0x7f10000e;
    public static final int abc_menu_shift_shortcut_label=0x7f10000f;
    public static final int abc_menu_space_shortcut_label=0x7f100010;
    public static final int abc_menu_sym_shortcut_label=0x7f100011;
    public static final int abc_prepend_shortcut_label=0x7f100012;
    public static final int abc_search_hint=0x7f100013;
    public static final int abc_searchview_description_clear=0x7f100014;
    public static final int abc_searchview_description_query=0x7f100015;
    public static final int abc_searchview_description_search=0x7f100016;
    public static final int abc_searchview_description_submit=0x7f100017;
    public static final int abc_searchview_description_voice=0x7f100018;
    public static final int abc_shareactionprovider_share_with=0x7f100019;
    public static final int abc_shareactionprovider_share_with_application=0x7f10001a;
    public static final int abc_toolbar_collapse_description=0x7f10001b;
    /**
     * The value jumps from 0x7f10001b to 0x7f10002c, so the numbers here are not dense. Code must
     * not compute one id from another by adding offsets; always refer to the named field.
     */
    public static final int app_name=0x7f10002c;
    /**
     * Strings whose names end in behavior, like this one and the three fab/hide entries below, are
     * meant as text values for layouts or code that expect a class name. Changing their text would
     * change what gets loaded, not just what users read.
     */
    public static final int appbar_scrolling_view_behavior=0x7f100030;
    public static final int bottom_sheet_behavior=0x7f100044;
    /**
     * The three character_counter ids are consecutive, 0x7f100051 to 0x7f100053. A pattern string
     * like character_counter_pattern is normally passed to getString(id, args...) with format
     * arguments, so the number and type of placeholders in its text must match what the caller
     * supplies.
     */
    public static final int character_counter_content_description=0x7f100051;
    public static final int character_counter_overflowed_content_description=0x7f100052;
    public static final int character_counter_pattern=0x7f100053;
    public static final int chip_text=0x7f100056;
    public static final int clear_text_end_icon_content_description=0x7f100061;
    public static final int error_icon_content_description=0x7f100088;
    public static final int exposed_dropdown_menu_content_description=0x7f10008b;
    public static final int fab_transformation_scrim_behavior=0x7f10008c;
    public static final int fab_transformation_sheet_behavior=0x7f10008d;
    public static final int hide_bottom_view_on_scroll_behavior=0x7f10009d;
    public static final int icon_content_description=0x7f1000a5;
    /**
     * live_in_loading and live_in_loading_failed are an adjacent pair at 0x7f1000bc and
     * 0x7f1000bd, while a separate tt_live_loading_text appears further down. These are distinct
     * ids, so swapping one name for the other in a caller changes which text is shown.
     */
    public static final int live_in_loading=0x7f1000bc;
    public static final int live_in_loading_failed=0x7f1000bd;
    /**
     * The mtrl_ group is contiguous from 0x7f1000cf through 0x7f1000f0: 0xf0 minus 0xcf is 0x21,
     * plus one gives 34 ids, matching its 34 fields.
     */
    public static final int mtrl_badge_numberless_content_description=0x7f1000cf;
    public static final int mtrl_chip_close_icon_content_description=0x7f1000d0;
    public static final int mtrl_exceed_max_badge_number_suffix=0x7f1000d1;
    /**
     * The a11y ids label controls for accessibility services rather than visible text; removing or
     * emptying them leaves screen reader users with unlabeled buttons, even though the screen
     * looks the same.
     */
    public static final int mtrl_picker_a11y_next_month=0x7f1000d2;
    public static final int mtrl_picker_a11y_prev_month=0x7f1000d3;
    public static final int mtrl_picker_announce_current_selection=0x7f1000d4;
    public static final int mtrl_picker_cancel=0x7f1000d5;
    public static final int mtrl_picker_confirm=0x7f1000d6;
    public static final int mtrl_picker_date_header_selected=0x7f1000d7;
    public static final int mtrl_picker_date_header_title=0x7f1000d8;
    public static final int mtrl_picker_date_header_unselected=0x7f1000d9;
    public static final int mtrl_picker_day_of_week_column_header=0x7f1000da;
    /**
     * Three invalid_format ids sit side by side and the range entries follow; callers that build
     * an error message may combine several of these, so each id's text must stay meaningful on its
     * own.
     */
    public static final int mtrl_picker_invalid_format=0x7f1000db;
    public static final int mtrl_picker_invalid_format_example=0x7f1000dc;
    public static final int mtrl_picker_invalid_format_use=0x7f1000dd;
    public static final int mtrl_picker_invalid_range=0x7f1000de;
    public static final int mtrl_picker_navigate_to_year_description=0x7f1000df;
    public static final int mtrl_picker_out_of_range=0x7f1000e0;
    public static final int mtrl_picker_range_header_only_end_selected=0x7f1000e1;
    public static final int mtrl_picker_range_header_only_start_selected=0x7f1000e2;
    public static final int mtrl_picker_range_header_selected=0x7f1000e3;
    public static final int mtrl_picker_range_header_title=0x7f1000e4;
    public static final int mtrl_picker_range_header_unselected=0x7f1000e5;
    public static final int mtrl_picker_save=0x7f1000e6;
    public static final int mtrl_picker_text_input_date_hint=0x7f1000e7;
    public static final int mtrl_picker_text_input_date_range_end_hint=0x7f1000e8;
    public static final int mtrl_picker_text_input_date_range_start_hint=0x7f1000e9;
    public static final int mtrl_picker_text_input_day_abbr=0x7f1000ea;
    public static final int mtrl_picker_text_input_month_abbr=0x7f1000eb;
    public static final int mtrl_picker_text_input_year_abbr=0x7f1000ec;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f1000ed;
    public static final int mtrl_picker_toggle_to_day_selection=0x7f1000ee;
    public static final int mtrl_picker_toggle_to_text_input_mode=0x7f1000ef;
    public static final int mtrl_picker_toggle_to_year_selection=0x7f1000f0;
    /**
     * password_toggle_content_description is a description for accessibility, while the
     * path_password entries just below hold other string data under the same type.
     */
    public static final int password_toggle_content_description=0x7f10012f;
    /**
     * The path_ prefixed strings are stored as text like any other entry here, but their names
     * indicate drawing path data; editing them as if they were prose would corrupt whatever parses
     * them.
     */
    public static final int path_password_eye=0x7f100130;
    public static final int path_password_eye_mask_strike_through=0x7f100131;
    public static final int path_password_eye_mask_visible=0x7f100132;
    public static final int path_password_strike_through=0x7f100133;
    public static final int search_menu_title=0x7f100191;
    /**
     * The last id before the tt_ group; the next value, 0x7f1001c9, leaves a gap of eight unused
     * numbers after 0x7f1001c0.
     */
    public static final int status_bar_notification_info_overflow=0x7f1001c0;
    /**
     * From here to the end, every tt_ field is contiguous: 0x7f100273 minus 0x7f1001c9 is 0xaa,
     * plus one is 171, exactly the number of tt_ fields.
     */
    public static final int tt_00_00=0x7f1001c9;
    public static final int tt_ad=0x7f1001ca;
    public static final int tt_ad_logo_txt=0x7f1001cb;
    public static final int tt_agg_page_close=0x7f1001cc;
    public static final int tt_app_name=0x7f1001cd;
    public static final int tt_app_privacy_dialog_title=0x7f1001ce;
    /**
     * The tt_appdownloader ids cover buttons, durations and notification texts, from 0x7f1001cf to
     * 0x7f1001ff. Several names such as download_percent and duration_minutes suggest format
     * strings whose placeholder count callers must match when passing arguments.
     */
    public static final int tt_appdownloader_button_cancel_download=0x7f1001cf;
    public static final int tt_appdownloader_button_queue_for_wifi=0x7f1001d0;
    public static final int tt_appdownloader_button_start_now=0x7f1001d1;
    public static final int tt_appdownloader_download_percent=0x7f1001d2;
    public static final int tt_appdownloader_download_remaining=0x7f1001d3;
    public static final int tt_appdownloader_download_unknown_title=0x7f1001d4;
    /**
     * The hours, minutes and seconds ids are consecutive, so a caller picking a unit by magnitude
     * chooses among these three named fields, not by arithmetic on the values.
     */
    public static final int tt_appdownloader_duration_hours=0x7f1001d5;
    public static final int tt_appdownloader_duration_minutes=0x7f1001d6;
    public static final int tt_appdownloader_duration_seconds=0x7f1001d7;
    public static final int tt_appdownloader_jump_unknown_source=0x7f1001d8;
    public static final int tt_appdownloader_label_cancel=0x7f1001d9;
    public static final int tt_appdownloader_label_cancel_directly=0x7f1001da;
    public static final int tt_appdownloader_label_ok=0x7f1001db;
    public static final int tt_appdownloader_label_reserve_wifi=0x7f1001dc;
    public static final int tt_appdownloader_notification_download=0x7f1001dd;
    public static final int tt_appdownloader_notification_download_complete_open=0x7f1001de;
    public static final int tt_appdownloader_notification_download_complete_with_install=0x7f1001df;
    public static final int tt_appdownloader_notification_download_complete_without_install=0x7f1001e0;
    public static final int tt_appdownloader_notification_download_continue=0x7f1001e1;
    public static final int tt_appdownloader_notification_download_delete=0x7f1001e2;
    public static final int tt_appdownloader_notification_download_failed=0x7f1001e3;
    public static final int tt_appdownloader_notification_download_install=0x7f1001e4;
    public static final int tt_appdownloader_notification_download_open=0x7f1001e5;
    public static final int tt_appdownloader_notification_download_pause=0x7f1001e6;
    public static final int tt_appdownloader_notification_download_restart=0x7f1001e7;
    public static final int tt_appdownloader_notification_download_resume=0x7f1001e8;
    public static final int tt_appdownloader_notification_download_space_failed=0x7f1001e9;
    public static final int tt_appdownloader_notification_download_waiting_net=0x7f1001ea;
    public static final int tt_appdownloader_notification_download_waiting_wifi=0x7f1001eb;
    public static final int tt_appdownloader_notification_downloading=0x7f1001ec;
    public static final int tt_appdownloader_notification_install_finished_open=0x7f1001ed;
    public static final int tt_appdownloader_notification_insufficient_space_error=0x7f1001ee;
    public static final int tt_appdownloader_notification_need_wifi_for_size=0x7f1001ef;
    public static final int tt_appdownloader_notification_no_internet_error=0x7f1001f0;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net=0x7f1001f1;
    public static final int tt_appdownloader_notification_paused_in_background=0x7f1001f2;
    public static final int tt_appdownloader_notification_pausing=0x7f1001f3;
    public static final int tt_appdownloader_notification_prepare=0x7f1001f4;
    public static final int tt_appdownloader_notification_request_btn_no=0x7f1001f5;
    public static final int tt_appdownloader_notification_request_btn_yes=0x7f1001f6;
    public static final int tt_appdownloader_notification_request_message=0x7f1001f7;
    public static final int tt_appdownloader_notification_request_title=0x7f1001f8;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler=0x7f1001f9;
    public static final int tt_appdownloader_resume_in_wifi=0x7f1001fa;
    public static final int tt_appdownloader_tip=0x7f1001fb;
    public static final int tt_appdownloader_wifi_recommended_body=0x7f1001fc;
    public static final int tt_appdownloader_wifi_recommended_title=0x7f1001fd;
    public static final int tt_appdownloader_wifi_required_body=0x7f1001fe;
    public static final int tt_appdownloader_wifi_required_title=0x7f1001ff;
    public static final int tt_application_detail=0x7f100200;
    public static final int tt_auto_play_cancel_text=0x7f100201;
    public static final int tt_cancel=0x7f100202;
    public static final int tt_change_other=0x7f100203;
    public static final int tt_click_replay=0x7f100204;
    /**
     * tt_comment_num and tt_comment_num_backup are separate ids at 0x7f100205 and 0x7f100206, so
     * code using one as a fallback for the other makes two independent lookups.
     */
    public static final int tt_comment_num=0x7f100205;
    public static final int tt_comment_num_backup=0x7f100206;
    public static final int tt_comment_score=0x7f100207;
    public static final int tt_common_download_app_detail=0x7f100208;
    public static final int tt_common_download_app_privacy=0x7f100209;
    public static final int tt_common_download_cancel=0x7f10020a;
    public static final int tt_confirm_download=0x7f10020b;
    public static final int tt_confirm_download_have_app_name=0x7f10020c;
    public static final int tt_dislike_comment_hint=0x7f10020d;
    public static final int tt_dislike_feedback_repeat=0x7f10020e;
    public static final int tt_dislike_feedback_success=0x7f10020f;
    public static final int tt_dislike_header_tv_back=0x7f100210;
    public static final int tt_dislike_header_tv_title=0x7f100211;
    public static final int tt_dislike_other_suggest=0x7f100212;
    public static final int tt_dislike_other_suggest_out=0x7f100213;
    public static final int tt_dislike_submit=0x7f100214;
    public static final int tt_download=0x7f100215;
    public static final int tt_download_finish=0x7f100216;
    public static final int tt_ecomm_page_reward_acquire=0x7f100217;
    public static final int tt_ecomm_page_reward_slide_tip=0x7f100218;
    public static final int tt_ecomm_page_reward_tip=0x7f100219;
    public static final int tt_ensure_exit=0x7f10021a;
    public static final int tt_feedback=0x7f10021b;
    public static final int tt_full_screen_skip_tx=0x7f10021c;
    public static final int tt_image_download_apk=0x7f10021d;
    public static final int tt_install=0x7f10021e;
    public static final int tt_label_cancel=0x7f10021f;
    public static final int tt_label_ok=0x7f100220;
    public static final int tt_live_back_btn=0x7f100221;
    public static final int tt_live_fans_text=0x7f100222;
    public static final int tt_live_feed_btn=0x7f100223;
    public static final int tt_live_feed_logo=0x7f100224;
    public static final int tt_live_finish=0x7f100225;
    public static final int tt_live_full_reward_btn=0x7f100226;
    public static final int tt_live_loading_btn=0x7f100227;
    public static final int tt_live_loading_text=0x7f100228;
    public static final int tt_live_watch_text=0x7f100229;
    public static final int tt_logo_cn=0x7f10022a;
    public static final int tt_logo_en=0x7f10022b;
    /**
     * The tt_mediation_format ids, 0x7f10022c to 0x7f100231, have format in their names; callers
     * using getString with arguments rely on their placeholders, and a mismatch throws at format
     * time.
     */
    public static final int tt_mediation_format_adapter_name=0x7f10022c;
    public static final int tt_mediation_format_error_msg=0x7f10022d;
    public static final int tt_mediation_format_no_ad_error_msg=0x7f10022e;
    public static final int tt_mediation_format_setting_error_msg=0x7f10022f;
    public static final int tt_mediation_format_show_success_msg=0x7f100230;
    public static final int tt_mediation_format_success_msg=0x7f100231;
    public static final int tt_mediation_label_cancel=0x7f100232;
    public static final int tt_mediation_label_ok=0x7f100233;
    public static final int tt_mediation_permission_denied=0x7f100234;
    /**
     * These three tt_mediation_request_permission ids parallel the tt_request_permission ids at
     * 0x7f100245 to 0x7f100247 below. They are different ids, so the two sets can hold different
     * text and must be changed separately.
     */
    public static final int tt_mediation_request_permission_descript_external_storage=0x7f100235;
    public static final int tt_mediation_request_permission_descript_location=0x7f100236;
    public static final int tt_mediation_request_permission_descript_read_phone_state=0x7f100237;
    public static final int tt_no_network=0x7f100238;
    public static final int tt_open_app_detail_developer=0x7f100239;
    public static final int tt_open_app_detail_privacy=0x7f10023a;
    public static final int tt_open_app_detail_privacy_list=0x7f10023b;
    public static final int tt_open_app_name=0x7f10023c;
    public static final int tt_open_app_version=0x7f10023d;
    public static final int tt_open_landing_page_app_name=0x7f10023e;
    public static final int tt_permission_denied=0x7f10023f;
    public static final int tt_permission_list=0x7f100240;
    public static final int tt_privacy_back=0x7f100241;
    public static final int tt_privacy_policy=0x7f100242;
    public static final int tt_privacy_start_download=0x7f100243;
    public static final int tt_quit=0x7f100244;
    public static final int tt_request_permission_descript_external_storage=0x7f100245;
    public static final int tt_request_permission_descript_location=0x7f100246;
    public static final int tt_request_permission_descript_read_phone_state=0x7f100247;
    public static final int tt_retain_tips_message=0x7f100248;
    public static final int tt_reward_auto_jump_live=0x7f100249;
    public static final int tt_reward_empty=0x7f10024a;
    public static final int tt_reward_feedback=0x7f10024b;
    /**
     * Names containing count_down point to texts shown beside a changing number, usually filled in
     * by formatting each time the counter updates.
     */
    public static final int tt_reward_full_skip_count_down=0x7f10024c;
    public static final int tt_reward_live_dialog_btn_text=0x7f10024d;
    public static final int tt_reward_live_dialog_cancel_count_down_text=0x7f10024e;
    public static final int tt_reward_live_dialog_cancel_text=0x7f10024f;
    public static final int tt_reward_live_grant=0x7f100250;
    public static final int tt_reward_screen_skip_tx=0x7f100251;
    public static final int tt_reward_slip_up_lp_tip=0x7f100252;
    public static final int tt_reward_slip_up_tip=0x7f100253;
    public static final int tt_reward_slip_up_tip2=0x7f100254;
    public static final int tt_slide_up_3d=0x7f100255;
    public static final int tt_splash_backup_ad_btn=0x7f100256;
    public static final int tt_splash_backup_ad_title=0x7f100257;
    public static final int tt_splash_brush_mask_hint=0x7f100258;
    public static final int tt_splash_brush_mask_title=0x7f100259;
    public static final int tt_splash_click_bar_text=0x7f10025a;
    public static final int tt_splash_default_click_shake=0x7f10025b;
    public static final int tt_splash_rock_desc=0x7f10025c;
    public static final int tt_splash_rock_text=0x7f10025d;
    public static final int tt_splash_rock_top=0x7f10025e;
    public static final int tt_splash_rock_top_text=0x7f10025f;
    public static final int tt_splash_skip_tv_text=0x7f100260;
    public static final int tt_splash_wriggle_text=0x7f100261;
    public static final int tt_splash_wriggle_top_text=0x7f100262;
    /**
     * The style_17 suffix is part of the field name and must be used exactly as written; it is a
     * separate id from tt_splash_wriggle_top_text just above.
     */
    public static final int tt_splash_wriggle_top_text_style_17=0x7f100263;
    public static final int tt_text_privacy_app_version=0x7f100264;
    public static final int tt_text_privacy_development=0x7f100265;
    public static final int tt_tip=0x7f100266;
    public static final int tt_unlike=0x7f100267;
    /**
     * The three tt_video_bytesize ids differ only by suffix, with values 0x7f100268, 0x7f100269
     * and 0x7f10026a; callers select one by its field name.
     */
    public static final int tt_video_bytesize=0x7f100268;
    public static final int tt_video_bytesize_M=0x7f100269;
    public static final int tt_video_bytesize_MB=0x7f10026a;
    public static final int tt_video_continue_play=0x7f10026b;
    public static final int tt_video_dial_phone=0x7f10026c;
    public static final int tt_video_dial_replay=0x7f10026d;
    public static final int tt_video_download_apk=0x7f10026e;
    public static final int tt_video_mobile_go_detail=0x7f10026f;
    public static final int tt_video_retry_des_txt=0x7f100270;
    public static final int tt_video_without_wifi_tips=0x7f100271;
    public static final int tt_web_title_default=0x7f100272;
    /**
     * Final field, 0x7f100273. A new string added to the resources would get its own id from the
     * build, and callers compiled earlier would not see it until rebuilt.
     */
    public static final int tt_will_play=0x7f100273;
}
