/* Stand-in for the old ad SDK's request; carries nothing. */
package com.google.ads;

public class AdRequest {
}
