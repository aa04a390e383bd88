/*
 * Shows a feedback form whose text, optionally prefixed with device and app details, is mailed
 * through an abstract background sender task subclassed inline. One message builder feeds both the
 * preview dialog and the send, so the preview shows what would be sent. While a send runs, the
 * controls are disabled and a spinner shows. The task's callbacks post back to the UI thread to
 * restore the controls and report the result through the nToast field, which is cancelled before
 * each replacement so toasts don't queue. If unsent text would be lost, back needs a second press
 * within two seconds.
 */
package com.fenvotec.hudfree.feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.fenvotec.hudfree.MainActivity;
import com.fenvotec.hudfree.R;

import java.util.Timer;
import java.util.TimerTask;

public class FeedbackFormActivity extends SherlockActivity
{
	EditText editTextMessage;
	CheckBox checkBoxSendPersonalInfo;
	Button buttonPreview;
	Button buttonSend;
	
	/**
	 * Applied in onCreate through setTheme.
	 */
	public static int THEME = R.style.Theme_Sherlock_Light_DarkActionBar;
	/**
	 * Id for showDialog and onCreateDialog; previewMessage removes it before each show so every
	 * preview is rebuilt.
	 */
	private static final int DIALOG_PREVIEW = 1;
	
	/**
	 * Most recent toast, kept so the next toast or an exit can cancel it.
	 */
	Toast nToast;
	
	/**
	 * isExiting stays true for 2000 ms after a first back press with text; a task on this timer
	 * then clears it.
	 */
	Timer exitTimer = new Timer();
	Boolean isExiting = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTheme(THEME);
		// Window features must be requested before setContentView, so this order is required; it
		// enables the spinner used while sending.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_feedback_form);
		TextView textViewTitle = (TextView)findViewById(R.id.textViewFeedbackApp);
		textViewTitle.setText(this.getString(R.string.app_name) 
				+ " - Build v" + this.getString(R.string.app_version));
		
		this.editTextMessage = (EditText)findViewById(R.id.editTextFeedbackMessage);
		this.checkBoxSendPersonalInfo = (CheckBox)findViewById(R.id.checkBoxFeedbackData);
		this.buttonPreview = (Button)findViewById(R.id.buttonFeedbackPreview);
		this.buttonSend = (Button)findViewById(R.id.buttonFeedbackSend);
	
		//Show back arrow
		getSherlock().getActionBar().setDisplayHomeAsUpEnabled(true);	
		setSupportProgressBarIndeterminateVisibility(false); // At start
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            // CLEAR_TOP returns to an existing MainActivity and closes the activities above it
	            // instead of stacking another copy over this form.
	            Intent parentActivityIntent = new Intent(this, MainActivity.class);
	            parentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
	                                          Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(parentActivityIntent);
	            finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	/**
	 * Calls the framework back handling directly, so the form closes without the unsent-text
	 * confirmation in onBackPressed.
	 */
	public void cancel(View v)
	{
		super.onBackPressed();
	}
	
	@Override
	public void onBackPressed()
	{
		if(this.editTextMessage.getText().toString().matches(""))
		{
			super.onBackPressed();
		}
		else if(this.isExiting)
		{
			//if there is a toast on the screen, remove it and exit
			super.onBackPressed();
			if(this.nToast!=null)
				this.nToast.cancel();
		}
		else
		{
			// Example: with text typed, a first press shows the hint. A second press at 1.5 s
			// closes the form. If the second press comes at 2.5 s, the flag has been cleared, so
			// the hint shows again.
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					if(nToast!=null)
						nToast.cancel();
					nToast = Toast.makeText(FeedbackFormActivity.this, getString(R.string.toast_press_again_to_exit), Toast.LENGTH_SHORT);
					nToast.show();
				}
			});
			isExiting = true;
			// A cancelled java.util.Timer cannot schedule again, so a new one replaces it.
			// Cancelling first also drops the pending reset from an earlier press, restarting the
			// window.
			exitTimer.cancel();
			exitTimer = new Timer();
			exitTimer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					isExiting = false;
				}
			}, 2000);
		}
	}
	
	public void sendFeedback(View v)
	{
		String str_message;
		str_message = buildMessageContent(this.checkBoxSendPersonalInfo.isChecked());
		// This toast is local, so nToast cannot cancel it later.
		if(this.editTextMessage.getText().toString().matches(""))
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					Toast nToast = Toast.makeText(FeedbackFormActivity.this, getString(R.string.toast_feedback_empty), Toast.LENGTH_LONG);
					nToast.show();
				}
			});
		else
		{
			//Send message and disable the send button and edit box
			buttonSend.setEnabled(false);
			editTextMessage.setEnabled(false);
			buttonPreview.setEnabled(false);
			// Relies on the window feature requested in onCreate.
			this.setSupportProgressBarIndeterminateVisibility(true);
			checkBoxSendPersonalInfo.setEnabled(false);
			// doInBackground calls these callbacks on the task's worker thread, so each posts its
			// UI work through runOnUiThread.
			FeedbackSenderHotmail feedbackSend = new FeedbackSenderHotmail(this.getString(R.string.feedback_ac), this.getString(R.string.feedback_pw))
			{
				@Override
				public void onSuccess()
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							editTextMessage.setEnabled(true);
							buttonSend.setEnabled(true);
							buttonPreview.setEnabled(true);
							checkBoxSendPersonalInfo.setEnabled(true);
							// Only success clears the text; onFail keeps it so the same message
							// can be sent again.
							editTextMessage.setText("");
							if(nToast!=null)
								nToast.cancel();
							setSupportProgressBarIndeterminateVisibility(false);
							nToast = Toast.makeText(FeedbackFormActivity.this, getString(R.string.toast_feedback_send_success), Toast.LENGTH_LONG);
							nToast.show();
						}
					});
				}
				@Override
				public void onStart()
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							if(nToast!=null)
								nToast.cancel();
							nToast = Toast.makeText(FeedbackFormActivity.this, getString(R.string.toast_feedback_send_trying), Toast.LENGTH_LONG);
							nToast.show();
						}
					});
				}
				@Override
				public void onFail()
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							editTextMessage.setEnabled(true);
							buttonSend.setEnabled(true);
							buttonPreview.setEnabled(true);
							checkBoxSendPersonalInfo.setEnabled(true);
							if(nToast!=null)
								nToast.cancel();
							setSupportProgressBarIndeterminateVisibility(false);
							nToast = Toast.makeText(FeedbackFormActivity.this, getString(R.string.toast_feedback_send_fail), Toast.LENGTH_LONG);
							nToast.show();
						}
					});
				}
			};
			// These arrive in doInBackground as args[0] to args[3] and go to sendMail in the same
			// order.
			feedbackSend.execute("Feedback VisionHUD",
					str_message, 
					this.getString(R.string.feedback_ac),
					this.getString(R.string.feedback_destination));
		}
	}
	
	public void previewMessage(View v)
	{
		if(!this.editTextMessage.getText().toString().matches(""))
		{
			try
			{
				// showDialog caches one dialog per id and calls onCreateDialog only the first
				// time. Removing it forces a rebuild with the current text and checkbox, and the
				// empty catch covers the case where nothing was shown yet.
				removeDialog(DIALOG_PREVIEW);
			}
			catch(Exception e){}
			showDialog(DIALOG_PREVIEW);
		}
		else
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					Toast nToast = Toast.makeText(FeedbackFormActivity.this, getString(R.string.toast_feedback_empty), Toast.LENGTH_LONG);
					nToast.show();
				}
			});
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog returnValue;
        if(id == DIALOG_PREVIEW)
        {
        	AlertDialog.Builder builderPreviewDialog = new AlertDialog.Builder(this);
        	builderPreviewDialog.setPositiveButton(
        			R.string.dialog_feedback_preview_cancel, 
        			new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					}).setTitle(this.getString(R.string.feedback_dialog_preview)).setMessage(this.buildMessageContent(this.checkBoxSendPersonalInfo.isChecked()));
        	returnValue = builderPreviewDialog.create();
        }
        else
        {
        	// Other ids use the default, which returns null.
        	returnValue = super.onCreateDialog(id);
        }
        return returnValue;
    }
	
	/**
	 * Returns the typed text alone, or, when includeSystemInfo is true, the text below a device
	 * and app report and a separator line.
	 */
	private String buildMessageContent(Boolean includeSystemInfo)
	{
		//Getting screen resolution
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		
		// Swaps without a temporary so width is the longer side, giving the same resolution in
		// either orientation. Example: width 480 and height 800 become height 1280, width 800,
		// height 480, reported as 800x480.
		if(width < height)
		{
			height += width;
			width = height - width;
			height = height - width;
		}
		
		String str_message = this.editTextMessage.getText().toString();
		String str_version_code = "";
		String str_version_name = "";
		// Each lookup has its own catch, so one failure leaves only that value empty.
		try
		{
			str_version_name = getPackageManager().getPackageInfo(getPackageName(), 0 ).versionName;
		}
		catch(Exception e){}
		try
		{
			str_version_code = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0 ).versionCode);
		}
		catch(Exception e){}
		
		if(includeSystemInfo)
			str_message = 	"DEVICE INFO: \n" +
					" -Model (Product/Manufacturer): " + Build.MODEL + " (" + Build.PRODUCT + "/" 
					+ Build.MANUFACTURER + ")\n" +
					" -Screen: " + String.valueOf(width)+ "x" + String.valueOf(height) + "\n" +
					" -OS Version: "+ System.getProperty("os.version") + "("+ Build.VERSION.INCREMENTAL +")" +
					"\n -OS API Level: " + android.os.Build.VERSION.SDK_INT + "" + "\n" +
					" -App version: " + str_version_name + " (" + str_version_code + ")"
					+ "\n -OS Fingerprint: " + Build.FINGERPRINT + 
					"\n\n------------------------------\n\n" +
					"MESSAGE\n" + str_message;
		return str_message;
	}

}
