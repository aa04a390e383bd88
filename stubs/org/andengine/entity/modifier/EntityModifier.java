// Stand-in for AndEngine's EntityModifier: base of the modifiers; tells its listener when it
// starts (on its first update) and when it finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

	private final IEntityModifierListener mListener;
	private boolean mStarted = false;
	private boolean mFinished = false;

	protected EntityModifier(IEntityModifierListener pListener) {
		this.mListener = pListener;
	}

	@Override
	public final float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		return this.onManagedUpdate(pSecondsElapsed, pItem);
	}

	/**
	 * Advances this modifier; calls finish(pItem) once it is done.
	 * @return the seconds used
	 */
	protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);

	protected final void finish(IEntity pItem) {
		this.mFinished = true;
		this.onModifierFinished(pItem);
	}

	protected void onModifierStarted(IEntity pItem) {
		if (this.mListener != null) {
			this.mListener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(IEntity pItem) {
		if (this.mListener != null) {
			this.mListener.onModifierFinished(this, pItem);
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
		this.onReset();
	}

	/** Puts this modifier's own progress back to its start. */
	protected abstract void onReset();
}
