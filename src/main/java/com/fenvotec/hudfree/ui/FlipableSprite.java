package com.fenvotec.hudfree.ui;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/***
 *  Set flippable sprite
 *
 */
public class FlipableSprite extends Sprite {

	// pX
	float pX = 0;
	// pY
	float pY = 0;
	// parent height
	int parentHeight = 0;
	
	/***
	 *  Use this class to replace of AndEngine's Sprite
	 * @param pX
	 * @param pY
	 * @param parentHeight Parent Scene or Entiry's height
	 * @param pTextureRegion
	 * @param pVertexBufferObjectManager
	 */
	public FlipableSprite(float pX, float pY, int parentHeight, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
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
    	if (isFlipped) {
    		// Uses the scaled height, so a scaled sprite mirrors by its drawn size. Example: 480 -
    		// 100 - (40 × 1.5) = 320.
    		this.setY(parentHeight - pY - getHeightScaled());
    	} else {
    		this.setY(pY);
    	}
    	// Flips the texture as well as the position.
    	setFlippedVertical(isFlipped);
    }
    
    /***
     *  Get entity's y prosition
     * @return float y
     */
    public float getY() {
    	// Returns the stored unflipped y, not the drawn y.
    	return pY;    
    }

}
