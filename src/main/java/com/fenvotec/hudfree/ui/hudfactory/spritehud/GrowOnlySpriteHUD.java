/*
 * Replaces a digit with a two-leg scale pulse driven by a single listener. The first 0.05 s leg
 * grows the sprite; when it ends, the listener registers the 0.05 s leg back to originalScale and
 * sets the new tile.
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
 * Changes a digit by pulsing it to 130% and back, without moving it.
 */
class GrowOnlySpriteHUD extends SpriteHUD {
	GrowOnlySpriteHUD(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
	
	/**
	 * accellState and actualSpeed change nothing here, so every digit change gets the same pulse.
	 * With originalScale 0.5 the sprite goes from 0.5 to 0.65 and back.
	 */
	@Override
	public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, final float originalScale) {
		// The pivot moves only when the sprite is idle, so a pulse still running keeps its centre.
		// A scaled width of 60 puts the pivot at 30.
		if(sprite_number.getEntityModifierCount() <= 0){
			sprite_number.setScaleCenter(sprite_number.getWidthScaled()/2f, sprite_number.getHeightScaled()/2f);
		}
		
		// Pulse the digit up, then swap the tile while scaling back down
		sprite_number.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// pItem is the sprite this modifier was registered on, which is why the cast to
				// TiledSprite holds. Unlike the sliding variants, this one leaves alpha unchanged.
				pItem.registerEntityModifier(new ScaleModifier(0.05f, originalScale*1.3f, originalScale));
				((TiledSprite)pItem).setCurrentTileIndex(tile);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
		}, new ScaleModifier(0.05f, originalScale, originalScale*1.3f)));
	}
}
