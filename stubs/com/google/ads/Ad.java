/* Stand-in for the old ad SDK's Ad type (shrunk names as the app calls them); serves no ad. */
package com.google.ads;

public interface Ad {
}
