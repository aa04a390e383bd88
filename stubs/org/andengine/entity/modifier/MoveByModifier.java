// Stand-in for AndEngine's MoveByModifier: moves the entity by an offset over its duration,
// relative to wherever it is, so it adds up with other moves.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveByModifier extends DurationEntityModifier {

	private final float mX;
	private final float mY;
	private float mPercentageApplied;

	public MoveByModifier(float pDuration, float pX, float pY) {
		super(pDuration, null);
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	protected void onSetInitialValue(IEntity pItem) {
		this.mPercentageApplied = 0;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
		final float step = pPercentageDone - this.mPercentageApplied;
		this.mPercentageApplied = pPercentageDone;
		pItem.setPosition(pItem.getX() + this.mX * step, pItem.getY() + this.mY * step);
	}
}
