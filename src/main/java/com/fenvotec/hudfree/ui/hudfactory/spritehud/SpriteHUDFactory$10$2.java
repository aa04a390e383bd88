package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish listener that clears rotation on the modified item. It sets the tile on the sprite
 * captured at construction, so no cast is needed.
 */
class SpriteHUDFactory$10$2 implements IEntityModifier.IEntityModifierListener {

	private final TiledSprite spriteNumber;
	private final int tile;

	SpriteHUDFactory$10$2(final TiledSprite spriteNumber, final int tile) {
		this.spriteNumber = spriteNumber;
		this.tile = tile;
	}

	@Override
	public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
	@Override
	public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
		pItem.setRotation(0);
		spriteNumber.setCurrentTileIndex(tile);
	}
}
