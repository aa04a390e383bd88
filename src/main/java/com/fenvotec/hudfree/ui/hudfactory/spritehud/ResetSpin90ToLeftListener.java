/*
 * When the modifier it is attached to ends, this listener snaps the item upright and swaps its
 * tile, keeping only the tile index it was built with.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish listener that resets rotation to 0 and shows the new tile. It casts the item, so it must
 * be a TiledSprite.
 */
class ResetSpin90ToLeftListener implements IEntityModifier.IEntityModifierListener {

	private final int tile;

	ResetSpin90ToLeftListener(final int tile) {
		this.tile = tile;
	}

	@Override
	public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
	@Override
	public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
		// Rotation is set to 0 outright rather than turned back, so a sprite left at 90 degrees
		// jumps upright.
		pItem.setRotation(0);
		((TiledSprite)pItem).setCurrentTileIndex(tile);
	}
}
