// Stand-in for AndEngine's TextureRegion: one image of an atlas; here only its size in pixels.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {

	private final float mWidth;
	private final float mHeight;

	public TextureRegion(float pWidth, float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}
}
