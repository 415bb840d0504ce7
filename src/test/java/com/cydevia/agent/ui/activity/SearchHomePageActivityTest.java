package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.http.PrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchHomePageActivityTest extends AppTestCase {

	/**
	 * Opens a fresh screen for each search, so the history one call writes is what the next screen
	 * loads.
	 */
	private SearchHomePageActivity search(String keyword) {
		SearchHomePageActivity activity = start(SearchHomePageActivity.class);
		((EditText) activity.findViewById(R.id.input_edittext)).setText(keyword);
		click(activity.findViewById(R.id.iv_search));
		return activity;
	}

	@Test
	public void searchesByKeywordAndOpensAResult() {
		SearchHomePageActivity activity = search("花");
		ListView results = (ListView) activity.findViewById(R.id.listView_searchdetail);
		waitFor(() -> rows(results) == 2);
		assertEquals("阳光花园", text(row(results, 0), R.id.txv_name));
		row(results, 1).performClick();
		// The second row opens its building and passes its ID as the BuildingID extra.
		assertEquals("11", nextStarted(activity).getStringExtra("BuildingID"));
	}

	@Test
	public void anEmptyBoxIsNotSearched() {
		search("");
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void keepsReusesAndClearsOnlyItsHistory() {
		signIn();
		search("花园");
		search("公馆");
		SearchHomePageActivity activity = start(SearchHomePageActivity.class);
		ListView history = (ListView) activity.findViewById(R.id.search_history_lv);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.search_history_ll).getVisibility());
		assertEquals("公馆", ((android.widget.TextView) row(history, 0)).getText().toString());
		// Tapping the older entry puts its keyword back in the box. Clearing then empties the
		// search preference but keeps userID.
		history.performItemClick(row(history, 1), 1, 1);
		assertEquals("花园", ((EditText) activity.findViewById(R.id.input_edittext)).getText().toString());
		click(activity.findViewById(R.id.clear_history_btn));
		assertEquals("", PrefUtil.get(app(), "search", ""));
		assertEquals("1", PrefUtil.get(app(), "userID", ""));
	}
}
