/*
 * Holds attribute id arrays for three styleable groups, with index constants naming each slot;
 * PerfGauge_max is 3, for example, so it selects the fourth PerfGauge entry.
 */
package co.lorsavo.oneid;

public final class StyleableIds {

	public static final int[] NodeItemSessionState = { 0x7f010005 };
	
	public static final int[] PerfGauge = { 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004 };
	
	public static final int[] SessionButtonState = { 0x7f010000 };

	public static final int NodeItemSessionState_state_authenticated = 0;

	public static final int PerfGauge_displayText = 0;

	public static final int PerfGauge_max = 3;

	public static final int PerfGauge_min = 2;

	public static final int PerfGauge_progress = 1;

	public static final int SessionButtonState_state_gray = 0;

}
