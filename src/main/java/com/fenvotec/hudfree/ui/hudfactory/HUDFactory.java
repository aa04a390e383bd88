/*
 * Static entry point for building HUD pieces. It passes each request unchanged to one of two
 * specialised factories: SpriteHUDFactory builds the number-drawing SpriteHUD, and
 * LayoutHUDFactory picks a LayoutHUD from the layoutType string. It keeps no state of its own.
 */
package com.fenvotec.hudfree.ui.hudfactory;

import android.content.Context;

import com.fenvotec.hudfree.ui.SpriteHUD;
import com.fenvotec.hudfree.ui.hudfactory.layout.LayoutHUD;
import com.fenvotec.hudfree.ui.hudfactory.layout.LayoutHUDFactory;
import com.fenvotec.hudfree.ui.hudfactory.spritehud.SpriteHUDFactory;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HUDFactory {

	/**
	 * The private constructor stops instances from being made, so callers can only use the static
	 * methods.
	 */
	private HUDFactory() {
	}

	public static SpriteHUD
			getHUD(float pX, float pY, TiledTextureRegion numberTextures,
					VertexBufferObjectManager mVertexBufferObjectManager,
					String animation, Boolean isFlipped) {
		// The position, number texture, vertex buffer manager, animation name and flip flag are
		// handed on as given, so any checks on them are left to SpriteHUDFactory.
		return SpriteHUDFactory.getHUD(pX, pY, numberTextures,
				mVertexBufferObjectManager, animation, isFlipped);
	}

	public static LayoutHUD getLayout(Scene mScene, Engine mEngine,
			Context nContext, String layoutType) {
		// The layoutType string decides which LayoutHUD subclass comes back, and that choice is
		// made entirely in LayoutHUDFactory.
		return LayoutHUDFactory.getLayout(mScene, mEngine, nContext, layoutType);
	}
}
