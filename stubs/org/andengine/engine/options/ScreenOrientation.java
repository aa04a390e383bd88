// Stand-in for AndEngine's ScreenOrientation: the orientation named in the engine options.
package org.andengine.engine.options;

/**
 * Only LANDSCAPE_FIXED; AndEngine also has the portrait and sensor values.
 */
public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
