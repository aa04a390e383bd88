// Stand-in for AndEngine's RenderSurfaceView: a plain view standing where the game is drawn; it
// keeps the engine and activity it is given and draws nothing (no OpenGL).
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class RenderSurfaceView extends View {

	private Engine mEngine;
	private SimpleBaseGameActivity mRendererListener;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	/**
	 * Only keeps both references; AndEngine's version also sets up the OpenGL renderer that draws
	 * the engine's frames.
	 */
	public void setRenderer(Engine pEngine, SimpleBaseGameActivity pRendererListener) {
		this.mEngine = pEngine;
		this.mRendererListener = pRendererListener;
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public SimpleBaseGameActivity getRendererListener() {
		return this.mRendererListener;
	}
}
