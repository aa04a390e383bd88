/*
 * Finishes the 180° spin of the toggle variant by snapping the sprite back to 0° and showing the
 * tile captured at construction.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

class ResetRotationListener implements IEntityModifier.IEntityModifierListener {

    final RotationToggleSpriteHUD owner;
    private final int tile;

    ResetRotationListener(RotationToggleSpriteHUD owner, int tile) {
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
