package com.fenvotec.hudfree.ui;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/***
 *  Set flippable rectangle
 *
 */
public class FlipableRectangle extends Rectangle {

	// pX
	float pX = 0;
	// pY
	float pY = 0;
	// parent height
	int parentHeight = 0;
	
	/***
	 *  Use this class to replace of AndEngine's rectangle
	 * @param pX
	 * @param pY
	 * @param pWidth
	 * @param pHeight
	 * @param parentHeight Parent Scene or Entiry's height
	 * @param pVertexBufferObjectManager
	 */
	public FlipableRectangle(float pX, float pY, float pWidth, float pHeight, int parentHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		
        this.pX = pX;
        this.pY = pY;

        this.parentHeight = parentHeight;
    }
    
    /***
     *  Set rectangle flipped or not
     * @param isFlipped
     */
    public void setFlipped(Boolean isFlipped) {
    	if (isFlipped) {
    		// Mirror within the parent using the unscaled height. Example: parentHeight 480, pY
    		// 100, height 50 gives y 330.
    		this.setY(parentHeight - pY - getHeight());
    	} else {
    		// Only the position changes here; no vertical flip is applied to the rectangle.
    		this.setY(pY);
    	}
    }
    
    /***
     *  Get entity's y position
     * @return float y
     */
    public float getY() {
    	// Always the constructor's y, whatever the flip state.
    	return pY;    
    }

}
