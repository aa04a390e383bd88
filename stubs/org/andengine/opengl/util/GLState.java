// Stand-in for AndEngine's GLState: the drawing state handed to the draw calls. Nothing is drawn
// here (no OpenGL), so its calls do nothing.
package org.andengine.opengl.util;

public class GLState {

	public void pushModelViewGLMatrix() {
	}

	public void popModelViewGLMatrix() {
	}
}
