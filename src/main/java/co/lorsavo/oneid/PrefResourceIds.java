/*
 * Holds one constant integer resource id, pref_activity, for lookup elsewhere.
 */
package co.lorsavo.oneid;

public final class PrefResourceIds {

	public static final int pref_activity = 0x7f040000;

}
