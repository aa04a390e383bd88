/*
 * Starts the app's launcher activity under Robolectric. start asks the package manager for the
 * app's main launcher activity and builds that activity with an explicit intent. print then walks
 * the window's view tree and prints the visible text.
 */
package com.fenvotec.hudfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android does, with Robolectric as its host: resolves the manifest's
 * launcher activity, starts it and prints what its screen shows. Run alone by the README's start
 * command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// Only activities of this package are queried. get(0) takes the first match and throws
		// IndexOutOfBoundsException if there is none.
		ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
		// Naming the class makes the intent explicit, so the built activity receives exactly the
		// intent it would be launched with.
		launch.setClassName(context, info.activityInfo.name);
		// setup() takes the activity through create, start, post-create, resume and visible before
		// get() returns it.
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Started " + info.activityInfo.name + ", title \"" + activity.getTitle() + "\"");
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// Anything not VISIBLE, whether INVISIBLE or GONE, is skipped together with its whole
		// subtree.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		// Goes depth first, adding two spaces of indent per level, so nesting shows in the output.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
