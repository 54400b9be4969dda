/*
 * Binds 222 names to int constants whose values are all distinct and fill 2131361792 through
 * 2131362013 with no gap. Subtracting 2131361792 therefore gives each a unique offset from 0 to
 * 221. Declaration order does not follow the values: title_container holds the lowest, and
 * menu_upgrade, declared mid-list, holds the highest. Because the fields are static final
 * compile-time constants, any of them can serve as case labels in a single switch without
 * duplicate-label errors, and callers embed the numbers when compiled instead of reading them
 * here.
 */
package co.lorsavo.oneid;

/**
 * Similar spellings carry different numbers: btnCancel is 2131361808 but btn_cancel is 2131361812,
 * and key_pad, fragment_basic and gestures also exist in other classes with other values.
 */
public final class ViewIds {
    public static final int vfPincode = 2131361833;
    /**
     * vfAuthModeSelect (offset 36) opens a run in which radio_pincode, radio_gesture and
     * radio_voice take 37 to 39, vfAuthModeSelectPincode 40, vfPincode 41, vfPincodeAgain 42,
     * vfAuthModeSelectGesture 43, gestures_overlay 44 and vfAuthModeSelectVoice 45.
     */
    public static final int vfAuthModeSelect = 2131361828;
    public static final int uploadProgress = 2131361872;
    public static final int upload_panel = 2131361863;
    /**
     * title_text, title_logo and title_container are declared in falling order and hold offsets 2,
     * 1 and 0, the bottom of the range.
     */
    public static final int title_text = 2131361794;
    public static final int title_logo = 2131361793;
    public static final int title_container = 2131361792;
    public static final int splitter = 2131361807;
    /**
     * session_node_name, session_node_section_indicator_title, session_node_status and
     * session_node_section_indicator run from 2131361981 to 2131361984 in that order, unlike their
     * declared order.
     */
    public static final int session_node_status = 2131361983;
    public static final int session_node_section_indicator_title = 2131361982;
    public static final int session_node_section_indicator = 2131361984;
    public static final int session_node_name = 2131361981;
    public static final int session_detail_panel = 2131361796;
    public static final int screen_image_viewer = 2131361892;
    public static final int screenshot_viewer = 2131361841;
    public static final int remote_control = 2131361905;
    public static final int radio_voice = 2131361831;
    public static final int radio_pincode = 2131361829;
    public static final int radio_gesture = 2131361830;
    /**
     * node_state, node_title, node_subtitle, node_desc and node_state_manual take 2131361955 to
     * 2131361959 in that order, just below the node_monitor_light block.
     */
    public static final int node_state = 2131361955;
    public static final int node_subtitle = 2131361957;
    public static final int node_title = 2131361956;
    public static final int node_state_manual = 2131361959;
    /**
     * Each node_monitor_lightN is 2131361958 + 2N and its _title twin is one more; for N = 3 that
     * gives 2131361964 and 2131361965, and the four pairs fill 2131361960 through 2131361967.
     */
    public static final int node_monitor_light4_title = 2131361967;
    public static final int node_monitor_light4 = 2131361966;
    public static final int node_monitor_light3_title = 2131361965;
    public static final int node_monitor_light3 = 2131361964;
    public static final int node_monitor_light2_title = 2131361963;
    public static final int node_monitor_light2 = 2131361962;
    public static final int node_monitor_light1_title = 2131361961;
    public static final int node_monitor_light1 = 2131361960;
    public static final int node_desc = 2131361958;
    public static final int layoutswitcher = 2131361936;
    public static final int library_list = 2131361890;
    /**
     * libraryTab, libEmptyView, libLoading, libEmptyText and library_list rise one by one from
     * 2131361886 to 2131361890.
     */
    public static final int libraryTab = 2131361886;
    public static final int libLoading = 2131361888;
    public static final int libEmptyText = 2131361889;
    public static final int libEmptyView = 2131361887;
    /**
     * key_pad (2131361921) is followed by eleven kp_btn_ values in 2131361922 through 2131361932.
     * Numerically they run page_up, up, volume_up, left, enter, right, page_down, down,
     * volume_down, back, forward.
     */
    public static final int kp_btn_volume_up = 2131361924;
    public static final int kp_btn_volume_down = 2131361930;
    public static final int kp_btn_up = 2131361923;
    public static final int kp_btn_right = 2131361927;
    public static final int kp_btn_page_up = 2131361922;
    public static final int kp_btn_page_down = 2131361928;
    public static final int kp_btn_left = 2131361925;
    public static final int kp_btn_forward = 2131361932;
    public static final int kp_btn_enter = 2131361926;
    public static final int kp_btn_down = 2131361929;
    public static final int kp_btn_back = 2131361931;
    public static final int key_pad = 2131361921;
    public static final int keypad_switch_keyboard = 2131361904;
    public static final int keypad_switch = 2131361902;
    public static final int keypad_input_text = 2131361903;
    /**
     * mon_info, monDetailContainer and monProgress, declared in falling order, hold 2131361901
     * down to 2131361899, directly above the btnLiveScreen and live_screen run that descends to
     * 2131361893.
     */
    public static final int mon_info = 2131361901;
    public static final int monDetailContainer = 2131361900;
    public static final int monProgress = 2131361899;
    public static final int ic_live_screen_flash = 2131361898;
    public static final int btnLiveScreenShare = 2131361897;
    public static final int btnLiveScreenPlayStop = 2131361896;
    public static final int btnLiveScreenSave = 2131361895;
    public static final int live_screen_toolbar = 2131361894;
    public static final int live_screen_no_console_error = 2131361893;
    public static final int available_app_panel = 2131361847;
    public static final int auth_dialog_title = 2131361815;
    public static final int home_root = 2131361816;
    public static final int ViewFlipper01 = 2131361827;
    public static final int avai_app_empty_view = 2131361848;
    public static final int available_app_list = 2131361849;
    public static final int session_summary_panel = 2131361797;
    public static final int functionHeader = 2131361980;
    /**
     * The frame_fetch group fills offsets 9 to 14: frame_fetch, frame_fetch_info, machineName,
     * OsType, error and progress, from 2131361801 to 2131361806.
     */
    public static final int frame_fetch_progress = 2131361806;
    public static final int frame_fetch_info_machineName = 2131361803;
    public static final int frame_fetch_info_OsType = 2131361804;
    public static final int frame_fetch_info = 2131361802;
    public static final int frame_fetch_error = 2131361805;
    public static final int frame_fetch = 2131361801;
    /**
     * fileTransferTab at 2131361862 starts an unbroken run to file_download_device_list_empty at
     * 2131361885. That run also holds upload_panel, download_panel and upload, sync and download
     * btn constants declared far below, such as btnUpload at 2131361869.
     */
    public static final int fileTransferTab = 2131361862;
    public static final int file_upload_queue_empty = 2131361874;
    public static final int file_upload_queue = 2131361873;
    public static final int file_explorer_empty = 2131361868;
    public static final int file_explorer = 2131361867;
    public static final int file_explorer_current_path = 2131361866;
    /**
     * file_icon through file_transfer_progress fill 2131361946 to 2131361954, with
     * file_download_btn_clear_history at 2131361949 and file_check_box at 2131361952 inside that
     * span.
     */
    public static final int file_check_box = 2131361952;
    public static final int file_transfer_progress = 2131361954;
    public static final int file_transfer_progress_title = 2131361953;
    public static final int file_transfer_subtitle = 2131361951;
    public static final int file_transfer_title = 2131361950;
    public static final int file_subtitle = 2131361948;
    public static final int file_title = 2131361947;
    public static final int file_icon = 2131361946;
    public static final int file_download_device_list_empty = 2131361885;
    public static final int file_download_list = 2131361884;
    public static final int file_download_btn_clear_history = 2131361949;
    public static final int file_shared_list = 2131361879;
    public static final int generic_list = 2131361846;
    public static final int gestures_overlay = 2131361836;
    public static final int edtKeyboard = 2131361909;
    public static final int edtDocumentSearch = 2131361891;
    public static final int edtChat = 2131361914;
    public static final int chatList = 2131361912;
    public static final int chatContainer = 2131361911;
    public static final int mouse_panel_tips = 2131361910;
    /**
     * mouse_pad_scroller_y (2131361907) sits one below mouse_pad_scroller_x (2131361908), the
     * reverse of the declared order.
     */
    public static final int mouse_pad_scroller_y = 2131361907;
    public static final int mouse_pad_scroller_x = 2131361908;
    public static final int mouse_pad = 2131361906;
    public static final int chat_button_bar = 2131361913;
    /**
     * These menu_ values have no numeric link to MenuIds: menu_upgrade here is 2131362013, the top
     * of this range, while MenuIds.upgrade is 2131558404.
     */
    public static final int menu_unregister = 2131361996;
    public static final int menu_upgrade = 2131362013;
    public static final int menu_share_app = 2131361995;
    public static final int menu_share = 2131362012;
    public static final int menu_preferences = 2131361990;
    /**
     * Each menu_group_ value sits just below a node_ run: online_registered_commands (2131361998)
     * before node_login to node_unregister, online_not_registered_commands (2131362006) before
     * node_register, remove_nodes before node_remove, debug before node_debug.
     */
    public static final int menu_group_remove_nodes = 2131362008;
    public static final int menu_group_online_registered_commands = 2131361998;
    public static final int menu_group_online_not_registered_commands = 2131362006;
    public static final int menu_group_debug = 2131362010;
    public static final int menu_feedback = 2131361992;
    public static final int menu_exit = 2131361993;
    public static final int menu_details = 2131361997;
    public static final int menu_button = 2131361985;
    public static final int menu_add_node = 2131361994;
    public static final int menu_tutorial = 2131361991;
    public static final int node_debug = 2131362011;
    public static final int node_remove = 2131362009;
    /**
     * node_unregister through node_login are declared in falling order but rise by one each from
     * node_login at 2131361999 to node_unregister at 2131362005. node_lock precedes node_unlock
     * there.
     */
    public static final int node_unregister = 2131362005;
    public static final int node_shutdown = 2131362004;
    public static final int node_restart = 2131362003;
    public static final int node_unlock = 2131362002;
    public static final int node_lock = 2131362001;
    public static final int node_logout = 2131362000;
    public static final int node_login = 2131361999;
    public static final int node_register = 2131362007;
    /**
     * detail_key, detail_value, detail_header and detail_subheader take 2131361986 to 2131361989,
     * right after menu_button at 2131361985.
     */
    public static final int detail_value = 2131361987;
    public static final int detail_key = 2131361986;
    public static final int btn_title_share = 2131361818;
    public static final int btn_title_add = 2131361817;
    public static final int summary_welcome_content = 2131361798;
    public static final int btn_cancel = 2131361812;
    public static final int header_fragment = 2131361795;
    public static final int gestures = 2131361810;
    /**
     * ses_state, ses_title and ses_subtitle are each their svc_ namesake plus 6. For example,
     * svc_title 2131361969 gives ses_title 2131361975.
     */
    public static final int ses_control_logoff = 2131361978;
    public static final int ses_control_disconnect = 2131361977;
    public static final int all_fragments_container = 2131361979;
    public static final int ses_subtitle = 2131361976;
    public static final int ses_title = 2131361975;
    public static final int ses_state = 2131361974;
    /**
     * svc_state, svc_title, svc_subtitle, svc_control_stop, svc_control_start and
     * svc_control_restart rise one by one from 2131361968 to 2131361973.
     */
    public static final int svc_control_restart = 2131361973;
    public static final int svc_control_start = 2131361972;
    public static final int svc_control_stop = 2131361971;
    public static final int svc_subtitle = 2131361970;
    public static final int svc_title = 2131361969;
    public static final int svc_state = 2131361968;
    public static final int chk_save_credential_ask_again = 2131361916;
    public static final int btn_save_credential = 2131361917;
    /**
     * monCPU, monRAM and monDisk take 2131361918 to 2131361920, one step below key_pad.
     */
    public static final int monRAM = 2131361919;
    public static final int monCPU = 2131361918;
    public static final int btnSendMessage = 2131361915;
    public static final int btnNodeTokenQR = 2131361825;
    public static final int about_dialog_text = 2131361933;
    public static final int app_state = 2131361938;
    public static final int about_dialog_update_history = 2131361934;
    /**
     * appTab (2131361844) starts a run through btnAppLaunch at 2131361852 holding generic_list and
     * the available_app constants. app_control_cmd_panel (2131361850) sits inside it, apart from
     * the other app_control_ values.
     */
    public static final int appEmptyView = 2131361845;
    public static final int appTab = 2131361844;
    /**
     * app_control_main, app_state, app_title, app_subtitle, app_func_panel, app_control_stop,
     * app_control_bring_to_front, app_control_minimize and app_control_maximize run from
     * 2131361937 to 2131361945 in that order.
     */
    public static final int app_control_bring_to_front = 2131361943;
    public static final int app_control_cmd_panel = 2131361850;
    public static final int app_control_main = 2131361937;
    public static final int app_control_maximize = 2131361945;
    public static final int app_control_minimize = 2131361944;
    public static final int app_control_stop = 2131361942;
    public static final int app_func_panel = 2131361941;
    public static final int app_subtitle = 2131361940;
    public static final int app_title = 2131361939;
    public static final int btnAddNode = 2131361809;
    public static final int btnAppLaunch = 2131361852;
    public static final int btnCancel = 2131361808;
    public static final int btnCancelUpload = 2131361871;
    public static final int btnClearQueue = 2131361870;
    public static final int btnDeviceListCheckAll = 2131361883;
    public static final int btnDownloadAll = 2131361881;
    public static final int btnFetchInfo = 2131361800;
    public static final int btnLiveScreen = 2131361860;
    public static final int btnMoveAll = 2131361864;
    public static final int btnNavigation = 2131361861;
    /**
     * btnPrevious and btnNext hold 2131361839 and 2131361840, between btnOpenVoice (2131361838)
     * and screenshot_viewer (2131361841).
     */
    public static final int btnNext = 2131361840;
    public static final int btnNodeToken = 2131361826;
    public static final int btnOpenVoice = 2131361838;
    public static final int btnPincode = 2131361814;
    public static final int btnPrevious = 2131361839;
    public static final int btnRefreshAll = 2131361865;
    /**
     * The btnSession values go Login, Logout, Unlock, Lock, Shutdown, Restart from 2131361854 to
     * 2131361859. Unlock comes before Lock here, the reverse of node_lock and node_unlock.
     */
    public static final int btnSessionLock = 2131361857;
    public static final int btnSessionLogin = 2131361854;
    public static final int btnSessionLogout = 2131361855;
    public static final int btnSessionRestart = 2131361859;
    public static final int btnSessionShutdown = 2131361858;
    public static final int btnSessionUnlock = 2131361856;
    public static final int btnSharedListCheckAll = 2131361878;
    public static final int btnStopDownload = 2131361882;
    public static final int btnStopSync = 2131361877;
    public static final int btnSyncAll = 2131361876;
    public static final int btnUpload = 2131361869;
    public static final int buttonBar = 2131361811;
    public static final int chat_content = 2131361843;
    public static final int chat_icon = 2131361842;
    public static final int detail_header = 2131361988;
    public static final int detail_subheader = 2131361989;
    public static final int download_panel = 2131361875;
    public static final int edtAppLaunch = 2131361851;
    public static final int edtNodeToken = 2131361824;
    /**
     * edtPincode (2131361813) and btnPincode (2131361814) sit between btn_cancel and
     * auth_dialog_title, far from vfPincode at 2131361833.
     */
    public static final int edtPincode = 2131361813;
    public static final int file_download_shared_list_empty = 2131361880;
    public static final int fragment_basic = 2131361853;
    public static final int list_node = 2131361819;
    public static final int list_node_empty = 2131361820;
    public static final int monDisk = 2131361920;
    public static final int mouseFragment = 2131361822;
    /**
     * mousePadHeader (2131361821) is one below mouseFragment (2131361822), though declared after
     * it.
     */
    public static final int mousePadHeader = 2131361821;
    public static final int node_detail_info = 2131361823;
    public static final int node_hostname = 2131361799;
    public static final int vfAuthModeSelectGesture = 2131361835;
    public static final int vfAuthModeSelectPincode = 2131361832;
    public static final int vfAuthModeSelectVoice = 2131361837;
    public static final int vfPincodeAgain = 2131361834;
    /**
     * welcome_dialog_text, declared last, is 2131361935, neither the highest nor the lowest value.
     * Adding one to it gives 2131361936, already held by layoutswitcher.
     */
    public static final int welcome_dialog_text = 2131361935;
}
