/*
 * Drives each Mine page against the test server. Amounts and lists arrive later, so each test
 * first waits for an expected text or row count. Pages that read the account call signIn first;
 * the about page does not. The coupon test takes a coupon from the coupon list before it opens the
 * Mine coupons page, which then expects exactly that one entry.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The Mine tab's own pages: commission, about, feedback, follows and coupons.
 */
public class MineScreensTest extends AppTestCase {

	@Test
	public void commissionShowsPendingAndSettled() {
		signIn();
		MyCommissionActivity activity = start(MyCommissionActivity.class);
		// Only the settled amount is awaited, so the pending amount must already be filled by the
		// time the first one shows.
		waitForText((TextView) activity.findViewById(R.id.tv_have), "36000");
		assertEquals("12000", text(activity.getWindow().getDecorView(), R.id.tv_nohave));
		click(activity.findViewById(R.id.iv_cash));
		// The withdraw button only shows a not-yet-available toast.
		assertEquals("暂未开启此功能", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsTheVersionAndLoadsThePage() {
		MyAboutActivity activity = start(MyAboutActivity.class);
		assertEquals("V1.0", text(activity.getWindow().getDecorView(), R.id.tv_versioncode));
		WebView page = (WebView) activity.findViewById(R.id.webview);
		waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
		assertEquals("http://android.agent.example/files/about.html", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void feedbackIsSentWhenItFits() {
		signIn();
		MySuggestionActivity activity = start(MySuggestionActivity.class);
		click(activity.findViewById(R.id.iv_submit));
		assertEquals("请输入您对我们的建议", ShadowToast.getTextOfLatestToast());
		EditText insert = (EditText) activity.findViewById(R.id.et_insert);
		// A 241-character text is refused with the same prompt as empty input, and the box keeps
		// all 241 characters.
		insert.setText(new String(new char[241]).replace('\0', '长'));
		click(activity.findViewById(R.id.iv_submit));
		assertEquals("请输入您对我们的建议", ShadowToast.getTextOfLatestToast());
		assertEquals(241, insert.getText().length());
		insert.setText("希望增加地图找房");
		click(activity.findViewById(R.id.iv_submit));
		waitForToast("感谢您的建议");
		// A sent suggestion clears the box and is stored on the server with the signed-in user's
		// ID.
		assertEquals("", insert.getText().toString());
		assertEquals("希望增加地图找房", server.data().getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
		assertEquals("1", server.data().getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("UserID").getAsString());
	}

	@Test
	public void followsListTheFollowedBuildings() {
		signIn();
		MyAttentionActivity activity = start(MyAttentionActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.listView_myfollowbuilding);
		waitFor(() -> rows(list) == 2);
		assertEquals("望京新城", text(row(list, 0), R.id.txv_name));
		assertEquals("52000元/平米", text(row(list, 0), R.id.txv_price));
	}

	@Test
	public void myCouponsListTheTakenCoupons() {
		signIn();
		CouponActivity coupons = start(CouponActivity.class);
		ListView all = (ListView) coupons.findViewById(R.id.listView_coupon);
		waitFor(() -> rows(all) == 3);
		// The third coupon is opened and taken, so the Mine coupons page has one entry to show.
		row(all, 2).performClick();
		click(follow(coupons).findViewById(R.id.submit_button));
		waitForToast("领取成功");
		MyPreferentialActivity activity = start(MyPreferentialActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.listView_mypreferential);
		waitFor(() -> rows(list) == 1);
		assertEquals("装修礼包", text(row(list, 0), R.id.tv_CouponName));
		assertEquals("燕莎公寓", text(row(list, 0), R.id.tv_BuildingName));
		assertEquals("2016-06-01至2026-12-31", text(row(list, 0), R.id.tv_Time));
	}
}
