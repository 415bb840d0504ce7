package com.cydevia.agent.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.ui.activity.DetailHomePageActivity;
import com.cydevia.agent.ui.activity.MainActivity;
import com.cydevia.agent.ui.activity.SearchHomePageActivity;
import com.cydevia.agent.ui.widget.ExpandTabView;

import org.junit.Test;

public class ShowHouseFragmentTest extends AppTestCase {

	private MainActivity main;
	private ListView list;

	private void openTab() {
		main = start(MainActivity.class);
		click(main.findViewById(R.id.showhouse_radioButton));
		waitFor(() -> main.findViewById(R.id.expandtab_view) != null);
		list = (ListView) main.findViewById(R.id.listView_newhouse);
		waitForReplies();
		assertEquals(10, rows(list));
	}

	@Test
	public void listsBuildingsAndLoadsTheNextPage() {
		openTab();
		click(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
		waitFor(() -> rows(list) == 12);
		assertEquals("徐汇滨江", text(row(list, 11), R.id.txv_name));
		row(list, 0).performClick();
		assertEquals(DetailHomePageActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		click(main.findViewById(R.id.input_edittext));
		assertEquals(SearchHomePageActivity.class.getName(), nextStarted(main).getComponent().getClassName());
	}

	@Test
	public void filtersAndSortsFromTheTabs() {
		openTab();
		ExpandTabView tabs = (ExpandTabView) main.findViewById(R.id.expandtab_view);
		choose(tabs, 2, 5);
		waitForReplies();
		assertEquals(3, rows(list));
		assertEquals("五室以上", tabs.getTitle(2));
		choose(tabs, 2, 0);
		waitForReplies();
		choose(tabs, 1, 3);
		waitForReplies();
		assertEquals(2, rows(list));
		assertEquals("运河公馆", text(row(list, 0), R.id.txv_name));
		choose(tabs, 1, 0);
		waitForReplies();
		chooseMore(tabs, 2, 4);
		waitForReplies();
		assertEquals("花乡里", text(row(list, 0), R.id.txv_name));
		chooseMore(tabs, 2, 3);
		waitForReplies();
		assertEquals("南苑雅居", text(row(list, 0), R.id.txv_name));
		chooseMore(tabs, 0, 4);
		waitForReplies();
		assertEquals(1, rows(list));
		assertEquals("西山别墅", text(row(list, 0), R.id.txv_name));
	}

	/** Picks a group of the 更多 tab, then one of its items. */
	private void chooseMore(ExpandTabView tabs, int group, int item) {
		tabs.getChildAt(3).performClick();
		View more = popup();
		ListView groups = (ListView) more.findViewById(R.id.listView_group);
		groups.getAdapter().getView(group, null, groups).performClick();
		ListView items = (ListView) more.findViewById(R.id.listView);
		items.getAdapter().getView(item, null, items).performClick();
	}
}
