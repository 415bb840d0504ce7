/*
 * Covers the login screen: restoring a saved account into the fields, the update check that runs
 * on start, and sign-in for approved, pending and refused agents. It also covers field validation
 * and the double-back exit. Results are read back from PrefUtil. A successful login leaves the
 * login flag, the user's profile fields and an MD5 of the password there, and clears the saved
 * plain password.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.EditText;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.http.MD5;
import com.cydevia.agent.http.PrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class LoginActivityTest extends AppTestCase {

	/**
	 * The version check's up-to-date toast is awaited first, so it is not mistaken for the sign-in
	 * toast that callers wait for next.
	 */
	private LoginActivity signIn(String phone, String password) {
		LoginActivity login = start(LoginActivity.class);
		waitForToast("当前已是最新版本");
		((EditText) login.findViewById(R.id.et_phone)).setText(phone);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		click(login.findViewById(R.id.submit_button));
		return login;
	}

	@Test
	public void fillsInTheSavedAccount() {
		// The saved phone and plain password in preferences are what the screen copies into its
		// fields on start.
		PrefUtil.put(app(), "phone", "13800000001");
		PrefUtil.put(app(), "loginpassWord", "123456");
		LoginActivity login = start(LoginActivity.class);
		assertEquals("13800000001", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
		assertEquals("123456", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
	}

	@Test
	public void offersANewerVersionAndHandsItToTheInstaller() throws Exception {
		// Setting the served versionCode to 2 makes the served version newer than the app's own.
		// The start-up check then shows the update dialog instead of the up-to-date toast.
		server.data().getAsJsonObject("version").addProperty("versionCode", "2");
		server.data().getAsJsonObject("version").addProperty("versionName", "1.1");
		LoginActivity login = start(LoginActivity.class);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
		// Accepting downloads the package. The test then expects a VIEW intent with the Android
		// package type, whose file matches the served apk byte for byte.
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent install = nextStarted(login);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		byte[] served = serverFile("agent.apk");
		assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void anApprovedAgentIsSignedInAndSeesTheMainScreen() {
		LoginActivity login = signIn("13800000001", "123456");
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
		assertTrue(login.isFinishing());
		assertEquals("LOGIN", PrefUtil.get(app(), "ISLOGIN", ""));
		assertEquals("1", PrefUtil.get(app(), "userID", ""));
		assertEquals("示例地产", PrefUtil.get(app(), "companyName", ""));
		assertEquals("110101199001011234", PrefUtil.get(app(), "Identity", ""));
		// The stored passWord is the MD5 of the entered password and loginpassWord is left empty,
		// so the plain password is not kept after this login.
		assertEquals(MD5.getMD5Str("123456"), PrefUtil.get(app(), "passWord", ""));
		assertEquals("", PrefUtil.get(app(), "loginpassWord", ""));
	}

	@Test
	public void agentsUnderAuditSeeTheirNotice() {
		signIn("13800000002", "123456");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("审核中"));
		// Clearing the recorded dialog makes the next wait see only the refused agent's dialog,
		// not the pending agent's one.
		ShadowAlertDialog.reset();
		LoginActivity refused = signIn("13800000003", "123456");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("未通过审核"));
		// A refused agent starts no activity, and no userID is stored.
		assertNull(nextStarted(refused));
		assertEquals("", PrefUtil.get(app(), "userID", ""));
	}

	@Test
	public void aWrongPasswordOrAnEmptyFieldIsRefused() {
		signIn("13800000001", "654321");
		waitForToast("密码错误");
		// The empty-field messages are asserted without waiting, so they must be raised during the
		// click itself.
		signIn("", "123456");
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		signIn("13800000001", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backTwiceLeavesTheApp() {
		LoginActivity login = start(LoginActivity.class);
		// The first back press only shows a warning toast. The second, sent straight after,
		// finishes the screen and kills the process.
		login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertTrue(!login.isFinishing());
		login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(login.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
