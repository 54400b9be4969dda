/*
 * Declares seven int constants numbered one apart from 0x7f010000 in declaration order; the names
 * are not alphabetical, so only position fixes each value.
 */
package co.lorsavo.oneid;

public final class AttrRes {
    public static final int state_gray = 0x7f010000;
    public static final int displayText = 0x7f010001;
    public static final int progress = 0x7f010002;
    public static final int min = 0x7f010003;
    public static final int max = 0x7f010004;
    public static final int state_authenticated = 0x7f010005;
    public static final int customToolbarBackgroundColor = 0x7f010006;
}
