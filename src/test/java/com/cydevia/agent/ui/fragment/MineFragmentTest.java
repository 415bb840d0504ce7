/*
 * Robolectric tests of the 我的 tab of MainActivity, opened by openMine, which signs in, starts the
 * activity and clicks the tab's radio button. They check the agent's name and company, the rows
 * that start other screens, the hidden back control, the update dialog, and the message dot fed by
 * push broadcasts.
 */
package com.cydevia.agent.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.ui.activity.FinanceConsumerActivity;
import com.cydevia.agent.ui.activity.MainActivity;
import com.cydevia.agent.ui.activity.MyAboutActivity;
import com.cydevia.agent.ui.activity.MyCommissionActivity;
import com.cydevia.agent.ui.activity.MyPersonalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.jpush.android.api.JPushInterface;

public class MineFragmentTest extends AppTestCase {

	private MainActivity main;

	private void openMine() {
		// Signing in comes before the start so the tab has an agent to show.
		signIn();
		main = start(MainActivity.class);
		click(main.findViewById(R.id.mine_radioButton));
	}

	@Test
	public void showsTheAgentAndOpensItsRows() {
		openMine();
		assertEquals("我的", text(main.getWindow().getDecorView(), R.id.topbar_title));
		assertEquals("王经纪", text(main.getWindow().getDecorView(), R.id.name_textview));
		assertEquals("示例地产", text(main.getWindow().getDecorView(), R.id.company_textview));
		// With no pushed message, the new-message dot stays hidden.
		assertEquals(View.GONE, main.findViewById(R.id.message_imageView).getVisibility());
		// rows and screens pair by index: clicking rows[i] must start screens[i].
		int[] rows = { R.id.logined_RelativeLayout, R.id.RelativeLayout_commission, R.id.RelativeLayout_finance, R.id.RelativeLayout_about };
		Class<?>[] screens = { MyPersonalActivity.class, MyCommissionActivity.class, FinanceConsumerActivity.class, MyAboutActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(main.findViewById(rows[i]));
			assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
		}
	}

	@Test
	public void theTitleBarHasNoBackControl() {
		openMine();
		ViewGroup left = (ViewGroup) main.findViewById(R.id.topbar_left);
		// Every child of the left title area must be GONE; any visible one would act as a back
		// control.
		for (int i = 0; i < left.getChildCount(); i++) {
			assertEquals(View.GONE, left.getChildAt(i).getVisibility());
		}
	}

	@Test
	public void theUpdateRowOffersANewerVersion() {
		openMine();
		waitForReplies();
		// The served versionCode is raised only after the startup replies finish, so the newer
		// version is met by the check that the update row sends.
		server.data().getAsJsonObject("version").addProperty("versionCode", "3");
		click(main.findViewById(R.id.RelativeLayout_update));
		// The dialog appears after the reply arrives, so poll for it.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("当前版本", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void aPushedMessageLightsTheDotAndIsListed() {
		// Two notifications are broadcast before the tab opens, addressed to the app's package and
		// category. The second copies the first but changes its title, so both share MSG_ID 1001.
		Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app().getPackageName())
				.addCategory(app().getPackageName());
		push.putExtra(JPushInterface.EXTRA_MSG_ID, "1001");
		push.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新盘开售");
		push.putExtra(JPushInterface.EXTRA_ALERT, "阳光花园本周末开盘");
		app().sendBroadcast(push);
		app().sendBroadcast(new Intent(push).putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "报备提醒"));
		openMine();
		assertEquals(View.VISIBLE, main.findViewById(R.id.message_imageView).getVisibility());
		click(main.findViewById(R.id.RelativeLayout_message));
		Activity messages = follow(main);
		ListView list = (ListView) messages.findViewById(R.id.listView);
		// Both notifications are listed despite the shared MSG_ID, in the order they were
		// received.
		assertEquals(2, rows(list));
		assertEquals("新盘开售", text(row(list, 0), R.id.txv_name));
		assertEquals("报备提醒", text(row(list, 1), R.id.txv_name));
		assertEquals("阳光花园本周末开盘", text(row(list, 0), R.id.txv_area));
	}
}
