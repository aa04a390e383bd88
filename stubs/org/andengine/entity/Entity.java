// Stand-in for AndEngine's Entity: keeps position, scale and its centre, rotation and its centre,
// colour, alpha, visibility, z-index, children and modifiers, and updates them as the engine runs.
// Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.list.SmartList;
import org.andengine.util.color.Color;

/**
 * Timer threads register modifiers and attach children while the engine updates on the main
 * thread, so the child and modifier lists are changed only while holding this entity's lock, and
 * the update works on copies of them.
 */
public class Entity implements IEntity {

	private float mX;
	private float mY;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mScaleCenterX = 0;
	private float mScaleCenterY = 0;
	private float mRotation = 0;
	private float mRotationCenterX = 0;
	private float mRotationCenterY = 0;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private int mZIndex = 0;
	private IEntity mParent;

	/** Null until the first child is attached. */
	protected SmartList<IEntity> mChildren;
	protected boolean mChildrenVisible = true;
	protected boolean mChildrenSortPending = false;

	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// Position

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(float pY) {
		this.mY = pY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// Scale

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	@Override
	public void setScale(float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	@Override
	public void setScale(float pScaleX, float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public float getScaleCenterX() {
		return this.mScaleCenterX;
	}

	public float getScaleCenterY() {
		return this.mScaleCenterY;
	}

	@Override
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	// Rotation, in degrees

	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		this.mRotation = pRotation;
	}

	public float getRotationCenterX() {
		return this.mRotationCenterX;
	}

	public float getRotationCenterY() {
		return this.mRotationCenterY;
	}

	@Override
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	// Colour, each component from 0 to 1

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	@Override
	public void setColor(float pRed, float pGreen, float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(Color pColor) {
		this.setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
		this.mAlpha = pColor.getAlpha();
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(boolean pVisible) {
		this.mVisible = pVisible;
	}

	// Children

	@Override
	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(int pZIndex) {
		this.mZIndex = pZIndex;
	}

	/** Orders the children by z-index, lowest first. */
	@Override
	public synchronized void sortChildren() {
		if (this.mChildren != null) {
			ZIndexSorter.getInstance().sort(this.mChildren);
		}
		this.mChildrenSortPending = false;
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(IEntity pParent) {
		this.mParent = pParent;
	}

	@Override
	public boolean hasParent() {
		return this.mParent != null;
	}

	public synchronized int getChildCount() {
		return (this.mChildren == null) ? 0 : this.mChildren.size();
	}

	public synchronized IEntity getChildByIndex(int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		synchronized (this) {
			if (this.mChildren == null) {
				this.mChildren = new SmartList<IEntity>();
			}
			this.mChildren.add(pEntity);
		}
		pEntity.setParent(this);
		pEntity.onAttached();
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		synchronized (this) {
			if ((this.mChildren == null) || !this.mChildren.remove(pEntity)) {
				return false;
			}
		}
		pEntity.setParent(null);
		pEntity.onDetached();
		return true;
	}

	@Override
	public boolean detachSelf() {
		final IEntity parent = this.mParent;
		return (parent != null) && parent.detachChild(this);
	}

	@Override
	public void onAttached() {
	}

	@Override
	public void onDetached() {
	}

	private synchronized IEntity[] copyChildren() {
		return (this.mChildren == null) ? new IEntity[0] : this.mChildren.toArray(new IEntity[0]);
	}

	// Modifiers

	@Override
	public synchronized void registerEntityModifier(IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public synchronized void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public synchronized int getEntityModifierCount() {
		return this.mEntityModifiers.size();
	}

	// Update

	@Override
	public void onUpdate(float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Steps every registered modifier, dropping the finished ones, then updates the children.
	 * Modifiers registered by a listener during the step start on the next update.
	 */
	protected void onManagedUpdate(float pSecondsElapsed) {
		synchronized (this) {
			for (IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
				// A listener of an earlier modifier may have cleared this one.
				if (this.mEntityModifiers.contains(modifier)) {
					modifier.onUpdate(pSecondsElapsed, this);
					if (modifier.isFinished()) {
						this.mEntityModifiers.remove(modifier);
					}
				}
			}
		}

		for (IEntity child : this.copyChildren()) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// Drawing: there is no OpenGL here, so these only walk the tree.

	@Override
	public void onDraw(GLState pGLState, Camera pCamera) {
		if (this.mVisible) {
			this.onManagedDraw(pGLState, pCamera);
		}
	}

	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		this.preDraw(pGLState, pCamera);
		this.draw(pGLState, pCamera);
		this.postDraw(pGLState, pCamera);
		// Children are drawn in list order even when mChildrenSortPending is set, whereas
		// AndEngine's Entity sorts pending children by z-index before drawing them.
		if (this.mChildrenVisible) {
			for (IEntity child : this.copyChildren()) {
				child.onDraw(pGLState, pCamera);
			}
		}
	}

	/**
	 * Does nothing and is never called here, whereas AndEngine's Entity translates, rotates and
	 * scales the GL model-view matrix in it before drawing.
	 */
	protected void onApplyTransformations(GLState pGLState) {
	}

	protected void preDraw(GLState pGLState, Camera pCamera) {
	}

	protected void draw(GLState pGLState, Camera pCamera) {
	}

	protected void postDraw(GLState pGLState, Camera pCamera) {
	}
}
