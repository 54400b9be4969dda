/* Stand-in for the old ad SDK's error code (shrunk name). */
package com.google.ads;

public enum e_2 {
	NO_FILL
}
