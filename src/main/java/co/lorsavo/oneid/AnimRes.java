/*
 * Declares five named int constants whose values run consecutively from 0x7f040000 to 0x7f040004,
 * in name-sorted order.
 */
package co.lorsavo.oneid;

public final class AnimRes {
    public static final int anim_flash = 0x7f040000;
    public static final int fade_in = 0x7f040001;
    public static final int fade_out = 0x7f040002;
    public static final int slide_from_bottom_to_up = 0x7f040003;
    public static final int slide_from_up_to_bottom = 0x7f040004;
}
