/*
 * Gives the HUD's digit sprites a half-turn spin whose direction follows the acceleration state. A
 * value of -1 spins 0° to 180° and any other value spins 0° to -180°, each over 0.1 seconds about
 * the sprite's scaled centre. The attached listener then clears the rotation and shows the new
 * tile.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class DirectionalRotationSpriteHUD extends SpriteHUD {
    // ===========================================================
    // Constructors
    // ===========================================================

    DirectionalRotationSpriteHUD(float pX, float pY, TiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, tiledTextureRegion, vertexBufferObjectManager);
    }

    // ===========================================================
    // Override
    // ===========================================================

    @Override
    public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, float originalScale) {
        // Only exactly -1 takes this branch, and 0, 1 or any other value falls to the negative
        // spin below. This listener applies the tile to the callback's item.
        if (accellState == -1) {
            sprite_number.registerEntityModifier(new ParallelEntityModifier(
                    new ResetDirectionalRotationListener(this, tile), new RotationAtModifier(0.1f, 0f, 180f, sprite_number.getWidthScaled() / 2, sprite_number.getHeightScaled() / 2)));
        } else {
            // This listener keeps its own reference to sprite_number and sets the tile on it
            // rather than on the callback item.
            sprite_number.registerEntityModifier(new ParallelEntityModifier(
                    new ResetDirectionalRotationSpriteListener(this, sprite_number, tile), new RotationAtModifier(0.1f, 0f, -180f, sprite_number.getWidthScaled() / 2, sprite_number.getHeightScaled() / 2)));
        }
    }

}
