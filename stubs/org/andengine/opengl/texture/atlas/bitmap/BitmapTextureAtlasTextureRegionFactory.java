// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: opens a PNG asset under the base
// path and makes a region of the image's pixel size (a missing asset is an error).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * pBitmapTextureAtlas, pTextureX and pTextureY are ignored here; AndEngine places the image
	 * into that atlas at that position.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		final int[] size = readImageSize(pContext, pAssetPath);
		return new TextureRegion(size[0], size[1]);
	}

	/** Splits the image into pTileColumns x pTileRows tiles of equal size. */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		final int[] size = readImageSize(pContext, pAssetPath);
		return new TiledTextureRegion((float) size[0] / pTileColumns, (float) size[1] / pTileRows,
				pTileColumns * pTileRows);
	}

	/**
	 * Reads width and height from the PNG header: an 8 byte signature, then the IHDR chunk
	 * (length, "IHDR", width, height as big-endian ints).
	 */
	private static int[] readImageSize(Context pContext, String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			final InputStream in = pContext.getAssets().open(path);
			try {
				final DataInputStream data = new DataInputStream(in);
				final byte[] head = new byte[16];
				data.readFully(head);
				// Only PNG images are read here; AndEngine decodes any format that Android's
				// BitmapFactory can.
				if (head[12] != 'I' || head[13] != 'H' || head[14] != 'D' || head[15] != 'R') {
					throw new IllegalArgumentException("Not a PNG image: " + path);
				}
				return new int[] { data.readInt(), data.readInt() };
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading texture asset: " + path, e);
		}
	}
}
