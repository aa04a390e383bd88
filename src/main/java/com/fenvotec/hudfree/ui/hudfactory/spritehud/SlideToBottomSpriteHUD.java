/*
 * Swaps a digit's tile with a two-leg slide on y. A ParallelEntityModifier moves the sprite
 * 80*originalScale, and its listener registers the reverse move, resets the scale and shows the
 * new tile.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * Changes a digit with a vertical slide only. Because there is no scale modifier, no pivot is
 * needed.
 */
class SlideToBottomSpriteHUD extends SpriteHUD {
	SlideToBottomSpriteHUD(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
	
	/**
	 * accellState and actualSpeed leave the path unchanged. With originalScale 0.5 the digit goes
	 * 40 out and 40 back, taking 0.1 s in all.
	 */
	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, final float originalScale) {
		// Slide the digit down, then swap the tile and slide it back up
		sprite_number.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Undoes the outward 80*originalScale move, for example 160 units at scale 2, so
				// the digit only returns if both legs run.
				pItem.registerEntityModifier(new MoveByModifier(0.05f, 0, -80*originalScale));
				// Resets the scale instantly instead of tweening it.
				pItem.setScale(originalScale);
				// Set on the captured sprite_number as the return leg starts, so the new digit is
				// the one seen sliding back.
				sprite_number.setCurrentTileIndex(tile);
				// Alpha 1 makes the new digit fully opaque, whatever alpha it had before.
				sprite_number.setAlpha(1.0f);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
		}, new MoveByModifier(0.05f, 0, 80*originalScale)));
	}
}
