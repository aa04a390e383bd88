/*
 * Drives a HUD layout that shows one tile of a 64-tile meme sheet and changes it as the speed
 * changes. onLoad loads the 8x8 tiled sheet into a texture atlas, and onCreate builds the sprite
 * from it and attaches it to the scene, so onLoad must run first. Each LayoutHUD.setSpeed call
 * reaches onSetSpeed, which maps the speed to a zone and calls switchMeMeTile to pick a tile from
 * that zone's list. The fields currentZone and lastDate keep the last zone and the time of the
 * last change between calls, which limits changes inside one zone to one every five seconds.
 */
package com.fenvotec.hudfree.ui.hudfactory.layout;

import android.content.Context;

import com.fenvotec.hudfree.data.Preferences;
import com.fenvotec.hudfree.ui.FlipableTiledSprite;

import java.util.Date;
import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

class LayoutDigital5Memeniacs extends LayoutHUD {

	/**
	 * Each constant is a tile index into the sheet loaded by onLoad; switchMeMeTile passes these
	 * to setCurrentTileIndex and compares them with the tile shown.
	 */
	private static final int MEME_NOT_BAD = 0;
	private static final int MEME_YOU_DONT_SAY = 1;
	private static final int MEME_AWW_YEA = 2;
	private static final int MEME_SCARED = 2;
	private static final int MEME_OK_GUY = 3;
	private static final int MEME_TROLLFACE = 4;
	private static final int MEME_ME_GUSTA = 5;
	private static final int MEME_FAST_AND_FURIOUS = 6;
	private static final int MEME_CONCENTRATED_1 = 7;
	private static final int MEME_CONCENTRATED_2 = 8;
	private static final int MEME_CONCENTRATED_RAGE = 9;
	private static final int MEME_YIAO_MING = 10;
	private static final int MEME_COMPUTER_REACTION = 11;
	private static final int MEME_Y_U_NO_STOP = 12;
	private static final int MEME_ARE_YOU_KIDDING_ME = 13;
	private static final int MEME_FUUU = 14;
	private static final int MEME_WAIT_WHAT = 15;
	private static final int MEME_PFFTCH = 16;
	private static final int MEME_ARE_YOU_SERIOUS = 17;
	private static final int MEME_CHALLENGE_DENIED = 18;
	private static final int MEME_CHALLENGE_ACCEPTED = 19;
	private static final int MEME_OMG = 20;
	// 21 disponible
	private static final int MEME_UGLY_FACE = 22;
	private static final int MEME_FUCK_YEAH = 23;
	private static final int MEME_NOTHING_TO_DO_HERE = 24;
	private static final int MEME_FEEL_LIKE_A_SIR = 25;
	private static final int MEME_AWN = 26;
	private static final int MEME_OK_GOT_THAT = 27;
	private static final int MEME_MOTHER_OH_GOD = 28;
	private static final int MEME_JACK_CHAN = 29;
	private static final int MEME_LOL = 30;
	private static final int MEME_OH_GOD_WHY = 31;
	private static final int MEME_NO = 32;
	private static final int MEME_FREDDIE_RAGE = 33;
	private static final int MEME_IMPOSSIBRU = 34;
	private static final int MEME_POKER_FACE = 35;
	private static final int MEME_SWEET_JESUS = 36;
	
	/**
	 * Null until onCreate runs; switchMeMeTile reads and sets its tile and onFlipped sets its
	 * flip.
	 */
	FlipableTiledSprite sprite_meme;
	/**
	 * Set by onLoad and read by onCreate, so onLoad has to be called before onCreate.
	 */
	private TiledTextureRegion texMemes;
	private BitmapTextureAtlas bitmapMemeAtlas;

	/**
	 * Stays 1 unless the active metric preference is "1" or "2". onSetSpeed multiplies both the
	 * speed and every zone limit by it, so any positive value cancels out: speed 30 with factor
	 * 0.621371 gives 18.64 against limits 13.67 and 27.34, still the 22-44 zone.
	 */
	private float metricsFactor = 1;
	/**
	 * Zone of the last onSetSpeed call: -1 for the lowest band, then 0 to 7 upward. Starting at 0
	 * means a first speed in the 5-22 band takes the timer path instead of the zone-change path.
	 */
	private int currentZone = 0;
	/**
	 * Milliseconds of the last tile change. Starting at 0 makes that first timer check pass at
	 * once, because 0 + 5000 is below any current clock time.
	 */
	private long lastDate = 0l;
	/**
	 * Replaced with the current time on each onSetSpeed call.
	 */
	private Date date = new Date();
	/**
	 * Draws the random list position in switchMeMeTile.
	 */
	private Random ran = new Random();

	public LayoutDigital5Memeniacs(Scene mScene, Engine mEngine, Context nContext) {
		super(mScene, mEngine, nContext);
		// Any other value of the active metric leaves metricsFactor at 1.
		if (new Preferences(nContext).getActiveMetric().equals("1")) {
			metricsFactor = 0.621371f;

		} else if (new Preferences(nContext).getActiveMetric().equals("2")) {
			metricsFactor = 0.539957f;
		}
	}

	@Override
	protected void onSetValues(Element sprite_hud, Element sprite_clock,
			Element sprite_metric) {
		// These values are read back through the LayoutHUD getters. This method runs from the
		// LayoutHUD constructor, so it touches only its arguments.
		sprite_hud.setPosition(458.0f, 165.0f);
		sprite_hud.setScale(0.445f);
		// Makes isCentered return true.
		sprite_hud.setIs(true);
		sprite_clock.setPosition(475.0f, 0.0f);
		sprite_clock.setScale(1.0f);
		sprite_metric.setPosition(580.0f, 300.0f);
		sprite_metric.setScale(2.0f);
		// Makes isSecondsVisible return false.
		sprite_clock.setIs(false);
	}

	@Override
	public void onLoad() {
		// Asset paths given to the factory below resolve under gfx/, so the sheet is read from
		// gfx/huds/extras/memeniacs_1024x1024.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		bitmapMemeAtlas = new BitmapTextureAtlas(mEngine.getTextureManager(),
				1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cuts the 1024x1024 image into 8 columns by 8 rows, which gives 64 tiles of 128x128
		// pixels taken from atlas position 0,0.
		texMemes = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bitmapMemeAtlas, nContext,
						"huds/extras/memeniacs_1024x1024.png", 0, 0, 8, 8);
		// Loads the atlas into the texture manager so the tiled region can be drawn.
		bitmapMemeAtlas.load();
	}

	@Override
	public void onSetSpeed(int speed) {
		
		// One timestamp per call serves both the five-second check and the new lastDate.
		date = new Date();
		// Bands are tested in rising order, and each lower bound equals the previous upper bound,
		// so every speed of 0 or more lands in exactly one band. A negative speed matches none and
		// changes nothing. This lowest band resets the fixed tile and lastDate on every call,
		// without the timer.
		if (speed*metricsFactor >= 0 && speed*metricsFactor < 5*metricsFactor) { //  0 KM/H - 5 KM/H
			// Setting -1 makes any later speed of 5 or more count as a zone change, so the tile
			// switches at once.
			currentZone = -1;
			switchMeMeTile(currentZone);
			lastDate = date.getTime();
		}else if (speed*metricsFactor >= 5*metricsFactor && speed*metricsFactor < 22*metricsFactor) { //  5 KM/H - 22 KM/H
			// Entering a zone from another one switches the tile at once and restarts the timer.
			// Staying in the zone switches only after more than 5000 ms since lastDate: after a
			// change at t=10000, calls at 14000 and 15000 keep the tile, and a call at 15001 picks
			// another.
			if(currentZone != 0){
				currentZone = 0;
				switchMeMeTile(currentZone);
				lastDate = date.getTime();
			}else{
				if((lastDate+5000) < date.getTime()){
					switchMeMeTile(currentZone);
					lastDate = date.getTime();
				}
			}
		}else if (speed*metricsFactor >= 22*metricsFactor && speed*metricsFactor < 44*metricsFactor) { //  22 KM/H - 44 KM/H
			if(currentZone != 1){
				currentZone = 1;
				switchMeMeTile(currentZone);
				lastDate = date.getTime();
			}else{
				if((lastDate+5000) < date.getTime()){
					switchMeMeTile(currentZone);
					lastDate = date.getTime();
				}
			}
		}else if (speed*metricsFactor >= 44*metricsFactor && speed*metricsFactor < 58*metricsFactor) { //  44 KM/H - 58 KM/H
			if(currentZone != 2){
				currentZone = 2;
				switchMeMeTile(currentZone);
				lastDate = date.getTime();
			}else{
				if((lastDate+5000) < date.getTime()){
					switchMeMeTile(currentZone);
					lastDate = date.getTime();
				}
			}
		}else if (speed*metricsFactor >= 58*metricsFactor && speed*metricsFactor < 72*metricsFactor) { //  58 KM/H - 72 KM/H
			if(currentZone != 3){
				currentZone = 3;
				switchMeMeTile(currentZone);
				lastDate = date.getTime();
			}else{
				if((lastDate+5000) < date.getTime()){
					switchMeMeTile(currentZone);
					lastDate = date.getTime();
				}
			}
		}else if (speed*metricsFactor >= 72*metricsFactor && speed*metricsFactor < 82*metricsFactor) { //  72 KM/H - 82 KM/H
			if(currentZone != 4){
				currentZone = 4;
				switchMeMeTile(currentZone);
				lastDate = date.getTime();
			}else{
				if((lastDate+5000) < date.getTime()){
					switchMeMeTile(currentZone);
					lastDate = date.getTime();
				}
			}
		}else if (speed*metricsFactor >= 82*metricsFactor && speed*metricsFactor < 92*metricsFactor) { //  82 KM/H - 92 KM/H
			if(currentZone != 5){
				currentZone = 5;
				switchMeMeTile(currentZone);
				lastDate = date.getTime();
			}else{
				if((lastDate+5000) < date.getTime()){
					switchMeMeTile(currentZone);
					lastDate = date.getTime();
				}
			}
		}else if (speed*metricsFactor >= 92*metricsFactor && speed*metricsFactor < 100*metricsFactor) { //  92 KM/H - 100 KM/H
			if(currentZone != 6){
				currentZone = 6;
				switchMeMeTile(currentZone);
				lastDate = date.getTime();
			}else{
				if((lastDate+5000) < date.getTime()){
					switchMeMeTile(currentZone);
					lastDate = date.getTime();
				}
			}
		}else if (speed*metricsFactor >= 100*metricsFactor) { //  More then 100 KM/H
			if(currentZone != 7){
				currentZone = 7;
				switchMeMeTile(currentZone);
				lastDate = date.getTime();
			}else{
				if((lastDate+5000) < date.getTime()){
					switchMeMeTile(currentZone);
					lastDate = date.getTime();
				}
			}
		}
	}

	@Override
	public void onCreate() {
		// Needs texMemes from onLoad. It starts on MEME_OK_GUY, the same tile the lowest speed
		// band shows.
		sprite_meme = new FlipableTiledSprite(0, 0, 480, texMemes,
				mEngine.getVertexBufferObjectManager());
		sprite_meme.setCurrentTileIndex(MEME_OK_GUY);
		// Scaling from the top-left corner keeps the sprite anchored at 0,0 as it grows 3.75
		// times, so a 128-pixel tile becomes 480 pixels.
		sprite_meme.setScaleCenter(0, 0);
		sprite_meme.setScale(3.75f);
		mScene.attachChild(sprite_meme);
	}

	/**
	 * Colour changes are ignored here, and the sprite's colour stays as it is.
	 */
	@Override
	public void onSetColor(float pRed, float pGreen, float pBlue) {
	}

	/**
	 * Passes the flip state straight to the sprite, so onCreate must have run before this is
	 * called.
	 */
	@Override
	public void onFlipped(Boolean isFlipped) {
		sprite_meme.setFlipped(isFlipped);
	}

	/**
	 * Going over the speed limit triggers nothing in this layout.
	 */
	@Override
	public void onSpeedLimit() {
	}
	
	// Picks a random meme of the zone, retrying while it equals the one shown
	private void switchMeMeTile(int speedZone){
		// memeType first holds the random list position and is then overwritten with the chosen
		// tile index.
		int memeType = 0;
		switch (speedZone) {
			case -1:
				// The try blocks swallow any exception from the sprite, for example when onCreate
				// has not yet created it, so such a failure does not reach onSetSpeed.
				try {
					memeType = MEME_OK_GUY;
					sprite_meme.setCurrentTileIndex(memeType);
				} catch (Exception e) {
				}
				break;
			case 0:
				try {
					// The else branch runs only when the drawn tile is already shown, and the
					// method then calls itself to draw again. Every list holds at least two
					// different tiles, so each draw has a chance to differ. For example, with
					// MEME_OK_GUY shown, a draw of 0 retries and a draw of 1 sets MEME_NO.
					memeType = ran.nextInt(2);
					if(memeType == 0 && sprite_meme.getCurrentTileIndex() != MEME_OK_GUY){
						memeType = MEME_OK_GUY;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 1 && sprite_meme.getCurrentTileIndex() != MEME_NO){
						memeType = MEME_NO;
						sprite_meme.setCurrentTileIndex(memeType);
					}else{
						// Retries pass currentZone rather than speedZone. onSetSpeed sets
						// currentZone before calling, so both name the same zone.
						switchMeMeTile(currentZone);
					}
				} catch (Exception e) {
				}
				break;
			case 1:
				try {
					// Zone 1 draws from four tiles.
					memeType = ran.nextInt(4);
					if(memeType == 0 && sprite_meme.getCurrentTileIndex() != MEME_CONCENTRATED_2){
						memeType = MEME_CONCENTRATED_2;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 1 && sprite_meme.getCurrentTileIndex() != MEME_WAIT_WHAT){
						memeType = MEME_WAIT_WHAT;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 2 && sprite_meme.getCurrentTileIndex() != MEME_AWN){
						memeType = MEME_AWN;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 3 && sprite_meme.getCurrentTileIndex() != MEME_PFFTCH){
						memeType = MEME_PFFTCH;
						sprite_meme.setCurrentTileIndex(memeType);
					}else{
						switchMeMeTile(currentZone);
					}
				} catch (Exception e) {
				}
				break;
			case 2:
				try {
					// Zone 2 draws from three tiles.
					memeType = ran.nextInt(3);
					if(memeType == 0 && sprite_meme.getCurrentTileIndex() != MEME_CONCENTRATED_1){
						memeType = MEME_CONCENTRATED_1;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 1 && sprite_meme.getCurrentTileIndex() != MEME_OK_GOT_THAT){
						memeType = MEME_OK_GOT_THAT;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 2 && sprite_meme.getCurrentTileIndex() != MEME_FEEL_LIKE_A_SIR){
						memeType = MEME_FEEL_LIKE_A_SIR;
						sprite_meme.setCurrentTileIndex(memeType);
					}else{
						switchMeMeTile(currentZone);
					}
				} catch (Exception e) {
				}
				break;
			case 3:
				try {
					memeType = ran.nextInt(4);
					if(memeType == 0 && sprite_meme.getCurrentTileIndex() != MEME_CONCENTRATED_RAGE){
						memeType = MEME_CONCENTRATED_RAGE;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 1 && sprite_meme.getCurrentTileIndex() != MEME_SWEET_JESUS){
						memeType = MEME_SWEET_JESUS;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 2 && sprite_meme.getCurrentTileIndex() != MEME_ME_GUSTA){
						memeType = MEME_ME_GUSTA;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 3 && sprite_meme.getCurrentTileIndex() != MEME_TROLLFACE){
						memeType = MEME_TROLLFACE;
						sprite_meme.setCurrentTileIndex(memeType);
					}else{
						switchMeMeTile(currentZone);
					}
				} catch (Exception e) {
				}
				break;
			case 4:
				try {
					memeType = ran.nextInt(5);
					if(memeType == 0 && sprite_meme.getCurrentTileIndex() != MEME_NOT_BAD){
						memeType = MEME_NOT_BAD;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 1 && sprite_meme.getCurrentTileIndex() != MEME_FUCK_YEAH){
						memeType = MEME_FUCK_YEAH;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 2 && sprite_meme.getCurrentTileIndex() != MEME_LOL){
						memeType = MEME_LOL;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 3 && sprite_meme.getCurrentTileIndex() != MEME_POKER_FACE){
						memeType = MEME_POKER_FACE;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 4 && sprite_meme.getCurrentTileIndex() != MEME_SCARED){
						memeType = MEME_SCARED;
						sprite_meme.setCurrentTileIndex(memeType);
					}else{
						switchMeMeTile(currentZone);
					}
				} catch (Exception e) {
				}
				break;
			case 5:
				try {
					// Six tiles, the largest list. When the tile shown is in this list, a draw
					// repeats it with a chance of 1 in 6 and triggers a retry.
					memeType = ran.nextInt(6);
					if(memeType == 0 && sprite_meme.getCurrentTileIndex() != MEME_FREDDIE_RAGE){
						memeType = MEME_FREDDIE_RAGE;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 1 && sprite_meme.getCurrentTileIndex() != MEME_JACK_CHAN){
						memeType = MEME_JACK_CHAN;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 2 && sprite_meme.getCurrentTileIndex() != MEME_MOTHER_OH_GOD){
						memeType = MEME_MOTHER_OH_GOD;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 3 && sprite_meme.getCurrentTileIndex() != MEME_ARE_YOU_KIDDING_ME){
						memeType = MEME_ARE_YOU_KIDDING_ME;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 4 && sprite_meme.getCurrentTileIndex() != MEME_CHALLENGE_ACCEPTED){
						memeType = MEME_CHALLENGE_ACCEPTED;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 5 && sprite_meme.getCurrentTileIndex() != MEME_ARE_YOU_SERIOUS){
						memeType = MEME_ARE_YOU_SERIOUS;
						sprite_meme.setCurrentTileIndex(memeType);
					}else{
						switchMeMeTile(currentZone);
					}
				} catch (Exception e) {
				}
				break;
			case 6:
				try {
					memeType = ran.nextInt(5);
					if(memeType == 0 && sprite_meme.getCurrentTileIndex() != MEME_YIAO_MING){
						memeType = MEME_YIAO_MING;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 1 && sprite_meme.getCurrentTileIndex() != MEME_Y_U_NO_STOP){
						memeType = MEME_Y_U_NO_STOP;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 2 && sprite_meme.getCurrentTileIndex() != MEME_FAST_AND_FURIOUS){
						memeType = MEME_FAST_AND_FURIOUS;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 3 && sprite_meme.getCurrentTileIndex() != MEME_SCARED){
						memeType = MEME_SCARED;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 4 && sprite_meme.getCurrentTileIndex() != MEME_FUUU){
						memeType = MEME_FUUU;
						sprite_meme.setCurrentTileIndex(memeType);
					}else{
						switchMeMeTile(currentZone);
					}
				} catch (Exception e) {
				}
				break;
			case 7:
				try {
					// Top band, speeds of 100 and above.
					memeType = ran.nextInt(5);
					if(memeType == 0 && sprite_meme.getCurrentTileIndex() != MEME_OH_GOD_WHY){
						memeType = MEME_OH_GOD_WHY;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 1 && sprite_meme.getCurrentTileIndex() != MEME_OMG){
						memeType = MEME_OMG;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 2 && sprite_meme.getCurrentTileIndex() != MEME_NOTHING_TO_DO_HERE){
						memeType = MEME_NOTHING_TO_DO_HERE;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 3 && sprite_meme.getCurrentTileIndex() != MEME_COMPUTER_REACTION){
						memeType = MEME_COMPUTER_REACTION;
						sprite_meme.setCurrentTileIndex(memeType);
					}else if(memeType == 4 && sprite_meme.getCurrentTileIndex() != MEME_IMPOSSIBRU){
						memeType = MEME_IMPOSSIBRU;
						sprite_meme.setCurrentTileIndex(memeType);
					}else{
						switchMeMeTile(currentZone);
					}
				} catch (Exception e) {
				}
				break;
			// Zones outside -1 to 7 leave the tile unchanged.
			default:
				break;
		}
		
		
	}
}
