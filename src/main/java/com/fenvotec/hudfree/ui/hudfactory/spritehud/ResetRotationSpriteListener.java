/*
 * Finishes the -180° spin of the toggle variant by resetting the entity's rotation to 0° and
 * showing the captured tile on the stored sprite.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

class ResetRotationSpriteListener implements IEntityModifier.IEntityModifierListener {

    final RotationToggleSpriteHUD owner;
    private final TiledSprite sprite_number;
    private final int tile;

    ResetRotationSpriteListener(RotationToggleSpriteHUD owner, TiledSprite sprite_number, int tile) {
        this.owner = owner;
        this.sprite_number = sprite_number;
        this.tile = tile;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        pItem.setRotation(0f);
        // The tile goes to the stored sprite rather than to pItem. RotationToggleSpriteHUD passes
        // the sprite the modifier runs on, so both changes land on one entity.
        sprite_number.setCurrentTileIndex(tile);
    }

}
