// Stand-in for AndEngine's ITiledTextureRegion: an image split into equal tiles, with a current
// tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

	int getTileCount();

	int getCurrentTileIndex();

	void setCurrentTileIndex(int pCurrentTileIndex);

	float getWidth(int pTileIndex);

	/** A copy with its own current tile. */
	ITiledTextureRegion deepCopy();
}
