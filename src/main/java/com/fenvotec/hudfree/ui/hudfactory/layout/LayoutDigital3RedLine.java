/*
 * Draws a thin horizontal line across the screen. onSetColor tints it, onFlipped mirrors it, and
 * onSpeedLimit briefly thickens it. onCreate must run before those hooks, since each one uses the
 * rectangle.
 */
package com.fenvotec.hudfree.ui.hudfactory.layout;

import android.content.Context;

import com.fenvotec.hudfree.ui.FlipableRectangle;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;

class LayoutDigital3RedLine extends LayoutHUD {

	FlipableRectangle rec_background;

	public LayoutDigital3RedLine(Scene mScene, Engine mEngine, Context nContext) {
		super(mScene, mEngine, nContext);

	}

	@Override
	protected void onSetValues(Element sprite_hud, Element sprite_clock,
			Element sprite_metrics) {
		sprite_hud.setPosition(0, 5);

		sprite_clock.setPosition(20, 330);
		
		sprite_metrics.setPosition(620, 270);
		sprite_metrics.setScale(1.3f);
		
		sprite_clock.setScale(1.6f);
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
		// The line is 800 wide and 5 high at y 280.
		rec_background = new FlipableRectangle(0, 280, 800, 5, 480, this.mEngine.getVertexBufferObjectManager());
		this.mScene.attachChild(rec_background);
	}


	@Override
	public void onSetColor(float pRed, float pGreen, float pBlue) {
		rec_background.setColor(pRed, pGreen, pBlue);
	}

	@Override
	public void onFlipped(Boolean isFlipped) {
		rec_background.setFlipped(isFlipped);
	}

	@Override
	public void onSpeedLimit() {		
		// Old modifiers are dropped so a new limit event restarts the pulse.
		rec_background.clearEntityModifiers();		
		// The Y scale goes 1 to 5 in 0.2 s, then back in 0.3 s. The centre is (width/2, 2.5),
		// which is the middle of the 5 px height, so the line grows evenly up and down to 25 px.
		rec_background.registerEntityModifier(
			new SequenceEntityModifier(
				new ScaleAtModifier(0.2f, 1, 1, 1, 5, rec_background.getWidth()/2, 2.5f),
				new ScaleAtModifier(0.3f, 1, 1, 5, 1, rec_background.getWidth()/2, 2.5f)
		));		
	}
}
