/*
 * Finish listener for SlideZoomInToRightSpriteHUD's outbound modifier. It starts a move and a
 * scale that run together for 0.05 s to put the digit back in place and at full size. It swaps the
 * tile immediately, while the digit is still small and shifted. The entity is cast to TiledSprite,
 * so it must be the digit sprite.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish handler that reverses the parent's shrink and slide, then shows the new tile.
 */
class SlideZoomInToRightReturnListener implements IEntityModifier.IEntityModifierListener {
            /**
             * The start callback does nothing; only the finish matters here.
             */
            @Override
            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                // Undoes the parent's +150 × scale x move; at scale 2 that is -300.
                iEntity.registerEntityModifier(new MoveByModifier(0.05f, -150 * originalScale, 0));
                // Starts at 0.7 × scale, where the shrink ended, so the size doesn't jump.
                iEntity.registerEntityModifier(new ScaleModifier(0.05f, originalScale * 0.7f, originalScale));
                ((TiledSprite) iEntity).setCurrentTileIndex(tile);
            }

            final SlideZoomInToRightSpriteHUD outer; private final float originalScale; private final int tile;
            /**
             * originalScale must match the value used outbound, or the digit ends displaced and at
             * the wrong size.
             */
            SlideZoomInToRightReturnListener(SlideZoomInToRightSpriteHUD outer, float originalScale, int tile) { this.outer = outer; this.originalScale = originalScale; this.tile = tile; }
        }
