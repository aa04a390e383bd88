/*
 * Finish listener with the same steps as the first-number listener. It reverses an outbound hop of
 * (moveXBy, moveYBy)*originalScale and grows the sprite from 0.7x back to originalScale, both over
 * 0.05 s. It then sets the stored tile and full opacity on spriteNumber. The fields are captured
 * once in the constructor and never reassigned.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish handler with the same steps as the third and first number listeners.
 */
class SlideZoomInToAllSecondNumberReturnListener implements IEntityModifier.IEntityModifierListener {
            /**
             * Nothing is done when the outbound leg starts.
             */
            @Override
            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
            }

            /**
             * Called once the outbound modifier ends. Both new modifiers are registered in the
             * same call, so they run together.
             */
            @Override
            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                // Moves by minus the outbound offset, so moveYBy -80 at scale 0.75 goes -60 out
                // and +60 back.
                iEntity.registerEntityModifier(new MoveByModifier(0.05f, -moveXBy * originalScale, -moveYBy * originalScale));
                // Grows from 0.7 × scale back to scale; an outbound shrink that ends elsewhere
                // would jump.
                iEntity.registerEntityModifier(new ScaleModifier(0.05f, originalScale * 0.7f, originalScale));
                // The tile swap is instant and happens as the return begins.
                spriteNumber.setCurrentTileIndex(tile);
                // Alpha is forced to 1 whatever it was before.
                spriteNumber.setAlpha(1);
            }

            /**
             * The offsets are stored unscaled. originalScale is applied only when the return move
             * is built.
             */
            final SlideZoomInToAllSpriteHUD outer; private final float moveXBy; private final float originalScale; private final float moveYBy; private final TiledSprite spriteNumber; private final int tile;
            /**
             * The caller must pass x, scale, y in that order.
             */
            SlideZoomInToAllSecondNumberReturnListener(SlideZoomInToAllSpriteHUD outer, float moveXBy, float originalScale, float moveYBy, TiledSprite spriteNumber, int tile) { this.outer = outer; this.moveXBy = moveXBy; this.originalScale = originalScale; this.moveYBy = moveYBy; this.spriteNumber = spriteNumber; this.tile = tile; }
        }
