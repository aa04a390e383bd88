// Stand-in for AndEngine's Rectangle: a coloured rectangle of a given size (nothing is drawn).
package org.andengine.entity.primitive;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends RectangularShape {

	/**
	 * pVertexBufferObjectManager is ignored; AndEngine builds the rectangle's vertex buffer with
	 * it.
	 */
	public Rectangle(float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}
}
