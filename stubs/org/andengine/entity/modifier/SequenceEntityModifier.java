// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another, time left
// over by one going to the next, and finishes with the last.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex = 0;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		super(null);
		this.mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (this.mCurrentIndex < this.mModifiers.length) {
			final IEntityModifier current = this.mModifiers[this.mCurrentIndex];
			used += current.onUpdate(pSecondsElapsed - used, pItem);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
		}
		if (this.mCurrentIndex == this.mModifiers.length) {
			this.finish(pItem);
		}
		return used;
	}

	@Override
	protected void onReset() {
		this.mCurrentIndex = 0;
		for (IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
