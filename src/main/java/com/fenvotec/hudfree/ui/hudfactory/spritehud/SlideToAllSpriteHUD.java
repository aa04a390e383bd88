/*
 * Gives the first, second and third digits their own slide animation. Each method picks one of
 * three offsets at random, registers a 0.05 s MoveByModifier of that offset times originalScale,
 * and hands the same offset to a per-digit return listener. That listener moves the sprite back
 * and sets the new tile. The first and second digits use -80 on x and the third uses +80, and the
 * second digit never takes the x move at a speed of 100 or more.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import java.util.Random;

import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * SpriteHUD that slides each changed digit 80 × scale along one random axis, then back.
 */
class SlideToAllSpriteHUD extends SpriteHUD {
    SlideToAllSpriteHUD(float pX, float pY, TiledTextureRegion pTextureRegion,  VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    @Override
    public boolean onChangeThirdNumberTileAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, final float originalScale) {
        // A new Random is made on each call, so nothing is shared between calls or digits.
        Random r = new Random();
        float moveXBy =0;
        float moveYBy =0;
        // nextInt(3) returns 0, 1 or 2, so only 0 picks the x move.
        final int RAND = 3;

        // One chance in three of moving on x; otherwise +80 or -80 on y with equal odds, so each
        // path is 1/3.
        if(r.nextInt(RAND)==0){
            moveXBy = 80;
        }else if(r.nextBoolean()){
            moveYBy = 80;
        }else{
            moveYBy = -80;
        }

        // Exactly one of moveXBy and moveYBy is nonzero, and the listener needs the same pair to
        // return the sprite.
        sprite_number.registerEntityModifier(new ParallelEntityModifier(
                new SlideToAllThirdNumberReturnListener(this,originalScale,moveXBy,moveYBy,sprite_number,tile),
                new MoveByModifier(0.05f, 0+moveXBy*originalScale, 0+moveYBy*originalScale)));
        // Returns true on every path.
        return true;
    }

    @Override
    public boolean onChangeFirstNumberTileAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, final float originalScale) {
        float moveXBy =0;
        float moveYBy =0;
        final int RAND = 3;
        Random r = new Random();

        // Same odds as the third digit, but x moves -80 instead of +80.
        if(r.nextInt(RAND)==0){
            moveXBy = -80;
        }else if(r.nextBoolean()){
            moveYBy = 80;
        }else{
            moveYBy = -80;
        }

        // The first digit's listener takes x before scale, unlike the third digit's. With
        // originalScale 0.5 and the x move chosen, the digit goes -40 on x out and +40 back.
        sprite_number.registerEntityModifier(new ParallelEntityModifier(
                new SlideToAllFirstNumberReturnListener(this,moveXBy,originalScale,moveYBy,sprite_number,tile),
                new MoveByModifier(0.05f, 0+moveXBy*originalScale, 0+moveYBy*originalScale)));
        return true;
    }

    @Override
    public boolean onChangeSecondNumberTileAnimation(final TiledSprite sprite_number, final int tile, int accellState, int actualSpeed, final float originalScale) {
        float moveXBy =0;
        float moveYBy =0;
        final int RAND = 3;
        Random r = new Random();

        // At actualSpeed 100 or more the x branch is never taken, so the two y moves split 1/2
        // each.
        if(r.nextInt(RAND)==0 && actualSpeed<100){
            // Reached only when nextInt gave 0 and actualSpeed is below 100, for example 99. At
            // 100 control falls through to the y choice.
            moveXBy = -80;
        }else if(r.nextBoolean()){
            moveYBy = 80;
        }else{
            moveYBy = -80;
        }

        // Same argument order as the first digit: x, scale, y.
        sprite_number.registerEntityModifier(new ParallelEntityModifier(
                new SlideToAllSecondNumberReturnListener(this,moveXBy,originalScale,moveYBy,sprite_number,tile),
                new MoveByModifier(0.05f, 0+moveXBy*originalScale, 0+moveYBy*originalScale)));
        return true;
    }
}
