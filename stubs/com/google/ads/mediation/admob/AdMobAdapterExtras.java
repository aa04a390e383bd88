// Stand-in for the AdMob SDK's AdMobAdapterExtras: takes the colour extras HUDActivity sets on
// its AdRequest; with no ad network there is nothing to apply them to, so they are not kept.
package com.google.ads.mediation.admob;

public class AdMobAdapterExtras {
	public AdMobAdapterExtras addExtra(String key, Object value) {
		return this;
	}
}
