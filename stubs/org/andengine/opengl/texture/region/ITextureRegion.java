// Stand-in for AndEngine's ITextureRegion: a part of a texture; here only its size in pixels.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	float getWidth();

	float getHeight();
}
