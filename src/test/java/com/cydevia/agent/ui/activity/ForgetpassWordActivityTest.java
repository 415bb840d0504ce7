/*
 * Drives the password-reset screen end to end and then checks its local validation. The first test
 * opens the screen from the login screen's forgot-password link and reads the texted code from the
 * test server's SMS stub. It submits a new password and proves the change by signing in with the
 * old and then the new password. The second test shows that a missing code or a missing password
 * is refused with a toast while the screen stays open. The signIn helper always uses the same
 * phone number as the reset, so the two must stay in step.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetpassWordActivityTest extends AppTestCase {

	/**
	 * Starts a fresh login screen, fills the fixed account with the given password and submits.
	 * Callers then wait for the toast or the next screen, because the reply comes back later.
	 */
	private LoginActivity signIn(String password) {
		LoginActivity login = start(LoginActivity.class);
		((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		click(login.findViewById(R.id.submit_button));
		return login;
	}

	@Test
	public void resetsThePasswordWithTheCodeSentByText() {
		LoginActivity login = start(LoginActivity.class);
		click(login.findViewById(R.id.tx_forgetpassword));
		ForgetpassWordActivity forget = (ForgetpassWordActivity) follow(login);
		((EditText) forget.findViewById(R.id.et_phone)).setText("13800000001");
		click(forget.findViewById(R.id.bt_get_verifyCode));
		// The code exists on the server only after the request completes, so reading it before
		// this wait could give null.
		waitFor(() -> server.sms().lastCode("13800000001") != null);
		((EditText) forget.findViewById(R.id.et_verifyCode)).setText(server.sms().lastCode("13800000001"));
		((EditText) forget.findViewById(R.id.et_passwordOne)).setText("newpass8");
		click(forget.findViewById(R.id.imageView_submit));
		waitForToast("恭喜您修改密码成功");
		assertTrue(forget.isFinishing());
		// The old password must now be refused, which shows the reset reached the server and did
		// not only close the screen.
		signIn("123456");
		waitForToast("密码错误");
		LoginActivity again = signIn("newpass8");
		waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
	}

	@Test
	public void checksTheCodeAndPassword() {
		ForgetpassWordActivity forget = start(ForgetpassWordActivity.class);
		((EditText) forget.findViewById(R.id.et_phone)).setText("13800000001");
		click(forget.findViewById(R.id.imageView_submit));
		assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());
		assertFalse(forget.isFinishing());
		// A new instance leaves the phone blank here, yet the password message still appears, so
		// no phone check comes before it.
		forget = start(ForgetpassWordActivity.class);
		((EditText) forget.findViewById(R.id.et_verifyCode)).setText("123456");
		click(forget.findViewById(R.id.imageView_submit));
		assertEquals("密码为空", ShadowToast.getTextOfLatestToast());
		assertFalse(forget.isFinishing());
	}
}
