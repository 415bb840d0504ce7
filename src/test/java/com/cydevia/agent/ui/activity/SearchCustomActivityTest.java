/*
 * Searches customers by name and by phone digits. It then checks that clearing history empties
 * only this screen's searchcustom preference and leaves the building search history and the
 * signed-in userID in place.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.http.PrefUtil;

import org.junit.Test;

public class SearchCustomActivityTest extends AppTestCase {

	@Test
	public void findsCustomersByNameOrPhoneAndClearsOnlyItsHistory() {
		signIn();
		untaggedStatus();
		// A building search history is stored first, so the clear below can be shown not to touch
		// it.
		PrefUtil.put(app(), "search", "花园");
		SearchCustomActivity activity = start(SearchCustomActivity.class);
		((EditText) activity.findViewById(R.id.input_edittext)).setText("张三");
		click(activity.findViewById(R.id.iv_search));
		ListView results = (ListView) activity.findViewById(R.id.listView_searchdetail);
		waitFor(() -> rows(results) == 2);
		assertNull(tagOfReusedRow(results, 0));
		((EditText) activity.findViewById(R.id.input_edittext)).setText("110011");
		click(activity.findViewById(R.id.iv_search));
		waitFor(() -> rows(results) == 1);
		assertEquals("陈三", text(row(results, 0), R.id.tv_realname));
		// History is kept newest first as comma-terminated entries: after the name and then the
		// digits are searched, it holds the digits, then the name, then a trailing comma.
		assertEquals("110011,张三,", PrefUtil.get(app(), "searchcustom", ""));
		click(activity.findViewById(R.id.clear_history_btn));
		assertEquals("", PrefUtil.get(app(), "searchcustom", ""));
		assertEquals("花园", PrefUtil.get(app(), "search", ""));
		assertEquals("1", PrefUtil.get(app(), "userID", ""));
	}
}
