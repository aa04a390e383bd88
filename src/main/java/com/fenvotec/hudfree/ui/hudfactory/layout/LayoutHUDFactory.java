/*
 * Builds the LayoutHUD subclass named by a layout key, so callers deal only with the base type.
 * getLayout compares the key with six string constants in turn and calls the matching private
 * helper, and each helper returns a new instance given the scene, engine and context.
 */
package com.fenvotec.hudfree.ui.hudfactory.layout;

import android.content.Context;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public class LayoutHUDFactory {

	/**
	 * Keys accepted by getLayout. The string value, not the constant name, must match the caller's
	 * key.
	 */
	private static final String ANALOGIC_1 = "analogic_1";
	private static final String DIGITAL_1 = "digital_1";
	private static final String DIGITAL_2_GERMAN_PROUD =  "digital_2";
	private static final String DIGITAL_3_RED_LINE =  "digital_3";
	private static final String DIGITAL_4_WAR_TANK =  "digital_4_war_tank";
	private static final String DIGITAL_5_MEMENIAC = "digital_5_memeniac";
	
	/**
	 * Private constructor, so the class is used only through the static getLayout.
	 */
	private LayoutHUDFactory(){}
	
	/**
	 * Any key that matches none of the six constants gets LayoutDigital1, the same result as
	 * "digital_1". Because equals is called on layoutType, a null key throws NullPointerException.
	 */
	public static LayoutHUD getLayout(Scene mScene, Engine mEngine, Context nContext, String layoutType){
		// Matching is exact and case-sensitive, so "Digital_1" falls through to the default.
		return layoutType.equals(DIGITAL_1) ? getDefaultLayout(mScene, mEngine, nContext, layoutType) : 
			   layoutType.equals(DIGITAL_2_GERMAN_PROUD) ? getDigitalLayout2GermanProud(mScene, mEngine, nContext, layoutType) : 
			   layoutType.equals(DIGITAL_3_RED_LINE) ? getDigitalLayout3RedLine(mScene, mEngine, nContext, layoutType) :
			   layoutType.equals(DIGITAL_4_WAR_TANK) ? getDigitalLayoutWarTank(mScene, mEngine, nContext, layoutType) : 
			   layoutType.equals(ANALOGIC_1) ? getAnalogic1(mScene, mEngine, nContext, layoutType) : 
			   layoutType.equals(DIGITAL_5_MEMENIAC) ? getDigitalLayout5Memeniac(mScene, mEngine, nContext, layoutType) : getDefaultLayout(mScene, mEngine, nContext, layoutType);					
	}

	private static LayoutHUD getDigitalLayoutWarTank(Scene mScene, Engine mEngine, Context nContext, String layoutType) {
		return new LayoutDigital4WarTank(mScene, mEngine, nContext);
	}

	private static LayoutHUD getDigitalLayout2GermanProud(Scene mScene, Engine mEngine, Context nContext, String layoutType) {
		return new LayoutDigital2GermanProud(mScene, mEngine, nContext);
	}

	/**
	 * Serves both "digital_1" and every unmatched key.
	 */
	private static LayoutHUD getDefaultLayout(Scene mScene, Engine mEngine, Context nContext, String layoutType) {
		return new LayoutDigital1(mScene, mEngine, nContext);
	}
	
	private static LayoutHUD getDigitalLayout3RedLine(Scene mScene, Engine mEngine, Context nContext, String layoutType) {
		return new LayoutDigital3RedLine(mScene, mEngine, nContext);
	}
	
	/**
	 * Returns the speed-zone meme layout for "digital_5_memeniac".
	 */
	private static LayoutHUD getDigitalLayout5Memeniac(Scene mScene, Engine mEngine, Context nContext, String layoutType) {
		return new LayoutDigital5Memeniacs(mScene, mEngine, nContext);
	}
	
	private static LayoutHUD getAnalogic1(Scene mScene, Engine mEngine, Context nContext, String layoutType) {
		return new LayoutAnalogic1(mScene, mEngine, nContext);
	}
}
