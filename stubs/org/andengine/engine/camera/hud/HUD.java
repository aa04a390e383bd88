// Stand-in for AndEngine's HUD: a scene set on the camera, updated by the engine with the main
// scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * Extends Scene directly, whereas AndEngine's HUD extends CameraScene.
 */
public class HUD extends Scene {
}
