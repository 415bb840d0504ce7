/*
 * Checks the finance screen's tabs, product lists and ads. open signs in, starts the screen and
 * waits until the pager has an adapter. The stored city decides the tabs: with "北京" there are two,
 * and with no city set there are three. Lists load ten products per first page, and a footer click
 * loads the next page. One test checks that a failed page can be asked for again once the server
 * is back. Another checks that the products reappear after the screen is rebuilt.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.server.StubServer;

import org.junit.Test;

public class FinanceActivityTest extends AppTestCase {

	private FinanceActivity finance;
	private ViewPager pager;

	private void open() {
		signIn();
		finance = start(FinanceActivity.class);
		pager = (ViewPager) finance.findViewById(R.id.viewpager);
		waitFor(() -> pager.getAdapter() != null);
	}

	@Test
	public void oneTabPerTypeOfTheCityWithItsProducts() {
		// The city must be stored before open, because the tabs are built from the city read at
		// start.
		PrefUtil.put(app(), "city", "北京");
		open();
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("理财", pager.getAdapter().getPageTitle(1));
		ListView loans = pageList(pager, 0);
		waitFor(() -> rows(loans) == 10);
		assertEquals("安心贷1号", text(row(loans, 0), R.id.tv_finaceproductname));
		// The footer click asks for the next page, which adds one product, taking the list from 10
		// to 11 rows.
		click(footer(loans));
		waitFor(() -> rows(loans) == 11);
		clickTab(finance.findViewById(R.id.tab_strip_home), 1);
		ListView savings = pageList(pager, 1);
		waitFor(() -> rows(savings) == 3);
		row(savings, 0).performClick();
		Intent detail = nextStarted(finance);
		assertEquals(DetailFinanceActivity.class.getName(), detail.getComponent().getClassName());
		// The first savings product opens its detail with FinanceID "12".
		assertEquals("12", detail.getStringExtra("FinanceID"));
	}

	@Test
	public void aPageThatFailedIsAskedForAgain() {
		PrefUtil.put(app(), "city", "北京");
		open();
		ListView loans = pageList(pager, 0);
		waitFor(() -> rows(loans) == 10);
		offline();
		// Offline, the page request fails, and the footer must return to its load-more text so it
		// can be tapped again.
		click(footer(loans));
		waitForReplies();
		assertEquals("点击加载更多", footer(loans).getText().toString());
		// With the server restarted, the same footer click loads the page that failed.
		StubServer.start();
		click(footer(loans));
		waitFor(() -> rows(loans) == 11);
	}

	@Test
	public void theProductsShowAgainWhenTheScreenIsRebuilt() {
		PrefUtil.put(app(), "city", "北京");
		open();
		// The rebuilt screen's pager creates its pages anew, and which child holds the first tab
		// is not fixed. The wait therefore searches every child for a list with ten rows and the
		// first product.
		ViewPager rebuilt = (ViewPager) recreate().findViewById(R.id.viewpager);
		waitFor(() -> {
			for (int i = 0; i < rebuilt.getChildCount(); i++) {
				ListView list = (ListView) rebuilt.getChildAt(i).findViewById(R.id.listView);
				if (rows(list) == 10 && "安心贷1号".equals(text(row(list, 0), R.id.tv_finaceproductname))) {
					return true;
				}
			}
			return false;
		});
	}

	@Test
	public void theAdsOfTypeThreeOrFourOpenTheirPage() {
		open();
		assertEquals(3, pager.getAdapter().getCount());
		ViewPager ads = (ViewPager) finance.findViewById(R.id.myViewpager);
		// The ads pager is expected to hold two pages. The page at child 1 starts nothing when
		// clicked, and the page at child 0 opens TopDetailActivity.
		waitFor(() -> ads.getAdapter() != null && ads.getChildCount() == 2);
		ads.getChildAt(1).performClick();
		assertNull(nextStarted(finance));
		ads.getChildAt(0).performClick();
		Intent page = nextStarted(finance);
		assertEquals(TopDetailActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("安心贷", page.getStringExtra("Title"));
	}

	@Test
	public void aProductRowIntroducesACustomer() {
		open();
		ListView loans = pageList(pager, 0);
		waitFor(() -> rows(loans) == 10);
		// The introduce button on the third loan row passes typeID "2" and that product's
		// FinanceID "3".
		row(loans, 2).findViewById(R.id.iv_introduction).performClick();
		Intent introduce = nextStarted(finance);
		assertEquals(IntroduceCustomActivity.class.getName(), introduce.getComponent().getClassName());
		assertEquals("2", introduce.getStringExtra("typeID"));
		assertEquals("3", introduce.getStringExtra("FinanceID"));
	}
}
