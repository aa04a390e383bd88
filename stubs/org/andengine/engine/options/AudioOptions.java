// Stand-in for AndEngine's AudioOptions: whether the engine should make a SoundManager.
package org.andengine.engine.options;

public class AudioOptions {

	private boolean mNeedsSound = false;

	public boolean needsSound() {
		return this.mNeedsSound;
	}

	public AudioOptions setNeedsSound(boolean pNeedsSound) {
		this.mNeedsSound = pNeedsSound;
		return this;
	}
}
