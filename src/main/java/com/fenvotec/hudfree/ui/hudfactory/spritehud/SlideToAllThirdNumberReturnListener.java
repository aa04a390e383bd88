/*
 * Return listener for the third digit's slide. It is built with the scale and offset the outbound
 * move used; it restores the scale, registers a 0.05 s move back by the negated offset, and shows
 * the new tile fully opaque.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish handler: puts the digit back and shows the new tile.
 */
class SlideToAllThirdNumberReturnListener implements IEntityModifier.IEntityModifierListener {
            @Override
            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                // Scale is set before the move here but after it in the first and second
                // listeners. Both steps happen in one call, so the outcome is the same.
                iEntity.setScale(originalScale);
                // Undoes the outbound offset; moveYBy 80 at scale 0.5 goes +40 out and -40 back.
                iEntity.registerEntityModifier(new MoveByModifier(0.05f, -moveXBy * originalScale, -moveYBy * originalScale));
                // Tile and alpha are changed on the stored spriteNumber, not on iEntity, as the
                // return leg starts.
                spriteNumber.setCurrentTileIndex(tile);
                spriteNumber.setAlpha(1);
            }

            final SlideToAllSpriteHUD outer; private final float originalScale; private final float moveXBy; private final float moveYBy; private final TiledSprite spriteNumber; private final int tile;
            /**
             * Takes scale before x, unlike the first and second number listeners; swapped float
             * arguments would still compile.
             */
            SlideToAllThirdNumberReturnListener(SlideToAllSpriteHUD outer, float originalScale, float moveXBy, float moveYBy, TiledSprite spriteNumber, int tile) { this.outer = outer; this.originalScale = originalScale; this.moveXBy = moveXBy; this.moveYBy = moveYBy; this.spriteNumber = spriteNumber; this.tile = tile; }
        }
