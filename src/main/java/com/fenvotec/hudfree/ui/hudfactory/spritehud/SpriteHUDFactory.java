package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Builds SpriteHUD instances whose onAppearing plays an entrance animation picked by name. It has
 * only static methods; each builder returns a new anonymous SpriteHUD subclass.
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
		
		// NO_ANIMATION and any unknown name both give a plain SpriteHUD with no entrance override.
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
	 * Grow-and-shrink with fixed timings instead of animContext. Alpha fades in over 0.1 s while
	 * the scale sequence runs two 0.075 s steps, 0.15 s in all. Each step's listener then queues
	 * its own 0.05 s return to originalScale.
	 */
	private static SpriteHUD getGrowAndShrinkHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				// Only animates while attached. A detached HUD gets neither the new tile nor the
				// alpha reset.
				if(this.hasParent()){
					// Read before any modifier is registered, so targets are relative to the
					// current scale. For example, scale 2 grows to 2.6 and shrinks to 1.4.
					final float originalScale = this.getScaleX();
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					
					// each listener scales back to the original size and restores the tile
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(0.100f, 0, 1), 
							new SequenceEntityModifier(
									new ScaleModifier(0.075f, originalScale, originalScale * 1.3f,
											new SpriteHUDFactoryGrowListener(originalScale, tileIndex)),
									new ScaleModifier(0.075f, originalScale, originalScale * 0.7f,
											new SpriteHUDFactoryShrinkListener(originalScale, tileIndex)))));
				}
			}
			
		};
	}
	
	/**
	 * Grows to 1.3x over MID_TIME and returns over OUT_TIME, ending at the starting scale. For
	 * example, 1 goes to 1.3 and back to 1. The fade-in lasts only OUT_TIME, while the scale
	 * sequence lasts MID_TIME + OUT_TIME.
	 */
	private static SpriteHUD getGrowOnlyHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					final float originalScale = this.getScaleX();
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new SequenceEntityModifier(
									new ScaleModifier(this.animContext.MID_TIME, originalScale, originalScale * 1.3f),
									new ScaleModifier(this.animContext.OUT_TIME, originalScale * 1.3f, originalScale))));
				}
			}
			
		};
	}
	
	/**
	 * Mirror of getGrowOnlyHUD at 0.7x. For example, scale 1 goes to 0.7 and back to 1, and it
	 * ends where it began.
	 */
	private static SpriteHUD getShrinkOnlyHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					final float originalScale = this.getScaleX();
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new SequenceEntityModifier(
									new ScaleModifier(this.animContext.MID_TIME, originalScale, originalScale * 0.7f),
									new ScaleModifier(this.animContext.OUT_TIME, originalScale * 0.7f, originalScale))));
				}
			}		
		};
	}
	
	/**
	 * Three scale steps: down to 0.7x over MID_TIME, up to 1.3x over OUT_TIME, then back over
	 * OUT_TIME / 2. With scale 1 that is 1 → 0.7 → 1.3 → 1.
	 */
	private static SpriteHUD getGrowAndShrinkHUDInversed(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					final float originalScale = this.getScaleX();
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new SequenceEntityModifier(
									new ScaleModifier(this.animContext.MID_TIME, originalScale, originalScale * 0.7f),
									new ScaleModifier(this.animContext.OUT_TIME, originalScale * 0.7f, originalScale * 1.3f),
									new ScaleModifier(this.animContext.OUT_TIME / 2, originalScale * 1.3f, originalScale))));
				}
			}
		};
	}
	
	/**
	 * One full turn from 0 to 360 about the sprite's centre over OUT_TIME, fading in at the same
	 * time. It ends at 360, which draws the same as upright.
	 */
	private static SpriteHUD getSpin180BothSidesHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(900);
					// The pivot is the sprite's centre, computed from its current width and
					// height. The same point is passed to the modifier below.
					this.setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);

					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new RotationAtModifier(this.animContext.OUT_TIME, 0, 360, this.getWidth() / 2, this.getHeight() / 2)));
					
				}
			}
			
		};
	}
	
	/**
	 * Turns from 0 to -360 about the centre, the opposite direction to getSpin180ToRightHUD.
	 * getHUD chooses it for "spin_180_left", or for "spin_180_right" when flipped.
	 */
	private static SpriteHUD getSpin180ToLeftHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(540);
					this.setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
					
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new RotationAtModifier(this.animContext.OUT_TIME, 0, -360, this.getWidth()/2, this.getHeight()/2)));
					
				}
			}
			
		};
	}
	
	/**
	 * Turns from 0 to 360 about the centre over OUT_TIME while fading in.
	 */
	private static SpriteHUD getSpin180ToRightHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(180);
					this.setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new RotationAtModifier(this.animContext.OUT_TIME, 0, 360, this.getWidth() / 2, this.getHeight() / 2)));
					
				}
			}
			
		};
	}
	
	/**
	 * Three full turns (0 to 1080) over OUT_TIME, then a 0.1 s step from 90 back to 0. Rotation
	 * therefore runs OUT_TIME + 0.1 s, while alpha finishes after OUT_TIME.
	 */
	private static SpriteHUD getSpin180BothSidesHUDInversed(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(900);
					this.setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new SequenceEntityModifier(
									new RotationAtModifier(this.animContext.OUT_TIME, 0, 1080, this.getWidth() / 2, this.getHeight() / 2),
									new RotationAtModifier(0.1f, 90f, 0f, this.getWidth() / 2 , this.getHeight() / 2))));
				}
			}
			
		};
	}
	

	/**
	 * The pivot is a fixed local point left of the sprite rather than its centre, so the digit
	 * swings around that point instead of spinning in place. These constants do not follow
	 * getWidth or getHeight, so a texture of another size changes the path.
	 */
	private static SpriteHUD getSpin90BothSidesHUD(final float pX, final float pY, 
										    final TiledTextureRegion numberTextures, 
										    final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(90);
					this.setRotationCenter(-32, 31);
					
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new RotationAtModifier(this.animContext.OUT_TIME, 0, 360, -16, 31)));
					
				}
			}
			
		};
	}
	
	/**
	 * Inversed 90 variant: one turn from 0 to 360 about the sprite's centre over OUT_TIME.
	 */
	private static SpriteHUD getSpin90BothSidesHUDInversed(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(270);
					this.setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new RotationAtModifier(this.animContext.OUT_TIME, 0, 360, this.getWidth() / 2, this.getHeight() / 2)));
					
				}
			}
			
		};
	}
	
	/**
	 * Turns from 0 to -360 about the centre over OUT_TIME while fading in.
	 */
	private static SpriteHUD getSpin90ToRightHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(-90);
					this.setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
					
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new RotationAtModifier(this.animContext.OUT_TIME, 0, -360, this.getWidth()/2, this.getHeight()/2)));
					
				}
			}
			
		};
	}
	
	/**
	 * Same steps as getSpin90BothSidesHUD: a fixed pivot outside the sprite and a turn from 0 to
	 * 360.
	 */
	private static SpriteHUD getSpin90ToLeftHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(90);
					this.setRotationCenter(-32, 31);
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new RotationAtModifier(this.animContext.OUT_TIME, 0, 360, -16, 31)));
					
				}
			}
			
		};
	}
	
	/**
	 * Slides from 40 below the base y up to it, then 25 above, then back to 40 below. With y = 100
	 * that is 140 → 100 → 75 → 140, so it finishes 40 off its base.
	 */
	private static SpriteHUD getSlideToTopAndBottomHUD(final float pX, final float pY, 
											    final TiledTextureRegion numberTextures, 
											    final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					// Clears any rotation left by another animation before sliding.
					this.setRotation(0);
					
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
							new SequenceEntityModifier(
								new MoveYModifier(this.animContext.IN_TIME, this.getY() + 40, this.getY()),
								new MoveYModifier(this.animContext.MID_TIME, this.getY(), this.getY() - 25),
								new MoveYModifier(this.animContext.IN_TIME, this.getY() - 25, this.getY() + 40))));
					
				}
			}
			
		};
	}
	
	private static SpriteHUD getSlideToTopAndBottomHUDInversed(final float pX, final float pY, 
				    final TiledTextureRegion numberTextures, 
				    final VertexBufferObjectManager mVertexBufferObjectManager){

		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){
			
			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					// Drawn upside down for the inversed slide.
					this.setRotation(180);
					// When these modifiers are built, this.getY() still equals yPos, so every
					// offset below is taken from the same base.
					final float yPos = this.getY();
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0, 1),
							new SequenceEntityModifier(
							new MoveYReverseModifier(this.animContext.IN_TIME, yPos, yPos + 40),
							new MoveYReverseModifier(this.animContext.MID_TIME, this.getY() + 40, this.getY() + 15),
							new MoveYReverseModifier(this.animContext.IN_TIME, this.getY() + 15, this.getY() - 25))));
					
				}
			}
			
		};
	}
	
	/**
	 * Starts at scale 5 and shrinks back to the original scale over OUT_TIME, then slides as in
	 * getSlideToTopAndBottomHUD. In parallel, rotation runs from 720 to 360 over MID_TIME.
	 */
	private static SpriteHUD getSlideToTopAndBottomZoomInHUD(final float pX, final float pY, 
														final TiledTextureRegion numberTextures, 
														final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(0);
					final float yPos = this.getY();
					// The original scales must be read before setScale(5). Reading them afterwards
					// would make the shrink end at 5.
					final float originalXScale = this.getScaleX();
					final float originalYScale = this.getScaleY();
					this.setScale(5f);
					
					this.registerEntityModifier(new ParallelEntityModifier(
							new SequenceEntityModifier(
									new RotationModifier(this.animContext.MID_TIME, 720, 360)),
									new ParallelEntityModifier(
											new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
											new SequenceEntityModifier(
													new ParallelEntityModifier(
															new ScaleModifier(this.animContext.OUT_TIME, 5, originalXScale),
															new ScaleModifier(this.animContext.OUT_TIME, 5.0f, originalYScale)),
													new MoveYModifier(this.animContext.IN_TIME, yPos + 40, yPos),
													new MoveYModifier(this.animContext.MID_TIME, yPos, yPos - 25),
													new MoveYModifier(this.animContext.IN_TIME, yPos - 25, yPos + 40)))));
				}
			}
		};
	}
	
	/**
	 * Same scheme as the zoom-in above, except that scale is not preset to 5 and rotation runs
	 * from 0 to 360. The slide steps use MoveYReverseModifier.
	 */
	private static SpriteHUD getSlideToTopAndBottomZoomInHUDInversed(final float pX, final float pY, 
				   final TiledTextureRegion numberTextures, 
				   final VertexBufferObjectManager mVertexBufferObjectManager){

		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(0);
					final float yPos = this.getY();
					final float originalXScale = this.getScaleX();
					final float originalYScale = this.getScaleY();
					
					this.registerEntityModifier(new ParallelEntityModifier(
							new SequenceEntityModifier(
									new RotationModifier(this.animContext.MID_TIME, 0f, 360f)),
									new ParallelEntityModifier(
											new AlphaModifier(this.animContext.OUT_TIME, 0f, 1f),
											new SequenceEntityModifier(
													new ParallelEntityModifier(
															new ScaleModifier(this.animContext.OUT_TIME, 5, originalXScale),
															new ScaleModifier(this.animContext.OUT_TIME, 5, originalYScale)),
														new MoveYReverseModifier(this.animContext.IN_TIME, -40f, 15f),
														new MoveYReverseModifier(this.animContext.MID_TIME, yPos + 40, yPos + 15),
														new MoveYReverseModifier(this.animContext.IN_TIME, yPos + 15, yPos + 40)))));

				}
			}
		};	
	}
	
	/**
	 * Slides from y+40 to y, up to y-25, back to y+40, and only then grows from the original
	 * scales to 5 over OUT_TIME. It ends enlarged, after IN_TIME + MID_TIME + IN_TIME + OUT_TIME.
	 */
	private static SpriteHUD getSlideToTopAndBottomZoomOutHUD(final float pX, final float pY, 
															final TiledTextureRegion numberTextures, 
															final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(0);
					
					final float yPos = this.getY();
					final float originalXScale = this.getScaleX();
					final float originalYScale = this.getScaleY();
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0, 1),
							new SequenceEntityModifier(
									new MoveYModifier(this.animContext.IN_TIME, yPos + 40, yPos),
									new MoveYModifier(this.animContext.MID_TIME, yPos, yPos - 25),
									new MoveYModifier(this.animContext.IN_TIME, yPos - 25, yPos + 40),
									new ParallelEntityModifier(
											new ScaleModifier(this.animContext.OUT_TIME, originalXScale, 5),
											new ScaleModifier(this.animContext.OUT_TIME, originalYScale, 5)))));
					
					
				}
			}
		};
	}
	
	/**
	 * Upside-down counterpart of the zoom-out above. It uses the reverse slide steps of
	 * getSlideToTopAndBottomHUDInversed and then grows to scale 5.
	 */
	private static SpriteHUD getSlideToTopAndBottomZoomOutHUDInversed(final float pX, final float pY, 
				   final TiledTextureRegion numberTextures, 
				   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					this.setRotation(180);
					
					final float yPos = this.getY();
					final float originalXScale = this.getScaleX();
					final float originalYScale = this.getScaleY();
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0, 1),
							new SequenceEntityModifier(
									new MoveYReverseModifier(this.animContext.IN_TIME, yPos, yPos + 40),
									new MoveYReverseModifier(this.animContext.MID_TIME, this.getY() + 40, this.getY() + 15),
									new MoveYReverseModifier(this.animContext.IN_TIME, this.getY() + 15, this.getY() - 25),
									new ParallelEntityModifier(
											new ScaleModifier(this.animContext.OUT_TIME, originalXScale, 5),
											new ScaleModifier(this.animContext.OUT_TIME, originalYScale, 5)))));
					
					
				}
			}
			
		};
	}
	
	/**
	 * Horizontal shake around the base x. With x = 200 the path is 195 → 205 → 170 → 195, ending 5
	 * left of the base.
	 */
	private static SpriteHUD getSlideToRightHUD(final float pX, final float pY, 
										   final TiledTextureRegion numberTextures, 
										   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					
					final float xPos = this.getX();
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0, 1),
							new SequenceEntityModifier(
									new MoveXModifier(this.animContext.IN_TIME, xPos-5, xPos + 5),
									new MoveXModifier(this.animContext.MID_TIME, xPos + 5, xPos - 30),
									new MoveXModifier(this.animContext.IN_TIME, xPos - 30, xPos - 5))));
				}
				
			}
			
		};
	}
	
	/**
	 * Same path as getSlideToTopAndBottomHUD, y+40 → y → y-25 → y+40, but rotation is not reset,
	 * so any rotation already on the sprite is kept.
	 */
	private static SpriteHUD getSlideToBottomHUD(final float pX, final float pY, 
											final TiledTextureRegion numberTextures, 
											final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					
					final float yPos = this.getY();
					
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0, 1),
							new SequenceEntityModifier(
									new MoveYModifier(this.animContext.IN_TIME, yPos + 40, yPos),
									new MoveYModifier(this.animContext.MID_TIME, yPos, yPos - 25),
									new MoveYModifier(this.animContext.IN_TIME, yPos - 25, yPos + 40))));
				}
			}
			
		};
	}
	
	/**
	 * Vertical slide mirrored from getSlideToBottomHUD. With y = 100 the path is 60 → 100 → 115 →
	 * 60, ending 40 off its base.
	 */
	private static SpriteHUD getSlideToTopHUD(final float pX, final float pY, 
									   final TiledTextureRegion numberTextures, 
									   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					final float yPos = this.getY();
					
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0, 1),
							new SequenceEntityModifier(
									new MoveYModifier(this.animContext.IN_TIME, yPos - 40, yPos),
									new MoveYModifier(this.animContext.MID_TIME, yPos, yPos + 15),
									new MoveYModifier(this.animContext.IN_TIME, yPos + 15, yPos - 40))));
					
				}
			}
			
		};
	}
	
	/**
	 * MoveModifier takes fromX, toX, fromY, toY. Starting at (200, 100), the path is (200, 140) →
	 * (200, 100) → (205, 100) → (170, 140).
	 */
	private static SpriteHUD getSlideToAllHUD(final float pX, final float pY, 
									   final TiledTextureRegion numberTextures, 
									   final VertexBufferObjectManager mVertexBufferObjectManager){
	
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					final float xPos = this.getX();
					final float yPos = this.getY();
					
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0, 1),
							new SequenceEntityModifier(
							new MoveModifier(this.animContext.IN_TIME, xPos, xPos, yPos + 40, yPos),
							new MoveModifier(this.animContext.MID_TIME, xPos, xPos + 5, yPos, yPos),
							new MoveModifier(this.animContext.IN_TIME, xPos + 5, xPos-30, yPos, yPos + 40))));
				}
			}
			
		};
	}
	
	/***
	 * moves the HUD text to the right and also "zooms" the text in
	 */
	private static SpriteHUD getSlideZoomInToRightHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){

		// The scale starts at 5.5 times the current value and is multiplied rather than added.
		// With scale 1 it drops from 5.5 to 1 over OUT_TIME.
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){
			
			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					final float xPos = this.getX();
					final float originalXScale = this.getScaleX();
					final float originalYScale = this.getScaleY();
					
					// Scale, then a slide from x-100 to x+5 with one reverse turn (360 to 0), then
					// the right-slide tail. With x = 200 that is 100 → 205 → 170 → 195.
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0, 1),
							new SequenceEntityModifier(
									new ParallelEntityModifier(
											new ScaleModifier(this.animContext.OUT_TIME, originalXScale * 5.5f, originalXScale),
											new ScaleModifier(this.animContext.OUT_TIME, originalYScale * 5.5f, originalYScale)),
									new ParallelEntityModifier(
										new MoveXModifier(this.animContext.IN_TIME, xPos-100, xPos + 5),
										new RotationModifier(this.animContext.IN_TIME, 360, 0)),
									new MoveXModifier(this.animContext.MID_TIME, xPos + 5, xPos - 30),
									new MoveXModifier(this.animContext.IN_TIME, xPos - 30, xPos - 5))));
				}
			}
		};
		
	}
	
	/**
	 * Zoom is additive here: the scale starts at original + 5, so 1 starts at 6 and 2 starts at 7.
	 * The top slide that follows is paired with one turn from 360 to 0.
	 */
	private static SpriteHUD getSlideZoomInToTopHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					final float yPos = this.getY();
					final float originalXScale = this.getScaleX();
					final float originalYScale = this.getScaleY();
					
					this.registerEntityModifier(new ParallelEntityModifier(
							new AlphaModifier(this.animContext.OUT_TIME, 0, 1),
							new SequenceEntityModifier(
									new ParallelEntityModifier(
											new ScaleModifier(this.animContext.OUT_TIME, originalXScale + 5, originalXScale),
											new ScaleModifier(this.animContext.OUT_TIME, originalYScale + 5, originalYScale)),
									new ParallelEntityModifier(
										new MoveYModifier(this.animContext.IN_TIME, yPos - 40, yPos),
										new RotationModifier(this.animContext.IN_TIME, 360, 0)),
									new MoveYModifier(this.animContext.MID_TIME, yPos, yPos + 15),
									new MoveYModifier(this.animContext.IN_TIME, yPos + 15, yPos - 40))));
					
				}
			}
			
		};
		
	}
	
	/**
	 * Unlike the other zoom-ins, the scale runs in parallel with the slide rather than before it.
	 * The vertical path is y+40 → y → y-25 → y+40.
	 */
	private static SpriteHUD getSlideZoomInToBottomHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					final float yPos = this.getY();
					final float originalXScale = this.getScaleX();
					final float originalYScale = this.getScaleY();
					
					this.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(this.animContext.OUT_TIME, originalXScale + 5, originalXScale),
							new ScaleModifier(this.animContext.OUT_TIME, originalYScale + 5, originalYScale),
								new AlphaModifier(this.animContext.OUT_TIME, 0, 1),
								new SequenceEntityModifier(
								new MoveYModifier(this.animContext.IN_TIME, yPos + 40, yPos),
								new MoveYModifier(this.animContext.MID_TIME, yPos, yPos - 25),
								new MoveYModifier(this.animContext.IN_TIME, yPos - 25, yPos + 40))));
					
				}
			}
			
		};
		
	}
	
	/**
	 * No modifier is registered, so appearing only sets the tile and full alpha, with no motion.
	 */
	private static SpriteHUD getSlideZoomInToAllHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);

				}
			}
			
		};
		
	}
	
	/**
	 * No modifier is registered; appearing only sets the tile and full alpha.
	 */
	private static SpriteHUD getSlideZoomOutToRightHUD(final float pX, final float pY, 
								   			    final TiledTextureRegion numberTextures, 
								   			    final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
				}
			}
			
		};
		
	}
	
	/**
	 * No modifier is registered; appearing only sets the tile and full alpha.
	 */
	private static SpriteHUD getSlideZoomOutToTopHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
				}
			}
			
		};
	}
	
	/**
	 * Scale endpoints are fixed at 1 and 5, not taken from the current scale. The scale runs in
	 * parallel with the slide y → y-25 → y → y+40, and the HUD ends at scale 5.
	 */
	private static SpriteHUD getSlideZoomOutToBottomHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
	
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
					final float yPos = this.getY();

					this.registerEntityModifier(
							new ParallelEntityModifier(
									new ScaleModifier(this.animContext.OUT_TIME, 1, 5),
									new ScaleModifier(this.animContext.OUT_TIME, 1, 5),
									new AlphaModifier(this.animContext.OUT_TIME, 0, 1),
									new SequenceEntityModifier(
											new MoveYModifier(this.animContext.IN_TIME, yPos , yPos - 25),
											new MoveYModifier(this.animContext.MID_TIME, yPos - 25, yPos),
											new MoveYModifier(this.animContext.IN_TIME,  yPos, yPos + 40))));
				}
			}
			
		};
	}
	
	/**
	 * No modifier is registered; appearing only sets the tile and full alpha.
	 */
	private static SpriteHUD getSlideZoomOutToAllHUD(final float pX, final float pY, 
			   final TiledTextureRegion numberTextures, 
			   final VertexBufferObjectManager mVertexBufferObjectManager){
		
		return new SpriteHUD(pX, pY, numberTextures, mVertexBufferObjectManager){

			@Override
			protected void onAppearing(int tileIndex) {						
				if(this.hasParent()){
					this.setCurrentTileIndex(tileIndex);
					this.setAlpha(1);
				}
			}
			
		};
		
	}
	
}
