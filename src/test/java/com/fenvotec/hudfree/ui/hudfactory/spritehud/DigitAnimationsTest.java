/*
 * Checks, for every animation name in the available_animation_types_values resource array and for
 * both flip settings, that HUDFactory.getHUD builds the class listed for it in CLASSES, then
 * drives that HUD through four speeds. Each HUD is attached to a fresh Scene that the test steps
 * by hand, so updates reach the digit sprites through the scene and no Engine runs. After each
 * setSpeed it checks which digits got a modifier and watches their position, rotation, scale and
 * alpha over one second of updates. Every digit must then show the expected tile, sit unmoved and
 * unscaled, and have no modifier left.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenvotec.hudfree.R;
import com.fenvotec.hudfree.ui.SpriteHUD;
import com.fenvotec.hudfree.ui.hudfactory.HUDFactory;

import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Every animation name of the theme list gives its SpriteHUD, which animates digit changes. */
@RunWith(RobolectricTestRunner.class)
public class DigitAnimationsTest {

	/** Name, then the class built unflipped and flipped. */
	private static final Object[][] CLASSES = {
		{ "none", SpriteHUD.class, SpriteHUD.class },
		{ "grow_and_shrink", GrowAndShrinkSpriteHUD.class, GrowAndShrinkSpriteHUD.class },
		{ "grow_and_shrink_inversed", ScaleNumbersTileSpriteHUD.class, ScaleNumbersTileSpriteHUD.class },
		{ "grow", GrowOnlySpriteHUD.class, GrowOnlySpriteHUD.class },
		{ "shrink", ShrinkOnlySpriteHUD.class, ShrinkOnlySpriteHUD.class },
		{ "spin_180_both_sides", RotationToggleSpriteHUD.class, DirectionalRotationSpriteHUD.class },
		{ "spin_180_both_sides_inversed", DirectionalRotationSpriteHUD.class, RotationToggleSpriteHUD.class },
		{ "spin_180_left", NegativeRotationSpriteHUD.class, PositiveRotationSpriteHUD.class },
		{ "spin_180_right", PositiveRotationSpriteHUD.class, NegativeRotationSpriteHUD.class },
		{ "spin_90_both_sides", Spin90BothSidesSpriteHUD.class, TileRotationSpriteHUD.class },
		{ "spin_90_both_sides_inversed", TileRotationSpriteHUD.class, Spin90BothSidesSpriteHUD.class },
		{ "spin_90_left", Spin90ToLeftSpriteHUD.class, Spin90ToRightSpriteHUD.class },
		{ "spin_90_right", Spin90ToRightSpriteHUD.class, Spin90ToLeftSpriteHUD.class },
		{ "slide_top_and_bottom", SlideToTopAndBottomSpriteHUD.class, SlideToTopAndBottomInversedSpriteHUD.class },
		{ "slide_top_and_bottom_inversed", SlideToTopAndBottomInversedSpriteHUD.class, SlideToTopAndBottomSpriteHUD.class },
		{ "slide_right", SlideToRightSpriteHUD.class, SlideToRightSpriteHUD.class },
		{ "slide_bottom", SlideToBottomSpriteHUD.class, SlideToTopSpriteHUD.class },
		{ "slide_bottom_zoom_in", SlideZoomInToBottomSpriteHUD.class, SlideZoomInToTopSpriteHUD.class },
		{ "slide_bottom_zoom_out", SlideZoomOutToBottomSpriteHUD.class, SlideZoomOutToTopSpriteHUD.class },
		{ "slide_top", SlideToTopSpriteHUD.class, SlideToBottomSpriteHUD.class },
		{ "slide_top_zoom_in", SlideZoomInToTopSpriteHUD.class, SlideZoomInToBottomSpriteHUD.class },
		{ "slide_top_zoom_out", SlideZoomOutToTopSpriteHUD.class, SlideZoomOutToBottomSpriteHUD.class },
		{ "slide_all", SlideToAllSpriteHUD.class, SlideToAllSpriteHUD.class },
		{ "slide_all_zoom_in", SlideZoomInToAllSpriteHUD.class, SlideZoomInToAllSpriteHUD.class },
		{ "slide_all_zoom_out", MoveNumberTileSpriteHUD.class, MoveNumberTileSpriteHUD.class },
		{ "slide_right_zoom_in", SlideZoomInToRightSpriteHUD.class, SlideZoomInToRightSpriteHUD.class },
		{ "slide_right_zoom_out", SlideZoomOutToRightSpriteHUD.class, SlideZoomOutToRightSpriteHUD.class },
		{ "slide_top_and_bottom_zoom_out", SlideToTopAndBottomZoomOutSpriteHUD.class, SlideToTopAndBottomZoomOutInversedSpriteHUD.class },
		{ "slide_top_and_bottom_zoom_out_inversed", SlideToTopAndBottomZoomOutInversedSpriteHUD.class, SlideToTopAndBottomZoomOutSpriteHUD.class },
		{ "slide_top_and_bottom_zoom_in", SlideToTopAndBottomZoomInSpriteHUD.class, SlideToTopAndBottomZoomInInversedSpriteHUD.class },
		{ "slide_top_and_bottom_zoom_in_inversed", SlideToTopAndBottomZoomInInversedSpriteHUD.class, SlideToTopAndBottomZoomInSpriteHUD.class },
	};

	@Test
	public void eachAnimationNameBuildsItsClassWhichAnimatesChangedDigitsAndEndsOnTheNewTiles() {
		Context context = RuntimeEnvironment.getApplication();
		Map<String, Object[]> table = new HashMap<String, Object[]>();
		for (Object[] row : CLASSES)
			table.put((String) row[0], row);
		String[] names = context.getResources().getStringArray(R.array.available_animation_types_values);
		// 31 is the number of rows in CLASSES, so adding an animation name to the resource array
		// needs a new row there and a new count here.
		assertEquals(31, names.length);

		// The asset is read under gfx/, so the font must be at
		// gfx/huds/dark_knight/fonts/numbers_x1024x1024.png; it is cut into a 4 by 4 grid, tile
		// indices 0 to 15.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		TiledTextureRegion numbers = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				new BitmapTextureAtlas(new TextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA),
				context, "huds/dark_knight/fonts/numbers_x1024x1024.png", 0, 0, 4, 4);
		// Each row is a speed, then the tile each digit must show: digits are tiles 0 to 9 and a
		// blank is tile 10. For example, 48 gives 10, 4, 8 and 9 gives 10, 10, 9, so the leading
		// places are blank. In order, the rows change the last two digits (48 to 57), then all
		// three (to 123), then blank the first two (to 9).
		int[][] speeds = { { 48, 10, 4, 8 }, { 57, 10, 5, 7 }, { 123, 1, 2, 3 }, { 9, 10, 10, 9 } };

		for (String name : names) {
			assertTrue(name, table.containsKey(name));
			for (boolean flipped : new boolean[] { false, true }) {
				String what = name + (flipped ? " flipped" : "");
				SpriteHUD hud = HUDFactory.getHUD(0, 0, numbers, new VertexBufferObjectManager(), name, flipped);
				// Column 2 holds the flipped class and column 1 the unflipped one; assertSame on
				// the Class object also fails for a subclass.
				assertSame(what, table.get(name)[flipped ? 2 : 1], hud.getClass());
				Scene scene = new Scene();
				hud.attachSelf(scene);
				// The checks below still expect each digit sprite's own scale to end at 1 after
				// the HUD is scaled to 0.5.
				hud.setScale(0.5f);
				hud.setFlipped(flipped);
				// Reads private fields by name, so renaming sprite_1st_number or the others breaks
				// this test at run time, not at compile time.
				TiledSprite[] digits = { ReflectionHelpers.getField(hud, "sprite_1st_number"),
						ReflectionHelpers.getField(hud, "sprite_2nd_number"),
						ReflectionHelpers.getField(hud, "sprite_3rd_number") };
				// The test takes each digit to show 0 before the first row, so the 4 and the 8 of
				// row 48 count as changes.
				int[] shown = { 0, 0, 0 };
				for (int[] step : speeds) {
					String[] before = { state(digits[0]), state(digits[1]), state(digits[2]) };
					hud.setSpeed(step[0]);
					// A digit that changes to a number gets its animation as a modifier; blanks (tile 10) are set at once.
					boolean[] animates = new boolean[3];
					for (int i = 0; i < 3; i++) {
						// Traced for row 57 after row 48 (shown 10, 4, 8): digit 0 goes to blank
						// 10, so false; 5 differs from 4 and 7 from 8, so both true. A plain
						// SpriteHUD never animates.
						animates[i] = hud.getClass() != SpriteHUD.class && step[i + 1] != 10 && step[i + 1] != shown[i];
						assertEquals(what + " " + step[0] + " digit " + i + " modifier", animates[i],
								digits[i].getEntityModifierCount() > 0);
					}
					// One second of 60 updates, well past every animation.
					boolean[] moved = new boolean[3];
					// 60 steps of 1/60 s through Scene.onUpdate, the only path by which updates
					// reach the sprites here.
					for (int t = 0; t < 60; t++) {
						scene.onUpdate(1 / 60f);
						for (int i = 0; i < 3; i++)
							moved[i] |= !state(digits[i]).equals(before[i]);
					}
					for (int i = 0; i < 3; i++) {
						String digit = what + " " + step[0] + " digit " + i;
						// An animated digit must change its state at some tick and a non-animated
						// one never. A blank set at once changes only the tile, which state leaves
						// out.
						assertEquals(digit + " animated", animates[i], moved[i]);
						assertEquals(digit, step[i + 1], digits[i].getCurrentTileIndex());
						assertEquals(digit + " modifiers left", 0, digits[i].getEntityModifierCount());
						assertEquals(digit + " x", 0, digits[i].getX(), 0.01f);
						assertEquals(digit + " y", 0, digits[i].getY(), 0.01f);
						assertEquals(digit + " scale", 1, digits[i].getScaleX(), 0.01f);
						shown[i] = step[i + 1];
					}
				}
			}
		}
	}

	/**
	 * Position, rotation, x scale and alpha only; y scale and the tile index are left out, so a
	 * tile change alone is not movement.
	 */
	private static String state(TiledSprite digit) {
		return digit.getX() + "," + digit.getY() + "," + digit.getRotation() + "," + digit.getScaleX() + "," + digit.getAlpha();
	}
}
