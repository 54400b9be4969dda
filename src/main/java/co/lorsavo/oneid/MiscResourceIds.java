/*
 * Names three consecutive values, 2131099648 to 2131099650; gestures here is not ViewIds.gestures
 * (2131361810).
 */
package co.lorsavo.oneid;

public final class MiscResourceIds {
    public static final int gestures = 2131099648;
    public static final int lorsavo = 2131099649;
    public static final int update_history = 2131099650;
}
