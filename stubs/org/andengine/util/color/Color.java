// Stand-in for AndEngine's Color: red, green, blue and alpha, each from 0 to 1.
package org.andengine.util.color;

public class Color {

	public static final Color BLACK = new Color(0, 0, 0);

	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	/**
	 * Always 1 in this stub; AndEngine's Color can take an alpha value and change it.
	 */
	private final float mAlpha = 1;

	public Color(float pRed, float pGreen, float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	public float getAlpha() {
		return this.mAlpha;
	}
}
