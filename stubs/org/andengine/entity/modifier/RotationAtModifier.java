// Stand-in for AndEngine's RotationAtModifier: sets the entity's rotation centre, then turns it
// from one angle to another (degrees).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationAtModifier extends DurationEntityModifier {

	private final float mFromRotation;
	private final float mToRotation;
	private final float mRotationCenterX;
	private final float mRotationCenterY;

	public RotationAtModifier(float pDuration, float pFromRotation, float pToRotation,
			float pRotationCenterX, float pRotationCenterY) {
		super(pDuration, null);
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	@Override
	protected void onSetInitialValue(IEntity pItem) {
		pItem.setRotationCenter(this.mRotationCenterX, this.mRotationCenterY);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
		pItem.setRotation(between(this.mFromRotation, this.mToRotation, pPercentageDone));
	}
}
