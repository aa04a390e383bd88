// Stand-in for AndEngine's TextureManager: the engine's owner of textures. With no OpenGL there is
// nothing to upload, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
