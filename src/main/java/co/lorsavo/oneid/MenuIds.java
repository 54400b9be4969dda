/*
 * Gives five names the consecutive values 2131558400 to 2131558404, rising in the alphabetical
 * order of the names.
 */
package co.lorsavo.oneid;

public final class MenuIds {
    public static final int main_menu = 2131558400;
    public static final int options_menu = 2131558401;
    public static final int screenshot_menu = 2131558402;
    public static final int session_menu = 2131558403;
    public static final int upgrade = 2131558404;
}
