// Stand-in for AndEngine's TextureOptions: how a texture would be filtered. Nothing is drawn, so
// the options only name themselves.
package org.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
