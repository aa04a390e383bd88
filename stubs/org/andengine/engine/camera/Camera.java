// Stand-in for AndEngine's Camera: the view onto the scene; here it only holds the HUD the engine
// updates with the scene.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {

	private HUD mHUD;

	/**
	 * Keeps none of the bounds, unlike AndEngine's Camera.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(HUD pHUD) {
		this.mHUD = pHUD;
	}
}
