// Stand-in for the AdMob SDK's AdListener: the callbacks HUDActivity implements. The stand-in
// AdView only ever calls onReceiveAd.
package com.google.ads;

public interface AdListener {
	public void onReceiveAd(Ad ad);

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	public void onPresentScreen(Ad ad);

	public void onDismissScreen(Ad ad);

	public void onLeaveApplication(Ad ad);
}
