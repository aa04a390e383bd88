/*
 * Runs a digit change by registering one parallel modifier that shrinks the sprite to 0.7x and
 * moves it on y at the same time. The listener class chosen by accellState then reverses both
 * movements and swaps in the new tile. Only -1 sends the digit toward +y; 0, 1 and any other value
 * share the -y branch.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Digit-change animation that shrinks the sprite to 70% while sliding it 150*originalScale on y.
 * Its listener then reverses both and swaps the tile.
 */
class SlideToTopAndBottomZoomInSpriteHUD extends SpriteHUD {

	/**
	 * Passes the position, texture region and vertex buffer manager to SpriteHUD unchanged.
	 */
	SlideToTopAndBottomZoomInSpriteHUD(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
	}

	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, final int accellState, final int actualSpeed, final float originalScale) {
		// The pivot is set only when nothing is animating, so a scale already running keeps its
		// center.
		if(sprite_number.getEntityModifierCount() <= 0) {
			// The pivot is half the scaled size, read at the moment of the call.
			sprite_number.setScaleCenter(sprite_number.getWidthScaled()/2, sprite_number.getHeightScaled()/2);
		}
		// accellState -1 moves +150*originalScale, and any other value moves -150*originalScale.
		// At scale 1.0 the sprite shrinks to 0.7 and moves 150 units. Both children last 0.05 s,
		// so they end together.
		if(accellState == -1) {
			// SlideToTopAndBottomZoomInReturnUpListener applies -150*originalScale afterwards and
			// cancels this +150.
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new SlideToTopAndBottomZoomInReturnUpListener(originalScale, sprite_number, tile), 
					new ScaleModifier(0.05f, originalScale, originalScale*0.7f), new MoveByModifier(0.05f, 0, 150*originalScale)));
		} else {
			// SlideToTopAndBottomZoomInReturnDownListener adds +150*originalScale, so the net move
			// is zero after 0.1 s.
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new SlideToTopAndBottomZoomInReturnDownListener(originalScale, sprite_number, tile), 
					new ScaleModifier(0.05f, originalScale, originalScale*0.7f), new MoveByModifier(0.05f, 0, -150*originalScale)));
		}
	}
}
