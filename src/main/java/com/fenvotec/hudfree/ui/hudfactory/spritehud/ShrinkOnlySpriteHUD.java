/*
 * Swaps a digit's tile through a shrink-then-grow pulse. The first leg runs inside a
 * ParallelEntityModifier, and its listener registers the second leg and sets the new tile when the
 * first leg ends.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * Default digit animation with no movement: shrink from 1x to 0.7x over 0.05 s, then swap the tile
 * and grow back to 1x over another 0.05 s.
 */
class ShrinkOnlySpriteHUD extends SpriteHUD {
		ShrinkOnlySpriteHUD(float x, float y, TiledTextureRegion textureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
	}

	/**
	 * accellState and actualSpeed do not alter the pulse. With originalScale 0.8 the digit goes
	 * from 0.8 to 0.56 and back to 0.8.
	 */
	@Override
	public void onChangeNumbersTileDeffaultAnimation(
			final TiledSprite spriteNumber, final int tile, int accellState,
			final int actualSpeed, final float originalScale) {
		// The scale centre is set only when idle, so a running scale doesn't jump.
		if (spriteNumber.getEntityModifierCount() <= 0)
			spriteNumber.setScaleCenter(spriteNumber.getWidthScaled() / 2,
					spriteNumber.getHeightScaled() / 2);
		// The listener fires when the parallel modifier ends, which is when its one ScaleModifier
		// ends, 0.05 s after this call.
		spriteNumber.registerEntityModifier(new ParallelEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					// pItem is the sprite the modifier was registered on, so the cast to
					// TiledSprite holds. The tile changes while the digit is at its smallest size.
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Starts at 0.7x, where the shrink ended, so the size changes without a
						// jump.
						pItem.registerEntityModifier(new ScaleModifier(0.05f,
								0.7f * originalScale, 1f * originalScale));
						((TiledSprite) pItem).setCurrentTileIndex(tile);
					}
				}, new ScaleModifier(0.05f, 1f * originalScale,
						0.7f * originalScale)));
	}
}
