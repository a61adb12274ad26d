/*
 * Supplies the integer IDs that the app's code passes to Android resource calls such as
 * Context.getString or TextView.setText to get text, with one public static final int per string
 * resource name. Each value uses the Android 0xPPTTEEEE layout: package byte 0x7f, type byte 0x10,
 * and a 16-bit entry index in the low half. The 1249 constants use entry indices 0x0000 to 0x04e0
 * with no gaps. They follow the order of the names, which is sorted by character code. No methods
 * or state live here; callers read a constant and the resource system maps that ID to the text for
 * the current configuration.
 */
package com.elvelio.jj;

/**
 * Declared final, so it cannot be extended, and it has only the implicit public no-argument
 * constructor. With no instance fields, code reads the constants statically. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it, and a changed
 * value here only reaches classes that are recompiled. The constants are also valid switch case
 * labels. All of them are plain ints, so the compiler cannot stop a string ID from being passed
 * where some other kind of ID is expected.
 */
public final class R$string {
  /**
   * This is the first entry, so entry index 0 gives 0x7f100000. The five names that start with a
   * capital letter take indices 0 to 4 because 'A'–'Z' (65–90) sort below 'a'–'z' (97–122). For
   * the same reason, a new capitalised name would land in this leading run and push every later ID
   * up by one.
   */
  public static final int Material_category=0x7f100000;

  public static final int Online_time=0x7f100001;

  public static final int Personal_center=0x7f100002;

  public static final int Search_template=0x7f100003;

  public static final int Upload_material=0x7f100004;

  /**
   * The abc_ names take indices 5 through 31 (0x05 to 0x1f). Sorting keeps names with a shared
   * prefix together, which is the only reason the group is contiguous. Any new name that sorts
   * inside this run shifts the IDs of this entry and all later ones.
   */
  public static final int abc_action_bar_home_description=0x7f100005;

  public static final int abc_action_bar_up_description=0x7f100006;

  public static final int abc_action_menu_overflow_description=0x7f100007;

  public static final int abc_action_mode_done=0x7f100008;

  public static final int abc_activity_chooser_view_see_all=0x7f100009;

  public static final int abc_activitychooserview_choose_application=0x7f10000a;

  public static final int abc_capital_off=0x7f10000b;

  public static final int abc_capital_on=0x7f10000c;

  public static final int abc_menu_alt_shortcut_label=0x7f10000d;

  public static final int abc_menu_ctrl_shortcut_label=0x7f10000e;

  public static final int abc_menu_delete_shortcut_label=0x7f10000f;

  public static final int abc_menu_enter_shortcut_label=0x7f100010;

  public static final int abc_menu_function_shortcut_label=0x7f100011;

  public static final int abc_menu_meta_shortcut_label=0x7f100012;

  public static final int abc_menu_shift_shortcut_label=0x7f100013;

  public static final int abc_menu_space_shortcut_label=0x7f100014;

  public static final int abc_menu_sym_shortcut_label=0x7f100015;

  public static final int abc_prepend_shortcut_label=0x7f100016;

  /**
   * Worked trace: abc_search_hint is the 24th constant, so its entry index is 23, hex 0x17. OR-ing
   * 0x7f000000, 0x00100000 and 0x17 gives 0x7f100017. Any ID in this class can be checked the same
   * way against its position in the sorted list.
   */
  public static final int abc_search_hint=0x7f100017;

  public static final int abc_searchview_description_clear=0x7f100018;

  public static final int abc_searchview_description_query=0x7f100019;

  public static final int abc_searchview_description_search=0x7f10001a;

  public static final int abc_searchview_description_submit=0x7f10001b;

  public static final int abc_searchview_description_voice=0x7f10001c;

  public static final int abc_shareactionprovider_share_with=0x7f10001d;

  public static final int abc_shareactionprovider_share_with_application=0x7f10001e;

  public static final int abc_toolbar_collapse_description=0x7f10001f;

  public static final int activity_label_effect_music=0x7f100020;

  public static final int activity_label_select_music=0x7f100021;

  /**
   * add is a prefix of every add_ name, and a name that is a prefix of another sorts first. So add
   * gets index 34 (0x22), and add_audio follows at 0x23.
   */
  public static final int add=0x7f100022;

  public static final int add_audio=0x7f100023;

  public static final int add_collage=0x7f100024;

  public static final int add_dewatermark=0x7f100025;

  public static final int add_effect=0x7f100026;

  public static final int add_ending=0x7f100027;

  public static final int add_graffiti=0x7f100028;

  public static final int add_item_local_music=0x7f100029;

  public static final int add_item_network_music=0x7f10002a;

  public static final int add_mosaic=0x7f10002b;

  public static final int add_network_music=0x7f10002c;

  public static final int add_sound=0x7f10002d;

  public static final int add_sticker=0x7f10002e;

  public static final int add_subtitle=0x7f10002f;

  public static final int add_text=0x7f100030;

  /**
   * Each overlay kind has three failure strings, and they sort alphabetically: between (0x31), end
   * (0x32), head (0x33). This is not the head, between, end order of a timeline, so code that
   * picks one by position needs an explicit mapping. A fixed offset from one ID does not reliably
   * reach the others.
   */
  public static final int add_video_between_failed=0x7f100031;

  public static final int add_video_end_failed=0x7f100032;

  public static final int add_video_head_failed=0x7f100033;

  public static final int add_watermark=0x7f100034;

  public static final int addcollage_video_between_failed=0x7f100035;

  public static final int addcollage_video_end_failed=0x7f100036;

  /**
   * This name is spelled addecollage while its two siblings are spelled addcollage. Code must use
   * the spelling exactly as written here; a reference to an addcollage_video_head_failed field
   * would not compile, because no such constant exists. It sorts after addcollage_video_end_failed
   * and before added, at 0x37.
   */
  public static final int addecollage_video_head_failed=0x7f100037;

  public static final int added=0x7f100038;

  public static final int addeffects_video_between_failed=0x7f100039;

  public static final int addeffects_video_end_failed=0x7f10003a;

  public static final int addeffects_video_head_failed=0x7f10003b;

  /**
   * addeosd_video_head_failed sorts before the addgraffiti_ names, at 0x3c. Its siblings
   * addosd_video_between_failed and addosd_video_end_failed land later, at 0x40 and 0x41. Code
   * that needs all three must name each constant; the IDs do not form a run.
   */
  public static final int addeosd_video_head_failed=0x7f10003c;

  public static final int addgraffiti_video_between_failed=0x7f10003d;

  public static final int addgraffiti_video_end_failed=0x7f10003e;

  public static final int addgraffiti_video_head_failed=0x7f10003f;

  public static final int addosd_video_between_failed=0x7f100040;

  public static final int addosd_video_end_failed=0x7f100041;

  public static final int addsticker_video_between_failed=0x7f100042;

  public static final int addsticker_video_end_failed=0x7f100043;

  public static final int addsticker_video_head_failed=0x7f100044;

  public static final int addsub_video_between_failed=0x7f100045;

  public static final int addsub_video_end_failed=0x7f100046;

  public static final int addsub_video_head_failed=0x7f100047;

  /**
   * advanced_course is the 73rd constant, so its index is 72 (0x48) and its ID is 0x7f100048.
   * Every field in this class obeys the same relation between sorted position and entry index.
   */
  public static final int advanced_course=0x7f100048;

  public static final int ae_item_edit=0x7f100049;

  public static final int ae_item_replace=0x7f10004a;

  public static final int agin_get_verify_code=0x7f10004b;

  public static final int agree=0x7f10004c;

  public static final int album_dialog_ok=0x7f10004d;

  public static final int album_no_all=0x7f10004e;

  public static final int alert_remove_watermark=0x7f10004f;

  public static final int allow=0x7f100050;

  public static final int allphoto=0x7f100051;

  public static final int allvideo=0x7f100052;

  public static final int already_bottom=0x7f100053;

  public static final int and_s=0x7f100054;

  /**
   * Every string name in the app's resource table gets an entry here, including names with
   * library-style prefixes such as androidx_. All of them share the 0x7f package byte. This one is
   * index 85, 0x55.
   */
  public static final int androidx_camera_default_config_provider=0x7f100055;

  public static final int angle=0x7f100056;

  public static final int anim=0x7f100057;

  public static final int anim_none=0x7f100058;

  /**
   * app_name is index 89, so its ID is 0x7f100059. That number is valid only against the resource
   * table built with this class. A value stored across builds should be looked up again by name,
   * for example through Resources.getIdentifier(name, "string", packageName).
   */
  public static final int app_name=0x7f100059;

  public static final int appbar_scrolling_view_behavior=0x7f10005a;

  public static final int apply_sub=0x7f10005b;

  public static final int apply_to_all_sub=0x7f10005c;

  public static final int audio=0x7f10005d;

  /**
   * audioBitRate sorts before audio_audition because 'B' (66) is below '_' (95). The run therefore
   * goes audio (0x5d), the camel-case audio names from audioBitRate (0x5e) to audioSampleRate
   * (0x62), and then audio_audition (0x63). The same rule places exportFailed, isDrafting,
   * noKadian and videoVoice ahead of their underscore neighbours.
   */
  public static final int audioBitRate=0x7f10005e;

  public static final int audioChannel=0x7f10005f;

  public static final int audioEffectSetting=0x7f100060;

  public static final int audioHint=0x7f100061;

  public static final int audioSampleRate=0x7f100062;

  public static final int audio_audition=0x7f100063;

  public static final int audio_remove_tip=0x7f100064;

  public static final int audio_tip=0x7f100065;

  public static final int authsdk_app_name=0x7f100066;

  public static final int auto_recognition_failed=0x7f100067;

  public static final int auto_recognition_ing=0x7f100068;

  public static final int auto_server_error=0x7f100069;

  /**
   * back is index 106, 0x6a. The top byte 0x7f keeps the int's sign bit clear, so every ID here is
   * a positive int. None of them equals 0, which Android treats as meaning no resource.
   */
  public static final int back=0x7f10006a;

  public static final int bg_blurry=0x7f10006b;

  public static final int bg_color=0x7f10006c;

  public static final int bg_colors=0x7f10006d;

  public static final int bg_style=0x7f10006e;

  public static final int bind_phone=0x7f10006f;

  public static final int bind_wechat=0x7f100070;

  public static final int binding_failed=0x7f100071;

  public static final int blackboard_text=0x7f100072;

  /**
   * The blend_ names span ten consecutive values, 0x73 to 0x7c, in alphabetical order. That
   * spacing holds only while no other name sorts between them, so a lookup table keyed by mode is
   * safer than adding an offset to blend_colorburn.
   */
  public static final int blend_colorburn=0x7f100073;

  public static final int blend_colordodge=0x7f100074;

  public static final int blend_darken=0x7f100075;

  public static final int blend_hardlight=0x7f100076;

  public static final int blend_lighten=0x7f100077;

  public static final int blend_linearburn=0x7f100078;

  public static final int blend_multiplay=0x7f100079;

  public static final int blend_overlay=0x7f10007a;

  public static final int blend_screen=0x7f10007b;

  public static final int blend_softlight=0x7f10007c;

  public static final int bottom_sheet_behavior=0x7f10007d;

  /**
   * camare_fu_beauty is spelled as written. It sorts before camera_min_limit_text because "camar"
   * compares below "camer", giving it 0x7e. References must match this spelling exactly.
   */
  public static final int camare_fu_beauty=0x7f10007e;

  public static final int camera_min_limit_text=0x7f10007f;

  public static final int camera_roll=0x7f100080;

  public static final int cancel=0x7f100081;

  public static final int cancel_all_changed=0x7f100082;

  public static final int cancel_export=0x7f100083;

  public static final int canvas=0x7f100084;

  /**
   * The caption_anim_ entries run from 0x85 to 0x8e. caption_anim_fade_in (0x86) comes before
   * caption_anim_fade_in_out (0x87) because the shorter name is a prefix of the longer one. After
   * the shared prefix, characters are compared one by one.
   */
  public static final int caption_anim_admission=0x7f100085;

  public static final int caption_anim_fade_in=0x7f100086;

  public static final int caption_anim_fade_in_out=0x7f100087;

  public static final int caption_anim_play=0x7f100088;

  public static final int caption_anim_push_bottom=0x7f100089;

  public static final int caption_anim_push_left=0x7f10008a;

  public static final int caption_anim_push_right=0x7f10008b;

  public static final int caption_anim_push_top=0x7f10008c;

  public static final int caption_anim_scroll=0x7f10008d;

  public static final int caption_anim_zoom=0x7f10008e;

  public static final int character_counter_content_description=0x7f10008f;

  public static final int character_counter_pattern=0x7f100090;

  public static final int choose_warn=0x7f100091;

  /**
   * clear_cache is index 146, 0x92. Passing any of these IDs to Resources.getString returns the
   * text for the current locale and configuration. An int that is not in the table makes that call
   * throw Resources.NotFoundException.
   */
  public static final int clear_cache=0x7f100092;

  public static final int click_dash_line_to_edit=0x7f100093;

  public static final int click_to_skip=0x7f100094;

  public static final int clip=0x7f100095;

  public static final int clipvolume=0x7f100096;

  public static final int collage=0x7f100097;

  /**
   * The common_google_play_services_ names fill fifteen consecutive entries, from 0x98 to 0xa6
   * (wear_update_text). Under the same sorted numbering, they stay adjacent to the other common_
   * names.
   */
  public static final int common_google_play_services_enable_button=0x7f100098;

  public static final int common_google_play_services_enable_text=0x7f100099;

  public static final int common_google_play_services_enable_title=0x7f10009a;

  public static final int common_google_play_services_install_button=0x7f10009b;

  public static final int common_google_play_services_install_text=0x7f10009c;

  public static final int common_google_play_services_install_title=0x7f10009d;

  public static final int common_google_play_services_notification_channel_name=0x7f10009e;

  public static final int common_google_play_services_notification_ticker=0x7f10009f;

  public static final int common_google_play_services_unknown_issue=0x7f1000a0;

  public static final int common_google_play_services_unsupported_text=0x7f1000a1;

  public static final int common_google_play_services_update_button=0x7f1000a2;

  public static final int common_google_play_services_update_text=0x7f1000a3;

  public static final int common_google_play_services_update_title=0x7f1000a4;

  public static final int common_google_play_services_updating_text=0x7f1000a5;

  public static final int common_google_play_services_wear_update_text=0x7f1000a6;

  public static final int common_huawei_services_unknown_issue=0x7f1000a7;

  public static final int common_open_on_phone=0x7f1000a8;

  public static final int common_signin_button_text=0x7f1000a9;

  public static final int common_signin_button_text_long=0x7f1000aa;

  public static final int complete=0x7f1000ab;

  public static final int compress_size_constrain=0x7f1000ac;

  public static final int compress_title=0x7f1000ad;

  public static final int contact_customer=0x7f1000ae;

  /**
   * contact_customer_QQ (0xaf) sorts before contact_customer_phone (0xb0) because 'Q' (81) is
   * below 'p' (112). Case matters both for the order and for the Java name, so contact_customer_qq
   * would not resolve.
   */
  public static final int contact_customer_QQ=0x7f1000af;

  public static final int contact_customer_phone=0x7f1000b0;

  public static final int content_1=0x7f1000b1;

  public static final int content_2=0x7f1000b2;

  public static final int content_3=0x7f1000b3;

  public static final int copy_last_sub=0x7f1000b4;

  public static final int core_video=0x7f1000b5;

  public static final int cover=0x7f1000b6;

  public static final int cover_no=0x7f1000b7;

  public static final int cover_prompt=0x7f1000b8;

  public static final int cover_prompt_proportion=0x7f1000b9;

  public static final int crop_free=0x7f1000ba;

  public static final int crop_rotate=0x7f1000bb;

  public static final int custom_toast=0x7f1000bc;

  public static final int customer_QQ=0x7f1000bd;

  /**
   * The order is cutout (0xbe), cutout1 (0xbf), cutout2 (0xc0), cutout_cancel (0xc1). Digits
   * (48–57) sort below '_' (95), which puts the numbered variants between the bare name and the
   * underscore name.
   */
  public static final int cutout=0x7f1000be;

  public static final int cutout1=0x7f1000bf;

  public static final int cutout2=0x7f1000c0;

  public static final int cutout_cancel=0x7f1000c1;

  public static final int default_ttf=0x7f1000c2;

  public static final int del=0x7f1000c3;

  public static final int delay_sr_record=0x7f1000c4;

  public static final int delete_content=0x7f1000c5;

  public static final int delete_failed=0x7f1000c6;

  public static final int delete_success=0x7f1000c7;

  public static final int desc=0x7f1000c8;

  public static final int determine=0x7f1000c9;

  public static final int determine_remove=0x7f1000ca;

  public static final int dewatermark=0x7f1000cb;

  public static final int dialog_download_ing=0x7f1000cc;

  /**
   * dialog_neg, dialog_no, dialog_pos, dialog_tips and dialog_yes are five distinct IDs, 0xcd to
   * 0xd1. They are all plain ints, so swapping one for another still compiles; only the text shown
   * changes.
   */
  public static final int dialog_neg=0x7f1000cd;

  public static final int dialog_no=0x7f1000ce;

  public static final int dialog_pos=0x7f1000cf;

  public static final int dialog_tips=0x7f1000d0;

  public static final int dialog_yes=0x7f1000d1;

  public static final int dingge=0x7f1000d2;

  public static final int disagree=0x7f1000d3;

  public static final int download_error=0x7f1000d4;

  public static final int download_failed=0x7f1000d5;

  public static final int download_thread_limit_msg=0x7f1000d6;

  public static final int downloading=0x7f1000d7;

  /**
   * draft (0xd8) comes first, followed by draft_box (0xd9), draft_dialog_neg (0xda),
   * draft_dialog_pos (0xdb), draft_dialog_title (0xdc) and draft_dialog_title_release (0xdd). The
   * base title comes before the _release form because it is a prefix of it.
   */
  public static final int draft=0x7f1000d8;

  public static final int draft_box=0x7f1000d9;

  public static final int draft_dialog_neg=0x7f1000da;

  public static final int draft_dialog_pos=0x7f1000db;

  public static final int draft_dialog_title=0x7f1000dc;

  public static final int draft_dialog_title_release=0x7f1000dd;

  public static final int drag_for_sort=0x7f1000de;

  public static final int drag_into_trash_del=0x7f1000df;

  public static final int drag_thumb_for_insert_sticker=0x7f1000e0;

  public static final int dubbed=0x7f1000e1;

  public static final int dubbed_txt=0x7f1000e2;

  public static final int dubbing=0x7f1000e3;

  public static final int dubbing_txt=0x7f1000e4;

  /**
   * duration_fix_format_f (0xe5) and duration_fix_format_int (0xe6) are separate entries. Code
   * that picks between them must name the one it wants, because no shared parameter links the two.
   */
  public static final int duration_fix_format_f=0x7f1000e5;

  public static final int duration_fix_format_int=0x7f1000e6;

  public static final int duration_text=0x7f1000e7;

  public static final int edit=0x7f1000e8;

  public static final int edit_menu_background=0x7f1000e9;

  public static final int edit_menu_crop=0x7f1000ea;

  public static final int edit_menu_doodle=0x7f1000eb;

  public static final int edit_menu_ending=0x7f1000ec;

  public static final int edit_menu_mirror_h=0x7f1000ed;

  public static final int edit_menu_mirror_v=0x7f1000ee;

  public static final int edit_menu_proportion=0x7f1000ef;

  public static final int edit_menu_rotate=0x7f1000f0;

  public static final int edit_menu_text=0x7f1000f1;

  /**
   * effcet_time is spelled as written and has ID 0x7f1000f2. veliteuisdk_effcet_time, at
   * 0x7f1003db, is a separate resource, so reading one never returns the other's text.
   */
  public static final int effcet_time=0x7f1000f2;

  public static final int effect=0x7f1000f3;

  public static final int effect_dingge_error=0x7f1000f4;

  public static final int effect_filter_revoke=0x7f1000f5;

  public static final int effect_time_repeat=0x7f1000f6;

  public static final int effect_time_slow=0x7f1000f7;

  public static final int emergence=0x7f1000f8;

  public static final int empty=0x7f1000f9;

  public static final int empty_data=0x7f1000fa;

  public static final int error_code=0x7f1000fb;

  public static final int error_jump=0x7f1000fc;

  public static final int error_network=0x7f1000fd;

  public static final int error_record_audio_retry=0x7f1000fe;

  /**
   * error_return is entry 0xff (255), and error_split_error_1 is 0x100 (256). The entry index is
   * 16 bits wide, so going past 255 carries into the third hex digit rather than into the type
   * byte: 0x7f1000ff is followed by 0x7f100100.
   */
  public static final int error_return=0x7f1000ff;

  public static final int error_split_error_1=0x7f100100;

  public static final int error_split_no=0x7f100101;

  public static final int error_upload=0x7f100102;

  public static final int exit=0x7f100103;

  public static final int exit_black_screen=0x7f100104;

  public static final int export=0x7f100105;

  /**
   * exportFailed (0x106) and export_failed (0x109) differ only in case and an underscore, and they
   * have distinct IDs. exportFailed sorts first because 'F' (70) is below '_' (95). Two other
   * export_ names sort between them.
   */
  public static final int exportFailed=0x7f100106;

  public static final int export_alert=0x7f100107;

  public static final int export_asset=0x7f100108;

  public static final int export_failed=0x7f100109;

  public static final int export_failed_by_appverify=0x7f10010a;

  public static final int export_failed_no_free_space=0x7f10010b;

  public static final int export_with_watermark=0x7f10010c;

  public static final int exporting=0x7f10010d;

  public static final int fab_transformation_scrim_behavior=0x7f10010e;

  public static final int fab_transformation_sheet_behavior=0x7f10010f;

  public static final int file_not_found=0x7f100110;

  /**
   * filter takes 0x111. The nine filter_config_ names and filter_apply_to_all follow it, and
   * filter_strength closes the group at 0x11c. The pieces after the shared prefix are compared
   * character by character, which is why apply comes before config.
   */
  public static final int filter=0x7f100111;

  public static final int filter_apply_to_all=0x7f100112;

  public static final int filter_config_brightness=0x7f100113;

  public static final int filter_config_contrast=0x7f100114;

  public static final int filter_config_fade=0x7f100115;

  public static final int filter_config_highlight=0x7f100116;

  public static final int filter_config_saturation=0x7f100117;

  public static final int filter_config_sharpness=0x7f100118;

  public static final int filter_config_tone=0x7f100119;

  public static final int filter_config_vignette=0x7f10011a;

  public static final int filter_config_white_balance=0x7f10011b;

  public static final int filter_strength=0x7f10011c;

  public static final int fix_video=0x7f10011d;

  public static final int float_button_dialog=0x7f10011e;

  public static final int float_sr_camera_error=0x7f10011f;

  public static final int float_sr_camera_ondisconnected=0x7f100120;

  public static final int float_wind=0x7f100121;

  /**
   * The fu_ names fill nine entries, 0x122 to 0x12a, in alphabetical order: bigeye, blue, color,
   * detail, eye, facelift, ruddy, thin, whitening. The veliteuisdk_fu_ set at 0x3eb to 0x3f0 has
   * only six of these names.
   */
  public static final int fu_bigeye=0x7f100122;

  public static final int fu_blue=0x7f100123;

  public static final int fu_color=0x7f100124;

  public static final int fu_detail=0x7f100125;

  public static final int fu_eye=0x7f100126;

  public static final int fu_facelift=0x7f100127;

  public static final int fu_ruddy=0x7f100128;

  public static final int fu_thin=0x7f100129;

  public static final int fu_whitening=0x7f10012a;

  public static final int function=0x7f10012b;

  public static final int gentle_woman_voic=0x7f10012c;

  public static final int get_verify_code=0x7f10012d;

  public static final int girl_voic=0x7f10012e;

  public static final int graffiti=0x7f10012f;

  public static final int hide_bottom_view_on_scroll_behavior=0x7f100130;

  public static final int high=0x7f100131;

  public static final int histroymusic=0x7f100132;

  /**
   * The hms_ names fill 27 consecutive entries, from hms_abort at 0x133 to hms_update_title at
   * 0x14d. hms_abort (0x133) comes before hms_abort_message (0x134) by the prefix rule.
   */
  public static final int hms_abort=0x7f100133;

  public static final int hms_abort_message=0x7f100134;

  public static final int hms_base_google=0x7f100135;

  public static final int hms_base_vmall=0x7f100136;

  public static final int hms_bindfaildlg_message=0x7f100137;

  public static final int hms_bindfaildlg_title=0x7f100138;

  public static final int hms_cancel=0x7f100139;

  public static final int hms_check_failure=0x7f10013a;

  public static final int hms_check_no_update=0x7f10013b;

  public static final int hms_checking=0x7f10013c;

  public static final int hms_confirm=0x7f10013d;

  public static final int hms_download_failure=0x7f10013e;

  /**
   * hms_download_no_space is index 319, 0x13f. A following entry at 0x140 shows that indices keep
   * counting in plain hexadecimal; no digit positions are skipped or reserved.
   */
  public static final int hms_download_no_space=0x7f10013f;

  public static final int hms_download_retry=0x7f100140;

  public static final int hms_downloading=0x7f100141;

  public static final int hms_downloading_loading=0x7f100142;

  public static final int hms_downloading_new=0x7f100143;

  public static final int hms_gamebox_name=0x7f100144;

  public static final int hms_install=0x7f100145;

  public static final int hms_install_message=0x7f100146;

  public static final int hms_retry=0x7f100147;

  public static final int hms_update=0x7f100148;

  public static final int hms_update_continue=0x7f100149;

  public static final int hms_update_message=0x7f10014a;

  public static final int hms_update_message_new=0x7f10014b;

  public static final int hms_update_nettype=0x7f10014c;

  public static final int hms_update_title=0x7f10014d;

  public static final int import_compress=0x7f10014e;

  public static final int import_compress_multiple=0x7f10014f;

  public static final int import_info=0x7f100150;

  public static final int import_info_photo_only=0x7f100151;

  public static final int import_info_video_only=0x7f100152;

  public static final int input_phone=0x7f100153;

  public static final int input_verify_code=0x7f100154;

  public static final int insert_sys_gallery=0x7f100155;

  public static final int introductory_course=0x7f100156;

  public static final int inverse=0x7f100157;

  /**
   * isDrafting (0x158) comes before isloading (0x159) because 'D' (68) is below 'l' (108). Every
   * capital letter ranks below every lower-case letter.
   */
  public static final int isDrafting=0x7f100158;

  public static final int isloading=0x7f100159;

  public static final int just_only_one_scene=0x7f10015a;

  public static final int kadian_num=0x7f10015b;

  public static final int keywords_warn=0x7f10015c;

  /**
   * level_1 through level_6 take 0x15d to 0x162 consecutively, so in this table level_n equals
   * level_1 + n − 1. The veliteuisdk_level_ set at 0x3fc to 0x401 follows the same pattern. This
   * only holds because the single digits sort in numeric order.
   */
  public static final int level_1=0x7f10015d;

  public static final int level_2=0x7f10015e;

  public static final int level_3=0x7f10015f;

  public static final int level_4=0x7f100160;

  public static final int level_5=0x7f100161;

  public static final int level_6=0x7f100162;

  public static final int load_http_failed=0x7f100163;

  public static final int loading=0x7f100164;

  public static final int loading_failed=0x7f100165;

  public static final int local=0x7f100166;

  public static final int local_music=0x7f100167;

  public static final int local_music_none=0x7f100168;

  public static final int local_video=0x7f100169;

  public static final int local_voice_music=0x7f10016a;

  public static final int localmusic=0x7f10016b;

  /**
   * log_out (0x16c) comes before login (0x16d). After "log", '_' (95) is compared with 'i' (105),
   * and the underscore is lower.
   */
  public static final int log_out=0x7f10016c;

  public static final int login=0x7f10016d;

  public static final int login_agreement=0x7f10016e;

  public static final int login_by_wx=0x7f10016f;

  public static final int login_sub=0x7f100170;

  public static final int logout_warn=0x7f100171;

  public static final int loli_voic=0x7f100172;

  public static final int long_s=0x7f100173;

  /**
   * lookup10 (0x175) sits between lookup1 (0x174) and lookup2 (0x176). Names are compared
   * character by character, so "lookup10" ranks below "lookup2". The last of the set, lookup9, is
   * 0x17d. Code that turns a number into one of these IDs needs an explicit table, because lookupN
   * is not lookup1 + N − 1.
   */
  public static final int lookup1=0x7f100174;

  public static final int lookup10=0x7f100175;

  public static final int lookup2=0x7f100176;

  public static final int lookup3=0x7f100177;

  public static final int lookup4=0x7f100178;

  public static final int lookup5=0x7f100179;

  public static final int lookup6=0x7f10017a;

  public static final int lookup7=0x7f10017b;

  public static final int lookup8=0x7f10017c;

  public static final int lookup9=0x7f10017d;

  public static final int low=0x7f10017e;

  public static final int m_short_mv=0x7f10017f;

  public static final int m_short_mv_no_line=0x7f100180;

  public static final int main_save_draft=0x7f100181;

  public static final int make_course=0x7f100182;

  /**
   * mask (0x183) comes first, followed by the six mask_ shapes: circle, line, love, parallel,
   * rectangle, star, ending at 0x189. Adding a shape name would renumber every later constant
   * under the sorted numbering seen here.
   */
  public static final int mask=0x7f100183;

  public static final int mask_circle=0x7f100184;

  public static final int mask_line=0x7f100185;

  public static final int mask_love=0x7f100186;

  public static final int mask_parallel=0x7f100187;

  public static final int mask_rectangle=0x7f100188;

  public static final int mask_star=0x7f100189;

  public static final int media_not_found=0x7f10018a;

  public static final int media_select=0x7f10018b;

  public static final int media_selected=0x7f10018c;

  public static final int media_un_exceed_num=0x7f10018d;

  public static final int member_center=0x7f10018e;

  public static final int menu_make=0x7f10018f;

  public static final int menu_material=0x7f100190;

  public static final int menu_my=0x7f100191;

  public static final int menu_tool=0x7f100192;

  public static final int mirror_hor=0x7f100193;

  public static final int mirror_ver=0x7f100194;

  public static final int mixed_mode=0x7f100195;

  public static final int more_course=0x7f100196;

  public static final int more_orientation=0x7f100197;

  /**
   * mosaic is index 408 (0x198). mtrl_chip_close_icon_content_description follows at 0x199 because
   * "mo" compares below "mt".
   */
  public static final int mosaic=0x7f100198;

  public static final int mtrl_chip_close_icon_content_description=0x7f100199;

  public static final int music=0x7f10019a;

  public static final int music_effect_pitch_title=0x7f10019b;

  public static final int music_many=0x7f10019c;

  public static final int music_yun=0x7f10019d;

  public static final int mv=0x7f10019e;

  public static final int mymusic=0x7f10019f;

  public static final int net_url_error=0x7f1001a0;

  public static final int next_step=0x7f1001a1;

  /**
   * no (0x1a2), noKadian (0x1a3) and no_draft (0x1a4) show three ordering rules at once. The bare
   * prefix comes first, then the capitalised continuation 'K' (75), then '_' (95).
   */
  public static final int no=0x7f1001a2;

  public static final int noKadian=0x7f1001a3;

  public static final int no_draft=0x7f1001a4;

  public static final int no_media=0x7f1001a5;

  public static final int no_network=0x7f1001a6;

  public static final int none=0x7f1001a7;

  public static final int normal_man_voic=0x7f1001a8;

  public static final int normal_woman_voic=0x7f1001a9;

  public static final int north_woman_voic=0x7f1001aa;

  public static final int not_delete_content=0x7f1001ab;

  public static final int not_installed=0x7f1001ac;

  public static final int not_support_cup_arch=0x7f1001ad;

  public static final int not_update_content=0x7f1001ae;

  /**
   * ok is index 431, 0x1af. Short common words such as ok, no, yes and sure each have their own ID
   * here. veliteuisdk_sure and veliteuisdk_yes have further, separate IDs.
   */
  public static final int ok=0x7f1001af;

  public static final int once_un_exceed_num=0x7f1001b0;

  public static final int open_vip_des=0x7f1001b1;

  public static final int operation_successful=0x7f1001b2;

  public static final int osd_rb_blur=0x7f1001b3;

  public static final int osd_rb_osd=0x7f1001b4;

  public static final int osd_rb_pixl=0x7f1001b5;

  public static final int other_login=0x7f1001b6;

  public static final int other_photo=0x7f1001b7;

  public static final int other_video=0x7f1001b8;

  public static final int password_toggle_content_description=0x7f1001b9;

  public static final int path_password_eye=0x7f1001ba;

  public static final int path_password_eye_mask_strike_through=0x7f1001bb;

  public static final int path_password_eye_mask_visible=0x7f1001bc;

  public static final int path_password_strike_through=0x7f1001bd;

  /**
   * pay_alipay is 0x1be and pay_wechat is 0x1bf. payment_successful follows at 0x1c0 because
   * "pay_" compares below "paym" ('_' 95 is below 'm' 109).
   */
  public static final int pay_alipay=0x7f1001be;

  public static final int pay_wechat=0x7f1001bf;

  public static final int payment_successful=0x7f1001c0;

  public static final int people_search=0x7f1001c1;

  public static final int permission_album_error=0x7f1001c2;

  public static final int permission_audio_error=0x7f1001c3;

  public static final int permission_audio_error_p_allow=0x7f1001c4;

  public static final int permission_camera_error=0x7f1001c5;

  public static final int permission_camera_error_p_allow=0x7f1001c6;

  public static final int permission_external_storage_error=0x7f1001c7;

  public static final int permission_failed=0x7f1001c8;

  public static final int permission_write_exteranal_error=0x7f1001c9;

  public static final int phone_bound=0x7f1001ca;

  public static final int phone_login=0x7f1001cb;

  public static final int phone_pattern_hint=0x7f1001cc;

  public static final int photo_duration=0x7f1001cd;

  public static final int photo_not_found=0x7f1001ce;

  public static final int photo_save_fail=0x7f1001cf;

  public static final int photo_save_success=0x7f1001d0;

  /**
   * The picture_ names form the largest contiguous block among the general names: 61 entries, from
   * picture_all_audio at 0x1d1 to picture_warning at 0x20d. Inside the block, the usual character
   * order applies, for example picture_camera_roll before picture_camera_roll_num.
   */
  public static final int picture_all_audio=0x7f1001d1;

  public static final int picture_audio=0x7f1001d2;

  public static final int picture_audio_empty=0x7f1001d3;

  public static final int picture_audio_error=0x7f1001d4;

  public static final int picture_camera=0x7f1001d5;

  public static final int picture_camera_roll=0x7f1001d6;

  public static final int picture_camera_roll_num=0x7f1001d7;

  public static final int picture_cancel=0x7f1001d8;

  public static final int picture_choose_limit_seconds=0x7f1001d9;

  public static final int picture_choose_max_seconds=0x7f1001da;

  public static final int picture_choose_min_seconds=0x7f1001db;

  public static final int picture_completed=0x7f1001dc;

  public static final int picture_confirm=0x7f1001dd;

  public static final int picture_data_exception=0x7f1001de;

  public static final int picture_data_null=0x7f1001df;

  public static final int picture_done=0x7f1001e0;

  public static final int picture_done_front_num=0x7f1001e1;

  public static final int picture_empty=0x7f1001e2;

  public static final int picture_empty_audio_title=0x7f1001e3;

  public static final int picture_empty_title=0x7f1001e4;

  public static final int picture_error=0x7f1001e5;

  public static final int picture_gif_tag=0x7f1001e6;

  public static final int picture_go_setting=0x7f1001e7;

  public static final int picture_jurisdiction=0x7f1001e8;

  public static final int picture_know=0x7f1001e9;

  public static final int picture_long_chart=0x7f1001ea;

  public static final int picture_message_audio_max_num=0x7f1001eb;

  public static final int picture_message_max_num=0x7f1001ec;

  public static final int picture_message_video_max_num=0x7f1001ed;

  public static final int picture_min_img_num=0x7f1001ee;

  public static final int picture_min_video_num=0x7f1001ef;

  public static final int picture_not_crop_data=0x7f1001f0;

  public static final int picture_original_image=0x7f1001f1;

  /**
   * Worked trace: picture_pause_audio is the 499th constant, so its entry index is 498. That is
   * 0x1f2, and the full ID is 0x7f1001f2.
   */
  public static final int picture_pause_audio=0x7f1001f2;

  public static final int picture_photo_camera=0x7f1001f3;

  public static final int picture_photo_pictures=0x7f1001f4;

  public static final int picture_photo_recording=0x7f1001f5;

  public static final int picture_photograph=0x7f1001f6;

  public static final int picture_play_audio=0x7f1001f7;

  public static final int picture_please=0x7f1001f8;

  public static final int picture_please_select=0x7f1001f9;

  public static final int picture_preview=0x7f1001fa;

  public static final int picture_preview_image_num=0x7f1001fb;

  public static final int picture_preview_num=0x7f1001fc;

  public static final int picture_prompt=0x7f1001fd;

  public static final int picture_prompt_content=0x7f1001fe;

  public static final int picture_quit_audio=0x7f1001ff;

  /**
   * picture_record_video reaches entry 512, giving ID 0x7f100200. Past this point the entry part
   * needs three hex digits, but the package and type bytes stay 0x7f and 0x10.
   */
  public static final int picture_record_video=0x7f100200;

  public static final int picture_recording_time_is_short=0x7f100201;

  public static final int picture_rule=0x7f100202;

  public static final int picture_save_error=0x7f100203;

  public static final int picture_save_success=0x7f100204;

  public static final int picture_select=0x7f100205;

  public static final int picture_send=0x7f100206;

  public static final int picture_send_num=0x7f100207;

  public static final int picture_stop_audio=0x7f100208;

  public static final int picture_take_picture=0x7f100209;

  public static final int picture_tape=0x7f10020a;

  public static final int picture_video_error=0x7f10020b;

  public static final int picture_video_toast=0x7f10020c;

  public static final int picture_warning=0x7f10020d;

  /**
   * please_check_network is index 526, 0x20e. veliteuisdk_please_check_network (0x438) is a
   * separate constant, so changing which one a screen passes changes which resource's text
   * appears.
   */
  public static final int please_check_network=0x7f10020e;

  public static final int please_input_description=0x7f10020f;

  public static final int please_open_wifi=0x7f100210;

  public static final int please_select_material=0x7f100211;

  public static final int please_select_material_type=0x7f100212;

  public static final int position=0x7f100213;

  public static final int post_processing=0x7f100214;

  public static final int prepareMV=0x7f100215;

  public static final int press_drag_sort=0x7f100216;

  public static final int preview_copy=0x7f100217;

  public static final int preview_crop=0x7f100218;

  public static final int preview_edit_pic=0x7f100219;

  public static final int preview_error=0x7f10021a;

  public static final int preview_kadian=0x7f10021b;

  public static final int preview_reverse=0x7f10021c;

  public static final int preview_rotate=0x7f10021d;

  public static final int preview_sort=0x7f10021e;

  public static final int preview_speed=0x7f10021f;

  public static final int preview_spilt=0x7f100220;

  public static final int preview_text=0x7f100221;

  public static final int preview_trim=0x7f100222;

  /**
   * privacy_agreement (0x223) comes before privacy_agreement_0 (0x224), and then
   * privacy_service_agreement (0x225). The _0 suffix only extends the shorter name, so it sorts
   * directly after it.
   */
  public static final int privacy_agreement=0x7f100223;

  public static final int privacy_agreement_0=0x7f100224;

  public static final int privacy_service_agreement=0x7f100225;

  public static final int priview_title=0x7f100226;

  public static final int prompt_none_audio=0x7f100227;

  /**
   * The proportion_ order is 16x9 (0x228), 1x1 (0x229), 3x4 (0x22a), 4x3 (0x22b), 9x16 (0x22c).
   * '6' (54) is below 'x' (120), so 16x9 comes before 1x1 even though it is the larger ratio.
   */
  public static final int proportion_16x9=0x7f100228;

  public static final int proportion_1x1=0x7f100229;

  public static final int proportion_3x4=0x7f10022a;

  public static final int proportion_4x3=0x7f10022b;

  public static final int proportion_9x16=0x7f10022c;

  /**
   * proportion_ori (0x22d) and proportion_original (0x22e) are two separate resources; the shorter
   * name sorts first as a prefix. Any code that chooses between them must name each explicitly.
   */
  public static final int proportion_ori=0x7f10022d;

  public static final int proportion_original=0x7f10022e;

  public static final int qq_des=0x7f10022f;

  public static final int qu_shui_yin=0x7f100230;

  public static final int quit_edit=0x7f100231;

  public static final int rationale_ask=0x7f100232;

  public static final int rationale_ask_again=0x7f100233;

  public static final int record_audio_too_short_retry=0x7f100234;

  public static final int record_bitrate=0x7f100235;

  public static final int record_default_time=0x7f100236;

  public static final int record_menu_photo=0x7f100237;

  public static final int record_menu_video=0x7f100238;

  public static final int record_size=0x7f100239;

  public static final int release_hand_for_del=0x7f10023a;

  public static final int reload=0x7f10023b;

  public static final int remove_account=0x7f10023c;

  public static final int remove_agreement=0x7f10023d;

  public static final int remove_item=0x7f10023e;

  public static final int remove_warn=0x7f10023f;

  public static final int replace=0x7f100240;

  /**
   * reset (0x241) is followed by reset_all_failures (0x242) and reset_all_success (0x243).
   * "failures" sorts before "success" on the first letter.
   */
  public static final int reset=0x7f100241;

  public static final int reset_all_failures=0x7f100242;

  public static final int reset_all_success=0x7f100243;

  public static final int reverse_cancel=0x7f100244;

  public static final int reversing=0x7f100245;

  public static final int right=0x7f100246;

  public static final int save=0x7f100247;

  public static final int save_file_failed=0x7f100248;

  public static final int scan_media=0x7f100249;

  /**
   * scan_music_file_end_num (0x24a) and scan_music_file_end_num_0 (0x24b) are separate entries. So
   * are the matching scan_video_ pair at 0x24c and 0x24d. Code choosing the _0 form must do so
   * itself, for instance by testing a count, because nothing in the IDs ties the pair together.
   */
  public static final int scan_music_file_end_num=0x7f10024a;

  public static final int scan_music_file_end_num_0=0x7f10024b;

  public static final int scan_video_file_end_num=0x7f10024c;

  public static final int scan_video_file_end_num_0=0x7f10024d;

  public static final int sd_not_enough_record=0x7f10024e;

  public static final int sd_umount=0x7f10024f;

  public static final int search=0x7f100250;

  public static final int search_menu_title=0x7f100251;

  public static final int select_ae_enable_repeatlimit=0x7f100252;

  public static final int select_ae_media_limit=0x7f100253;

  public static final int select_ae_media_no_pic_limit=0x7f100254;

  public static final int select_ae_picture_limit=0x7f100255;

  public static final int select_ae_video_limit=0x7f100256;

  public static final int select_media_at_least_limit=0x7f100257;

  public static final int select_media_hint=0x7f100258;

  public static final int select_media_limit=0x7f100259;

  /**
   * select_media_title_all is index 602, 0x25a. The veliteuisdk_ set has only the _photo (0x46b)
   * and _video (0x46c) forms, so there is no veliteuisdk counterpart to reference for the _all
   * text.
   */
  public static final int select_media_title_all=0x7f10025a;

  public static final int select_media_title_photo=0x7f10025b;

  public static final int select_media_title_video=0x7f10025c;

  public static final int select_medias=0x7f10025d;

  public static final int select_sr_size_h=0x7f10025e;

  public static final int select_sr_size_x=0x7f10025f;

  public static final int select_sr_size_xx=0x7f100260;

  public static final int select_tips=0x7f100261;

  public static final int select_video_limit=0x7f100262;

  public static final int send_successful=0x7f100263;

  public static final int service_agreement=0x7f100264;

  public static final int service_agreement_0=0x7f100265;

  public static final int setting=0x7f100266;

  public static final int shipintiqu=0x7f100267;

  public static final int shot_failed=0x7f100268;

  public static final int shot_success=0x7f100269;

  /**
   * The show_style_item_ entries run from flash_black at 0x26a to to_up at 0x270. flash_ names
   * precede recovery, which precedes the four to_ directions.
   */
  public static final int show_style_item_flash_black=0x7f10026a;

  public static final int show_style_item_flash_white=0x7f10026b;

  public static final int show_style_item_recovery=0x7f10026c;

  public static final int show_style_item_to_down=0x7f10026d;

  public static final int show_style_item_to_left=0x7f10026e;

  public static final int show_style_item_to_right=0x7f10026f;

  public static final int show_style_item_to_up=0x7f100270;

  public static final int sichaun_woman_voic=0x7f100271;

  public static final int somethingNotExits=0x7f100272;

  public static final int sort_prompt=0x7f100273;

  public static final int sound=0x7f100274;

  public static final int sound_effect=0x7f100275;

  public static final int speaker_bar_txt=0x7f100276;

  /**
   * The sr_ names fill 29 consecutive entries, from sr_alpha at 0x277 to sr_vip at 0x293. srl_
   * names follow because "sr_" compares below "srl" ('_' 95 is below 'l' 108).
   */
  public static final int sr_alpha=0x7f100277;

  public static final int sr_audio_source=0x7f100278;

  public static final int sr_auth_activity=0x7f100279;

  public static final int sr_crop=0x7f10027a;

  public static final int sr_no_float_permission=0x7f10027b;

  public static final int sr_notification_info=0x7f10027c;

  public static final int sr_notification_shot_info=0x7f10027d;

  public static final int sr_ns=0x7f10027e;

  public static final int sr_orientation_auto=0x7f10027f;

  public static final int sr_orientation_landscape=0x7f100280;

  public static final int sr_orientation_portrait=0x7f100281;

  public static final int sr_osd=0x7f100282;

  public static final int sr_paint_thin=0x7f100283;

  public static final int sr_paint_wide=0x7f100284;

  public static final int sr_record_pause=0x7f100285;

  public static final int sr_record_prepareing=0x7f100286;

  public static final int sr_record_resume=0x7f100287;

  public static final int sr_record_stop=0x7f100288;

  public static final int sr_recording_cannot_update_param=0x7f100289;

  public static final int sr_sd_size=0x7f10028a;

  public static final int sr_sound_effect=0x7f10028b;

  public static final int sr_stroke=0x7f10028c;

  public static final int sr_sw_mute=0x7f10028d;

  public static final int sr_title=0x7f10028e;

  public static final int sr_tool_paint=0x7f10028f;

  public static final int sr_tool_shot=0x7f100290;

  public static final int sr_tools=0x7f100291;

  public static final int sr_ve_record_error=0x7f100292;

  public static final int sr_vip=0x7f100293;

  public static final int srl_component_falsify=0x7f100294;

  public static final int srl_content_empty=0x7f100295;

  public static final int start_record=0x7f100296;

  public static final int start_sub=0x7f100297;

  /**
   * status_bar_notification_info_overflow is index 664, 0x298. It sits between start_sub and
   * sticker purely by character order, which is why names from unrelated features interleave
   * throughout this class.
   */
  public static final int status_bar_notification_info_overflow=0x7f100298;

  public static final int sticker=0x7f100299;

  public static final int sticker_max=0x7f10029a;

  public static final int strength=0x7f10029b;

  public static final int sub_distinguish=0x7f10029c;

  public static final int sub_hint=0x7f10029d;

  public static final int sub_menu_anim=0x7f10029e;

  public static final int sub_menu_color=0x7f10029f;

  public static final int sub_menu_font=0x7f1002a0;

  public static final int sub_menu_input=0x7f1002a1;

  public static final int sub_menu_location=0x7f1002a2;

  public static final int sub_menu_style=0x7f1002a3;

  public static final int subtitle=0x7f1002a4;

  public static final int subtitle_aligned=0x7f1002a5;

  public static final int subtitle_alpha=0x7f1002a6;

  public static final int subtitle_color=0x7f1002a7;

  public static final int subtitle_font_style=0x7f1002a8;

  public static final int subtitle_label=0x7f1002a9;

  public static final int subtitle_nudge=0x7f1002aa;

  public static final int subtitle_seekbar_stroke=0x7f1002ab;

  public static final int subtitle_size=0x7f1002ac;

  public static final int subtitle_stroke=0x7f1002ad;

  public static final int subtitle_text=0x7f1002ae;

  public static final int subtitle_thin=0x7f1002af;

  public static final int subtitle_wide=0x7f1002b0;

  public static final int successful_upload=0x7f1002b1;

  public static final int sure=0x7f1002b2;

  public static final int sure_delete=0x7f1002b3;

  public static final int switch_msg=0x7f1002b4;

  public static final int system_version=0x7f1002b5;

  public static final int taiwan_woman_voic=0x7f1002b6;

  public static final int take_photo_failed=0x7f1002b7;

  public static final int take_video=0x7f1002b8;

  public static final int template_exit_message=0x7f1002b9;

  /**
   * template_exit_tips has ID 0x7f1002ba, and veliteuisdk_template_exit_tips has 0x7f10048c. The
   * two names share a suffix, but each has its own entry.
   */
  public static final int template_exit_tips=0x7f1002ba;

  public static final int text_delete_txt=0x7f1002bb;

  public static final int text_set=0x7f1002bc;

  public static final int text_style_bold=0x7f1002bd;

  public static final int text_style_italic=0x7f1002be;

  public static final int text_style_shadow=0x7f1002bf;

  public static final int text_update_txt=0x7f1002c0;

  public static final int theme=0x7f1002c1;

  public static final int timeout=0x7f1002c2;

  public static final int title_settings_dialog=0x7f1002c3;

  public static final int toast_effects=0x7f1002c4;

  public static final int toning=0x7f1002c5;

  public static final int toning_all=0x7f1002c6;

  public static final int toning_diff=0x7f1002c7;

  public static final int toning_diff_msg=0x7f1002c8;

  public static final int toning_reset=0x7f1002c9;

  public static final int toning_reset_msg=0x7f1002ca;

  /**
   * tools_0 is 0x2cb and tools_1 is 0x2cc. tools_10 through tools_18 take 0x2cd to 0x2d5, and only
   * then do tools_2 to tools_9 follow at 0x2d6 to 0x2dd. So tools_2 has a higher ID than tools_18.
   * Mapping an index n to these constants needs an explicit array, not tools_0 + n.
   */
  public static final int tools_0=0x7f1002cb;

  public static final int tools_1=0x7f1002cc;

  public static final int tools_10=0x7f1002cd;

  public static final int tools_11=0x7f1002ce;

  public static final int tools_12=0x7f1002cf;

  public static final int tools_13=0x7f1002d0;

  public static final int tools_14=0x7f1002d1;

  public static final int tools_15=0x7f1002d2;

  public static final int tools_16=0x7f1002d3;

  public static final int tools_17=0x7f1002d4;

  public static final int tools_18=0x7f1002d5;

  public static final int tools_2=0x7f1002d6;

  public static final int tools_3=0x7f1002d7;

  public static final int tools_4=0x7f1002d8;

  public static final int tools_5=0x7f1002d9;

  public static final int tools_6=0x7f1002da;

  public static final int tools_7=0x7f1002db;

  public static final int tools_8=0x7f1002dc;

  public static final int tools_9=0x7f1002dd;

  public static final int tourist_user=0x7f1002de;

  public static final int transition=0x7f1002df;

  /**
   * transition_apply_to_all (0x2e0) and veliteuisdk_transition_apply_to_all (0x497) are distinct
   * IDs. A change to one resource's text leaves the other's unchanged.
   */
  public static final int transition_apply_to_all=0x7f1002e0;

  public static final int transition_default_duration=0x7f1002e1;

  public static final int transition_random=0x7f1002e2;

  /**
   * The tt_ names form 114 consecutive entries, from tt_00_00 at 0x2e3 to tt_will_play at 0x354.
   * tt_00_00 leads because digits sort below letters.
   */
  public static final int tt_00_00=0x7f1002e3;

  public static final int tt_ad=0x7f1002e4;

  public static final int tt_ad_logo_txt=0x7f1002e5;

  public static final int tt_app_name=0x7f1002e6;

  public static final int tt_app_privacy_dialog_title=0x7f1002e7;

  public static final int tt_appdownloader_button_cancel_download=0x7f1002e8;

  public static final int tt_appdownloader_button_queue_for_wifi=0x7f1002e9;

  public static final int tt_appdownloader_button_start_now=0x7f1002ea;

  public static final int tt_appdownloader_download_percent=0x7f1002eb;

  public static final int tt_appdownloader_download_remaining=0x7f1002ec;

  public static final int tt_appdownloader_download_unknown_title=0x7f1002ed;

  public static final int tt_appdownloader_duration_hours=0x7f1002ee;

  public static final int tt_appdownloader_duration_minutes=0x7f1002ef;

  public static final int tt_appdownloader_duration_seconds=0x7f1002f0;

  public static final int tt_appdownloader_jump_unknown_source=0x7f1002f1;

  public static final int tt_appdownloader_label_cancel=0x7f1002f2;

  public static final int tt_appdownloader_label_cancel_directly=0x7f1002f3;

  public static final int tt_appdownloader_label_ok=0x7f1002f4;

  public static final int tt_appdownloader_label_reserve_wifi=0x7f1002f5;

  public static final int tt_appdownloader_notification_download=0x7f1002f6;

  public static final int tt_appdownloader_notification_download_complete_open=0x7f1002f7;

  public static final int tt_appdownloader_notification_download_complete_with_install=0x7f1002f8;

  public static final int tt_appdownloader_notification_download_complete_without_install=0x7f1002f9;

  public static final int tt_appdownloader_notification_download_continue=0x7f1002fa;

  public static final int tt_appdownloader_notification_download_delete=0x7f1002fb;

  public static final int tt_appdownloader_notification_download_failed=0x7f1002fc;

  public static final int tt_appdownloader_notification_download_install=0x7f1002fd;

  public static final int tt_appdownloader_notification_download_open=0x7f1002fe;

  public static final int tt_appdownloader_notification_download_pause=0x7f1002ff;

  /**
   * tt_appdownloader_notification_download_restart is entry 768, ID 0x7f100300. The low 16 bits
   * simply keep counting across such round numbers.
   */
  public static final int tt_appdownloader_notification_download_restart=0x7f100300;

  public static final int tt_appdownloader_notification_download_resume=0x7f100301;

  public static final int tt_appdownloader_notification_download_space_failed=0x7f100302;

  public static final int tt_appdownloader_notification_download_waiting_net=0x7f100303;

  public static final int tt_appdownloader_notification_download_waiting_wifi=0x7f100304;

  public static final int tt_appdownloader_notification_downloading=0x7f100305;

  public static final int tt_appdownloader_notification_install_finished_open=0x7f100306;

  public static final int tt_appdownloader_notification_insufficient_space_error=0x7f100307;

  public static final int tt_appdownloader_notification_need_wifi_for_size=0x7f100308;

  public static final int tt_appdownloader_notification_no_internet_error=0x7f100309;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net=0x7f10030a;

  public static final int tt_appdownloader_notification_paused_in_background=0x7f10030b;

  public static final int tt_appdownloader_notification_pausing=0x7f10030c;

  public static final int tt_appdownloader_notification_prepare=0x7f10030d;

  public static final int tt_appdownloader_notification_request_btn_no=0x7f10030e;

  public static final int tt_appdownloader_notification_request_btn_yes=0x7f10030f;

  public static final int tt_appdownloader_notification_request_message=0x7f100310;

  public static final int tt_appdownloader_notification_request_title=0x7f100311;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler=0x7f100312;

  public static final int tt_appdownloader_resume_in_wifi=0x7f100313;

  public static final int tt_appdownloader_tip=0x7f100314;

  public static final int tt_appdownloader_wifi_recommended_body=0x7f100315;

  public static final int tt_appdownloader_wifi_recommended_title=0x7f100316;

  public static final int tt_appdownloader_wifi_required_body=0x7f100317;

  public static final int tt_appdownloader_wifi_required_title=0x7f100318;

  /**
   * tt_auto_play_cancel_text is index 793, 0x319. It follows the whole tt_appdownloader_ run
   * because "app" compares below "aut".
   */
  public static final int tt_auto_play_cancel_text=0x7f100319;

  public static final int tt_cancel=0x7f10031a;

  public static final int tt_click_replay=0x7f10031b;

  public static final int tt_comment_num=0x7f10031c;

  public static final int tt_comment_num_backup=0x7f10031d;

  public static final int tt_comment_score=0x7f10031e;

  public static final int tt_common_download_app_detail=0x7f10031f;

  public static final int tt_common_download_app_privacy=0x7f100320;

  public static final int tt_common_download_cancel=0x7f100321;

  public static final int tt_confirm_download=0x7f100322;

  public static final int tt_confirm_download_have_app_name=0x7f100323;

  public static final int tt_dislike_comment_hint=0x7f100324;

  public static final int tt_dislike_feedback_repeat=0x7f100325;

  public static final int tt_dislike_feedback_success=0x7f100326;

  public static final int tt_dislike_header_tv_back=0x7f100327;

  public static final int tt_dislike_header_tv_title=0x7f100328;

  public static final int tt_dislike_other_suggest=0x7f100329;

  public static final int tt_dislike_other_suggest_out=0x7f10032a;

  public static final int tt_dislike_submit=0x7f10032b;

  public static final int tt_download=0x7f10032c;

  public static final int tt_download_finish=0x7f10032d;

  public static final int tt_feedback=0x7f10032e;

  public static final int tt_full_screen_skip_tx=0x7f10032f;

  public static final int tt_image_download_apk=0x7f100330;

  public static final int tt_install=0x7f100331;

  public static final int tt_label_cancel=0x7f100332;

  public static final int tt_label_ok=0x7f100333;

  public static final int tt_no_network=0x7f100334;

  public static final int tt_open_app_detail_developer=0x7f100335;

  public static final int tt_open_app_detail_privacy=0x7f100336;

  public static final int tt_open_app_detail_privacy_list=0x7f100337;

  public static final int tt_open_app_name=0x7f100338;

  public static final int tt_open_app_version=0x7f100339;

  public static final int tt_open_landing_page_app_name=0x7f10033a;

  public static final int tt_permission_denied=0x7f10033b;

  public static final int tt_playable_btn_play=0x7f10033c;

  public static final int tt_quit=0x7f10033d;

  public static final int tt_request_permission_descript_external_storage=0x7f10033e;

  public static final int tt_request_permission_descript_location=0x7f10033f;

  public static final int tt_request_permission_descript_read_phone_state=0x7f100340;

  public static final int tt_reward_feedback=0x7f100341;

  public static final int tt_reward_screen_skip_tx=0x7f100342;

  public static final int tt_splash_backup_ad_btn=0x7f100343;

  public static final int tt_splash_backup_ad_title=0x7f100344;

  public static final int tt_splash_click_bar_text=0x7f100345;

  public static final int tt_splash_skip_tv_text=0x7f100346;

  public static final int tt_tip=0x7f100347;

  public static final int tt_unlike=0x7f100348;

  /**
   * tt_video_bytesize (0x349), tt_video_bytesize_M (0x34a) and tt_video_bytesize_MB (0x34b) show
   * the prefix rule twice: each name is a prefix of the next, so they sort in order of length.
   */
  public static final int tt_video_bytesize=0x7f100349;

  public static final int tt_video_bytesize_M=0x7f10034a;

  public static final int tt_video_bytesize_MB=0x7f10034b;

  public static final int tt_video_continue_play=0x7f10034c;

  public static final int tt_video_dial_phone=0x7f10034d;

  public static final int tt_video_dial_replay=0x7f10034e;

  public static final int tt_video_download_apk=0x7f10034f;

  public static final int tt_video_mobile_go_detail=0x7f100350;

  public static final int tt_video_retry_des_txt=0x7f100351;

  public static final int tt_video_without_wifi_tips=0x7f100352;

  public static final int tt_web_title_default=0x7f100353;

  public static final int tt_will_play=0x7f100354;

  /**
   * The ucrop_ names take seven entries, 0x355 to 0x35b. ucrop_crop (0x355) comes before
   * ucrop_gif_tag (0x356) because 'c' is below 'g'.
   */
  public static final int ucrop_crop=0x7f100355;

  public static final int ucrop_gif_tag=0x7f100356;

  public static final int ucrop_label_edit_photo=0x7f100357;

  public static final int ucrop_label_original=0x7f100358;

  public static final int ucrop_menu_crop=0x7f100359;

  public static final int ucrop_rotate=0x7f10035a;

  public static final int ucrop_scale=0x7f10035b;

  public static final int un_add_video=0x7f10035c;

  public static final int un_login=0x7f10035d;

  public static final int unsupport_video_o_photo=0x7f10035e;

  public static final int up_load=0x7f10035f;

  public static final int up_load_more=0x7f100360;

  public static final int update_content=0x7f100361;

  /**
   * upsdk_app_dl_installing (0x362) comes before upsdk_app_download_info_new (0x363). "dl" and
   * "do" first differ at 'l' (108) against 'o' (111).
   */
  public static final int upsdk_app_dl_installing=0x7f100362;

  public static final int upsdk_app_download_info_new=0x7f100363;

  public static final int upsdk_app_size=0x7f100364;

  public static final int upsdk_app_version=0x7f100365;

  public static final int upsdk_cancel=0x7f100366;

  public static final int upsdk_checking_update_prompt=0x7f100367;

  public static final int upsdk_choice_update=0x7f100368;

  public static final int upsdk_connect_server_fail_prompt_toast=0x7f100369;

  public static final int upsdk_detail=0x7f10036a;

  public static final int upsdk_getting_message_fail_prompt_toast=0x7f10036b;

  public static final int upsdk_install=0x7f10036c;

  public static final int upsdk_no_available_network_prompt_toast=0x7f10036d;

  public static final int upsdk_ota_app_name=0x7f10036e;

  public static final int upsdk_ota_cancel=0x7f10036f;

  public static final int upsdk_ota_force_cancel_new=0x7f100370;

  public static final int upsdk_ota_notify_updatebtn=0x7f100371;

  public static final int upsdk_ota_title=0x7f100372;

  public static final int upsdk_storage_utils=0x7f100373;

  public static final int upsdk_store_url=0x7f100374;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex=0x7f100375;

  public static final int upsdk_third_app_dl_install_failed=0x7f100376;

  public static final int upsdk_third_app_dl_sure_cancel_download=0x7f100377;

  public static final int upsdk_update_check_no_new_version=0x7f100378;

  public static final int upsdk_updating=0x7f100379;

  /**
   * velite_cover_snap_time (0x37a) and velite_crop_image (0x37b) come before the whole
   * veliteuisdk_ block. '_' (95) in "velite_" is below 'u' (117) in "veliteu".
   */
  public static final int velite_cover_snap_time=0x7f10037a;

  public static final int velite_crop_image=0x7f10037b;

  /**
   * The veliteuisdk_ block is the largest prefix group, 318 entries from 0x37c to 0x4b9.
   * veliteuisdk_add_network_music here is a different resource from add_network_music at 0x2c, so
   * screens that use one set do not pick up text from the other.
   */
  public static final int veliteuisdk_add_network_music=0x7f10037c;

  public static final int veliteuisdk_addanim=0x7f10037d;

  public static final int veliteuisdk_added=0x7f10037e;

  public static final int veliteuisdk_addeosd_video_head_failed=0x7f10037f;

  public static final int veliteuisdk_addmenu_addimage=0x7f100380;

  public static final int veliteuisdk_addmenu_addtext=0x7f100381;

  public static final int veliteuisdk_addmenu_addvideo=0x7f100382;

  public static final int veliteuisdk_addmenu_transition=0x7f100383;

  public static final int veliteuisdk_addosd_video_between_failed=0x7f100384;

  public static final int veliteuisdk_addosd_video_end_failed=0x7f100385;

  public static final int veliteuisdk_ae_enable_repeat=0x7f100386;

  public static final int veliteuisdk_ae_item_edit=0x7f100387;

  public static final int veliteuisdk_ae_item_replace=0x7f100388;

  public static final int veliteuisdk_ae_media_image=0x7f100389;

  public static final int veliteuisdk_ae_media_info=0x7f10038a;

  public static final int veliteuisdk_ae_media_item_image=0x7f10038b;

  public static final int veliteuisdk_ae_media_word=0x7f10038c;

  public static final int veliteuisdk_ae_menu_image=0x7f10038d;

  public static final int veliteuisdk_ae_mode_media=0x7f10038e;

  public static final int veliteuisdk_ae_preview_change_music=0x7f10038f;

  public static final int veliteuisdk_ae_preview_change_music_btn=0x7f100390;

  public static final int veliteuisdk_ae_preview_media=0x7f100391;

  public static final int veliteuisdk_ae_preview_sound=0x7f100392;

  public static final int veliteuisdk_ae_same_style=0x7f100393;

  public static final int veliteuisdk_ae_template_error=0x7f100394;

  public static final int veliteuisdk_ae_text_info=0x7f100395;

  public static final int veliteuisdk_album=0x7f100396;

  public static final int veliteuisdk_album_dialog_ok=0x7f100397;

  public static final int veliteuisdk_album_no_video=0x7f100398;

  public static final int veliteuisdk_alert_remove_watermark=0x7f100399;

  public static final int veliteuisdk_all_sound_effect=0x7f10039a;

  public static final int veliteuisdk_anim_none=0x7f10039b;

  public static final int veliteuisdk_audio=0x7f10039c;

  public static final int veliteuisdk_auto_recognition_failed=0x7f10039d;

  public static final int veliteuisdk_auto_server_error=0x7f10039e;

  public static final int veliteuisdk_background=0x7f10039f;

  /**
   * veliteuisdk_border_size is index 928, 0x3a0. Indices in this block keep counting from the
   * entries before it, without a gap at the block start.
   */
  public static final int veliteuisdk_border_size=0x7f1003a0;

  public static final int veliteuisdk_camare_fu_beauty=0x7f1003a1;

  public static final int veliteuisdk_camera_min_limit_text=0x7f1003a2;

  public static final int veliteuisdk_cancel=0x7f1003a3;

  public static final int veliteuisdk_cancel_all_changed=0x7f1003a4;

  public static final int veliteuisdk_cancel_export=0x7f1003a5;

  public static final int veliteuisdk_canceling=0x7f1003a6;

  public static final int veliteuisdk_choose_template=0x7f1003a7;

  public static final int veliteuisdk_click_edit=0x7f1003a8;

  public static final int veliteuisdk_click_replace=0x7f1003a9;

  public static final int veliteuisdk_close=0x7f1003aa;

  public static final int veliteuisdk_collage=0x7f1003ab;

  public static final int veliteuisdk_complete=0x7f1003ac;

  public static final int veliteuisdk_compress=0x7f1003ad;

  public static final int veliteuisdk_compress_add_error=0x7f1003ae;

  public static final int veliteuisdk_compress_bitrate=0x7f1003af;

  public static final int veliteuisdk_compress_cancel=0x7f1003b0;

  public static final int veliteuisdk_compress_dst_height=0x7f1003b1;

  public static final int veliteuisdk_compress_dst_width=0x7f1003b2;

  public static final int veliteuisdk_compress_error=0x7f1003b3;

  public static final int veliteuisdk_compress_file_new_size=0x7f1003b4;

  public static final int veliteuisdk_compress_file_old_size=0x7f1003b5;

  public static final int veliteuisdk_compress_fps=0x7f1003b6;

  public static final int veliteuisdk_compress_hardware=0x7f1003b7;

  public static final int veliteuisdk_compress_input_height=0x7f1003b8;

  public static final int veliteuisdk_compress_input_width=0x7f1003b9;

  public static final int veliteuisdk_compress_size=0x7f1003ba;

  /**
   * veliteuisdk_compress_size_1080 (0x3bb), _480 (0x3bc) and _720 (0x3bd) happen to sort in
   * numeric order because their first digits, '1', '4' and '7', already rise. Adding a size such
   * as 2160 would place it between 1080 and 480, not at the end.
   */
  public static final int veliteuisdk_compress_size_1080=0x7f1003bb;

  public static final int veliteuisdk_compress_size_480=0x7f1003bc;

  public static final int veliteuisdk_compress_size_720=0x7f1003bd;

  public static final int veliteuisdk_compress_size_constrain=0x7f1003be;

  public static final int veliteuisdk_compress_size_customize=0x7f1003bf;

  public static final int veliteuisdk_compress_size_original=0x7f1003c0;

  public static final int veliteuisdk_cover=0x7f1003c1;

  public static final int veliteuisdk_cover_add_picture=0x7f1003c2;

  public static final int veliteuisdk_cover_add_text=0x7f1003c3;

  public static final int veliteuisdk_cover_duration=0x7f1003c4;

  public static final int veliteuisdk_cover_head=0x7f1003c5;

  public static final int veliteuisdk_cover_prompt_add_image=0x7f1003c6;

  public static final int veliteuisdk_cover_select=0x7f1003c7;

  public static final int veliteuisdk_cover_tail=0x7f1003c8;

  public static final int veliteuisdk_crop_free=0x7f1003c9;

  public static final int veliteuisdk_crop_rotate=0x7f1003ca;

  public static final int veliteuisdk_cut_same=0x7f1003cb;

  public static final int veliteuisdk_cutout=0x7f1003cc;

  public static final int veliteuisdk_default_music=0x7f1003cd;

  public static final int veliteuisdk_default_music_ae=0x7f1003ce;

  public static final int veliteuisdk_default_ttf=0x7f1003cf;

  public static final int veliteuisdk_defaulted_music=0x7f1003d0;

  public static final int veliteuisdk_del=0x7f1003d1;

  public static final int veliteuisdk_dewatermark=0x7f1003d2;

  public static final int veliteuisdk_dialog_download_ing=0x7f1003d3;

  public static final int veliteuisdk_dialog_tips=0x7f1003d4;

  public static final int veliteuisdk_download_failed=0x7f1003d5;

  public static final int veliteuisdk_draft=0x7f1003d6;

  public static final int veliteuisdk_drag_for_sort=0x7f1003d7;

  public static final int veliteuisdk_drag_thumb_for_insert_cover=0x7f1003d8;

  public static final int veliteuisdk_edit=0x7f1003d9;

  public static final int veliteuisdk_edit_picture=0x7f1003da;

  public static final int veliteuisdk_effcet_time=0x7f1003db;

  public static final int veliteuisdk_effect=0x7f1003dc;

  public static final int veliteuisdk_empty=0x7f1003dd;

  public static final int veliteuisdk_error_code=0x7f1003de;

  public static final int veliteuisdk_error_record_audio_retry=0x7f1003df;

  /**
   * veliteuisdk_et_subtitle_ttf is index 992, 0x3e0. It follows
   * veliteuisdk_error_record_audio_retry because "er" compares below "et".
   */
  public static final int veliteuisdk_et_subtitle_ttf=0x7f1003e0;

  public static final int veliteuisdk_export=0x7f1003e1;

  public static final int veliteuisdk_export_canceled=0x7f1003e2;

  public static final int veliteuisdk_export_failed=0x7f1003e3;

  public static final int veliteuisdk_export_failed_by_appverify=0x7f1003e4;

  public static final int veliteuisdk_export_failed_no_free_space=0x7f1003e5;

  public static final int veliteuisdk_exporting=0x7f1003e6;

  public static final int veliteuisdk_extract_sound=0x7f1003e7;

  public static final int veliteuisdk_file_not_found=0x7f1003e8;

  public static final int veliteuisdk_filter=0x7f1003e9;

  public static final int veliteuisdk_filter_apply_to_all=0x7f1003ea;

  public static final int veliteuisdk_fu_blue=0x7f1003eb;

  public static final int veliteuisdk_fu_color=0x7f1003ec;

  public static final int veliteuisdk_fu_eye=0x7f1003ed;

  public static final int veliteuisdk_fu_ruddy=0x7f1003ee;

  public static final int veliteuisdk_fu_thin=0x7f1003ef;

  public static final int veliteuisdk_fu_whitening=0x7f1003f0;

  public static final int veliteuisdk_gif=0x7f1003f1;

  public static final int veliteuisdk_gif_size=0x7f1003f2;

  public static final int veliteuisdk_graffiti=0x7f1003f3;

  public static final int veliteuisdk_image_deformation=0x7f1003f4;

  public static final int veliteuisdk_image_duration_apply_to_all=0x7f1003f5;

  public static final int veliteuisdk_import_edit=0x7f1003f6;

  public static final int veliteuisdk_inverse=0x7f1003f7;

  public static final int veliteuisdk_isloading=0x7f1003f8;

  public static final int veliteuisdk_just_only_one_image=0x7f1003f9;

  public static final int veliteuisdk_just_only_one_scene=0x7f1003fa;

  public static final int veliteuisdk_just_only_one_video=0x7f1003fb;

  public static final int veliteuisdk_level_1=0x7f1003fc;

  public static final int veliteuisdk_level_2=0x7f1003fd;

  public static final int veliteuisdk_level_3=0x7f1003fe;

  public static final int veliteuisdk_level_4=0x7f1003ff;

  /**
   * veliteuisdk_level_5 is entry 1024, ID 0x7f100400. Its neighbours veliteuisdk_level_4 (0x3ff)
   * and veliteuisdk_level_6 (0x401) show that the carry into the next hex digit does not break the
   * consecutive run.
   */
  public static final int veliteuisdk_level_5=0x7f100400;

  public static final int veliteuisdk_level_6=0x7f100401;

  public static final int veliteuisdk_load_http_failed=0x7f100402;

  public static final int veliteuisdk_loading=0x7f100403;

  public static final int veliteuisdk_local=0x7f100404;

  public static final int veliteuisdk_local_music=0x7f100405;

  public static final int veliteuisdk_local_voice_music=0x7f100406;

  public static final int veliteuisdk_matteeffect=0x7f100407;

  public static final int veliteuisdk_maxadd_4=0x7f100408;

  public static final int veliteuisdk_media_num_limit=0x7f100409;

  public static final int veliteuisdk_media_volume1=0x7f10040a;

  public static final int veliteuisdk_media_volume2=0x7f10040b;

  public static final int veliteuisdk_mirror_hor=0x7f10040c;

  public static final int veliteuisdk_mirror_ver=0x7f10040d;

  public static final int veliteuisdk_mode_detail=0x7f10040e;

  public static final int veliteuisdk_music=0x7f10040f;

  public static final int veliteuisdk_music_album=0x7f100410;

  public static final int veliteuisdk_mv_album=0x7f100411;

  public static final int veliteuisdk_mv_menu_mater=0x7f100412;

  public static final int veliteuisdk_net_url_error=0x7f100413;

  public static final int veliteuisdk_next_step=0x7f100414;

  public static final int veliteuisdk_no=0x7f100415;

  public static final int veliteuisdk_no_media=0x7f100416;

  public static final int veliteuisdk_none=0x7f100417;

  public static final int veliteuisdk_normal_play=0x7f100418;

  /**
   * veliteuisdk_nothing is index 1049, 0x419. It is separate from veliteuisdk_none (0x417) and
   * veliteuisdk_no (0x415), and a lookup by one name never yields another's text.
   */
  public static final int veliteuisdk_nothing=0x7f100419;

  public static final int veliteuisdk_one_key_filming=0x7f10041a;

  public static final int veliteuisdk_one_key_make=0x7f10041b;

  public static final int veliteuisdk_permission_audio_error_p_allow=0x7f10041c;

  public static final int veliteuisdk_permission_external_storage_error=0x7f10041d;

  public static final int veliteuisdk_photo_duration=0x7f10041e;

  public static final int veliteuisdk_photo_save_fail=0x7f10041f;

  public static final int veliteuisdk_photo_save_success=0x7f100420;

  public static final int veliteuisdk_picture_adjust=0x7f100421;

  public static final int veliteuisdk_picture_bright=0x7f100422;

  public static final int veliteuisdk_picture_color_gamut=0x7f100423;

  public static final int veliteuisdk_picture_contrast=0x7f100424;

  public static final int veliteuisdk_picture_crop=0x7f100425;

  public static final int veliteuisdk_picture_doodle=0x7f100426;

  public static final int veliteuisdk_picture_filter=0x7f100427;

  public static final int veliteuisdk_picture_granules=0x7f100428;

  public static final int veliteuisdk_picture_halo=0x7f100429;

  public static final int veliteuisdk_picture_highlight=0x7f10042a;

  public static final int veliteuisdk_picture_largeaperture=0x7f10042b;

  public static final int veliteuisdk_picture_light_enhancement=0x7f10042c;

  public static final int veliteuisdk_picture_linear=0x7f10042d;

  public static final int veliteuisdk_picture_mirror_h=0x7f10042e;

  public static final int veliteuisdk_picture_mirror_v=0x7f10042f;

  public static final int veliteuisdk_picture_reset=0x7f100430;

  public static final int veliteuisdk_picture_rotate=0x7f100431;

  public static final int veliteuisdk_picture_saturation=0x7f100432;

  public static final int veliteuisdk_picture_scale=0x7f100433;

  public static final int veliteuisdk_picture_shadow=0x7f100434;

  public static final int veliteuisdk_picture_sharp=0x7f100435;

  public static final int veliteuisdk_picture_text=0x7f100436;

  public static final int veliteuisdk_picture_tilt=0x7f100437;

  public static final int veliteuisdk_please_check_network=0x7f100438;

  public static final int veliteuisdk_please_click=0x7f100439;

  public static final int veliteuisdk_please_open_wifi=0x7f10043a;

  /**
   * veliteuisdk_popupDottedTips is 0x43b. It is followed by popupOSDTipsOne (0x43c),
   * popupOSDTipsThree (0x43d) and popupOSDTipsTwo (0x43e), so the numbered tips sort by spelling
   * (One, Three, Two), not by number.
   */
  public static final int veliteuisdk_popupDottedTips=0x7f10043b;

  public static final int veliteuisdk_popupOSDTipsOne=0x7f10043c;

  public static final int veliteuisdk_popupOSDTipsThree=0x7f10043d;

  public static final int veliteuisdk_popupOSDTipsTwo=0x7f10043e;

  public static final int veliteuisdk_preview_crop=0x7f10043f;

  public static final int veliteuisdk_preview_edit_pic=0x7f100440;

  public static final int veliteuisdk_preview_error=0x7f100441;

  public static final int veliteuisdk_preview_rotate=0x7f100442;

  public static final int veliteuisdk_preview_sort=0x7f100443;

  public static final int veliteuisdk_preview_speed=0x7f100444;

  public static final int veliteuisdk_preview_trim=0x7f100445;

  public static final int veliteuisdk_preview_trim_video=0x7f100446;

  public static final int veliteuisdk_priview_title=0x7f100447;

  /**
   * veliteuisdk_proportion_169 (0x448) and _16x9 (0x449) are separate entries; '9' (57) is below
   * 'x' (120). The same rule puts _916 (0x44e) before _9x16 (0x44f), so each pair sits in adjacent
   * slots under different names.
   */
  public static final int veliteuisdk_proportion_169=0x7f100448;

  public static final int veliteuisdk_proportion_16x9=0x7f100449;

  public static final int veliteuisdk_proportion_1x1=0x7f10044a;

  public static final int veliteuisdk_proportion_3x4=0x7f10044b;

  public static final int veliteuisdk_proportion_4x3=0x7f10044c;

  public static final int veliteuisdk_proportion_6x7=0x7f10044d;

  public static final int veliteuisdk_proportion_916=0x7f10044e;

  public static final int veliteuisdk_proportion_9x16=0x7f10044f;

  public static final int veliteuisdk_proportion_ori=0x7f100450;

  public static final int veliteuisdk_proportion_square=0x7f100451;

  public static final int veliteuisdk_quit_edit=0x7f100452;

  public static final int veliteuisdk_record_default_time=0x7f100453;

  public static final int veliteuisdk_record_size=0x7f100454;

  public static final int veliteuisdk_recorder_countdown=0x7f100455;

  public static final int veliteuisdk_recorder_flash=0x7f100456;

  public static final int veliteuisdk_recorder_full_screen=0x7f100457;

  public static final int veliteuisdk_recorder_save=0x7f100458;

  public static final int veliteuisdk_recorder_switch_camera=0x7f100459;

  public static final int veliteuisdk_refuse_delete_img_text=0x7f10045a;

  public static final int veliteuisdk_refuse_delete_mat_text=0x7f10045b;

  public static final int veliteuisdk_remove_item=0x7f10045c;

  public static final int veliteuisdk_replace=0x7f10045d;

  public static final int veliteuisdk_retry=0x7f10045e;

  public static final int veliteuisdk_reverse_play=0x7f10045f;

  public static final int veliteuisdk_reversing=0x7f100460;

  public static final int veliteuisdk_right=0x7f100461;

  public static final int veliteuisdk_same_style=0x7f100462;

  public static final int veliteuisdk_save=0x7f100463;

  public static final int veliteuisdk_save_2_sys_gallery=0x7f100464;

  public static final int veliteuisdk_screen_crop=0x7f100465;

  public static final int veliteuisdk_sd_not_enough_record=0x7f100466;

  public static final int veliteuisdk_select_camera_photo=0x7f100467;

  public static final int veliteuisdk_select_camera_template=0x7f100468;

  public static final int veliteuisdk_select_camera_video=0x7f100469;

  public static final int veliteuisdk_select_media_hint=0x7f10046a;

  public static final int veliteuisdk_select_media_title_photo=0x7f10046b;

  public static final int veliteuisdk_select_media_title_video=0x7f10046c;

  public static final int veliteuisdk_select_medias=0x7f10046d;

  public static final int veliteuisdk_setting=0x7f10046e;

  public static final int veliteuisdk_share_error=0x7f10046f;

  public static final int veliteuisdk_sound_effect=0x7f100470;

  public static final int veliteuisdk_sound_effect1=0x7f100471;

  public static final int veliteuisdk_sound_effect2=0x7f100472;

  public static final int veliteuisdk_splice_border=0x7f100473;

  public static final int veliteuisdk_splice_layout=0x7f100474;

  public static final int veliteuisdk_splice_music=0x7f100475;

  public static final int veliteuisdk_splice_order=0x7f100476;

  public static final int veliteuisdk_splice_order_player=0x7f100477;

  /**
   * veliteuisdk_splice_order_title (0x478) is followed by title1 (0x479) and title2 (0x47a). After
   * those comes veliteuisdk_splice_title (0x47b), because "order" compares below "title".
   */
  public static final int veliteuisdk_splice_order_title=0x7f100478;

  public static final int veliteuisdk_splice_order_title1=0x7f100479;

  public static final int veliteuisdk_splice_order_title2=0x7f10047a;

  public static final int veliteuisdk_splice_title=0x7f10047b;

  public static final int veliteuisdk_sticker=0x7f10047c;

  public static final int veliteuisdk_strength=0x7f10047d;

  public static final int veliteuisdk_sub_hint=0x7f10047e;

  public static final int veliteuisdk_subtitle=0x7f10047f;

  public static final int veliteuisdk_subtitle_alpha=0x7f100480;

  public static final int veliteuisdk_subtitle_font_style=0x7f100481;

  public static final int veliteuisdk_subtitle_seekbar_stroke=0x7f100482;

  public static final int veliteuisdk_subtitle_thin=0x7f100483;

  public static final int veliteuisdk_subtitle_wide=0x7f100484;

  public static final int veliteuisdk_sure=0x7f100485;

  /**
   * veliteuisdk_sure_delete_img (0x486), its _text1 and _text2 forms, and then
   * veliteuisdk_sure_delete_mat (0x489) follow one another. "img" compares below "mat", so all the
   * img forms come first.
   */
  public static final int veliteuisdk_sure_delete_img=0x7f100486;

  public static final int veliteuisdk_sure_delete_img_text1=0x7f100487;

  public static final int veliteuisdk_sure_delete_img_text2=0x7f100488;

  public static final int veliteuisdk_sure_delete_mat=0x7f100489;

  public static final int veliteuisdk_temp=0x7f10048a;

  public static final int veliteuisdk_template_exit_message=0x7f10048b;

  public static final int veliteuisdk_template_exit_tips=0x7f10048c;

  public static final int veliteuisdk_text_style_bold=0x7f10048d;

  public static final int veliteuisdk_text_style_italic=0x7f10048e;

  public static final int veliteuisdk_text_style_shadow=0x7f10048f;

  public static final int veliteuisdk_thumbnail=0x7f100490;

  public static final int veliteuisdk_to_intercept=0x7f100491;

  public static final int veliteuisdk_toning=0x7f100492;

  public static final int veliteuisdk_toning_diff=0x7f100493;

  public static final int veliteuisdk_toning_diff_msg=0x7f100494;

  public static final int veliteuisdk_trans_need_two_medias=0x7f100495;

  public static final int veliteuisdk_transition=0x7f100496;

  /**
   * veliteuisdk_transition_apply_to_all is index 1175, 0x497. It follows veliteuisdk_transition
   * (0x496) because the shorter name is a prefix of it.
   */
  public static final int veliteuisdk_transition_apply_to_all=0x7f100497;

  public static final int veliteuisdk_transparent=0x7f100498;

  public static final int veliteuisdk_trim_adjust_left=0x7f100499;

  public static final int veliteuisdk_trim_adjust_right=0x7f10049a;

  public static final int veliteuisdk_trim_audio_factor_tip=0x7f10049b;

  public static final int veliteuisdk_trim_construct=0x7f10049c;

  public static final int veliteuisdk_trim_cut_off=0x7f10049d;

  public static final int veliteuisdk_trim_support_video_only=0x7f10049e;

  public static final int veliteuisdk_trim_video_area=0x7f10049f;

  public static final int veliteuisdk_trim_video_delete=0x7f1004a0;

  public static final int veliteuisdk_trim_video_prompt=0x7f1004a1;

  public static final int veliteuisdk_un_allow_video_photo=0x7f1004a2;

  public static final int veliteuisdk_unzip_failed=0x7f1004a3;

  public static final int veliteuisdk_video_duration_too_short_to_trim=0x7f1004a4;

  public static final int veliteuisdk_video_matting=0x7f1004a5;

  public static final int veliteuisdk_video_matting_bg=0x7f1004a6;

  public static final int veliteuisdk_video_matting_music=0x7f1004a7;

  public static final int veliteuisdk_video_save_failed=0x7f1004a8;

  public static final int veliteuisdk_video_save_success=0x7f1004a9;

  public static final int veliteuisdk_video_transcoding=0x7f1004aa;

  public static final int veliteuisdk_volume=0x7f1004ab;

  public static final int veliteuisdk_yes=0x7f1004ac;

  /**
   * veliteuisdk_zishuo (0x4ad) is followed by twelve zishuo_ names up to 0x4b9, which ends the
   * veliteuisdk_ block. vepub_ starts next because "vep" compares above "vel".
   */
  public static final int veliteuisdk_zishuo=0x7f1004ad;

  public static final int veliteuisdk_zishuo_custom_inscription=0x7f1004ae;

  public static final int veliteuisdk_zishuo_delete=0x7f1004af;

  public static final int veliteuisdk_zishuo_horizontal_text=0x7f1004b0;

  public static final int veliteuisdk_zishuo_import=0x7f1004b1;

  public static final int veliteuisdk_zishuo_inscription=0x7f1004b2;

  public static final int veliteuisdk_zishuo_inscription_detail=0x7f1004b3;

  public static final int veliteuisdk_zishuo_inscription_library=0x7f1004b4;

  public static final int veliteuisdk_zishuo_more_anim=0x7f1004b5;

  public static final int veliteuisdk_zishuo_rotate_text=0x7f1004b6;

  public static final int veliteuisdk_zishuo_stroke=0x7f1004b7;

  public static final int veliteuisdk_zishuo_vertical_text=0x7f1004b8;

  public static final int veliteuisdk_zishuo_voice_transform_text=0x7f1004b9;

  /**
   * The vepub_ names take six entries, 0x4ba to 0x4bf. In this build, replace_img and replace_mate
   * sit next to each other, as do zoom_drag_img and zoom_drag_mate.
   */
  public static final int vepub_adjust_volume=0x7f1004ba;

  public static final int vepub_replace_img=0x7f1004bb;

  public static final int vepub_replace_mate=0x7f1004bc;

  public static final int vepub_tts_init_failed=0x7f1004bd;

  public static final int vepub_zoom_drag_img=0x7f1004be;

  public static final int vepub_zoom_drag_mate=0x7f1004bf;

  public static final int verify_code_countdown=0x7f1004c0;

  /**
   * videoVoice (0x4c1) comes before video_duration_too_short_to_transition (0x4c2) because 'V'
   * (86) is below '_' (95). It follows verify_code_countdown because "vi" compares above "ve".
   */
  public static final int videoVoice=0x7f1004c1;

  public static final int video_duration_too_short_to_transition=0x7f1004c2;

  public static final int video_duration_too_short_to_trim=0x7f1004c3;

  public static final int video_edit=0x7f1004c4;

  public static final int video_editing=0x7f1004c5;

  public static final int video_not_found=0x7f1004c6;

  /**
   * video_size_1080 (0x4c7), video_size_480 (0x4c8) and video_size_720 (0x4c9) follow the same
   * first-digit ordering as the veliteuisdk_compress_size_ set. They are a separate trio of IDs.
   */
  public static final int video_size_1080=0x7f1004c7;

  public static final int video_size_480=0x7f1004c8;

  public static final int video_size_720=0x7f1004c9;

  public static final int video_special=0x7f1004ca;

  public static final int video_speed_duration_too_short_to_change=0x7f1004cb;

  public static final int video_tools=0x7f1004cc;

  public static final int view_full=0x7f1004cd;

  /**
   * vip is index 1230, 0x4ce. The seven vip_ names follow through 0x4d5, with vip_des before
   * vip_due because 'e' is below 'u'.
   */
  public static final int vip=0x7f1004ce;

  public static final int vip_des=0x7f1004cf;

  public static final int vip_due=0x7f1004d0;

  public static final int vip_no_open=0x7f1004d1;

  public static final int vip_open=0x7f1004d2;

  public static final int vip_package=0x7f1004d3;

  public static final int vip_privilege=0x7f1004d4;

  public static final int vip_renewal=0x7f1004d5;

  /**
   * voice (0x4d6) is followed by volume (0x4d7), volume_in (0x4d8) and volume_out (0x4d9). "in"
   * sorts before "out" on the first letter.
   */
  public static final int voice=0x7f1004d6;

  public static final int volume=0x7f1004d7;

  public static final int volume_in=0x7f1004d8;

  public static final int volume_out=0x7f1004d9;

  public static final int wait=0x7f1004da;

  public static final int watermark=0x7f1004db;

  public static final int wechat_bound=0x7f1004dc;

  public static final int wm_permission=0x7f1004dd;

  public static final int yes=0x7f1004de;

  public static final int yueyu_woman_voic=0x7f1004df;

  /**
   * This is the last entry, index 0x4e0 = 1248, which makes 1249 constants in all. A new name that
   * sorts after yunmusic_sign would take 0x4e1 and leave every earlier ID alone. Any name that
   * sorts earlier shifts all the IDs after its slot, so every class that reads these constants
   * must be rebuilt.
   */
  public static final int yunmusic_sign=0x7f1004e0;

}
