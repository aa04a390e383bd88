/*
 * Entry screen that reads the mIsPremium flag from the incoming intent in onCreate and then wires
 * three buttons. Two buttons start HUDActivity with different isHUD values, and the third opens
 * PreferenceOptionsActivity. Every launch forwards the flag. The flag is read before the listeners
 * are set, so every click sees the value the screen was started with.
 */
package com.fenvotec.hudfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockActivity;
import com.fenvotec.hudfree.data.PreferenceOptionsActivity;
import com.fenvotec.hudfree.gps.Speedometer;

/**
 * Launcher screen. Its buttons start the HUD, the speedometer or the settings, passing on the
 * mIsPremium extra this screen was started with; on creation it asks to enable GPS when it is off.
 */
public class MainActivity extends SherlockActivity
{
	/**
	 * Public and non-final, so any code can change the theme this screen applies the next time it
	 * is created.
	 */
	public static int THEME = R.style.Theme_Sherlock_Light_DarkActionBar;
	
	private Boolean mIsPremium = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// setTheme comes before setContentView so the inflated layout picks up the theme.
		setTheme(THEME);
		setContentView(R.layout.activity_main);
		
		mIsPremium = getIntent().getBooleanExtra("mIsPremium", false);
		
		findViewById(R.id.buttonStartHUD).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				startHUD(true);
			}
		});
		findViewById(R.id.buttonStartSpeedometer).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				startHUD(false);
			}
		});
		findViewById(R.id.buttonSettings).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent settings_intent = new Intent(MainActivity.this, PreferenceOptionsActivity.class);
				settings_intent.putExtra("mIsPremium", mIsPremium);
				startActivity(settings_intent);
			}
		});
		
		new Speedometer(this).requestGPSIfDisabled();
	}
	
	/**
	 * Starts HUDActivity mirrored as a HUD (isHUD true) or as a plain speedometer (false).
	 */
	private void startHUD(Boolean isHUD)
	{
		Intent hud_intent = new Intent(this, HUDActivity.class);
		hud_intent.putExtra("isHUD", isHUD);
		hud_intent.putExtra("mIsPremium", mIsPremium);
		startActivity(hud_intent);
	}
}
