/*
 * Drives the customer-report screen: field checks, choosing a building, submitting, and the report
 * showing up in the reported list. pickBuilding opens the building picker as a started-for-result
 * activity. It follows the picker, waits for its ten rows and taps one. It then hands the picker's
 * result code and intent back to the reporting activity through receiveResult. Each test signs in
 * first and then checks what the server stored or what the screens show.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddCustomActivityTest extends AppTestCase {

	private void fill(AddCustomActivity activity, String name, String phone) {
		((EditText) activity.findViewById(R.id.et_name)).setText(name);
		((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
		((EditText) activity.findViewById(R.id.et_insert)).setText("想看三居");
	}

	/** Picks a building in AddReportHouseActivity and hands its result back. */
	private void pickBuilding(AddCustomActivity activity, int position) {
		click(activity.findViewById(R.id.relativeLayout_attention));
		// The request intent is kept because receiveResult pairs the returned result with this
		// original request.
		Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
		Activity picker = follow(activity);
		ListView buildings = (ListView) picker.findViewById(R.id.listView_choosehouse);
		waitFor(() -> rows(buildings) == 10);
		row(buildings, position).performClick();
		// Tapping a row must both set the result and close the picker, or there would be nothing
		// to hand back.
		assertTrue(picker.isFinishing());
		shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	@Test
	public void checksTheFieldsBeforeReporting() {
		signIn();
		AddCustomActivity activity = start(AddCustomActivity.class);
		// An empty name with a valid phone hits the name-and-phone check. Filling both then
		// reaches the missing-building check, so the name and phone check runs first.
		fill(activity, "", "13912345678");
		click(activity.findViewById(R.id.iv_keep));
		assertEquals("请填写姓名和手机号", ShadowToast.getTextOfLatestToast());
		fill(activity, "刘客户", "13912345678");
		click(activity.findViewById(R.id.iv_keep));
		assertEquals("请选择报备楼盘", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void reportsACustomerToTheChosenBuilding() {
		signIn();
		AddCustomActivity activity = start(AddCustomActivity.class);
		pickBuilding(activity, 1);
		assertEquals("翠湖名苑", ((TextView) activity.findViewById(R.id.tv_building)).getText().toString());
		fill(activity, "刘客户", "13912345678");
		// fill always writes the same four-character remark, so the counter reads 4 out of a 25
		// maximum.
		assertEquals("4/25", ((TextView) activity.findViewById(R.id.tv_edittext)).getText().toString());
		click(activity.findViewById(R.id.iv_keep));
		waitForToast("添加成功");
		// After a successful report the chosen building is cleared, so a second report needs a new
		// pick.
		assertEquals("", ((TextView) activity.findViewById(R.id.tv_building)).getText().toString());
		// The new report is expected at index 12 of the server's consumers array, tied to building
		// 2 with status "0".
		JsonObject report = server.data().getAsJsonArray("consumers").get(12).getAsJsonObject();
		assertEquals("2", report.get("BuildingID").getAsString());
		assertEquals("0", report.get("Status").getAsString());
		// The same customer reported to the same building a second time must be refused.
		pickBuilding(activity, 1);
		fill(activity, "刘客户", "13912345678");
		click(activity.findViewById(R.id.iv_keep));
		waitForToast("添加失败");
	}

	@Test
	public void theReportedCustomerShowsInTheReportedList() {
		signIn();
		AddCustomActivity activity = start(AddCustomActivity.class);
		pickBuilding(activity, 0);
		fill(activity, "刘客户", "13912345678");
		click(activity.findViewById(R.id.iv_keep));
		waitForToast("添加成功");
		ReportLookActivity look = start(ReportLookActivity.class);
		ListView list = (ListView) look.findViewById(R.id.listView);
		// The reported list is expected to hold five rows, with the new customer first.
		waitFor(() -> rows(list) == 5);
		assertEquals("刘客户", text(row(list, 0), R.id.tv_realname));
		click(look.findViewById(R.id.imageView_addcustom));
		assertEquals(AddCustomActivity.class.getName(), nextStarted(look).getComponent().getClassName());
	}
}
