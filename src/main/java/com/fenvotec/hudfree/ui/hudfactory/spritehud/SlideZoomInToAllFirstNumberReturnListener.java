/*
 * Finish listener that undoes an outbound hop of (moveXBy, moveYBy)*originalScale and a shrink to
 * 0.7x. It registers the reverse move and a grow back to originalScale, both lasting 0.05 s and
 * running side by side. It then sets the new tile on spriteNumber and sets full opacity. It holds
 * a SlideZoomInToAllSpriteHUD reference along with the offsets, scale, sprite and tile that the
 * handler reads.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish handler with the same steps as SlideZoomInToAllThirdNumberReturnListener.
 */
class SlideZoomInToAllFirstNumberReturnListener implements IEntityModifier.IEntityModifierListener {
            /**
             * Nothing is done when the outbound leg starts.
             */
            @Override
            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
            }

            /**
             * Runs once the outbound modifier ends, and only then does the digit's tile change.
             */
            @Override
            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                // Reverses the outbound offset; -80 on x at scale 1 comes back +80.
                iEntity.registerEntityModifier(new MoveByModifier(0.05f, -moveXBy * originalScale, -moveYBy * originalScale));
                // Starts from 0.7x originalScale, so it matches an outbound shrink that ended at
                // 0.7x. At originalScale 2 it grows from 1.4 to 2.
                iEntity.registerEntityModifier(new ScaleModifier(0.05f, originalScale * 0.7f, originalScale));
                // The tile is set on spriteNumber, the stored sprite, while the move and scale go
                // to iEntity.
                spriteNumber.setCurrentTileIndex(tile);
                // Alpha is forced to 1, whatever the outbound animation left it at.
                spriteNumber.setAlpha(1);
            }

            /**
             * moveXBy and moveYBy are unscaled, and the handler multiplies them by originalScale.
             */
            final SlideZoomInToAllSpriteHUD outer; private final float moveXBy; private final float originalScale; private final float moveYBy; private final TiledSprite spriteNumber; private final int tile;
            /**
             * Order is x, scale, y; two swapped float arguments would still compile.
             */
            SlideZoomInToAllFirstNumberReturnListener(SlideZoomInToAllSpriteHUD outer, float moveXBy, float originalScale, float moveYBy, TiledSprite spriteNumber, int tile) { this.outer = outer; this.moveXBy = moveXBy; this.originalScale = originalScale; this.moveYBy = moveYBy; this.spriteNumber = spriteNumber; this.tile = tile; }
        }
