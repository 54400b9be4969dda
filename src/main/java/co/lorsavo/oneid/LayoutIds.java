/*
 * Gives each name a fixed int through public static final fields, which other classes read by
 * name. As compile-time constants, the values are copied by javac into every class that uses them,
 * so a changed number here reaches those classes only when they are recompiled. The 39 values are
 * distinct and fill 2130903040 through 2130903078 with no gap, a range shared with none of
 * MenuIds, MiscResourceIds or ViewIds.
 */
package co.lorsavo.oneid;

/**
 * Values rise with the alphabetical order of the names, from activity_add_node at 2130903040 to
 * table_item_node_sub_header at 2130903078. Only the first three fields are declared out of that
 * order.
 */
public final class LayoutIds {
    public static final int activity_home = 2130903043;
    public static final int fragment_livescreen = 2130903056;
    public static final int activity_navigation = 2130903044;
    public static final int activity_add_node = 2130903040;
    public static final int activity_auth_gesture = 2130903041;
    public static final int activity_auth_pincode = 2130903042;
    public static final int activity_node_detail = 2130903045;
    public static final int activity_node_register = 2130903046;
    public static final int activity_reg_wizard = 2130903047;
    public static final int activity_screenshot = 2130903048;
    public static final int activity_session = 2130903049;
    public static final int chat_item = 2130903050;
    public static final int chat_item_reply = 2130903051;
    public static final int fragment_apps = 2130903052;
    /**
     * LayoutIds.fragment_basic is 2130903053 while ViewIds.fragment_basic is 2131361853, and
     * key_pad likewise differs between the two classes, so the class qualifier decides which
     * number a reference gets.
     */
    public static final int fragment_basic = 2130903053;
    public static final int fragment_filetransfer = 2130903054;
    public static final int fragment_libs = 2130903055;
    public static final int fragment_mon = 2130903057;
    public static final int fragment_mouse = 2130903058;
    public static final int fragment_msg = 2130903059;
    public static final int fragment_save_credentials_dialog = 2130903060;
    public static final int gauge_section = 2130903061;
    public static final int key_pad = 2130903062;
    public static final int layout_about_dialog = 2130903063;
    public static final int layout_welcome_dialog = 2130903064;
    public static final int list_item_applications = 2130903065;
    public static final int list_item_file = 2130903066;
    public static final int list_item_file_explorer = 2130903067;
    public static final int list_item_file_sync_header = 2130903068;
    public static final int list_item_file_transfer = 2130903069;
    public static final int list_item_file_transfer_header = 2130903070;
    public static final int list_item_node = 2130903071;
    public static final int list_item_services = 2130903072;
    public static final int list_item_sessions = 2130903073;
    public static final int session_fragments = 2130903074;
    public static final int session_header = 2130903075;
    public static final int table_item_node = 2130903076;
    public static final int table_item_node_header = 2130903077;
    public static final int table_item_node_sub_header = 2130903078;
}
