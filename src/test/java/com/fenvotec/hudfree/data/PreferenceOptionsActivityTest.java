/*
 * Robolectric tests open PreferenceOptionsActivity with a given intent, click preference rows and
 * menu items, and read back summaries, stored Preferences values, the ad view and the started
 * intents. The helpers start the screen, click a row and read the next started class. The first
 * two idle the main looper so posted handlers have run before anything is asserted. Purchases
 * recorded in IabHelper are static and cleared in tearDown. A purchase recorded before start makes
 * the remove-ads row show the premium state.
 */
package com.fenvotec.hudfree.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import com.fenvotec.hudfree.HUDActivity;
import com.fenvotec.hudfree.MainActivity;
import com.fenvotec.hudfree.R;
import com.fenvotec.hudfree.feedback.FeedbackFormActivity;
import com.fenvotec.hudfree.playstore.util.IabHelper;
import com.google.ads.AdView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The options screen, with its remove ads (premium) part.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceOptionsActivityTest {

	private PreferenceOptionsActivity start(Intent intent) {
		PreferenceOptionsActivity activity = Robolectric.buildActivity(PreferenceOptionsActivity.class, intent).setup().get();
		// Runs work posted during creation so that summaries and the purchase state are settled
		// before the test looks.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static Preference click(PreferenceOptionsActivity activity, String key) {
		Preference preference = activity.findPreference(key);
		// Preference.performClick takes the screen that holds the row.
		preference.performClick(activity.getPreferenceScreen());
		shadowOf(Looper.getMainLooper()).idle();
		return preference;
	}

	private static String started(PreferenceOptionsActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Returns null when nothing was started, so callers can assert that nothing was.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** The ad view in the screen's view tree, or null. */
	private static AdView adView(View view) {
		// Depth-first search of the view tree that returns the first AdView it finds.
		if (view instanceof AdView)
			return (AdView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				AdView found = adView(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	@After
	public void tearDown() {
		IabHelper.clearPurchasesForTest();
	}

	@Test
	public void metricSummaryFollowsTheStoredValueAndTheListChoice() {
		Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
		// Stored before start so the summaries are built from it: "2" shows knots, and the max
		// speed reads "100 knots".
		prefs.setActiveMetric("2");
		PreferenceOptionsActivity activity = start(new Intent());
		assertEquals("knots", activity.findPreference("selectedMetricsStyle").getSummary().toString());
		assertEquals("100 knots", activity.findPreference("currentMaxSpeed").getSummary().toString());

		click(activity, "selectedMetricsStyle");
		// List item 1 stores "1", and both summaries change to mph.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1", prefs.getActiveMetric());
		assertEquals("mph", activity.findPreference("selectedMetricsStyle").getSummary().toString());
		assertEquals("100 mph", activity.findPreference("currentMaxSpeed").getSummary().toString());
	}

	@Test
	public void maxSpeedDialogSavesOnlyOneToThousandAndShakesOtherwise() {
		PreferenceOptionsActivity activity = start(new Intent());
		Preference maxSpeed = click(activity, "currentMaxSpeed");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		EditText edit = dialog.findViewById(R.id.editTextMaxSpeed);
		// Each pair is {typed text, expected stored value}; the input counts as accepted when the
		// two are equal. The rejected cases run first, while the value is still 100. Then "1" is
		// saved and "1000" overwrites it.
		String[][] cases = { { "0", "100" }, { "", "100" }, { "1001", "100" }, { "1", "1" }, { "1000", "1000" } };
		for (String[] c : cases) {
			if (!dialog.isShowing())
				click(activity, "currentMaxSpeed");
			// Clears earlier animations so each case counts only its own shake.
			shadowOf(edit).clearAnimations();
			edit.setText(c[0]);
			dialog.findViewById(R.id.buttonOkDialogInputMaxSpeed).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			boolean accepted = c[0].equals(c[1]);
			// The typed text is the assertion message, so a failure names its input.
			assertEquals(c[0], accepted, !dialog.isShowing());
			List<Animation> shakes = shadowOf(edit).getAnimations();
			assertEquals(c[0], accepted ? 0 : 1, shakes.size());
			// A rejected input starts exactly one 500 ms animation on the field.
			if (!accepted)
				assertEquals(500, shakes.get(0).getDuration());
			assertEquals(c[0], Integer.parseInt(c[1]), activity.prefs.getCurrentMaxSpeed());
			// The unit is km/h because no metric is stored in this test.
			assertEquals(c[0], c[1] + " km/h", maxSpeed.getSummary().toString());
		}
	}

	@Test
	public void removeAdsUnpaidStaysUnpaid() {
		PreferenceOptionsActivity activity = start(new Intent());
		// With no purchase the screen holds an ad view showing "Ad".
		assertEquals("Ad", adView(activity.getWindow().getDecorView()).getText().toString());
		Preference removeAds = activity.findPreference("removeAds");
		assertTrue(removeAds.isEnabled());
		assertEquals(activity.getString(R.string.prefs_remove_ads_title_not_premium), removeAds.getTitle().toString());
		click(activity, "removeAds");
		// The stand-in store refuses: no purchase, no "cannot buy" error, the button stays.
		assertNull(ShadowToast.getLatestToast());
		assertTrue(removeAds.isEnabled());
		assertEquals(activity.getString(R.string.prefs_remove_ads_summary_not_premium), removeAds.getSummary().toString());
	}

	@Test
	public void recordedPurchaseShowsPremium() {
		// Recorded before start so the screen sees the purchase while setting up.
		IabHelper.recordPurchaseForTest("vision_hud_ads_removal");
		PreferenceOptionsActivity activity = start(new Intent());
		Preference removeAds = activity.findPreference("removeAds");
		assertFalse(removeAds.isEnabled());
		assertEquals(activity.getString(R.string.prefs_remove_ads_title_premium), removeAds.getTitle().toString());
		assertEquals(activity.getString(R.string.prefs_remove_ads_summary_premium), removeAds.getSummary().toString());
		// Opened from the HUD, which passes the store's answer on: the plain screen, no ad view.
		assertNull(adView(start(new Intent().putExtra("mIsPremium", true)).getWindow().getDecorView()));
	}

	@Test
	public void switchesTheHudReadsStartAtPreferencesDefaultsAndWriteThem() {
		PreferenceOptionsActivity activity = start(new Intent());
		Preferences prefs = activity.prefs;
		// keys runs parallel to the getters in read.
		String[] keys = { "isMaxSpeedAlarmON", "isSoundEnabled", "isClockVisible", "isClockFormat24h", "isUnitVisible",
				"isMessageDisplayEnabledOnHUD", "isMessageDisplayEnabledOnSpeedometer" };
		// Round 0 checks each box against Preferences, then clicks it. Round 1 re-reads
		// Preferences and checks that the boxes match, which proves every click was written.
		for (int round = 0; round < 2; round++) {
			Boolean[] read = { prefs.isMaxSpeedAlarmEnabled(), prefs.isSoundEnabled(), prefs.isClockVisible(),
					prefs.isClockFormat24h(), prefs.isUnitVisible(), prefs.isMessageDisplayEnabledOnHUD(),
					prefs.isMessageDisplayEnabledOnSpeedometer() };
			for (int i = 0; i < keys.length; i++) {
				CheckBoxPreference box = (CheckBoxPreference) activity.findPreference(keys[i]);
				assertNotNull(keys[i], box);
				assertEquals(keys[i], read[i], box.isChecked());
				if (round == 0)
					click(activity, keys[i]);
			}
		}
		// After one flip each, the alarm is on and sound is off, so they started off and on.
		assertTrue(prefs.isMaxSpeedAlarmEnabled());
		assertFalse(prefs.isSoundEnabled());
	}

	@Test
	public void linksMenuHomeAndBack() {
		// The store's answer decides mIsPremium, which home passes on.
		IabHelper.recordPurchaseForTest("vision_hud_ads_removal");
		PreferenceOptionsActivity activity = start(new Intent());
		// The themes row passes on mIsPremium, which is true here because of the recorded
		// purchase.
		click(activity, "themesCategory");
		Intent themes = shadowOf(activity).getNextStartedActivity();
		assertEquals(PreferenceThemeActivity.class.getName(), themes.getComponent().getClassName());
		assertTrue(themes.getBooleanExtra("mIsPremium", false));
		// started() takes each intent off the queue, so the menu check sees only its own.
		click(activity, "sendFeedback");
		assertEquals(FeedbackFormActivity.class.getName(), started(activity));
		shadowOf(activity).clickMenuItem(R.id.menu_report_a_problem);
		assertEquals(FeedbackFormActivity.class.getName(), started(activity));

		shadowOf(activity).clickMenuItem(android.R.id.home);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("mIsPremium", false));
		// Home both starts MainActivity and finishes this screen.
		assertTrue(activity.isFinishing());

		// Back: to the HUD it came from, in the same mode; otherwise a plain finish.
		activity = start(new Intent().putExtra("isFromHUD", true).putExtra("isHUD", true));
		activity.onBackPressed();
		Intent hud = shadowOf(activity).getNextStartedActivity();
		assertEquals(HUDActivity.class.getName(), hud.getComponent().getClassName());
		assertTrue(hud.getBooleanExtra("isHUD", false));
		assertTrue(activity.isFinishing());

		activity = start(new Intent());
		activity.onBackPressed();
		assertNull(started(activity));
		assertTrue(activity.isFinishing());
	}
}
