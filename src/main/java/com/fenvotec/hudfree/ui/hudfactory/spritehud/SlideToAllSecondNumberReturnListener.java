/*
 * Return step for the second digit's slide. It stores the offset chosen by SlideToAllSpriteHUD
 * and, once the outbound MoveByModifier finishes, moves the item back over 0.05 s and shows the
 * new tile.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish handler for the second digit, with the same steps as SlideToAllFirstNumberReturnListener.
 */
class SlideToAllSecondNumberReturnListener implements IEntityModifier.IEntityModifierListener {
            @Override
            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                // Reverses the outbound move; moveYBy -80 at scale 0.75 goes -60 out and +60 back.
                iEntity.registerEntityModifier(new MoveByModifier(0.05f, -moveXBy * originalScale, -moveYBy * originalScale));
                // Any scale change made during the slide is undone at once rather than tweened.
                iEntity.setScale(originalScale);
                // Tile and alpha are set on the stored spriteNumber. Alpha 1 makes the new digit
                // fully opaque as it slides back.
                spriteNumber.setCurrentTileIndex(tile);
                spriteNumber.setAlpha(1);
            }

            /**
             * Offsets are stored unscaled and multiplied by originalScale only when the return
             * move is built.
             */
            final SlideToAllSpriteHUD outer; private final float moveXBy; private final float originalScale; private final float moveYBy; private final TiledSprite spriteNumber; private final int tile;
            /**
             * Argument order is x, scale, y, and the caller must pass them in that order.
             */
            SlideToAllSecondNumberReturnListener(SlideToAllSpriteHUD outer, float moveXBy, float originalScale, float moveYBy, TiledSprite spriteNumber, int tile) { this.outer = outer; this.moveXBy = moveXBy; this.originalScale = originalScale; this.moveYBy = moveYBy; this.spriteNumber = spriteNumber; this.tile = tile; }
        }
