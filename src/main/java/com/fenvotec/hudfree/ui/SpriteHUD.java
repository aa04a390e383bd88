package com.fenvotec.hudfree.ui;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * It uses TiledSprite objects to render numbers. This allows you to have
 * animations on numbers for when they change like transformations or as simple
 * as a changing in numbers tile index.
 * 
 */

public class SpriteHUD {

	public static final int STATE_STOPPED 				= 0;
	public static final int STATE_INCREASING_SPEED 		= 1;
	public static final int STATE_DECREASING_SPEED 		= -1;
	
	private int actualSpeed = 0;
	private int lastSpeed 	= 0;
	private int accellState = STATE_STOPPED;
	private float offsetX = 0.0f;
	private float pX = 0;
	private float pY = 0;
	private float pScale = 1;
	private Boolean isAnimationsEnabled = true;
	private Boolean isFlipped = false;
	private Boolean isCentered = false;
	private TiledSprite sprite_1st_number;
	private TiledSprite sprite_2nd_number;
	private TiledSprite sprite_3rd_number;
	private InvisibleRectangle rec_base;
	private InvisibleRectangle rec_1st;
	private InvisibleRectangle rec_2nd;
	private InvisibleRectangle rec_3rd;
	

	/**
	 * 
	 * @param pX
	 *            - X
	 * @param pY
	 *            - Y
	 * @param numberTextures
	 *            - TiledTextureRegion that contains the numbers from 0 to 9 to
	 *            be used as numbers.<br/>
	 *            For centered text, add a blank tile at position 10
	 * @param mVertexBufferObjectManager
	 *            - VBO
	 */
	public SpriteHUD(float pX, float pY, TiledTextureRegion numberTextures, 
			VertexBufferObjectManager mVertexBufferObjectManager) {
		this.pX = pX;
		this.pY = pY;
		
		// Each digit gets its own deep copy of the region, so the three sprites share no region
		// object.
		sprite_1st_number = new TiledSprite(0, 0, 
				numberTextures.deepCopy(), mVertexBufferObjectManager);
		sprite_2nd_number = new TiledSprite(0, 0, 
				numberTextures.deepCopy(), mVertexBufferObjectManager);
		sprite_3rd_number = new TiledSprite(0, 0, 
				numberTextures.deepCopy(), mVertexBufferObjectManager);
		
		// Scaling from the top-left corner keeps each digit's left edge fixed, which the layout in
		// organizeLocation assumes.
		sprite_1st_number.setScaleCenter(0, 0);
		sprite_2nd_number.setScaleCenter(0, 0);
		sprite_3rd_number.setScaleCenter(0, 0);
		
		// rec_base is the only node placed in world coordinates. The digit rectangles are
		// positioned relative to it.
		rec_base = new InvisibleRectangle(pX, pY, 2, 2, mVertexBufferObjectManager);
		rec_1st = new InvisibleRectangle(0, 0, 
				sprite_1st_number.getWidth(), sprite_1st_number.getHeight(), 
				mVertexBufferObjectManager);
		rec_1st.attachChild(sprite_1st_number);
		
		rec_2nd = new InvisibleRectangle(0, 0, 
				sprite_2nd_number.getWidth(), sprite_2nd_number.getHeight(), 
				mVertexBufferObjectManager);
		rec_2nd.attachChild(sprite_2nd_number);
		
		rec_3rd = new InvisibleRectangle(0, 0,
				sprite_3rd_number.getWidth(), sprite_3rd_number.getHeight(),
				mVertexBufferObjectManager);
		rec_3rd.attachChild(sprite_3rd_number);
		
		rec_base.attachChild(rec_1st);
		rec_base.attachChild(rec_2nd);
		rec_base.attachChild(rec_3rd);
		
		organizeLocation();		
	}
	
	/**
	 * Lays the digits out left to right and sets the base's final X and Y. When centering is on,
	 * blank leading digits are hidden and the base shifted; otherwise all show at the X it was given.
	 */
	private void organizeLocation(){
		if(isCentered){
			// Tile 10 marks a blank leading digit. Shifting the base by the hidden width keeps the
			// visible block's centre fixed. With width w=32, scale 1 and offsetX 0, the centre
			// stays at pX+48: one digit spans pX+32..pX+64, two digits span pX+16..pX+80, three
			// span pX..pX+96.
			if((sprite_1st_number.getCurrentTileIndex() == 10) && (sprite_2nd_number.getCurrentTileIndex() == 10)){
				sprite_1st_number.setVisible(false);
				sprite_2nd_number.setVisible(false);
				rec_base.setX(pX - rec_1st.getWidthScaled());
			}
			else if((sprite_1st_number.getCurrentTileIndex() == 10) && (sprite_2nd_number.getCurrentTileIndex() != 10)){
				sprite_1st_number.setVisible(false);
				sprite_2nd_number.setVisible(true);
				rec_base.setX(pX - (rec_1st.getWidthScaled() / 2));
			}
			else{
				sprite_1st_number.setVisible(true);
				sprite_2nd_number.setVisible(true);
				sprite_1st_number.setPosition(0, 0);
				rec_base.setX(pX);
			}	
		}
		else{
			// Undoes what centering did: every digit shows again and the base goes back to pX.
			sprite_1st_number.setVisible(true);
			sprite_2nd_number.setVisible(true);
			rec_base.setX(pX);
		}
		
		rec_1st.setPosition(0, 0);
		// Each rectangle starts after the previous one's scaled width plus the scaled offset. With
		// w=32, scale 2 and offsetX 4, rec_2nd goes to 72 and rec_3rd to 144.
		rec_2nd.setPosition((rec_1st.getX() + rec_1st.getWidthScaled()) + (offsetX * pScale), 0);
		rec_3rd.setPosition((rec_2nd.getX() + rec_2nd.getWidthScaled()) + (offsetX * pScale), 0);
		
		// The rectangles also scale from their left edge, matching the chained positions above.
		rec_1st.setScaleCenter(0, 0);
		rec_2nd.setScaleCenter(0, 0);
		rec_3rd.setScaleCenter(0, 0);
		
		// A flipped HUD mirrors Y inside a 480-unit tall area, measured from the opposite edge.
		// With pY=10 and height 32, the base goes to 438.
		if(isFlipped)
			rec_base.setY(480 - pY - getHeight());
		else
			rec_base.setY(pY);
	}

	/**
	 * Flip the numbers
	 * 
	 * @param isFlipped
	 *            - True to flip TiledSprites
	 */
	public void setFlipped(Boolean isFlipped) {
		// Only the sprites are flipped. The base's Y is then recomputed from the flag.
		this.isFlipped = isFlipped;
		sprite_1st_number.setFlippedVertical(isFlipped);
		sprite_2nd_number.setFlippedVertical(isFlipped);
		sprite_3rd_number.setFlippedVertical(isFlipped);
		organizeLocation();
	}

	/**
	 * Set the offset between letters in pixels
	 * 
	 * @param offsetX
	 *            - The offset in pixels
	 */
	public void setOffsetXBetweenNumbers(float offsetX) {
		// The offset is given unscaled; the layout multiplies it by the current scale.
		this.offsetX = offsetX;
		organizeLocation();
	}

	/**
	 * Move the HUD back to position 0, 0
	 */
	public void resetPositions() {
		setPosition(0, 0);
	}

	/**
	 * 
	 * @param pX
	 *            - X offset
	 * @param pY
	 *            - Y offset
	 */
	public void moveBy(float pX, float pY) {
		// Moves relative to the stored pX and pY, not the base's current X, which centering may
		// have shifted.
		setPosition(this.pX + pX, this.pY + pY);
	}

	/**
	 * Set the text position
	 * 
	 * @param pX
	 *            - X
	 * @param pY
	 *            - Y
	 */
	public void setPosition(float pX, float pY) {
		this.pX = pX;
		this.pY = pY;
		// organizeLocation may overwrite the X set here when centered, and the Y when flipped.
		rec_base.setPosition(pX, pY);
		organizeLocation();
	}

	/**
	 * Set the text position
	 * 
	 * @param pX
	 *            - X
	 */
	public void setX(float pX) {
		this.pX = pX;
		rec_base.setX(pX);
		organizeLocation();
	}

	/**
	 * Set the text position
	 * 
	 * @param pY
	 *            - Y
	 */
	public void setY(float pY) {
		this.pY = pY;
		rec_base.setY(pY);
		organizeLocation();
	}

	/**
	 * 
	 * @return Width of the text
	 */
	public float getWidth() {
		return rec_1st.getWidthScaled() + (offsetX * pScale) + rec_2nd.getWidthScaled() 
				+ (offsetX * pScale) + rec_3rd.getWidthScaled();
	}

	/**
	 * 
	 * @return The height of the text
	 */
	public float getHeight() {
		// All digits use copies of one region, so the first rectangle's height stands for all of
		// them.
		return rec_1st.getHeightScaled();
	}

	/**
	 * Scale the HUD.
	 * 
	 * @param pScale
	 *            - Scale
	 */
	public void setScale(float pScale) {
		// Only the rectangles are scaled. The sprites scale with their parents, and pScale is kept
		// for the offset spacing.
		this.pScale = pScale;
		rec_1st.setScale(pScale);
		rec_2nd.setScale(pScale);
		rec_3rd.setScale(pScale);
		organizeLocation();
	}

	/**
	 * 
	 * @return - The HUD scale
	 */
	public float getScale() {
		return this.pScale;
	}

	/**
	 * Set HUD color
	 * 
	 * @param pRed
	 *            - Red
	 * @param pGreen
	 *            - Green
	 * @param pBlue
	 *            - Blue
	 */
	public void setColor(float pRed, float pGreen, float pBlue) {
		// Components are taken on a 0–255 scale and passed as 0–1. For example, 255, 128, 0
		// becomes 1.0, about 0.502, 0.
		sprite_1st_number.setColor(pRed / 255, pGreen / 255, pBlue / 255);
		sprite_2nd_number.setColor(pRed / 255, pGreen / 255, pBlue / 255);
		sprite_3rd_number.setColor(pRed / 255, pGreen / 255, pBlue / 255);
	}

	/**
	 * Attach the numbers to a scene
	 * 
	 * @param pScene
	 *            - The Scene to attach numbers
	 */
	public void attachSelf(Scene pScene) {
		// Attaching the base brings all digit rectangles and sprites with it. hasParent() tells
		// whether it is already attached.
		pScene.attachChild(rec_base);
	}

	/**
	 * Remove the HUD of it's parent scene
	 */
	public void detachSelf() {
		rec_base.detachSelf();
	}

	/**
	 * Set HUD speed (must be between 0 and 999)
	 * 
	 * @param speed
	 *            - HUD speed (between 0 and 999)
	 */
	public void setSpeed(int speed) {
		// The number of characters decides how many digits are drawn. A negative value puts "-"
		// into the parse and throws NumberFormatException. Four or more digits fall into the last
		// branch, which shows only the leading digit.
		String speedText = String.valueOf(speed);
		this.actualSpeed = speed;
		// The direction is measured against the previous call. The first call compares against 0.
		if(this.actualSpeed > this.lastSpeed)
			this.accellState = STATE_INCREASING_SPEED;
		else if(this.actualSpeed < this.lastSpeed)
			this.accellState = STATE_DECREASING_SPEED;
		else
			this.accellState = STATE_STOPPED;
		
		this.lastSpeed = this.actualSpeed;
		
		if (speedText.length() == 3) {
			// Unchanged digits are skipped, so animation hooks fire only for digits that really
			// change.
			if (sprite_1st_number.getCurrentTileIndex() != Integer.parseInt(speedText.substring(0, 1))) {
				// With animations off, the tile is set directly. Otherwise the position's hook
				// runs, and the default animation runs only when that hook returns false.
				if(!isAnimationsEnabled)
					onChangeTileWithoutAnimation(sprite_1st_number, Integer.parseInt(speedText.substring(0, 1)));
				else if(!onChangeFirstNumberTileAnimation(sprite_1st_number, 
						Integer.parseInt(speedText.substring(0, 1)), this.accellState, this.actualSpeed, 1.0f))
					onChangeNumbersTileDeffaultAnimation(sprite_1st_number, 
							Integer.parseInt(speedText.substring(0, 1)), this.accellState, this.actualSpeed, 1.0f);
			}
			
			if (sprite_2nd_number.getCurrentTileIndex() != Integer.valueOf(speedText.substring(1, 2))) {
				if(!isAnimationsEnabled)
					onChangeTileWithoutAnimation(sprite_2nd_number, Integer.parseInt(speedText.substring(1, 2)));
				else if(!onChangeSecondNumberTileAnimation(sprite_2nd_number, 
							Integer.parseInt(speedText.substring(1, 2)), this.accellState, this.actualSpeed, 1.0f))
					onChangeNumbersTileDeffaultAnimation(sprite_2nd_number, 
							Integer.parseInt(speedText.substring(1, 2)), this.accellState, this.actualSpeed, 1.0f);
			}
			
			if (sprite_3rd_number.getCurrentTileIndex() != Integer.valueOf(speedText.substring(2, 3))) {
				if(!isAnimationsEnabled)
					onChangeTileWithoutAnimation(sprite_3rd_number, Integer.parseInt(speedText.substring(2, 3)));
				else if(!onChangeThirdNumberTileAnimation(sprite_3rd_number, 
						Integer.parseInt(speedText.substring(2, 3)), this.accellState, this.actualSpeed, 1.0f))
					onChangeNumbersTileDeffaultAnimation(sprite_3rd_number, 
							Integer.parseInt(speedText.substring(2, 3)), this.accellState, this.actualSpeed, 1.0f);
			}
		} 
		else if (speedText.length() == 2) {
			// This runs whether or not centering is on, so the region needs a tile at index 10 for
			// any speed below 100.
			sprite_1st_number.setCurrentTileIndex(10);
			if ((sprite_2nd_number.getCurrentTileIndex() != Integer.valueOf(speedText.substring(0, 1)))) {
				if(!isAnimationsEnabled)
					onChangeTileWithoutAnimation(sprite_2nd_number, Integer.parseInt(speedText.substring(0, 1)));
				else if(!onChangeSecondNumberTileAnimation(sprite_2nd_number, 
							Integer.parseInt(speedText.substring(0, 1)), this.accellState, this.actualSpeed, 1.0f))
					onChangeNumbersTileDeffaultAnimation(sprite_2nd_number, 
							Integer.parseInt(speedText.substring(0, 1)), this.accellState, this.actualSpeed, 1.0f);
			}
			
			if (sprite_3rd_number.getCurrentTileIndex() != Integer.valueOf(speedText.substring(1, 2))) {
				if(!isAnimationsEnabled)
					onChangeTileWithoutAnimation(sprite_3rd_number, Integer.parseInt(speedText.substring(1, 2)));
				else if(!onChangeThirdNumberTileAnimation(sprite_3rd_number, 
						Integer.parseInt(speedText.substring(1, 2)), this.accellState, this.actualSpeed, 1.0f))
					onChangeNumbersTileDeffaultAnimation(sprite_3rd_number, 
							Integer.parseInt(speedText.substring(1, 2)), this.accellState, this.actualSpeed, 1.0f);
			}
		} 
		else {
			sprite_1st_number.setCurrentTileIndex(10);
			sprite_2nd_number.setCurrentTileIndex(10);
			if (sprite_3rd_number.getCurrentTileIndex() != Integer.valueOf(speedText.substring(0, 1))) {
				if(!isAnimationsEnabled)
					onChangeTileWithoutAnimation(sprite_3rd_number, Integer.parseInt(speedText.substring(0, 1)));
				else if(!onChangeThirdNumberTileAnimation(sprite_3rd_number, 
						Integer.parseInt(speedText.substring(0, 1)), this.accellState, this.actualSpeed, 1.0f))
					onChangeNumbersTileDeffaultAnimation(sprite_3rd_number, 
							Integer.parseInt(speedText.substring(0, 1)), this.accellState, this.actualSpeed, 1.0f);
			}
		}
		
		// Only the centered layout depends on which digits are blank, so only it needs redoing
		// after a tile change.
		if(isCentered)
			organizeLocation();
	}
	
	/**
	 * You can disable animations if you don't like animations on numbers
	 * @param isEnabled - Enable or disable animations for this number
	 */
	public void setAnimationEnabled(Boolean isEnabled){
		isAnimationsEnabled = isEnabled;
	}
	
	/**
	 * 
	 * @return - Return true if animations are enabled for numbers
	 */
	public Boolean isAnimationEnabled(){
		return isAnimationsEnabled;
	}
	
	/**
	 * This enables the HUD to be centered to the screen, this can be usefull
	 * if you're making transitions to show/hide the numbers. Please note that 
	 * in order to this to work correctly, you need to add a blank tile to the 
	 * sprite to replace empty sprites on the HUD
	 * @param isCentered - True to center the HUD
	 */
	public void setCentered(Boolean isCentered) {
		this.isCentered = isCentered;
		organizeLocation();
	}
	
	/**
	 * 
	 * @return - True if the HUD is centered
	 */
	public Boolean isCentered() {
		return this.isCentered;
	}
	
	/**
	 * Override this method to make an animation for the SpriteHUD numbers
	 * @param sprite_number - The sprite that holds the number, TiledSprite
	 * @param tile - The new tile to be placed
	 * @param accellState - The acceleration state of the HUD, can be STATE_STOPPED, 
	 * STATE_INCREASING_SPEED or STATE_DECREASING_SPEED (see SpriteHUD constant states)
	 * @param actualSpeed - The actual, new speed for you to determine what to do
	 * @param originalScale - The actual scaling factor for the sprite, please note
	 * that you may have the need to use this number to perform the animation correctly
	 * 
	 * @return Return true if the method animated, so the default animation can be ignored,
	 * return false if the method didn't animate anything, so, the default animation is 
	 * fired in place of the changing number
	 */
	public boolean onChangeFirstNumberTileAnimation(TiledSprite sprite_number, int tile, int accellState, int actualSpeed, float originalScale){
		// Returning false hands this digit to onChangeNumbersTileDeffaultAnimation. An override
		// that returns true must set the tile itself.
		return false;
	}
	
	/**
	 * Override this method to make an animation for the SpriteHUD numbers
	 * @param sprite_number - The sprite that holds the number, TiledSprite
	 * @param tile - The new tile to be placed
	 * @param accellState - The acceleration state of the HUD, can be STATE_STOPPED, 
	 * STATE_INCREASING_SPEED or STATE_DECREASING_SPEED (see SpriteHUD constant states)
	 * @param actualSpeed - The actual, new speed for you to determine what to do
	 * @param originalScale - The actual scaling factor for the sprite, please note
	 * that you may have the need to use this number to perform the animation correctly
	 * 
	 * @return Return true if the method animated, so the default animation can be ignored,
	 * return false if the method didn't animate anything, so, the default animation is 
	 * fired in place of the changing number
	 */
	public boolean onChangeSecondNumberTileAnimation(TiledSprite sprite_number, int tile, int accellState, int actualSpeed, float originalScale){
		return false;
	}
	
	/**
	 * Override this method to make an animation for the SpriteHUD numbers
	 * @param sprite_number - The sprite that holds the number, TiledSprite
	 * @param tile - The new tile to be placed
	 * @param accellState - The acceleration state of the HUD, can be STATE_STOPPED, 
	 * STATE_INCREASING_SPEED or STATE_DECREASING_SPEED (see SpriteHUD constant states)
	 * @param actualSpeed - The actual, new speed for you to determine what to do
	 * @param originalScale - The actual scaling factor for the sprite, please note
	 * that you may have the need to use this number to perform the animation correctly
	 * 
	 * @return Return true if the method animated, so the default animation can be ignored,
	 * return false if the method didn't animate anything, so, the default animation is 
	 * fired in place of the changing number
	 */
	public boolean onChangeThirdNumberTileAnimation(TiledSprite sprite_number, int tile, int accellState, int actualSpeed, float originalScale){
		return false;
	}
	
	/**
	 * This method is called when no animations are provided for numbers. This will serve
	 * as default animation system for your SpriteHUD.
	 * @param sprite_number - Tiled sprite that represents the number
	 * @param tile - The new tile to follow with the number
	 * @param accellState - The acceleration state of the HUD, can be STATE_STOPPED, 
	 * STATE_INCREASING_SPEED or STATE_DECREASING_SPEED (see SpriteHUD constant states)
	 * @param actualSpeed - The actual, new speed for you to determine what to do
	 * @param originalScale - The actual scaling factor for the sprite, please note
	 * that you may have the need to use this number to perform the animation correctly
	 */
	public void onChangeNumbersTileDeffaultAnimation(TiledSprite sprite_number, int tile, int accellState, int actualSpeed, float originalScale){
		// The default just swaps the tile. Override it to give every digit without its own hook a
		// shared animation.
		sprite_number.setCurrentTileIndex(tile);
	}
	
	/**
	 * This is performed if animations are disabled to save some processing
	 */
	private void onChangeTileWithoutAnimation(TiledSprite sprite_number, int tile){
		sprite_number.setCurrentTileIndex(tile);
	}
	
	public boolean hasParent(){
		return rec_base.hasParent();
	}
	
}
