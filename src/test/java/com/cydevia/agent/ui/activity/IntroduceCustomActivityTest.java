/*
 * Exercises the screen that introduces a customer for a finance product. The product ID and type
 * arrive as intent extras, and the name and phone are checked on the spot. A signed-in submission
 * is stored by the test server. The validation test needs no sign-in, because each case is refused
 * with a toast that is read at once, without waiting for a reply.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IntroduceCustomActivityTest extends AppTestCase {

	/**
	 * FinanceID and typeID are the only extras set. Type "1" leaves the loan option checked, as
	 * the second test asserts.
	 */
	private IntroduceCustomActivity open(String type) {
		Intent intent = new Intent(app(), IntroduceCustomActivity.class);
		intent.putExtra("FinanceID", "3");
		intent.putExtra("typeID", type);
		return start(IntroduceCustomActivity.class, intent);
	}

	private void submit(IntroduceCustomActivity activity, String name, String phone) {
		((EditText) activity.findViewById(R.id.et_name)).setText(name);
		((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
		click(activity.findViewById(R.id.iv_introduceadd));
	}

	@Test
	public void checksTheCustomer() {
		IntroduceCustomActivity activity = open("1");
		submit(activity, "周客户", "");
		assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
		submit(activity, "", "13712345678");
		assertEquals("姓名为空", ShadowToast.getTextOfLatestToast());
		// Ten digits instead of eleven passes both empty checks but fails the phone format check.
		submit(activity, "周客户", "1371234567");
		assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void introducesACustomerNotYetFollowedUp() {
		signIn();
		IntroduceCustomActivity activity = open("1");
		assertEquals(true, ((RadioButton) activity.findViewById(R.id.loan)).isChecked());
		click(activity.findViewById(R.id.introduction));
		((EditText) activity.findViewById(R.id.et_insert)).setText("想买理财");
		submit(activity, "周客户", "13712345678");
		waitForToast("您已提交成功");
		assertEquals(FinanceActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		// Index 5 expects the new record to follow five existing entries. Its fields show status 0
		// for a customer not yet followed up, source 2, the product ID from the extra and the
		// signed-in user's ID.
		JsonObject added = server.data().getAsJsonArray("financeConsumers").get(5).getAsJsonObject();
		assertEquals("0", added.get("financeConsumerStatus").getAsString());
		assertEquals("2", added.get("consumerSource").getAsString());
		assertEquals("3", added.get("productID").getAsString());
		assertEquals("1", added.get("userID").getAsString());
	}
}
