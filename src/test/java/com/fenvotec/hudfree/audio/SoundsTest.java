/*
 * Tests Sounds on a real AndEngine SoundManager whose SoundPool is shadowed by RecordingSoundPool,
 * which turns every pool call into a string; the test compares that list in order. Sounds hands
 * out its own indexes from 1, apart from the pool's sound IDs, which start at 7. The test checks
 * that play by index and play by name reach the same pool ID. Partway through, the sound switch in
 * Preferences is turned off: plays are then dropped, while pause, stop and unload still reach the
 * pool.
 */
package com.fenvotec.hudfree.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import com.fenvotec.hudfree.data.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.SoundManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

/** Sounds by 1-based index and by name: load, play, pause, stop, unload, and the sound switch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundsTest.RecordingSoundPool.class)
public class SoundsTest {

	/** A sound pool that numbers loaded sounds from 7 and records what it is asked to do. */
	@Implements(SoundPool.class)
	public static class RecordingSoundPool extends ShadowSoundPool {
		/**
		 * The test reads this list directly through Shadow.extract.
		 */
		final List<String> calls = new ArrayList<>();
		/**
		 * Starting at 7 keeps pool IDs apart from Sounds' indexes, so a mixed-up number shows in
		 * the list.
		 */
		int nextId = 7;

		@Implementation
		protected int load(AssetFileDescriptor afd, int priority) {
			return nextId++;
		}

		@Implementation
		protected int _play(int soundID, float left, float right, int priority, int loop, float rate, int playerIId) {
			calls.add("play " + soundID + " loop " + loop);
			// Every stream gets ID 1, so every pause and stop entry reads 1.
			return 1;
		}

		@Implementation
		protected void pause(int streamID) {
			calls.add("pause " + streamID);
		}

		@Implementation
		protected void stop(int streamID) {
			calls.add("stop " + streamID);
		}

		@Implementation
		protected boolean unload(int soundID) {
			calls.add("unload " + soundID);
			return true;
		}
	}

	@Test
	public void soundsByIndexAndByName() {
		Application app = RuntimeEnvironment.getApplication();
		SoundManager manager = new SoundManager();
		// getField reaches the manager's private mSoundPool, and Shadow.extract returns its
		// RecordingSoundPool.
		List<String> calls = ((RecordingSoundPool) Shadow.extract(getField(manager, "mSoundPool"))).calls;
		Sounds sounds = new Sounds(app, manager);
		assertFalse("nothing loaded, nothing to unload", sounds.unLoadAllSounds());
		// The first asset gets index 1 (pool ID 7). missing.wav returns 0 and never reaches the
		// pool's load, because the next two loads get pool IDs 8 and 9.
		assertEquals(1, sounds.load("beep_alarm2.wav"));
		assertEquals(0, sounds.load("missing.wav"));

		sounds.play(1);
		sounds.play("beep_alarm2.wav", 2);
		// Index 0, index 2 (never given out) and the missing name all record nothing.
		sounds.play(0);
		sounds.play(2);
		sounds.play("missing.wav");
		sounds.pause(1);
		sounds.stop("beep_alarm2.wav");
		sounds.pause("beep_alarm2.wav");
		sounds.stop(1);
		// The switch is stored in shared preferences. The next two plays record nothing, but
		// unloadSound still records "unload 7".
		new Preferences(app).setSoundEnabled(false);
		sounds.play(1);
		sounds.play("beep_alarm2.wav");
		sounds.unloadSound("beep_alarm2.wav");
		assertEquals(List.of("play 7 loop 0", "play 7 loop 2", "pause 1", "stop 1", "pause 1", "stop 1", "unload 7"), calls);

		calls.clear();
		// Indexes go on to 2 and 3 rather than reusing 1, and the pool IDs are 8 and 9.
		assertEquals(2, sounds.load("beep_alarm2.wav"));
		assertEquals(3, sounds.load("beep_alarm2.wav"));
		sounds.unloadSound(2);
		assertTrue(sounds.unLoadAllSounds()); // only the one still loaded
		// unloadSound(2) gave "unload 8" and unLoadAllSounds gave "unload 9".
		assertEquals(List.of("unload 8", "unload 9"), calls);

		// After unloading all, the next sound loaded is number 1 again and plays by index and name.
		calls.clear();
		new Preferences(app).setSoundEnabled(true);
		// False because the previous unLoadAllSounds left nothing loaded.
		assertFalse(sounds.unLoadAllSounds());
		assertEquals(1, sounds.load("beep_alarm2.wav"));
		sounds.play(1);
		sounds.play("beep_alarm2.wav");
		// Sounds' index restarts at 1, while the shadow's counter goes on to 10.
		assertEquals(List.of("play 10 loop 0", "play 10 loop 0"), calls);
	}
}
