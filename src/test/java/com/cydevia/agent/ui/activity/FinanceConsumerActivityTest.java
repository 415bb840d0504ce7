/*
 * Checks the financed-customer screen, which has one tab per status. open starts a fresh screen,
 * selects the given tab and returns that page's list, keeping the screen and its pager in fields
 * for the assertions. The tests cover the names and status labels in each tab, pages that end even
 * when the reply fails, and a newly introduced customer landing in the first tab. The last test
 * opens a customer's detail and dials the customer.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class FinanceConsumerActivityTest extends AppTestCase {

	private FinanceConsumerActivity activity;
	private ViewPager pager;

	private ListView open(int tab) {
		activity = start(FinanceConsumerActivity.class);
		pager = (ViewPager) activity.findViewById(R.id.viewpager);
		clickTab(activity.findViewById(R.id.tab_strip_home), tab);
		return pageList(pager, tab);
	}

	@Test
	public void listsTheCustomersOfEachStatus() {
		signIn();
		// Both arrays are indexed by tab, so entry i gives the first customer and the status label
		// expected in tab i.
		String[] names = { "罗五", "马二", "高三", "林四" };
		String[] labels = { "未跟进", "跟进中", "已结单", "无效" };
		for (int tab = 0; tab < 4; tab++) {
			ListView list = open(tab);
			assertEquals(labels[tab], pager.getAdapter().getPageTitle(tab));
			waitFor(() -> rows(list) > 0);
			assertEquals(names[tab], text(row(list, 0), R.id.tv_consumerName));
			assertEquals(labels[tab], text(row(list, 0), R.id.tv_financeConsumerStatus));
		}
	}

	@Test
	public void everyPageRequestEndsWhateverItsReply() {
		signIn();
		for (int tab = 0; tab < 4; tab++) {
			// Each tab starts from reset server data and is then taken offline before its screen
			// opens.
			server.reset();
			offline();
			ListView list = open(tab);
			waitForReplies();
			pagesEndWhateverTheReply(list, "financeConsumers");
		}
	}

	@Test
	public void aNewCustomerIsInTheFirstTab() {
		signIn();
		// A customer introduced for product 1 with typeID "1" is expected to land in the first
		// status tab.
		IntroduceCustomActivity introduce = start(IntroduceCustomActivity.class,
				new android.content.Intent(app(), IntroduceCustomActivity.class).putExtra("FinanceID", "1").putExtra("typeID", "1"));
		((EditText) introduce.findViewById(R.id.et_name)).setText("周客户");
		((EditText) introduce.findViewById(R.id.et_phone)).setText("13712345678");
		click(introduce.findViewById(R.id.iv_introduceadd));
		waitForToast("您已提交成功");
		ListView list = open(0);
		// The first tab grows to three rows, with the new customer on top.
		waitFor(() -> rows(list) == 3);
		assertEquals("周客户", text(row(list, 0), R.id.tv_consumerName));
	}

	@Test
	public void aRowOpensTheCustomerWhoCanBeDialled() {
		signIn();
		ListView list = open(1);
		waitFor(() -> rows(list) == 1);
		row(list, 0).performClick();
		Activity detail = follow(activity);
		// The detail shows the status inside full-width parentheses, unlike the bare label in the
		// list.
		assertEquals("（跟进中）", text(detail.getWindow().getDecorView(), R.id.tv_financeConsumerStatus));
		assertEquals("介绍客户", text(detail.getWindow().getDecorView(), R.id.tv_consumerSource));
		assertEquals("安心贷2号", text(detail.getWindow().getDecorView(), R.id.tv_financeProductName));
		click(detail.findViewById(R.id.iv_phone));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the dialog starts an intent that carries the customer's tel: number.
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("tel:13611110002", nextStarted(detail).getDataString());
	}
}
