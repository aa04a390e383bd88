/*
 * Spins a digit sprite a half turn from 0° to -180° over 0.1 seconds about its scaled centre
 * whenever its default animation runs, whatever accellState, actualSpeed or originalScale are. A
 * ResetNegativeRotationListener then puts the rotation back to 0 and shows the new tile.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class NegativeRotationSpriteHUD extends SpriteHUD {
    // ===========================================================
    // Constructors
    // ===========================================================

    NegativeRotationSpriteHUD(float pX, float pY, TiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, tiledTextureRegion, vertexBufferObjectManager);
    }

    // ===========================================================
    // Override
    // ===========================================================

    @Override
    public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, float originalScale) {
        // The pivot is half the scaled width and height, evaluated when the modifier is built, so
        // it reflects the sprite's scale at the moment of the call.
        sprite_number.registerEntityModifier(new ParallelEntityModifier(new ResetNegativeRotationListener(this, tile), new RotationAtModifier(
                0.1f, 0f, -180f, sprite_number.getWidthScaled() / 2,
                sprite_number.getHeightScaled() / 2)));
    }

}
