/*
 * Animates a digit change as a grow-and-slide on x and back. One 0.05 s parallel modifier enlarges
 * the digit from originalScale to 1.3 × originalScale while moving it. Its anonymous finish
 * listener registers the opposite move and scale and swaps the tile, so the new digit appears at
 * the far point. accellState and actualSpeed are ignored, and a full change lasts 0.1 s.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * Default digit animation: grow from 1x to 1.3x while moving 150 × originalScale along +x, then
 * move back while shrinking to 1x.
 */
class SlideZoomOutToRightSpriteHUD extends SpriteHUD {
		SlideZoomOutToRightSpriteHUD(float x, float y, TiledTextureRegion textureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
	}

	@Override
	public void onChangeNumbersTileDeffaultAnimation(
			final TiledSprite spriteNumber, final int tile, int accellState,
			final int actualSpeed, final float originalScale) {
		// The scale centre is set only when idle, so a running scale doesn't jump.
		if (spriteNumber.getEntityModifierCount() <= 0)
			spriteNumber.setScaleCenter(spriteNumber.getWidthScaled() / 2,
					spriteNumber.getHeightScaled() / 2);
		// Move and scale both derive from originalScale: at scale 2 the digit goes from 2 to 2.6
		// and moves 300, then returns.
		spriteNumber.registerEntityModifier(new ParallelEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					// The start callback is empty; all the work happens when the outbound half
					// ends.
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Cancels the outward move, so the sprite ends where it started. The tile
						// swaps at the turn, while the digit is at its largest size.
						pItem.registerEntityModifier(new MoveByModifier(
								0.05f, -150 * originalScale, 0));
						// Begins at 1.3 × originalScale, where the outbound scale stopped; any
						// other start value would make the size jump. The cast below holds because
						// pItem is the sprite this modifier runs on.
						pItem.registerEntityModifier(new ScaleModifier(0.05f,
								1.3f * originalScale, 1f * originalScale));
						((TiledSprite) pItem).setCurrentTileIndex(tile);
					}
				}, new ScaleModifier(0.05f, 1f * originalScale,
						1.3f * originalScale), new MoveByModifier(
						0.05f, 150 * originalScale, 0)));
	}
}
