/*
 * Runs a mail send on the AsyncTask worker thread. It builds a sender with the stored account and
 * password, calls onStart, then calls onSuccess or onFail from sendMail's result or any exception.
 * All three callbacks run on that worker thread.
 */
package com.fenvotec.hudfree.feedback;

import android.os.AsyncTask;
import android.util.Log;

public abstract class FeedbackSenderHotmail extends AsyncTask<String, Object, Object>
{
	String account = "";
	String password = "";
	
	public FeedbackSenderHotmail(String account, String password)
	{
		this.account = account;
		this.password = password;
	}
	
	@Override
	protected String doInBackground(String... args)
	{
		final HotmailSender sender = new HotmailSender(this.account, this.password);
		onStart();
		try
		{
            if (sender.sendMail(args[0], args[1], args[2], args[3]))
            	onSuccess();
            else
            	onFail();
        }
		catch (Exception e)
		{
            Log.e("SendMail", e.getMessage(), e);
            onFail();
        }
		return null;
	}
	
	public abstract void onStart();
	public abstract void onSuccess();
	public abstract void onFail();
}
