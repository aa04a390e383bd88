// Stand-in for AndEngine's BitmapTextureAtlas: the texture that regions are cut from. With no
// OpenGL nothing is uploaded; the regions keep the image sizes.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	public void load() {
		// Nothing to upload: there is no OpenGL here.
	}
}
