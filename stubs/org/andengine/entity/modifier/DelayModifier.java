// Stand-in for AndEngine's DelayModifier: changes nothing, only waits its duration and then
// finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {

	public DelayModifier(float pDuration) {
		this(pDuration, null);
	}

	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, pListener);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
	}
}
