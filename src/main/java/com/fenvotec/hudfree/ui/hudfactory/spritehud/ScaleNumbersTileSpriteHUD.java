/*
 * Pulses a digit sprite's scale when it changes. An accellState of -1 grows it to 1.3 times
 * originalScale, and any other value shrinks it to 0.7 times, each over 0.05 seconds. The attached
 * ScaleUpListener or ScaleDownListener then scales it back to originalScale in another 0.05
 * seconds and swaps in the new tile. A full pulse therefore takes 0.1 seconds, with the digit
 * changing at the extreme.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ScaleNumbersTileSpriteHUD extends SpriteHUD {
    // ===========================================================
    // Constructors
    // ===========================================================

    ScaleNumbersTileSpriteHUD(float pX, float pY, TiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, tiledTextureRegion, vertexBufferObjectManager);
    }

    // ===========================================================
    // Override
    // ===========================================================

    @Override
    public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, float originalScale) {
        // The pivot moves to the sprite's scaled centre only when no modifier is attached, so a
        // pulse already running keeps its pivot.
        if (sprite_number.getEntityModifierCount() <= 0)
            sprite_number.setScaleCenter(sprite_number.getWidthScaled() / 2, sprite_number.getHeightScaled() / 2);

        // Each pulse starts from originalScale rather than the sprite's current scale. For
        // example, originalScale 1 goes 1 → 1.3 → 1 in this branch and 1 → 0.7 → 1 in the other.
        if (accellState == -1) {
            sprite_number.registerEntityModifier(new ParallelEntityModifier(
                    new ScaleUpListener(this, originalScale, tile),
                    new ScaleModifier(0.05f, originalScale, 1.3f * originalScale)));
        } else {
            sprite_number.registerEntityModifier(new ParallelEntityModifier(
                    new ScaleDownListener(this, originalScale, tile),
                    new ScaleModifier(0.05f, originalScale, 0.7f * originalScale)));
        }
    }

}
