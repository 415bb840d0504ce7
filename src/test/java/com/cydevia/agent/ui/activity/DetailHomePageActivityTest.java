/*
 * Checks the building detail page. open starts it with a BuildingID and a BuildingName and waits
 * until the price shows, which marks the main reply as handled. Further checks cover the house
 * types, the similar-building grids and the picture dialogs. They also cover the booking dialog's
 * field checks and the viewing stored on the server. The remaining checks are the sales-number
 * dial, the event and commission-rule pages, and sharing. One test runs offline to show that every
 * action waits for the building to load.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.ui.dialog.PicDialog;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DetailHomePageActivityTest extends AppTestCase {

	private DetailHomePageActivity open(String id, String name) {
		Intent intent = new Intent(app(), DetailHomePageActivity.class);
		intent.putExtra("BuildingID", id);
		intent.putExtra("BuildingName", name);
		DetailHomePageActivity activity = start(DetailHomePageActivity.class, intent);
		// The price to wait for is chosen by id: "1" expects 45000 and any other id expects 95000.
		// Only ids 1 and 10 are used here.
		waitForText((TextView) activity.findViewById(R.id.tv_price), id.equals("1") ? "45000元/平米" : "95000元/平米");
		return activity;
	}

	@Test
	public void showsFactsHouseTypesAndSimilarBuildings() {
		DetailHomePageActivity activity = open("1", "阳光花园");
		assertEquals("阳光花园", text(activity.getWindow().getDecorView(), R.id.tv_topname));
		assertEquals("北京朝阳区示例路1号", text(activity.getWindow().getDecorView(), R.id.tv_buildingaddress));
		// House types appear after the price, so they need their own wait before the grids and
		// pictures are checked.
		waitForText((TextView) activity.findViewById(R.id.tv_typename2), "3室户型");
		GridView samePrice = (GridView) activity.findViewById(R.id.type_price);
		GridView sameArea = (GridView) activity.findViewById(R.id.type_area);
		// The similar-building grids get their adapters later than the rest of the page, so both
		// must exist before their cells are read.
		waitFor(() -> samePrice.getAdapter() != null && sameArea.getAdapter() != null);
		// getView(0, null, parent) builds the first cell straight from the adapter, without
		// waiting for the grid to lay out.
		assertEquals("丰泽家园", text(samePrice.getAdapter().getView(0, null, samePrice), R.id.txv_name));
		assertEquals("望京新城", text(sameArea.getAdapter().getView(0, null, sameArea), R.id.txv_name));
		// Tapping the second house type's picture opens a dialog whose pager holds both types and
		// starts at index 1, the tapped one.
		click(activity.findViewById(R.id.pic_tp2));
		ViewPager pictures = (ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.vp);
		assertEquals(2, pictures.getAdapter().getCount());
		assertEquals(1, pictures.getCurrentItem());
	}

	@Test
	public void tapsWaitForTheBuildingToLoad() {
		offline();
		// No BuildingName is passed, and with the server offline the building never loads.
		Intent intent = new Intent(app(), DetailHomePageActivity.class).putExtra("BuildingID", "1");
		DetailHomePageActivity activity = start(DetailHomePageActivity.class, intent);
		// Waiting for the failed request to finish means the taps below run after the page has
		// given up, not while it is still loading.
		waitForReplies();
		click(activity.findViewById(R.id.bt_order));
		click(activity.findViewById(R.id.Rl_event));
		click(activity.findViewById(R.id.bt_telphone));
		// None of the three taps may start a screen or open the phone-number dialog before the
		// building has loaded.
		assertNull(nextStarted(activity));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aSingleHouseTypeOpensItsPicture() {
		// Building 10 has a single house type, so its picture opens a PicDialog directly instead
		// of the pager dialog.
		DetailHomePageActivity activity = open("10", "西山别墅");
		waitForText((TextView) activity.findViewById(R.id.tv_typename1), "5室户型");
		click(activity.findViewById(R.id.pic_tp1));
		assertTrue(ShadowDialog.getLatestDialog() instanceof PicDialog);
	}

	@Test
	public void dialsTheChosenSalesNumber() {
		DetailHomePageActivity activity = open("1", "阳光花园");
		click(activity.findViewById(R.id.bt_telphone));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Choosing the second entry of the phone list dials its number through ACTION_DIAL, which
		// only fills the dialer.
		shadowOf(dialog).clickOnItem(1);
		Intent dial = nextStarted(activity);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13900000001", dial.getDataString());
	}

	@Test
	public void opensTheBuildingsPages() {
		DetailHomePageActivity activity = open("1", "阳光花园");
		click(activity.findViewById(R.id.Rl_event));
		// The event page is opened by URL, while the commission rule below is loaded into the
		// WebView as HTML data.
		WebView event = (WebView) follow(activity).findViewById(R.id.webview);
		assertEquals("http://android.agent.example/files/about.html", shadowOf(event).getLastLoadedUrl());
		click(activity.findViewById(R.id.Rl_distribution));
		WebView rule = (WebView) follow(activity).findViewById(R.id.webview);
		assertEquals("<p>成交后按总价1%结佣。</p>", shadowOf(rule).getLastLoadData().data);
	}

	/**
	 * Opens the booking dialog, fills in the customer's name and phone with a fixed remark, and
	 * presses the positive button.
	 */
	private void book(DetailHomePageActivity activity, String name, String phone) {
		click(activity.findViewById(R.id.bt_order));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_customername)).setText(name);
		((EditText) dialog.findViewById(R.id.et_customerphone)).setText(phone);
		((EditText) dialog.findViewById(R.id.et_remark)).setText("周末看房");
		click(dialog.findViewById(R.id.btn_pos));
	}

	@Test
	public void booksAViewingForACustomer() {
		signIn();
		DetailHomePageActivity activity = open("1", "阳光花园");
		// The checks run in order: empty name, then empty phone, then a phone that is one digit
		// short.
		book(activity, "", "13912345678");
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
		book(activity, "刘客户", "");
		assertEquals("客户电话不能为空", ShadowToast.getTextOfLatestToast());
		book(activity, "刘客户", "1391234567");
		assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
		book(activity, "刘客户", "13912345678");
		waitForToast("您已预约成功");
		// The booking is stored as a consumer at index 12 with the phone, building 1 and the
		// remark.
		JsonElement booked = server.data().getAsJsonArray("consumers").get(12);
		assertEquals("13912345678", booked.getAsJsonObject().get("Phone").getAsString());
		assertEquals("1", booked.getAsJsonObject().get("BuildingID").getAsString());
		assertEquals("周末看房", booked.getAsJsonObject().get("Comments").getAsString());
	}

	@Test
	public void sharesTheBuilding() {
		signIn();
		DetailHomePageActivity activity = open("1", "阳光花园");
		click(activity.findViewById(R.id.iv_share));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_weixin));
		Intent chooser = nextStarted(activity);
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text carries a link with the building id, the signed-in user's id 1 and a
		// random parameter that changes each time. That is why only the prefix is matched.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("ShareBuilding.html?buildingID=1&userID=1&random="));
		// The expected toast text, including its trailing space, must match exactly.
		assertEquals("WEIXIN分享成功啦 ", ShadowToast.getTextOfLatestToast());
	}
}
