// Stand-in for AndEngine's SimpleBaseGameActivity: runs the game's callbacks in AndEngine's order
// around the Activity lifecycle; the engine runs between onResumeGame and onPauseGame.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * onCreate: onCreateEngineOptions, the engine, onSetContentView. AndEngine creates the game once
 * its render surface exists; with no surface here that is the first onResume: onCreateResources,
 * onCreateScene, the scene set on the engine, then onResumeGame (each later onResume only calls
 * onResumeGame). onPause calls onPauseGame.
 */
public abstract class SimpleBaseGameActivity extends Activity {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	private boolean mGameCreated = false;
	private volatile boolean mGameRunning = false;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.onSetContentView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mGameCreated) {
			this.onCreateResources();
			this.mEngine.setScene(this.onCreateScene());
			// Nothing runs between setting the scene and marking the game created, unlike
			// AndEngine, which then calls onPopulateScene and onGameCreated.
			this.mGameCreated = true;
		}
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (this.mGameRunning) {
			this.onPauseGame();
		}
	}

	/** Starts the engine's updates. */
	public void onResumeGame() {
		this.mEngine.start();
		this.mGameRunning = true;
	}

	/** Stops the engine's updates. */
	public void onPauseGame() {
		this.mEngine.stop();
		this.mGameRunning = false;
	}

	public boolean isGameRunning() {
		return this.mGameRunning;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public SoundManager getSoundManager() {
		return this.mEngine.getSoundManager();
	}

	/** Puts a RenderSurfaceView on screen, filling it. */
	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		this.setContentView(this.mRenderSurfaceView, this.createSurfaceViewLayoutParams());
	}

	protected FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}
}
