/*
 * Turns a digit change into a two-leg slide. accellState sets the sign of the first 0.05 s leg and
 * picks the listener that reverses it. Compared with the plain slide HUD, the signs for 1 and -1
 * are swapped. The listener then resets the scale, shows the new tile and sets full opacity.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Digit-change animation that slides the sprite 80*originalScale on y and back. The directions are
 * mirrored from the other slide variant.
 */
class SlideToTopAndBottomInversedSpriteHUD extends SpriteHUD {

	/**
	 * Passes the position, tiled texture and vertex buffer manager to SpriteHUD unchanged.
	 */
	SlideToTopAndBottomInversedSpriteHUD(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
	}

	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, final int accellState, int actualSpeed, final float originalScale) {
			// accellState 1 moves +80*originalScale and -1 moves -80*originalScale; a scale of 0.5
			// gives 40 units. Any other value registers nothing and the tile stays unchanged.
			if(accellState == 1) {
				// The parallel modifier wraps one 0.05 s move, so the listener fires when that
				// move ends. The ReturnUp listener then applies -80*originalScale, leaving a net
				// offset of zero.
				sprite_number.registerEntityModifier(new ParallelEntityModifier(new SlideToTopAndBottomInversedReturnUpListener(originalScale, sprite_number, tile), 
						new MoveByModifier(0.05f, 0, 80*originalScale)));
			} else if(accellState == -1 ) {
				// Here the leg is negative and the ReturnDown listener adds +80*originalScale. The
				// two legs take 0.1 s in all.
				sprite_number.registerEntityModifier(new ParallelEntityModifier(new SlideToTopAndBottomInversedReturnDownListener(originalScale, sprite_number, tile), 
						new MoveByModifier(0.05f, 0, -80*originalScale)));
			}
	}
}
