/*
 * Shows a full background image behind the HUD, clock and metrics elements. onLoad loads the image
 * into an atlas, and onCreate turns it into a sprite attached to the scene, so it must run first.
 * After that, onSetColor tints the whole image. Speed, flip and limit hooks do nothing here.
 */
package com.fenvotec.hudfree.ui.hudfactory.layout;

import android.content.Context;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

class LayoutDigital4WarTank extends LayoutHUD {

	// ===========================================================
	// Fields
	// ===========================================================

	private BitmapTextureAtlas bitmapBackgroundAtlas;

	/**
	 * The region covers the image placed at 0,0 in the 1024 by 512 atlas.
	 */
	private TextureRegion texBackground;

	/**
	 * This is a plain Sprite, not a flippable one, so there is nothing for onFlipped to mirror.
	 */
	private Sprite sprite_background;

	// ===========================================================
	// Constructors
	// ===========================================================

	public LayoutDigital4WarTank(Scene mScene, Engine mEngine, Context nContext) {
		// Unlike the analogue layout, no metric preference is read, since speed never reaches this
		// layout's graphics.
		super(mScene, mEngine, nContext);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	protected void onSetValues(Element sprite_hud, Element sprite_clock,
			Element sprite_metrics) {

		// The clock is placed near the bottom-left and the metrics near the bottom-right.
		sprite_hud.setPosition(10, 112);

		sprite_clock.setPosition(90, 385);

		sprite_metrics.setPosition(585, 350);

		sprite_clock.setIs(false);
	}

	/**
	 * Bilinear filtering with premultiplied alpha is used for this image, where the analogue
	 * layout uses the default options.
	 */
	@Override
	public void onLoad() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		this.bitmapBackgroundAtlas = new BitmapTextureAtlas(mEngine
				.getTextureManager(), 1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.texBackground = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.bitmapBackgroundAtlas, this.nContext,
						"huds/extras/war_tank_background.png", 0, 0);

		this.bitmapBackgroundAtlas.load();
	}

	@Override
	public void onSetSpeed(int speed) {

	}

	@Override
	public void onCreate() {
		// The sprite sits at 0,0 at its texture's own size, so the image size decides how much of
		// the screen it covers.
		sprite_background = new Sprite(0, 0, this.texBackground, this.mEngine
				.getVertexBufferObjectManager());
		this.mScene.attachChild(sprite_background);

	}

	@Override
	public void onSetColor(float pRed, float pGreen, float pBlue) {
		// The tint multiplies the whole image, not only one part as in the analogue layout. It
		// fails if called before onCreate, because the sprite is still null.
		sprite_background.setColor(pRed, pGreen, pBlue);
	}

	@Override
	public void onFlipped(Boolean isFlipped) {

	}

	@Override
	public void onSpeedLimit() {

	}
}
