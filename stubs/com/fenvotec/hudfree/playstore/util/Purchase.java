// Stand-in for the in-app billing helper's Purchase: the type OnIabPurchaseFinishedListener
// receives. The stand-in IabHelper never completes a purchase, so it never creates one.
package com.fenvotec.hudfree.playstore.util;

public class Purchase {
	private String sku;
	private int purchaseState;

	/**
	 * Always null here, whereas the sample's Purchase parses it from the order JSON.
	 */
	public String getSku() {
		return sku;
	}

	public int getPurchaseState() {
		return purchaseState;
	}
}
