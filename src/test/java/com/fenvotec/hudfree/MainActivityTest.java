/*
 * Robolectric tests drive the launcher and the HUD through button and menu clicks, and check the
 * intents those clicks queue instead of running the target screens. GPS is set on the shadow
 * LocationManager before each activity is built, because the launcher's prompt is checked right
 * after setup. IabHelper keeps recorded purchases in static state that outlives a test. tearDown
 * therefore clears it after every test, and the HUD-menu loop also clears it after each round.
 */
package com.fenvotec.hudfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.fenvotec.hudfree.data.PreferenceOptionsActivity;
import com.fenvotec.hudfree.data.PreferenceThemeActivity;
import com.fenvotec.hudfree.playstore.util.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher's buttons and its GPS prompt, and the HUD's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Turns the GPS provider on or off for the test application. Call it before
	 * buildActivity(...).setup(), because the launcher's GPS check is asserted straight after
	 * setup.
	 */
	private static void setGps(boolean on) {
		LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
	}

	/**
	 * Returns the next intent the click queued, or null if there is none. Each call takes that
	 * intent off the shadow's queue, so later clicks see only their own intent.
	 */
	private static Intent click(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void buttonsStartHudSpeedometerAndSettingsPassingPremium() {
		setGps(true);
		Activity main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("mIsPremium", true)).setup().get();
		// With GPS on, setup must show no prompt at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		Intent hud = click(main, R.id.buttonStartHUD);
		assertEquals(HUDActivity.class.getName(), hud.getComponent().getClassName());
		assertTrue(hud.getBooleanExtra("isHUD", false));
		assertTrue(hud.getBooleanExtra("mIsPremium", false));

		Intent speedometer = click(main, R.id.buttonStartSpeedometer);
		assertEquals(HUDActivity.class.getName(), speedometer.getComponent().getClassName());
		// The default of true makes this fail if isHUD is missing, so it proves the extra is
		// present and false.
		assertEquals(false, speedometer.getBooleanExtra("isHUD", true));
		assertTrue(speedometer.getBooleanExtra("mIsPremium", false));

		Intent settings = click(main, R.id.buttonSettings);
		assertEquals(PreferenceOptionsActivity.class.getName(), settings.getComponent().getClassName());
		assertTrue(settings.getBooleanExtra("mIsPremium", false));
	}

	@Test
	public void gpsOffAsksToOpenLocationSettings() {
		setGps(false);
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		assertEquals(main.getString(R.string.message_gps_disabled_detected),
				shadowOf(dialog).getMessage().toString());
		// Idling the main looper after the click lets the dialog's handler run before the started
		// intent is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(main).getNextStartedActivity().getAction());

		// "No" keeps the settings closed and says why there is no speed.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A new activity shows a new dialog, so the latest dialog is now the second launcher's
		// dialog.
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Null here proves that "No" started nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(main.getString(R.string.message_gps_disabled), ShadowToast.getTextOfLatestToast());
	}

	@After
	public void tearDown() {
		// Without this, a purchase recorded in one test would make later tests premium.
		IabHelper.clearPurchasesForTest();
	}

	@Test
	public void hudMenuOpensSettingsAndThemesFromTheHud() {
		setGps(true);
		// items and screens are parallel arrays: the menu item at index i must open the screen at
		// index i.
		int[] items = { R.id.menu_settings, R.id.menu_themes };
		Class<?>[] screens = { PreferenceOptionsActivity.class, PreferenceThemeActivity.class };
		for (int i = 0; i < items.length; i++) {
			// The mirrored HUD unpaid, the speedometer with the purchase owned.
			for (boolean isHUD : new boolean[] { true, false }) {
				// Only the speedometer round owns the purchase, so the expected mIsPremium is
				// !isHUD. Order per item: HUD unpaid, then speedometer paid.
				if (!isHUD)
					IabHelper.recordPurchaseForTest("vision_hud_ads_removal");
				ActivityController<HUDActivity> controller = Robolectric.buildActivity(HUDActivity.class,
						new Intent().putExtra("isHUD", isHUD)).setup();
				HUDActivity hud = controller.get();
				// Drains work that setup posted to the main looper before the menu is clicked.
				shadowOf(Looper.getMainLooper()).idle();
				shadowOf(hud).clickMenuItem(items[i]);
				Intent started = shadowOf(hud).getNextStartedActivity();
				assertEquals(screens[i].getName(), started.getComponent().getClassName());
				assertTrue(started.getBooleanExtra("isFromHUD", false));
				// The default is the opposite of the expected value, so a missing extra fails.
				// Example: isHUD true, default false.
				assertEquals(isHUD, started.getBooleanExtra("isHUD", !isHUD));
				// Same trick: expected !isHUD, default isHUD.
				assertEquals(!isHUD, started.getBooleanExtra("mIsPremium", isHUD));
				assertTrue(hud.isFinishing());
				// Each HUD is destroyed and its purchase cleared before the next round. That is
				// why the second item's HUD round starts unpaid again.
				controller.pause().stop().destroy();
				IabHelper.clearPurchasesForTest();
			}
		}
	}
}
