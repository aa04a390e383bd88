/*
 * Second half of the shrink pulse. Once the sprite has scaled down to 0.7 times originalScale, it
 * starts a 0.05-second scale back to originalScale and switches to the new tile at that moment, so
 * the digit changes at its smallest.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

class ScaleDownListener implements IEntityModifier.IEntityModifierListener {

    final ScaleNumbersTileSpriteHUD owner;
    private final float originalScale;
    private final int tile;

    ScaleDownListener(ScaleNumbersTileSpriteHUD owner, float originalScale, int tile) {
        this.owner = owner;
        this.originalScale = originalScale;
        this.tile = tile;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        // The return scale starts at originalScale * 0.7, where the first step ended. For example,
        // originalScale 2 goes from 1.4 back to 2.
        pItem.registerEntityModifier(new ScaleModifier(0.05f, originalScale * 0.7f, originalScale));
        ((TiledSprite) pItem).setCurrentTileIndex(tile);
    }

}
