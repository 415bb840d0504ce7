/*
 * Checks that the package's launch intent targets LoginActivity and starts that screen with the
 * same intent. It waits for a toast that the screen raises once a startup reply is handled, then
 * prints every visible text. The recursive helper walks the whole view tree depth first and
 * gathers one bracketed entry per visible TextView.
 */
package com.cydevia.agent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydevia.agent.ui.activity.LoginActivity;

import org.junit.Test;

/**
 * Starts the app as a launcher would, against the stub server, and prints what its first screen shows.
 */
public class LauncherTest extends AppTestCase {

	@Test
	public void theLauncherOpensTheLoginScreen() {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		// This fails early if the manifest's launcher entry points at another activity, so the
		// start below matches a real launcher tap.
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
		Activity login = start(LoginActivity.class, launch);
		waitForToast("当前已是最新版本");
		StringBuilder screen = new StringBuilder();
		texts(login.getWindow().getDecorView(), screen);
		System.out.println("[launcher] " + login.getClass().getSimpleName() + ":" + screen);
	}

	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			TextView text = (TextView) view;
			// Empty text falls back to the hint, so an unfilled EditText still shows its prompt.
			out.append(" [").append(text.getText().length() > 0 ? text.getText() : text.getHint()).append(']');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
