/*
 * Builds a SpriteHUD over the real number font and checks what setSpeed() leaves on its three
 * digit sprites. The sprites and the base entity rec_base are read by reflection. An anonymous
 * subclass records every sprite passed to onChangeNumbersTileDeffaultAnimation before delegating,
 * so speed() can compare both the tiles shown and the digits that animated. Scale, digit offset,
 * centring and flip are then checked through the positions of the digits' parents and of the base.
 */
package com.fenvotec.hudfree.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** SpriteHUD's digits: blank places, which digits animate, centring and flip. */
@RunWith(RobolectricTestRunner.class)
public class SpriteHUDTest {

	private SpriteHUD hud;
	private TiledSprite first, second, third;
	private IEntity base;
	/**
	 * speed() clears this list before each setSpeed(), so it holds only that call's animations, in
	 * call order.
	 */
	private final List<TiledSprite> animated = new ArrayList<TiledSprite>();

	@Before
	public void setUp() {
		// The real number font, 1024x1024 in 4x4 tiles of 256 px, tile 10 blank, as HUDActivity loads it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		hud = new SpriteHUD(100, 10, BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				new BitmapTextureAtlas(new TextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA),
				RuntimeEnvironment.getApplication(), "huds/dark_knight/fonts/numbers_x1024x1024.png", 0, 0, 4, 4),
				new VertexBufferObjectManager()) {
			@Override
			public void onChangeNumbersTileDeffaultAnimation(TiledSprite sprite, int tile, int accellState,
					int actualSpeed, float originalScale) {
				animated.add(sprite);
				super.onChangeNumbersTileDeffaultAnimation(sprite, tile, accellState, actualSpeed, originalScale);
			}
		};
		hud.attachSelf(new Scene());
		first = ReflectionHelpers.getField(hud, "sprite_1st_number");
		second = ReflectionHelpers.getField(hud, "sprite_2nd_number");
		third = ReflectionHelpers.getField(hud, "sprite_3rd_number");
		base = ReflectionHelpers.getField(hud, "rec_base");
	}

	private void speed(int speed, int tile1, int tile2, int tile3, TiledSprite... animatedDigits) {
		animated.clear();
		hud.setSpeed(speed);
		assertEquals("tiles for " + speed, Arrays.asList(tile1, tile2, tile3), Arrays.asList(
				first.getCurrentTileIndex(), second.getCurrentTileIndex(), third.getCurrentTileIndex()));
		assertEquals("animated digits for " + speed, Arrays.asList(animatedDigits), animated);
	}

	@Test
	public void setSpeedShowsOneTwoOrThreeDigitsAndAnimatesOnlyTheChangedOnes() {
		// Blank places show tile 10. From the initial state only the units place animates.
		speed(7, 10, 10, 7, third);
		// Going from 7 to 48, the tens change from blank to 4 and the units from 7 to 8, so both
		// animate.
		speed(48, 10, 4, 8, second, third);
		speed(45, 10, 4, 5, third);
		// Going from 45 to 145 changes only the hundreds. Setting the same speed again animates
		// nothing.
		speed(145, 1, 4, 5, first);
		speed(145, 1, 4, 5);
		speed(160, 1, 6, 0, second, third);
		// Going from 160 to 9 blanks the hundreds and tens without animating them. Only a digit
		// that is shown and has changed animates.
		speed(9, 10, 10, 9, third);
		speed(0, 10, 10, 0, third);
	}

	@Test
	public void centringShiftsTheBaseByTheHiddenWidth() {
		hud.setScale(0.5f);
		hud.setOffsetXBetweenNumbers(4);
		// Digits are 128 wide at scale 0.5, plus the scaled offset of 2 between them.
		assertEquals(130, second.getParent().getX(), 0.01f);
		// The third place sits at 2 × 130.
		assertEquals(260, third.getParent().getX(), 0.01f);

		// Not centred: blank places keep their room and the base stays at pX.
		speed(7, 10, 10, 7, third);
		assertEquals(100, base.getX(), 0.01f);
		assertTrue(first.isVisible() && second.isVisible());

		// Centring hides blank places and moves the base left by half a digit width, 64, for each
		// hidden place. One digit shifts it by 128, two digits by 64, three by nothing.
		hud.setCentered(true);
		speed(8, 10, 10, 8, third);
		assertEquals(100 - 128, base.getX(), 0.01f);
		assertFalse(first.isVisible() || second.isVisible());
		assertTrue(third.isVisible());

		// Going from 8 to 48 leaves the units unchanged, so only the tens animate.
		speed(48, 10, 4, 8, second);
		assertEquals(100 - 64, base.getX(), 0.01f);
		assertFalse(first.isVisible());
		assertTrue(second.isVisible() && third.isVisible());

		speed(123, 1, 2, 3, first, second, third);
		assertEquals(100, base.getX(), 0.01f);
		assertTrue(first.isVisible() && second.isVisible() && third.isVisible());

		// Dropping back to one digit hides the two upper places again and restores the 128 shift.
		speed(5, 10, 10, 5, third);
		assertEquals(100 - 128, base.getX(), 0.01f);
		assertFalse(first.isVisible() || second.isVisible());

		// Centring off: the hidden places show again and the base goes back to pX.
		hud.setCentered(false);
		// Going from 5 to 123 changes every place, so all three animate.
		speed(123, 1, 2, 3, first, second, third);
		assertEquals(100, base.getX(), 0.01f);
		assertTrue(first.isVisible() && second.isVisible() && third.isVisible());
	}

	@Test
	public void flipMirrorsTheYWithin480AndFlipsEveryDigit() {
		// At scale 0.5 the digits are 128 high.
		hud.setScale(0.5f);
		hud.setFlipped(true);
		// 480 - pY 10 - height 128
		assertEquals(342, base.getY(), 0.01f);
		assertTrue(first.isFlippedVertical() && second.isFlippedVertical() && third.isFlippedVertical());

		// While flipped, a new pY of 50 gives 480 - 50 - 128 = 302, and x stays at 100.
		hud.setPosition(100, 50);
		assertEquals(302, base.getY(), 0.01f);
		assertEquals(100, base.getX(), 0.01f);

		// Unflipping puts the base back at the plain pY and clears every digit's vertical flip.
		hud.setFlipped(false);
		assertEquals(50, base.getY(), 0.01f);
		assertFalse(first.isFlippedVertical() || second.isFlippedVertical() || third.isFlippedVertical());
	}
}
