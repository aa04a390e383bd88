/*
 * Changes a digit in two 0.05 s legs. An inline parallel modifier grows the sprite to 1.3x while
 * moving it 150*originalScale on y. Its listener then moves it back, scales it down to
 * originalScale, shows the new tile and sets full opacity. accellState 1 sends the first leg
 * toward +y and every other value toward -y, the opposite pairing from the zoom-out HUD.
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
 * Shows the same grow-and-slide change as the -1 variant, but here the downward-first branch is
 * keyed on accellState 1.
 */
class SlideToTopAndBottomZoomOutInversedSpriteHUD extends SpriteHUD {
	/**
	 * Passes the position, texture region and vertex buffer manager to SpriteHUD unchanged.
	 */
	SlideToTopAndBottomZoomOutInversedSpriteHUD(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, final float originalScale) {
		// Only an idle sprite gets a new pivot, which keeps a running scale centred where it
		// began.
		if(sprite_number.getEntityModifierCount() <= 0){
			// The pivot is half the scaled width and height, read at the moment of the call.
			sprite_number.setScaleCenter(sprite_number.getWidthScaled()/2f, sprite_number.getHeightScaled()/2f);
		}
		
		// Grow and slide the digit away, then swap the tile and slide it back
		if(accellState == 1){
			// Both children last 0.05 s, so the listener fires once, after the growth and the move
			// are both done.
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// Moves back by the same 150*originalScale it moved out. At scale 1 that is
					// 150 units each way, so it comes back to its start only if both legs
					// complete.
					pItem.registerEntityModifier(new MoveByModifier(0.05f, 0, -150*originalScale));
					// Starts at the 1.3x the first leg ended on. At originalScale 2 it shrinks
					// from 2.6 back to 2.
					pItem.registerEntityModifier(new ScaleModifier(0.05f, originalScale*1.3f, originalScale));
					// The tile is swapped between the two legs, at peak size.
					sprite_number.setCurrentTileIndex(tile);
					// Alpha is forced to 1 whatever it was before.
					sprite_number.setAlpha(1.0f);
				}
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			}, new ScaleModifier(0.05f, originalScale, originalScale*1.3f), new MoveByModifier(0.05f, 0, 150*originalScale)));
		}else{
			// Any accellState other than 1 makes the first move negative.
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
				// Handles the return after a -150*originalScale first leg.
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// Positive to cancel the negative first leg. At originalScale 0.5 that is -75
					// out and +75 back.
					pItem.registerEntityModifier(new MoveByModifier(0.05f, 0, 150*originalScale));
					// Registered in the same call as the move, so scaling down and moving back run
					// together.
					pItem.registerEntityModifier(new ScaleModifier(0.05f, originalScale*1.3f, originalScale));
					// The tile swaps at the turn, while the digit is at 1.3x.
					sprite_number.setCurrentTileIndex(tile);
					sprite_number.setAlpha(1.0f);
				}
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			}, new ScaleModifier(0.05f, originalScale, originalScale*1.3f), new MoveByModifier(0.05f, 0, -150*originalScale)));
		}
	}
}
