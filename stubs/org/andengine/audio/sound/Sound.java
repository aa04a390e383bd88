// Stand-in for AndEngine's Sound: one sound loaded into the SoundManager's SoundPool, played,
// paused and stopped through it.
package org.andengine.audio.sound;

public class Sound {

	private final SoundManager mSoundManager;
	private final int mSoundID;
	private int mStreamID = 0;
	/** As SoundPool counts it: 0 plays once, -1 repeats until stopped. */
	private int mLoopCount = 0;

	Sound(SoundManager pSoundManager, int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void play() {
		// Fixed volume 1 and rate 1, whereas AndEngine's Sound scales by its own and the manager's
		// master volume.
		this.mStreamID = this.mSoundManager.getSoundPool().play(this.mSoundID, 1, 1, 1, this.mLoopCount, 1);
	}

	public void pause() {
		this.mSoundManager.getSoundPool().pause(this.mStreamID);
	}

	public void stop() {
		this.mSoundManager.getSoundPool().stop(this.mStreamID);
	}

	public void setLooping(boolean pLooping) {
		this.mLoopCount = pLooping ? -1 : 0;
	}

	public void setLoopCount(int pLoopCount) {
		this.mLoopCount = pLoopCount;
	}

	public void release() {
		this.mSoundManager.getSoundPool().unload(this.mSoundID);
		this.mSoundManager.remove(this);
	}
}
