/*
 * Checks the coupon list and taking a coupon. open starts the screen and waits for three rows,
 * storing the screen and its list in fields that each test then uses. Signed out, a tap only
 * toasts. Signed in, a tap opens the detail, where submitting claims the coupon on the server.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CouponActivityTest extends AppTestCase {

	private CouponActivity coupons;
	private ListView list;

	private void open() {
		coupons = start(CouponActivity.class);
		list = (ListView) coupons.findViewById(R.id.listView_coupon);
		waitFor(() -> rows(list) == 3);
	}

	@Test
	public void aCouponOpensOnlyWhenSignedIn() {
		open();
		assertEquals("购房抵用券5万", text(row(list, 0), R.id.tv_CouponName));
		row(list, 0).performClick();
		assertEquals("亲，您还未登录哦", ShadowToast.getTextOfLatestToast());
		// Signed out, no screen may be started, only the not-logged-in toast shown.
		assertNull(nextStarted(coupons));
	}

	@Test
	public void takesACouponOnce() {
		signIn();
		open();
		row(list, 1).performClick();
		Activity detail = follow(coupons);
		assertEquals("翠湖名苑", text(detail.getWindow().getDecorView(), R.id.tv_name));
		click(detail.findViewById(R.id.submit_button));
		waitForToast("领取成功");
		// The claim is stored on the server under user 1, the signed-in user.
		assertEquals("1", server.data().getAsJsonArray("myCoupons").get(0).getAsJsonObject().get("UserID").getAsString());
		row(list, 1).performClick();
		click(follow(coupons).findViewById(R.id.submit_button));
		// A second claim of the same coupon is refused. The test looks for this toast among all
		// shown toasts rather than only the latest one.
		waitFor(() -> ShadowToast.showedToast("您已领取过该优惠券"));
		// With the server unreachable, claiming the third coupon ends in the claim-failed toast.
		offline();
		row(list, 2).performClick();
		click(follow(coupons).findViewById(R.id.submit_button));
		waitForToast("领取失败");
	}
}
