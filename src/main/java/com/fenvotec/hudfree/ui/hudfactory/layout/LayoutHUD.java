/*
 * Base class for HUD layouts. It stores the engine, scene and context for subclasses and holds
 * three Element records with the position, scale and flag of the HUD, clock and metric items. The
 * constructor asks the subclass to fill those records through onSetValues, and the getters hand
 * them to callers. The public methods forward to the subclass hooks: setColor scales 0-255
 * channels to 0-1, and setSpeed first records the speed in actualSpeed.
 */
package com.fenvotec.hudfree.ui.hudfactory.layout;

import android.content.Context;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public abstract class LayoutHUD {

	/**
	 * Last value passed to setSpeed, kept for subclasses.
	 */
	protected int actualSpeed = 0;
	protected Engine mEngine;
	protected Scene mScene;
	protected Context nContext;
	/**
	 * Defaults of 0,0 and scale 1 remain for anything onSetValues does not set.
	 */
	private Element sprite_hud = new Element(0, 0, 1);
	private Element sprite_clock = new Element(0, 0, 1);
	private Element sprite_metric = new Element(0, 0, 1);
	private float pRed = 255;
	private float pGreen = 255;
	private float pBlue = 255;

	public LayoutHUD(Scene mScene, Engine mEngine, Context nContext) {
		this.mEngine = mEngine;
		this.mScene = mScene;
		this.nContext = nContext;
		// Runs inside the base constructor, before the subclass's field initializers and
		// constructor body. onSetValues must therefore rely only on its arguments and base fields.
		onSetValues(sprite_hud, sprite_clock, sprite_metric);
	}

	public abstract void onCreate();

	protected abstract void onSetValues(Element sprite_hud,
			Element sprite_clock, Element sprite_metric);

	// ABSTRACTS
	public abstract void onLoad();

	public abstract void onSetSpeed(int speed);

	public abstract void onSpeedLimit();

	public abstract void onSetColor(float pRed, float pGreen, float pBlue);

	public abstract void onFlipped(Boolean isFlipped);

	// PUBLIC METHODS
	public void setColor(float pRed, float pGreen, float pBlue) {
		// Example: 255, 128, 0 become 1.0, about 0.502 and 0.0.
		onSetColor(pRed / 255, pGreen / 255, pBlue / 255);
	}

	public void setSpeed(int speed) {
		this.actualSpeed = speed;
		onSetSpeed(speed);
	}

	public float getHUDX() {
		return sprite_hud.getX();
	}

	public float getHUDY() {
		return sprite_hud.getY();
	}

	public float getHUDScale() {
		return sprite_hud.getScale();
	}

	public float getClockX() {
		return sprite_clock.getX();
	}

	public float getClockY() {
		return sprite_clock.getY();
	}

	public float getClockScale() {
		return sprite_clock.getScale();
	}

	public float getMetricsX() {
		return sprite_metric.getX();
	}

	public float getMetricsY() {
		return sprite_metric.getY();
	}

	public float getMetricsScale() {
		return sprite_metric.getScale();
	}

	/**
	 * Reads the clock Element's flag, which a layout sets through setIs in onSetValues.
	 */
	public Boolean isSecondsVisible() {
		return sprite_clock.is();
	}

	/**
	 * Reads the HUD Element's flag, set the same way in onSetValues.
	 */
	public Boolean isCentered() {
		return sprite_hud.is();
	}

	public void setFlipped(Boolean isFlipped) {
		onFlipped(isFlipped);
	}

	public void exceedsLimit() {
		onSpeedLimit();
	}

	/**
	 * An inner class, so each Element belongs to one LayoutHUD instance. Its Boolean flag starts
	 * false, and its meaning comes from whichever getter reads it, isSecondsVisible or isCentered.
	 */
	class Element {
		private float pX = 0, pY = 0, pScale = 1;
		private Boolean is = false;

		public Element(float pX, float pY, float pScale) {
			this.pX = pX;
			this.pY = pY;
			this.pScale = pScale;
		}

		public void setPosition(float pX, float pY) {
			this.pX = pX;
			this.pY = pY;
		}

		public void setX(float pX) {
			this.pX = pX;
		}

		public void setY(float pY) {
			this.pY = pY;
		}

		public void setScale(float pScale) {
			this.pScale = pScale;
		}

		public float getX() {
			return pX;
		}

		public float getY() {
			return pY;
		}

		public float getScale() {
			return pScale;
		}

		public Boolean is() {
			return this.is;
		}

		public void setIs(Boolean is) {
			this.is = is;
		}

	}
}
