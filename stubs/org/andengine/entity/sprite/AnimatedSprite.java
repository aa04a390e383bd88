// Stand-in for AndEngine's AnimatedSprite: a tiled sprite that steps through its tiles as the
// engine updates, each frame lasting its given milliseconds, and tells a listener.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Frame i shows tile i. A loop count of 0 plays the frames once, n plays them n more times, and
 * a negative one repeats until stopped. The animation is changed under this sprite's lock, since
 * timer threads start and stop it while the engine steps it.
 */
public class AnimatedSprite extends TiledSprite {

	private static final int LOOP_CONTINUOUS = -1;

	private long[] mFrameDurations;
	private int mInitialLoopCount;
	private int mRemainingLoopCount;
	private IAnimationListener mAnimationListener;
	private int mCurrentFrame;
	private float mFrameSecondsElapsed;
	private boolean mAnimationRunning = false;
	private boolean mAnimationStartedNotified;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Shows every tile for pFrameDurationEach ms, repeating until stopped. */
	public void animate(long pFrameDurationEach) {
		final long[] frameDurations = new long[this.getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, LOOP_CONTINUOUS, null);
	}

	public synchronized void animate(long[] pFrameDurations, int pLoopCount, IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mInitialLoopCount = pLoopCount;
		this.mRemainingLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mCurrentFrame = 0;
		this.mFrameSecondsElapsed = 0;
		this.mAnimationStartedNotified = false;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(0);
	}

	/** Stops the animation and shows pTileIndex. */
	public synchronized void stopAnimation(int pTileIndex) {
		this.mAnimationRunning = false;
		this.setCurrentTileIndex(pTileIndex);
	}

	public synchronized boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		this.stepAnimation(pSecondsElapsed);
		super.onManagedUpdate(pSecondsElapsed);
	}

	private synchronized void stepAnimation(float pSecondsElapsed) {
		if (!this.mAnimationRunning) {
			return;
		}
		final IAnimationListener listener = this.mAnimationListener;
		if (!this.mAnimationStartedNotified) {
			this.mAnimationStartedNotified = true;
			if (listener != null) {
				listener.onAnimationStarted(this, this.mInitialLoopCount);
			}
		}

		this.mFrameSecondsElapsed += pSecondsElapsed;
		while (this.mAnimationRunning && this.mFrameSecondsElapsed >= this.mFrameDurations[this.mCurrentFrame] / 1000f) {
			this.mFrameSecondsElapsed -= this.mFrameDurations[this.mCurrentFrame] / 1000f;
			final int oldFrame = this.mCurrentFrame;
			if (this.mCurrentFrame + 1 < this.mFrameDurations.length) {
				this.showFrame(oldFrame, this.mCurrentFrame + 1, listener);
			} else if (this.mRemainingLoopCount != 0) {
				if (this.mRemainingLoopCount > 0) {
					this.mRemainingLoopCount--;
				}
				if (listener != null) {
					listener.onAnimationLoopFinished(this, this.mRemainingLoopCount, this.mInitialLoopCount);
				}
				this.showFrame(oldFrame, 0, listener);
			} else {
				this.mAnimationRunning = false;
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
			}
		}
	}

	private void showFrame(int pOldFrame, int pNewFrame, IAnimationListener pListener) {
		this.mCurrentFrame = pNewFrame;
		this.setCurrentTileIndex(pNewFrame);
		if (pListener != null) {
			pListener.onAnimationFrameChanged(this, pOldFrame, pNewFrame);
		}
	}

	public interface IAnimationListener {

		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
