/*
 * Runs every digit change as the same upward hop, whatever the accellState. One 0.05 s move on y
 * is wrapped in a parallel modifier. SlideToTopReturnListener then moves the sprite back, resets
 * its scale and shows the new tile.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * SpriteHUD whose default digit change moves the digit on the y axis.
 */
class SlideToTopSpriteHUD extends SpriteHUD {
    /**
     * Passes the position, texture region and vertex buffer manager to SpriteHUD unchanged.
     */
    SlideToTopSpriteHUD(final float pX, final float pY, final TiledTextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    /**
     * Pairs SlideToTopReturnListener with a 0.05 s move of -80 × originalScale on y, run in
     * parallel; a scale of 0.5 gives -40.
     */
    @Override
    public void onChangeNumbersTileDeffaultAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, final float originalScale) {
        // The wrapper holds one move, so the listener fires after 0.05 s. Its +80*originalScale
        // return brings the net offset to zero.
        sprite_number.registerEntityModifier(new ParallelEntityModifier(new SlideToTopReturnListener(this, originalScale, sprite_number, tile),
                new MoveByModifier(0.05f,0,-80*originalScale)));
    }
}
