// Stand-in for AndEngine's VertexBufferObjectManager: passed to every shape; there are no vertex
// buffers here, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
