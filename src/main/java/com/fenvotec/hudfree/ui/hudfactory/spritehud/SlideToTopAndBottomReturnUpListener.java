/*
 * Finish listener for a first leg of +80*originalScale, which the plain slide HUD uses when
 * accellState is -1. Its handler queues the opposite move on the same entity and resets scale,
 * tile and alpha together.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish listener for the first slide. It moves the sprite back by -80*originalScale over 0.05 s
 * and restores scale, tile and full opacity. The return move has no listener of its own.
 */
class SlideToTopAndBottomReturnUpListener implements IEntityModifier.IEntityModifierListener {

	private final float originalScale;
	private final TiledSprite spriteNumber;
	private final int tile;

	SlideToTopAndBottomReturnUpListener(final float originalScale, final TiledSprite spriteNumber, final int tile) {
		this.originalScale = originalScale;
		this.spriteNumber = spriteNumber;
		this.tile = tile;
	}

	@Override
	public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
	@Override
	public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
		// At originalScale 2 this is -160, so the sprite is back where it began 0.1 s after the
		// change started.
		pItem.registerEntityModifier(new MoveByModifier(0.05f, 0, -80*originalScale));
		// The scale is set immediately, not animated.
		pItem.setScale(originalScale);
		spriteNumber.setCurrentTileIndex(tile);
		// Full opacity is set whatever alpha the sprite had before.
		spriteNumber.setAlpha(1.0f);
	}
}
