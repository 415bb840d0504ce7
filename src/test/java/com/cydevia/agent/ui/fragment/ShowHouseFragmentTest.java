/*
 * Robolectric tests of the house list tab of MainActivity: paging by its footer, refreshing by a
 * pull, and filtering and sorting through the ExpandTabView. openTab opens the tab and expects a
 * first page of 10 rows. choose picks an item of one tab's drop-down, and chooseMore picks a group
 * and item of the fourth tab, 更多. Each choice sends a new request, so every step waits for the
 * replies before it reads the list.
 */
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
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

public class ShowHouseFragmentTest extends AppTestCase {

	private MainActivity main;
	private ListView list;

	private void openTab() {
		main = start(MainActivity.class);
		click(main.findViewById(R.id.showhouse_radioButton));
		// The tab bar is created only after the tab's fragment is shown, so wait for it before
		// looking up the list.
		waitFor(() -> main.findViewById(R.id.expandtab_view) != null);
		list = (ListView) main.findViewById(R.id.listView_newhouse);
		waitForReplies();
		assertEquals(10, rows(list));
	}

	/** Taps the list's footer, which loads the next page. */
	private void loadMore() {
		click(footer(list));
		waitForReplies();
	}

	@Test
	public void listsBuildingsAndLoadsTheNextPage() {
		openTab();
		loadMore();
		// The second load is past the last page. The list must stay at 14 rows, all with different
		// names, so nothing is added twice.
		loadMore();
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < rows(list); i++) {
			names.add(text(row(list, i), R.id.txv_name));
		}
		assertEquals(14, names.size());
		assertEquals(14, rows(list));
		assertEquals("陆家嘴壹号", text(row(list, 13), R.id.txv_name));
		row(list, 0).performClick();
		assertEquals(DetailHomePageActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		comeBack();
		waitForReplies();
		// Returning reloads the first page, and the next load brings back the same 4 rows.
		assertEquals(10, rows(list));
		loadMore();
		assertEquals(14, rows(list));
		click(main.findViewById(R.id.input_edittext));
		assertEquals(SearchHomePageActivity.class.getName(), nextStarted(main).getComponent().getClassName());
	}

	@Test
	public void theNextPageAndARefreshKeepTheChosenOrder() {
		openTab();
		loadMore();
		// Group 2 of 更多 sets the order; with item 1, 宋庄画苑 comes first.
		chooseMore((ExpandTabView) main.findViewById(R.id.expandtab_view), 2, 1);
		waitForReplies();
		assertEquals("宋庄画苑", text(row(list, 0), R.id.txv_name));
		loadMore();
		assertEquals(14, rows(list));
		assertEquals("西山别墅", text(row(list, 13), R.id.txv_name));
		// The count of shown dialogs stands for the number of requests. The pull from 10 to 1000
		// must add exactly one, and the refreshed first page must keep the chosen order.
		int requests = ShadowDialog.getShownDialogs().size();
		pull(list, 10, 1000);
		waitForReplies();
		assertEquals(requests + 1, ShadowDialog.getShownDialogs().size());
		assertEquals(10, rows(list));
		assertEquals("宋庄画苑", text(row(list, 0), R.id.txv_name));
	}

	@Test
	public void comingBackClearsTheFilters() {
		openTab();
		ExpandTabView tabs = (ExpandTabView) main.findViewById(R.id.expandtab_view);
		choose(tabs, 1, 5);
		waitForReplies();
		chooseMore(tabs, 1, 3);
		waitForReplies();
		assertEquals(6, rows(list));
		comeBack();
		waitForReplies();
		// Coming back resets the price tab's title to 价格. The next type choice then shows 9 rows,
		// the count with no price or 更多 filter left.
		assertEquals("价格", tabs.getTitle(1));
		choose(tabs, 2, 3);
		waitForReplies();
		assertEquals(9, rows(list));
	}

	@Test
	public void filtersAndSortsFromTheTabs() {
		openTab();
		ExpandTabView tabs = (ExpandTabView) main.findViewById(R.id.expandtab_view);
		choose(tabs, 2, 5);
		waitForReplies();
		assertEquals(3, rows(list));
		assertEquals("五室以上", tabs.getTitle(2));
		// Choosing item 0 of a tab clears its filter before the next tab is tried.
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

	@Test
	public void anyDistrictOfALargeCityCanBeChosen() {
		// Adds 21 districts to city 199 in the served data.
		for (int i = 0; i < 21; i++) {
			JsonObject district = new JsonObject();
			district.addProperty("DistrictID", String.valueOf(100 + i));
			district.addProperty("CityID", "199");
			district.addProperty("DistrictName", "新区" + i);
			server.data().getAsJsonArray("districts").add(district);
		}
		openTab();
		ExpandTabView tabs = (ExpandTabView) main.findViewById(R.id.expandtab_view);
		// Item 25 shows 新区20, the last district added, so 25 - 20 = 5 items come before the added
		// ones.
		choose(tabs, 0, 25);
		waitForReplies();
		assertEquals("新区20", tabs.getTitle(0));
	}

	/** Picks a group of the 更多 tab, then one of its items. */
	private void chooseMore(ExpandTabView tabs, int group, int item) {
		// Child 3 of the tab bar is the 更多 tab; clicking it opens the popup that popup() returns.
		tabs.getChildAt(3).performClick();
		View more = popup();
		ListView groups = (ListView) more.findViewById(R.id.listView_group);
		// Rows are built with getView and clicked directly, so the chosen position need not be
		// laid out on screen.
		groups.getAdapter().getView(group, null, groups).performClick();
		ListView items = (ListView) more.findViewById(R.id.listView);
		items.getAdapter().getView(item, null, items).performClick();
	}
}
