package com.fenvotec.hudfree.ui;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

/**
 * This pool is used to generate and get sprites, but you should
 * note that the pool work with one size of the TiledTextureRegion you give,
 * generating sprites for different sized TiledTextureRegions can lead to
 * corrupt displays.
 * 
 */
public class SpritePool extends GenericPool<TiledSprite> {

	/**
	 * One region serves every sprite this pool creates. Each sprite gets its own deep copy.
	 */
	private ITiledTextureRegion mTextureRegion;

	private VertexBufferObjectManager mVertexBufferObjectManager;

	TiledSprite letra;

	public SpritePool(ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager mVertexBufferObjectManager) {
		this.mVertexBufferObjectManager = mVertexBufferObjectManager;
		this.mTextureRegion = pTextureRegion;
	}

	@Override
	protected TiledSprite onAllocatePoolItem() {
		letra = new TiledSprite(0, 0, mTextureRegion.deepCopy(),
				mVertexBufferObjectManager);
		// New sprites start fully transparent, so callers must raise alpha to show them.
		letra.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		letra.setAlpha(0f);
		letra.setScaleCenter(0, 0);
		return letra;
	}

	@Override
	protected void onHandleRecycleItem(TiledSprite letra) {
		// Recycled sprites go back to transparent, with culling on.
		letra.setAlpha(0f);
		letra.setCullingEnabled(true);
		letra.setScaleCenter(0, 0);
	}

}
