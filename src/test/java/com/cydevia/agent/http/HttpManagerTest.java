/*
 * Sends real requests through the HttpManager singleton. Each test builds FyRequsetParams on a
 * throwaway activity and puts the JSON form of a request object under the "info" body field. It
 * then posts to a URL on the server. The listener writes either the parsed entity or the failure
 * message into one shared slot, and each test polls that slot. The four cases are a parsed
 * success, a server refusal, an unparsable body and no network.
 */
package com.cydevia.agent.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.UserEntity;
import com.cydevia.agent.request.RCommonLoginEntity;
import com.cydevia.agent.request.RMobileCodeEntity;
import com.cydevia.agent.utils.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules every request rests on, through HttpManager and FyRequsetParams against the stub server.
 */
public class HttpManagerTest extends AppTestCase {

	/**
	 * The anonymous listener cannot assign a local variable, so the result lives in this array.
	 * Null means no callback has run yet, and the waits below depend on that.
	 */
	private final Object[] outcome = new Object[1];

	private void post(String url, Object info, Class<?> clazz) {
		Activity activity = Robolectric.setupActivity(Activity.class);
		FyRequsetParams params = new FyRequsetParams(activity);
		params.addBodyParameter("info", JsonUtils.toJson(info));
		HttpManager.getInstance().sendPost(activity, url, params, clazz, new HttpManager.HttpResultListener() {
			@Override
			public void onSucess(BaseEntity entity) {
				outcome[0] = entity;
			}

			@Override
			public void onFailure(String msg) {
				outcome[0] = msg;
			}
		});
	}

	@Test
	public void successReplyIsParsedIntoTheAskedClass() {
		post("https://android.agent.example/app/user/userLogin.do",
				new RCommonLoginEntity("13800000001", MD5.getMD5Str("123456")), UserEntity.class);
		// The reply arrives asynchronously, so the test must wait before it casts the slot to the
		// asked class.
		waitFor(() -> outcome[0] != null);
		UserEntity user = (UserEntity) outcome[0];
		assertEquals("1", user.getInfo().getUserID());
		assertEquals("王经纪", user.getInfo().getRealName());
	}

	@Test
	public void refusalToastsTheServersMessageAndFails() {
		post("https://android.agent.example/app/user/userLogin.do",
				new RCommonLoginEntity("13800000001", MD5.getMD5Str("wrong")), UserEntity.class);
		waitFor(() -> outcome[0] != null);
		// On a refusal the failure message is the server's own text, and the next line checks that
		// the same text was also toasted.
		assertEquals("密码错误", outcome[0]);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unparsableBodyFailsWithRequestFailed() {
		post("http://android.agent.example/files/about.html", new RMobileCodeEntity("13800000001"), BaseEntity.class);
		waitFor(() -> outcome[0] != null);
		// An HTML page cannot be parsed into BaseEntity, so the failure carries the generic
		// request-failed text instead of a server message.
		assertEquals("请求失败", outcome[0]);
	}

	@Test
	public void withoutNetworkNothingIsSent() throws InterruptedException {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network and then broadcasting the change lets the app see that it is
		// offline before the post below.
		shadowOf(cm).setActiveNetworkInfo(null);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		post("https://android.agent.example/app/user/getSMS.do", new RMobileCodeEntity("13900000009"), BaseEntity.class);
		waitForToast("没网啦，赶紧看看咋回事");
		// The pause gives any request that did go out time to reach the server, so the null checks
		// mean "never sent" rather than "not yet arrived".
		Thread.sleep(300);
		// No SMS code is recorded for this number, which shows the request never reached the
		// server.
		assertNull(server.sms().lastCode("13900000009"));
		assertNull(outcome[0]);
	}
}
