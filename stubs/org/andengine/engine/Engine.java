// Stand-in for AndEngine's Engine: while started it updates the scene and the camera's HUD about
// 60 times a second on the main thread, with the seconds elapsed from SystemClock. Nothing is
// drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The updates are posted on the main Looper and timed by SystemClock.uptimeMillis, so under
 * Robolectric they run as its clock advances (for example ShadowLooper.idleFor).
 */
public class Engine {

	/**
	 * 1000 / 60 is integer division, so ticks are 16 ms apart, about 62 a second; AndEngine's
	 * plain Engine sets no such interval and updates once per frame drawn.
	 */
	private static final long UPDATE_INTERVAL_MILLIS = 1000 / 60;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning = false;
	private long mLastUpdateMillis;

	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastUpdateMillis) / 1000f;
			Engine.this.mLastUpdateMillis = now;
			Engine.this.onUpdate(secondsElapsed);
			if (Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, UPDATE_INTERVAL_MILLIS);
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
		this.mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastUpdateMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mUpdateRunnable, UPDATE_INTERVAL_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mUpdateRunnable);
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	/** Updates the scene, then the camera's HUD. */
	public void onUpdate(float pSecondsElapsed) {
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		if (this.mCamera.getHUD() != null) {
			this.mCamera.getHUD().onUpdate(pSecondsElapsed);
		}
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager() {
		if (this.mSoundManager == null) {
			throw new IllegalStateException("Sound was not enabled in the EngineOptions.");
		}
		return this.mSoundManager;
	}
}
