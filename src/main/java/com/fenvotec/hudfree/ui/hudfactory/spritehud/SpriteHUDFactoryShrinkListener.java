/*
 * When a modifier on a digit sprite ends, this scales the sprite back up from 0.7 times the stored
 * scale and shows the stored tile.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

class SpriteHUDFactoryShrinkListener implements IEntityModifier.IEntityModifierListener {
	
	private final float originalScale;
	private final int tile;

	SpriteHUDFactoryShrinkListener(float originalScale, int tile) {
		this.originalScale = originalScale;
		this.tile = tile;
	}
	
	@Override public void onModifierStarted
	(IModifier<IEntity> pModifier, IEntity pItem){}
	
	@Override 
	public void onModifierFinished
	(IModifier<IEntity> pModifier, IEntity pItem) {
		// Starts at originalScale * 0.7 whatever scale the finished modifier left, so a scale of
		// 2.0 runs from 1.4 back to 2.0; the cast below requires pItem to be a TiledSprite.
		pItem.registerEntityModifier( 
                			new ScaleModifier(0.05f, originalScale * 0.7f, originalScale));
		((TiledSprite) pItem).setCurrentTileIndex(tile);
	}
}
