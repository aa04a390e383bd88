package com.fenvotec.hudfree.ui;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/***
 *  Set flippable animated sprite
 *
 */
public class FlipableAnimatedSprite extends AnimatedSprite {

	// pX
	float pX = 0;
	// pY
	float pY = 0;
	// parent height
	int parentHeight = 0;
	
	/***
	 *  Use this class to replace of AndEngine's AnimatedSprite
	 * @param pX
	 * @param pY
	 * @param parentHeight Parent Scene or Entiry's height
	 * @param pTiledTextureRegion
	 * @param pVertexBufferObjectManager
	 */
    public FlipableAnimatedSprite(float pX, float pY, int parentHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);

        // pY keeps the unflipped y given here; setFlipped mirrors from it and getY returns it.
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
    		// Mirror within the parent, using the unscaled height. Example: parentHeight 480, pY
    		// 100, height 50 gives y 330.
    		this.setY(parentHeight - pY - getHeight());
    	} else {
    		this.setY(pY);
    	}
    	setFlippedVertical(isFlipped);
    }
    
    /***
     *  Get entity's y prosition
     * @return float y
     */
    public float getY() {
    	// Returns the stored unflipped y, not the drawn y, so while flipped it differs from the
    	// position on screen.
    	return pY;    
    }

}
