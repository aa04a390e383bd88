// Stand-in for AndEngine's ScaleAtModifier: sets the entity's scale centre, then scales x and y
// each from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleAtModifier extends DurationEntityModifier {

	private final float mFromScaleX;
	private final float mToScaleX;
	private final float mFromScaleY;
	private final float mToScaleY;
	private final float mScaleCenterX;
	private final float mScaleCenterY;

	public ScaleAtModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY,
			float pScaleCenterX, float pScaleCenterY) {
		super(pDuration, null);
		this.mFromScaleX = pFromScaleX;
		this.mToScaleX = pToScaleX;
		this.mFromScaleY = pFromScaleY;
		this.mToScaleY = pToScaleY;
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	@Override
	protected void onSetInitialValue(IEntity pItem) {
		pItem.setScaleCenter(this.mScaleCenterX, this.mScaleCenterY);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
		pItem.setScale(between(this.mFromScaleX, this.mToScaleX, pPercentageDone),
				between(this.mFromScaleY, this.mToScaleY, pPercentageDone));
	}
}
