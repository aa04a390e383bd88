/*
 * Loads sound effects from assets through AndEngine and plays, pauses, stops and releases them on
 * request. Two parallel lists hold the loaded sounds and the asset names they came from, so an
 * effect can be found by its 1-based load number or by its file name. load appends to both lists
 * and returns the number that the int overloads expect. Playback checks the sound preference on
 * every call, so turning sound off silences later plays without unloading anything.
 */
package com.fenvotec.hudfree.audio;

import android.content.Context;
import android.util.Log;

import com.fenvotec.hudfree.data.Preferences;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;

public class Sounds {
	/**
	 * Index-aligned with soundName: the sound at position i was loaded from the name at position
	 * i.
	 */
	private ArrayList<Sound> soundList = new ArrayList<Sound>();
	private ArrayList<String> soundName = new ArrayList<String>();
	private Preferences gamePrefs;

	private SoundManager soundManager;
	private Context context;

	/*
	 * Passo o Context e o SoundManager
	 * - é possível carregar vários efeitos ao mesmo tempo;
	 */
	public Sounds(Context ctx, SoundManager sm) {
		this.soundManager = sm;
		this.context = ctx;

		gamePrefs = new Preferences(ctx);
		
		// The base path is static on SoundFactory, so it applies to every later load here and
		// elsewhere until setSoundResourcesFolder changes it.
		SoundFactory.setAssetBasePath("mfx/");
	}

	// Opcionalmente, passo o número de repetições
	public void play(int index) {
		play(index, 0);
	}

	public void play(String filename) {
		play(filename, 0);
	}

	// Tocar o efeito sonoro
	public void play(int fileNumber, int AdicionalLoopCount) {
		// Read on every call, so a change made through setEnableb takes effect on the next play.
		boolean enable = gamePrefs.isSoundEnabled();

		try {
			if (enable) {
				// A count of 0 plays once with looping off; any other count turns looping on and
				// passes the count to the sound.
				if (AdicionalLoopCount == 0) {
					// Numbers are 1-based: the first sound loaded returns 1 from load and sits at
					// list position 0.
					soundList.get(fileNumber - 1).setLooping(false);
				} else {
					soundList.get(fileNumber - 1).setLooping(true);
				}
				soundList.get(fileNumber - 1).setLoopCount(AdicionalLoopCount);
				soundList.get(fileNumber - 1).play();
			}
		} catch (Exception e) {
			// An out-of-range number, or a name that indexOf cannot find (-1), throws from get and
			// ends up here, so nothing plays.
			Log.v("Sounds", "Arquivo não existe.");
		}
	}

	public void play(String filename, int AdicionalLoopCount) {
		boolean enable = gamePrefs.isSoundEnabled();

		try {
			if (enable) {
				if (AdicionalLoopCount == 0) {
					// indexOf already gives a 0-based position, so no subtraction here; with
					// duplicate names the first match is used.
					soundList.get(soundName.indexOf(filename)).setLooping(false);
				} else {
					soundList.get(soundName.indexOf(filename)).setLooping(true);
				}
				soundList.get(soundName.indexOf(filename)).setLoopCount(AdicionalLoopCount);
				soundList.get(soundName.indexOf(filename)).play();
			}
		} catch (Exception e) {
			Log.v("Sounds", "Arquivo não existe.");
		}
	}

	public void pause(int index) {
		try {
			soundList.get(index - 1).pause();
		} catch (Exception e) {
			Log.v("Sounds", "Arquivo não existe.");
		}
	}

	public void pause(String filename) {
		try {
			soundList.get(soundName.indexOf(filename)).pause();
		} catch (Exception e) {
			Log.v("Sounds", "Arquivo não existe.");
		}
	}

	public void stop(int index) {
		try {
			soundList.get(index - 1).stop();
		} catch (Exception e) {
			Log.v("Sounds", "Arquivo não existe.");
		}
	}

	public void stop(String filename) {
		try {
			soundList.get(soundName.indexOf(filename)).stop();
		} catch (Exception e) {
			Log.v("Sounds", "Arquivo não existe.");
		}
	}

	public int load(String filename) {
		// 0 is never a valid sound number, so a 0 result tells the caller that loading failed.
		int retorno = 0;
		
		try {
			soundList.add(SoundFactory.createSoundFromAsset(soundManager, context, filename));
			// The name is added only after the sound was created, so a failed load leaves both
			// lists unchanged and aligned.
			soundName.add(filename);
			// Example: after two successful loads, the third returns 3, and play(3) reaches list
			// position 2.
			retorno = soundList.size();
		} catch (IllegalStateException e) {
			Log.v("Sounds", "Não foi possível carregar o arquivo");
			e.printStackTrace();
		} catch (IOException e) {
			Log.v("Sounds", "Arquivo não existe");
			e.printStackTrace();
		}
		
		return retorno;
	}
	
	public void setSoundResourcesFolder(String folder){
		// Adds the trailing slash itself and affects only loads made after this call.
		SoundFactory.setAssetBasePath(folder + "/");
	}
	
	public Boolean isEnabled(){
		return gamePrefs.isSoundEnabled();
	}
	
	public void setEnableb(Boolean value){
		gamePrefs.setSoundEnabled(value);
	}
	
	public Sound getSound(int index){
		return soundList.get(index - 1);
	}
	
	public Sound getSound(String soundName){
		return soundList.get(this.soundName.indexOf(soundName));
	}
	
	public Boolean unLoadAllSounds(){
		Boolean unloaded = false;
		
		// Returns false when nothing is loaded; otherwise releases everything in the manager and
		// empties both lists, so numbering restarts at 1.
		if(soundList.size() == 0){
			unloaded = false;
		}else{
			soundManager.releaseAll();
			soundList.clear();
			soundName.clear();
			unloaded = true;
		}
			
		return unloaded;
	}
	
	public void unloadSound(String... file){     
        for (String x : file)
        	unloadSound(x);
	}
	
	public void unloadSound(String file){
		// The released sound keeps its slot and only its name becomes null, so the numbers of all
		// other sounds stay the same.
		int index = soundName.indexOf(file);
		soundList.get(index).release();
		soundName.set(index, null);
	}
	
	public void unloadSound(int... index){     
        for (int x : index)
        	unloadSound(x);
	}
	
	public void unloadSound(int index){
		// Same as the name version, but the caller passes the 1-based number that load returned.
		soundList.get(index - 1).release();
		soundName.set(index - 1, null);
	}
}
