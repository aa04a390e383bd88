/*
 * Runs two SpriteDigitalClock instances, one in 24h and one in 12h format, and reads their digit
 * sprites by reflection. Instead of mocking the clock, setLocalTime() shifts the JVM default time
 * zone so that local time reads a chosen hh:mm:10. restoreZone() puts the original zone back after
 * each test.
 */
package com.fenvotec.hudfree.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The clock's hour digits in 24h and 12h format, at 13:05 and just after midnight. */
@RunWith(RobolectricTestRunner.class)
public class SpriteDigitalClockTest {

	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Moves the default time zone so that the local time now reads hh:mm:10. */
	public static void setLocalTime(int hours, int minutes) {
		// One day is 86,400,000 ms. The offset is the target time of day minus the current UTC
		// time of day, taken mod a day so it is never negative. For 13:05:10 the target is
		// 47,110,000 ms; if UTC now reads 50,000,000 ms into the day, the offset is
		// floorMod(-2,890,000, day) = 83,510,000.
		long day = 24 * 3600_000L;
		long target = (hours * 3600L + minutes * 60L + 10) * 1000;
		TimeZone.setDefault(new SimpleTimeZone((int) Math.floorMod(target - System.currentTimeMillis() % day, day), "Test"));
	}

	private static String shown(SpriteDigitalClock clock) {
		StringBuilder s = new StringBuilder();
		// Each tile index is read as the digit it shows.
		for (String n : new String[] { "sprite_hour1st", "sprite_hour2nd", "sprite_minute1st", "sprite_minute2nd" })
			s.append(((TiledSprite) getField(clock, n)).getCurrentTileIndex());
		return s.toString();
	}

	private static void waitFor(SpriteDigitalClock h24, String t24, SpriteDigitalClock h12, String t12) throws InterruptedException {
		// Polls every 50 ms for up to 4 s, because the clocks update on their own schedule. The
		// failure message gives both readings.
		long end = System.currentTimeMillis() + 4000;
		while (!(shown(h24).equals(t24) && shown(h12).equals(t12))) {
			assertTrue("24h " + shown(h24) + ", 12h " + shown(h12), System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	@Test
	public void hoursIn24hAnd12hFormat() throws Exception {
		SpriteDigitalClock h24 = new SpriteDigitalClock(0, 0, new TiledTextureRegion(16, 16, 16), new VertexBufferObjectManager());
		SpriteDigitalClock h12 = new SpriteDigitalClock(0, 0, new TiledTextureRegion(16, 16, 16), new VertexBufferObjectManager());
		h12.set24hFormat(false);
		setLocalTime(13, 5);
		h24.start();
		h12.start();
		try {
			// At 13:05 the 12h clock reads 0105.
			waitFor(h24, "1305", h12, "0105");
			setLocalTime(0, 30);
			// Just after midnight the 12h clock shows hour 12, not 00.
			waitFor(h24, "0030", h12, "1230");
			assertEquals(1, ((TiledSprite) getField(h24, "sprite_second1st")).getCurrentTileIndex()); // :10 or :11
		} finally {
			h24.stop();
			h12.stop();
		}
	}
}
