/*
 * Finish listener for SlideZoomInToTopSpriteHUD's outbound modifier. It registers a 0.05 s move
 * and a 0.05 s scale, which run together to return the digit, and it swaps the tile right away.
 * The swap therefore happens at the turn, while the digit is smallest. The entity is cast to
 * TiledSprite, so the listener only suits modifiers on the digit sprite.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish handler that reverses SlideZoomInToTopSpriteHUD's shrink and its negative-y slide,
 * then shows the new tile.
 */
class SlideZoomInToTopReturnListener implements IEntityModifier.IEntityModifierListener {
            /**
             * No work is needed when the outbound half starts.
             */
            @Override
            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                // Undoes the -150 × scale y move; at scale 0.5 that is +75.
                iEntity.registerEntityModifier(new MoveByModifier(0.05f, 0, 150 * originalScale));
                // Starts at 0.7 × scale, where the shrink ended.
                iEntity.registerEntityModifier(new ScaleModifier(0.05f, originalScale * 0.7f, originalScale));
                ((TiledSprite) iEntity).setCurrentTileIndex(tile);
            }

            final SlideZoomInToTopSpriteHUD outer; private final float originalScale; private final int tile;
            /**
             * originalScale must be the outbound value; both the return move and the start scale
             * come from it.
             */
            SlideZoomInToTopReturnListener(SlideZoomInToTopSpriteHUD outer, float originalScale, int tile) { this.outer = outer; this.originalScale = originalScale; this.tile = tile; }
        }
