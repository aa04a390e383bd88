/*
 * Finish listener for the slide-to-top HUD's -80*originalScale leg. When that leg ends, it queues
 * a +80*originalScale move on the same entity, snaps the scale to originalScale and shows the new
 * tile at full opacity.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish listener that brings the digit back, then swaps its tile and restores its opacity.
 */
class SlideToTopReturnListener implements IEntityModifierListener {
	/**
	 * Multiplies the 80-unit return move, and the sprite's scale is reset to it.
	 */
	private final float originalScale;
	/**
	 * The sprite whose tile and alpha are set. The move and scale go to pItem.
	 */
	private final TiledSprite sprite_number;
	private final int tile;

	/**
	 * owner is accepted as the first argument. The other three values are kept for the finish
	 * handler.
	 */
	SlideToTopReturnListener(SlideToTopSpriteHUD owner, float originalScale, TiledSprite sprite_number, int tile) {
		this.originalScale = originalScale;
		this.sprite_number = sprite_number;
		this.tile = tile;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// The return move is positive, 80*originalScale, which is 80 units at scale 1, so it only
		// cancels a matching negative first leg.
		pItem.registerEntityModifier(new MoveByModifier(0.05f, 0, 80*originalScale));
		// The scale is set at once, not animated over the return.
		pItem.setScale(originalScale);
		// The new tile shows at the start of the return leg.
		sprite_number.setCurrentTileIndex(tile);
		sprite_number.setAlpha(1.0f);
	}
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
}
