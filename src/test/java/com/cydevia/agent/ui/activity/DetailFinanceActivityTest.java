/*
 * Opens the finance-product detail with a FinanceID extra and waits until the product name is
 * filled in. Product 1 carries its detail as HTML, which is loaded into the WebView as data.
 * Product 2 carries a link, which is loaded as a URL. The loan button passes the product on to the
 * next screen.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;

import org.junit.Test;

public class DetailFinanceActivityTest extends AppTestCase {

	private DetailFinanceActivity open(String id) {
		Intent intent = new Intent(app(), DetailFinanceActivity.class);
		intent.putExtra("FinanceID", id);
		DetailFinanceActivity activity = start(DetailFinanceActivity.class, intent);
		// The awaited name is built from the id, so open only fits products whose name follows the
		// "安心贷" + id + "号" pattern.
		waitForText((TextView) activity.findViewById(R.id.tv_financeProductName), "安心贷" + id + "号");
		return activity;
	}

	@Test
	public void showsTheProductAndItsDetail() {
		DetailFinanceActivity activity = open("1");
		assertEquals("刘经理", text(activity.getWindow().getDecorView(), R.id.tv_productManager));
		WebView detail = (WebView) activity.findViewById(R.id.webview_financedetail);
		assertEquals("<p>产品介绍：额度高，审批快。</p>", shadowOf(detail).getLastLoadData().data);
		WebView linked = (WebView) open("2").findViewById(R.id.webview_financedetail);
		// Product 2's detail is a link, so the WebView records a loaded URL instead of loaded
		// data.
		assertEquals("http://android.agent.example/files/about.html", shadowOf(linked).getLastLoadedUrl());
	}

	@Test
	public void asksForALoan() {
		DetailFinanceActivity activity = open("1");
		click(activity.findViewById(R.id.iv_loan));
		// The loan button passes typeID "1" along with the product's own FinanceID.
		Intent introduce = nextStarted(activity);
		assertEquals("1", introduce.getStringExtra("typeID"));
		assertEquals("1", introduce.getStringExtra("FinanceID"));
	}
}
