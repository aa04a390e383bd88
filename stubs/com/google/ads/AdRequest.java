// Stand-in for the AdMob SDK's AdRequest: what HUDActivity passes to AdView.loadAd. No request
// is ever sent, so the extras set on it are not kept.
package com.google.ads;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

public class AdRequest {
	// Only named by AdListener.onFailedToReceiveAd, which the stand-in never calls.
	public enum ErrorCode {
	}

	public void setNetworkExtras(AdMobAdapterExtras extras) {
	}
}
