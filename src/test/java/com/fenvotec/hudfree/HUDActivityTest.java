/*
 * Robolectric tests that start HUDActivity with preferences and intent extras set beforehand. They
 * feed it GPS events, SMS broadcasts and purchases through shadows, then read the sprites' private
 * fields by reflection to check what the screen shows. The engine works on real-time timers, so
 * the checks poll with waitFor. Every controller is kept in started, and both start and tearDown
 * pause the running ones, so only one activity's engine is live at a time.
 */
package com.fenvotec.hudfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.fenvotec.hudfree.gps.SpeedometerTest.GpsStatusShadow;
import com.fenvotec.hudfree.playstore.util.IabHelper;
import com.fenvotec.hudfree.ui.SpriteDigitalClockTest;
import com.fenvotec.hudfree.ui.SpriteHUD;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The speed screen as Robolectric starts it: GPS, preview, alarm, clock, flip, SMS and ads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpsStatusShadow.class)
public class HUDActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final LocationManager lm = app.getSystemService(LocationManager.class);
	/**
	 * Every controller built here, kept so that start and tearDown can pause the ones still
	 * running.
	 */
	private final List<ActivityController<HUDActivity>> started = new ArrayList<>();
	/**
	 * The default zone at construction; tearDown restores it, so a zone change made during a test
	 * doesn't reach the next test.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void tearDown() {
		for (ActivityController<HUDActivity> c : started)
			if (c.get().isGameRunning())
				c.pause();
		// Purchases recorded during a test must not carry into the next one, or the ad check would
		// see a premium user.
		IabHelper.clearPurchasesForTest();
		TimeZone.setDefault(zone);
	}

	private void pref(String key, Object value) {
		// Uses the default shared-preferences file name, package name plus "_preferences", in
		// private mode (0). commit writes synchronously, so the value is in place before the next
		// start.
		android.content.SharedPreferences.Editor e = app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit();
		if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
		else if (value instanceof Integer) e.putInt(key, (Integer) value);
		else e.putString(key, (String) value);
		e.commit();
	}

	private HUDActivity start(boolean gps) {
		return start(gps, null, false);
	}

	private HUDActivity start(boolean gps, String extra, boolean value) {
		// The provider state is set before the activity is built, so it is already in place when
		// onCreate runs.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
		// Earlier activities are paused before a new one starts so their engines stop. The
		// isGameRunning check skips pausing one that is already paused.
		for (ActivityController<HUDActivity> c : started)
			if (c.get().isGameRunning())
				c.pause();
		Intent intent = new Intent(app, HUDActivity.class);
		if (extra != null)
			intent.putExtra(extra, value);
		// setup() runs create, start, post-create, resume and visible in that order.
		ActivityController<HUDActivity> c = Robolectric.buildActivity(HUDActivity.class, intent).setup();
		started.add(c);
		// idle(0) runs whatever the start posted to the main looper without advancing its clock.
		idle(0);
		return c.get();
	}

	private static void idle(long ms) {
		// Advances the paused main looper's clock by ms and runs the tasks due in that span; 0
		// runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Lets the real-time timers and the engine run until the condition holds (at most 5 s). */
	private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// The deadline is wall-clock time. Each pass sleeps 20 ms of real time and then advances
		// the looper by 50 ms, so looper time runs ahead of real time.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			// The condition is checked before any sleep, so one that already holds returns at
			// once, and a timeout names what was awaited.
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
			idle(50);
		}
	}

	private void fix(float metersPerSecond) {
		GpsStatusShadow gps = (GpsStatusShadow) shadowOf(lm);
		// The first-fix event is sent before the location that carries the speed, in that order.
		gps.gpsEvent(GpsStatus.GPS_EVENT_FIRST_FIX);
		gps.location(metersPerSecond);
	}

	/** The HUD digits as shown, a blank tile (10) as a space; "" while a digit animates. */
	private static String digits(HUDActivity a) {
		SpriteHUD hud = getField(a, "sprite_HUD");
		StringBuilder s = new StringBuilder();
		for (String n : new String[] { "sprite_1st_number", "sprite_2nd_number", "sprite_3rd_number" }) {
			TiledSprite digit = getField(hud, n);
			// The tile swaps partway through each animation, so a single busy digit withholds the
			// whole reading and waitFor keeps polling.
			if (digit.getEntityModifierCount() > 0)
				return "";
			// Tile 10 becomes a space: 36 with a blank leading digit reads " 36".
			s.append(digit.getCurrentTileIndex() == 10 ? " " : String.valueOf(digit.getCurrentTileIndex()));
		}
		return s.toString();
	}

	private static String toast() {
		// String.valueOf turns a missing toast (null) into "null", so equals comparisons never
		// throw.
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	private String str(int id) {
		return app.getString(id);
	}

	@Test
	public void gpsSpeedIsShownInTheChosenMetric() throws Exception {
		String[] shown = { " 36", " 22", " 19" }; // 10 m/s in km/h, mph, knots
		// Each metric gets a fresh activity, because the preference is only read by an activity
		// started after it is written.
		for (int metric = 0; metric < 3; metric++) {
			pref("selectedMetricsStyle", String.valueOf(metric));
			final HUDActivity a = start(true);
			fix(10);
			final String expected = shown[metric];
			waitFor("speed " + expected, () -> digits(a).equals(expected));
			// The unit sprite's tile index equals the metric index, 0, 1 or 2.
			assertEquals(metric, ((TiledSprite) getField(a, "sprite_unit")).getCurrentTileIndex());
		}
	}

	@Test
	public void gpsStatesShowTheirSpritesAndToasts() throws Exception {
		final HUDActivity a = start(false);
		final Entity off = getField(a, "sprite_signal_off");
		final AnimatedSprite satellite = getField(a, "sprite_satellite_signal");
		waitFor("GPS off", () -> off.isVisible() && toast().equals(str(R.string.disabled_gps)));
		float scale = 1;
		// Samples the scale 10 times, 50 ms apart, and keeps the largest value seen.
		for (int i = 0; i < 10; i++) {
			idle(50);
			scale = Math.max(scale, off.getScaleX());
		}
		assertTrue("signal-off sprite pulses", scale > 1.2f);

		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		waitFor("waiting for fix", () -> satellite.isVisible() && !off.isVisible()
				&& toast().equals(str(R.string.message_gps_waiting_for_fix)));
		// The tile is captured, 200 ms pass, and the tile must have changed, which shows the
		// satellite animation is advancing.
		int tile = satellite.getCurrentTileIndex();
		idle(200);
		assertTrue(satellite.isAnimationRunning());
		assertNotEquals(tile, satellite.getCurrentTileIndex());
		// Without a fix the speed reads 0, with two blank digits in front of it.
		assertEquals("  0", digits(a));

		fix(10);
		// The fix must hide the satellite, and its animation must have stopped as well.
		waitFor("fix", () -> !satellite.isVisible() && digits(a).equals(" 36"));
		assertFalse(satellite.isAnimationRunning());
	}

	@Test
	public void previewRampsTheSpeedInStepsOfFive() throws Exception {
		final HUDActivity a = start(false, "isPreview", true);
		final List<String> seen = new ArrayList<>();
		waitFor("speed 15", () -> {
			String d = digits(a);
			// A reading joins seen only when it is settled, nonzero and different from the last
			// entry, so each step appears once. A skipped or repeated step would fail the check
			// below.
			if (!d.isEmpty() && Integer.parseInt(d.trim()) > 0 && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(d)))
				seen.add(d);
			return d.equals(" 15");
		});
		// Exactly 5, 10 and 15 in order, so the ramp rises by five with no step missing.
		assertEquals(List.of("  5", " 10", " 15"), seen);
		assertEquals(str(R.string.test_mode_enabled_warn), toast());
	}

	@Test
	public void overTheLimitTheAlarmBeepsAndTheLayoutPulses() throws Exception {
		pref("isMaxSpeedAlarmON", true);
		pref("currentMaxSpeed", 20);
		pref("selectedLayoutType", "digital_3");
		for (boolean sound : new boolean[] { true, false }) {
			pref("isSoundEnabled", sound);
			HUDActivity a = start(true);
			fix(10); // 36 km/h
			// In the digital_3 layout, rec_background is the part that pulses, by scaling on y.
			final Entity line = getField(getField(a, "layoutHUD"), "rec_background");
			// The SoundPool shadow's playedSounds lists every play; the pool is read from the
			// sound manager's private field.
			final List<?> played = getField(shadowOf((android.media.SoundPool) getField(a.getSoundManager(), "mSoundPool")), "playedSounds");
			waitFor("line pulse", () -> line.getScaleY() > 1);
			// A beep is recorded only when sound is on, while the line pulses in both cases.
			assertEquals(sound, !played.isEmpty());
		}
	}

	private static String clock(HUDActivity a) {
		Object clock = getField(a, "sprite_clock");
		StringBuilder s = new StringBuilder();
		// Concatenates the four digits' tile indices, so 13:05 reads "1305".
		for (String n : new String[] { "sprite_hour1st", "sprite_hour2nd", "sprite_minute1st", "sprite_minute2nd" })
			s.append(((TiledSprite) getField(clock, n)).getCurrentTileIndex());
		return s.toString();
	}

	@Test
	public void clockShowsTheTimeWithBlinkingDots() throws Exception {
		SpriteDigitalClockTest.setLocalTime(13, 5);
		final HUDActivity a = start(false);
		final Entity dot = getField(getField(a, "sprite_clock"), "sprite_double_dot1st");
		waitFor("13:05", () -> clock(a).equals("1305"));
		float min = 1, max = 0;
		// Samples the first dot's alpha every 100 ms for 2 s. A low below 0.7 and a swing above
		// 0.3 mean it blinks.
		for (int i = 0; i < 20; i++) {
			idle(100);
			min = Math.min(min, dot.getAlpha());
			max = Math.max(max, dot.getAlpha());
		}
		assertTrue("dots blink: alpha " + min + ".." + max, min < 0.7f && max - min > 0.3f);

		pref("isClockFormat24h", false);
		final HUDActivity twelve = start(false);
		// In 12-hour format 13:05 becomes 01:05, and the leading zero is kept as tile 0.
		waitFor("01:05", () -> clock(twelve).equals("0105"));

		pref("isClockVisible", false);
		pref("isUnitVisible", false);
		HUDActivity hidden = start(false);
		// Hidden parts are never attached: neither the clock's base nor the unit has a parent.
		assertFalse(((Entity) getField(getField(hidden, "sprite_clock"), "rec_base")).hasParent());
		assertFalse(((Entity) getField(hidden, "sprite_unit")).hasParent());
	}

	@Test
	public void hudModeMirrorsTheSpritesAndTheSpeedometerDoesNot() throws Exception {
		for (boolean isHUD : new boolean[] { true, false }) {
			HUDActivity a = start(false, "isHUD", isHUD);
			SpriteHUD hud = getField(a, "sprite_HUD");
			Object layout = getField(a, "layoutHUD");
			// The layout's unmirrored positions, read by reflection to work out the expected ones.
			float hudY = (Float) callInstanceMethod(layout, "getHUDY");
			float unitY = (Float) callInstanceMethod(layout, "getMetricsY");
			AnimatedSprite unit = getField(a, "sprite_unit");
			for (String n : new String[] { "sprite_1st_number", "sprite_2nd_number", "sprite_3rd_number" })
				assertEquals(n, isHUD, ((TiledSprite) getField(hud, n)).isFlippedVertical());
			assertEquals(isHUD, unit.isFlippedVertical());
			assertEquals(isHUD, ((TiledSprite) getField(getField(a, "sprite_clock"), "sprite_hour1st")).isFlippedVertical());
			assertEquals(isHUD, ((TiledSprite) getField(a, "sprite_satellite_signal")).isFlippedVertical());
			// In HUD mode y is mirrored over a 480-high screen: a hudY of 100 with height 80 gives
			// 480 - 100 - 80 = 300. Otherwise y stays as laid out.
			assertEquals(isHUD ? 480 - hudY - hud.getHeight() : hudY, ((Entity) getField(hud, "rec_base")).getY(), 0.01f);
			// The unit's y is read straight from its mY field.
			assertEquals(isHUD ? 480 - unitY - unit.getHeight() : unitY, (Float) getField(unit, "mY"), 0.01f);
		}
	}

	/** The contacts app: knows one number. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// A one-column cursor with the display-name column. It gets a row only when the
			// looked-up number, the URI's last path segment, matches the PDU's sender, and it
			// stays empty otherwise.
			MatrixCursor c = new MatrixCursor(new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME });
			if (uri.getLastPathSegment().equals("5551234"))
				c.addRow(new Object[] { "Alice" });
			return c;
		}

		@Override
		public boolean onCreate() {
			// Returning true reports that the provider loaded.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			// The other operations do nothing and return null or 0.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A GSM SMS-DELIVER PDU from 5551234 with a 7-bit body (letters, digits, spaces). */
	static byte[] pdu(String body) {
		// ceil(7n / 8) bytes: 5 characters take 35 bits, and (35 + 7) / 8 = 5 bytes.
		byte[] text = new byte[(body.length() * 7 + 7) / 8];
		for (int i = 0; i < body.length(); i++) {
			// Character i starts at bit 7i. Its low bits go into byte 7i / 8, shifted left by 7i
			// mod 8, and the byte cast keeps only 8 bits.
			int bit = i * 7, septet = body.charAt(i);
			text[bit / 8] |= (byte) (septet << (bit % 8));
			// A septet at bit offset 2 to 7 doesn't fit and spills into the next byte. For i = 1,
			// at offset 7, one bit stays in byte 0 and the other 6, shifted right by 1, go to byte
			// 1. Offsets 0 and 1 fit whole.
			if (bit % 8 > 1)
				text[bit / 8 + 1] |= (byte) (septet >> (8 - bit % 8));
		}
		// The last header byte is the body length in characters, and the packed text follows right
		// after it.
		byte[] head = { 0x00, 0x04, 7, (byte) 0x81, 0x55, 0x15, 0x32, (byte) 0xF4, 0x00, 0x00,
				0x62, 0x10, 0x61, 0x21, 0x43, 0x65, 0x00, (byte) body.length() };
		// copyOf pads with zeros up to the full length, and the text is then copied in after the
		// header.
		byte[] pdu = java.util.Arrays.copyOf(head, head.length + text.length);
		System.arraycopy(text, 0, pdu, head.length, text.length);
		return pdu;
	}

	private void sms(String body) {
		// The PDU array goes in the "pdus" extra with format "3gpp", the extras an incoming-SMS
		// broadcast carries. idle(0) delivers it.
		app.sendBroadcast(new Intent(HUDActivity.SMS_RECEIVED).putExtra("pdus", new Object[] { pdu(body) }).putExtra("format", "3gpp"));
		idle(0);
	}

	/** The letters on screen that have faded in. */
	private static int shownLetters(HUDActivity a) {
		int n = 0;
		// Alpha above 0.99 counts as fully faded in, so letters still fading are not counted.
		for (TiledSprite letter : (List<TiledSprite>) getField(getField(a, "sprite_SMS_text"), "sprite_text"))
			if (letter.getAlpha() > 0.99f)
				n++;
		return n;
	}

	private static String lastTiles(HUDActivity a, int count) {
		List<TiledSprite> text = getField(getField(a, "sprite_SMS_text"), "sprite_text");
		StringBuilder s = new StringBuilder();
		// subList throws if count is larger than the number of letters.
		for (TiledSprite letter : text.subList(text.size() - count, text.size()))
			s.append(letter.getCurrentTileIndex()).append(' ');
		return s.toString().trim();
	}

	@Test
	public void smsIsShownLetterByLetterAndQueued() throws Exception {
		// Registers the fake contacts provider, so the sender's name can be looked up.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		pref("isMessageDisplayEnabledOnHUD", false);
		HUDActivity off = start(true);
		fix(0); // a GPS with a fix shows no toasts of its own
		// With the display turned off, the activity registers no SMS receiver at all.
		assertTrue(shadowOf(app).getReceiversForIntent(new Intent(HUDActivity.SMS_RECEIVED)).isEmpty());
		// Clears earlier toasts, so any toast seen next would have to come from the SMS.
		ShadowToast.reset();
		sms("HELLO");
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(((Entity) getField(getField(off, "sprite_SMS_text"), "sprite_background")).isVisible());

		pref("isMessageDisplayEnabledOnHUD", true);
		final HUDActivity a = start(true);
		fix(0);
		final Entity screen = getField(getField(a, "sprite_SMS_text"), "sprite_background");
		sms("HELLO");
		// The toast must name the looked-up contact and end with the message body.
		assertTrue(toast(), toast().contains("Alice") && toast().endsWith("HELLO"));
		// The second message arrives while the first one is showing, so it has to wait in the
		// queue.
		sms("BYE");
		assertTrue(screen.isVisible());
		idle(3100); // the mail icon's animation
		List<Integer> shown = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			idle(120);
			shown.add(shownLetters(a));
		}
		// Each sample must be larger than the one before it by one or two letters, so the letters
		// appear in turn rather than all at once.
		for (int i = 1; i < shown.size(); i++)
			assertTrue("one letter after another: " + shown, shown.get(i) > shown.get(i - 1) && shown.get(i) - shown.get(i - 1) <= 2);
		// The last five letter tiles are mapped back to characters and must spell the first
		// message.
		assertEquals("H E L L O", lastTiles(a, 5).replace("15", "H").replace("12", "E").replace("19", "L").replace("22", "O"));

		idle(20000); // the first message ends; the next one follows after a 1 s gap
		waitFor("the queued message", screen::isVisible);
		idle(3100);
		waitFor("its letters", () -> shownLetters(a) > 0);
		assertEquals("9 32 12", lastTiles(a, 3)); // B Y E
	}

	@Test
	public void adIsShownUnlessTheRemovalWasBought() throws Exception {
		HUDActivity a = start(false);
		TextView ad = getField(a, "adView");
		// Right after start, the ad view is visible and shows "Ad".
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals("Ad", ad.getText().toString());
		// The HUD's own timer hides the ad 30 s (real time) after it arrived.
		long arrived = System.currentTimeMillis();
		// Polls for up to 35 s of real time, running the main looper's due tasks every 200 ms,
		// until the ad is no longer visible.
		while (ad.getVisibility() == View.VISIBLE && System.currentTimeMillis() < arrived + 35000) {
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.INVISIBLE, ad.getVisibility());
		// More than 25 s must have passed, so the ad wasn't hidden early; together with the 35 s
		// cap, this brackets the 30 s timer.
		assertTrue(System.currentTimeMillis() - arrived > 25000);

		// With the removal purchase recorded before the next start, the ad view is GONE rather
		// than merely invisible.
		IabHelper.recordPurchaseForTest("vision_hud_ads_removal");
		HUDActivity premium = start(false);
		assertEquals(View.GONE, ((View) getField(premium, "adView")).getVisibility());
	}
}
