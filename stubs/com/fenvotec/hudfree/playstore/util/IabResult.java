// Stand-in for the in-app billing helper's IabResult: the outcome the stand-in IabHelper hands
// its listeners, a billing response code where 0 means OK.
package com.fenvotec.hudfree.playstore.util;

public class IabResult {
	private int response;

	/**
	 * Takes no message, unlike the sample's IabResult(int, String).
	 */
	public IabResult(int response) {
		this.response = response;
	}

	public boolean isFailure() {
		return response != IabHelper.BILLING_RESPONSE_RESULT_OK;
	}
}
