// Stand-in for AndEngine's SoundFactory: loads a sound asset under the base path into the
// SoundManager's SoundPool (a missing asset is an IOException).
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {

	private static String sAssetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(String pAssetBasePath) {
		// Accepts any path, whereas AndEngine throws IllegalStateException unless it ends in "/"
		// or is empty.
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath)
			throws IOException {
		final AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(sAssetBasePath + pAssetPath);
		try {
			final Sound sound = new Sound(pSoundManager, pSoundManager.getSoundPool().load(assetFileDescriptor, 1));
			pSoundManager.add(sound);
			return sound;
		} finally {
			assetFileDescriptor.close();
		}
	}
}
