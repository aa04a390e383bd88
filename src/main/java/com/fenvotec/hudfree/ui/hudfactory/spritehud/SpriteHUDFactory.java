package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Builds the SpriteHUD whose digits change with the animation picked by name. It has only static
 * methods; each builder returns a new instance of that animation's SpriteHUD subclass.
 */
public class SpriteHUDFactory {
	/**
	 * The animation argument is matched against these names with equals, so matching is exact and
	 * case-sensitive.
	 */
	private final static String NO_ANIMATION = "none";
	private final static String GROW_AND_SHRINK = "grow_and_shrink";
	private final static String GROW_AND_SHRINK_INVERSED = "grow_and_shrink_inversed";
	private final static String GROW_ONLY = "grow";
	private final static String SHRINK_ONLY = "shrink";
	private final static String SPIN_180_BOTH_SIDES = "spin_180_both_sides";
	private final static String SPIN_180_BOTH_SIDES_INVERSED = "spin_180_both_sides_inversed";
	private final static String SPIN_180_LEFT = "spin_180_left";
	private final static String SPIN_180_RIGHT = "spin_180_right";
	private final static String SPIN_90_BOTH_SIDES = "spin_90_both_sides";
	private final static String SPIN_90_BOTH_SIDES_INVERSED = "spin_90_both_sides_inversed";
	private final static String SPIN_90_LEFT = "spin_90_left";
	private final static String SPIN_90_RIGHT = "spin_90_right";
	private final static String SLIDE_TOP_AND_BOTTOM =  "slide_top_and_bottom";
	private final static String SLIDE_TOP_AND_BOTTOM_INVERSED =  "slide_top_and_bottom_inversed";
	private final static String SLIDE_RIGHT =  "slide_right";
	private final static String SLIDE_BOTTOM = "slide_bottom";
	private final static String SLIDE_BOTTOM_ZOOM_IN = "slide_bottom_zoom_in";
	private final static String SLIDE_BOTTOM_ZOOM_OUT = "slide_bottom_zoom_out";
	private final static String SLIDE_TOP = "slide_top";
	private final static String SLIDE_TOP_ZOOM_IN = "slide_top_zoom_in";
	private final static String SLIDE_TOP_ZOOM_OUT = "slide_top_zoom_out";
	private final static String SLIDE_ALL = "slide_all";
	private final static String SLIDE_ALL_ZOOM_IN = "slide_all_zoom_in";
	private final static String SLIDE_ALL_ZOOM_OUT = "slide_all_zoom_out";
	private final static String SLIDE_RIGHT_ZOOM_IN = "slide_right_zoom_in";
	private final static String SLIDE_RIGHT_ZOOM_OUT = "slide_right_zoom_out";
	private final static String SLIDE_TOP_AND_BOTTOM_ZOOM_OUT = "slide_top_and_bottom_zoom_out";
	private final static String SLIDE_TOP_AND_BOTTOM_ZOOM_OUT_INVERSED = "slide_top_and_bottom_zoom_out_inversed";
	private final static String SLIDE_TOP_AND_BOTTOM_ZOOM_IN = "slide_top_and_bottom_zoom_in";
	private final static String SLIDE_TOP_AND_BOTTOM_ZOOM_IN_INVERSED = "slide_top_and_bottom_zoom_in_inversed";
	
	/**
	 * Not instantiable; use getHUD.
	 */
	private SpriteHUDFactory(){}
	
	/**
	 * animation must not be null, because equals is called on it. isFlipped is unboxed only in
	 * branches that test it, so a null Boolean throws for those names and is harmless for the
	 * others.
	 */
	public static SpriteHUD getHUD(final float pX, final float pY, 
								   final TiledTextureRegion numberTextures, 
								   final VertexBufferObjectManager mVertexBufferObjectManager,
								   final String animation,
								   final Boolean isFlipped){
	
		SpriteHUD sprite_hud;
		
		// NO_ANIMATION and any unknown name both give a plain SpriteHUD, whose digits just swap tiles.
		if(animation.equals(NO_ANIMATION)){
			sprite_hud = new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
		}
		else if(animation.equals(SPIN_180_BOTH_SIDES)){
			// When isFlipped is set, each direction maps to its mirror: left and right swap, top
			// and bottom swap, and plain and inversed variants swap.
			if(isFlipped){ 
				sprite_hud = getSpin180BothSidesHUDInversed(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSpin180BothSidesHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SPIN_180_BOTH_SIDES_INVERSED)){
			if(isFlipped){ 
				sprite_hud = getSpin180BothSidesHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSpin180BothSidesHUDInversed(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SPIN_180_LEFT)){
			if(isFlipped){ 
				sprite_hud = getSpin180ToRightHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSpin180ToLeftHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SPIN_180_RIGHT)){
			if(isFlipped){ 
				sprite_hud = getSpin180ToLeftHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSpin180ToRightHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SPIN_90_BOTH_SIDES)){
			if(isFlipped){ 
				sprite_hud = getSpin90BothSidesHUDInversed(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSpin90BothSidesHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SPIN_90_BOTH_SIDES_INVERSED)){
			if(isFlipped){ 
				sprite_hud = getSpin90BothSidesHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSpin90BothSidesHUDInversed(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SPIN_90_LEFT)){
			if(isFlipped){ 
				sprite_hud = getSpin90ToRightHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSpin90ToLeftHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SPIN_90_RIGHT)){
			if(isFlipped){ 
				sprite_hud = getSpin90ToLeftHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSpin90ToRightHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SLIDE_TOP_AND_BOTTOM)){
			if(isFlipped){ 
				sprite_hud = getSlideToTopAndBottomHUDInversed(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSlideToTopAndBottomHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SLIDE_TOP_AND_BOTTOM_INVERSED)){
			if(isFlipped){ 
				sprite_hud = getSlideToTopAndBottomHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSlideToTopAndBottomHUDInversed(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SLIDE_RIGHT)){
			// isFlipped is not read here. The same HUD is built whether flipped or not, as for
			// SLIDE_ALL, the right and all zoom slides, and the grow/shrink family.
			sprite_hud = getSlideToRightHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
		}
		else if(animation.equals(SLIDE_BOTTOM)){
			if(isFlipped){ 
				sprite_hud = getSlideToTopHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
			}
			else{
				sprite_hud = getSlideToBottomHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
			}
		}
		else if(animation.equals(SLIDE_TOP)){
			if(isFlipped){ 
				sprite_hud = getSlideToBottomHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
			}
			else{
				sprite_hud = getSlideToTopHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
			}
		}
		else if(animation.equals(SLIDE_ALL)){
			sprite_hud = getSlideToAllHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
		}
		else if(animation.equals(SLIDE_RIGHT_ZOOM_IN)){
			sprite_hud = getSlideZoomInToRightHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
		}
		else if(animation.equals(SLIDE_RIGHT_ZOOM_OUT)){
			sprite_hud = getSlideZoomOutToRightHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
		}
		else if(animation.equals(SLIDE_BOTTOM_ZOOM_IN)){
			if(isFlipped){ 
				sprite_hud = getSlideZoomInToTopHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
			}
			else{
				sprite_hud = getSlideZoomInToBottomHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SLIDE_BOTTOM_ZOOM_OUT)){
			if(isFlipped){ 
				sprite_hud = getSlideZoomOutToTopHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
			}
			else{
				sprite_hud = getSlideZoomOutToBottomHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SLIDE_TOP_ZOOM_IN)){
			if(isFlipped){ 
				sprite_hud = getSlideZoomInToBottomHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
			}
			else{
				sprite_hud = getSlideZoomInToTopHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SLIDE_TOP_ZOOM_OUT)){
			if(isFlipped){ 
				sprite_hud = getSlideZoomOutToBottomHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
			}
			else{
				sprite_hud = getSlideZoomOutToTopHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SLIDE_ALL_ZOOM_IN)){
			sprite_hud = getSlideZoomInToAllHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
		}
		else if(animation.equals(SLIDE_ALL_ZOOM_OUT)){
			sprite_hud = getSlideZoomOutToAllHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
		}
		else if(animation.equals(GROW_AND_SHRINK)){
			sprite_hud = getGrowAndShrinkHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
		}
		else if(animation.equals(GROW_AND_SHRINK_INVERSED)){
			sprite_hud = getGrowAndShrinkHUDInversed(pX, pY, numberTextures, mVertexBufferObjectManager); 
		}
		else if(animation.equals(GROW_ONLY)){
			sprite_hud = getGrowOnlyHUD(pX, pY, numberTextures, mVertexBufferObjectManager); 
		}
		else if(animation.equals(SHRINK_ONLY)){
			sprite_hud = getShrinkOnlyHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
		}
		else if(animation.equals(SLIDE_TOP_AND_BOTTOM_ZOOM_OUT)){
			if(isFlipped){ 
				sprite_hud = getSlideToTopAndBottomZoomOutHUDInversed(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSlideToTopAndBottomZoomOutHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SLIDE_TOP_AND_BOTTOM_ZOOM_OUT_INVERSED)){
			if(isFlipped){ 
				sprite_hud = getSlideToTopAndBottomZoomOutHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSlideToTopAndBottomZoomOutHUDInversed(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SLIDE_TOP_AND_BOTTOM_ZOOM_IN)){
			if(isFlipped){ 
				sprite_hud = getSlideToTopAndBottomZoomInHUDInversed(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSlideToTopAndBottomZoomInHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else if(animation.equals(SLIDE_TOP_AND_BOTTOM_ZOOM_IN_INVERSED)){
			if(isFlipped){ 
				sprite_hud = getSlideToTopAndBottomZoomInHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
			else{
				sprite_hud = getSlideToTopAndBottomZoomInHUDInversed(pX, pY, numberTextures, mVertexBufferObjectManager);
			}
		}
		else{
			sprite_hud = new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
		}
		
		return sprite_hud;
		
	}
	
	/**
	 * A changing digit grows to 1.3x over 0.05 s while the speed rises, otherwise shrinks to 0.7x,
	 * then shows the new tile.
	 */
	private static SpriteHUD getGrowAndShrinkHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new GrowAndShrinkSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit grows to 1.3x and back, 0.05 s each way, and shows the new tile at the peak.
	 */
	private static SpriteHUD getGrowOnlyHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new GrowOnlySpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit shrinks to 0.7x and back, 0.05 s each way, and shows the new tile at the
	 * smallest.
	 */
	private static SpriteHUD getShrinkOnlyHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new ShrinkOnlySpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * Reverse of getGrowAndShrinkHUD: a changing digit grows to 1.3x while the speed falls, otherwise
	 * shrinks to 0.7x, then shows the new tile and returns to its scale.
	 */
	private static SpriteHUD getGrowAndShrinkHUDInversed(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new ScaleNumbersTileSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit turns 180 degrees in 0.1 s, positive while the speed rises and negative
	 * otherwise, then shows the new tile upright.
	 */
	private static SpriteHUD getSpin180BothSidesHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new RotationToggleSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit always turns -180 degrees in 0.1 s, then shows the new tile upright.
	 */
	private static SpriteHUD getSpin180ToLeftHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new NegativeRotationSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit always turns +180 degrees in 0.1 s, then shows the new tile upright.
	 */
	private static SpriteHUD getSpin180ToRightHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new PositiveRotationSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * Reverse of getSpin180BothSidesHUD: the 180 degree turn is positive while the speed falls and
	 * negative otherwise.
	 */
	private static SpriteHUD getSpin180BothSidesHUDInversed(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new DirectionalRotationSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	

	/**
	 * A changing digit turns 90 degrees in 0.1 s, positive while the speed rises and negative
	 * otherwise, and shows the new tile as the turn ends.
	 */
	private static SpriteHUD getSpin90BothSidesHUD(final float pX, final float pY, 
										    final TiledTextureRegion numberTextures, 
										    final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new Spin90BothSidesSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit turns -90 degrees in 0.1 s while the speed rises and +90 otherwise, then shows
	 * the new tile upright.
	 */
	private static SpriteHUD getSpin90BothSidesHUDInversed(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new TileRotationSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit always turns +90 degrees in 0.1 s, then shows the new tile upright.
	 */
	private static SpriteHUD getSpin90ToRightHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new Spin90ToRightSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit always turns -90 degrees in 0.1 s, then shows the new tile upright.
	 */
	private static SpriteHUD getSpin90ToLeftHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new Spin90ToLeftSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit slides 80 (times its scale) up while the speed rises, down while it falls, over
	 * 0.05 s, then shows the new tile and slides back.
	 */
	private static SpriteHUD getSlideToTopAndBottomHUD(final float pX, final float pY, 
											    final TiledTextureRegion numberTextures, 
											    final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideToTopAndBottomSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * Mirror of getSlideToTopAndBottomHUD: the digit slides down while the speed rises and up while it
	 * falls.
	 */
	private static SpriteHUD getSlideToTopAndBottomHUDInversed(final float pX, final float pY, 
				    final TiledTextureRegion numberTextures, 
				    final VertexBufferObjectManager mVertexBufferObjectManager){

		return new SlideToTopAndBottomInversedSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit shrinks to 0.7x while sliding 150 (times its scale) down when the speed falls,
	 * up otherwise, then shows the new tile and comes back.
	 */
	private static SpriteHUD getSlideToTopAndBottomZoomInHUD(final float pX, final float pY, 
														final TiledTextureRegion numberTextures, 
														final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideToTopAndBottomZoomInSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * Mirror of getSlideToTopAndBottomZoomInHUD: the shrinking digit slides down while the speed
	 * rises, up otherwise.
	 */
	private static SpriteHUD getSlideToTopAndBottomZoomInHUDInversed(final float pX, final float pY, 
				   final TiledTextureRegion numberTextures, 
				   final VertexBufferObjectManager mVertexBufferObjectManager){

		return new SlideToTopAndBottomZoomInInversedSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit grows to 1.3x while sliding 150 (times its scale) down when the speed falls, up
	 * otherwise, then shows the new tile and comes back.
	 */
	private static SpriteHUD getSlideToTopAndBottomZoomOutHUD(final float pX, final float pY, 
															final TiledTextureRegion numberTextures, 
															final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideToTopAndBottomZoomOutSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * Mirror of getSlideToTopAndBottomZoomOutHUD: the growing digit slides down while the speed rises,
	 * up otherwise.
	 */
	private static SpriteHUD getSlideToTopAndBottomZoomOutHUDInversed(final float pX, final float pY, 
				   final TiledTextureRegion numberTextures, 
				   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideToTopAndBottomZoomOutInversedSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit slides 80 (times its scale) to the right over 0.05 s, then shows the new tile
	 * and slides back.
	 */
	private static SpriteHUD getSlideToRightHUD(final float pX, final float pY, 
										   final TiledTextureRegion numberTextures, 
										   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideToRightSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit slides 80 (times its scale) down over 0.05 s, then shows the new tile and
	 * slides back.
	 */
	private static SpriteHUD getSlideToBottomHUD(final float pX, final float pY, 
											final TiledTextureRegion numberTextures, 
											final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideToBottomSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit slides 80 (times its scale) up over 0.05 s, then shows the new tile and slides
	 * back.
	 */
	private static SpriteHUD getSlideToTopHUD(final float pX, final float pY, 
									   final TiledTextureRegion numberTextures, 
									   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideToTopSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * Each changing digit slides 80 (times its scale) up, down or sideways at random, then shows the
	 * new tile and slides back. Sideways is right for the third digit, left for the first, and left
	 * for the second only below 100.
	 */
	private static SpriteHUD getSlideToAllHUD(final float pX, final float pY, 
									   final TiledTextureRegion numberTextures, 
									   final VertexBufferObjectManager mVertexBufferObjectManager){
	
		return new SlideToAllSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit shrinks to 0.7x while sliding 150 (times its scale) to the right, then shows
	 * the new tile and comes back.
	 */
	private static SpriteHUD getSlideZoomInToRightHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){

		return new SlideZoomInToRightSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit shrinks to 0.7x while sliding 150 (times its scale) up, then shows the new tile
	 * and comes back.
	 */
	private static SpriteHUD getSlideZoomInToTopHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideZoomInToTopSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit shrinks to 0.7x while sliding 150 (times its scale) down, then shows the new
	 * tile and comes back.
	 */
	private static SpriteHUD getSlideZoomInToBottomHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideZoomInToBottomSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit shrinks to 0.7x while hopping 150 (times its scale) in a random direction, as
	 * in getSlideToAllHUD, then shows the new tile and comes back from 1.3x.
	 */
	private static SpriteHUD getSlideZoomInToAllHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideZoomInToAllSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit grows to 1.3x while sliding 150 (times its scale) to the right, then shows the
	 * new tile and comes back.
	 */
	private static SpriteHUD getSlideZoomOutToRightHUD(final float pX, final float pY, 
								   			    final TiledTextureRegion numberTextures, 
								   			    final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideZoomOutToRightSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit grows to 1.3x while sliding 150 (times its scale) up, then shows the new tile
	 * and comes back.
	 */
	private static SpriteHUD getSlideZoomOutToTopHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SlideZoomOutToTopSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit grows to 1.3x while sliding 150 (times its scale) down, then shows the new tile
	 * and comes back.
	 */
	private static SpriteHUD getSlideZoomOutToBottomHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
	
		return new SlideZoomOutToBottomSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
	/**
	 * A changing digit grows to 1.3x while hopping 150 (times its scale) in a random direction, as in
	 * getSlideToAllHUD, then shows the new tile and comes back.
	 */
	private static SpriteHUD getSlideZoomOutToAllHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new MoveNumberTileSpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager);
	}
	
}
