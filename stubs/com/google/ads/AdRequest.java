/* Stand-in for the old ad SDK's request; carries nothing. */
package com.google.ads;

public class AdRequest {
	/** The only error the stand-in reports. */
	public enum ErrorCode {
		NO_FILL
	}
}
