/*
 * Finishes a directional spin: when the rotation ends it snaps the entity back to 0° and switches
 * the stored sprite to the tile captured at construction.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

class ResetDirectionalRotationSpriteListener implements IEntityModifier.IEntityModifierListener {

    final DirectionalRotationSpriteHUD owner;
    private final TiledSprite sprite_number;
    private final int tile;

    ResetDirectionalRotationSpriteListener(DirectionalRotationSpriteHUD owner, TiledSprite sprite_number, int tile) {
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
        // Rotation is reset on pItem but the tile is set on the stored sprite.
        // DirectionalRotationSpriteHUD passes the same sprite the modifier runs on, so both
        // changes reach one entity.
        sprite_number.setCurrentTileIndex(tile);
    }

}
