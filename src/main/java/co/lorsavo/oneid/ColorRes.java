/*
 * Declares eleven int constants whose values step by one from 0x7f080000 to 0x7f08000a in
 * declaration order. As compile-time constants, their numbers are copied into classes that read
 * them, so edits take effect there only after recompiling.
 */
package co.lorsavo.oneid;

public final class ColorRes {
    public static final int node_item_background_default = 0x7f080000;
    public static final int node_item_background_authed = 0x7f080001;
    public static final int node_item_background_checked = 0x7f080002;
    public static final int title_text = 0x7f080003;
    public static final int gesture_color = 0x7f080004;
    public static final int title_separator = 0x7f080005;
    public static final int column_background1 = 0x7f080006;
    public static final int column_background2 = 0x7f080007;
    public static final int transparent_toolbar_background = 0x7f080008;
    public static final int transparent_toolbar_background_high = 0x7f080009;
    public static final int node_title_font_color = 0x7f08000a;
}
