/* Stand-in for the old ad SDK's listener (shrunk names as the app calls them). */
package com.google.ads;

public interface AdListener {
	void a(Ad ad);

	void onFailedToReceiveAd(Ad ad, e_2 error);

	void b(Ad ad);

	void c(Ad ad);

	void d(Ad ad);
}
