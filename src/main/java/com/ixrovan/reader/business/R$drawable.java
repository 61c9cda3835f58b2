/*
 * Holds int constants that identify drawable resources by the integer IDs the Android resource
 * system uses. Code passes a constant such as R$drawable.btn_bg to resource-loading calls instead
 * of a literal number. The class has no methods and no mutable state: every member is a public
 * static final int that callers only read. Each value packs three parts in the standard Android ID
 * layout. The top byte 0x7f marks the application package, the next byte 0x07 is the same for
 * every field here, and the low 16 bits are the entry index.
 */
package com.ixrovan.reader.business;

/**
 * Final, with only static constants, so it is never subclassed and never needs an instance. A
 * field's value must equal the ID the app's packaged resource table gives that drawable. If they
 * differ, a lookup with this constant returns a different drawable, or Resources.getDrawable
 * throws Resources.NotFoundException when no entry has that ID.
 */
public final class R$drawable {
  /**
   * Decoding the first value: 0x7f070006 splits into package 0x7f, type 0x07 and entry 0x0006, so
   * its index is 6. Indexes in this class begin at 6, not at 0, and code must not assume the first
   * field has index zero.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * Each field is a compile-time constant, so Java copies its number into every class that reads
   * it. If a value here changes, classes compiled against the old value keep using the old ID
   * until they are rebuilt.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * This value and the next differ only in the low bits, 0x0b and 0x0c (indexes 11 and 12).
   * Neighbouring names get neighbouring IDs in stretches where no index is skipped.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  /**
   * The names run in alphabetical order and the IDs rise with them, so 0x13 here is followed by
   * 0x14. A field's position in the list shows where its index falls.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  /**
   * Worked decode: 0x7f07001b has low part 0x001b, which is index 27. The size of any drawable
   * suggested by a name plays no part in the value; only the 16-bit index separates one entry from
   * another.
   */
  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_star_black_16dp = 0x7f070027;

  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  /**
   * Long names have no effect on the number. 0x7f070036 decodes to index 54, and the next field,
   * 0x37, is index 55.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  /**
   * This is the last abc_ entry, at index 0x5b (91). The next field starts at 0x5e (94), so
   * indexes 92 and 93 have no field in this class. Finding one ID by adding 1 to another gives
   * wrong results at steps like this.
   */
  public static final int abc_vector_test = 0x7f07005b;

  public static final int avd_hide_password = 0x7f07005e;

  public static final int avd_show_password = 0x7f07005f;

  /**
   * Directly follows index 0x5f with 0x60, so there is no skip here, unlike the step just before
   * the avd_ entries.
   */
  public static final int back_bg = 0x7f070060;

  public static final int bg_round_blue = 0x7f070061;

  public static final int bg_round_white = 0x7f070062;

  /**
   * Jumps from 0x62 to 0x65, skipping two indexes. Any table kept in parallel with these constants
   * has to be keyed by the constant values, not by position.
   */
  public static final int btn_bg = 0x7f070065;

  public static final int btn_checkbox_checked_mtrl = 0x7f070066;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070067;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070068;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070069;

  public static final int btn_radio_off_mtrl = 0x7f07006a;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07006b;

  public static final int btn_radio_on_mtrl = 0x7f07006c;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006d;

  /**
   * The widest step in the file: from 0x6d (109) on the line above to 0x7f (127) here, which
   * passes over 17 indexes. Counting fields therefore does not give an ID. This field is the 103rd
   * declared, yet its index is 127.
   */
  public static final int default_ptr_flip = 0x7f07007f;

  public static final int default_ptr_rotate = 0x7f070080;

  public static final int design_bottom_navigation_item_background = 0x7f070081;

  public static final int design_fab_background = 0x7f070082;

  public static final int design_ic_visibility = 0x7f070083;

  public static final int design_ic_visibility_off = 0x7f070084;

  public static final int design_password_eye = 0x7f070085;

  public static final int design_snackbar_background = 0x7f070086;

  /**
   * Rises from 0x86 to 0x89, another skip of two, at the change from design_ names to ic_ names.
   */
  public static final int ic_calendar_black_24dp = 0x7f070089;

  public static final int ic_clear_black_24dp = 0x7f07008a;

  public static final int ic_edit_black_24dp = 0x7f07008b;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f07008c;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f07008d;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f07008e;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f07008f;

  public static final int ic_mtrl_checked_circle = 0x7f070090;

  public static final int ic_mtrl_chip_checked_black = 0x7f070091;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070092;

  public static final int ic_mtrl_chip_close_circle = 0x7f070093;

  /**
   * Goes from 0x93 to 0x96, skipping two indexes. The three indicator_ fields that follow are back
   * to steps of one: 0x96, 0x97, 0x98.
   */
  public static final int indicator_arrow = 0x7f070096;

  public static final int indicator_bg_bottom = 0x7f070097;

  public static final int indicator_bg_top = 0x7f070098;

  /**
   * From 0x98 to 0x9d skips four indexes. The next field, at 0xa1, skips three more, so short gaps
   * come close together in this part of the list.
   */
  public static final int item_bg_selector = 0x7f07009d;

  public static final int lfile_back_bg = 0x7f0700a1;

  public static final int lfile_btn_bg = 0x7f0700a2;

  public static final int live_loading_anim = 0x7f0700a5;

  public static final int live_loading_background = 0x7f0700a6;

  /**
   * From 0xa6 to 0xa8 skips one index. After it, the mtrl_ fields step by one from 0xa8 to 0xb0.
   */
  public static final int mtrl_dialog_background = 0x7f0700a8;

  public static final int mtrl_dropdown_arrow = 0x7f0700a9;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0700aa;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0700ab;

  public static final int mtrl_ic_cancel = 0x7f0700ac;

  public static final int mtrl_ic_error = 0x7f0700ad;

  public static final int mtrl_popupmenu_background = 0x7f0700ae;

  public static final int mtrl_popupmenu_background_dark = 0x7f0700af;

  public static final int mtrl_tabs_default_indicator = 0x7f0700b0;

  /**
   * From 0xb0 to 0xb3 skips two. The notification_ and notify_ fields that follow run by one, from
   * 0xb4 to 0xbf.
   */
  public static final int navigation_empty_icon = 0x7f0700b3;

  public static final int notification_action_background = 0x7f0700b4;

  public static final int notification_bg = 0x7f0700b5;

  public static final int notification_bg_low = 0x7f0700b6;

  public static final int notification_bg_low_normal = 0x7f0700b7;

  public static final int notification_bg_low_pressed = 0x7f0700b8;

  public static final int notification_bg_normal = 0x7f0700b9;

  public static final int notification_bg_normal_pressed = 0x7f0700ba;

  public static final int notification_icon_background = 0x7f0700bb;

  public static final int notification_template_icon_bg = 0x7f0700bc;

  public static final int notification_template_icon_low_bg = 0x7f0700bd;

  public static final int notification_tile_bg = 0x7f0700be;

  public static final int notify_panel_notification_icon_bg = 0x7f0700bf;

  /**
   * From 0xbf (191) to 0xd1 (209) skips 17 indexes, as large a step as the one before
   * default_ptr_flip. The following field skips one more, to 0xd3.
   */
  public static final int test_custom_background = 0x7f0700d1;

  public static final int tooltip_frame_dark = 0x7f0700d3;

  public static final int tooltip_frame_light = 0x7f0700d4;

  /**
   * From tooltip_frame_dark at 0xd3 to the end of the class, the values rise by exactly one per
   * field. That makes 159 entries, 0xd3 through 0x171.
   */
  public static final int tt_ad_download_progress_bar_horizontal = 0x7f0700d5;

  public static final int tt_ad_logo = 0x7f0700d6;

  public static final int tt_ad_logo_backup = 0x7f0700d7;

  public static final int tt_ad_logo_new = 0x7f0700d8;

  public static final int tt_ad_logo_small = 0x7f0700d9;

  public static final int tt_ad_skip_btn_bg = 0x7f0700da;

  /**
   * These three consecutive values, 0xdb, 0xdc and 0xdd, differ only in their indexes. Nothing in
   * their numbers ties them to each other beyond that order.
   */
  public static final int tt_adapter_baidu_logo = 0x7f0700db;

  public static final int tt_adapter_gdt_logo = 0x7f0700dc;

  public static final int tt_adapter_ks_logo = 0x7f0700dd;

  public static final int tt_adl_action_bg = 0x7f0700de;

  public static final int tt_adl_action_new_bg = 0x7f0700df;

  public static final int tt_adl_download_progress_bar_horizontal = 0x7f0700e0;

  public static final int tt_adl_download_progress_bar_horizontal_new = 0x7f0700e1;

  public static final int tt_adl_install_action_bg = 0x7f0700e2;

  public static final int tt_app_detail_back_btn = 0x7f0700e3;

  public static final int tt_app_detail_black = 0x7f0700e4;

  public static final int tt_app_detail_info = 0x7f0700e5;

  public static final int tt_appdownloader_action_bg = 0x7f0700e6;

  public static final int tt_appdownloader_action_new_bg = 0x7f0700e7;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0700e8;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0700e9;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0700ea;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0700eb;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0700ec;

  public static final int tt_arrow_down = 0x7f0700ed;

  public static final int tt_arrow_left = 0x7f0700ee;

  public static final int tt_arrow_right = 0x7f0700ef;

  public static final int tt_arrow_up = 0x7f0700f0;

  public static final int tt_back_video = 0x7f0700f1;

  public static final int tt_blue_hand = 0x7f0700f2;

  public static final int tt_browser_progress_style = 0x7f0700f3;

  public static final int tt_close_btn = 0x7f0700f4;

  public static final int tt_close_move_details_normal = 0x7f0700f5;

  public static final int tt_copy_privacy_url_btn = 0x7f0700f6;

  public static final int tt_coupon_bg = 0x7f0700f7;

  public static final int tt_dislike_icon = 0x7f0700f8;

  public static final int tt_dislike_icon2 = 0x7f0700f9;

  public static final int tt_dislike_icon_inter_night = 0x7f0700fa;

  public static final int tt_dislike_icon_night = 0x7f0700fb;

  public static final int tt_download_btn_bg = 0x7f0700fc;

  public static final int tt_download_dialog_btn_bg = 0x7f0700fd;

  public static final int tt_ecomm_page_backup_img = 0x7f0700fe;

  public static final int tt_ecomm_page_btn_bg = 0x7f0700ff;

  /**
   * Crosses from 0xff to 0x100 with no break. The entry index uses the full 16 low bits, so
   * 0x7f070100 decodes to index 256 and the type byte stays 0x07.
   */
  public static final int tt_ecomm_page_line = 0x7f070100;

  public static final int tt_enlarge_video = 0x7f070101;

  public static final int tt_forward_video = 0x7f070102;

  public static final int tt_ic_back_light = 0x7f070103;

  public static final int tt_ic_top_again_bg = 0x7f070104;

  public static final int tt_ic_top_arrow_right = 0x7f070105;

  public static final int tt_icon_live_video = 0x7f070106;

  public static final int tt_im_fs_handle = 0x7f070107;

  public static final int tt_im_fs_tip = 0x7f070108;

  public static final int tt_live_ad_loading_btn_status = 0x7f070109;

  public static final int tt_live_ad_status_icon = 0x7f07010a;

  public static final int tt_live_avatar_bg = 0x7f07010b;

  public static final int tt_live_feed_status_icon = 0x7f07010c;

  public static final int tt_live_icon_red = 0x7f07010d;

  public static final int tt_live_loading = 0x7f07010e;

  public static final int tt_live_video_loading_progress = 0x7f07010f;

  public static final int tt_lu_backup_img = 0x7f070110;

  public static final int tt_mute = 0x7f070111;

  public static final int tt_new_pause_video = 0x7f070112;

  public static final int tt_new_play_video = 0x7f070113;

  public static final int tt_normalscreen_loading = 0x7f070114;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f070115;

  public static final int tt_open_app_detail_list_item = 0x7f070116;

  public static final int tt_play_movebar_textpage = 0x7f070117;

  public static final int tt_playable_btn_bk = 0x7f070118;

  public static final int tt_playable_game_icon = 0x7f070119;

  /**
   * A pair at 0x11a and 0x11b (indexes 282 and 283). As everywhere in this class, the two are
   * separate resources and are told apart only by their index.
   */
  public static final int tt_ratingbar_empty_star2 = 0x7f07011a;

  public static final int tt_ratingbar_full_star2 = 0x7f07011b;

  public static final int tt_refreshing_video_textpage = 0x7f07011c;

  public static final int tt_refreshing_video_textpage_normal = 0x7f07011d;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f07011e;

  public static final int tt_retain_gift = 0x7f07011f;

  public static final int tt_reward_again_gift = 0x7f070120;

  public static final int tt_reward_auth_gold_icon = 0x7f070121;

  public static final int tt_reward_box_time_bg = 0x7f070122;

  public static final int tt_reward_browse_multi_icon = 0x7f070123;

  public static final int tt_reward_chest_box = 0x7f070124;

  public static final int tt_reward_chest_btn_bg = 0x7f070125;

  public static final int tt_reward_chest_gift2 = 0x7f070126;

  public static final int tt_reward_chest_gift_open2 = 0x7f070127;

  public static final int tt_reward_chest_tip = 0x7f070128;

  public static final int tt_reward_coin = 0x7f070129;

  public static final int tt_reward_dislike_icon = 0x7f07012a;

  public static final int tt_reward_full_feedback = 0x7f07012b;

  public static final int tt_reward_full_mute = 0x7f07012c;

  public static final int tt_reward_full_unmute = 0x7f07012d;

  public static final int tt_right_arrow = 0x7f07012e;

  public static final int tt_saas_close = 0x7f07012f;

  public static final int tt_shadow_fullscreen_top = 0x7f070130;

  public static final int tt_shop_page_red_bag = 0x7f070131;

  public static final int tt_shop_page_return = 0x7f070132;

  public static final int tt_shrink_fullscreen = 0x7f070133;

  public static final int tt_shrink_video = 0x7f070134;

  /**
   * 0x135 decodes to index 309. The long run of tt_splash_ fields that follows climbs from 0x136
   * to 0x150 one index at a time.
   */
  public static final int tt_skip_btn = 0x7f070135;

  public static final int tt_splash_ad_backup_bg = 0x7f070136;

  public static final int tt_splash_ad_backup_btn_bg = 0x7f070137;

  public static final int tt_splash_arrow = 0x7f070138;

  public static final int tt_splash_card_btn_bg = 0x7f070139;

  public static final int tt_splash_card_close = 0x7f07013a;

  public static final int tt_splash_card_feedback_bg = 0x7f07013b;

  public static final int tt_splash_card_shake = 0x7f07013c;

  public static final int tt_splash_click_bar_go = 0x7f07013d;

  public static final int tt_splash_hand = 0x7f07013e;

  public static final int tt_splash_hand2 = 0x7f07013f;

  public static final int tt_splash_hand3 = 0x7f070140;

  public static final int tt_splash_mute = 0x7f070141;

  public static final int tt_splash_rock = 0x7f070142;

  public static final int tt_splash_shake_hand = 0x7f070143;

  public static final int tt_splash_slide_right_bg = 0x7f070144;

  public static final int tt_splash_slide_right_circle = 0x7f070145;

  public static final int tt_splash_slide_up_10 = 0x7f070146;

  public static final int tt_splash_slide_up_arrow = 0x7f070147;

  public static final int tt_splash_slide_up_bg = 0x7f070148;

  public static final int tt_splash_slide_up_circle = 0x7f070149;

  public static final int tt_splash_slide_up_finger = 0x7f07014a;

  public static final int tt_splash_twist = 0x7f07014b;

  public static final int tt_splash_unlock_btn_bg = 0x7f07014c;

  public static final int tt_splash_unlock_icon_empty = 0x7f07014d;

  public static final int tt_splash_unlock_image_arrow = 0x7f07014e;

  public static final int tt_splash_unlock_image_go = 0x7f07014f;

  public static final int tt_splash_unmute = 0x7f070150;

  /**
   * 0x151 is index 337. No two fields in the class share a value, because the values only ever
   * rise from top to bottom.
   */
  public static final int tt_star = 0x7f070151;

  public static final int tt_star_empty_bg = 0x7f070152;

  public static final int tt_star_full_bg = 0x7f070153;

  public static final int tt_star_thick = 0x7f070154;

  public static final int tt_stop_movebar_textpage = 0x7f070155;

  public static final int tt_suggestion_logo = 0x7f070156;

  public static final int tt_tooltip_people = 0x7f070157;

  public static final int tt_ugen_back = 0x7f070158;

  public static final int tt_ugen_close = 0x7f070159;

  public static final int tt_ugen_logo = 0x7f07015a;

  public static final int tt_ugen_muted = 0x7f07015b;

  public static final int tt_ugen_rating_star = 0x7f07015c;

  public static final int tt_ugen_unmuted = 0x7f07015d;

  public static final int tt_unmute = 0x7f07015e;

  public static final int tt_user = 0x7f07015f;

  public static final int tt_video_close_drawable = 0x7f070160;

  public static final int tt_video_loading_progress_bar = 0x7f070161;

  public static final int tt_white_hand = 0x7f070162;

  public static final int tt_white_righterbackicon_titlebar = 0x7f070163;

  public static final int tt_white_slide_up = 0x7f070164;

  public static final int tt_wriggle_union = 0x7f070165;

  public static final int tt_wriggle_union_white = 0x7f070166;

  /**
   * The ttdownloader_ fields continue straight from 0x166 at 0x167. Alphabetically, ttdownloader_
   * sorts after every tt_ name, because the letter after tt sorts after the underscore.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f070167;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f070168;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f070169;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f07016a;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f07016b;

  public static final int ttdownloader_bg_transparent = 0x7f07016c;

  public static final int ttdownloader_bg_white_corner = 0x7f07016d;

  public static final int ttdownloader_dash_line = 0x7f07016e;

  public static final int ttdownloader_icon_back_arrow = 0x7f07016f;

  public static final int ttdownloader_icon_download = 0x7f070170;

  /**
   * The last and highest value: 0x7f070171 has low part 0x0171, which is index 369. That is 363
   * above the first field's index of 6, although the class declares only 309 fields.
   */
  public static final int ttdownloader_icon_yes = 0x7f070171;
}
