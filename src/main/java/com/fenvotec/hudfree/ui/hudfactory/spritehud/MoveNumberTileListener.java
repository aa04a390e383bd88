/*
 * Handles the end of a digit's outbound hop. It registers a 0.05 s move back by the stored offset
 * and a 0.05 s scale from 1.3x to originalScale, then shows the new tile fully opaque.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.modifier.IModifier;

/**
 * Finish listener that keeps the hop values it needs, because it runs after the launching call has
 * already returned.
 */
class MoveNumberTileListener implements IEntityModifier.IEntityModifierListener {
					final MoveNumberTileSpriteHUD hud;
					private final float moveXBy;

					/**
					 * Multiplies both offsets, so moveYBy -80 at originalScale 0.75 returns +60 on
					 * y.
					 */
					private final float originalScale;

					private final float moveYBy;

					private final TiledSprite spriteNumber;

					private final int tile;

					/**
					 * Argument order is x, scale, y. Swapping the floats would compile and
					 * silently change the return path.
					 */
					MoveNumberTileListener(MoveNumberTileSpriteHUD hud,
							float moveXBy, float originalScale,
							float moveYBy, TiledSprite spriteNumber,
							int tile) {
						this.hud = hud;
						this.moveXBy = moveXBy;
						this.originalScale = originalScale;
						this.moveYBy = moveYBy;
						this.spriteNumber = spriteNumber;
						this.tile = tile;
					}

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Reverses a move of moveXBy and moveYBy times originalScale, so the net
						// displacement is zero. The scale restarts at 1.3x and settles at 1x.
						pItem.registerEntityModifier(new MoveByModifier(
								0.05f, -moveXBy * originalScale, -moveYBy * originalScale));
						// Registered right after the move, so both run in parallel over the same
						// 0.05 s and the digit shrinks while it travels back.
						pItem.registerEntityModifier(new ScaleModifier(0.05f,
								1.3f * originalScale, 1f * originalScale));
						// Tile and alpha are set on the stored spriteNumber rather than pItem.
						// Alpha returns to fully opaque for the new digit.
						spriteNumber.setCurrentTileIndex(tile);
						spriteNumber.setAlpha(1f);
					}
				}
