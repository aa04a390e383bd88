/*
 * Extends Rectangle so that it draws only its children whenever it has a child list and those
 * children are visible; in that case the rectangle's own shape is never drawn. With no child list,
 * or with children hidden, it falls back to drawing itself like a plain rectangle. Children are
 * still drawn inside this entity's transformed space, so they move, scale and rotate with it.
 */
package com.fenvotec.hudfree.ui;

import android.content.Context;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.ZIndexSorter;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.list.SmartList;

/***
 *  Invisible rectangle
 *
 */
public class InvisibleRectangle extends Rectangle {

	protected Engine mEngine;
	protected Context nContext;
	protected VertexBufferObjectManager mVertexBufferObjectManager;

	/***
	 *  Invisible Rectangle is same with Rectangle class
	 * @param pX
	 * @param pY
	 * @param pWidth
	 * @param pHeight
	 * @param pVertexBufferObjectManager
	 */
	public InvisibleRectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}
	
	// override onManagerDraw
    @Override
    protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
        // The push here and the pop at the end must stay paired, so the transformations applied to
        // this entity and its children do not leak into siblings drawn afterwards.
        pGLState.pushModelViewGLMatrix();
        {
            this.onApplyTransformations(pGLState);

            final SmartList<IEntity> children = this.mChildren;
            // A null list means no child list exists yet; together with hidden children this is
            // the only case in which the rectangle itself is drawn.
            if((children == null) || !this.mChildrenVisible) {
            	// Without visible children, draw the rectangle itself
            	preDraw(pGLState, pCamera);
            	draw(pGLState, pCamera);
            	postDraw(pGLState, pCamera);
            } else {
                // Sorting only when a sort is pending keeps children ordered by z-index before the
                // two loops below split them at zero.
                if(this.mChildrenSortPending) {
                    ZIndexSorter.getInstance().sort(this.mChildren);
                    this.mChildrenSortPending = false;
                }

                final int childCount = children.size();

                // The index carries over from the first loop into the second: with z-indices [-2,
                // -1, 0, 3] the first loop draws indexes 0 and 1 and breaks at 2, then the second
                // loop draws indexes 2 and 3, so every child is drawn once.
                int i = 0;
                for( ; i < childCount; i++) {
                    final IEntity child = children.get(i);
                    if(child.getZIndex() < 0) {
                        child.onDraw(pGLState, pCamera);
                    } else {
                        break;
                    }
                }

                for( ; i < childCount; i++) {
                    children.get(i).onDraw(pGLState, pCamera);
                }
            }
        }
        // Restores the model-view matrix pushed at the start of this method.
        pGLState.popModelViewGLMatrix();
    }

}
