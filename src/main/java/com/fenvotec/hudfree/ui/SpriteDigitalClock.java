/*
 * Shows the current time as digit sprites with two separator sprites, all children of one
 * InvisibleRectangle base, so only the sprites are drawn and moving the base moves the whole
 * clock. Any change to position, spacing, scale or flip goes through organizeLocation, which lays
 * the sprites out left to right inside the base and then places the base. Once start is called, a
 * java.util.Timer thread runs updateClock every second, which reads the time and sets each digit
 * sprite's tile index to the digit value. The separator sprites keep fading in and out on their
 * own, driven by alpha modifiers that re-register themselves.
 */
package com.fenvotec.hudfree.ui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

///////////////////////////////////////////////////////////
// Name: SpriteDigitalClock
//
// This is digital type clock class.
//
///////////////////////////////////////////////////////////
public class SpriteDigitalClock {
	
	private TimerTask updateClockTimer;
	private Timer clockTimer;
	private InvisibleRectangle rec_base;
	private TiledSprite sprite_hour1st;
	private TiledSprite sprite_hour2nd;
	private TiledSprite sprite_double_dot1st;
	private TiledSprite sprite_minute1st;
	private TiledSprite sprite_minute2nd;
	private TiledSprite sprite_double_dot2nd;
	private TiledSprite sprite_second1st;
	private TiledSprite sprite_second2nd;
	
	private float offsetX = 0;
	private float pX = 0;
	private float pY = 0;
	private float pScale = 1;
	private Boolean isRunning = false;
	private String hh = "HH";
	private Boolean isFlipped = false;
	private Boolean isShowingSeconds = true;
	
	/**
	 * Every sprite is built from its own deepCopy of the shared tiled region; digit sprites show
	 * tile 0 until the first timer tick sets real digits.
	 */
	public SpriteDigitalClock(final float pX, final float pY, TiledTextureRegion numberTextures, VertexBufferObjectManager mVertexBufferObjectManager) {
		this.pX = pX;
		this.pY = pY;
		
		sprite_hour1st = new TiledSprite(0, 0, numberTextures.deepCopy(), mVertexBufferObjectManager);
		sprite_hour2nd = new TiledSprite(0, 0, numberTextures.deepCopy(), mVertexBufferObjectManager);
		sprite_minute1st = new TiledSprite(0, 0, numberTextures.deepCopy(), mVertexBufferObjectManager);
		sprite_minute2nd = new TiledSprite(0, 0, numberTextures.deepCopy(), mVertexBufferObjectManager);
		sprite_second1st = new TiledSprite(0, 0, numberTextures.deepCopy(), mVertexBufferObjectManager);
		sprite_second2nd = new TiledSprite(0, 0, numberTextures.deepCopy(), mVertexBufferObjectManager);
		
		// create double dots
		sprite_double_dot1st = new TiledSprite(0, 0, numberTextures.deepCopy(), mVertexBufferObjectManager) {
			// Runs when this sprite is attached to the base rectangle a few lines below, so the
			// fade loop starts during construction; detaching clears the modifiers and ends the
			// loop.
			@Override
			public void onAttached() {
				this.registerEntityModifier(getDotAnimation(1, 0));
			}
			@Override
			public void onDetached() {
				this.clearEntityModifiers();
			}
		};
		// Both separator sprites show tile 11 and never change it; updateClock only ever gives the
		// digit sprites tiles 0 to 9.
		sprite_double_dot1st.setCurrentTileIndex(11);
		sprite_double_dot2nd = new TiledSprite(0, 0, numberTextures.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public void onAttached() {
				this.registerEntityModifier(getDotAnimation(1, 0));
			}
			@Override
			public void onDetached() {
				this.clearEntityModifiers();
			}
		};
		sprite_double_dot2nd.setCurrentTileIndex(11);
		
		// set scale parameter
		sprite_hour1st.setScaleCenter(0, 0);
		sprite_hour2nd.setScaleCenter(0, 0);
		sprite_minute1st.setScaleCenter(0, 0);
		sprite_minute2nd.setScaleCenter(0, 0);
		sprite_second1st.setScaleCenter(0, 0);
		sprite_second2nd.setScaleCenter(0, 0);
		sprite_double_dot1st.setScaleCenter(0, 0);
		sprite_double_dot2nd.setScaleCenter(0, 0);
		
		// create base entity
		rec_base = new InvisibleRectangle(pX, pY, 2, 2, mVertexBufferObjectManager);
		rec_base.attachChild(sprite_hour1st);
		rec_base.attachChild(sprite_hour2nd);
		rec_base.attachChild(sprite_minute1st);
		rec_base.attachChild(sprite_minute2nd);
		rec_base.attachChild(sprite_second1st);
		rec_base.attachChild(sprite_second2nd);
		rec_base.attachChild(sprite_double_dot1st);
		rec_base.attachChild(sprite_double_dot2nd);
		
		// inital, organize position for all entities
		organizeLocation();
	}
	
	/***
	 *  Organize each entity on proper position
	 * 
	 */
	private void organizeLocation() {
		// Each x is the previous sprite's x plus its scaled width plus the scaled gap; with
		// 20-pixel tiles, offsetX 2 and scale 1 this gives 0, 22, 44, 66, 88, 110, 132, 154.
		sprite_hour1st.setPosition(0, 0);
		sprite_hour2nd.setPosition(sprite_hour1st.getWidthScaled() + offsetX * pScale, 0);
		
		sprite_double_dot1st.setPosition(sprite_hour2nd.getX() + sprite_hour2nd.getWidthScaled() + offsetX * pScale, 0);
		
		sprite_minute1st.setPosition(sprite_double_dot1st.getX() + sprite_double_dot1st.getWidthScaled() + offsetX * pScale, 0);
		sprite_minute2nd.setPosition(sprite_minute1st.getX() + sprite_minute1st.getWidthScaled() + offsetX * pScale, 0);
		
		sprite_double_dot2nd.setPosition(sprite_minute2nd.getX() + sprite_minute2nd.getWidthScaled() + offsetX * pScale, 0);
		
		sprite_second1st.setPosition(sprite_double_dot2nd.getX() + sprite_double_dot2nd.getWidthScaled() + offsetX * pScale, 0);
		sprite_second2nd.setPosition(sprite_second1st.getX() + sprite_second1st.getWidthScaled() + offsetX * pScale, 0);
		
		// When flipped, only the base's y changes, mirrored inside a fixed height of 480: pY 10
		// with a clock height of 40 gives y 430.
		if (isFlipped) {
			rec_base.setY(480 - pY - getHeight());
		} else {
			rec_base.setPosition(pX, pY);
		}
	}
	
	/***
	 * Set Flip or not
	 * @param Boolean isFlipped
	 */
	public void setFlipped(Boolean isFlipped) {
		// The flag must be stored before organizeLocation runs, because that method reads it to
		// choose between the mirrored and the normal y.
		this.isFlipped = isFlipped;
		
		sprite_hour1st.setFlippedVertical(isFlipped);
		sprite_hour2nd.setFlippedVertical(isFlipped);
		sprite_double_dot1st.setFlippedVertical(isFlipped);
		sprite_minute1st.setFlippedVertical(isFlipped);
		sprite_minute2nd.setFlippedVertical(isFlipped);
		sprite_double_dot2nd.setFlippedVertical(isFlipped);
		sprite_second1st.setFlippedVertical(isFlipped);
		sprite_second2nd.setFlippedVertical(isFlipped);

		organizeLocation();		
	}
	
	/**
	 * The gap is given in unscaled units; organizeLocation and getWidth multiply it by pScale.
	 */
	public void setOffsetXBetweenNumbers(int pOffsetX) {
		offsetX = pOffsetX;
		
		organizeLocation();
	}
	
	public void resetPositions() {
		setPosition(0, 0);
	}
	
	/**
	 * Moves relative to the stored pX and pY, not to the base's current position, which may be
	 * mirrored.
	 */
	public void moveBy(float pX, float pY) {
		setPosition(this.pX + pX, this.pY + pY);
	}
	
	/**
	 * When flipped, organizeLocation replaces the y set here with the mirrored value.
	 */
	public void setPosition(float pX, float pY) {
		this.pX = pX;
		this.pY = pY;
		
		rec_base.setPosition(pX, pY);
		
		organizeLocation();
	}
	
	public void setX(float pX) {
		this.pX = pX;
		
		rec_base.setX(pX);
		
		organizeLocation();
	}
	
	public void setY(float pY) {
		this.pY = pY;
		
		rec_base.setY(pY);
		
		organizeLocation();
	}
	
	/**
	 * Adds the same gaps as organizeLocation: 8 sprites and 7 gaps with seconds, 5 sprites and 4
	 * gaps without; with 20-pixel tiles, offsetX 2 and scale 1 that is 174 or 108.
	 */
	public float getWidth() {
		if (isShowingSeconds) {
			return sprite_hour1st.getWidthScaled() + sprite_hour2nd.getWidthScaled() + (offsetX * pScale)
					+ sprite_double_dot1st.getWidthScaled() + (offsetX * pScale)
					+ sprite_minute1st.getWidthScaled() + (offsetX * pScale) + sprite_minute2nd.getWidthScaled() + (offsetX * pScale)
					+ sprite_double_dot2nd.getWidthScaled() + (offsetX * pScale)
					+ sprite_second1st.getWidthScaled() + (offsetX * pScale) + sprite_second2nd.getWidthScaled() + (offsetX * pScale);
		} else {
			return sprite_hour1st.getWidthScaled() + sprite_hour2nd.getWidthScaled() + (offsetX * pScale)
					+ sprite_double_dot1st.getWidthScaled() + (offsetX * pScale)
					+ sprite_minute1st.getWidthScaled() + (offsetX * pScale) + sprite_minute2nd.getWidthScaled() + (offsetX * pScale);
		}
	}
	
	/**
	 * All sprites come from copies of one region and share one scale, so the first hour sprite's
	 * height stands for the whole clock.
	 */
	public float getHeight() {
		return sprite_hour1st.getHeightScaled();
	}
	
	/***
	 * Set 24h format clock or 12h format
	 * @param Boolean is24h
	 */
	public void set24hFormat(Boolean is24h) {
		// In SimpleDateFormat patterns, "HH" gives hours 00 to 23 and "hh" gives 01 to 12;
		// updateClock uses whichever is stored here.
		if (is24h) {
			hh = "HH";
		} else {
			hh = "hh";
		}
	}
	
	/***
	 *  Get clock is 24h format or not
	 * @return Boolean
	 */
	public Boolean is24hFormat() {
		return (hh.equals("HH")) ? true : false;		
	}
	
	/***
	 *  Set scale of clock
	 * @param pScale
	 */
	public void setScale(float pScale) {
		// Scaling changes every scaled width, so the layout has to be rebuilt afterwards.
		this.pScale = pScale;
		
		sprite_hour1st.setScale(pScale);
		sprite_hour2nd.setScale(pScale);
		sprite_double_dot1st.setScale(pScale);
		sprite_minute1st.setScale(pScale);
		sprite_minute2nd.setScale(pScale);
		sprite_double_dot2nd.setScale(pScale);
		sprite_second1st.setScale(pScale);
		sprite_second2nd.setScale(pScale);
		
		organizeLocation();
	}
	
	/***
	 *  Set color of clock
	 * @param pRed 0~255
	 * @param pGreen 0~255
	 * @param pBlue 0~255
	 */
	public void setColor(float pRed, float pGreen, float pBlue) {
		// Channels arrive in 0 to 255 and are divided into the 0 to 1 range the sprites use: (255,
		// 128, 0) becomes (1.0, about 0.502, 0).
		sprite_hour1st.setColor(pRed / 255f, pGreen / 255f, pBlue / 255f);
		sprite_hour2nd.setColor(pRed / 255f, pGreen / 255f, pBlue / 255f);
		sprite_double_dot1st.setColor(pRed / 255f, pGreen / 255f, pBlue / 255f);
		sprite_minute1st.setColor(pRed / 255f, pGreen / 255f, pBlue / 255f);
		sprite_minute2nd.setColor(pRed / 255f, pGreen / 255f, pBlue / 255f);
		sprite_double_dot2nd.setColor(pRed / 255f, pGreen / 255f, pBlue / 255f);
		sprite_second1st.setColor(pRed / 255f, pGreen / 255f, pBlue / 255f);
		sprite_second2nd.setColor(pRed / 255f, pGreen / 255f, pBlue / 255f);
	}
	
	/**
	 * Only the base is attached to the scene; all the sprites come along as its children.
	 */
	public void attachSelf(Scene pScene) {
		pScene.attachChild(rec_base);
	}
	
	public void detachSelf() {
		rec_base.detachSelf();
	}
	
	/***
	 *  Set visible of seconds
	 * @param isVisible
	 */
	public void setSecondsVisible(Boolean isVisible) {
		// Hides the second separator and both second digits; updateClock then stops updating them
		// and getWidth drops their share.
		isShowingSeconds = isVisible;
		
		sprite_double_dot2nd.setVisible(isVisible);
		sprite_second1st.setVisible(isVisible);
		sprite_second2nd.setVisible(isVisible);
	}
	
	/***
	 * Get show seconds or not
	 * @return Boolean
	 */
	public Boolean isSecondsVisible() {
		return isShowingSeconds;
	}
	
	/***
	 *  animate double dots
	 * @param initialAlpha
	 * @param endAlpha
	 * @return IEntityModifier
	 */
	public IEntityModifier getDotAnimation(float initialAlpha, float endAlpha) {
		// A fade that starts at alpha 1 lasts 2 seconds and any other lasts 1. Traced from the (1,
		// 0) used on attach: alpha ends at 0, so (0.5, 1) runs for 1 second; that ends at 1, so
		// (1, 0.5) runs for 2 seconds; from then on alpha ends at 0.5 each time and (1, 0.5)
		// repeats.
		return (initialAlpha == 1) ? 
				new AlphaModifier(2, initialAlpha, endAlpha, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						if (pItem.getAlpha() > 0) {
							pItem.registerEntityModifier(getDotAnimation(1, 0.5f));
						} else {
							pItem.registerEntityModifier(getDotAnimation(0.5f, 1));
						}
					}
				})
				: 
				new AlphaModifier(1, initialAlpha, endAlpha, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						if (pItem.getAlpha() > 0) {
							pItem.registerEntityModifier(getDotAnimation(1, 0.5f));
						} else {
							pItem.registerEntityModifier(getDotAnimation(0.5f, 1));
						}
					}
				});
	}
	
	/**
	 * The tile index equals the digit value; the digit update methods below work the same way.
	 */
	private void updateHour(int _1st, int _2nd) {
		sprite_hour1st.setCurrentTileIndex(_1st);
		sprite_hour2nd.setCurrentTileIndex(_2nd);
	}
	
	private void updateMin(int _1st, int _2nd) {
		sprite_minute1st.setCurrentTileIndex(_1st);
		sprite_minute2nd.setCurrentTileIndex(_2nd);
	}
	
	private void updateSec(int _1st, int _2nd) {
		sprite_second1st.setCurrentTileIndex(_1st);
		sprite_second2nd.setCurrentTileIndex(_2nd);
	}
	
	/**
	 * Each field is formatted as a two-character string and split into two digits: at 09:05:37,
	 * "37" becomes updateSec(3, 7), "05" becomes updateMin(0, 5) and "09" becomes updateHour(0,
	 * 9). This runs on the Timer thread, not the engine's update thread.
	 */
	private void updateClock() {
		java.text.DateFormat df = DateFormat.getDateTimeInstance();
		df.format(new Date());
		SimpleDateFormat m_sdf = new SimpleDateFormat("ss");
		String s = m_sdf.format(new Date());
		m_sdf = new SimpleDateFormat("mm");
		String m = m_sdf.format(new Date());
		m_sdf = new SimpleDateFormat(hh);
		String h = m_sdf.format(new Date());

		// While seconds are hidden, the second sprites keep whatever tiles they last showed.
		if (isSecondsVisible()) {
			updateSec(Integer.parseInt(s.substring(0, 1)), Integer.parseInt(s.substring(1, 2)));
		}
		updateMin(Integer.parseInt(m.substring(0, 1)), Integer.parseInt(m.substring(1, 2)));
		updateHour(Integer.parseInt(h.substring(0, 1)), Integer.parseInt(h.substring(1, 2)));
	}
	
	/***
	 *  Start clock anyway as one second per tick
	 * 
	 */
	public void start() {
		// The first update comes 1000 ms after start and then every 1000 ms, so the clock shows
		// its initial tiles for the first second.
		if (!isRunning()) {
			// a TimerTask can only be scheduled once, so each start needs a new one
			updateClockTimer = new TimerTask()
	        {
	            @Override
	            public void run() {
	            	updateClock();
	            }
	        };
	        // A cancelled java.util.Timer cannot schedule again, so each start also creates a new
	        // Timer.
	        clockTimer = new Timer("clockTaskTimer");
	        clockTimer.schedule(updateClockTimer, 1000, 1000);
	        isRunning = true;
		}
	}
	
	/***
	 * Stop clock
	 */
	public void stop() {
		// Clearing the flag lets a later start build a new task and timer.
		if (isRunning()) {
			isRunning = false;
			clockTimer.cancel();
		}
	}
	
	/***
	 * Return boolean for getting clock timer running or not
	 * @return Boolean isRunning
	 */
	public Boolean isRunning() {
		return isRunning;
	}
	

}
