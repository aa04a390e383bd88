/*
 * Finish listener for the zoom-in HUD's first leg when accellState is anything but -1. That leg
 * shrank the sprite to 0.7x and moved it -150*originalScale. The handler registers both reverse
 * modifiers together on the same entity, so they run side by side, and then shows the new tile.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish listener that reverses the first step: it moves the sprite by +150*originalScale and
 * grows it from 70% back to originalScale, both over 0.05 s. The new tile appears at once at full
 * opacity.
 */
class SlideToTopAndBottomZoomInReturnDownListener implements IEntityModifier.IEntityModifierListener {

	private final float originalScale;
	private final TiledSprite spriteNumber;
	private final int tile;

	SlideToTopAndBottomZoomInReturnDownListener(final float originalScale, final TiledSprite spriteNumber, final int tile) {
		this.originalScale = originalScale;
		this.spriteNumber = spriteNumber;
		this.tile = tile;
	}

	@Override
	public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
	@Override
	public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
		// At originalScale 1 this is +150, so the sprite is back at its start when the second 0.05
		// s leg ends.
		pItem.registerEntityModifier(new MoveByModifier(0.05f, 0, 150*originalScale));
		// Starts from 0.7x, the value the first leg's ScaleModifier ended on, so the size doesn't
		// jump.
		pItem.registerEntityModifier(new ScaleModifier(0.05f, originalScale*0.7f, originalScale));
		// The tile swap is instant and happens as the return legs begin.
		spriteNumber.setCurrentTileIndex(tile);
		spriteNumber.setAlpha(1.0f);
	}
}
