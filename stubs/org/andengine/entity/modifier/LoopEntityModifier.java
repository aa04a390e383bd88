// Stand-in for AndEngine's LoopEntityModifier: runs its modifier again from the start each time it
// finishes, for as long as it stays registered.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {

	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		super(null);
		this.mModifier = pModifier;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (used < pSecondsElapsed) {
			used += this.mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mModifier.reset();
		}
		return used;
	}

	@Override
	protected void onReset() {
		this.mModifier.reset();
	}
}
