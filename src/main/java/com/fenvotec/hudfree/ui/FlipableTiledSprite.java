package com.fenvotec.hudfree.ui;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/***
 *  Set flippable tiled sprite
 *
 */
public class FlipableTiledSprite extends TiledSprite {
	
	private Boolean isFlipped = false;
	// pX
	float pX = 0;
	// pY
	float pY = 0;
	// parent height
	int parentHeight = 0;
	
	/***
	 *  Use this class to replace of AndEngine's TiledSprite
	 * @param pX
	 * @param pY
	 * @param parentHeight Parent Scene or Entiry's height
	 * @param pTextureRegion
	 * @param pVertexBufferObjectManager
	 */
	public FlipableTiledSprite (float pX, float pY, int parentHeight, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
        this.pX = pX;
        this.pY = pY;

        this.parentHeight = parentHeight;
	}
	
	/***
     *  Set flipping entity in vertical
     * @param isFlipped
     */
    public void setFlipped(Boolean isFlipped) {
    	this.isFlipped = isFlipped;
    	if (isFlipped) {
    		// Mirror using the scaled height. Example: parentHeight 480, pY 100, height 40 at
    		// scale 1.5 gives 480 - 100 - 60 = 320.
    		this.setY(parentHeight - pY - getHeightScaled());
    	} else {
    		this.setY(pY);
    	}
    	// Flips the tile image as well as the position.
    	setFlippedVertical(isFlipped);
    }
    
    /***
     *  Get entity's y position 
     * @return float y
     */
    public float getY() {
    	// Returns the constructor's unflipped y, not the drawn y.
    	return pY;    
    }

}
