/*
 * Animates a changing digit by pushing it 150 units, times originalScale, off its place while
 * enlarging it to 1.3 times originalScale, both over 0.05 seconds. The direction is picked at
 * random on each call. The three overrides differ only in which directions they allow and in the
 * listener they attach, one per digit position. That listener receives the move offsets, the
 * scale, the sprite and the tile for the finish. Each override returns true after registering its
 * modifier.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import java.util.Random;

import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class MoveNumberTileSpriteHUD extends SpriteHUD {

    // ===========================================================
    // Constructors
    // ===========================================================

    MoveNumberTileSpriteHUD(float pX, float pY, TiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, tiledTextureRegion, vertexBufferObjectManager);
    }

    // ===========================================================
    // Override
    // ===========================================================

    @Override
    public boolean onChangeThirdNumberTileAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, float originalScale) {
        // The scale centre is set to the middle of the scaled sprite only when no modifier is
        // attached, so an animation already running keeps its pivot.
        if (sprite_number.getEntityModifierCount() <= 0)
            sprite_number.setScaleCenter(sprite_number.getWidthScaled() / 2, sprite_number.getHeightScaled() / 2);

        // Randomly move the digit right, up or down
        final Random r = new Random();
        float moveXBy = 0, moveYBy = 0;
        // nextInt(3) == 0 gives a one-in-three chance of a horizontal move to the right, and
        // nextBoolean otherwise splits the rest evenly, so each of the three directions has
        // probability 1/3. Exactly one of moveXBy and moveYBy is non-zero.
        if (r.nextInt(3) == 0)
            moveXBy = 150f;
        else if (r.nextBoolean())
            moveYBy = 150f;
        else
            moveYBy = -150f;

        // The move is scaled by originalScale, so with originalScale 0.5 the sprite moves 75 units
        // while growing from 0.5 to 0.65. The listener gets the unscaled offsets together with
        // originalScale.
        sprite_number.registerEntityModifier(new ParallelEntityModifier(
                new MoveNumberTileListener(this, moveXBy, originalScale, moveYBy, sprite_number, tile),
                new ScaleModifier(0.05f, originalScale, 1.3f * originalScale),
                new MoveByModifier(0.05f, 0 + moveXBy * originalScale, 0 + moveYBy * originalScale)));
        return true;
    }

    @Override
    public boolean onChangeFirstNumberTileAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, float originalScale) {
        if (sprite_number.getEntityModifierCount() <= 0)
            sprite_number.setScaleCenter(sprite_number.getWidthScaled() / 2, sprite_number.getHeightScaled() / 2);

        // Randomly move the digit left, up or down
        final Random r = new Random();
        float moveXBy = 0, moveYBy = 0;
        // Same one-in-three split as the third digit, but the horizontal move goes to -150 on X.
        if (r.nextInt(3) == 0)
            moveXBy = -150f;
        else if (r.nextBoolean())
            moveYBy = 150f;
        else
            moveYBy = -150f;

        sprite_number.registerEntityModifier(new ParallelEntityModifier(
                new MoveFirstNumberTileListener(this, moveXBy, originalScale, moveYBy, sprite_number, tile),
                new ScaleModifier(0.05f, originalScale, 1.3f * originalScale),
                new MoveByModifier(0.05f, 0 + moveXBy * originalScale, 0 + moveYBy * originalScale)));
        return true;
    }

    @Override
    public boolean onChangeSecondNumberTileAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, float originalScale) {
        if (sprite_number.getEntityModifierCount() <= 0)
            sprite_number.setScaleCenter(sprite_number.getWidthScaled() / 2, sprite_number.getHeightScaled() / 2);

        // Below 100 the digit may also move left; otherwise only up or down
        final Random r = new Random();
        float moveXBy = 0, moveYBy = 0;
        // nextInt(3) is drawn first and actualSpeed checked second. At 100 or above the horizontal
        // move is never chosen, and the digit moves +150 or -150 on Y with equal chance. Below 100
        // each of the three directions has probability 1/3.
        if (r.nextInt(3) == 0 && actualSpeed < 100)
            moveXBy = -150f;
        else if (r.nextBoolean())
            moveYBy = 150f;
        else
            moveYBy = -150f;

        sprite_number.registerEntityModifier(new ParallelEntityModifier(
                new MoveSecondNumberTileListener(this, moveXBy, originalScale, moveYBy, sprite_number, tile),
                new ScaleModifier(0.05f, originalScale, 1.3f * originalScale),
                new MoveByModifier(0.05f, 0 + moveXBy * originalScale, 0 + moveYBy * originalScale)));
        return true;
    }

}
