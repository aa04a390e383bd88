// Stand-in for AndEngine's DurationEntityModifier: runs for a number of seconds, setting the
// entity's value for the part of its duration that has passed (0 to 1, linear), then finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends EntityModifier {

	private final float mDuration;
	private float mSecondsElapsed = 0;

	protected DurationEntityModifier(float pDuration, IEntityModifierListener pListener) {
		super(pListener);
		this.mDuration = pDuration;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		if (this.mSecondsElapsed == 0) {
			this.onSetInitialValue(pItem);
		}
		final float remaining = this.mDuration - this.mSecondsElapsed;
		final float used;
		if (pSecondsElapsed >= remaining) {
			used = remaining;
			this.mSecondsElapsed = this.mDuration;
		} else {
			used = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
		}
		this.onSetValue(pItem, (this.mDuration == 0) ? 1 : this.mSecondsElapsed / this.mDuration);
		if (this.mSecondsElapsed == this.mDuration) {
			this.finish(pItem);
		}
		return used;
	}

	@Override
	protected void onReset() {
		this.mSecondsElapsed = 0;
	}

	/** Called as the modifier begins on pItem, before the first value. */
	protected void onSetInitialValue(IEntity pItem) {
	}

	/** Sets pItem's value for pPercentageDone, from 0 to 1. */
	protected abstract void onSetValue(IEntity pItem, float pPercentageDone);

	protected static float between(float pFrom, float pTo, float pPercentageDone) {
		return pFrom + (pTo - pFrom) * pPercentageDone;
	}
}
