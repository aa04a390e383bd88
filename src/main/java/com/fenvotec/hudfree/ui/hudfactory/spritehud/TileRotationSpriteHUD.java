/*
 * Animates a digit change for a SpriteHUD. Each change registers one 0.1 s parallel modifier on
 * the digit that rotates it about its scaled centre and carries a reset listener holding the new
 * tile. The two directions use different listener classes: the -90 branch passes this and the
 * tile, and the +90 branch also passes the sprite. actualSpeed and originalScale are unused.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Digit-change animation that gives the sprite a quarter turn, with accellState choosing the
 * direction. The tile is swapped only after the turn ends.
 */
class TileRotationSpriteHUD extends SpriteHUD {

	TileRotationSpriteHUD(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
	}

	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, final int accellState, final int actualSpeed, final float originalScale) {
		// accellState 1 turns 0 to -90 degrees in 0.1 s, and any other value turns 0 to 90. The
		// pivot is the scaled center taken when the modifier is registered.
		if(accellState == 1) {
			// Here accellState 1 gives a negative angle, the reverse of Spin90BothSidesSpriteHUD,
			// where 1 gives +90.
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new ResetTileRotationListener(this, tile), 
					new RotationAtModifier(0.1f, 0, -90, sprite_number.getWidthScaled()/2, sprite_number.getHeightScaled()/2)));
		} else { 
			// Every other accellState lands here, including 0 and negative values, and uses
			// ResetTileRotationSpriteListener with the sprite passed in.
			sprite_number.registerEntityModifier(new ParallelEntityModifier(new ResetTileRotationSpriteListener(this, sprite_number, tile), 
					new RotationAtModifier(0.1f, 0, 90, sprite_number.getWidthScaled()/2, sprite_number.getHeightScaled()/2)));
		}
	}
}
