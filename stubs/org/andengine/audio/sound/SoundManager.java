// Stand-in for AndEngine's SoundManager: owns the android.media.SoundPool the sounds are loaded
// into, and releases them all.
package org.andengine.audio.sound;

import android.media.SoundPool;

import java.util.ArrayList;

public class SoundManager {

	private static final int MAX_SIMULTANEOUS_STREAMS = 5;

	/**
	 * Fixed at 5 streams, whereas AndEngine's SoundManager also has a constructor that takes the
	 * limit.
	 */
	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(MAX_SIMULTANEOUS_STREAMS).build();
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	SoundPool getSoundPool() {
		return this.mSoundPool;
	}

	synchronized void add(Sound pSound) {
		this.mSounds.add(pSound);
	}

	synchronized void remove(Sound pSound) {
		this.mSounds.remove(pSound);
	}

	/** Unloads every sound made for this manager. */
	public void releaseAll() {
		final Sound[] sounds;
		synchronized (this) {
			sounds = this.mSounds.toArray(new Sound[0]);
		}
		for (Sound sound : sounds) {
			sound.release();
		}
	}
}
