/*
 * Draws an analogue gauge: a background image with a pointer sprite that rotates to show the
 * speed. The lifecycle hooks must run in order. onLoad loads both textures, onCreate builds and
 * attaches the sprites, and only then can onSetSpeed, onSetColor and onFlipped use them. The flip
 * flag stored by onFlipped also changes how onSetSpeed turns and limits the pointer.
 */
package com.fenvotec.hudfree.ui.hudfactory.layout;

import android.content.Context;

import com.fenvotec.hudfree.data.Preferences;
import com.fenvotec.hudfree.ui.FlipableSprite;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

class LayoutAnalogic1 extends LayoutHUD {

	private BitmapTextureAtlas bitmapAtlasBackground;
	private BitmapTextureAtlas bitmapAtlasPointer;

	private TextureRegion texBackground;
	private TextureRegion texPointer;

	private FlipableSprite sprite_background;
	private FlipableSprite sprite_pointer;

	/**
	 * Speed is divided by this factor before it becomes degrees, so a factor below 1 turns the
	 * pointer further for the same input.
	 */
	private float metricsFactor = 1;
	private Boolean isFlipped = false;

	private int max_speed = 200;
	private int inicial_pointer = -20;

	public LayoutAnalogic1(Scene mScene, Engine mEngine, Context nContext) {
		super(mScene, mEngine, nContext);

		// If the preference is neither "1" nor "2", the factor stays 1.
		if (new Preferences(nContext).getActiveMetric().equals("1")) {
			metricsFactor = 0.621371f;
		} else if (new Preferences(nContext).getActiveMetric().equals("2")) {
			metricsFactor = 0.539957f;
		}
	}

	@Override
	protected void onSetValues(Element sprite_hud, Element sprite_clock,
			Element sprite_metrics) {
		// SPRITE HUD
		sprite_hud.setPosition(150, 215);
		sprite_hud.setScale(0.65f);

		// CLOCK
		sprite_clock.setPosition(240, 120);

		// METRICS
		sprite_metrics.setPosition(345, 365);
		sprite_metrics.setScale(1f);

		sprite_clock.setIs(false);
		sprite_hud.setIs(true);
	}

	@Override
	public void onLoad() {
		// The base path is a static setting, so it also applies to any later createFromAsset call
		// in other layouts.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		bitmapAtlasBackground = new BitmapTextureAtlas(mEngine
				.getTextureManager(), 1024, 512,
				TextureOptions.DEFAULT);
		bitmapAtlasPointer = new BitmapTextureAtlas(mEngine.getTextureManager(),
				512, 128, TextureOptions.DEFAULT);

		// Each region is placed at 0,0 in its own atlas, so the two images never overlap.
		this.texBackground = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.bitmapAtlasBackground, this.nContext,
						"huds/extras/background.png", 0, 0);

		this.texPointer = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.bitmapAtlasPointer, this.nContext,
						"huds/extras/pointer.png", 0, 0);

		// The atlases must be loaded here, before onCreate builds sprites from these regions.
		this.bitmapAtlasBackground.load();
		this.bitmapAtlasPointer.load();
	}

	@Override
	public void onSetSpeed(int speed) {

		if (isFlipped == false) {
			// Angle = speed / metricsFactor + inicial_pointer. With factor 1, speed 100 gives 80
			// degrees. With factor 0.621371 it gives about 140.9 degrees. Unflipped, the cap is
			// 200 - (-20) = 220. A speed above the cap leaves the pointer at its last angle.
			if (speed <= (max_speed - inicial_pointer)) {
				// Before onCreate has built the pointer, speed updates are silently dropped.
				if (sprite_pointer != null)
					sprite_pointer.setRotation(speed / metricsFactor + inicial_pointer);
			}
		} else {
			// When flipped, the cap is max_speed itself, and the angle is negated so the pointer
			// turns the other way.
			if (speed <= max_speed) {
				if (sprite_pointer != null)
					sprite_pointer.setRotation(-(speed / metricsFactor + inicial_pointer));
			}
		}

	}

	@Override
	public void onCreate() {
		this.sprite_background = new FlipableSprite(0, 0, 480,
				this.texBackground, this.mEngine.getVertexBufferObjectManager());
		this.sprite_background.setZIndex(1);
		this.mScene.attachChild(this.sprite_background);
		// The children are sorted after attaching so that the z-index puts the background behind
		// the pointer.
		this.sprite_background.getParent().sortChildren();

		// x = 404 - pointer width, so the pointer's right edge sits at x 404.
		this.sprite_pointer = new FlipableSprite(
				400 - this.texPointer.getWidth() - 10 + 14, 280, 480,
				this.texPointer, this.mEngine.getVertexBufferObjectManager());
		this.mScene.attachChild(this.sprite_pointer);
		// The pivot is the right edge at half height, so the pointer swings around that end.
		this.sprite_pointer.setRotationCenter(this.sprite_pointer.getWidth(),
				this.sprite_pointer.getHeight() / 2);
		this.sprite_pointer.setZIndex(2);
		this.sprite_pointer.getParent().sortChildren();
	}

	@Override
	public void onSetColor(float pRed, float pGreen, float pBlue) {
		// Only the pointer is tinted; the background keeps its image colours. This must be called
		// after onCreate.
		sprite_pointer.setColor(pRed, pGreen, pBlue);
	}

	@Override
	public void onFlipped(Boolean isFlipped) {
		// The flag is kept for onSetSpeed, which uses it to pick the rotation sign and the speed
		// cap.
		this.isFlipped = isFlipped;

		sprite_pointer.setFlipped(isFlipped);
		sprite_background.setFlipped(isFlipped);
	}

	@Override
	public void onSpeedLimit() {

	}

}
