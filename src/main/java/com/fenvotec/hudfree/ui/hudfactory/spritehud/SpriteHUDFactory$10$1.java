package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish listener that clears rotation and shows the new tile. It casts the item, so it must only
 * be attached to a TiledSprite.
 */
class SpriteHUDFactory$10$1 implements IEntityModifier.IEntityModifierListener {

	private final int tile;

	SpriteHUDFactory$10$1(final int tile) {
		this.tile = tile;
	}

	@Override
	public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
	@Override
	public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
		pItem.setRotation(0);
		((TiledSprite)pItem).setCurrentTileIndex(tile);
	}
}
