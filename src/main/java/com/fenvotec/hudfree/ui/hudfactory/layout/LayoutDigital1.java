/*
 * Layout that only places the shared HUD, clock and metrics elements. Every drawing, speed,
 * colour, flip and limit hook is empty, so it adds no graphics of its own.
 */
package com.fenvotec.hudfree.ui.hudfactory.layout;

import android.content.Context;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

class LayoutDigital1 extends LayoutHUD {

	public LayoutDigital1(Scene mScene, Engine mEngine, Context context) {
		super(mScene, mEngine, context);
	}

	@Override
	protected void onSetValues(Element sprite_hud, Element sprite_clock,
			Element sprite_metrics) {
		sprite_hud.setPosition(0, 100);

		sprite_clock.setPosition(450, 0);

		sprite_metrics.setPosition(600, 360);


		// Only the clock gets this call, and unlike the analogue layout, the HUD element does not.
		sprite_clock.setIs(false);
	}

	@Override
	public void onLoad() {

	}

	@Override
	public void onSetSpeed(int inputSpeed) {

	}

	@Override
	public void onFlipped(Boolean isFlipped) {

	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onSetColor(float pRed, float pGreen, float pBlue) {

	}

	@Override
	public void onSpeedLimit() {

	}

}
