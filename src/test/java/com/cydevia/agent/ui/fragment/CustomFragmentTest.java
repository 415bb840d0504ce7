/*
 * Tests the customer tab of the main screen, a view pager of seven status pages with a search box
 * and an add button above it. openTab signs in, starts the main screen, selects the message tab
 * and keeps the screen and the pager in fields. Lists fill later, so each test waits for its row
 * count. The whole tab shows ten rows per page, and a pull from the top reloads only the first
 * page.
 */
package com.cydevia.agent.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.GetAgentEntity;
import com.cydevia.agent.ui.activity.AddCustomActivity;
import com.cydevia.agent.ui.activity.MainActivity;
import com.cydevia.agent.ui.activity.ReportDetailActivity;
import com.cydevia.agent.ui.activity.SearchCustomActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

public class CustomFragmentTest extends AppTestCase {

	private MainActivity main;
	private ViewPager pager;

	private void openTab() {
		signIn();
		main = start(MainActivity.class);
		click(main.findViewById(R.id.message_radioButton));
		pager = (ViewPager) main.findViewById(R.id.viewpager);
	}

	@Test
	public void theWholeTabPagesNewestFirst() {
		untaggedStatus();
		openTab();
		// Page 0 is the whole list. Its footer loads the next page, taking ten rows to twelve, and
		// the later pull resets the list to ten.
		ListView list = pageList(pager, 0);
		waitFor(() -> rows(list) == 10);
		assertEquals("张三", text(row(list, 0), R.id.tv_realname));
		assertEquals("陈三", text(row(list, 1), R.id.tv_realname));
		click(footer(list));
		waitFor(() -> rows(list) == 12);
		assertEquals("李四", text(row(list, 10), R.id.tv_realname));
		assertNull(tagOfReusedRow(list, 10));
		pull(list, 20, 300);
		waitForReplies();
		assertEquals(10, rows(list));
	}

	@Test
	public void everyPageRequestEndsWhateverItsReply() {
		for (int tab = 0; tab < 7; tab++) {
			// Each tab gets a reset server taken offline, so its page request fails and the page
			// must still end its loading.
			server.reset();
			offline();
			openTab();
			clickTab(main.findViewById(R.id.tab_strip_home), tab);
			ListView list = pageList(pager, tab);
			waitForReplies();
			pagesEndWhateverTheReply(list, "consumers");
		}
	}

	@Test
	public void eachStatusTabListsItsCustomersWithTheirTag() {
		openTab();
		String[] firstNames = { "张三", "陈三", "张三", "冯二", "赵六", "钱七", "孙八" };
		// Expected row count per tab: the whole tab shows its first page of ten, and the status
		// tabs show fewer.
		int[] counts = { 10, 4, 3, 2, 1, 1, 1 };
		// Tag drawable per status tab. Tab 0 shows no tag, so its entry is never checked.
		int[] tags = { 0, R.drawable.nothouse, R.drawable.alreadysee, R.drawable.alreadysubscribed, R.drawable.alreadysigned,
				R.drawable.alreadyreceived, R.drawable.alreadyknot };
		for (int tab = 0; tab < 7; tab++) {
			clickTab(main.findViewById(R.id.tab_strip_home), tab);
			assertEquals(tab, pager.getCurrentItem());
			ListView list = pageList(pager, tab);
			final int count = counts[tab];
			waitFor(() -> rows(list) == count);
			View row = row(list, 0);
			assertEquals(firstNames[tab], text(row, R.id.tv_realname));
			if (tab > 0) {
				String uri = ImageLoader.getInstance().getLoadingUriForView((ImageView) row.findViewById(R.id.iv_tags));
				// The image loader's key for the tag view starts with a drawable URI for the
				// resource ID, followed by an underscore; only the part before the underscore is
				// compared.
				assertEquals("drawable://" + tags[tab], uri.substring(0, uri.indexOf('_')));
			}
		}
	}

	@Test
	public void aRowOpensItsReportAndTheBarOpensSearchAndReport() {
		openTab();
		ListView list = pageList(pager, 0);
		waitFor(() -> rows(list) == 10);
		row(list, 1).performClick();
		android.content.Intent detail = nextStarted(main);
		assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The row's entity reaches the detail screen as a serializable extra, so its phone matches
		// the second row's customer.
		assertEquals("13911110011", ((GetAgentEntity) detail.getSerializableExtra("GetAgentEntity")).getPhone());
		// The search box and add button sit in the pager's parent, not in the pages themselves.
		View tab = (View) pager.getParent();
		click(tab.findViewById(R.id.input_edittext));
		assertEquals(SearchCustomActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		click(tab.findViewById(R.id.topbar_addcustom));
		assertEquals(AddCustomActivity.class.getName(), nextStarted(main).getComponent().getClassName());
	}
}
