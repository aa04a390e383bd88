/*
 * Animates a digit change for a SpriteHUD. onChangeNumbersTileDeffaultAnimation registers one 0.05
 * s parallel modifier that scales and moves the sprite, and it gives a
 * SlideZoomInToBottomReturnListener the scale and the new tile. When that modifier finishes, the
 * listener runs the return half and swaps the tile, so a whole change takes 0.1 s. accellState and
 * actualSpeed are never read, so every change looks the same.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * SpriteHUD whose digit change shrinks the digit and slides it along +y, then returns it.
 */
class SlideZoomInToBottomSpriteHUD extends SpriteHUD {
    SlideZoomInToBottomSpriteHUD(float pX, float pY, TiledTextureRegion pTextureRegion,  VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    /**
     * Offsets follow originalScale: at scale 1 the digit moves 150 and shrinks to 0.7, and at
     * scale 2 it moves 300 and goes from 2 to 1.4. Each call adds another modifier, even while an
     * earlier one is still running.
     */
    @Override
    public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, final float originalScale) {
        //we set anchor point
        if(sprite_number.getEntityModifierCount() <= 0){
            // Skipped while a modifier is running, so the centre isn't taken from a mid-shrink
            // size.
            sprite_number.setScaleCenter(sprite_number.getWidthScaled() / 2,sprite_number.getHeightScaled() / 2);
        }
        // Shrinks to 0.7 × scale and moves +150 × scale on y over 0.05 s;
        // SlideZoomInToBottomReturnListener reverses both.
        sprite_number.registerEntityModifier(new ParallelEntityModifier(
                new SlideZoomInToBottomReturnListener(this,originalScale,tile),
                new ScaleModifier(0.05f, originalScale, 0.7f * originalScale),
                new MoveByModifier(0.05f, 0, 150 * originalScale)));
    }
}
