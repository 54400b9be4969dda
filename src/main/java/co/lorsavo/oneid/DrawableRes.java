/*
 * Holds 173 public static final int constants and nothing else; values rise by exactly one per
 * declaration, from 0x7f020000 at the first name to 0x7f0200ac at the last. Names are listed in
 * character-code order, where a name that is a prefix of another comes first and both digits and
 * '_' come before lowercase letters. Since name order and value order agree, a value minus
 * 0x7f020000 is the number of constants declared before it, and the distinct values can share one
 * switch as case labels.
 */
package co.lorsavo.oneid;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry no state, and every member is read through the class name. Each constant is
 * a compile-time constant, so its number is copied into any class that reads it, and that class
 * keeps the old number until it is recompiled.
 */
public final class DrawableRes {
    /**
     * Offset zero: this value equals the base 0x7f020000, and each following line adds one, so the
     * constant at zero-based position n holds 0x7f020000 plus n.
     */
    public static final int app_item_background = 0x7f020000;
    public static final int btn_app_background_default = 0x7f020001;
    public static final int btn_bg_pressed = 0x7f020002;
    public static final int btn_bg_selected = 0x7f020003;
    public static final int btn_session_background = 0x7f020004;
    public static final int btn_session_background_default = 0x7f020005;
    public static final int btn_session_background_disabled = 0x7f020006;
    public static final int btn_session_background_selected = 0x7f020007;
    /**
     * The button_ names follow every btn_ name because, comparing character by character, 't' in
     * btn is lower than 'u' in button at the second position.
     */
    public static final int button_grey_maxim_48 = 0x7f020008;
    public static final int button_grey_minim_48 = 0x7f020009;
    public static final int button_grey_ontop_48 = 0x7f02000a;
    public static final int button_grey_stop_48 = 0x7f02000b;
    public static final int chat_background = 0x7f02000c;
    public static final int chat_item_background_default = 0x7f02000d;
    /**
     * dashboard comes before dashboard_1 because a prefix sorts first, and dashboard_1 comes
     * before dashboard_dot because '1' is lower than 'd'; the values follow that order as offsets
     * 0x0e, 0x0f and 0x10.
     */
    public static final int dashboard = 0x7f02000e;
    public static final int dashboard_1 = 0x7f02000f;
    public static final int dashboard_dot = 0x7f020010;
    public static final int dashboard_pointer = 0x7f020011;
    public static final int default_screen_shot_background = 0x7f020012;
    public static final int download_list_header_background = 0x7f020013;
    public static final int error_text_background = 0x7f020014;
    public static final int gesture_background = 0x7f020015;
    public static final int header_background = 0x7f020016;
    public static final int header_background_default = 0x7f020017;
    public static final int header_background_default_1 = 0x7f020018;
    public static final int header_bar_background = 0x7f020019;
    /**
     * Worked offset: 0x7f02001a minus 0x7f020000 is 0x1a, which is 26, and exactly 26 constants
     * are declared above this one, starting with app_item_background at offset zero.
     */
    public static final int ic_app_32 = 0x7f02001a;
    public static final int ic_app_48 = 0x7f02001b;
    public static final int ic_back = 0x7f02001c;
    public static final int ic_chat = 0x7f02001d;
    public static final int ic_chat_reply = 0x7f02001e;
    /**
     * The name ending in 256 precedes the one ending in 64 because the order compares characters,
     * not numbers: '2' is lower than '6' at that position.
     */
    public static final int ic_computer_256 = 0x7f02001f;
    public static final int ic_computer_64 = 0x7f020020;
    public static final int ic_computer_64_gray = 0x7f020021;
    public static final int ic_delete_64 = 0x7f020022;
    public static final int ic_disconnect_64 = 0x7f020023;
    public static final int ic_document_48 = 0x7f020024;
    public static final int ic_down = 0x7f020025;
    public static final int ic_download_48 = 0x7f020026;
    public static final int ic_enter = 0x7f020027;
    public static final int ic_file_64 = 0x7f020028;
    public static final int ic_folder_64 = 0x7f020029;
    public static final int ic_forward = 0x7f02002a;
    public static final int ic_gear_48 = 0x7f02002b;
    public static final int ic_green_light = 0x7f02002c;
    public static final int ic_ime = 0x7f02002d;
    public static final int ic_in_monitoring_active_64 = 0x7f02002e;
    public static final int ic_in_monitoring_inactive_64 = 0x7f02002f;
    public static final int ic_in_monitoring_state = 0x7f020030;
    public static final int ic_info_default = 0x7f020031;
    public static final int ic_info_disabled = 0x7f020032;
    public static final int ic_key_64 = 0x7f020033;
    public static final int ic_key_64_gray = 0x7f020034;
    /**
     * ic_keyboard follows ic_key_64 and ic_key_64_gray since '_' (0x5F) is lower than 'b' (0x62)
     * at the position right after ic_key.
     */
    public static final int ic_keyboard = 0x7f020035;
    public static final int ic_left = 0x7f020036;
    public static final int ic_lock = 0x7f020037;
    public static final int ic_lock_default = 0x7f020038;
    public static final int ic_lock_disabled = 0x7f020039;
    public static final int ic_login = 0x7f02003a;
    public static final int ic_login_default = 0x7f02003b;
    public static final int ic_login_disabled = 0x7f02003c;
    public static final int ic_logout = 0x7f02003d;
    public static final int ic_logout_default = 0x7f02003e;
    public static final int ic_logout_disabled = 0x7f02003f;
    public static final int ic_manual = 0x7f020040;
    public static final int ic_maximize_64 = 0x7f020041;
    public static final int ic_menu_exit = 0x7f020042;
    public static final int ic_menu_moreoverflow_holo_dark = 0x7f020043;
    /**
     * Another check of the offset rule: 0x44 is 68, and 68 constants precede this entry, so it is
     * the 69th declared.
     */
    public static final int ic_menu_moreoverflow_normal_holo_dark = 0x7f020044;
    public static final int ic_menu_shopping = 0x7f020045;
    public static final int ic_minimize_64 = 0x7f020046;
    public static final int ic_mouse_64 = 0x7f020047;
    public static final int ic_mouse_64_disabled = 0x7f020048;
    public static final int ic_movie_48 = 0x7f020049;
    public static final int ic_music_48 = 0x7f02004a;
    public static final int ic_navigation = 0x7f02004b;
    public static final int ic_page_down = 0x7f02004c;
    public static final int ic_page_up = 0x7f02004d;
    public static final int ic_parent_64 = 0x7f02004e;
    public static final int ic_phone_64 = 0x7f02004f;
    public static final int ic_picture_48 = 0x7f020050;
    public static final int ic_playback_play_64 = 0x7f020051;
    public static final int ic_playback_stop_64 = 0x7f020052;
    public static final int ic_red_light = 0x7f020053;
    public static final int ic_registered_64 = 0x7f020054;
    public static final int ic_registered_64_gray = 0x7f020055;
    public static final int ic_restart = 0x7f020056;
    /**
     * ic_restart_64 sits between ic_restart and ic_restart_default because the shorter prefix
     * comes first and '6' sorts below 'd'.
     */
    public static final int ic_restart_64 = 0x7f020057;
    public static final int ic_restart_default = 0x7f020058;
    public static final int ic_restart_disabled = 0x7f020059;
    public static final int ic_right = 0x7f02005a;
    public static final int ic_run_48 = 0x7f02005b;
    public static final int ic_save_64 = 0x7f02005c;
    public static final int ic_screenshot = 0x7f02005d;
    public static final int ic_screenshot_default = 0x7f02005e;
    public static final int ic_screenshot_disabled = 0x7f02005f;
    public static final int ic_session_48 = 0x7f020060;
    public static final int ic_share_64 = 0x7f020061;
    public static final int ic_shutdown = 0x7f020062;
    public static final int ic_shutdown_default = 0x7f020063;
    public static final int ic_shutdown_disabled = 0x7f020064;
    public static final int ic_start_64 = 0x7f020065;
    public static final int ic_stop_64 = 0x7f020066;
    public static final int ic_switch_64 = 0x7f020067;
    public static final int ic_title_add = 0x7f020068;
    public static final int ic_title_add_alt = 0x7f020069;
    public static final int ic_title_add_default = 0x7f02006a;
    public static final int ic_title_add_light = 0x7f02006b;
    public static final int ic_title_refresh_alt = 0x7f02006c;
    public static final int ic_title_refresh_default = 0x7f02006d;
    public static final int ic_title_search = 0x7f02006e;
    public static final int ic_title_search_alt = 0x7f02006f;
    public static final int ic_title_search_default = 0x7f020070;
    public static final int ic_title_search_light = 0x7f020071;
    public static final int ic_title_share = 0x7f020072;
    public static final int ic_title_share_alt = 0x7f020073;
    public static final int ic_title_share_default = 0x7f020074;
    public static final int ic_toolbar_button_play_stop = 0x7f020075;
    public static final int ic_unlock = 0x7f020076;
    public static final int ic_unlock_default = 0x7f020077;
    public static final int ic_unlock_disabled = 0x7f020078;
    public static final int ic_up = 0x7f020079;
    public static final int ic_up_64 = 0x7f02007a;
    public static final int ic_upload_48 = 0x7f02007b;
    public static final int ic_volume_down = 0x7f02007c;
    public static final int ic_volume_up = 0x7f02007d;
    /**
     * These three names take consecutive values 0x7e, 0x7f and 0x80, so the run crosses from
     * 0x7f02007f to 0x7f020080 with no gap.
     */
    public static final int ic_windows = 0x7f02007e;
    public static final int ic_windows_24 = 0x7f02007f;
    public static final int ic_windows_32 = 0x7f020080;
    public static final int ic_yellow_light = 0x7f020081;
    /**
     * icon comes after every ic_ name because at the third character '_' is lower than 'o'; its
     * offset 0x82 is 130, one more than ic_yellow_light.
     */
    public static final int icon = 0x7f020082;
    public static final int item_background_blue_default = 0x7f020083;
    public static final int item_background_default = 0x7f020084;
    public static final int item_background_selected = 0x7f020085;
    public static final int list_item_node_background = 0x7f020086;
    public static final int mouse_pad = 0x7f020087;
    public static final int mouse_pad_scroller = 0x7f020088;
    public static final int mouse_pad_tips_background = 0x7f020089;
    public static final int navigation_button = 0x7f02008a;
    public static final int node_list_background = 0x7f02008b;
    public static final int oneid_logo_256 = 0x7f02008c;
    /**
     * section_indicator and section_indicator2 come before sectionindicator1 because at the eighth
     * character '_' is lower than 'i'; the sectionindicator2_ variants then sit between
     * sectionindicator2 and sectionindicator3.
     */
    public static final int section_indicator = 0x7f02008d;
    public static final int section_indicator2 = 0x7f02008e;
    public static final int sectionindicator1 = 0x7f02008f;
    public static final int sectionindicator2 = 0x7f020090;
    public static final int sectionindicator2_1 = 0x7f020091;
    public static final int sectionindicator2_2 = 0x7f020092;
    public static final int sectionindicator2_3 = 0x7f020093;
    public static final int sectionindicator2_4 = 0x7f020094;
    public static final int sectionindicator2_5 = 0x7f020095;
    public static final int sectionindicator2_6 = 0x7f020096;
    public static final int sectionindicator3 = 0x7f020097;
    public static final int sectionindicator4 = 0x7f020098;
    public static final int session_btn_background = 0x7f020099;
    public static final int session_btn_lock = 0x7f02009a;
    public static final int session_btn_login = 0x7f02009b;
    public static final int session_btn_login_default = 0x7f02009c;
    public static final int session_btn_login_pressed = 0x7f02009d;
    public static final int session_btn_login_selected = 0x7f02009e;
    /**
     * session_btn_loginhistory follows the session_btn_login_ names since '_' is lower than 'h'
     * right after login.
     */
    public static final int session_btn_loginhistory = 0x7f02009f;
    public static final int session_btn_logout = 0x7f0200a0;
    public static final int session_btn_restart = 0x7f0200a1;
    public static final int session_btn_screenshot = 0x7f0200a2;
    public static final int session_btn_shutdown = 0x7f0200a3;
    public static final int session_btn_unlock = 0x7f0200a4;
    public static final int session_summary_background = 0x7f0200a5;
    public static final int shadow_boarder = 0x7f0200a6;
    public static final int title_background = 0x7f0200a7;
    public static final int title_background_default = 0x7f0200a8;
    public static final int title_button = 0x7f0200a9;
    public static final int title_logo = 0x7f0200aa;
    public static final int title_logo_default_1 = 0x7f0200ab;
    /**
     * Last entry: 0xac is 172, so the class holds 173 constants spanning 0x7f020000 to 0x7f0200ac,
     * and any int outside that range matches none of them.
     */
    public static final int voice_recorder = 0x7f0200ac;
}
