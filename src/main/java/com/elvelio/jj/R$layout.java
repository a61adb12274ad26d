/*
 * Maps each layout resource name to the int ID that Android uses to find that layout in the app's
 * compiled resource table, so code can name a layout by constant instead of looking it up by
 * string at run time. The class holds only 512 public static final int fields, so there is no
 * state to share, no method to call and no call order to keep. The values run one by one from
 * 0x7f0c0000 to 0x7f0c01ff, in the same order as the field names sorted by character code. Every
 * value has 0x7f in its top byte and 0x0c in the next byte, so fields differ only in their low 16
 * bits. Values of this form are what Android APIs such as LayoutInflater.inflate and
 * Activity.setContentView take as a layout ID.
 */
package com.elvelio.jj;

/**
 * Being final, the class cannot be subclassed, and with no instance fields an instance would carry
 * nothing, so callers read fields through the class name. Each field is a compile-time constant,
 * so javac copies the literal into every class that reads it. A changed value here reaches a
 * caller only after that caller is compiled again. A caller compiled against an older numbering
 * keeps the old number and can inflate a different layout than its name suggests.
 */
public final class R$layout {
  /**
   * Entry index 0. Subtracting the base 0x7f0c0000 from any value here gives that field's
   * zero-based position in the list, so 0x7f0c0000 - 0x7f0c0000 = 0. A leading underscore (0x5F)
   * sorts before every lower-case letter (0x61 and up), which puts the _xpopup_ names ahead of
   * abc_. In decimal this value is 127 × 16777216 + 12 × 65536 = 2131492864, which is the form it
   * takes when an ID is printed as a plain int.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;
  /**
   * Each field is one above the field before it, so 0x7f0c0001 is entry 1. Inside this class the
   * package and type bytes never change, so comparing two of these IDs comes down to comparing
   * their low 16 bits.
   */
  public static final int _xpopup_attach_impl_list = 0x7f0c0001;
  public static final int _xpopup_attach_popup_view = 0x7f0c0002;
  public static final int _xpopup_bottom_popup_view = 0x7f0c0003;
  public static final int _xpopup_center_impl_confirm = 0x7f0c0004;
  public static final int _xpopup_center_impl_list = 0x7f0c0005;
  public static final int _xpopup_center_impl_loading = 0x7f0c0006;
  public static final int _xpopup_center_popup_view = 0x7f0c0007;
  public static final int _xpopup_divider = 0x7f0c0008;
  public static final int _xpopup_drawer_popup_view = 0x7f0c0009;
  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000a;
  /**
   * The twelve _xpopup_ fields use entries 0 through 11 (0x0000 to 0x000b), so the next name in
   * sorted order starts at 12, which is 0x000c.
   */
  public static final int _xpopup_part_shadow_popup_view = 0x7f0c000b;
  /**
   * First abc_ field, at entry 0x000c = 12, directly after the last _xpopup_ entry 0x000b. Its hex
   * ends in 0c like the type byte, but the two are separate parts of the ID: 0x7f0c000c splits
   * into package 0x7f, type 0x0c and entry 0x000c.
   */
  public static final int abc_action_bar_title_item = 0x7f0c000c;
  public static final int abc_action_bar_up_container = 0x7f0c000d;
  public static final int abc_action_menu_item_layout = 0x7f0c000e;
  public static final int abc_action_menu_layout = 0x7f0c000f;
  public static final int abc_action_mode_bar = 0x7f0c0010;
  public static final int abc_action_mode_close_item_material = 0x7f0c0011;
  public static final int abc_activity_chooser_view = 0x7f0c0012;
  public static final int abc_activity_chooser_view_list_item = 0x7f0c0013;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0014;
  public static final int abc_alert_dialog_material = 0x7f0c0015;
  public static final int abc_alert_dialog_title_material = 0x7f0c0016;
  public static final int abc_cascading_menu_item_layout = 0x7f0c0017;
  public static final int abc_dialog_title_material = 0x7f0c0018;
  public static final int abc_expanded_menu_layout = 0x7f0c0019;
  public static final int abc_list_menu_item_checkbox = 0x7f0c001a;
  public static final int abc_list_menu_item_icon = 0x7f0c001b;
  public static final int abc_list_menu_item_layout = 0x7f0c001c;
  public static final int abc_list_menu_item_radio = 0x7f0c001d;
  public static final int abc_popup_menu_header_item_layout = 0x7f0c001e;
  public static final int abc_popup_menu_item_layout = 0x7f0c001f;
  public static final int abc_screen_content_include = 0x7f0c0020;
  public static final int abc_screen_simple = 0x7f0c0021;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0022;
  public static final int abc_screen_toolbar = 0x7f0c0023;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0024;
  public static final int abc_search_view = 0x7f0c0025;
  public static final int abc_select_dialog_material = 0x7f0c0026;
  /**
   * Last abc_ field, at 0x27 = 39. The group starts at 12, so it holds 39 - 12 + 1 = 28 entries.
   */
  public static final int abc_tooltip = 0x7f0c0027;
  /**
   * The activity_ names begin at 0x28 = 40, the slot right after abc_tooltip. "ac" sorts after
   * "ab" on its second letter.
   */
  public static final int activity_aedetail_layout = 0x7f0c0028;
  public static final int activity_clip_video = 0x7f0c0029;
  public static final int activity_cover = 0x7f0c002a;
  public static final int activity_customer_service = 0x7f0c002b;
  public static final int activity_draft_list_layout = 0x7f0c002c;
  public static final int activity_edit_pic = 0x7f0c002d;
  public static final int activity_edit_picture = 0x7f0c002e;
  public static final int activity_endisable_service = 0x7f0c002f;
  public static final int activity_extract_video = 0x7f0c0030;
  public static final int activity_login = 0x7f0c0031;
  public static final int activity_login_by_mobile = 0x7f0c0032;
  public static final int activity_main = 0x7f0c0033;
  public static final int activity_material = 0x7f0c0034;
  public static final int activity_more_music = 0x7f0c0035;
  public static final int activity_music_sign_layout = 0x7f0c0036;
  public static final int activity_play = 0x7f0c0037;
  public static final int activity_record_config = 0x7f0c0038;
  public static final int activity_screen_record_layout = 0x7f0c0039;
  public static final int activity_search = 0x7f0c003a;
  public static final int activity_setting = 0x7f0c003b;
  public static final int activity_sort_media = 0x7f0c003c;
  public static final int activity_splash = 0x7f0c003d;
  /**
   * activity_splash0 comes after activity_splash because, when one name is a prefix of another,
   * the shorter one sorts first. That gives 0x7f0c003d = 61 to activity_splash and 0x7f0c003e = 62
   * to this field.
   */
  public static final int activity_splash0 = 0x7f0c003e;
  public static final int activity_teach_list = 0x7f0c003f;
  public static final int activity_trim_meida = 0x7f0c0040;
  public static final int activity_upload_file = 0x7f0c0041;
  public static final int activity_video_matting = 0x7f0c0042;
  public static final int activity_video_play = 0x7f0c0043;
  public static final int activity_video_prieview = 0x7f0c0044;
  public static final int activity_video_rotate_crop = 0x7f0c0045;
  public static final int activity_vip = 0x7f0c0046;
  public static final int activity_web = 0x7f0c0047;
  /**
   * activity_wxlogin closes the activity_ group at 0x48 = 72, so the group spans 72 - 40 + 1 = 33
   * entries.
   */
  public static final int activity_wxlogin = 0x7f0c0048;
  public static final int add_layout = 0x7f0c0049;
  /**
   * alert_listview_dialog (0x4a = 74) and alert_listview_dialog_item (0x4b = 75) follow the same
   * prefix rule: the shorter name takes the lower entry.
   */
  public static final int alert_listview_dialog = 0x7f0c004a;
  public static final int alert_listview_dialog_item = 0x7f0c004b;
  public static final int audio_config_dialog = 0x7f0c004c;
  public static final int authsdk_dialog_layout = 0x7f0c004d;
  public static final int authsdk_loading_dialog_layout = 0x7f0c004e;
  public static final int auto_hide_dialog = 0x7f0c004f;
  /**
   * Decoding works the same way for any field: 0x7f0c0050 & 0xFFFF = 0x50 = 80. Eighty is also
   * banner's zero-based position in this list, because no entry number is skipped before it.
   */
  public static final int banner = 0x7f0c0050;
  public static final int camare_filters_container = 0x7f0c0051;
  public static final int camera_filter_list_item = 0x7f0c0052;
  public static final int camera_filter_list_item_land = 0x7f0c0053;
  public static final int camera_filter_more_layout = 0x7f0c0054;
  public static final int camera_preview_screen_layout = 0x7f0c0055;
  public static final int camera_preview_square_layout = 0x7f0c0056;
  /**
   * custom_dialog sits at 0x57 = 87. It follows the two camera_preview_ names because 'u' (0x75)
   * sorts above 'a' (0x61) at the second character.
   */
  public static final int custom_dialog = 0x7f0c0057;
  public static final int custom_view_request_result_status = 0x7f0c0058;
  /**
   * The design_ fields fill 0x59 through 0x66, fourteen entries (89 to 102). design_ sorts after
   * custom_ because 'c' < 'd', and before dialog_ because 'e' (0x65) is below 'i' (0x69).
   */
  public static final int design_bottom_navigation_item = 0x7f0c0059;
  public static final int design_bottom_sheet_dialog = 0x7f0c005a;
  public static final int design_layout_snackbar = 0x7f0c005b;
  public static final int design_layout_snackbar_include = 0x7f0c005c;
  public static final int design_layout_tab_icon = 0x7f0c005d;
  public static final int design_layout_tab_text = 0x7f0c005e;
  public static final int design_menu_item_action_area = 0x7f0c005f;
  public static final int design_navigation_item = 0x7f0c0060;
  public static final int design_navigation_item_header = 0x7f0c0061;
  public static final int design_navigation_item_separator = 0x7f0c0062;
  public static final int design_navigation_item_subheader = 0x7f0c0063;
  public static final int design_navigation_menu = 0x7f0c0064;
  public static final int design_navigation_menu_item = 0x7f0c0065;
  public static final int design_text_input_password_icon = 0x7f0c0066;
  public static final int dialog_cancel_layout = 0x7f0c0067;
  public static final int dialog_contact_layout = 0x7f0c0068;
  public static final int dialog_limit_time_vip = 0x7f0c0069;
  public static final int dialog_privacy_layout = 0x7f0c006a;
  public static final int dialog_tag_layout = 0x7f0c006b;
  /**
   * edit_title_bar at 0x6c = 108 starts the e names, right after the d-prefixed dialog_tag_layout
   * at 0x6b.
   */
  public static final int edit_title_bar = 0x7f0c006c;
  public static final int edit_video_menu = 0x7f0c006d;
  public static final int effect_item = 0x7f0c006e;
  public static final int export_size_dialog = 0x7f0c006f;
  public static final int face_filter_list_item_jben = 0x7f0c0070;
  public static final int factor_layout = 0x7f0c0071;
  public static final int filter_list_item = 0x7f0c0072;
  public static final int filter_lookup_sbar_layout = 0x7f0c0073;
  public static final int float_button_layout = 0x7f0c0074;
  public static final int float_camera_layout = 0x7f0c0075;
  public static final int float_delay_layout = 0x7f0c0076;
  public static final int float_main_button_layout = 0x7f0c0077;
  public static final int float_main_screen_capture_window_layout = 0x7f0c0078;
  public static final int float_paint_layout = 0x7f0c0079;
  public static final int float_tools_layout = 0x7f0c007a;
  /**
   * The fragment_ block runs from 0x7b = 123 to 0xa4 = 164 at fragment_watermark, 42 entries. That
   * makes it the largest group in the first half of the table.
   */
  public static final int fragment_alpha = 0x7f0c007b;
  public static final int fragment_anim = 0x7f0c007c;
  public static final int fragment_audio_volume = 0x7f0c007d;
  public static final int fragment_background_new = 0x7f0c007e;
  public static final int fragment_beauty = 0x7f0c007f;
  public static final int fragment_clipedit_volume = 0x7f0c0080;
  public static final int fragment_collage_layout = 0x7f0c0081;
  public static final int fragment_collage_title_layout = 0x7f0c0082;
  public static final int fragment_cutout = 0x7f0c0083;
  public static final int fragment_data_selection = 0x7f0c0084;
  public static final int fragment_duration = 0x7f0c0085;
  public static final int fragment_edit_menu = 0x7f0c0086;
  public static final int fragment_effects = 0x7f0c0087;
  public static final int fragment_fiter_config_layout = 0x7f0c0088;
  public static final int fragment_gallery_layout = 0x7f0c0089;
  public static final int fragment_graffiti = 0x7f0c008a;
  public static final int fragment_kadian = 0x7f0c008b;
  public static final int fragment_lookup_base_layout = 0x7f0c008c;
  public static final int fragment_main = 0x7f0c008d;
  public static final int fragment_mask = 0x7f0c008e;
  public static final int fragment_material = 0x7f0c008f;
  public static final int fragment_material_type = 0x7f0c0090;
  public static final int fragment_media_layout = 0x7f0c0091;
  public static final int fragment_media_trim = 0x7f0c0092;
  public static final int fragment_mixed_mode = 0x7f0c0093;
  public static final int fragment_music_effect = 0x7f0c0094;
  public static final int fragment_music_many_layout = 0x7f0c0095;
  public static final int fragment_osd_layout = 0x7f0c0096;
  public static final int fragment_preview_menu = 0x7f0c0097;
  public static final int fragment_proportion = 0x7f0c0098;
  public static final int fragment_sound_layout = 0x7f0c0099;
  public static final int fragment_sound_selection = 0x7f0c009a;
  public static final int fragment_speed = 0x7f0c009b;
  public static final int fragment_sticker_layout = 0x7f0c009c;
  public static final int fragment_subtitle_layout = 0x7f0c009d;
  public static final int fragment_teach = 0x7f0c009e;
  public static final int fragment_title_layout = 0x7f0c009f;
  public static final int fragment_transition = 0x7f0c00a0;
  public static final int fragment_video_edit_audio = 0x7f0c00a1;
  public static final int fragment_video_short_mv = 0x7f0c00a2;
  public static final int fragment_volume = 0x7f0c00a3;
  public static final int fragment_watermark = 0x7f0c00a4;
  /**
   * frame_permission_layout (0xa5 = 165) follows the whole fragment_ block. After the shared
   * "fra", 'g' (0x67) is below 'm' (0x6D).
   */
  public static final int frame_permission_layout = 0x7f0c00a5;
  public static final int fresco_list_item = 0x7f0c00a6;
  public static final int fresco_list_item_land = 0x7f0c00a7;
  public static final int graffiti_add_layout = 0x7f0c00a8;
  public static final int graffiti_color_layout = 0x7f0c00a9;
  /**
   * hms_download_progress comes before homefragment3 because the second letters compare 'm' (0x6D)
   * with 'o' (0x6F). Ordering is by character code, not by word or number inside the name.
   */
  public static final int hms_download_progress = 0x7f0c00aa;
  public static final int homefragment3 = 0x7f0c00ab;
  public static final int indicator_bar = 0x7f0c00ac;
  public static final int item_ae_search_layout = 0x7f0c00ad;
  public static final int item_directory = 0x7f0c00ae;
  public static final int item_draft_layout = 0x7f0c00af;
  public static final int item_gallery_dir_layout = 0x7f0c00b0;
  public static final int item_gallery_layout = 0x7f0c00b1;
  public static final int item_gridview = 0x7f0c00b2;
  public static final int item_image_layout = 0x7f0c00b3;
  public static final int item_image_text = 0x7f0c00b4;
  public static final int item_list_teach = 0x7f0c00b5;
  public static final int item_mask_sort_layout = 0x7f0c00b6;
  public static final int item_matarial = 0x7f0c00b7;
  public static final int item_matting_bg_layout = 0x7f0c00b8;
  public static final int item_media_checked_layout = 0x7f0c00b9;
  public static final int item_mo_layout = 0x7f0c00ba;
  public static final int item_mo_tts_layout = 0x7f0c00bb;
  public static final int item_music_effect_layout = 0x7f0c00bc;
  public static final int item_push_image = 0x7f0c00bd;
  public static final int item_sort_layout = 0x7f0c00be;
  public static final int item_sort_media = 0x7f0c00bf;
  public static final int item_sound_layout = 0x7f0c00c0;
  public static final int item_sound_sort_layout = 0x7f0c00c1;
  public static final int item_sticker_data_layout = 0x7f0c00c2;
  public static final int item_tag_popup = 0x7f0c00c3;
  public static final int item_teach = 0x7f0c00c4;
  public static final int item_text_icon = 0x7f0c00c5;
  public static final int item_ttf_layout = 0x7f0c00c6;
  public static final int item_video = 0x7f0c00c7;
  public static final int item_vip = 0x7f0c00c8;
  /**
   * The layout_ fields take nine entries, 0xc9 = 201 through 0xd1 = 209. layout_bottom_menu here
   * and veliteuisdk_layout_bottom_menu further down share a suffix but are separate fields with
   * separate IDs.
   */
  public static final int layout_bottom_menu = 0x7f0c00c9;
  public static final int layout_dialog_agreement = 0x7f0c00ca;
  public static final int layout_dialog_binding = 0x7f0c00cb;
  public static final int layout_dialog_cancle = 0x7f0c00cc;
  public static final int layout_item_edit = 0x7f0c00cd;
  public static final int layout_nitification = 0x7f0c00ce;
  public static final int layout_picture_crop = 0x7f0c00cf;
  public static final int layout_picture_text = 0x7f0c00d0;
  public static final int layout_watermark = 0x7f0c00d1;
  public static final int listview_footer = 0x7f0c00d2;
  public static final int main_camera = 0x7f0c00d3;
  /**
   * mtrl_layout_snackbar at 0xd4 = 212 is placed by character order, so it lands between the
   * m-prefixed main_camera and music_fragment.
   */
  public static final int mtrl_layout_snackbar = 0x7f0c00d4;
  public static final int mtrl_layout_snackbar_include = 0x7f0c00d5;
  public static final int music_fragment = 0x7f0c00d6;
  public static final int music_many_layout = 0x7f0c00d7;
  public static final int mv_ae_item = 0x7f0c00d8;
  public static final int myfragment = 0x7f0c00d9;
  /**
   * The notification_ fields fill 0xda through 0xe8, fifteen consecutive entries (218 to 232).
   */
  public static final int notification_action = 0x7f0c00da;
  public static final int notification_action_tombstone = 0x7f0c00db;
  public static final int notification_media_action = 0x7f0c00dc;
  public static final int notification_media_cancel_action = 0x7f0c00dd;
  public static final int notification_template_big_media = 0x7f0c00de;
  public static final int notification_template_big_media_custom = 0x7f0c00df;
  public static final int notification_template_big_media_narrow = 0x7f0c00e0;
  public static final int notification_template_big_media_narrow_custom = 0x7f0c00e1;
  public static final int notification_template_custom_big = 0x7f0c00e2;
  public static final int notification_template_icon_group = 0x7f0c00e3;
  public static final int notification_template_lines_media = 0x7f0c00e4;
  public static final int notification_template_media = 0x7f0c00e5;
  public static final int notification_template_media_custom = 0x7f0c00e6;
  public static final int notification_template_part_chronometer = 0x7f0c00e7;
  public static final int notification_template_part_time = 0x7f0c00e8;
  /**
   * osd_add_layout at 0xe9 = 233 follows the last notification_ entry at 0xe8, continuing the
   * unbroken count.
   */
  public static final int osd_add_layout = 0x7f0c00e9;
  public static final int osd_menu_layout = 0x7f0c00ea;
  public static final int photo_select_layout = 0x7f0c00eb;
  /**
   * The picture_ group covers 0xec to 0x103, 24 entries (236 through 259).
   */
  public static final int picture_activity_external_preview = 0x7f0c00ec;
  public static final int picture_activity_video_play = 0x7f0c00ed;
  public static final int picture_album_folder_item = 0x7f0c00ee;
  public static final int picture_alert_dialog = 0x7f0c00ef;
  public static final int picture_audio_dialog = 0x7f0c00f0;
  public static final int picture_bottom_bar = 0x7f0c00f1;
  public static final int picture_camera_view = 0x7f0c00f2;
  public static final int picture_dialog_camera_selected = 0x7f0c00f3;
  public static final int picture_empty = 0x7f0c00f4;
  public static final int picture_image_grid_item = 0x7f0c00f5;
  public static final int picture_image_preview = 0x7f0c00f6;
  public static final int picture_item_camera = 0x7f0c00f7;
  public static final int picture_new_bottom_bar = 0x7f0c00f8;
  public static final int picture_new_title_bar = 0x7f0c00f9;
  public static final int picture_play_audio = 0x7f0c00fa;
  public static final int picture_preview = 0x7f0c00fb;
  public static final int picture_prompt_dialog = 0x7f0c00fc;
  public static final int picture_selector = 0x7f0c00fd;
  public static final int picture_title_bar = 0x7f0c00fe;
  /**
   * picture_wechat_preview_gallery ends at 0x00ff = 255, and the next field is 0x0100 = 256. The
   * carry stays inside the 16-bit entry part, so the type byte 0x0c is untouched. Entries in this
   * class could climb to 0xffff before any carry reached it.
   */
  public static final int picture_wechat_preview_gallery = 0x7f0c00ff;
  public static final int picture_wechat_style_preview = 0x7f0c0100;
  public static final int picture_wechat_style_selector = 0x7f0c0101;
  public static final int picture_wind_base_dialog = 0x7f0c0102;
  public static final int picture_window_folder = 0x7f0c0103;
  /**
   * pop_ae_item_layout (0x104 = 260) follows the picture_ names because 'i' (0x69) is below 'o'
   * (0x6F). pop_sub_menu (0x105) sorts ahead of popwind_layout (0x106) because '_' (0x5F) is below
   * 'w' (0x77).
   */
  public static final int pop_ae_item_layout = 0x7f0c0104;
  public static final int pop_sub_menu = 0x7f0c0105;
  public static final int popwind_layout = 0x7f0c0106;
  public static final int position_layout = 0x7f0c0107;
  public static final int progress_view = 0x7f0c0108;
  public static final int record_filter_list_item = 0x7f0c0109;
  public static final int record_filter_list_item_land = 0x7f0c010a;
  public static final int record_fu_sticker_list_item_land = 0x7f0c010b;
  public static final int record_top_frame_layout = 0x7f0c010c;
  /**
   * select_dialog_item_material at 0x10d = 269 begins three select_dialog_ names, which are
   * ordered by the word after the shared prefix: item, multichoice, singlechoice.
   */
  public static final int select_dialog_item_material = 0x7f0c010d;
  public static final int select_dialog_multichoice_material = 0x7f0c010e;
  public static final int select_dialog_singlechoice_material = 0x7f0c010f;
  public static final int select_media_layout = 0x7f0c0110;
  /**
   * select_media_layout2 follows select_media_layout under the prefix rule: the name without the
   * trailing digit takes the lower entry.
   */
  public static final int select_media_layout2 = 0x7f0c0111;
  public static final int select_photo_list_item = 0x7f0c0112;
  public static final int sound_layout = 0x7f0c0113;
  /**
   * The sr_ fields take 0x114 = 276 through 0x11b = 283, eight entries.
   */
  public static final int sr_activity_vip_layout = 0x7f0c0114;
  public static final int sr_dialog_listview = 0x7f0c0115;
  public static final int sr_dialog_listview_item = 0x7f0c0116;
  public static final int sr_float_crop_layout = 0x7f0c0117;
  public static final int sr_fragment_record_layout = 0x7f0c0118;
  public static final int sr_graffiti_color_layout = 0x7f0c0119;
  public static final int sr_pop_orientation_layout = 0x7f0c011a;
  public static final int sr_pop_size_layout = 0x7f0c011b;
  /**
   * sticker_menu_layout at 0x11c = 284 follows the sr_ group because 'r' (0x72) is below 't'
   * (0x74).
   */
  public static final int sticker_menu_layout = 0x7f0c011c;
  public static final int style_item_layout = 0x7f0c011d;
  public static final int subtitle_add_layout = 0x7f0c011e;
  public static final int subtitle_add_layout_new = 0x7f0c011f;
  public static final int subtitle_anim_layout = 0x7f0c0120;
  public static final int subtitle_function_layout = 0x7f0c0121;
  public static final int subtitle_menu_layout = 0x7f0c0122;
  public static final int subtitle_position_layout = 0x7f0c0123;
  public static final int subtitle_style_layout = 0x7f0c0124;
  public static final int subtitle_ttf_layout = 0x7f0c0125;
  /**
   * support_simple_spinner_dropdown_item sits at 0x126 = 294, after the subtitle_ names because
   * 'p' (0x70) is above 'b' (0x62).
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0c0126;
  public static final int text_to_music_layout = 0x7f0c0127;
  /**
   * toolfragment at 0x128 = 296 and transiton_item_layout at 0x129 both come before the tt_ block,
   * since 'o' and 'r' are below 't' at the second character.
   */
  public static final int toolfragment = 0x7f0c0128;
  public static final int transiton_item_layout = 0x7f0c0129;
  /**
   * The tt_ block starts at 0x12a = 298 and runs to 0x174 = 372 at tt_video_traffic_tips_layout,
   * 75 entries. That makes it the second-largest group here.
   */
  public static final int tt_activity_full_image_model_173_h = 0x7f0c012a;
  public static final int tt_activity_full_image_model_173_v = 0x7f0c012b;
  /**
   * ..._model_33_h (0x12c) comes before ..._model_3_178_h (0x12e). After the shared "3", the next
   * characters are '3' (0x33) and '_' (0x5F), and digits sort below underscore. The same rule puts
   * "173" before "33", since '1' is below '3'.
   */
  public static final int tt_activity_full_image_model_33_h = 0x7f0c012c;
  public static final int tt_activity_full_image_model_33_v = 0x7f0c012d;
  public static final int tt_activity_full_image_model_3_178_h = 0x7f0c012e;
  public static final int tt_activity_full_image_model_3_178_v = 0x7f0c012f;
  public static final int tt_activity_full_image_model_3_191_h = 0x7f0c0130;
  public static final int tt_activity_full_image_model_3_191_v = 0x7f0c0131;
  public static final int tt_activity_full_video_default_style = 0x7f0c0132;
  public static final int tt_activity_full_video_new_bar_style = 0x7f0c0133;
  public static final int tt_activity_full_video_no_bar_style = 0x7f0c0134;
  public static final int tt_activity_lite_web_layout = 0x7f0c0135;
  public static final int tt_activity_middle_page = 0x7f0c0136;
  public static final int tt_activity_reward_and_full_endcard = 0x7f0c0137;
  public static final int tt_activity_reward_and_full_video_bar = 0x7f0c0138;
  public static final int tt_activity_reward_and_full_video_new_bar = 0x7f0c0139;
  public static final int tt_activity_ttlandingpage = 0x7f0c013a;
  public static final int tt_activity_ttlandingpage_playable = 0x7f0c013b;
  public static final int tt_activity_video_scroll_landingpage = 0x7f0c013c;
  public static final int tt_activity_videolandingpage = 0x7f0c013d;
  public static final int tt_adinfo_dialog_layout = 0x7f0c013e;
  public static final int tt_app_detail_dialog = 0x7f0c013f;
  public static final int tt_app_detail_full_dialog = 0x7f0c0140;
  public static final int tt_app_detail_full_dialog_list_head = 0x7f0c0141;
  public static final int tt_app_detail_listview_item = 0x7f0c0142;
  public static final int tt_app_privacy_dialog = 0x7f0c0143;
  public static final int tt_appdownloader_notification_layout = 0x7f0c0144;
  public static final int tt_backup_ad2 = 0x7f0c0145;
  public static final int tt_backup_banner_layout1 = 0x7f0c0146;
  public static final int tt_backup_banner_layout2 = 0x7f0c0147;
  public static final int tt_backup_banner_layout3 = 0x7f0c0148;
  public static final int tt_backup_draw = 0x7f0c0149;
  public static final int tt_backup_feed_horizontal = 0x7f0c014a;
  public static final int tt_backup_feed_img_group = 0x7f0c014b;
  public static final int tt_backup_feed_img_small = 0x7f0c014c;
  public static final int tt_backup_feed_vertical = 0x7f0c014d;
  public static final int tt_backup_feed_video = 0x7f0c014e;
  public static final int tt_backup_full_reward = 0x7f0c014f;
  public static final int tt_backup_insert_layout1 = 0x7f0c0150;
  public static final int tt_backup_insert_layout2 = 0x7f0c0151;
  public static final int tt_backup_insert_layout3 = 0x7f0c0152;
  public static final int tt_backup_splash = 0x7f0c0153;
  public static final int tt_browser_download_layout = 0x7f0c0154;
  public static final int tt_browser_titlebar = 0x7f0c0155;
  public static final int tt_browser_titlebar_for_dark = 0x7f0c0156;
  public static final int tt_common_download_dialog = 0x7f0c0157;
  public static final int tt_custom_dialog_layout = 0x7f0c0158;
  public static final int tt_dialog_listview_item = 0x7f0c0159;
  public static final int tt_dislike_comment_layout = 0x7f0c015a;
  public static final int tt_dislike_dialog_layout = 0x7f0c015b;
  public static final int tt_insert_ad_layout = 0x7f0c015c;
  public static final int tt_install_dialog_layout = 0x7f0c015d;
  /**
   * tt_interaction_style_16_9_h (0x15e) sorts before tt_interaction_style_1_1 (0x160) because '6'
   * (0x36) is below '_' (0x5F) at the character after the shared "1".
   */
  public static final int tt_interaction_style_16_9_h = 0x7f0c015e;
  public static final int tt_interaction_style_16_9_v = 0x7f0c015f;
  public static final int tt_interaction_style_1_1 = 0x7f0c0160;
  /**
   * tt_interaction_style_2_3 is a prefix of tt_interaction_style_2_3_h, so it gets the lower
   * entry: 0x161 against 0x162.
   */
  public static final int tt_interaction_style_2_3 = 0x7f0c0161;
  public static final int tt_interaction_style_2_3_h = 0x7f0c0162;
  public static final int tt_interaction_style_3_2 = 0x7f0c0163;
  public static final int tt_interaction_style_3_2_h = 0x7f0c0164;
  public static final int tt_interaction_style_9_16_h = 0x7f0c0165;
  public static final int tt_interaction_style_9_16_v = 0x7f0c0166;
  public static final int tt_native_video_ad_view = 0x7f0c0167;
  public static final int tt_native_video_img_cover_layout = 0x7f0c0168;
  public static final int tt_playable_loading_layout = 0x7f0c0169;
  public static final int tt_playable_view_layout = 0x7f0c016a;
  public static final int tt_reward_play_again_dialog_layout = 0x7f0c016b;
  public static final int tt_splash_icon_view = 0x7f0c016c;
  public static final int tt_splash_view = 0x7f0c016d;
  public static final int tt_top_reward_dislike_2 = 0x7f0c016e;
  public static final int tt_video_ad_cover_layout = 0x7f0c016f;
  public static final int tt_video_detail_layout = 0x7f0c0170;
  public static final int tt_video_draw_btn_layout = 0x7f0c0171;
  public static final int tt_video_play_layout_for_live = 0x7f0c0172;
  /**
   * tt_video_traffic_tip (0x173 = 371) comes just before tt_video_traffic_tips_layout (0x174 =
   * 372), another case of a shorter prefix name sorting first.
   */
  public static final int tt_video_traffic_tip = 0x7f0c0173;
  public static final int tt_video_traffic_tips_layout = 0x7f0c0174;
  /**
   * ttdownloader_ follows the whole tt_ block because at the third character '_' (0x5F) sorts
   * below 'd' (0x64). 0x175 = 373 is the first slot after the last tt_ entry.
   */
  public static final int ttdownloader_activity_app_detail_info = 0x7f0c0175;
  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0c0176;
  public static final int ttdownloader_dialog_appinfo = 0x7f0c0177;
  public static final int ttdownloader_dialog_select_operation = 0x7f0c0178;
  public static final int ttdownloader_item_permission = 0x7f0c0179;
  /**
   * The ucrop_ fields fill 0x17a = 378 through 0x180 = 384, seven entries.
   */
  public static final int ucrop_activity_photobox = 0x7f0c017a;
  public static final int ucrop_aspect_ratio = 0x7f0c017b;
  public static final int ucrop_controls = 0x7f0c017c;
  public static final int ucrop_layout_rotate_wheel = 0x7f0c017d;
  public static final int ucrop_layout_scale_wheel = 0x7f0c017e;
  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0c017f;
  public static final int ucrop_view = 0x7f0c0180;
  public static final int upsdk_app_dl_progress_dialog = 0x7f0c0181;
  public static final int upsdk_ota_update_view = 0x7f0c0182;
  /**
   * The velite_ entries (0x183 = 387 to 0x186 = 390) sit ahead of veliteuisdk_. After the shared
   * "velite", the characters compared are '_' (0x5F) and 'u' (0x75).
   */
  public static final int velite_activity_ae_rotate_crop_layout = 0x7f0c0183;
  public static final int velite_activity_ae_trim_layout = 0x7f0c0184;
  public static final int velite_activity_crop_layout = 0x7f0c0185;
  public static final int velite_item_quik_layout = 0x7f0c0186;
  /**
   * The veliteuisdk_ block runs from 0x187 = 391 through 0x1e5 = 485, 95 entries, the largest
   * group in the class.
   */
  public static final int veliteuisdk_activity_ae_list_layout = 0x7f0c0187;
  public static final int veliteuisdk_activity_ae_preview_layout = 0x7f0c0188;
  public static final int veliteuisdk_activity_ae_same_list_layout = 0x7f0c0189;
  public static final int veliteuisdk_activity_aedetail_layout = 0x7f0c018a;
  public static final int veliteuisdk_activity_alien_layout = 0x7f0c018b;
  public static final int veliteuisdk_activity_beauty = 0x7f0c018c;
  public static final int veliteuisdk_activity_camera_templet = 0x7f0c018d;
  public static final int veliteuisdk_activity_clip_image = 0x7f0c018e;
  public static final int veliteuisdk_activity_cover = 0x7f0c018f;
  public static final int veliteuisdk_activity_edit_ae_text = 0x7f0c0190;
  public static final int veliteuisdk_activity_edit_picture = 0x7f0c0191;
  public static final int veliteuisdk_activity_extract_sound = 0x7f0c0192;
  public static final int veliteuisdk_activity_gif = 0x7f0c0193;
  public static final int veliteuisdk_activity_image_duration = 0x7f0c0194;
  public static final int veliteuisdk_activity_image_trans = 0x7f0c0195;
  public static final int veliteuisdk_activity_intercept = 0x7f0c0196;
  public static final int veliteuisdk_activity_media_filter_config = 0x7f0c0197;
  public static final int veliteuisdk_activity_music_album = 0x7f0c0198;
  public static final int veliteuisdk_activity_music_filter_layout = 0x7f0c0199;
  public static final int veliteuisdk_activity_music_filter_np_layout = 0x7f0c019a;
  public static final int veliteuisdk_activity_mv_album = 0x7f0c019b;
  public static final int veliteuisdk_activity_quik_layout = 0x7f0c019c;
  public static final int veliteuisdk_activity_recorder_preview = 0x7f0c019d;
  public static final int veliteuisdk_activity_removewatermark = 0x7f0c019e;
  public static final int veliteuisdk_activity_silhouette_layout = 0x7f0c019f;
  public static final int veliteuisdk_activity_speed_prieview = 0x7f0c01a0;
  public static final int veliteuisdk_activity_splice_layout = 0x7f0c01a1;
  public static final int veliteuisdk_activity_test_animation = 0x7f0c01a2;
  public static final int veliteuisdk_activity_video_compress = 0x7f0c01a3;
  public static final int veliteuisdk_activity_video_edit_alone = 0x7f0c01a4;
  public static final int veliteuisdk_activity_video_transcoding = 0x7f0c01a5;
  public static final int veliteuisdk_activity_voice_text = 0x7f0c01a6;
  /**
   * veliteuisdk_activity_zi_shuo (0x1a7) precedes veliteuisdk_activity_zishuo_layout (0x1a8)
   * because '_' (0x5F) sorts below 's' (0x73) at the first character where they differ.
   */
  public static final int veliteuisdk_activity_zi_shuo = 0x7f0c01a7;
  public static final int veliteuisdk_activity_zishuo_layout = 0x7f0c01a8;
  public static final int veliteuisdk_add_layout = 0x7f0c01a9;
  public static final int veliteuisdk_ae_item = 0x7f0c01aa;
  public static final int veliteuisdk_base_abstract_page_layout = 0x7f0c01ab;
  public static final int veliteuisdk_base_abstract_pages_layout = 0x7f0c01ac;
  /**
   * veliteuisdk_camare_filters_container (0x1ad = 429) and camare_filters_container (0x51 = 81)
   * end in the same text, but they are separate fields whose IDs are far apart. Picking the wrong
   * one inflates a different layout.
   */
  public static final int veliteuisdk_camare_filters_container = 0x7f0c01ad;
  public static final int veliteuisdk_camera_preview_template_layout = 0x7f0c01ae;
  public static final int veliteuisdk_edit_video_menu = 0x7f0c01af;
  public static final int veliteuisdk_factor_layout = 0x7f0c01b0;
  public static final int veliteuisdk_filter_lookup_sbar_layout = 0x7f0c01b1;
  public static final int veliteuisdk_fragment_base_page_layout = 0x7f0c01b2;
  public static final int veliteuisdk_fragment_base_same_page_layout = 0x7f0c01b3;
  public static final int veliteuisdk_fragment_collage_title_layout = 0x7f0c01b4;
  public static final int veliteuisdk_fragment_edit_menu = 0x7f0c01b5;
  public static final int veliteuisdk_fragment_inscription = 0x7f0c01b6;
  public static final int veliteuisdk_fragment_inscription_detail = 0x7f0c01b7;
  public static final int veliteuisdk_fragment_inscription_library = 0x7f0c01b8;
  public static final int veliteuisdk_fragment_osd_layout_tool = 0x7f0c01b9;
  public static final int veliteuisdk_fragment_quik_layout = 0x7f0c01ba;
  public static final int veliteuisdk_fragment_quik_setting_layout = 0x7f0c01bb;
  public static final int veliteuisdk_fragment_recorder_temp = 0x7f0c01bc;
  public static final int veliteuisdk_fragment_splice_border_layout = 0x7f0c01bd;
  public static final int veliteuisdk_fragment_splice_edit_item_layout = 0x7f0c01be;
  public static final int veliteuisdk_fragment_splice_order_layout = 0x7f0c01bf;
  public static final int veliteuisdk_fragment_splice_style_layout = 0x7f0c01c0;
  public static final int veliteuisdk_fragment_text = 0x7f0c01c1;
  public static final int veliteuisdk_fragment_video_short_mv = 0x7f0c01c2;
  public static final int veliteuisdk_fragment_video_transition_layout = 0x7f0c01c3;
  public static final int veliteuisdk_fragment_zishuo = 0x7f0c01c4;
  public static final int veliteuisdk_fragment_zishuo_background = 0x7f0c01c5;
  public static final int veliteuisdk_item_add_view = 0x7f0c01c6;
  public static final int veliteuisdk_item_ae_holder_layout = 0x7f0c01c7;
  public static final int veliteuisdk_item_ae_media_image_layout = 0x7f0c01c8;
  public static final int veliteuisdk_item_ae_mode_layout = 0x7f0c01c9;
  public static final int veliteuisdk_item_edit_priview = 0x7f0c01ca;
  public static final int veliteuisdk_item_media_checked_layout = 0x7f0c01cb;
  public static final int veliteuisdk_item_mo_tool_layout = 0x7f0c01cc;
  public static final int veliteuisdk_item_recorder_temp = 0x7f0c01cd;
  public static final int veliteuisdk_item_sort_media = 0x7f0c01ce;
  public static final int veliteuisdk_item_splice_mode_layout = 0x7f0c01cf;
  public static final int veliteuisdk_item_temp_sort_layout = 0x7f0c01d0;
  /**
   * veliteuisdk_layout_bottom_menu at 0x1d1 = 465 is a different ID from layout_bottom_menu at
   * 0xc9 = 201, though the names share a suffix.
   */
  public static final int veliteuisdk_layout_bottom_menu = 0x7f0c01d1;
  public static final int veliteuisdk_layout_picture_adjust = 0x7f0c01d2;
  public static final int veliteuisdk_layout_picture_crop = 0x7f0c01d3;
  public static final int veliteuisdk_layout_picture_text = 0x7f0c01d4;
  public static final int veliteuisdk_osd_add_layout_tool = 0x7f0c01d5;
  public static final int veliteuisdk_osd_menu_layout_tool = 0x7f0c01d6;
  public static final int veliteuisdk_player_base_bar_layout = 0x7f0c01d7;
  public static final int veliteuisdk_player_sbar_layout = 0x7f0c01d8;
  public static final int veliteuisdk_pop_ae_item_layout = 0x7f0c01d9;
  public static final int veliteuisdk_popup_dotted_tips = 0x7f0c01da;
  public static final int veliteuisdk_popup_osd_tips = 0x7f0c01db;
  public static final int veliteuisdk_record_top_frame_layout = 0x7f0c01dc;
  public static final int veliteuisdk_recycler_color = 0x7f0c01dd;
  public static final int veliteuisdk_recycler_color_bg = 0x7f0c01de;
  public static final int veliteuisdk_recycler_inscription = 0x7f0c01df;
  public static final int veliteuisdk_recycler_text = 0x7f0c01e0;
  public static final int veliteuisdk_recycler_zishuo_style = 0x7f0c01e1;
  public static final int veliteuisdk_uisdk_exo_simple_playback_control_layout = 0x7f0c01e2;
  public static final int veliteuisdk_uisdk_exo_simple_player_view = 0x7f0c01e3;
  /**
   * veliteuisdk_veuisdk_public_title_bar (0x1e4 = 484) and veuisdk_public_title_bar (0x1f7 = 503)
   * are two fields with two IDs, even though one name contains the other.
   */
  public static final int veliteuisdk_veuisdk_public_title_bar = 0x7f0c01e4;
  public static final int veliteuisdk_watermark_layout = 0x7f0c01e5;
  /**
   * vepro_ comes after veliteuisdk_ because 'l' (0x6C) is below 'p' (0x70) at the third character.
   */
  public static final int vepro_activity_video_edit = 0x7f0c01e6;
  public static final int vepro_fragment_video_edit = 0x7f0c01e7;
  /**
   * vepub_ follows vepro_ because 'r' (0x72) is below 'u' (0x75). Each of the four vepub_fu_ names
   * has its _land variant one entry above it, for example 0x1e8 and 0x1e9.
   */
  public static final int vepub_fu_beauty_layout = 0x7f0c01e8;
  public static final int vepub_fu_beauty_layout_land = 0x7f0c01e9;
  public static final int vepub_fu_stickers_layout = 0x7f0c01ea;
  public static final int vepub_fu_stickers_layout_land = 0x7f0c01eb;
  public static final int vepub_item_list_layout = 0x7f0c01ec;
  public static final int vepub_my_dialog = 0x7f0c01ed;
  public static final int vepub_speaker_item = 0x7f0c01ee;
  /**
   * veuisdk_alert_dialog at 0x1ef = 495 begins the veuisdk_ names, which sort after vepub_ because
   * 'p' (0x70) is below 'u' (0x75).
   */
  public static final int veuisdk_alert_dialog = 0x7f0c01ef;
  public static final int veuisdk_dialog_advanced_progress = 0x7f0c01f0;
  public static final int veuisdk_horizontal_progress_dialog = 0x7f0c01f1;
  public static final int veuisdk_local_layout = 0x7f0c01f2;
  public static final int veuisdk_localmusic_layout = 0x7f0c01f3;
  public static final int veuisdk_mymusic_child = 0x7f0c01f4;
  public static final int veuisdk_mysound_layout = 0x7f0c01f5;
  public static final int veuisdk_progress_dialog = 0x7f0c01f6;
  public static final int veuisdk_public_title_bar = 0x7f0c01f7;
  public static final int veuisdk_scan_media_dialog = 0x7f0c01f8;
  public static final int veuisdk_tool_title_bar = 0x7f0c01f9;
  /**
   * video_photo_select_layout (0x1fa) sorts before video_select_layout (0x1fb) because 'p' is
   * below 's' after the shared "video_".
   */
  public static final int video_photo_select_layout = 0x7f0c01fa;
  public static final int video_select_layout = 0x7f0c01fb;
  /**
   * watermark_layout at 0x1fc = 508 is distinct from veliteuisdk_watermark_layout at 0x1e5 = 485
   * and from layout_watermark at 0xd1 = 209.
   */
  public static final int watermark_layout = 0x7f0c01fc;
  public static final int widget_pns_action_bar = 0x7f0c01fd;
  public static final int widget_pns_optional_viewgroup = 0x7f0c01fe;
  /**
   * widget_pns_protocol holds the last entry, 0x1ff = 511, so the class has 512 fields in decimal
   * 2131492864 through 2131493375. Nothing here checks ranges: an int outside
   * 0x7f0c0000..0x7f0c01ff is not one of these layouts.
   */
  public static final int widget_pns_protocol = 0x7f0c01ff;
}
