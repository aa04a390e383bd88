// Stand-in for AndEngine's TiledSprite: a sprite showing one tile of a tiled region, sized by one
// tile. The current tile is kept by the region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {

	private final ITiledTextureRegion mTiledTextureRegion;

	public TiledSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getTileCount() {
		return this.mTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mTiledTextureRegion.getCurrentTileIndex();
	}

	/**
	 * Sprites on one region share this index; AndEngine's TiledSprite keeps its own per sprite.
	 */
	public void setCurrentTileIndex(int pCurrentTileIndex) {
		this.mTiledTextureRegion.setCurrentTileIndex(pCurrentTileIndex);
	}
}
