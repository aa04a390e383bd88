/*
 * Tracks GPS speed and the highest speed seen, and reports both rounded in m/s, km/h, mph or
 * knots. start registers a location listener and a GPS status listener, and stop removes them;
 * isStarted makes repeated calls do nothing. The status listener judges whether the fix still
 * holds from the time the location listener last saw a location. It can also prompt the user to
 * turn GPS on.
 */
package com.fenvotec.hudfree.gps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Toast;

import com.fenvotec.hudfree.R;

import java.text.DecimalFormat;

public class Speedometer
{
	private Context nContext;
	private LocationManager locManager;
	/**
	 * Both in m/s. maxSpeed only grows, and start does not reset it.
	 */
	private double actualSpeed;
	private double maxSpeed;
	private LocationListener locationListener;
	private GPSListener nGPSListener;
	private Location mLastLocation;
	/**
	 * elapsedRealtime of the last location, compared in the status listener to detect a lost fix.
	 */
	private long mLastLocationMillis = 0;
	private Boolean isGPSFix = false;
	private final String Speed = null;
	private Boolean isEnabled = false;
	private Boolean isStarted = false;
	
	public static final int GPS_LOOKING_FOR_FIX = 1;
	public static final int GPS_FIXED = 2;
	
	private int gps_status = 0;
	
	public Speedometer(Context context)
	{
		this.nContext = context;
		this.actualSpeed = 0d;
		this.maxSpeed = 0d;
		this.locManager = (LocationManager) this.nContext.getSystemService(Context.LOCATION_SERVICE);
	}
	
	public void start()
	{
		if(!this.isStarted)
		{
			// Cleared on each start so a new session waits for a fresh fix.
			this.isGPSFix = false;
			this.mLastLocationMillis = 0;
			this.locManager = (LocationManager) this.nContext.getSystemService(Context.LOCATION_SERVICE);
			locationListener = new SpeedActionListener();
			this.nGPSListener = new GPSListener();
			if(!locManager.addGpsStatusListener(this.nGPSListener))
			{
				try
				{
					locManager.addGpsStatusListener(this.nGPSListener);
				}
				catch(Exception e){}
			}
			// Zero minimum time and distance request every update the GPS provider delivers.
			locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
			this.isStarted = true;
		}
	}
	
	public void stop()
	{
		if(this.isStarted)
		{
			locManager.removeGpsStatusListener(this.nGPSListener);
			locManager.removeUpdates(locationListener);
			this.isStarted = false;
		}
	}
	
	/**
	 * Example: readings 5, 12, 8 leave actualSpeed at 8 and maxSpeed at 12.
	 */
	private void setSpeed(double newSpeed) // in m/s
	{
		this.actualSpeed = newSpeed;
		if(newSpeed > this.maxSpeed)
			this.maxSpeed = newSpeed;
	}
	
	public int getSpeedMetersPerSecond() // in m/s
	{
		// "###" has no decimals or grouping, so DecimalFormat rounds half-even to a whole number
		// before parsing: 12.5 gives 12 and 13.5 gives 14. All getters below round the same way.
		DecimalFormat df = new DecimalFormat("###");
		return Integer.parseInt(df.format(this.actualSpeed));
	}
	
	public int getSpeedKMPerHour() // convert speed to km/h (m/s * 3.6)
	{
		DecimalFormat df = new DecimalFormat("###");
		// Example: 10 m/s × 3.6 = 36 km/h.
		return Integer.parseInt(df.format((this.actualSpeed * 3.6)));
	}
	
	public int getSpeedMilesPerHour() // convert speed to Miles/h (m/s * 3.6 * 0.6214) 
	{
		DecimalFormat df = new DecimalFormat("###");
		// Example: 10 m/s gives 22.37, returned as 22.
		return Integer.parseInt(df.format((this.actualSpeed * 3.6 * 0.6214)));
	}
	
	public int getSpeedKnots() // convert speed to Knots (m/s * 1.94384449) 
	{
		DecimalFormat df = new DecimalFormat("###");
		// Example: 10 m/s gives 19.44, returned as 19.
		return Integer.parseInt(df.format((this.actualSpeed * 1.94384449)));
	}
	
	public int getMaxSpeedAchievedInMetersPerSecond()
	{
		DecimalFormat df = new DecimalFormat("###");
		return Integer.parseInt(df.format(this.maxSpeed));
	}
	
	public int getMaxSpeedAchievedInKmPerHour()
	{
		DecimalFormat df = new DecimalFormat("###");
		return Integer.parseInt(df.format((this.maxSpeed * 3.6)));
	}
	
	public int getMaxSpeedAchievedInMilesPerHour()
	{
		DecimalFormat df = new DecimalFormat("###");
		return Integer.parseInt(df.format((this.maxSpeed * 3.6 * 0.6214)));
	}
	
	public int getMaxSpeedAchievedInKnots()
	{
		DecimalFormat df = new DecimalFormat("###");
		return Integer.parseInt(df.format((this.maxSpeed * 1.94384449)));
	}
	
	/**
	 * While there is no fix, this forces the current speed to 0 so the getters report 0; maxSpeed
	 * is kept.
	 */
	public Boolean isGPSFixed()
	{
		if(!isGPSFix)
			setSpeed(0d);
		return this.isGPSFix;
	}
	
	private class GPSListener implements GpsStatus.Listener
	{

		@Override
		public void onGpsStatusChanged(int event)
		{
			switch(event)
            {
            	case GpsStatus.GPS_EVENT_FIRST_FIX:
            		isGPSFix = true;
            		break;
            	// Until a first location arrives, the flag is left unchanged. Example: last
            	// location at 10000 ms and clock at 13500 ms gives 3500 ≥ 3000, so the fix counts
            	// as lost.
            	case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
            		// fix is considered lost when no location arrived in the last 3 seconds
            		if(mLastLocation!=null)
    	            	isGPSFix = (SystemClock.elapsedRealtime() - mLastLocationMillis) >= 3000 ? false : true;
            		break;
            }
		}
	}
	
	private class SpeedActionListener implements LocationListener {

        @Override
        public void onLocationChanged(Location loc) {
        	// Every location refreshes the timestamp that keeps the fix alive, but speed changes
        	// only when the location carries one.
        	if(loc != null)
        	{
        		mLastLocationMillis = SystemClock.elapsedRealtime();
            	mLastLocation = loc;
            	if(loc.hasSpeed())
            	{
	            	isEnabled = true;
	            	setSpeed(loc.getSpeed());
            	}
        	}
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status,
                Bundle extras) {
        }

    }
	
	/**
	 * The dialog is non-cancelable: yes opens location settings, and no closes it and shows the
	 * message_gps_disabled toast.
	 */
	public void createGpsDisabledAlert()
	{
         AlertDialog.Builder builder = new AlertDialog.Builder(nContext);
         builder.setMessage(nContext.getString(R.string.message_gps_disabled_detected))
              .setTitle(R.string.disabled_gps)
              .setCancelable(false)
              .setPositiveButton(nContext.getString(R.string.message_gps_disabled_yes),
                      new DialogInterface.OnClickListener() {
                 public void onClick(DialogInterface dialog, int id) {
                      showGpsOptions();
                 }
              });
         builder.setNegativeButton(nContext.getString(R.string.message_gps_disabled_no),
                 new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                 dialog.cancel();
                 Toast.makeText(nContext, R.string.message_gps_disabled, Toast.LENGTH_LONG).show();
            }
         });
         AlertDialog alert = builder.create();
         alert.show();
    }
    
    private void showGpsOptions() {
    	Intent gpsOptionsIntent = new Intent(
    	      Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    	nContext.startActivity(gpsOptionsIntent);
    }
    
    public Boolean isGPSEnabled()
    {
    	return locManager.isProviderEnabled( LocationManager.GPS_PROVIDER );
    }
    
    /**
     * Prompts only when the GPS provider is off. If building or showing the dialog throws, the
     * same toast appears instead.
     */
    public void requestGPSIfDisabled()
    {
    	if(!isGPSEnabled())
    	{
    		try
    		{
    			createGpsDisabledAlert();
    		}
    		catch(Exception e)
    		{
    			Toast.makeText(nContext, R.string.message_gps_disabled, Toast.LENGTH_LONG).show();
    		}
    	}
    }

}
