// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together and finishes when
// all of them have.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {

	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public ParallelEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		super(pListener);
		this.mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		boolean allFinished = true;
		for (IEntityModifier modifier : this.mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			allFinished &= modifier.isFinished();
		}
		if (allFinished) {
			this.finish(pItem);
		}
		return used;
	}

	@Override
	protected void onReset() {
		for (IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
