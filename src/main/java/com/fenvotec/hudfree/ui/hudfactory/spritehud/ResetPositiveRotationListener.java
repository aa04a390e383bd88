/*
 * Finishes a positive spin: when the rotation ends it snaps the sprite back to 0° and switches it
 * to the tile captured at construction.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

class ResetPositiveRotationListener implements IEntityModifier.IEntityModifierListener {

    final PositiveRotationSpriteHUD owner;
    private final int tile;

    ResetPositiveRotationListener(PositiveRotationSpriteHUD owner, int tile) {
        this.owner = owner;
        this.tile = tile;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        // pItem is cast to TiledSprite, so this listener must sit on a modifier running on a
        // TiledSprite, or the cast throws.
        pItem.setRotation(0f);
        ((TiledSprite) pItem).setCurrentTileIndex(tile);
    }

}
