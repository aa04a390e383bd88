// Stand-in for the in-app billing helper (Google Play billing): no store to talk to, so it
// answers unpaid; only a test's own recordPurchaseForTest call makes a SKU owned.
package com.fenvotec.hudfree.playstore.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
	static final int BILLING_RESPONSE_RESULT_OK = 0;
	static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	// SKUs that tests recorded as bought; main code never adds to it.
	private static Set<String> recordedPurchases = new HashSet<String>();

	// Listeners are called later on the main looper, as the real helper answers asynchronously.
	private Handler handler = new Handler(Looper.getMainLooper());

	public interface OnIabSetupFinishedListener {
		public void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	/**
	 * For tests only: the SKU counts as bought in every inventory queried from now on.
	 */
	public static void recordPurchaseForTest(String sku) {
		recordedPurchases.add(sku);
	}

	/**
	 * For tests only: forgets every recorded purchase, so one test's purchase does not carry
	 * over to the next.
	 */
	public static void clearPurchasesForTest() {
		recordedPurchases.clear();
	}

	/**
	 * Keeps neither argument, whereas the billing sample's IabHelper keeps the key to verify
	 * purchase signatures.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable, String tag) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK));
			}
		});
	}

	/**
	 * querySkuDetails and moreSkus are ignored, so no SKU details are ever fetched, unlike the
	 * sample helper.
	 */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final QueryInventoryFinishedListener listener) {
		final Inventory inventory = new Inventory(recordedPurchases);
		handler.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK), inventory);
			}
		});
	}

	/**
	 * There is no store to buy from: the flow ends with a failure and no purchase.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, final OnIabPurchaseFinishedListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE), null);
			}
		});
	}
}
