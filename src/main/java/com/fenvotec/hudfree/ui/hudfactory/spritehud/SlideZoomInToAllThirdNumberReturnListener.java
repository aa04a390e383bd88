/*
 * Brings a digit back after an outbound zoom-in: when the outbound modifier finishes, it registers
 * a 0.05 s move and a 0.05 s scale on the entity, which then run side by side. It also at once
 * puts the new tile on spriteNumber at full opacity. Every offset and scale comes from the
 * constructor, so the outbound and return halves must be built from the same values.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish handler: returns the digit, restores its size and full opacity, and shows the new tile.
 */
class SlideZoomInToAllThirdNumberReturnListener implements IEntityModifier.IEntityModifierListener {
            /**
             * Nothing happens when the outbound modifier starts; all the work waits for its end.
             */
            @Override
            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                // The net offset is zero only with the outbound moveXBy and moveYBy; 80 on y at
                // scale 0.5 comes back -40.
                iEntity.registerEntityModifier(new MoveByModifier(0.05f, -moveXBy * originalScale, -moveYBy * originalScale));
                // Expects the outbound move to end at 0.7 × scale; any other end scale makes the
                // size jump.
                iEntity.registerEntityModifier(new ScaleModifier(0.05f, originalScale * 0.7f, originalScale));
                // The tile and alpha change on spriteNumber, the sprite given to the constructor,
                // rather than on iEntity. They change at the turn, before the return modifiers
                // have run.
                spriteNumber.setCurrentTileIndex(tile);
                spriteNumber.setAlpha(1);
            }

            final SlideZoomInToAllSpriteHUD outer; private final float moveXBy; private final float originalScale; private final float moveYBy; private final TiledSprite spriteNumber; private final int tile;
            /**
             * Holds the values captured when the outbound animation was built; tile is the index
             * shown once that animation ends.
             */
            SlideZoomInToAllThirdNumberReturnListener(SlideZoomInToAllSpriteHUD outer, float moveXBy, float originalScale, float moveYBy, TiledSprite spriteNumber, int tile) { this.outer = outer; this.moveXBy = moveXBy; this.originalScale = originalScale; this.moveYBy = moveYBy; this.spriteNumber = spriteNumber; this.tile = tile; }
        }
