/*
 * Starts HUDActivity under Robolectric once per layout, with HUD mode off, and reads its layout,
 * scene, engine and speed sprites by reflection. The tests check theme colours, the over-limit
 * effects of two layouts, the analog pointer and the memeniac picture. Settings are written to the
 * app's default SharedPreferences before each start, and startHUD() tears the last activity down
 * through stop() before building a fresh one. For the pointer and picture rules, layout() builds a
 * layout directly through HUDFactory on a plain 800 by 480 engine, with no activity.
 */
package com.fenvotec.hudfree.ui.hudfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.fenvotec.hudfree.HUDActivity;
import com.fenvotec.hudfree.ui.hudfactory.layout.LayoutHUD;

import java.time.Duration;
import java.util.Timer;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The six layouts on the HUD screen, their speed-limit effects, and the analog and memeniac rules. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Holds the running activity, so tearDown() and the next startHUD() can pause, stop and
	 * destroy it.
	 */
	private ActivityController<HUDActivity> controller;

	@After
	public void tearDown() {
		stop();
	}

	private void stop() {
		if (controller != null)
			controller.pause().stop().destroy();
		controller = null;
	}

	private SharedPreferences.Editor prefs() {
		// The file name packageName_preferences is the one PreferenceManager uses for default
		// preferences.
		return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
	}

	private void settings(String... keyValues) {
		// Takes key and value pairs; an odd count throws at the last key.
		SharedPreferences.Editor editor = prefs();
		for (int i = 0; i < keyValues.length; i += 2)
			editor.putString(keyValues[i], keyValues[i + 1]);
		editor.commit();
	}

	private HUDActivity startHUD(String layout, boolean preview) {
		stop();
		settings("selectedLayoutType", layout);
		// isPreview true gives the HUD the simulated speed that the alarm test relies on.
		controller = Robolectric.buildActivity(HUDActivity.class, new Intent(context, HUDActivity.class)
				.putExtra("isHUD", false).putExtra("isPreview", preview)).setup();
		return controller.get();
	}

	private static <T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

	@Test
	public void eachLayoutShowsItsPartsInTheThemeColours() {
		// As colour components from 0 to 1, "0,102,255" becomes 0, 0.4 and 1 (102 / 255 = 0.4),
		// and "255,204,0" becomes 1, 0.8 and 0.
		settings("selectedExtrasColorStyle", "0,102,255", "selectedColorStyle", "255,204,0");
		// Layout, its class, its own parts, and the part that takes the extras colour.
		String[][] layouts = {
			{ "digital_1", "LayoutDigital1", "", "" },
			{ "digital_2", "LayoutDigital2GermanProud", "rec_background", "rec_background" },
			{ "digital_3", "LayoutDigital3RedLine", "rec_background", "rec_background" },
			{ "digital_4_war_tank", "LayoutDigital4WarTank", "sprite_background", "sprite_background" },
			{ "analogic_1", "LayoutAnalogic1", "sprite_background,sprite_pointer", "sprite_pointer" },
			{ "digital_5_memeniac", "LayoutDigital5Memeniacs", "sprite_meme", "" },
		};
		for (String[] layout : layouts) {
			HUDActivity activity = startHUD(layout[0], false);
			LayoutHUD layoutHUD = field(activity, "layoutHUD");
			assertEquals(layout[0], layout[1], layoutHUD.getClass().getSimpleName());
			Scene scene = ((Engine) field(activity, "mEngine")).getScene();
			// An empty parts string splits into one empty item, which the isEmpty check skips.
			for (String part : layout[2].split(",")) {
				if (!part.isEmpty())
					assertSame(layout[0] + " " + part, scene, ((Entity) field(layoutHUD, part)).getParent());
			}
			if (!layout[3].isEmpty()) {
				Entity coloured = field(layoutHUD, layout[3]);
				assertEquals(layout[0], 0f, coloured.getRed(), 0.001f);
				assertEquals(layout[0], 0.4f, coloured.getGreen(), 0.001f);
				assertEquals(layout[0], 1f, coloured.getBlue(), 0.001f);
			}
			// Every layout draws the speed digits in the main colour, not the extras colour.
			TiledSprite digit = field(field(activity, "sprite_HUD"), "sprite_3rd_number");
			assertEquals(layout[0], 1f, digit.getRed(), 0.001f);
			assertEquals(layout[0], 0.8f, digit.getGreen(), 0.001f);
			assertEquals(layout[0], 0f, digit.getBlue(), 0.001f);
		}
		// The loop ends on the memeniac layout, which is still running. Its picture shows tile 3,
		// the one the zone test allows for speeds 0 to 4.
		TiledSprite meme = field(field(controller.get(), "layoutHUD"), "sprite_meme");
		assertEquals(3, meme.getCurrentTileIndex());
	}

	@Test
	public void overTheSpeedLimitDigital2FlashesItsBandAndDigital3PulsesItsLine() throws Exception {
		// A red extras colour makes the digital_2 colour swap show up as blue.
		settings("selectedExtrasColorStyle", "255,0,0");
		prefs().putBoolean("isMaxSpeedAlarmON", true).putInt("currentMaxSpeed", 1).commit();
		for (String type : new String[] { "digital_2", "digital_3" }) {
			// The preview's simulated speed goes over the limit of 1 within a few ticks.
			HUDActivity activity = startHUD(type, true);
			// The alarm timer checks each second of real time.
			Entity background = field(field(activity, "layoutHUD"), "rec_background");
			// Polls for up to 5 s, idling the main looper each time so the alarm's posted work
			// runs.
			long end = System.currentTimeMillis() + 5000;
			while (background.getEntityModifierCount() == 0 && System.currentTimeMillis() < end) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(type + " effect started", background.getEntityModifierCount() > 0);
			// No further alarm may restart the effect while the engine runs it.
			((Timer) field(activity, "alarmTask")).cancel();

			// 50 engine ticks of 16 ms run the whole effect.
			float maxBlue = 0, maxScaleY = 0;
			// 50 ticks of 16 ms make 800 ms, longer than the 0.5 s of the longer effect.
			for (int t = 0; t < 50; t++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
				maxBlue = Math.max(maxBlue, background.getBlue());
				maxScaleY = Math.max(maxScaleY, background.getScaleY());
			}
			// The peaks tell the two effects apart: digital_2 changes colour but not height, while
			// digital_3 changes height but not colour.
			if (type.equals("digital_2")) {
				// Red and blue swap for 0.3 s, then swap back.
				assertTrue("band turned blue", maxBlue > 0.9f);
				assertEquals(1f, maxScaleY, 0.001f);
			} else {
				// The line grows to 5 times its height in 0.2 s and back in 0.3 s.
				assertEquals(0f, maxBlue, 0.001f);
				assertTrue("line grew to " + maxScaleY, maxScaleY > 4.5f);
			}
			// Once finished, each effect has removed its modifier and left the band red at normal
			// height.
			assertEquals(type, 0, background.getEntityModifierCount());
			assertEquals(type, 1f, background.getRed(), 0.001f);
			assertEquals(type, 0f, background.getBlue(), 0.001f);
			assertEquals(type, 1f, background.getScaleY(), 0.001f);
		}
	}

	private LayoutHUD layout(String type, String metric) {
		settings("selectedMetricsStyle", metric);
		Engine engine = new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(800, 480), new Camera(0, 0, 800, 480)));
		// Calls onLoad() and then onCreate(), the order this test uses before setSpeed().
		LayoutHUD layout = HUDFactory.getLayout(new Scene(), engine, context, type);
		layout.onLoad();
		layout.onCreate();
		return layout;
	}

	private static void pointer(LayoutHUD layout, float... speedAndAngle) {
		Sprite pointer = field(layout, "sprite_pointer");
		// Takes pairs of speed and expected rotation in degrees, applied in order, because above
		// the limit the pointer keeps the angle from the previous call.
		for (int i = 0; i < speedAndAngle.length; i += 2) {
			layout.setSpeed((int) speedAndAngle[i]);
			assertEquals("speed " + speedAndAngle[i], speedAndAngle[i + 1], pointer.getRotation(), 0.01f);
		}
	}

	@Test
	public void analogPointerTurnsUpToItsLimitsMirroredWhenFlippedAndScaledByTheUnit() {
		// Metric "0" is km/h here, and angle = speed - 20. So 100 gives 80 and 220 gives 200,
		// while 221 and 300 keep the previous angles, 200 and 130.
		LayoutHUD kmh = layout("analogic_1", "0");
		// Unflipped: -20 degrees at 0, up to 220; beyond it the pointer keeps its angle.
		pointer(kmh, 0, -20, 100, 80, 220, 200, 221, 200, 150, 130, 300, 130);
		// Flipped: the angle is negated and the limit is 200.
		kmh.setFlipped(true);
		assertTrue(((Sprite) field(kmh, "sprite_pointer")).isFlippedVertical());
		// While flipped, 100 gives -80 and 200 gives -180; 201 and 210 keep -180.
		pointer(kmh, 100, -80, 200, -180, 201, -180, 210, -180, 50, -30);
		kmh.setFlipped(false);
		// Unflipping restores positive angles, so 50 gives 30.
		pointer(kmh, 50, 30);

		// The dial is in km/h: 62 mph and 54 knots are both about 100 km/h.
		pointer(layout("analogic_1", "1"), 62, 79.78f);
		// 62 mph × 1.609344 = 99.78 km/h, giving 79.78 degrees; 54 knots × 1.852 = 100.01 km/h,
		// giving 80.01.
		pointer(layout("analogic_1", "2"), 54, 80.01f);
	}

	@Test
	public void memeniacPictureFollowsTheSpeedZone() {
		LayoutHUD layout = layout("digital_5_memeniac", "0");
		TiledSprite meme = field(layout, "sprite_meme");
		// Lowest and highest speed of each zone, then the tiles the zone may show.
		int[][] zones = { { 0, 4, 3 }, { 5, 21, 3, 32 }, { 22, 43, 8, 15, 26, 16 }, { 44, 57, 7, 27, 25 },
				{ 58, 71, 9, 36, 5, 4 }, { 72, 81, 0, 23, 30, 35, 2 }, { 82, 91, 33, 29, 28, 13, 19, 17 },
				{ 92, 99, 10, 12, 6, 2, 14 }, { 100, 999, 31, 20, 24, 11, 34 }, { 0, 4, 3 } };
		// The last entry repeats the 0 to 4 zone, so the picture returns to tile 3 after the top
		// zone. That entry skips the change check, because its zone[0] is 0.
		for (int[] zone : zones) {
			int before = meme.getCurrentTileIndex();
			layout.setSpeed(zone[0]);
			int tile = meme.getCurrentTileIndex();
			boolean allowed = false;
			for (int i = 2; i < zone.length; i++)
				allowed |= zone[i] == tile;
			assertTrue("speed " + zone[0] + " shows tile " + tile, allowed);
			// Entering a moving zone always changes the picture; within 5 s the zone keeps it.
			if (zone[0] > 0)
				assertNotEquals("speed " + zone[0], before, tile);
			// The zone's highest speed keeps the picture chosen at its lowest.
			layout.setSpeed(zone[1]);
			assertEquals("speed " + zone[1], tile, meme.getCurrentTileIndex());
		}
	}
}
