package com.fenvotec.hudfree.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each setting gets its own getter and setter over one shared SharedPreferences file. Every call
 * opens the store again, and every write is committed on its own. Writing two settings therefore
 * means two separate disk writes, and another process can read the store between them.
 */
public class Preferences {
	
	/**
	 * Each key string equals its constant's name, and these strings are the keys already on disk.
	 * Renaming a value orphans the stored setting, and every getter then falls back to its
	 * default. A key must always be written with the type its getter reads: getInt on a key
	 * holding a string, or getString on one holding an int, throws ClassCastException.
	 */
	public static final String currentMaxSpeed = "currentMaxSpeed", selectedSpeedFont = "selectedSpeedFont", selectedClockFont = "selectedClockFont", selectedUnitFont = "selectedUnitFont", selectedDefaultFont = "selectedDefaultFont", selectedLayoutType = "selectedLayoutType", selectedAnimationType = "selectedAnimationType", selectedColorStyle = "selectedColorStyle", selectedUnitColorStyle = "selectedUnitColorStyle", selectedClockColorStyle = "selectedClockColorStyle", selectedExtrasColorStyle = "selectedExtrasColorStyle", selectedMetricsStyle = "selectedMetricsStyle", isHUDEnabled = "isHUDEnabled", isTestModeEnabled = "isTestModeEnabled", isNotificationsEnabled = "isNotificationsEnabled",  isMaxSpeedAlarmON = "isMaxSpeedAlarmON", isSingleFontEnabled = "isSingleFontEnabled", isSingleColorEnabled = "isSingleColorEnabled", isSoundEnabled = "isSoundEnabled", isMessageDisplayEnabledOnHUD = "isMessageDisplayEnabledOnHUD", isUnitVisible = "isUnitVisible", isClockVisible = "isClockVisible", isMessageDisplayEnabledOnSpeedometer = "isMessageDisplayEnabledOnSpeedometer", isAnimationsEnabled = "isAnimationsEnabled", isClockFormat24h = "isClockFormat24h", isTermsV1Accepted = "isTermsV1Accepted", isIntroOn = "isIntroOn";
	public static final int PREF_SOUND_ID = 0, PREF_MUSIC_ID = 1, PREF_DEVELOPER_HELPER_MODE_ID = 2, PREF_NOTIFICATIONS_ID = 3, PREF_NOTIFICATIONS_SOUND_ID = 4;
	
	/**
	 * The context is held for the lifetime of this object. Pass the application context, as the
	 * constructor comment asks, so no Activity is kept alive through it.
	 */
	private Context context;
	
	/**
	 * 
	 * @param context - Application context
	 */
	public Preferences(Context context){
		this.context = context;
	}

	/**
	 * Get active HUD.
     * @return Stored value of the active HUD
     */
    public String getActiveHUDFont(){
    	// The file name is the package name plus "_preferences", which is the file
    	// PreferenceManager.getDefaultSharedPreferences opens. A preference screen writing the
    	// same key strings therefore shares this store. MODE_MULTI_PROCESS makes
    	// getSharedPreferences reload the file when another process has changed it. That is why
    	// every method fetches the store again instead of caching it in a field.
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	// The "HUD font" methods read and write the selectedSpeedFont key. Code that reads
    	// selectedSpeedFont directly sees the same value.
    	return settings.getString(Preferences.selectedSpeedFont, "dark_knight");
    }
    
    /**
     * Set active HUD.
     * @param newActiveHUD - New value of the active HUD id
     */
    public void setActiveHUDFont(String newActiveHUD){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	// A null font passed to putString acts like remove, so the next getActiveHUDFont returns
    	// "dark_knight" again. The same holds for every String setter here: null restores that
    	// getter's default.
    	editor.putString(Preferences.selectedSpeedFont, newActiveHUD);
    	// commit writes to disk synchronously before returning, so a read that starts after this
    	// setter returns, even from another process, sees the new value. It blocks the calling
    	// thread for the write, and its boolean result is not passed back to the caller.
    	editor.commit();
    }
    
    /**
	 * Get active Clock font.
     * @return Stored value of the active Clock
     */
    public String getActiveClockFont(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	// The clock font and the default font both fall back to "digital". The speed and unit
    	// fonts fall back to "dark_knight".
    	return settings.getString(Preferences.selectedClockFont, "digital");
    }
    
    /**
     * Set active Clock font.
     * @param newActiveHUD - New value of the active Clock id
     */
    public void setActiveClockFont(String newActiveHUD){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	// The parameter is named newActiveHUD but holds the clock font. It is written under
    	// selectedClockFont, not under the speed font key.
    	editor.putString(Preferences.selectedClockFont, newActiveHUD);
    	editor.commit();
    }
    
    /**
	 * Get active Unit font.
     * @return Stored value of the active Unit
     */
    public String getActiveUnitFont(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	return settings.getString(Preferences.selectedUnitFont, "dark_knight");
    }
    
    /**
     * Set active Unit font.
     * @param newActiveHUD - New value of the active Unit id
     */
    public void setActiveUnitFont(String newActiveHUD){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	editor.putString(Preferences.selectedUnitFont, newActiveHUD);
    	editor.commit();
    }
    
    /**
	 * Get active Default font.
     * @return Stored value of the active Default
     */
    public String getActiveDefaultFont(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	return settings.getString(Preferences.selectedDefaultFont, "digital");
    }
    
    /**
     * Set active Default font.
     * @param newActiveHUD - New value of the active Default id
     */
    public void setActiveDefaultFont(String newActiveHUD){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	editor.putString(Preferences.selectedDefaultFont, newActiveHUD);
    	editor.commit();
    }
    
    /**
	 * Get active Layout.
     * @return Stored value of the active Layout id
     */
    public String getActiveLayout(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	// Returns "digital_1" until a layout has been stored.
    	return settings.getString(Preferences.selectedLayoutType, "digital_1");
    }
    
    /**
     * Set active Layout.
     * @param newActiveLayout - New value of the active Layout id
     */
    public void setActiveLayout(String newActiveLayout){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	editor.putString(Preferences.selectedLayoutType, newActiveLayout);
    	editor.commit();
    }
    
    /**
	 * Get active Animation.
     * @return Stored value of the active Animation type
     */
    public String getActiveAnimation(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	// Returns "grow_and_shrink" until an animation type has been stored.
    	return settings.getString(Preferences.selectedAnimationType, "grow_and_shrink");
    }
    
    /**
     * Set active Animation.
     * @param newActiveAnimation - New value of the active Animation type
     */
    public void setActiveAnimation(String newActiveAnimation){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	editor.putString(Preferences.selectedAnimationType, newActiveAnimation);
    	editor.commit();
    }
    
    /**
	 * Get active Metrics.
     * @return Stored value of the active Unit
     */
    public String getActiveMetric(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	// The metric setting is a String, not an int. The default is "0", and callers that compare
    	// or parse it must treat it as text in this store.
    	return settings.getString(Preferences.selectedMetricsStyle, "0");
    }
    
    /**
     * Set active Metrics.
     * @param newActiveMetric - New value of the active Unit id
     */
    public void setActiveMetric(String newActiveMetric){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	// Store the metric as a String; writing it with putInt would make getActiveMetric throw
    	// ClassCastException.
    	editor.putString(Preferences.selectedMetricsStyle, newActiveMetric);
    	editor.commit();
    }
    
    /**
	 * Get current maximum speed.
     * @return Stored value of the current maximum speed
     */
    public int getCurrentMaxSpeed(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	// Returns 100 when nothing has been stored yet. No range is enforced, so whatever int was
    	// last stored comes back unchanged.
    	return settings.getInt(Preferences.currentMaxSpeed, 100);
    }
    
    /**
     * Set current maximum speed.
     * @param newMaxSpeed - New value of the current maximum speed
     */
    public void setCurrentMaxSpeed(int newMaxSpeed){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	// Any int is accepted, including zero or negative values. No clamping happens before the
    	// value is written.
    	editor.putInt(Preferences.currentMaxSpeed, newMaxSpeed);
    	editor.commit();
    }
    
    /**
	 * Get color style.
     * @return Stored value of the active Speed color id
     */
    public String getActiveColor(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	// Colors are kept as three comma-separated numbers in one String, for example
    	// "255,255,255". Callers split and parse this text themselves; nothing here checks the
    	// format.
    	return settings.getString(Preferences.selectedColorStyle, "255,255,255");
    }
    
    /**
     * Set color style.
     * @param newActiveColor - New value of the active Speed color id
     */
    public void setActiveColor(String newActiveColor){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	// The color string is stored exactly as given. A malformed value such as "255,255" is
    	// saved and returned unchanged.
    	editor.putString(Preferences.selectedColorStyle, newActiveColor);
    	editor.commit();
    }
    
    /**
	 * Get color style.
     * @return Stored value of the active Extras color id
     */
    public String getActiveExtrasColor(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	// The extras color defaults to "255,0,0", unlike speed, unit and clock, which all default
    	// to "255,255,255".
    	return settings.getString(Preferences.selectedExtrasColorStyle, "255,0,0");
    }
    
    /**
     * Set color style.
     * @param newActiveColor - New value of the active Extras color id
     */
    public void setActiveExtrasColor(String newActiveColor){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	editor.putString(Preferences.selectedExtrasColorStyle, newActiveColor);
    	editor.commit();
    }
    
    /**
	 * Get color style.
     * @return Stored value of the active Unit color id
     */
    public String getActiveUnitColor(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	return settings.getString(Preferences.selectedUnitColorStyle, "255,255,255");
    }
    
    /**
     * Set color style.
     * @param newActiveColor - New value of the active Unit color id
     */
    public void setActiveUnitColor(String newActiveColor){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	editor.putString(Preferences.selectedUnitColorStyle, newActiveColor);
    	editor.commit();
    }
    
    /**
	 * Get color style.
     * @return Stored value of the active Clock color id
     */
    public String getActiveClockColor(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	return settings.getString(Preferences.selectedClockColorStyle, "255,255,255");
    }
    
    /**
     * Set color style.
     * @param newActiveColor - New value of the active Clock color id
     */
    public void setActiveClockColor(String newActiveColor){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();  
    	editor.putString(Preferences.selectedClockColorStyle, newActiveColor);
    	editor.commit();
    }
    
    /**
     * Is font same on all services?
     * @return true/false
     */
    public Boolean isSingleFontEnabled(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	// getBoolean returns a primitive, so the boxed Boolean returned here and by the other
    	// boolean getters is never null.
    	return settings.getBoolean(Preferences.isSingleFontEnabled, true);
    }
    
    /**
     * Is font same on all services?
     * @param isSingleFontEnabled - true/false
     */
    public void setisSingleFontEnabled(Boolean isSingleFontEnabled){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	// The Boolean argument is unboxed for putBoolean. A null argument throws
    	// NullPointerException before anything is written, and the same applies to every Boolean
    	// setter below.
    	editor.putBoolean(Preferences.isSingleFontEnabled, isSingleFontEnabled);
    	editor.commit();
    }
    
    /**
     * Is color same on all services?
     * @return true/false
     */
    public Boolean isSingleColorEnabled(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	// Defaults to true, so all services share one color until this is switched off.
    	return settings.getBoolean(Preferences.isSingleColorEnabled, true);
    }
    
    /**
     * Is color same on all services?
     * @param isSingleColorEnabled - true/false
     */
    public void setisSingleColorEnabled(Boolean isSingleColorEnabled){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isSingleColorEnabled, isSingleColorEnabled);
    	editor.commit();
    }
    
    /**
     * Is alerting sound enabled?
     * @return true/false
     */
    public Boolean isSoundEnabled(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	return settings.getBoolean(Preferences.isSoundEnabled, true);
    }
    
    /**
     * Is alerting sound enabled?
     * @param isSoundEnabled - true/false
     */
    public void setSoundEnabled(Boolean isSoundEnabled){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isSoundEnabled, isSoundEnabled);
    	editor.commit();
    }
    
    /**
     * Is test mode enabled?
     * @return true/false
     */
    public Boolean isTestModeEnabled(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	// Test mode, notifications and the max speed alarm all default to false. The remaining
    	// boolean flags default to true.
    	return settings.getBoolean(Preferences.isTestModeEnabled, false);
    }
    
    /**
     * Is test mode enabled?
     * @param isTestModeEnabled - true/false
     */
    public void setTestModeEnabled(Boolean isTestModeEnabled){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isTestModeEnabled, isTestModeEnabled);
    	editor.commit();
    }
    
    /**
     * Is maximum speed alarm enabled?
     * @return true/false
     */
    public Boolean isMaxSpeedAlarmEnabled(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	// The getter and setter names say "Enabled", but the stored key is isMaxSpeedAlarmON.
    	return settings.getBoolean(Preferences.isMaxSpeedAlarmON, false);
    }
    
    /**
     * Is maximum speed alarm enabled?
     * @param isMaxSpeedAlarmON - true/false
     */
    public void setMaxSpeedAlarmEnabled(Boolean isMaxSpeedAlarmON){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isMaxSpeedAlarmON, isMaxSpeedAlarmON);
    	editor.commit();
    }
    
    /**
     * Is notification handler service enabled?
     * @return true/false
     */
    public Boolean isNotificationsEnabled(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	// Returns false until notifications have been switched on explicitly.
    	return settings.getBoolean(Preferences.isNotificationsEnabled, false);
    }
    
    /**
     * Is notification handler service enabled?
     * @param isNotificationsEnabled - true/false
     */
    public void setNotificationsEnabled(Boolean isNotificationsEnabled){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isNotificationsEnabled, isNotificationsEnabled);
    	editor.commit();
    }
    
    /**
     * Is messages display enabled on HUD?
     * @return true/false
     */
    public Boolean isMessageDisplayEnabledOnHUD(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	return settings.getBoolean(Preferences.isMessageDisplayEnabledOnHUD, true);
    }
    
    /**
     * Is messages display enabled on HUD?
     * @param isMessageDisplayEnabledOnHUD - true/false
     */
    public void setMessageDisplayEnabledOnHUD(Boolean isMessageDisplayEnabledOnHUD){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isMessageDisplayEnabledOnHUD, isMessageDisplayEnabledOnHUD);
    	editor.commit();
    }
    
    /**
     * Is messages display enabled on Speedometer?
     * @return true/false
     */
    public Boolean isMessageDisplayEnabledOnSpeedometer(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	return settings.getBoolean(Preferences.isMessageDisplayEnabledOnSpeedometer, true);
    }
    
    /**
     * Is messages display enabled on Speedometer?
     * @param isMessageDisplayEnabledOnSpeedometer - true/false
     */
    public void setMessageDisplayEnabledOnSpeedometer(Boolean isMessageDisplayEnabledOnSpeedometer){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isMessageDisplayEnabledOnSpeedometer, isMessageDisplayEnabledOnSpeedometer);
    	editor.commit();
    }
    
    /**
     * Are animations enabled?
     * @return true/false
     */
    public Boolean isAnimationsEnabled(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	return settings.getBoolean(Preferences.isAnimationsEnabled, true);
    }
    
    /**
     * Are animations enabled?
     * @param isAnimationsEnabled - true/false
     */
    public void setAnimationsEnabled(Boolean isAnimationsEnabled){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isAnimationsEnabled, isAnimationsEnabled);
    	editor.commit();
    }
    
    /**
     * Is clock format 24h?
     * @return true/false
     */
    public Boolean isClockFormat24h(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	// Defaults to true, so the clock reads as 24h format until set otherwise.
    	return settings.getBoolean(Preferences.isClockFormat24h, true);
    }
    
    /**
     * Is clock format 24h?
     * @param isClockFormat24h - true/false
     */
    public void setClockFormat24h(Boolean isClockFormat24h){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isClockFormat24h, isClockFormat24h);
    	editor.commit();
    }
    
    /**
     * Is clock visible?
     * @return true/false
     */
    public Boolean isClockVisible(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	return settings.getBoolean(Preferences.isClockVisible, true);
    }
    
    /**
     * Is clock visible?
     * @param isClockVisible - true/false
     */
    public void setClockVisible(Boolean isClockVisible){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isClockVisible, isClockVisible);
    	editor.commit();
    }
    
    /**
     * Is unit visible?
     * @return true/false
     */
    public Boolean isUnitVisible(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	return settings.getBoolean(Preferences.isUnitVisible, true);
    }
    
    /**
     * Is unit visible?
     * @param isUnitVisible - true/false
     */
    public void setUnitVisible(Boolean isUnitVisible){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isUnitVisible, isUnitVisible);
    	editor.commit();
    }
    
    /**
     * Are terms v1+ accepted?
     * @return true/false
     */
    public Boolean isTermsV1Accepted(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	// This stays false until setTermsV1Accepted(true) is committed. A fresh install or cleared
    	// data therefore reads as not accepted.
    	return settings.getBoolean(Preferences.isTermsV1Accepted, false);
    }
    
    /**
     * Are terms v1+ accepted?
     * @param isTermsV1Accepted - true/false
     */
    public void setTermsV1Accepted(Boolean isTermsV1Accepted){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isTermsV1Accepted, isTermsV1Accepted);
    	editor.commit();
    }
    
    /**
     * Is intro on?
     * @return true/false
     */
    public Boolean isIntroON(){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	
    	// Unlike the terms flag, this defaults to true, so a fresh install reads the intro as on
    	// until it is switched off.
    	return settings.getBoolean(Preferences.isIntroOn, true);
    }
    
    /**
     * Is intro on?
     * @param isIntroOn - true/false
     */
    public void setIntroON(Boolean isIntroOn){
    	SharedPreferences settings = context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_MULTI_PROCESS);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean(Preferences.isIntroOn, isIntroOn);
    	editor.commit();
    }
}
