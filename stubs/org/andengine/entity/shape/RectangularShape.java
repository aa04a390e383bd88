// Stand-in for AndEngine's RectangularShape: an entity with a width and height, also scaled.
// Nothing is drawn, so culling and blending are accepted and have no effect.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

public abstract class RectangularShape extends Entity {

	private final float mWidth;
	private final float mHeight;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.getScaleX();
	}

	public float getHeightScaled() {
		return this.mHeight * this.getScaleY();
	}

	public void setCullingEnabled(boolean pCullingEnabled) {
	}

	public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
	}
}
