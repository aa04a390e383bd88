/*
 * Changes a digit in two 0.05 s legs. An inline parallel modifier grows the sprite to 1.3x while
 * moving it 150*originalScale on y. Its finish listener then reverses the move, scales down to
 * originalScale, sets the new tile and restores full alpha. accellState -1 sends the first leg
 * toward +y and every other value toward -y, matching the zoom-in HUD's pairing.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * Changes a digit by growing it to 130% as it moves away, then swapping the tile and bringing it
 * back.
 */
class SlideToTopAndBottomZoomOutSpriteHUD extends SpriteHUD {
	/**
	 * Passes the position, texture region and vertex buffer manager to SpriteHUD unchanged.
	 */
	SlideToTopAndBottomZoomOutSpriteHUD(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, final float originalScale) {
		// Sets the pivot only when the sprite is idle, so overlapping changes don't move the pivot
		// mid-scale.
		if(sprite_number.getEntityModifierCount() <= 0){
			// The pivot is half the scaled size, read at the moment of the call.
			sprite_number.setScaleCenter(sprite_number.getWidthScaled()/2f, sprite_number.getHeightScaled()/2f);
		}
		
		// Grow and slide the digit away, then swap the tile and slide it back
		if(accellState==-1){
			// The listener fires once, when both 0.05 s children of the parallel modifier have
			// finished.
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// The return move cancels the outward one. At originalScale 1.5 that is +225
					// then -225 units, and the 0.05s legs add up to 0.1s.
					pItem.registerEntityModifier(new MoveByModifier(0.05f, 0, -150*originalScale));
					// Starts at the 1.3x the first leg ended on, so the size doesn't jump. At
					// originalScale 1.5 it shrinks from 1.95 to 1.5.
					pItem.registerEntityModifier(new ScaleModifier(0.05f, originalScale*1.3f, originalScale));
					// The tile is swapped while the digit is at its largest and away from its
					// resting spot.
					sprite_number.setCurrentTileIndex(tile);
					// Full opacity is set whatever alpha the digit had.
					sprite_number.setAlpha(1.0f);
				}
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			}, new ScaleModifier(0.05f, originalScale, originalScale*1.3f), new MoveByModifier(0.05f, 0, 150*originalScale)));
		}else{
			// Every accellState except -1, including 0 and 1, goes the opposite way first.
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
				// Handles the return after a -150*originalScale first leg.
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// Positive here to undo the negative first leg. At originalScale 1 that is
					// -150 then +150.
					pItem.registerEntityModifier(new MoveByModifier(0.05f, 0, 150*originalScale));
					// The scale-down runs alongside the move because both are registered in the
					// same call.
					pItem.registerEntityModifier(new ScaleModifier(0.05f, originalScale*1.3f, originalScale));
					// The tile swaps at the turn, when the digit is largest.
					sprite_number.setCurrentTileIndex(tile);
					sprite_number.setAlpha(1.0f);
				}
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			}, new ScaleModifier(0.05f, originalScale, originalScale*1.3f), new MoveByModifier(0.05f, 0, -150*originalScale)));
		}
	}
}
