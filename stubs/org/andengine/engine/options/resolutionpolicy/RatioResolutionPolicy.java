// Stand-in for AndEngine's RatioResolutionPolicy: would size the render view to the given ratio;
// nothing is drawn here, so it only takes the numbers.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
