/*
 * Runs a full-screen AndEngine speed display that draws GPS speed, a digital clock, a unit label,
 * GPS status icons and incoming SMS text, mirrored when started in HUD mode. onCreateResources
 * reads preferences and loads textures, and onCreateScene builds the sprites and layout from them.
 * Each resume restarts a Speedometer and two Timers: the speed tick every 100 ms feeds setSpeed
 * and sets isExceeding, and the alarm tick reads that flag every second. In-app billing setup
 * starts in onCreate; its inventory result can close the banner ad that onSetContentView placed
 * above the render surface.
 */
package com.fenvotec.hudfree;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.SmsMessage;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fenvotec.hudfree.audio.Sounds;
import com.fenvotec.hudfree.data.PreferenceOptionsActivity;
import com.fenvotec.hudfree.data.PreferenceThemeActivity;
import com.fenvotec.hudfree.data.Preferences;
import com.fenvotec.hudfree.gps.Speedometer;
import com.fenvotec.hudfree.playstore.util.IabHelper;
import com.fenvotec.hudfree.playstore.util.IabResult;
import com.fenvotec.hudfree.playstore.util.Inventory;
import com.fenvotec.hudfree.ui.FlipableAnimatedSprite;
import com.fenvotec.hudfree.ui.FlipableSprite;
import com.fenvotec.hudfree.ui.SpriteDigitalClock;
import com.fenvotec.hudfree.ui.SpriteHUD;
import com.fenvotec.hudfree.ui.SpriteSMSText;
import com.fenvotec.hudfree.ui.hudfactory.HUDFactory;
import com.fenvotec.hudfree.ui.hudfactory.layout.LayoutHUD;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The lifecycle sets the call order: onCreate starts billing, onSetContentView builds the views,
 * onCreateEngineOptions fixes the camera, onCreateResources loads preferences and textures, and
 * onCreateScene uses those fields to build sprites. Pausing and resuming only stop and restart the
 * speed and alarm timers.
 */
public class HUDActivity extends SimpleBaseGameActivity {
	public static final short CAMERA_WIDTH = 800;
	public static final short CAMERA_HEIGHT = 480;
	/**
	 * The SMS receiver listens for this broadcast action and checks the incoming intent's action
	 * against the same string before reading it.
	 */
	public static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

	/**
	 * Tiled regions are cut into equal cells, so the column and row counts given at creation
	 * decide which tile index maps to which glyph or frame.
	 */
	private TiledTextureRegion texNumbers,
			texDigitalClock,
			tex_SatelliteSignal,
			texSMSLetters,
			texSMSMail,
			texMetrics;

	private TextureRegion texSignalOFF;

	private BitmapTextureAtlas bitmapNumbersAtlas,
		bitmapDigitalClockAtlas,
		bitmapSignalAtlas,
		bitmapAtlasSMSLetters,
		bitmapAtlasSMSMail,
		bitmapAtlasMetrics;

	private FlipableAnimatedSprite sprite_satellite_signal,
					sprite_unit;
	private FlipableSprite sprite_signal_off;
	private SpriteHUD sprite_HUD;
	private SpriteDigitalClock sprite_clock;
	private SpriteSMSText sprite_SMS_text;

	private Speedometer speedometer;

	private Sounds nSounds;

	private VertexBufferObjectManager mVertexBufferObjectManager;
	private Camera nCamera;
	/**
	 * The HUD is attached to the camera, so the signal icons stay fixed on screen while the speed,
	 * clock and unit sprites sit in mScene.
	 */
	private HUD nHUD = new HUD();
	private Scene mScene = new Scene();
	private Preferences prefs;

	/**
	 * isTestModeEnabled and isHUD come from the launching intent, while isExceeding is written by
	 * the speed tick and read by the alarm tick on a different Timer thread.
	 */
	private Boolean isTestModeEnabled = false,
					isIncreasing = true,
					isExceeding = false,
					isAlarmEnabled = false,
					isHUD = true;

	private int speedLimit = 100;

	/**
	 * A cancelled java.util.Timer cannot be scheduled again, so resume builds new Timer objects
	 * instead of reusing these.
	 */
	private Timer 	speedTask = null,
					alarmTask = null;

	/**
	 * Holds "0" for km/h, "1" for mph or "2" for knots; the speed tick uses it to pick a
	 * Speedometer getter, and any other value leaves the speed unchanged.
	 */
	private String current_metric_unit = "0";

	// HUD Elements attributes
	private float 	h_red = 255, h_green = 255, h_blue = 255,
					c_red = 255, c_green = 255, c_blue = 255,
					e_red = 255, e_green = 255, e_blue = 255,
					u_red = 255, u_green = 255, u_blue = 255;

	/**
	 * Supplied by HUDFactory for the active layout; it gives the positions and scales of every
	 * sprite and also gets each speed value and each over-limit alarm.
	 */
	private LayoutHUD layoutHUD;

	/**
	 * Holds the sound ID that Sounds.load returns; it stays 0 until onCreateResources has loaded
	 * the beep.
	 */
	private int SOUND_ALARM = 0;



	// Public key used to verify in-app billing signatures
	private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	private IabHelper mHelper;
	/**
	 * This product ID is both queried during billing setup and checked in the inventory result.
	 */
	private String SKU_ADS = "vision_hud_ads_removal";

	/**
	 * Read by onSetContentView to decide whether to request an ad, and passed to the preference
	 * screens as an extra.
	 */
	private Boolean mIsPremium = false;

	/**
	 * Set only at the end of onCreateScene, so the speed tick skips its work until every sprite it
	 * touches exists.
	 */
	private Boolean isLoaded = false;

	private String TAG = "HUDActivity";

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The 800×480 camera gives every sprite coordinate a fixed design size;
		// RatioResolutionPolicy then scales that area to the screen and keeps its aspect ratio.
		nCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions mEngineOptions;
		mEngineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), nCamera);
		// Audio has to be requested here, before the engine is built, because getSoundManager in
		// onCreateResources depends on it.
		mEngineOptions.getAudioOptions().setNeedsSound(true);
		return mEngineOptions;
	}

	@Override
	protected void onCreateResources() {

		// Preferences are read once here and once in onCreateScene, so a changed setting only
		// shows when a new instance of this screen is created.
		prefs = new Preferences(this);

		// The layout must be loaded before the scene is built, because onCreateScene reads all
		// sprite positions and scales from it.
		layoutHUD = HUDFactory.getLayout(mScene, mEngine, this,  prefs.getActiveLayout());
		layoutHUD.onLoad();

		nSounds = new Sounds(this, getSoundManager());

		SOUND_ALARM = nSounds.load("beep_alarm2.wav");

		// Missing extras default to HUD mode (mirrored sprites) and to live GPS rather than test
		// mode.
		isHUD = getIntent().getBooleanExtra("isHUD", true);

		isTestModeEnabled = getIntent().getBooleanExtra("isPreview", false);

		isAlarmEnabled = prefs.isMaxSpeedAlarmEnabled();

		speedLimit = prefs.getCurrentMaxSpeed();


		/*
		 * SET COLORS
		 */
		String[] color = prefs.getActiveColor().split(",");

		// Each colour preference is a comma-separated "r,g,b" string such as "255,128,0", giving
		// 255, 128 and 0; a string with fewer than three parts throws here.
		h_red = Float.parseFloat(color[0]);
		h_green = Float.parseFloat(color[1]);
		h_blue = Float.parseFloat(color[2]);

		// If is selected a single color...

		if(prefs.isSingleColorEnabled()){
			// In single-colour mode the clock and unit copy the HUD colour, and the separate clock
			// and unit colour preferences are never read.
			c_red = h_red;
			u_red = h_red;

			c_green = h_green;
			u_green = h_green;

			c_blue = h_blue;
			u_blue = h_blue;

		} else {
			color = prefs.getActiveClockColor().split(",");

			c_red = Float.parseFloat(color[0]);
			c_green = Float.parseFloat(color[1]);
			c_blue = Float.parseFloat(color[2]);

			color = prefs.getActiveUnitColor().split(",");

			u_red = Float.parseFloat(color[0]);
			u_green = Float.parseFloat(color[1]);
			u_blue = Float.parseFloat(color[2]);
		}

		// The extras colour is always read, even in single-colour mode, and is later applied to
		// the layout.
		color = prefs.getActiveExtrasColor().split(",");

		e_red = Float.parseFloat(color[0]);
		e_green = Float.parseFloat(color[1]);
		e_blue = Float.parseFloat(color[2]);


		// Fonts

		String str_font_path = prefs.getActiveHUDFont();
		String str_clock_path = prefs.getActiveClockFont();
		String str_unit_path = prefs.getActiveUnitFont();

		// With single-font mode, the clock and unit textures load from the HUD font folder, so
		// that folder must also contain the clock and metrics images those paths point to.
		if(prefs.isSingleFontEnabled()){
			str_clock_path = str_font_path;
			str_unit_path = str_font_path;
		}

		current_metric_unit = prefs.getActiveMetric();


		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/");

		// Each atlas must be large enough for the image placed in it, for example the 1024×256
		// signal atlas holds the 1024×128 antenna strip at y 0 and the 128×128 off icon at y 128.
		bitmapNumbersAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapDigitalClockAtlas = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapSignalAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapAtlasSMSLetters = new BitmapTextureAtlas(getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapAtlasSMSMail = new BitmapTextureAtlas(getTextureManager(), 512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapAtlasMetrics = new BitmapTextureAtlas(getTextureManager(), 512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);


		// The numbers image is split into a 4×4 grid, so each tile is 256×256 in the 1024×1024
		// atlas.
		this.texNumbers = BitmapTextureAtlasTextureRegionFactory
		.createTiledFromAsset(this.bitmapNumbersAtlas, this,
				"huds/"+ str_font_path +"/fonts/numbers_x1024x1024.png", 0, 0, 4, 4);

		this.texDigitalClock = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.bitmapDigitalClockAtlas, this,
						"clock/"+str_clock_path+"_clock.png", 0, 0, 4, 4);

		// Splitting into 8 columns and 1 row gives eight 128×128 animation frames for the
		// satellite search animation.
		this.tex_SatelliteSignal = BitmapTextureAtlasTextureRegionFactory.
				createTiledFromAsset(this.bitmapSignalAtlas, this,
						 "signal/antena_signal_1024x128.png", 0, 0, 8, 1);

		// Placed at y 128 so it sits below the 128-pixel-high antenna strip in the shared atlas
		// rather than over it.
		this.texSignalOFF = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapSignalAtlas, this,
				"signal/antena_off_128x128.png", 0, 128);

		this.texSMSLetters = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.bitmapAtlasSMSLetters, this,
						"sms/font_alfabeto.png", 0, 0, 8, 16);

		this.texSMSMail = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.bitmapAtlasSMSMail, this,
						"sms/sms_mail.png", 0, 0, 2, 1);

		this.texMetrics = BitmapTextureAtlasTextureRegionFactory
		.createTiledFromAsset(this.bitmapAtlasMetrics, this,
				"huds/"+ str_unit_path +"/metrics/metrics.png", 0, 0, 3, 1);

		// Regions only describe where images sit; these load calls send the atlases to the texture
		// manager so the sprites can be drawn.
		bitmapNumbersAtlas.load();
		bitmapDigitalClockAtlas.load();
		bitmapSignalAtlas.load();
		bitmapAtlasSMSLetters.load();
		bitmapAtlasSMSMail.load();
		bitmapAtlasMetrics.load();

	}

	@Override
	protected Scene onCreateScene() {
		IntentFilter filter = new IntentFilter(SMS_RECEIVED);

		// Create the VertexBufferObjectManager
		mVertexBufferObjectManager = mEngine.getVertexBufferObjectManager();


		// Signal Off Sprite, pulsing while visible

		this.sprite_signal_off = new FlipableSprite(0, 0, CAMERA_HEIGHT,
				this.texSignalOFF, this.mVertexBufferObjectManager) {
			// Showing the icon starts an endless pulse and hiding it clears that pulse and resets
			// the scale; every show registers another modifier, so callers check isVisible before
			// showing it.
			@Override
			public void setVisible(boolean pVisible) {
				super.setVisible(pVisible);
				if (!pVisible) {
					this.clearEntityModifiers();
					this.setScale(1);
				} else {
					// Each cycle scales from 1.0 to 1.38 in 0.56 s and back in 0.56 s, a 1.12 s
					// pulse.
					this.registerEntityModifier(new LoopEntityModifier(
							new SequenceEntityModifier(new ScaleModifier(0.56f,
									1.0f, 1.38f), new ScaleModifier(0.56f, 1.38f,
									1.0f))));
				}
			}
		};

		// Satellite Signal
		this.sprite_satellite_signal = new FlipableAnimatedSprite(0, 0, CAMERA_HEIGHT,
				this.tex_SatelliteSignal, this.mVertexBufferObjectManager);




		// The camera HUD sits above the scene, so both signal icons draw on top of the speed
		// digits.
		this.nHUD.attachChild(this.sprite_signal_off);
		this.nHUD.attachChild(this.sprite_satellite_signal);
		this.nCamera.setHUD(this.nHUD);

		// Both icons start hidden; the speed tick shows the correct one once it knows the GPS
		// state.
		this.sprite_satellite_signal.setVisible(false);
		this.sprite_signal_off.setVisible(false);

		// Layout HUD
		layoutHUD.onCreate();
		layoutHUD.setColor(e_red, e_green, e_blue);


		// Sprite Unit
		sprite_unit = new FlipableAnimatedSprite(layoutHUD.getMetricsX(), layoutHUD.getMetricsY(), CAMERA_HEIGHT, texMetrics, mVertexBufferObjectManager);
		// The metric preference string doubles as a tile index into the 3×1 metrics image, so "0",
		// "1" and "2" choose the first, second and third label.
		sprite_unit.setCurrentTileIndex(Integer.parseInt(prefs.getActiveMetric()));
		sprite_unit.setScaleCenter(sprite_unit.getWidth()/2, sprite_unit.getHeight() /2);
		sprite_unit.setScale(layoutHUD.getMetricsScale());
		// AndEngine sprite colours run from 0 to 1, so the 0–255 preference values are divided by
		// 255 here, while the HUD, clock and layout get the raw values.
		sprite_unit.setColor(u_red/255f, u_green/255f, u_blue/255f);

		if (prefs.isUnitVisible()) {
			mScene.attachChild(sprite_unit);
		}



		// HUDFactory chooses the speed sprite type from the animation preference and the mode; it
		// is attached through attachSelf rather than attachChild.
		sprite_HUD = HUDFactory.getHUD(layoutHUD.getHUDX(), layoutHUD.getHUDY(), texNumbers, mVertexBufferObjectManager, prefs.getActiveAnimation(), isHUD);
		sprite_HUD.setScale(layoutHUD.getHUDScale());

		sprite_HUD.attachSelf(mScene);
		sprite_HUD.setColor(h_red, h_green, h_blue);
		sprite_HUD.setCentered(layoutHUD.isCentered());


		/*
		 *  Digital Clock
		 */
		sprite_clock = new SpriteDigitalClock(layoutHUD.getClockX(), layoutHUD.getClockY(), texDigitalClock, this.mVertexBufferObjectManager);
		// The clock is always built, so setFlipped can flip it, but it is attached and started
		// only when visible; the format, scale and colour below apply either way.
		if (prefs.isClockVisible()) {
			sprite_clock.attachSelf(mScene);
			sprite_clock.start();
		}


		sprite_clock.set24hFormat(prefs.isClockFormat24h());
		sprite_clock.setSecondsVisible(layoutHUD.isSecondsVisible());

		sprite_clock.setScale(layoutHUD.getClockScale());
		sprite_clock.setColor(c_red, c_green, c_blue);

		// The SMS sprite is handed the full camera size and mScene so it can place incoming
		// message text itself.
		sprite_SMS_text = new SpriteSMSText(CAMERA_WIDTH, CAMERA_HEIGHT, mScene, texSMSLetters, texSMSMail, this.mVertexBufferObjectManager);


		// All sprites exist by now, and setFlipped calls every one of them, so it must not run any
		// earlier in this method.
		setFlipped(isHUD);

		// The receiver is registered only when the preference for the current mode is on, which is
		// why onDestroy wraps unregisterReceiver in a try.
		if (prefs.isMessageDisplayEnabledOnHUD() && isHUD) {
			registerReceiver(receiver_SMS, filter);
		} else if (prefs.isMessageDisplayEnabledOnSpeedometer() && !isHUD) {
			registerReceiver(receiver_SMS, filter);
		}

		// This is the last step, so the speed tick, which may already be running, never sees
		// sprites that are half built.
		isLoaded = true;

		return mScene;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		/*
         * base64EncodedPublicKey is the application's public key
         * from the Google Play developer console.
         */


        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // enable debug logging
        mHelper.enableDebugLogging(true, TAG);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            // Runs when the asynchronous setup completes; if setup fails, nothing is queried and
            // mIsPremium stays false.
            public void onIabSetupFinished(IabResult result) {
                if (!result.isFailure()) {
                    // IAB is fully set up. Now, let's get an inventory of stuff we own.
                    List<String> additionalSkuList = new ArrayList<String>();

                    additionalSkuList.add(SKU_ADS);
                    // The query also runs asynchronously, and its result arrives in
                    // mGotInventoryListener.
                    mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);
                }
            }
        });


		// The helper is created before super.onCreate, because the base class builds the views
		// during that call, and onSetContentView reads mIsPremium then.
		super.onCreate(pSavedInstanceState);
	}

	@Override
	public synchronized void onResumeGame() {

		try {
			runOnUiThread(new Runnable() {
				public void run() {
					// Each resume stops the previous Speedometer and builds a new one, so two
					// Speedometers are never running at the same time.
					if ( speedometer != null ) { speedometer.stop(); }
					speedometer = new Speedometer(HUDActivity.this);
					speedometer.start();
				}
			});
		} catch (Exception e) {
		}


		// The speed timer is always replaced on resume and then ticks every 100 ms after a 100 ms
		// delay.
		if (speedTask != null) { speedTask.cancel();	speedTask.purge(); }
		speedTask = new Timer("speedTaskTimer");
		speedTask.schedule(getUpdateSpeedTimerTask(), 100, 100);

		// Any old alarm timer is cancelled first, so turning the alarm off leaves none running; a
		// new one ticks every second only when the alarm is enabled.
		if (alarmTask != null) { alarmTask.cancel(); alarmTask.purge(); }

		if (isAlarmEnabled) {
			alarmTask = new Timer("AlarmTimer");
			alarmTask.schedule(getAlarmTimerTask(), 1000, 1000);
		}

		super.onResumeGame();
	}


	@Override
	public synchronized void onPauseGame() {

		try {
			// Pausing stops the Speedometer and both timers; onResumeGame rebuilds all of them.
			if ( speedometer != null ) { speedometer.stop(); }
		} catch (Exception e) {
		}


		// purge drops the cancelled tasks from each timer's queue, and resume then creates fresh
		// Timer objects.
		if (speedTask != null) { speedTask.cancel();	speedTask.purge(); }
		if (alarmTask != null) { alarmTask.cancel(); alarmTask.purge(); }


		super.onPauseGame();
	}


	/*
	 * Create a Menu
	 */

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_hud, menu);
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		switch (item.getItemId()) {
		case R.id.menu_settings:
			// SHOW OPTIONS ACTIVITY
			Intent settings_intent = new Intent(this, PreferenceOptionsActivity.class);
			// Both preference screens get the mode and premium status as extras, then this
			// activity finishes, so new settings are read when this screen is created again.
			settings_intent.putExtra("isFromHUD", true);
			settings_intent.putExtra("isHUD", isHUD);
			settings_intent.putExtra("mIsPremium", mIsPremium);

			startActivity(settings_intent);

			finish();

			break;
			case R.id.menu_themes:
				// SHOW THEME ACTIVITY
				Intent theme_intent = new Intent(this, PreferenceThemeActivity.class);

				theme_intent.putExtra("isFromHUD", true);
				theme_intent.putExtra("isHUD", isHUD);
				theme_intent.putExtra("mIsPremium", mIsPremium);
				startActivity(theme_intent);
				finish();
				break;

		default:
			break;
		}

		return super.onMenuItemSelected(featureId, item);
	}

	private void setFlipped(Boolean isFlipped){
		// Flip everything
		sprite_clock.setFlipped(isFlipped);
		// Each sprite and the layout apply their own mirroring from this flag; the method is
		// called once, with isHUD, after the scene is built.
		sprite_HUD.setFlipped(isFlipped);
		sprite_satellite_signal.setFlipped(isFlipped);
		sprite_signal_off.setFlipped(isFlipped);
		sprite_SMS_text.setFlipped(isFlipped);
		sprite_unit.setFlipped(isFlipped);

		layoutHUD.setFlipped(isFlipped);

	}


	public void setSpeed(int speed){
		// The speed sprite only gets the value while it is attached to the scene, but the layout
		// always gets it.
		if (sprite_HUD.hasParent())
		sprite_HUD.setSpeed(speed);

		layoutHUD.setSpeed(speed);
	}

	private TimerTask getAlarmTimerTask() {
		return new TimerTask() {
			@Override
			public void run() {
				// Once the game stops, the task cancels its later runs; this run still goes on to
				// the isExceeding check.
				if (!isGameRunning())
					cancel();
				if (isExceeding) {
					nSounds.play(SOUND_ALARM);
					layoutHUD.exceedsLimit();
				}
			}
		};
	}

	private TimerTask getUpdateSpeedTimerTask() {
		return new TimerTask(){

			public void run() {
				// Ticks that arrive before the scene is loaded, or while the game is paused, do
				// nothing.
				if (!isGameRunning() || !isLoaded)
					return;

				if (isTestModeEnabled) {
					// Test speed rises 5 every 5 ticks (0.5 s): at tick 105 it reaches 105 and
					// turns. The ticks then count down, and at tick 0 the speed is 0 and it rises
					// again.
					if (isIncreasing) {
						testSpeedTicks++;
							if (testSpeedTicks % 5 == 0)
								test_speed += 5;
						if (test_speed > 100)
							isIncreasing = false;
						}
						else if (!isIncreasing) {
							testSpeedTicks--;
							if (testSpeedTicks % 5 == 0)
								test_speed -= 5;
							if (test_speed <= 0) {
								test_speed = 0;
								isIncreasing = true;
							}
						}
					// Resets the tick count if it ever gets very large; in the up and down cycle
					// the count peaks near 105.
					if (testSpeedTicks >= 100000) { testSpeedTicks = 0; }

					setSpeed(test_speed);

					// toastTicks changes only inside the posted runnable here, so once one
					// runnable has run, the test-mode warning is not shown again; ticks before it
					// runs may post it more than once.
					if (toastTicks == 0) {
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(HUDActivity.this, R.string.test_mode_enabled_warn,
										Toast.LENGTH_LONG).show();
								toastTicks++;
								if (toastTicks >= 100)
									toastTicks = 0;
							}
						});
					}

					// In test mode the over-limit flag compares testSpeedTicks with speedLimit.
					if (testSpeedTicks > speedLimit)
						isExceeding = true;
					else
						isExceeding = false;

				} // IS TEST MODE
				else {
					// With GPS enabled, the off icon is hidden and the speed is shown in the
					// chosen unit; with GPS disabled, the off icon is shown and the speed is set
					// to 0.
					if (speedometer.isGPSEnabled()) {

						// Show satellite
						if (sprite_signal_off.isVisible()) {
							// The isVisible guard matters because setVisible on this sprite
							// changes its pulse modifiers on every call.
							sprite_signal_off.setVisible(false);
						}

						// The fix check runs on the UI thread once every 22 ticks (about 2.2 s),
						// because gpsCheckTicks counts 0 to 21 before it wraps.
						if (gpsCheckTicks == 0) {
							runOnUiThread(new Runnable() {
								public void run() {
									if (!speedometer.isGPSFixed()) {
										if (!sprite_satellite_signal.isVisible()) {
											sprite_satellite_signal
											.setVisible(true);
											sprite_satellite_signal
											.animate(180);
											sprite_HUD.setSpeed(0);
											isExceeding = false;
										}
										Toast.makeText(HUDActivity.this,
												getString(R.string.message_gps_waiting_for_fix),
												Toast.LENGTH_SHORT).show();
									} else {
										if (sprite_satellite_signal.isVisible()) {
											sprite_satellite_signal
											.setVisible(false);
										}
										if (sprite_satellite_signal
												.isAnimationRunning()) {
											sprite_satellite_signal
											.stopAnimation(0); // Reset
										}
									}
								}
							});
						}
						// The speed below is still set on every 100 ms tick; only the fix check
						// and its toast are throttled.
						gpsCheckTicks++;
						if (gpsCheckTicks > 21)
							gpsCheckTicks = 0;
						// The unit string selects one of three Speedometer getters, and the limit
						// check compares the same value against the limit, so speedLimit is taken
						// to be in the chosen unit.
						if (current_metric_unit.equals("0")) {
							setSpeed(speedometer.getSpeedKMPerHour());
							if (speedometer.getSpeedKMPerHour() > speedLimit)
								isExceeding = true;
							else
								isExceeding = false;
						} else if (current_metric_unit.equals("1")) {
							setSpeed(speedometer.getSpeedMilesPerHour());
							if (speedometer.getSpeedMilesPerHour() > speedLimit)
								isExceeding = true;
							else
								isExceeding = false;
						} else if (current_metric_unit.equals("2")) {
							setSpeed(speedometer.getSpeedKnots());
							if (speedometer.getSpeedKnots() > speedLimit)
								isExceeding = true;
							else
								isExceeding = false;
						}
					} // Is gps enabled

					else if (!speedometer.isGPSEnabled()) {
						// Clearing isExceeding here stops the alarm tick from beeping while there
						// is no GPS.
						isExceeding = false;

						// Hide Satellite

						if (!sprite_signal_off.isVisible()) {
							sprite_signal_off.setVisible(true);
							sprite_HUD.setSpeed(0);
						}
						if (sprite_satellite_signal.isVisible()) {
							sprite_satellite_signal.setVisible(false);
						}
						if (sprite_satellite_signal.isAnimationRunning()) {
							sprite_satellite_signal.stopAnimation(0);
						}
						// This toastTicks counts 0 to 20 (it wraps at 21), so the "GPS disabled"
						// toast is posted about every 2.1 s while GPS stays off.
						if (toastTicks == 0) {
							runOnUiThread(new Runnable() {
								public void run() {
								Toast.makeText(HUDActivity.this, R.string.disabled_gps,
										Toast.LENGTH_SHORT).show();
								}
							});
						}
						toastTicks++;
						if (toastTicks >= 21)
							toastTicks = 0;
						} // Is GPS Disabled
					}
			}
		}; // Timer Task
	}

	/*
	 * Update counters
	 */

	int testSpeedTicks = 0;
	/**
	 * These counters are used only by the speed task; toastTicks is shared by the test-mode
	 * warning and the GPS-disabled toast, and those two branches never run in the same session.
	 */
	int gpsCheckTicks = 0;
	int toastTicks = 0;
	int test_speed = 0;

	private void receivedMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		// The message appears both as a long Android toast and as scrolling text in the scene.
		sprite_SMS_text.showMessage(message);
	}

	@Override
	protected void onSetContentView() {
		final FrameLayout mainView = new FrameLayout(this);

		final FrameLayout.LayoutParams mainView_LayoutParams =
			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

		/*-----  Create the adView ------*/
		adView = (AdView) getLayoutInflater().inflate(R.layout.ad_view_black, null);

		// The ad view is inflated from a layout and anchored at top centre above the render
		// surface, so the ad covers part of the display.
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);

		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER | Gravity.TOP);
		adView.setAdListener(new AdListener(){
			@Override
			public void onDismissScreen(Ad arg0) {
			}

			@Override
			public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
			}

			@Override
			public void onLeaveApplication(Ad arg0) {
			}

			@Override
			public void onPresentScreen(Ad arg0) {
			}

			// Each ad received schedules hideAds on a new Timer 30 s later; hideAds makes the view
			// invisible and disables it.
			@Override
			public void onReceiveAd(Ad arg0) {
				// Hide the ad 30 seconds after it was received
				new Timer().schedule(new TimerTask() {
					@Override
					public void run() {
						hideAds();
					}
				}, 30000);
			}
		});
		/** ---------------End ADMOB definition--------**/

		/** Extra parameters (optional) **/

		AdRequest adRequest = new AdRequest();
		AdMobAdapterExtras extras = new AdMobAdapterExtras()
				.addExtra("color_bg", "000000")
		     	.addExtra("color_bg_top", "000000")
		     	.addExtra("color_border", "000000")
		     	.addExtra("color_link", "00ff00")
		     	.addExtra("color_text", "FFFFFF")
		     	.addExtra("color_url", "FFFFFF");
		// The extras set the colours of the AdMob ad.
		adRequest.setNetworkExtras(extras);


		// Only request ads for non-premium users
		if (!mIsPremium)
			adView.loadAd(adRequest);

		/*---create the RenderSurfaceView----------*/
		mRenderSurfaceView = new RenderSurfaceView(this);
		// This replaces AndEngine's default content view: the render surface goes in first so that
		// the ad view, added after it, draws on top.
		mRenderSurfaceView.setRenderer(mEngine, this);

		final FrameLayout.LayoutParams surfaceView_LayoutParams = new FrameLayout.LayoutParams(createSurfaceViewLayoutParams());

		/*---add views to mainView---*/
		mainView.addView(mRenderSurfaceView, surfaceView_LayoutParams);
		// The ad view is added even for premium users; it just stays empty, because no ad is
		// requested.
		mainView.addView(adView, adViewLayoutParams);

		/*---set mainView as the root view---*/
		this.setContentView(mainView, mainView_LayoutParams);
	}


	@Override
	public void onDestroy() {
		try {
			// Both cleanup steps are wrapped in a try, so a failure in one does not stop the other
			// or super.onDestroy.
			adView.destroy();
		} catch (Exception e) {
		}
		try {
			// Registered only when messages show on this screen; otherwise this throws.
			unregisterReceiver(receiver_SMS);
		} catch (Exception e) {
		}
		super.onDestroy();
	}


	/*
	 *  Broadcast Receiver for handling incoming messages
	 */

	BroadcastReceiver receiver_SMS = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each pdu in the broadcast bundle becomes one SmsMessage, and every message is shown
			// separately.
			if (intent.getAction().equals(SMS_RECEIVED)) {

				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					// GET SMS MESSAGE
					Object[] pdus = (Object[]) bundle.get("pdus");
					// The pdus extra is read without a null check, so a bundle without it throws
					// here.
					final SmsMessage[] messages = new SmsMessage[pdus.length];
					for (int i = 0; i < pdus.length; i++) {
						messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
					}

					for (SmsMessage smsMessage : messages) {
						// ****************************************************************
						// Search Contact List.
						// ****************************************************************
						String name_contact = smsMessage.getDisplayOriginatingAddress();
				        // The sender's address is looked up in the contacts, and a matching
				        // contact's display name replaces the raw address; if nothing matches, the
				        // address is shown.
				        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(smsMessage.getDisplayOriginatingAddress()));
				        ContentResolver cr = context.getContentResolver();
				        Cursor lookup_number = cr.query(uri, new String[]{PhoneLookup.DISPLAY_NAME}, "number=?", new String[]{smsMessage.getDisplayOriginatingAddress()}, null);
				        if(lookup_number.getCount() > 0) {
				        	lookup_number.moveToFirst();
				        	// found cursor exists.
				        	name_contact = lookup_number.getString(lookup_number.getColumnIndex(PhoneLookup.DISPLAY_NAME));
				        }
				        lookup_number.close();
				        // ****************************************************************

						SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss");
						SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");


						Calendar today = Calendar.getInstance();
						today.setTimeInMillis(1293457709636L);

						String receivedMessage_str = getString(R.string.sms_message_received) + " " + name_contact;

						// Pad the header so the message body starts on the next line
						if (receivedMessage_str.length() < 40) {
							// Headers under 40 characters are padded to 43, so a 30-character
							// header gets 13 spaces; longer ones are padded to 83, so a
							// 50-character header gets 33.
							while (receivedMessage_str.length() <= 42) {
								receivedMessage_str = receivedMessage_str + " ";
							}
						}
						else {
							while (receivedMessage_str.length() <= 82) {
								receivedMessage_str = receivedMessage_str + " ";
							}
						}

						// The padded header and the body go to receivedMessage as one string, and
						// the padding alone decides where the body begins.
						receivedMessage(receivedMessage_str + smsMessage.getDisplayMessageBody());
					}
				}
			}
		}
	};


	/*
	 * ADS THINGS BELOW
	 */

	private AdView adView;


	/*
	 * OTHER FUNCTIONS
	 */

	public void closeAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					// closeAds uses GONE, which frees the ad's space; hideAds uses INVISIBLE,
					// which keeps it. Both disable the view, and the enabled state is used as the
					// "ad shown" flag.
					if (adView.isEnabled()) {
						adView.setVisibility(View.GONE);
						adView.setEnabled(false);
					}
				} catch (Exception e) {
				}
			}
		});
	}

	public void hideAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				// The isEnabled check keeps the 30 s hide from acting on a view that closeAds or
				// an earlier hide has already disabled.
				if (adView.isEnabled()) {
					adView.setVisibility(View.INVISIBLE);
					adView.setEnabled(false);
				}
			}
		});
	}

	public void showAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Showing only acts if the view was disabled by hideAds or closeAds, and it makes
				// the view visible and enabled again.
				if (!adView.isEnabled()) {
					adView.setVisibility(View.VISIBLE);
					adView.setEnabled(true);
				}
			}
		});
	}


	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	    // On a failed query the premium flag is left as it was and the ads remain.
	    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
	        if (!result.isFailure()) {
	            /*
	             * Check for items we own.
	             */
	            mIsPremium = inventory.hasPurchase(SKU_ADS);

	            // Because the view was built before this result arrives, owning the product
	            // removes the existing ad with closeAds and does not rebuild the view.
	            if (inventory.hasPurchase(SKU_ADS)) {
					mIsPremium = true;
					closeAds();
	            }
	        }
	    }
	};
}
