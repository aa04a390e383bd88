/*
 * Overrides the SpriteHUD hooks for the third, first and second digits. Each hook draws a random
 * 150-unit offset and registers a 0.05 s parallel shrink-and-move. Its inline finish listener
 * moves the sprite back by the same offset, scales it from 1.3x down to originalScale and sets the
 * new tile. The hooks share no state between calls; each call builds its own Random and captures
 * its offsets in final locals for its listener. Every hook returns true after registering the
 * modifier.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * Digit HUD whose three number sprites hop 150 units (times originalScale) in a random direction,
 * shrink, swap tile and spring back. The third digit may hop along +x, the first along -x, and the
 * second only sideways while actualSpeed is below 100.
 */
class SlideZoomInToAllSpriteHUD extends SpriteHUD {
		/**
		 * Passes the position, texture region and vertex buffer manager to SpriteHUD unchanged.
		 */
		SlideZoomInToAllSpriteHUD(float x, float y, TiledTextureRegion textureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
	}

	@Override
	public boolean onChangeThirdNumberTileAnimation(
			final TiledSprite spriteNumber, final int tile, int accellState,
			final int actualSpeed, final float originalScale) {
		// Re-centre scaling only while no modifier is running, so a scale already in progress
		// doesn't jump.
		if (spriteNumber.getEntityModifierCount() <= 0)
			spriteNumber.setScaleCenter(spriteNumber.getWidthScaled() / 2,
					spriteNumber.getHeightScaled() / 2);
		// A new Random is created on every call.
		Random r = new Random();
		// Both offsets start at 0, and every branch below sets both of them.
		float offsetX = 0;
		float offsetY = 0;
		// One in three picks the sideways hop. Otherwise up or down with equal odds, so each of
		// the three directions has a one-third chance.
		if (r.nextInt(3) == 0) {
			// The sideways hop for the third digit goes along +x.
			offsetX = 150;
			offsetY = 0;
		} else {
			if (r.nextBoolean()) {
				offsetX = 0;
				offsetY = 150;
			} else {
				offsetX = 0;
				offsetY = -150;
			}
		}
		// Copied into finals so the anonymous listener can still read them after this method
		// returns.
		final float moveXBy = offsetX;
		final float moveYBy = offsetY;
		// Both children run together for 0.05 s: shrink from 1x to 0.7x and move out. With
		// originalScale 2, the sprite moves 300 units.
		spriteNumber.registerEntityModifier(new ParallelEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Exactly reverses the outward move, so net displacement is zero. The
						// scale restarts at 1.3x, a pop up from 0.7x, then settles at 1x. The new
						// tile appears only here, after the shrink.
						pItem.registerEntityModifier(new MoveByModifier(
								0.05f, -moveXBy * originalScale, -moveYBy * originalScale));
						// The growth starts at 1.3x while the shrink ended at 0.7x. At
						// originalScale 2 the size jumps from 1.4 to 2.6, then eases down to 2.
						pItem.registerEntityModifier(new ScaleModifier(0.05f,
								1.3f * originalScale, 1f * originalScale));
						((TiledSprite) pItem).setCurrentTileIndex(tile);
					}
				}, new ScaleModifier(0.05f, 1f * originalScale,
						0.7f * originalScale), new MoveByModifier(
						0.05f, 0 + moveXBy * originalScale, 0 + moveYBy * originalScale)));
		// Always returns true once the modifier is registered.
		return true;
	}

	@Override
	public boolean onChangeFirstNumberTileAnimation(
			final TiledSprite spriteNumber, final int tile, int accellState,
			final int actualSpeed, final float originalScale) {
		// Same pivot rule as the third digit: the pivot is set only when no modifier is running.
		if (spriteNumber.getEntityModifierCount() <= 0)
			spriteNumber.setScaleCenter(spriteNumber.getWidthScaled() / 2,
					spriteNumber.getHeightScaled() / 2);
		// A new Random is created per call, as in the third-digit hook.
		Random r = new Random();
		float offsetX = 0;
		float offsetY = 0;
		// Same odds as the third digit, but the sideways hop goes along -x.
		if (r.nextInt(3) == 0) {
			// Mirrors the third digit's +150, so the first digit hops away along -x.
			offsetX = -150;
			offsetY = 0;
		} else {
			if (r.nextBoolean()) {
				offsetX = 0;
				offsetY = 150;
			} else {
				offsetX = 0;
				offsetY = -150;
			}
		}
		// Copied into finals for the anonymous listener below.
		final float moveXBy = offsetX;
		final float moveYBy = offsetY;
		// Shrinks to 0.7x and moves out over 0.05 s. At originalScale 1 a -x hop goes to -150.
		spriteNumber.registerEntityModifier(new ParallelEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Negates the outbound offset, so a -150 hop on x comes back +150.
						pItem.registerEntityModifier(new MoveByModifier(
								0.05f, -moveXBy * originalScale, -moveYBy * originalScale));
						// Restarts at 1.3x rather than the 0.7x the shrink ended at, then settles
						// at originalScale.
						pItem.registerEntityModifier(new ScaleModifier(0.05f,
								1.3f * originalScale, 1f * originalScale));
						((TiledSprite) pItem).setCurrentTileIndex(tile);
					}
				}, new ScaleModifier(0.05f, 1f * originalScale,
						0.7f * originalScale), new MoveByModifier(
						0.05f, 0 + moveXBy * originalScale, 0 + moveYBy * originalScale)));
		// Always returns true once the modifier is registered.
		return true;
	}

	@Override
	public boolean onChangeSecondNumberTileAnimation(
			final TiledSprite spriteNumber, final int tile, int accellState,
			final int actualSpeed, final float originalScale) {
		// Same pivot rule as the other two hooks.
		if (spriteNumber.getEntityModifierCount() <= 0)
			spriteNumber.setScaleCenter(spriteNumber.getWidthScaled() / 2,
					spriteNumber.getHeightScaled() / 2);
		// A new Random is created per call.
		Random r = new Random();
		float offsetX = 0;
		float offsetY = 0;
		// At actualSpeed 100 or more, the sideways hop is ruled out and the digit moves only up or
		// down, half and half.
		if (r.nextInt(3) == 0 && actualSpeed < 100) {
			// The second digit's sideways hop goes along -x, like the first. Below speed 100 its
			// odds are one in three, so at actualSpeed 99 the chance still applies.
			offsetX = -150;
			offsetY = 0;
		} else {
			if (r.nextBoolean()) {
				offsetX = 0;
				offsetY = 150;
			} else {
				offsetX = 0;
				offsetY = -150;
			}
		}
		// Copied into finals for the anonymous listener below.
		final float moveXBy = offsetX;
		final float moveYBy = offsetY;
		// The same shrink-and-move as the other hooks, with this call's offsets.
		spriteNumber.registerEntityModifier(new ParallelEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Exactly undoes the outbound move, so the digit ends at its starting
						// position.
						pItem.registerEntityModifier(new MoveByModifier(
								0.05f, -moveXBy * originalScale, -moveYBy * originalScale));
						// Jumps to 1.3x, then scales down to originalScale over 0.05 s.
						pItem.registerEntityModifier(new ScaleModifier(0.05f,
								1.3f * originalScale, 1f * originalScale));
						((TiledSprite) pItem).setCurrentTileIndex(tile);
					}
				}, new ScaleModifier(0.05f, 1f * originalScale,
						0.7f * originalScale), new MoveByModifier(
						0.05f, 0 + moveXBy * originalScale, 0 + moveYBy * originalScale)));
		// Always returns true once the modifier is registered.
		return true;
	}
}
