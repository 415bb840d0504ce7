/*
 * Checks the report detail screen, which takes one report entity from an intent extra. The open
 * helper builds that entity by parsing a JSON list through JsonUtils and varies only Status. This
 * lets the tests see how a status maps onto the progress images, the dial confirmation and the
 * report history page.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.GetAgentList;
import com.cydevia.agent.utils.JsonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ReportDetailActivityTest extends AppTestCase {

	/**
	 * The parsed list has one entry, and that entry is the serializable extra the screen reads.
	 */
	private ReportDetailActivity open(String status) {
		GetAgentList list = (GetAgentList) JsonUtils.parser("{\"list\":[{\"RealName\":\"张三\",\"Phone\":\"13911110001\",\"BuildingName\":\"阳光花园\","
				+ "\"Comments\":\"意向1\",\"ViewHouseTime\":\"2016-06-01 10:00\",\"Status\":\"" + status + "\"}]}", GetAgentList.class);
		Intent intent = new Intent(app(), ReportDetailActivity.class);
		intent.putExtra("GetAgentEntity", list.getList().get(0));
		return start(ReportDetailActivity.class, intent);
	}

	private int image(Activity activity, int id) {
		// Returns the drawable resource an ImageView was built from, so progress steps can be
		// compared by resource ID.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTheReportAndItsProgress() {
		ReportDetailActivity activity = open("2");
		assertEquals("阳光花园", text(activity.getWindow().getDecorView(), R.id.tv_buildingname));
		assertEquals("2016-06-01 10:00", text(activity.getWindow().getDecorView(), R.id.tv_time));
		// For status 2 the order and visit steps show their third image, offer its second, and
		// sign the pending image. Status 6 is needed for the settle step's image.
		assertEquals(R.drawable.order3, image(activity, R.id.iv_order));
		assertEquals(R.drawable.visit3, image(activity, R.id.iv_visit));
		assertEquals(R.drawable.offer2, image(activity, R.id.iv_offer));
		assertEquals(R.drawable.step_pending, image(activity, R.id.iv_sign));
		assertEquals(R.drawable.settle2, image(open("6"), R.id.iv_settle));
	}

	@Test
	public void confirmsThenDials() {
		signIn();
		ReportDetailActivity activity = open("0");
		click(activity.findViewById(R.id.iv_phone));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否现在拨打电话13911110001?", shadowOf(dialog).getMessage().toString());
		// Only confirming the dialog starts the dial intent, whose data is the report's phone as a
		// tel URI.
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("tel:13911110001", nextStarted(activity).getDataString());
	}

	@Test
	public void listsTheCustomersReportHistory() {
		signIn();
		untaggedStatus();
		ReportDetailActivity activity = open("0");
		click(activity.findViewById(R.id.iv_reporthistory));
		Activity history = follow(activity);
		ListView list = (ListView) history.findViewById(R.id.listView);
		waitFor(() -> rows(list) == 2);
		assertEquals("13911110001", text(row(list, 1), R.id.tv_phone));
		// The first row, once reused, must carry no tag left over from an earlier row.
		assertNull(tagOfReusedRow(list, 0));
	}
}
