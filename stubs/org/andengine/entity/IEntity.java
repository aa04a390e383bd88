// Stand-in for AndEngine's IEntity: a node of the scene tree with position, scale, rotation,
// colour, children and modifiers. Nothing is drawn; the stand-in only keeps the state.
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

public interface IEntity {

	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setScale(float pScaleX, float pScaleY);

	void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

	void setRotation(float pRotation);

	void setRotationCenter(float pRotationCenterX, float pRotationCenterY);

	void setColor(float pRed, float pGreen, float pBlue);

	float getAlpha();

	void setAlpha(float pAlpha);

	int getZIndex();

	IEntity getParent();

	void setParent(IEntity pParent);

	boolean hasParent();

	void sortChildren();

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	/** Called right after this entity was attached to a parent. */
	void onAttached();

	/** Called right after this entity was detached from its parent. */
	void onDetached();

	void registerEntityModifier(IEntityModifier pEntityModifier);

	/** Runs this entity's modifiers, then its children's updates, for the seconds elapsed. */
	void onUpdate(float pSecondsElapsed);

	void onDraw(GLState pGLState, Camera pCamera);
}
