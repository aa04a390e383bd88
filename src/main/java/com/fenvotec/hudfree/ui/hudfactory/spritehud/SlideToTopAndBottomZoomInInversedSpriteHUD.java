/*
 * Runs a digit change in two 0.05 s legs. A ParallelEntityModifier shrinks the sprite to 0.7x
 * while moving it 150*originalScale on y. Its inline finish listener then moves the sprite back,
 * grows it to originalScale, shows the new tile and sets full opacity. accellState 1 sends the
 * first leg toward +y and every other value toward -y. That is the opposite pairing from the
 * zoom-in HUD, and the listeners here are anonymous classes rather than the return listener
 * classes.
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
 * Changes a digit by shrinking it to 70% as it moves away, then swapping the tile and bringing it
 * back.
 */
class SlideToTopAndBottomZoomInInversedSpriteHUD extends SpriteHUD {
	/**
	 * Passes the position, texture region and vertex buffer manager to SpriteHUD unchanged.
	 */
	SlideToTopAndBottomZoomInInversedSpriteHUD(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, final float originalScale) {
		// The pivot is set only when no modifier is running, so a digit that is still animating
		// keeps its pivot.
		if(sprite_number.getEntityModifierCount() <= 0){
			// The pivot is half the scaled width and height, read at the moment of the call.
			sprite_number.setScaleCenter(sprite_number.getWidthScaled()/2f, sprite_number.getHeightScaled()/2f);
		}
		
		// Shrink and slide the digit away, then swap the tile and slide it back
		if(accellState==1){
			// Both children last 0.05 s, so this listener fires once, after the move and the
			// shrink have both finished.
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// Each leg is 0.05s. With originalScale 2, the digit goes 300 units out and
					// 300 back, so it only returns to its start if both legs finish.
					pItem.registerEntityModifier(new MoveByModifier(0.05f, 0, -150*originalScale));
					// Grows from the 0.7x the first leg ended at, so the size doesn't jump at the
					// turn. At originalScale 2 it goes from 1.4 to 2.
					pItem.registerEntityModifier(new ScaleModifier(0.05f, originalScale*0.7f, originalScale));
					// The tile swaps at the midpoint, while the digit is smallest and farthest
					// away.
					sprite_number.setCurrentTileIndex(tile);
					// Opacity is forced to 1 whatever it was before.
					sprite_number.setAlpha(1.0f);
				}
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			}, new ScaleModifier(0.05f, originalScale, originalScale*0.7f), new MoveByModifier(0.05f, 0, 150*originalScale)));
		}else{
			// Any accellState other than 1, including 0, moves the other way first.
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
				// Handles the return after a -150*originalScale first leg.
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// Positive here to cancel the negative first leg. At originalScale 1 that is
					// -150 out and +150 back.
					pItem.registerEntityModifier(new MoveByModifier(0.05f, 0, 150*originalScale));
					// Both return modifiers are registered in the same call, so they run side by
					// side.
					pItem.registerEntityModifier(new ScaleModifier(0.05f, originalScale*0.7f, originalScale));
					sprite_number.setCurrentTileIndex(tile);
					sprite_number.setAlpha(1.0f);
				}
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			}, new ScaleModifier(0.05f, originalScale, originalScale*0.7f), new MoveByModifier(0.05f, 0, -150*originalScale)));
		}
	}
}
