// Stand-in for AndEngine's Sprite: an entity sized by its texture region, which can be flipped
// vertically (nothing is drawn).
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {

	private boolean mFlippedVertical = false;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	public boolean isFlippedVertical() {
		return this.mFlippedVertical;
	}

	/**
	 * Only stores the flag; AndEngine's Sprite also updates its texture coordinates.
	 */
	public void setFlippedVertical(boolean pFlippedVertical) {
		this.mFlippedVertical = pFlippedVertical;
	}
}
