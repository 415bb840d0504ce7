/*
 * Tests the profile screen: showing the account with the identity number masked, editing name and
 * identity through the editor, signing out, and uploading a gallery picture as the avatar. The
 * profile field is read by the shown helper, so each test assigns it before reading any text.
 * Results from screens started for a result are delivered by hand with receiveResult, because no
 * framework returns control to the profile here.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.http.PrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

public class MyPersonalActivityTest extends AppTestCase {

	/**
	 * Set by each test before shown is called, since shown reads from this screen's window.
	 */
	private MyPersonalActivity profile;

	private String shown(int id) {
		return text(profile.getWindow().getDecorView(), id);
	}

	@Test
	public void showsTheProfileWithTheIdMasked() {
		signIn();
		profile = start(MyPersonalActivity.class);
		assertEquals("王经纪", shown(R.id.tv_realname));
		// The 18-digit number keeps its first ten and last four digits with four asterisks between
		// them: 10 + 4 + 4 = 18 characters.
		assertEquals("1101011990****1234", shown(R.id.tv_identity));
		assertEquals("示例地产", shown(R.id.tv_company));
	}

	@Test
	public void editsNameAndIdAndShowsThem() {
		signIn();
		profile = start(MyPersonalActivity.class);
		click(profile.findViewById(R.id.tv_make));
		// The request intent is captured before following, because receiveResult needs it to route
		// the editor's result back.
		Intent edit = shadowOf(profile).peekNextStartedActivityForResult().intent;
		MyEditorActivity editor = (MyEditorActivity) follow(profile);
		((EditText) editor.findViewById(R.id.et_name)).setText("王大经纪");
		((EditText) editor.findViewById(R.id.et_identity)).setText("11010119900101123");
		// A 17-digit identity fails the editor's check and keeps it open; the 18-digit value set
		// next passes.
		click(editor.findViewById(R.id.iv_ensure));
		assertEquals("请正确填写身份证", ShadowToast.getTextOfLatestToast());
		((EditText) editor.findViewById(R.id.et_identity)).setText("110101199001015678");
		click(editor.findViewById(R.id.iv_ensure));
		waitFor(editor::isFinishing);
		assertEquals("您已修改完毕", ShadowToast.getTextOfLatestToast());
		// Passes the editor's result code and intent back by hand. Without this the profile would
		// not show the new name and identity.
		shadowOf(profile).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		assertEquals("王大经纪", shown(R.id.tv_realname));
		assertEquals("1101011990****5678", shown(R.id.tv_identity));
		assertEquals("王大经纪", PrefUtil.get(app(), "userName", ""));
		// The new identity must also reach the first user record on the server, not only the
		// screen and the stored userName.
		assertEquals("110101199001015678", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("CarNumber").getAsString());
	}

	@Test
	public void signingOutForgetsTheAccount() {
		signIn();
		profile = start(MyPersonalActivity.class);
		// On this screen iv_ensure signs out: it opens login, finishes the profile and clears both
		// userID and the login flag.
		click(profile.findViewById(R.id.iv_ensure));
		assertEquals(LoginActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
		assertTrue(profile.isFinishing());
		assertEquals("", PrefUtil.get(app(), "userID", ""));
		assertEquals("", PrefUtil.get(app(), "ISLOGIN", ""));
	}

	@Test
	public void uploadsAPictureFromTheGalleryAsTheAvatar() throws Exception {
		signIn();
		profile = start(MyPersonalActivity.class);
		click(profile.findViewById(R.id.personal_RelativeLayout));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.photos_button));
		Intent pick = shadowOf(profile).peekNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri picture = Uri.parse("content://media/external/images/media/7");
		byte[] png = serverFile("avatar.png");
		// Registers the picture bytes under the content URI, so the screen can read the chosen
		// image as though it came from the gallery.
		shadowOf(app().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png));
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
		// The upload finishes later. The stored headPic URL is awaited and then compared with the
		// first user's HeadPortrait on the server.
		waitFor(() -> ((String) PrefUtil.get(app(), "headPic", "")).startsWith("http://img.agent.example/files/uploads/avatar_1_"));
		String url = (String) PrefUtil.get(app(), "headPic", "");
		assertEquals(url, server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("HeadPortrait").getAsString());
	}
}
