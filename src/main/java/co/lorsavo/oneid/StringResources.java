/*
 * Gives each text key used elsewhere in the program a fixed int value through one public static
 * final int field per key, so other code refers to a text by a checked name rather than a raw
 * number. The class has no state and no methods; callers only read the fields. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it, and a changed
 * value reaches compiled callers only after they are rebuilt too. Because they are constants, the
 * fields can also serve as switch case labels, where two keys with the same value would stop the
 * switch from compiling.
 */
package co.lorsavo.oneid;

/**
 * String resource identifiers.
 */
public final class StringResources {
  
  /**
   * Fields are listed by name, not by value, so neighbouring lines usually hold unrelated numbers.
   * app_name has the lowest value, 2131427328, and pref_item_clear_saved_credential_warning the
   * highest, 2131427669, so a new key's value must be checked against the whole list, not just
   * against the lines around it.
   */
  public static final int app_about = 2131427330;
  public static final int app_about_title = 2131427331;
  /**
   * The app_control keys and app_running_control_apps use the consecutive values 2131427539 to
   * 2131427552. app_control_apps has the lowest value, 2131427539, even though it is listed after
   * app_control_app_list_empty_no_console_connection (2131427548), because the underscore sorts
   * before the letter s.
   */
  public static final int app_control_app_list_empty_no_console_connection  = 2131427548;
  public static final int app_control_apps  = 2131427539;
  public static final int app_control_launcher_ask_user_to_execute_file     = 2131427551;
  public static final int app_control_launcher_cmd_tip = 2131427549;
  public static final int app_control_launcher_execute = 2131427550;
  public static final int app_control_launcher_warning = 2131427552;
  public static final int app_control_services         = 2131427542;
  public static final int app_control_sessions         = 2131427541;
  public static final int app_control_warning          = 2131427543;
  public static final int app_control_warning_disconnect_session = 2131427546;
  public static final int app_control_warning_logout_session = 2131427547;
  public static final int app_control_warning_stop_application = 2131427544;
  public static final int app_control_warning_stop_service     = 2131427545;
  /**
   * app_name through loading take the consecutive values 2131427328 to 2131427340. This run
   * includes app_version_summary, the about and welcome pairs, the share and add descriptions,
   * ask_user_to_use_manual_add and retry; node_auth then continues it at 2131427341.
   */
  public static final int app_name = 2131427328;
  public static final int app_running_control_apps = 2131427540;
  public static final int app_share_content = 2131427334;
  public static final int app_version_summary = 2131427329;
  public static final int app_welcome = 2131427333;
  public static final int app_welcome_title = 2131427332;
  /**
   * The rating prompt uses 2131427594 to 2131427596, with the title one below the body and the
   * remind-later key one above it. menu_feedback at 2131427593 sits directly before this run.
   */
  public static final int ask_for_rating = 2131427595;
  public static final int ask_for_rating_remind_later = 2131427596;
  public static final int ask_for_rating_title = 2131427594;
  /**
   * This key, at 2131427633, belongs to the save_credential values 2131427631 and 2131427632, not
   * to the ask_user_to keys listed after it. Those take 2131427458 to 2131427463, plus 2131427629
   * for the upgrade prompt and 2131427338 for manual add.
   */
  public static final int ask_user_for_supress_save_credential_question = 2131427633;
  public static final int ask_user_to_click_back_twice_to_exit = 2131427458;
  public static final int ask_user_to_enable_wifi = 2131427460;
  public static final int ask_user_to_redo_registration = 2131427459;
  public static final int ask_user_to_restart_node = 2131427462;
  public static final int ask_user_to_shutdown_node = 2131427463;
  public static final int ask_user_to_unregister_node = 2131427461;
  public static final int ask_user_to_upgrade = 2131427629;
  public static final int ask_user_to_use_manual_add = 2131427338;
  /**
   * The authentication keys share the run 2131427490 to 2131427499: the three authmode keys at 490
   * to 492, the two pincode_length keys at 493 and 494, the authcode keys at 495 and 496, and
   * auth_error with its gesture keys at 497 to 499.
   */
  public static final int auth_error = 2131427497;
  public static final int auth_gesture_init_error = 2131427498;
  public static final int auth_gesture_retry = 2131427499;
  public static final int authcode_max_retry_count = 2131427496;
  public static final int authcode_not_equal = 2131427495;
  public static final int authmode_gesture = 2131427491;
  public static final int authmode_pincode = 2131427490;
  public static final int authmode_voice = 2131427492;
  public static final int choose_app_to_share = 2131427335;
  public static final int command_done = 2131427464;
  public static final int description_add = 2131427337;
  public static final int description_share = 2131427336;
  /**
   * The three detail headers take 2131427500 to 2131427502 in the reverse of their name order:
   * sysinfo at 500, sessions at 501 and services at 502. The sysinfo, session and service field
   * labels further down carry the run on from 2131427503.
   */
  public static final int detail_header_services = 2131427502;
  public static final int detail_header_sessions = 2131427501;
  public static final int detail_header_sysinfo = 2131427500;
  /**
   * The document keys fill 2131427553 to 2131427564. The movie, music and picture categories come
   * first at 553 to 555, the filter keys sit at 560 to 562, and the media warning title is at 563,
   * one below its body at 564.
   */
  public static final int document_ask_user_to_open = 2131427558;
  public static final int document_documents = 2131427556;
  public static final int document_filter_all = 2131427560;
  public static final int document_filter_tips = 2131427562;
  public static final int document_filter_title = 2131427561;
  public static final int document_media_not_support_warning = 2131427564;
  public static final int document_media_not_support_warning_title = 2131427563;
  public static final int document_movies = 2131427553;
  public static final int document_musics = 2131427554;
  public static final int document_open_tip = 2131427557;
  public static final int document_open_warning = 2131427559;
  public static final int document_pictures = 2131427555;
  public static final int download_title = 2131427398;
  /**
   * The regpass input checks take 2131427444 to 2131427448 in this order: empty, too short, too
   * long, invalid, and invalid with retry. take_from_qr_code at 2131427443 comes directly before
   * them.
   */
  public static final int empty_input_regpass = 2131427444;
  public static final int empty_list = 2131427515;
  /**
   * The 27 error_message keys on the following lines fill 2131427601 to 2131427627 with one key
   * per value, starting at error_message_unhandled and ending at error_message_connection_timeout.
   * Because of this, a new error key cannot take a value inside that range without colliding.
   */
  public static final int error_message_already_registered = 2131427617;
  public static final int error_message_another_user_login = 2131427608;
  public static final int error_message_authid_invalid = 2131427620;
  public static final int error_message_authinit_hdevid_invalid = 2131427615;
  public static final int error_message_authinit_regid_invalid  = 2131427614;
  public static final int error_message_authreq_authtoken_invalid = 2131427616;
  public static final int error_message_client_not_compatible_with_server = 2131427621;
  public static final int error_message_client_reg_token_invalid = 2131427622;
  public static final int error_message_command_not_support = 2131427618;
  public static final int error_message_connection_timeout = 2131427627;
  public static final int error_message_generic_error = 2131427625;
  public static final int error_message_invalid_account = 2131427607;
  public static final int error_message_invalid_command = 2131427624;
  public static final int error_message_invalid_command_response = 2131427623;
  public static final int error_message_invalid_file_checksum = 2131427619;
  public static final int error_message_invalid_request = 2131427606;
  public static final int error_message_invalid_session = 2131427604;
  public static final int error_message_no_console_connection = 2131427609;
  public static final int error_message_operation_failed = 2131427602;
  public static final int error_message_operation_timeout = 2131427603;
  public static final int error_message_reginit_login_failed = 2131427610;
  public static final int error_message_regreq_regid_invalid = 2131427613;
  public static final int error_message_regreq_regpass_expired = 2131427612;
  public static final int error_message_regreq_regtoken_invalid = 2131427611;
  public static final int error_message_remote_exception       = 2131427626;
  public static final int error_message_session_expired = 2131427605;
  public static final int error_message_unhandled = 2131427601;
  /**
   * The 30 file_ keys fill 2131427401 to 2131427430 with one key per value. download_title,
   * upload_title and up_level sit just below them at 2131427398 to 2131427400, and the
   * screenshot_share keys follow at 2131427431 and 2131427432.
   */
  public static final int file_ask_for_upload_or_to_queue = 2131427407;
  public static final int file_cancel_upload = 2131427406;
  public static final int file_clear_download = 2131427416;
  public static final int file_clear_queue = 2131427405;
  public static final int file_download_all = 2131427415;
  public static final int file_download_device_list_empty = 2131427426;
  public static final int file_download_device_list_title = 2131427418;
  public static final int file_download_dialog_title = 2131427420;
  public static final int file_download_finished_downloads_header = 2131427427;
  public static final int file_download_finished_sync_header = 2131427428;
  public static final int file_download_shared_list_empty = 2131427425;
  public static final int file_download_shared_list_title = 2131427417;
  public static final int file_download_stop_sync = 2131427430;
  public static final int file_download_sync_all = 2131427429;
  public static final int file_message_download_all = 2131427421;
  public static final int file_message_stop_download = 2131427422;
  public static final int file_message_stop_sync = 2131427424;
  public static final int file_message_sync_all = 2131427423;
  public static final int file_message_upload_or_to_queue = 2131427408;
  public static final int file_message_upload_remove_queue_item = 2131427409;
  public static final int file_move_all = 2131427402;
  public static final int file_move_to_queue = 2131427410;
  public static final int file_refresh_folder = 2131427403;
  public static final int file_stop_download = 2131427419;
  public static final int file_upload = 2131427404;
  public static final int file_upload_current_path = 2131427413;
  public static final int file_upload_drop_queue = 2131427401;
  public static final int file_upload_failed = 2131427412;
  public static final int file_upload_remove_queue_item = 2131427414;
  public static final int file_upload_success = 2131427411;
  /**
   * finding_nodes at 2131427449 opens a run that continues with the eight wait_for keys at 450 to
   * 457, six ask_user_to keys at 458 to 463 and command_done at 464.
   */
  public static final int finding_nodes = 2131427449;
  public static final int hint_node_token = 2131427440;
  public static final int hint_pincode = 2131427441;
  public static final int hint_pincode_again = 2131427442;
  public static final int invalid_input_regpass = 2131427447;
  public static final int invalid_input_regpass_retry = 2131427448;
  public static final int keyboard_tip = 2131427591;

  /**
   * The live_screen keys use 2131427597 to 2131427600, between the rating prompt ending at
   * 2131427596 and the error_message block starting at 2131427601.
   */
  public static final int live_screen = 2131427597;
  public static final int live_screen_download_ticker = 2131427600;
  public static final int live_screen_download_tip = 2131427599;
  public static final int live_screen_share_via = 2131427598;
  public static final int loading = 2131427340;
  /**
   * menu_tutorial, menu_add_node, menu_share, menu_preferences and menu_exit take 2131427433 to
   * 2131427437. menu_feedback alone sits far away at 2131427593, so the menu keys do not form a
   * single range.
   */
  public static final int menu_add_node = 2131427434;
  public static final int menu_exit = 2131427437;
  public static final int menu_feedback = 2131427593;
  public static final int menu_preferences = 2131427436;
  public static final int menu_share = 2131427435;
  public static final int menu_tutorial = 2131427433;
  /**
   * The seven module keys take 2131427391 to 2131427397, starting with module_main and ending with
   * module_file_transfer. They directly follow node_status_unknow at 2131427390 and precede
   * download_title at 2131427398.
   */
  public static final int module_app = 2131427394;
  public static final int module_chat = 2131427392;
  public static final int module_file_transfer = 2131427397;
  public static final int module_libs = 2131427395;
  public static final int module_main = 2131427391;
  public static final int module_monitor = 2131427393;
  public static final int module_remote  = 2131427396;
  /**
   * The 25 mon_ keys fill 2131427565 to 2131427589, one per value. remote_control_tip,
   * keyboard_tip and remote_control_log_out continue the run at 2131427590 to 2131427592.
   */
  public static final int mon_cpu = 2131427565;
  public static final int mon_cpu_usage = 2131427571;  
  public static final int mon_disk = 2131427569;
  public static final int mon_disk_usage = 2131427570;
  public static final int mon_io = 2131427567;
  public static final int mon_io_bytes = 2131427580;
  public static final int mon_io_other_delta = 2131427583; 
  public static final int mon_io_read_delta = 2131427581;
  public static final int mon_io_write_delta = 2131427582;
  public static final int mon_kernel_memory_nonpaged = 2131427579;
  public static final int mon_kernel_memory_paged = 2131427578;
  public static final int mon_memory = 2131427572;
  public static final int mon_memory_usage = 2131427573;
  public static final int mon_memory_usage_percentage = 2131427574;
  public static final int mon_physical_memory_available = 2131427576;
  public static final int mon_physical_memory_system_cache = 2131427577;
  public static final int mon_physical_memory_total = 2131427575;  
  public static final int mon_ram = 2131427566;
  public static final int mon_sys_disk = 2131427568;
  public static final int mon_system = 2131427584;
  public static final int mon_system_commit = 2131427589;
  public static final int mon_system_handles = 2131427585;
  public static final int mon_system_processes = 2131427587;
  public static final int mon_system_threads = 2131427586;
  public static final int mon_system_uptime = 2131427588;
  public static final int network_warning = 2131427469;
  public static final int no_thanks = 2131427630;
  /**
   * The node_add keys use 2131427526 to 2131427533, with node_add_input_info lowest and
   * node_add_failed highest, immediately after the service labels that end at 2131427525.
   */
  public static final int node_add = 2131427528;
  public static final int node_add_failed = 2131427533;
  public static final int node_add_fetch_node_error = 2131427530;
  public static final int node_add_fetch_node_info = 2131427529;
  public static final int node_add_hint_node_host = 2131427527;
  public static final int node_add_host_empty = 2131427531;
  public static final int node_add_input_info = 2131427526;
  public static final int node_add_success = 2131427532;
  /**
   * node_auth at 2131427341 opens the node command run, which goes through node_cmd_unknow at
   * 2131427386. It continues into the four node_status keys, so node_ keys share 2131427341 to
   * 2131427390 with the module keys following. Not every node_ key lies in this range; see
   * node_registered and node_add.
   */
  public static final int node_auth = 2131427341;
  /**
   * node_registered, node_available and node_offline take 2131427465 to 2131427467. The
   * reg_warning, network_warning, node_remove confirmation and reg_warning_desktop_not_login keys
   * then fill 468 to 473, up to the wizard start at 474.
   */
  public static final int node_available = 2131427466;
  public static final int node_bring_to_front_application = 2131427356;
  public static final int node_cancel_pending_command = 2131427384;
  public static final int node_cancel_standardby_schedule = 2131427382;
  public static final int node_cmd_unknow = 2131427386;
  public static final int node_desc = 2131427439;
  public static final int node_detail = 2131427348;
  public static final int node_disconnect_session = 2131427371;
  public static final int node_end_application = 2131427354;
  public static final int node_end_process = 2131427367;
  public static final int node_get_applications = 2131427360;
  public static final int node_get_download_list = 2131427378;
  public static final int node_get_files = 2131427377;
  public static final int node_get_login_history = 2131427364;
  public static final int node_get_login_status = 2131427359;
  public static final int node_get_performance_info = 2131427374;
  public static final int node_get_processes = 2131427361;
  public static final int node_get_screenshot_2 = 2131427385;
  public static final int node_get_services = 2131427362;
  public static final int node_get_sessions = 2131427365;
  public static final int node_get_standby_status = 2131427381;
  public static final int node_get_system_info = 2131427363;
  public static final int node_hibernate = 2131427380;
  public static final int node_keyboard_command = 2131427376;
  public static final int node_list_pending_commands = 2131427383;
  public static final int node_livescreen = 2131427350;
  public static final int node_lock = 2131427344;
  public static final int node_login = 2131427342;
  public static final int node_logoff_session = 2131427372;
  public static final int node_logout = 2131427343;
  public static final int node_maximize_application = 2131427357;  
  public static final int node_minimize_application = 2131427358;
  public static final int node_mouse_command   = 2131427375;
  public static final int node_navigation = 2131427349;
  public static final int node_offline = 2131427467;
  public static final int node_open_application = 2131427366;
  public static final int node_register = 2131427352;
  public static final int node_registered = 2131427465;
  public static final int node_remove = 2131427353;
  public static final int node_remove_done = 2131427472;
  public static final int node_remove_warning = 2131427470;
  public static final int node_remove_warning_confirmation = 2131427471;
  public static final int node_restart = 2131427347;
  public static final int node_restart_service = 2131427370;
  public static final int node_send_message = 2131427373;
  /**
   * The node_session keys run from node_session_invalid_session_id at 2131427534 to
   * node_session_chat_no_response at 2131427538. The app_control block then starts at 2131427539.
   */
  public static final int node_session_chat_no_response = 2131427538;
  public static final int node_session_chat_tip = 2131427535;
  public static final int node_session_chat_welcome_message = 2131427536;
  public static final int node_session_invalid_session_id = 2131427534;
  public static final int node_session_send_message = 2131427537;
  public static final int node_shutdown = 2131427346;
  public static final int node_sleep = 2131427379;
  public static final int node_start_service = 2131427368;
  /**
   * node_status_logon, node_status_logout, node_status_lock and node_status_unknow hold 2131427387
   * to 2131427390 in that order, not in the order they are listed here.
   */
  public static final int node_status_lock = 2131427389;
  public static final int node_status_logon = 2131427387;
  public static final int node_status_logout = 2131427388;
  public static final int node_status_unknow = 2131427390;
  public static final int node_stop_service = 2131427369;
  public static final int node_subtitle = 2131427438;
  public static final int node_switch_application = 2131427355;
  public static final int node_unlock = 2131427345;
  public static final int node_unregister = 2131427351;
  /**
   * The not_licensed keys take 2131427634 to 2131427638 in the order title, body, retry, quit,
   * purchase. pref_item_feedback continues directly at 2131427639.
   */
  public static final int not_licensed_body = 2131427635;
  public static final int not_licensed_purchase = 2131427638;
  public static final int not_licensed_quit = 2131427637;
  public static final int not_licensed_retry = 2131427636;
  public static final int not_licensed_title = 2131427634;

  /**
   * pincode_length_error_short (2131427493) is one below pincode_length_error_long (2131427494),
   * although the long variant is listed first.
   */
  public static final int pincode_length_error_long = 2131427494;
  public static final int pincode_length_error_short = 2131427493;

  /**
   * Each pref_item key that has a _summary partner is exactly one below it. For example,
   * pref_item_auto_reauth is 2131427653 and its summary is 2131427654; pref_item_wipe_registration
   * is 2131427664, with its summary at 665 and its warning at 666.
   */
  public static final int pref_item_auto_reauth = 2131427653;
  public static final int pref_item_auto_reauth_summary = 2131427654;
  /**
   * Here the warning title is one below the warning: the title is 2131427668 and the warning is
   * 2131427669, which is the highest value in the class.
   */
  public static final int pref_item_clear_saved_credential_warning = 2131427669;
  public static final int pref_item_clear_saved_credential_warning_title = 2131427668;
  public static final int pref_item_display_offline = 2131427662;
  public static final int pref_item_display_offline_summary = 2131427663;
  public static final int pref_item_feedback = 2131427639;
  public static final int pref_item_feedback_summary = 2131427640;
  public static final int pref_item_idle_timeout = 2131427655;
  public static final int pref_item_idle_timeout_summary = 2131427656;
  public static final int pref_item_keep_screen_on = 2131427658;
  public static final int pref_item_keep_screen_on_summary = 2131427659;
  public static final int pref_item_privacy_policy = 2131427642;
  public static final int pref_item_privacy_policy_summary = 2131427643;
  public static final int pref_item_reauth = 2131427651;
  public static final int pref_item_reauth_summary = 2131427652;
  public static final int pref_item_sensitive_mousepad = 2131427660;
  public static final int pref_item_sensitive_mousepad_summary = 2131427661;
  public static final int pref_item_terms_of_use = 2131427641;
  public static final int pref_item_tutorial_summary = 2131427644;
  public static final int pref_item_wipe_registration = 2131427664;
  public static final int pref_item_wipe_registration_summary = 2131427665;
  public static final int pref_item_wipe_registration_warning = 2131427666;
  /**
   * The session duration keys rise with the duration, not with the names. none is 2131427645, then
   * 30 seconds is 646, 1 min is 647, 2 min is 648 and 5 min is 649. pref_title_security follows at
   * 650.
   */
  public static final int pref_session_duration_1_min = 2131427647;
  public static final int pref_session_duration_2_min = 2131427648;
  public static final int pref_session_duration_30_seconds = 2131427646;
  public static final int pref_session_duration_5_min = 2131427649;
  public static final int pref_session_duration_none = 2131427645;
  public static final int pref_title_about = 2131427667;
  public static final int pref_title_application = 2131427657;
  public static final int pref_title_security = 2131427650;
  /**
   * reg_warning (2131427468) and reg_warning_desktop_not_login (2131427473) enclose
   * network_warning and the three node_remove warning and done keys at 469 to 472.
   */
  public static final int reg_warning = 2131427468;
  public static final int reg_warning_desktop_not_login = 2131427473;
  public static final int remote_control_log_out = 2131427592;
  public static final int remote_control_tip = 2131427590;
  public static final int retry = 2131427339;
  public static final int save_credential_description = 2131427632;
  public static final int save_credential_dialog_title = 2131427631;
  /**
   * screenshot_share_subject and screenshot_share_text take 2131427431 and 2131427432, between the
   * file_ block and menu_tutorial at 2131427433.
   */
  public static final int screenshot_share_subject = 2131427431;
  public static final int screenshot_share_text = 2131427432;
  /**
   * The four service labels take 2131427522 to 2131427525 in the order name, display name, type,
   * status.
   */
  public static final int service_display_name = 2131427523;
  public static final int service_name = 2131427522;
  public static final int service_status = 2131427525;
  public static final int service_type = 2131427524;
  /**
   * The session labels fill 2131427516 to 2131427521 in the order id, username, domain, status,
   * client, station. empty_list at 2131427515 sits just before them.
   */
  public static final int session_client_name = 2131427520;
  public static final int session_domain_name = 2131427518;
  public static final int session_id = 2131427516;
  public static final int session_station_name = 2131427521;
  public static final int session_status = 2131427519;
  public static final int session_username = 2131427517;
  /**
   * The twelve sysinfo labels fill 2131427503 to 2131427514, starting with sysinfo_caption and
   * ending with sysinfo_username. They are numbered in a different order from the one in which
   * they are listed by name.
   */
  public static final int sysinfo_available_memory = 2131427511;
  public static final int sysinfo_caption = 2131427503;
  public static final int sysinfo_description = 2131427504;
  public static final int sysinfo_domain = 2131427513;
  public static final int sysinfo_manufacturer = 2131427506;
  public static final int sysinfo_model          = 2131427507;
  public static final int sysinfo_name          = 2131427505;
  public static final int sysinfo_number_of_processors          = 2131427509;
  public static final int sysinfo_part_of_domain          = 2131427512;
  public static final int sysinfo_physical_memory = 2131427510;
  public static final int sysinfo_system_type = 2131427508;
  public static final int sysinfo_username = 2131427514;
  public static final int take_from_qr_code = 2131427443;
  public static final int too_long_input_regpass = 2131427446;
  public static final int too_short_input_regpass = 2131427445;
  public static final int up_level = 2131427400;
  /**
   * upgrade (2131427628), ask_user_to_upgrade (2131427629) and no_thanks (2131427630) form one
   * run, which leads into the save_credential keys at 631.
   */
  public static final int upgrade = 2131427628;
  public static final int upload_title = 2131427399;
  /**
   * The wait_for values step through 2131427450 to 2131427457 in the order token, gesture,
   * pincode, init_reg, reg, init_auth, auth, cmd.
   */
  public static final int wait_for_auth = 2131427456;
  public static final int wait_for_cmd = 2131427457;
  public static final int wait_for_gesture = 2131427451;
  public static final int wait_for_init_auth = 2131427455;
  public static final int wait_for_init_reg = 2131427453;
  public static final int wait_for_pincode = 2131427452;
  public static final int wait_for_reg = 2131427454;
  public static final int wait_for_token = 2131427450;
  /**
   * The wizard keys fill 2131427474 to 2131427489. wizard_select_auth_mode is lowest, the gesture
   * keys take 476 to 480, the voice keys take 481 to 487, and wizard_next and wizard_previous
   * close the run at 488 and 489, just below the authmode keys at 490.
   */
  public static final int wizard_btn_open_voice = 2131427484;
  public static final int wizard_input_gesture = 2131427476;
  public static final int wizard_input_gesture_does_not_match = 2131427478;
  public static final int wizard_input_gesture_first_performed = 2131427479;
  public static final int wizard_input_gesture_match = 2131427477;
  public static final int wizard_input_gesture_saving_error = 2131427480;
  public static final int wizard_input_pincode = 2131427475;
  public static final int wizard_input_voice_match = 2131427485;
  public static final int wizard_input_voice_not_match = 2131427486;
  public static final int wizard_input_voice_not_match_too_few_words = 2131427487;
  public static final int wizard_next = 2131427488;
  public static final int wizard_open_voice = 2131427481;
  public static final int wizard_open_voice_speak = 2131427482;
  public static final int wizard_open_voice_speak_again = 2131427483;
  public static final int wizard_previous = 2131427489;
  public static final int wizard_select_auth_mode = 2131427474;
}
