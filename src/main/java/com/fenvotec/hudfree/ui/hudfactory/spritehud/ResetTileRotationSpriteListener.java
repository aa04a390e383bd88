/*
 * Finishes a tile rotation by resetting the entity's rotation to 0° and setting the captured tile
 * on the stored sprite rather than on the callback item.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

class ResetTileRotationSpriteListener implements IEntityModifier.IEntityModifierListener {

    final TileRotationSpriteHUD owner;
    private final TiledSprite sprite_number;
    private final int tile;

    ResetTileRotationSpriteListener(TileRotationSpriteHUD owner, TiledSprite sprite_number, int tile) {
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
        // Rotation is reset on pItem but the tile on sprite_number, so the creator must pass the
        // sprite the modifier runs on for both to reach one entity.
        sprite_number.setCurrentTileIndex(tile);
    }

}
