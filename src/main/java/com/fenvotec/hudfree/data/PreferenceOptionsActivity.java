/*
 * Settings screen that shows the options from the preferences XML, keeps the unit and max-speed
 * summaries in step with the stored values, edits the max speed in a dialog, and sells ad removal
 * through in-app billing. The premium flag first comes from the launching Intent. The billing
 * helper's inventory query refreshes it once setup finishes, and a completed purchase can set it
 * too; each path calls updateUI to redraw the remove-ads entry. The change listener is active only
 * between onResume and onPause. Back and Up navigation pass the HUD or premium flag on to the
 * screen that opens next.
 */
package com.fenvotec.hudfree.data;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.fenvotec.hudfree.HUDActivity;
import com.fenvotec.hudfree.MainActivity;
import com.fenvotec.hudfree.R;
import com.fenvotec.hudfree.feedback.FeedbackFormActivity;
import com.fenvotec.hudfree.playstore.util.IabHelper;
import com.fenvotec.hudfree.playstore.util.IabResult;
import com.fenvotec.hudfree.playstore.util.Inventory;
import com.fenvotec.hudfree.playstore.util.Purchase;

import java.util.ArrayList;
import java.util.List;

public class PreferenceOptionsActivity extends SherlockPreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Applied with setTheme in onCreate before super.onCreate; because it is static, changing it
	 * affects every instance created later.
	 */
	public static int THEME = R.style.Theme_Sherlock_Light_DarkActionBar;
	
	// Navigation flux
	private String selectedMetricsStyle	=  "selectedMetricsStyle";
	/**
	 * These are the preference keys that findPreference and the SharedPreferences lookups use, so
	 * they must match the keys in the preferences XML; a missing key makes findPreference return
	 * null, and the listener setup in onCreate then throws.
	 */
	private String themesCategory		=  "themesCategory";
	private String currentMaxSpeed		=  "currentMaxSpeed";
	private String sendFeedback			=  "sendFeedback";
	private String removeAds 			= "removeAds";
	/**
	 * One id shared by showDialog, onCreateDialog and onPrepareDialog to pick out the max-speed
	 * dialog.
	 */
	private int DIALOG_MAX_SPEED 		= 1;
	private Boolean isHUD 				= false;
	/**
	 * Both flags come from the launching Intent and are read only in onBackPressed.
	 */
	private Boolean isFromHUD 			= false;
	
	// Instance variables
	private Preference button_feedback;
	Preferences prefs;
	Dialog dialog_max_speed_input;
	private Preference 	btn_prf_remove_ads;
	private Preference 	btn_prf_metrics;
	private Preference 	btn_prf_theme;
	private Preference 	btn_prf_max_speed;
	private String[] 	speed_units;
	private String[] 	speed_units_values;
	/**
	 * Assigned only in onCreateDialog; onPrepareDialog uses it, and the framework always creates a
	 * managed dialog before it prepares one.
	 */
	private TextView	textview_metric_unit;

	private IabHelper 	mHelper;

	// Control if content was or not bought
	private Boolean mIsPremium = false;

	/*
	 * Base64 encoded public key
	 */
	private String base64EncodedPublicKey =
			"YOUR_BASE64_ENCODED_PUBLIC_KEY";

	// SKUs to buy
	private String SKU_ADS = "vision_hud_ads_removal";

	// The helper request code used for user purchase
	static final int RC_REQUEST = 10001; 
	
	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// On failure the flag keeps the value from the Intent; on success the inventory replaces
		// it, in either direction.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (result.isFailure()) {
				return;
			}else{
				// does the user have the premium?
				mIsPremium = inventory.hasPurchase(SKU_ADS);
	            
				// Update the remove ads button according the user purchases
				updateUI();
			}
		}
	};
	
	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = 
			new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if(result.isFailure()){
				return;
			}else if(purchase.getSku().equals(SKU_ADS)){
				// Only a purchase state of 0 sets premium; any other state leaves the flag as it
				// was, but the entry is still redrawn.
				if (purchase.getPurchaseState() == 0) {
					mIsPremium = true;
				}

				// Update the remove ads button according the user purchases
				updateUI();			
			}
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		prefs = new Preferences(this);

		speed_units = getResources().getStringArray(R.array.available_metrics);
		speed_units_values = getResources().getStringArray(R.array.available_metrics_values);

		isHUD = getIntent().getBooleanExtra("isHUD", false);
		isFromHUD = getIntent().getBooleanExtra("isFromHUD", false);

		// The theme must be set before super.onCreate and before any content is added, or it does
		// not apply to this screen.
		setTheme(THEME);

		mIsPremium = getIntent().getBooleanExtra("mIsPremium", false);

		/*
		 * Initialize the Digital Store API
		 */
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		// Setup finishes asynchronously, so the inventory result can arrive after onCreate
		// returns; any exception thrown while starting it is ignored, and the Intent's premium
		// flag stays in effect.
		try{
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if(result.isFailure()){
						/*
						 * Oh noes, there was a problem.
						 */
					}else{
						// IAB is fully set up. Now, let's get an inventory of stuff we own.
						List<String> additionalSkuList = new ArrayList<String>();
						additionalSkuList.add(SKU_ADS);
						// The true argument asks for item details as well, limited to the
						// ad-removal SKU in the list.
						mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);
					}
				}
			});
		}
		catch (Exception e){
		}
		
		// The choice of the ad layout just below uses the Intent's flag, because the billing query
		// has not answered yet; only non-premium users get the layout with an ad view.
		super.onCreate(savedInstanceState);

		// if the user haven't bought the premium version
		if (!mIsPremium)
			setContentView(R.layout.preference_activity_with_adview_auto_load);

		/*
		 * All widgets used in this screen
		 */
		// Load preferences
		addPreferencesFromResource(R.xml.preferences_options);
		
		// Metrics
		btn_prf_metrics = findPreference(selectedMetricsStyle);
		
		// Themes
		btn_prf_theme = findPreference(themesCategory);
		// The theme screen receives the current premium flag so it can apply the same rule.
		btn_prf_theme.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference prefs) {
				Intent intent_themes = new Intent(PreferenceOptionsActivity.this, PreferenceThemeActivity.class);
				intent_themes.putExtra("mIsPremium", mIsPremium);
				startActivity(intent_themes);    				

				return true;
			}
		});
		
		// Max speed
		btn_prf_max_speed = findPreference(currentMaxSpeed);
		btn_prf_max_speed.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference prefs) {
				// The first call builds the dialog through onCreateDialog; each showing, including
				// the first, then goes through onPrepareDialog.
				showDialog(DIALOG_MAX_SPEED);

				return true;
			}
		});
		
		// Send feedback (Report a problem or suggest an improvement)
		button_feedback = findPreference(sendFeedback);
		button_feedback.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference prefs) {
				Intent report = new Intent(PreferenceOptionsActivity.this, FeedbackFormActivity.class);
				startActivity(report);

				return true;
			}
		});
		
		// Remove ads
		btn_prf_remove_ads = findPreference(removeAds);
		// The purchase flow starts only for non-premium users while the entry is enabled; its
		// result arrives in mPurchaseFinishedListener, and any exception shows a toast instead.
		btn_prf_remove_ads.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference prefs) {
				if (!mIsPremium) {
					if(btn_prf_remove_ads.isEnabled()){
						try {
							/*
							 *  Call the Payment Flow 
							 */
							mHelper.launchPurchaseFlow(PreferenceOptionsActivity.this, 
									SKU_ADS, RC_REQUEST,
									mPurchaseFinishedListener);
						} catch (Exception e) {
							// Show Message to the user
							Toast.makeText(PreferenceOptionsActivity.this, R.string.toast_premium_cannot_buy, Toast.LENGTH_LONG).show();
						}
					}
				}

				return true;
			}
		});

		// Display an ActionBar button to reach the MainActivity
		getSherlock().getActionBar().setDisplayHomeAsUpEnabled(true);

		/*
		 * Check if the user bought the premium version
		 */
		updateUI();   
	}

	/**
	 * Update the remove ads button according to user purchases
	 */
	private void updateUI() {
		// Premium disables the entry so the item cannot be bought twice; this runs from the
		// billing callbacks as well as from onCreate.
		if (mIsPremium) {
			btn_prf_remove_ads.setTitle(R.string.prefs_remove_ads_title_premium);
			btn_prf_remove_ads.setSummary(R.string.prefs_remove_ads_summary_premium);
			btn_prf_remove_ads.setEnabled(false);
		} else {
			btn_prf_remove_ads.setTitle(R.string.prefs_remove_ads_title_not_premium);
			btn_prf_remove_ads.setSummary(R.string.prefs_remove_ads_summary_not_premium);
			btn_prf_remove_ads.setEnabled(true);
		}
	}

	@Override
	public void onBackPressed(){ 
		// When opened from the HUD, back starts a new HUD screen carrying isHUD and closes this
		// one instead of using the default back behaviour.
		if(isFromHUD){
			Intent intent_backToHUD = new Intent(PreferenceOptionsActivity.this, HUDActivity.class);
			intent_backToHUD.putExtra("isHUD", isHUD);
			startActivity(intent_backToHUD);
			finish();
		}else
			super.onBackPressed();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if(key.equals(selectedMetricsStyle)){
			// The stored metric is a numeric string used as an index into the labels, so a stored
			// value of "1" shows the second label.
			btn_prf_metrics.setSummary(getResources().getStringArray(R.array.available_metrics)[Integer.parseInt(sharedPreferences.getString(selectedMetricsStyle, "0"))]);
		}
		// Runs for every changed key, so a new unit or a new max speed both refresh the text, for
		// example "120 " followed by the label whose value equals the active metric.
		for(int i=0; i<speed_units.length; i++){
			if(speed_units_values[i].equals(prefs.getActiveMetric())){
				btn_prf_max_speed.setSummary(String.valueOf(prefs.getCurrentMaxSpeed())+" "+speed_units[i]);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.activity_options, menu);

		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// The report item opens the feedback form, then the event is still handed to the
		// superclass.
		switch(item.getItemId()){
		case R.id.menu_report_a_problem:
			Intent report_intent = new Intent(this, FeedbackFormActivity.class);
			startActivity(report_intent);

			break;
		}

		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		/*
		 * An ActionBar button was pressed.
		 */
		case android.R.id.home:
			/*
			 * Will be back to the MainActivity
			 */
			Intent parentActivityIntent = new Intent(this, MainActivity.class);
			// CLEAR_TOP brings an existing MainActivity forward and removes the screens above it;
			// the premium flag goes with it.
			parentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
					Intent.FLAG_ACTIVITY_NEW_TASK);

			// Put mIsPremium state in the intent
			parentActivityIntent.putExtra("mIsPremium", mIsPremium);
			startActivity(parentActivityIntent);
			finish();

			return true;
		default:
			// The action was not recognized. Delegate to the super class.
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
    protected void onResume() {
        super.onResume();

        // Summaries are rebuilt here because changes made while paused reached no listener.
        btn_prf_metrics.setSummary(getResources().getStringArray(R.array.available_metrics)[Integer.parseInt(getPreferenceScreen().getSharedPreferences().getString(selectedMetricsStyle, "0"))]);
		for(int i=0; i<speed_units.length; i++){
			if(speed_units_values[i].equals(prefs.getActiveMetric())){
				btn_prf_max_speed.setSummary(String.valueOf(prefs.getCurrentMaxSpeed())+" "+speed_units[i]);
			}
		}
        
        // Registered after the refresh, so the listener only sees changes made while the screen is
        // visible.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }
	
    @Override
    protected void onPause() {
        super.onPause();

        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }
	
	@Override
	@Deprecated
	protected void onPrepareDialog(int id, Dialog dialog) {
		if(id==DIALOG_MAX_SPEED){
			// The dialog is built only once, so the unit label is refreshed on each showing; here
			// the active metric is parsed and used directly as an index into the labels.
			textview_metric_unit.setText(speed_units[Integer.parseInt(prefs.getActiveMetric())]);
		}
		super.onPrepareDialog(id, dialog);
	}

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		if(id==DIALOG_MAX_SPEED){
			View layout = getLayoutInflater().inflate(R.layout.dialog_input_single, null);
			final EditText editTextMaxSpeed = (EditText) layout.findViewById(R.id.editTextMaxSpeed);
			textview_metric_unit = (TextView) layout.findViewById(R.id.textViewDialogMaxSpeedMetric);
			textview_metric_unit.setText(speed_units[Integer.parseInt(prefs.getActiveMetric())]);
			AlertDialog.Builder builder = new AlertDialog.Builder(PreferenceOptionsActivity.this);
			builder.setTitle(getString(R.string.dialog_input_speed_title))
			.setView(layout)
			.create();

			Button button_ok = (Button) layout.findViewById(R.id.buttonOkDialogInputMaxSpeed);
			button_ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					int maxValue;
					try {
						// Empty or non-numeric text becomes 0, which the range check below
						// rejects.
						maxValue = Integer.parseInt(editTextMaxSpeed.getText().toString());
					} catch (NumberFormatException e) {
						// Empty or non-numeric input is rejected like any invalid value
						maxValue = 0;
					}
					// Accepted range is 1 to 1000 inclusive: 0 or 1500 shakes the field and keeps
					// the dialog open, while 120 is saved, the field is cleared and the dialog
					// closes.
					if(maxValue<=0){
						editTextMaxSpeed.startAnimation(AnimationUtils.loadAnimation(PreferenceOptionsActivity.this, R.anim.shake));
					}else if(maxValue>1000){
						editTextMaxSpeed.startAnimation(AnimationUtils.loadAnimation(PreferenceOptionsActivity.this, R.anim.shake));
					}else{
						prefs.setCurrentMaxSpeed(maxValue);
						editTextMaxSpeed.setText("");

						dialog_max_speed_input.dismiss();
					}
				}
			});

			Button button_exit = (Button) layout.findViewById(R.id.buttonCancelDialogInputMaxSpeed);
			button_exit.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The field is cleared so the reused dialog opens empty the next time it is
					// shown.
					editTextMaxSpeed.setText("");
					dialog_max_speed_input.dismiss();
				}
			});

			// Stored in the field so that both button handlers, created above, can dismiss it.
			dialog_max_speed_input = builder.create();
			return dialog_max_speed_input;
		}else{
			return super.onCreateDialog(id);
		}
	}
}
