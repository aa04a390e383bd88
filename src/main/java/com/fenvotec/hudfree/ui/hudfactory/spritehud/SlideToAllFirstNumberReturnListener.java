/*
 * Holds the outbound offset of the first digit's slide. When that slide ends, it registers the
 * matching 0.05 s move back, snaps the scale to originalScale and shows the new tile fully opaque.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish handler for the first digit: returns it along the outbound path and shows the new tile at
 * full alpha.
 */
class SlideToAllFirstNumberReturnListener implements IEntityModifier.IEntityModifierListener {
            @Override
            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                // The net offset is zero only if moveXBy and moveYBy match the outbound move; -80
                // on x at scale 1 comes back +80.
                iEntity.registerEntityModifier(new MoveByModifier(0.05f, -moveXBy * originalScale, -moveYBy * originalScale));
                // The scale is set at once while the move takes 0.05 s, so the digit is already at
                // its base size as it travels back.
                iEntity.setScale(originalScale);
                // The tile swaps as the return leg starts, so the new digit is the one seen
                // sliding in.
                spriteNumber.setCurrentTileIndex(tile);
                spriteNumber.setAlpha(1);
            }

            final SlideToAllSpriteHUD outer; private final float moveXBy; private final float originalScale; private final float moveYBy; private final TiledSprite spriteNumber; private final int tile;
            /**
             * Takes x before scale, unlike SlideToAllThirdNumberReturnListener.
             */
            SlideToAllFirstNumberReturnListener(SlideToAllSpriteHUD outer, float moveXBy, float originalScale, float moveYBy, TiledSprite spriteNumber, int tile) { this.outer = outer; this.moveXBy = moveXBy; this.originalScale = originalScale; this.moveYBy = moveYBy; this.spriteNumber = spriteNumber; this.tile = tile; }
        }
