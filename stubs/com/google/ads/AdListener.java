/* Stand-in for the old ad SDK's listener; a, b and c keep the shrunk names the app gives them, since their use does not show what they are. */
package com.google.ads;

public interface AdListener {
	void a(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void b(Ad ad);

	void c(Ad ad);

	void onReceiveAd(Ad ad);
}
