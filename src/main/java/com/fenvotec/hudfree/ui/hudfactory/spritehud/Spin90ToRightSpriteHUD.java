/*
 * Animates a digit change for a SpriteHUD with a single parallel modifier on the digit sprite.
 * That modifier couples a rotation with a ResetSpin90ToRightListener carrying the new tile, so the
 * swap waits until the modifier finishes. originalScale is unused. The pivot comes from the scaled
 * size at the time of the call, not during the turn.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Quarter-turn digit animation that ignores both accellState and actualSpeed.
 */
class Spin90ToRightSpriteHUD extends SpriteHUD {

	Spin90ToRightSpriteHUD(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
	}

	/**
	 * Calls are not ignored while a turn runs; each one registers a further modifier that also
	 * rotates from 0.
	 */
	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, final int accellState, final int actualSpeed, final float originalScale) {
		// Always turns 0 to 90 degrees over 0.1 s about the scaled center. The listener then
		// resets rotation and swaps the tile.
		sprite_number.registerEntityModifier(new ParallelEntityModifier(new ResetSpin90ToRightListener(tile), 
				new RotationAtModifier(0.1f, 0, 90, sprite_number.getWidthScaled()/2, sprite_number.getHeightScaled()/2)));
	}

}
