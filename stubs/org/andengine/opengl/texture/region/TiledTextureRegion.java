// Stand-in for AndEngine's TiledTextureRegion: an image split into columns x rows tiles of equal
// size, remembering the current tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {

	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileCount;
	private volatile int mCurrentTileIndex = 0;

	public TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileCount) {
		this.mTileWidth = pTileWidth;
		this.mTileHeight = pTileHeight;
		this.mTileCount = pTileCount;
	}

	@Override
	public int getTileCount() {
		return this.mTileCount;
	}

	@Override
	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	public void setCurrentTileIndex(int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	/** All tiles have the same size, so this is the current tile's width. */
	@Override
	public float getWidth() {
		return this.mTileWidth;
	}

	@Override
	public float getHeight() {
		return this.mTileHeight;
	}

	@Override
	public float getWidth(int pTileIndex) {
		return this.mTileWidth;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		final TiledTextureRegion copy = new TiledTextureRegion(this.mTileWidth, this.mTileHeight, this.mTileCount);
		copy.setCurrentTileIndex(this.mCurrentTileIndex);
		return copy;
	}
}
