/*
 * Picks one of two scale pulses for a digit sprite from accellState, and hangs the tile swap on
 * the end of the first leg. Each pulse is a ParallelEntityModifier holding one ScaleModifier. Its
 * listener registers the return leg and swaps the tile, so a whole change takes about 0.1 s and
 * the new digit appears at the pulse's extreme size.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * Digit-change animation that pulses the sprite: it grows for accellState 1 and shrinks for any
 * other value.
 */
class GrowAndShrinkSpriteHUD extends SpriteHUD {

	GrowAndShrinkSpriteHUD(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
	}

	/**
	 * The same pulse runs whatever actualSpeed is, and only accellState picks the direction. tile
	 * is final so the listener can still set it after this call has returned.
	 */
	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, final int accellState, int actualSpeed, final float originalScale) {
		// The pivot is only set while no modifier is running, so an animation already in progress
		// keeps its scale center.
		if(sprite_number.getEntityModifierCount() <= 0) {
			sprite_number.setScaleCenter(sprite_number.getWidthScaled()/2, sprite_number.getHeightScaled()/2);
		}
		// With originalScale 1.0 this scales 1.0 to 1.3 over 0.05 s and back. The else branch goes
		// through 0.7 instead.
		if(accellState == 1) {
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }
				// Runs once the scale ends: clears any rotation, scales back to originalScale over
				// 0.05 s, then shows the new tile.
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					pItem.setRotation(0);
					pItem.registerEntityModifier(new ScaleModifier(0.05f, originalScale*1.3f, originalScale));
					((TiledSprite)pItem).setCurrentTileIndex(tile);
				}
			}, new ScaleModifier(0.05f, originalScale, originalScale*1.3f)));
		} else {
			// Taken for every accellState except 1, such as 0, -1 or 2. With originalScale 0.5 the
			// sprite goes from 0.5 to 0.35 and back.
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// Rotation is cleared before the return leg, as in the grow case.
					pItem.setRotation(0);
					pItem.registerEntityModifier(new ScaleModifier(0.05f, originalScale*0.7f, originalScale));
					((TiledSprite)pItem).setCurrentTileIndex(tile);
				}
			}, new ScaleModifier(0.05f, originalScale, originalScale*0.7f)));
		}
	}
}
