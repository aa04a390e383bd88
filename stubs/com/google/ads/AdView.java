// Stand-in for the AdMob SDK's AdView: a plain text view, inflatable from a layout, that shows
// an "Ad" placeholder banner instead of loading an ad from the network.
package com.google.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	private AdListener adListener;
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * adUnitId and adSize in attrs are ignored, whereas the SDK's AdView reads them from the
	 * layout.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A layout's ads:loadAdOnCreate="true" loads the ad as soon as the view is made.
		if (attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/lib/com.google.ads", "loadAdOnCreate", false))
			loadAd(new AdRequest());
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Shows the placeholder and, like an ad arriving from the network, tells the listener later
	 * on the main looper.
	 */
	public void loadAd(AdRequest adRequest) {
		setText("Ad");
		handler.post(new Runnable() {
			public void run() {
				if (adListener != null)
					adListener.onReceiveAd(AdView.this);
			}
		});
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
		adListener = null;
	}
}
