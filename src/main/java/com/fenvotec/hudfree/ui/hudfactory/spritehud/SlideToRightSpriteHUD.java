/*
 * Swaps a digit's tile with a two-leg slide on x. The outbound MoveByModifier runs inside a
 * ParallelEntityModifier whose listener, when it ends, registers the move back, resets the scale
 * and sets the new tile at full alpha.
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
 * Changes a digit with a sideways slide only and no scaling, so the pivot is never set.
 */
class SlideToRightSpriteHUD extends SpriteHUD {
	SlideToRightSpriteHUD(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
	
	/**
	 * The path depends only on originalScale. At 0.5 the digit moves 40 on x and 40 back, taking
	 * 0.1 s in all.
	 */
	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, final float originalScale) {
		// Slide the digit sideways, then swap the tile and slide it back
		sprite_number.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// This undoes the 80*originalScale outward move, for example 80 units at scale 1,
				// over a second 0.05s leg.
				pItem.registerEntityModifier(new MoveByModifier(0.05f, -80*originalScale, 0));
				// Snaps the scale back rather than animating it, in case the scale was changed
				// from elsewhere.
				pItem.setScale(originalScale);
				// The tile changes on the captured sprite_number as the return leg starts, so the
				// new digit slides back into place.
				sprite_number.setCurrentTileIndex(tile);
				sprite_number.setAlpha(1.0f);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
		}, new MoveByModifier(0.05f, 80*originalScale, 0)));
	}
}
