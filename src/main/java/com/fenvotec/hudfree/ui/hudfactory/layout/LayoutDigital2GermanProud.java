/*
 * Draws a wide coloured rectangle behind the HUD. onSetColor sets its colour and remembers the
 * values, and onSpeedLimit flashes the rectangle between that colour and a red-blue swapped
 * version. onCreate must run before the colour, flip and limit hooks, since they all use the
 * rectangle.
 */
package com.fenvotec.hudfree.ui.hudfactory.layout;

import android.content.Context;

import com.fenvotec.hudfree.ui.FlipableRectangle;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.util.color.Color;

class LayoutDigital2GermanProud extends LayoutHUD {

	FlipableRectangle rec_background;
	
	/**
	 * These hold the last colour from onSetColor. They stay 0 until it is called, so an earlier
	 * flash would go from black to black.
	 */
	private float pRed, pGreen, pBlue;
	
	public LayoutDigital2GermanProud(Scene mScene, Engine mEngine,
			Context context) {
		super(mScene, mEngine, context);
	}

	@Override
	protected void onSetValues(Element sprite_hud, Element sprite_clock,
			Element sprite_metrics) {
		sprite_hud.setPosition(0, 112);	
		
		sprite_clock.setPosition(250, 10);		
		
		sprite_metrics.setPosition(350, 360);
	
		sprite_clock.setIs(false);
	}

	@Override
	public void onLoad() {
		
	}

	@Override
	public void onSetSpeed(int speed) {
		
	}

	@Override
	public void onCreate() {
		// The rectangle is 800 by 300 at y 90.
		rec_background = new FlipableRectangle(0, 90, 800, 300, 480, this.mEngine.getVertexBufferObjectManager());		
		this.mScene.attachChild(rec_background);		
	}


	@Override
	public void onSetColor(float pRed, float pGreen, float pBlue) {
		rec_background.setColor(pRed, pGreen, pBlue);
		
		this.pRed = pRed;
		this.pGreen = pGreen;
		this.pBlue = pBlue;
	}

	@Override
	public void onFlipped(Boolean isFlipped) {
		rec_background.setFlipped(isFlipped);
	}

	@Override
	public void onSpeedLimit() {		
		// Clearing first makes a repeated limit call restart the flash rather than stack
		// animations.
		rec_background.clearEntityModifiers();		
		// The flash lasts 0.6 s: 0.3 s to the colour with red and blue swapped, then 0.3 s back.
		// For example, (1, 0, 0) goes to (0, 0, 1) and returns.
		rec_background.registerEntityModifier(
			new SequenceEntityModifier(
				new ColorModifier(0.3f, new Color(pRed, pGreen, pBlue), new Color(pBlue, pGreen, pRed)),
				new ColorModifier(0.3f,  new Color(pBlue, pGreen, pRed), new Color(pRed, pGreen, pBlue))
		));		
	}

}
