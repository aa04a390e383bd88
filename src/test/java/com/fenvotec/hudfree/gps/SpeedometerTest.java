/*
 * Feeds fake GNSS events and GPS locations to a real Speedometer through a Robolectric
 * LocationManager shadow, then checks the speeds it reports. The shadow keeps its own GpsStatus
 * listener set, so gpsEvent() reaches whatever Speedometer registered in start(). location()
 * pushes a fix and drains the main looper, so readings are current before each assertion. Every
 * test begins from setUp(), with the GPS provider enabled and the speedometer already started.
 */
package com.fenvotec.hudfree.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

/** Speedometer's rules: unit conversions and rounding, peak speed, fix flag and its 3 s timeout. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedometerTest.GpsStatusShadow.class)
public class SpeedometerTest {

	/**
	 * Android 15 still serves GpsStatus listeners to apps targeting SDK 19 (the block applies to
	 * targets above 30); Robolectric's shadow refuses them above API 30 whatever the target.
	 */
	@Implements(LocationManager.class)
	public static class GpsStatusShadow extends ShadowLocationManager {
		/**
		 * LinkedHashSet keeps listeners in registration order and ignores a second registration of
		 * the same one, so each listener gets every event once.
		 */
		private final Set<GpsStatus.Listener> listeners = new LinkedHashSet<>();

		@Implementation
		protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
			listeners.add(listener);
			return true;
		}

		@Implementation
		protected void removeGpsStatusListener(GpsStatus.Listener listener) {
			listeners.remove(listener);
		}

		@Override
		public List<GpsStatus.Listener> getGpsStatusListeners() {
			// Returns a copy, so a listener that removes itself during gpsEvent() does not disturb
			// the loop.
			return new ArrayList<>(listeners);
		}

		/** As the platform reports a GNSS event to the GpsStatus listeners. */
		public void gpsEvent(int event) {
			for (GpsStatus.Listener l : getGpsStatusListeners())
				l.onGpsStatusChanged(event);
		}

		/** A GPS location with the given speed, delivered on the main looper. */
		public void location(float metersPerSecond) {
			Location location = new Location(LocationManager.GPS_PROVIDER);
			location.setSpeed(metersPerSecond);
			location.setTime(System.currentTimeMillis());
			simulateLocation(location);
			// Location callbacks arrive through the main looper. Idling it delivers this one
			// before the caller reads the speed.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private Speedometer speedometer;
	private GpsStatusShadow gps;

	@Before
	public void setUp() {
		LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		gps = (GpsStatusShadow) shadowOf(lm);
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		speedometer = new Speedometer(RuntimeEnvironment.getApplication());
		speedometer.start();
	}

	@Test
	public void convertsAndRoundsHalfEven() {
		gps.gpsEvent(GpsStatus.GPS_EVENT_FIRST_FIX);
		gps.location(10);
		assertEquals(10, speedometer.getSpeedMetersPerSecond());
		// 10 m/s is 36 km/h, 22.37 mph and 19.44 knots; the getters round these to 36, 22 and 19.
		assertEquals(36, speedometer.getSpeedKMPerHour());
		assertEquals(22, speedometer.getSpeedMilesPerHour());
		assertEquals(19, speedometer.getSpeedKnots());
		// 2.5 and 3.5 round to their even neighbours, 2 and 4, which rules out half-up rounding.
		gps.location(2.5f);
		assertEquals(2, speedometer.getSpeedMetersPerSecond());
		gps.location(3.5f);
		assertEquals(4, speedometer.getSpeedMetersPerSecond());
	}

	@Test
	public void peakSurvivesStopAndStartAndNoFixZeroesTheSpeed() {
		// This location arrives without GPS_EVENT_FIRST_FIX.
		gps.location(10);
		assertEquals(36, speedometer.getSpeedKMPerHour());
		// Before the fix check the reading is still 36. Once isGPSFixed() reports no fix, the
		// speed reads 0, so these assertions must stay in this order.
		assertFalse(speedometer.isGPSFixed());
		assertEquals(0, speedometer.getSpeedKMPerHour());
		// The peak of 36 km/h is kept even though the current speed was zeroed.
		assertEquals(36, speedometer.getMaxSpeedAchievedInKmPerHour());

		// stop() and start() do not reset the peak. A later 5 m/s (18 km/h) leaves it at 36, which
		// converts to 22 mph and 19 knots.
		speedometer.stop();
		speedometer.start();
		gps.gpsEvent(GpsStatus.GPS_EVENT_FIRST_FIX);
		gps.location(5);
		assertTrue(speedometer.isGPSFixed());
		assertEquals(18, speedometer.getSpeedKMPerHour());
		assertEquals(36, speedometer.getMaxSpeedAchievedInKmPerHour());
		assertEquals(22, speedometer.getMaxSpeedAchievedInMilesPerHour());
		assertEquals(19, speedometer.getMaxSpeedAchievedInKnots());
	}

	@Test
	public void fixIsLostThreeSecondsAfterTheLastLocation() {
		// A status event before any location leaves the fix flag false.
		gps.gpsEvent(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
		assertFalse("no location yet: the flag keeps its value", speedometer.isGPSFixed());
		gps.gpsEvent(GpsStatus.GPS_EVENT_FIRST_FIX);
		gps.location(10);
		// 2999 ms after the last location, the next status event keeps the fix. One more
		// millisecond, exactly 3 s, loses it and zeroes the speed.
		ShadowSystemClock.advanceBy(Duration.ofMillis(2999));
		gps.gpsEvent(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
		assertTrue(speedometer.isGPSFixed());
		ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		gps.gpsEvent(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
		assertFalse(speedometer.isGPSFixed());
		assertEquals(0, speedometer.getSpeedKMPerHour());
		gps.location(10);
		gps.gpsEvent(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
		assertTrue("a fresh location brings the fix back", speedometer.isGPSFixed());
	}
}
