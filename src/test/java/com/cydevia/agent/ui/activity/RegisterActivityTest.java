/*
 * Drives the registration screen: requesting a texted code, filling all five fields in one pass
 * and reading the toast or dialog that follows. The register field is used by set and fill, so
 * each test starts the screen into it first. Local checks answer at once, while server refusals
 * arrive later and are awaited.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestCase {

	private RegisterActivity register;

	private void set(int id, String text) {
		((EditText) register.findViewById(id)).setText(text);
	}

	/**
	 * Sets every field, blanks included, so values from an earlier call are always overwritten
	 * before submitting.
	 */
	private void fill(String phone, String code, String id, String password, String name) {
		set(R.id.et_phone, phone);
		set(R.id.et_verifyCode, code);
		set(R.id.et_carnumber, id);
		set(R.id.et_pw, password);
		set(R.id.et_name, name);
		click(register.findViewById(R.id.imageView_submit));
	}

	@Test
	public void registersWithTheCodeSentByText() {
		register = start(RegisterActivity.class);
		set(R.id.et_phone, "13900000001");
		click(register.findViewById(R.id.bt_get_verifyCode));
		Button code = (Button) register.findViewById(R.id.bt_get_verifyCode);
		// After the code request the button counts down with a seconds suffix and switches to the
		// border_yw background.
		waitFor(() -> code.getText().toString().endsWith("秒"));
		assertEquals(R.drawable.border_yw, shadowOf(code.getBackground()).getCreatedFromResId());
		fill("13900000001", server.sms().lastCode("13900000001"), "110101199505051234", "abc123", "孙新人");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("审核中"));
		assertEquals("孙新人", server.data().getAsJsonArray("users").get(3).getAsJsonObject().get("RealName").getAsString());
	}

	@Test
	public void theServerRefusesAWrongCodeAndAKnownPhone() {
		register = start(RegisterActivity.class);
		set(R.id.et_phone, "13800000001");
		click(register.findViewById(R.id.bt_get_verifyCode));
		waitFor(() -> server.sms().lastCode("13800000001") != null);
		// Picks a code that differs from the one sent, so the wrong-code reply is certain whatever
		// the server generated.
		fill("13800000001", "000000".equals(server.sms().lastCode("13800000001")) ? "111111" : "000000", "110101199505051234", "abc123", "孙新人");
		waitForToast("验证码错误");
		// With the right code, the phone that already has an account is refused instead.
		fill("13800000001", server.sms().lastCode("13800000001"), "110101199505051234", "abc123", "孙新人");
		waitForToast("该手机号已注册");
	}

	@Test
	public void checksEachFieldInTurn() {
		register = start(RegisterActivity.class);
		click(register.findViewById(R.id.bt_get_verifyCode));
		assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
		set(R.id.et_phone, "1390000000");
		click(register.findViewById(R.id.bt_get_verifyCode));
		assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
		// Each row holds phone, code, identity, password, name and the expected toast, with one
		// fault per row. The last row fills a full identity, so the short phone is the only fault
		// left.
		String[][] cases = { { "", "1", "1", "1", "1", "手机号为空" }, { "1", "", "1", "1", "1", "验证码为空" },
				{ "1", "1", "", "1", "1", "身份证为空" }, { "1", "1", "1", "", "1", "密码为空" }, { "1", "1", "1", "1", "", "姓名为空" },
				{ "1", "1", "11010119950505123", "1", "1", "请完整填写身份证" },
				{ "1390000000", "1", "110101199505051234", "1", "1", "请正确填写手机号" } };
		for (String[] c : cases) {
			fill(c[0], c[1], c[2], c[3], c[4]);
			assertEquals(c[5], ShadowToast.getTextOfLatestToast());
		}
		((CheckBox) register.findViewById(R.id.iv_check)).setChecked(false);
		// With the agreement box unchecked, an otherwise non-empty form is still refused.
		fill("1", "1", "1", "1", "1");
		assertEquals("请阅读用户使用协议", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showsTheUserAgreement() {
		register = start(RegisterActivity.class);
		click(register.findViewById(R.id.tv_agreement));
		Activity agreement = follow(register);
		assertEquals("用户使用协议", text(agreement.getWindow().getDecorView(), R.id.tv_title));
		WebView page = (WebView) agreement.findViewById(R.id.webview);
		// The agreement is loaded as inline data rather than from a URL, so its text is checked in
		// the last loaded data.
		assertTrue(shadowOf(page).getLastLoadData().data.contains("账号经审核通过后方可登录"));
	}
}
