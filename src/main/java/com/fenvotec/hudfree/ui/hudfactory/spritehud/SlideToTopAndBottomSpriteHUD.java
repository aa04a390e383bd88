/*
 * Runs a two-leg vertical slide for a digit change. accellState -1 moves +y first and 1 moves -y
 * first, and each direction has a listener that moves back by the same amount. That listener also
 * resets the scale and shows the new tile at full opacity.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Digit-change animation that slides the sprite 80*originalScale on y and back, swapping the tile
 * in between.
 */
class SlideToTopAndBottomSpriteHUD extends SpriteHUD {

	/**
	 * Passes the position, texture region and vertex buffer manager to SpriteHUD unchanged.
	 */
	SlideToTopAndBottomSpriteHUD(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
	}

	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, final int accellState, int actualSpeed, final float originalScale) {
			// accellState -1 moves +80*originalScale and 1 moves -80*originalScale; a scale of 0.5
			// gives 40 units each way. Any other value registers nothing, so the tile stays
			// unchanged.
			if(accellState == -1) {
				// The single 0.05 s move ends the parallel modifier, and then
				// SlideToTopAndBottomReturnUpListener applies -80*originalScale.
				sprite_number.registerEntityModifier(new ParallelEntityModifier(new SlideToTopAndBottomReturnUpListener(originalScale, sprite_number, tile), 
						new MoveByModifier(0.05f, 0, 80*originalScale)));
			} else if(accellState == 1 ) {
				// SlideToTopAndBottomReturnDownListener undoes this leg with +80*originalScale.
				sprite_number.registerEntityModifier(new ParallelEntityModifier(new SlideToTopAndBottomReturnDownListener(originalScale, sprite_number, tile), 
						new MoveByModifier(0.05f, 0, -80*originalScale)));
			}
	}
}
