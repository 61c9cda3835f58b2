/*
 * Holds integer identifiers for string resources as public static final int fields, one per name,
 * so other code can name a string by a constant instead of a literal number. Every field except
 * live_in_loading_failed has its value in its own declaration; that one field is declared blank
 * and assigned in the static initializer at the end of the class. There are no methods and no
 * instance state, so no call order applies, and readers only ever read these fields.
 */
package com.bytedance.gromore;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default one. Every member is static, so callers read the fields through the class name and never
 * need an instance.
 */
public final class R$string {
        /**
         * The abc_ constants form an unbroken run of 27 values from 0x7f100001 to 0x7f10001B. Each
         * value is one above the one before, in the same alphabetical order as the names; for
         * example abc_menu_shift_shortcut_label is 0x7f10000F and abc_menu_space_shortcut_label is
         * 0x7f100010. Because these fields are compile-time constants, their values are copied
         * into every class that reads them when that class is compiled, so changing a value here
         * also needs those classes rebuilt.
         */
        public static final int abc_action_bar_home_description = 0x7f100001;
        public static final int abc_action_bar_up_description = 0x7f100002;
        public static final int abc_action_menu_overflow_description = 0x7f100003;
        public static final int abc_action_mode_done = 0x7f100004;
        public static final int abc_activity_chooser_view_see_all = 0x7f100005;
        public static final int abc_activitychooserview_choose_application = 0x7f100006;
        public static final int abc_capital_off = 0x7f100007;
        public static final int abc_capital_on = 0x7f100008;
        public static final int abc_menu_alt_shortcut_label = 0x7f100009;
        public static final int abc_menu_ctrl_shortcut_label = 0x7f10000A;
        public static final int abc_menu_delete_shortcut_label = 0x7f10000B;
        public static final int abc_menu_enter_shortcut_label = 0x7f10000C;
        public static final int abc_menu_function_shortcut_label = 0x7f10000D;
        public static final int abc_menu_meta_shortcut_label = 0x7f10000E;
        public static final int abc_menu_shift_shortcut_label = 0x7f10000F;
        public static final int abc_menu_space_shortcut_label = 0x7f100010;
        public static final int abc_menu_sym_shortcut_label = 0x7f100011;
        public static final int abc_prepend_shortcut_label = 0x7f100012;
        public static final int abc_search_hint = 0x7f100013;
        public static final int abc_searchview_description_clear = 0x7f100014;
        public static final int abc_searchview_description_query = 0x7f100015;
        public static final int abc_searchview_description_search = 0x7f100016;
        public static final int abc_searchview_description_submit = 0x7f100017;
        public static final int abc_searchview_description_voice = 0x7f100018;
        public static final int abc_shareactionprovider_share_with = 0x7f100019;
        public static final int abc_shareactionprovider_share_with_application = 0x7f10001A;
        public static final int abc_toolbar_collapse_description = 0x7f10001B;
        /**
         * The values in this class are not contiguous from start to end. app_name is 0x7f10002C
         * while the constant above it is 0x7f10001B, a step of 17 rather than 1. Code therefore
         * cannot find one identifier by adding an offset to another across these breaks.
         */
        public static final int app_name = 0x7f10002C;
        /**
         * live_in_loading and live_in_loading_failed are paired, with values 0x7f1000BC and
         * 0x7f1000BD, one apart. The second value comes from the static initializer rather than
         * from its declaration.
         */
        public static final int live_in_loading = 0x7f1000BC;
        /**
         * This blank final has no initializer, so it is not a constant expression. Other classes
         * read it from this class at run time instead of copying its value in, and it cannot serve
         * as a switch case label or an annotation element value. Java requires it to be definitely
         * assigned exactly once in the static initializer before class initialization finishes.
         */
        public static final int live_in_loading_failed;
        /**
         * search_menu_title is 0x7f100191, well past live_in_loading_failed at 0x7f1000BD. Values
         * still rise from field to field, but with gaps between them.
         */
        public static final int search_menu_title = 0x7f100191;
        /**
         * status_bar_notification_info_overflow is 0x7f1001C0 and the next field is 0x7f1001C9, a
         * step of 9.
         */
        public static final int status_bar_notification_info_overflow = 0x7f1001C0;
        /**
         * From tt_00_00 to tt_will_play, 171 constants run without a gap from 0x7f1001C9 to
         * 0x7f100273. Each one is exactly one above its predecessor: 0x273 minus 0x1C9 is 170,
         * plus one for the first field gives 171. All of them share the tt_ prefix.
         */
        public static final int tt_00_00 = 0x7f1001C9;
        public static final int tt_ad = 0x7f1001CA;
        public static final int tt_ad_logo_txt = 0x7f1001CB;
        public static final int tt_agg_page_close = 0x7f1001CC;
        public static final int tt_app_name = 0x7f1001CD;
        public static final int tt_app_privacy_dialog_title = 0x7f1001CE;
        /**
         * The tt_appdownloader_ group holds 49 consecutive values, from 0x7f1001CF to 0x7f1001FF.
         * Each field name keeps its own value, so adding or removing a name in the middle would
         * move every later value in this run.
         */
        public static final int tt_appdownloader_button_cancel_download = 0x7f1001CF;
        public static final int tt_appdownloader_button_queue_for_wifi = 0x7f1001D0;
        public static final int tt_appdownloader_button_start_now = 0x7f1001D1;
        public static final int tt_appdownloader_download_percent = 0x7f1001D2;
        public static final int tt_appdownloader_download_remaining = 0x7f1001D3;
        public static final int tt_appdownloader_download_unknown_title = 0x7f1001D4;
        public static final int tt_appdownloader_duration_hours = 0x7f1001D5;
        public static final int tt_appdownloader_duration_minutes = 0x7f1001D6;
        public static final int tt_appdownloader_duration_seconds = 0x7f1001D7;
        public static final int tt_appdownloader_jump_unknown_source = 0x7f1001D8;
        public static final int tt_appdownloader_label_cancel = 0x7f1001D9;
        public static final int tt_appdownloader_label_cancel_directly = 0x7f1001DA;
        public static final int tt_appdownloader_label_ok = 0x7f1001DB;
        public static final int tt_appdownloader_label_reserve_wifi = 0x7f1001DC;
        public static final int tt_appdownloader_notification_download = 0x7f1001DD;
        public static final int tt_appdownloader_notification_download_complete_open = 0x7f1001DE;
        public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f1001DF;
        public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f1001E0;
        public static final int tt_appdownloader_notification_download_continue = 0x7f1001E1;
        public static final int tt_appdownloader_notification_download_delete = 0x7f1001E2;
        public static final int tt_appdownloader_notification_download_failed = 0x7f1001E3;
        public static final int tt_appdownloader_notification_download_install = 0x7f1001E4;
        public static final int tt_appdownloader_notification_download_open = 0x7f1001E5;
        public static final int tt_appdownloader_notification_download_pause = 0x7f1001E6;
        public static final int tt_appdownloader_notification_download_restart = 0x7f1001E7;
        public static final int tt_appdownloader_notification_download_resume = 0x7f1001E8;
        public static final int tt_appdownloader_notification_download_space_failed = 0x7f1001E9;
        public static final int tt_appdownloader_notification_download_waiting_net = 0x7f1001EA;
        public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f1001EB;
        public static final int tt_appdownloader_notification_downloading = 0x7f1001EC;
        public static final int tt_appdownloader_notification_install_finished_open = 0x7f1001ED;
        public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f1001EE;
        public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f1001EF;
        public static final int tt_appdownloader_notification_no_internet_error = 0x7f1001F0;
        public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1001F1;
        public static final int tt_appdownloader_notification_paused_in_background = 0x7f1001F2;
        public static final int tt_appdownloader_notification_pausing = 0x7f1001F3;
        public static final int tt_appdownloader_notification_prepare = 0x7f1001F4;
        public static final int tt_appdownloader_notification_request_btn_no = 0x7f1001F5;
        public static final int tt_appdownloader_notification_request_btn_yes = 0x7f1001F6;
        public static final int tt_appdownloader_notification_request_message = 0x7f1001F7;
        public static final int tt_appdownloader_notification_request_title = 0x7f1001F8;
        public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1001F9;
        public static final int tt_appdownloader_resume_in_wifi = 0x7f1001FA;
        public static final int tt_appdownloader_tip = 0x7f1001FB;
        public static final int tt_appdownloader_wifi_recommended_body = 0x7f1001FC;
        public static final int tt_appdownloader_wifi_recommended_title = 0x7f1001FD;
        public static final int tt_appdownloader_wifi_required_body = 0x7f1001FE;
        public static final int tt_appdownloader_wifi_required_title = 0x7f1001FF;
        /**
         * The value passes from 0x7f1001FF to 0x7f100200 here. This is simply the next integer, so
         * the ascending order still holds when the values are compared as ints.
         */
        public static final int tt_application_detail = 0x7f100200;
        public static final int tt_auto_play_cancel_text = 0x7f100201;
        public static final int tt_cancel = 0x7f100202;
        public static final int tt_change_other = 0x7f100203;
        public static final int tt_click_replay = 0x7f100204;
        public static final int tt_comment_num = 0x7f100205;
        public static final int tt_comment_num_backup = 0x7f100206;
        public static final int tt_comment_score = 0x7f100207;
        public static final int tt_common_download_app_detail = 0x7f100208;
        public static final int tt_common_download_app_privacy = 0x7f100209;
        public static final int tt_common_download_cancel = 0x7f10020A;
        public static final int tt_confirm_download = 0x7f10020B;
        public static final int tt_confirm_download_have_app_name = 0x7f10020C;
        public static final int tt_dislike_comment_hint = 0x7f10020D;
        public static final int tt_dislike_feedback_repeat = 0x7f10020E;
        public static final int tt_dislike_feedback_success = 0x7f10020F;
        public static final int tt_dislike_header_tv_back = 0x7f100210;
        public static final int tt_dislike_header_tv_title = 0x7f100211;
        public static final int tt_dislike_other_suggest = 0x7f100212;
        public static final int tt_dislike_other_suggest_out = 0x7f100213;
        public static final int tt_dislike_submit = 0x7f100214;
        public static final int tt_download = 0x7f100215;
        public static final int tt_download_finish = 0x7f100216;
        public static final int tt_ecomm_page_reward_acquire = 0x7f100217;
        public static final int tt_ecomm_page_reward_slide_tip = 0x7f100218;
        public static final int tt_ecomm_page_reward_tip = 0x7f100219;
        public static final int tt_ensure_exit = 0x7f10021A;
        public static final int tt_feedback = 0x7f10021B;
        public static final int tt_full_screen_skip_tx = 0x7f10021C;
        public static final int tt_image_download_apk = 0x7f10021D;
        public static final int tt_install = 0x7f10021E;
        public static final int tt_label_cancel = 0x7f10021F;
        public static final int tt_label_ok = 0x7f100220;
        public static final int tt_live_back_btn = 0x7f100221;
        public static final int tt_live_fans_text = 0x7f100222;
        public static final int tt_live_feed_btn = 0x7f100223;
        public static final int tt_live_feed_logo = 0x7f100224;
        public static final int tt_live_finish = 0x7f100225;
        public static final int tt_live_full_reward_btn = 0x7f100226;
        public static final int tt_live_loading_btn = 0x7f100227;
        public static final int tt_live_loading_text = 0x7f100228;
        public static final int tt_live_watch_text = 0x7f100229;
        public static final int tt_logo_cn = 0x7f10022A;
        public static final int tt_logo_en = 0x7f10022B;
        /**
         * The tt_mediation_ group holds 12 consecutive values, from 0x7f10022C to 0x7f100237.
         */
        public static final int tt_mediation_format_adapter_name = 0x7f10022C;
        public static final int tt_mediation_format_error_msg = 0x7f10022D;
        public static final int tt_mediation_format_no_ad_error_msg = 0x7f10022E;
        public static final int tt_mediation_format_setting_error_msg = 0x7f10022F;
        public static final int tt_mediation_format_show_success_msg = 0x7f100230;
        public static final int tt_mediation_format_success_msg = 0x7f100231;
        public static final int tt_mediation_label_cancel = 0x7f100232;
        public static final int tt_mediation_label_ok = 0x7f100233;
        /**
         * tt_mediation_permission_denied (0x7f100234) and tt_permission_denied (0x7f10023F) are
         * separate fields with separate values. Code using one name is unaffected by a change to
         * the other.
         */
        public static final int tt_mediation_permission_denied = 0x7f100234;
        /**
         * These three mediation permission-description fields have name twins below in
         * tt_request_permission_descript_. Each twin sits exactly 0x10, or 16, higher:
         * external_storage is 0x7f100235 here and 0x7f100245 below, and location is 0x7f100236
         * against 0x7f100246.
         */
        public static final int tt_mediation_request_permission_descript_external_storage = 0x7f100235;
        public static final int tt_mediation_request_permission_descript_location = 0x7f100236;
        public static final int tt_mediation_request_permission_descript_read_phone_state = 0x7f100237;
        public static final int tt_no_network = 0x7f100238;
        public static final int tt_open_app_detail_developer = 0x7f100239;
        public static final int tt_open_app_detail_privacy = 0x7f10023A;
        public static final int tt_open_app_detail_privacy_list = 0x7f10023B;
        public static final int tt_open_app_name = 0x7f10023C;
        public static final int tt_open_app_version = 0x7f10023D;
        public static final int tt_open_landing_page_app_name = 0x7f10023E;
        public static final int tt_permission_denied = 0x7f10023F;
        public static final int tt_permission_list = 0x7f100240;
        public static final int tt_privacy_back = 0x7f100241;
        public static final int tt_privacy_policy = 0x7f100242;
        public static final int tt_privacy_start_download = 0x7f100243;
        public static final int tt_quit = 0x7f100244;
        /**
         * These are the non-mediation counterparts of the three fields above. Each one is 16
         * higher than its mediation twin; read_phone_state, for example, is 0x7f100247 here
         * against 0x7f100237.
         */
        public static final int tt_request_permission_descript_external_storage = 0x7f100245;
        public static final int tt_request_permission_descript_location = 0x7f100246;
        public static final int tt_request_permission_descript_read_phone_state = 0x7f100247;
        public static final int tt_retain_tips_message = 0x7f100248;
        /**
         * The tt_reward_ fields from tt_reward_auto_jump_live to tt_reward_slip_up_tip2 run from
         * 0x7f100249 to 0x7f100254. The sequence is broken only by tt_reward_live_grant, which
         * belongs to the same prefix, and no other prefix appears between them.
         */
        public static final int tt_reward_auto_jump_live = 0x7f100249;
        public static final int tt_reward_empty = 0x7f10024A;
        public static final int tt_reward_feedback = 0x7f10024B;
        public static final int tt_reward_full_skip_count_down = 0x7f10024C;
        public static final int tt_reward_live_dialog_btn_text = 0x7f10024D;
        public static final int tt_reward_live_dialog_cancel_count_down_text = 0x7f10024E;
        public static final int tt_reward_live_dialog_cancel_text = 0x7f10024F;
        public static final int tt_reward_live_grant = 0x7f100250;
        public static final int tt_reward_screen_skip_tx = 0x7f100251;
        public static final int tt_reward_slip_up_lp_tip = 0x7f100252;
        public static final int tt_reward_slip_up_tip = 0x7f100253;
        public static final int tt_reward_slip_up_tip2 = 0x7f100254;
        public static final int tt_slide_up_3d = 0x7f100255;
        /**
         * The tt_splash_ group holds 14 consecutive values, from 0x7f100256 to 0x7f100263.
         */
        public static final int tt_splash_backup_ad_btn = 0x7f100256;
        public static final int tt_splash_backup_ad_title = 0x7f100257;
        public static final int tt_splash_brush_mask_hint = 0x7f100258;
        public static final int tt_splash_brush_mask_title = 0x7f100259;
        public static final int tt_splash_click_bar_text = 0x7f10025A;
        public static final int tt_splash_default_click_shake = 0x7f10025B;
        public static final int tt_splash_rock_desc = 0x7f10025C;
        public static final int tt_splash_rock_text = 0x7f10025D;
        public static final int tt_splash_rock_top = 0x7f10025E;
        public static final int tt_splash_rock_top_text = 0x7f10025F;
        public static final int tt_splash_skip_tv_text = 0x7f100260;
        public static final int tt_splash_wriggle_text = 0x7f100261;
        public static final int tt_splash_wriggle_top_text = 0x7f100262;
        public static final int tt_splash_wriggle_top_text_style_17 = 0x7f100263;
        public static final int tt_text_privacy_app_version = 0x7f100264;
        public static final int tt_text_privacy_development = 0x7f100265;
        public static final int tt_tip = 0x7f100266;
        public static final int tt_unlike = 0x7f100267;
        /**
         * Java names are case-sensitive, so tt_video_bytesize, tt_video_bytesize_M and
         * tt_video_bytesize_MB are three distinct fields, holding 0x7f100268, 0x7f100269 and
         * 0x7f10026A.
         */
        public static final int tt_video_bytesize = 0x7f100268;
        public static final int tt_video_bytesize_M = 0x7f100269;
        public static final int tt_video_bytesize_MB = 0x7f10026A;
        public static final int tt_video_continue_play = 0x7f10026B;
        public static final int tt_video_dial_phone = 0x7f10026C;
        public static final int tt_video_dial_replay = 0x7f10026D;
        public static final int tt_video_download_apk = 0x7f10026E;
        public static final int tt_video_mobile_go_detail = 0x7f10026F;
        public static final int tt_video_retry_des_txt = 0x7f100270;
        public static final int tt_video_without_wifi_tips = 0x7f100271;
        public static final int tt_web_title_default = 0x7f100272;
        /**
         * tt_will_play holds the largest value in the class, 0x7f100273, and ends the unbroken tt_
         * run.
         */
        public static final int tt_will_play = 0x7f100273;

        static {
            // This assignment runs once, when the class is initialized, and gives
            // live_in_loading_failed the value 0x7f1000BD, one above live_in_loading. Removing it
            // leaves the blank final unassigned, which Java rejects at compile time. Assigning it
            // a second time would be rejected in the same way.
            live_in_loading_failed = 0x7f1000BD;
        }
    }
