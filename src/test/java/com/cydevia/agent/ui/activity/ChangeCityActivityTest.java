/*
 * Opens the city picker without signing in, waits for its two rows and picks the second. It
 * expects the city name and id to be stored under the "city" and "cityid" preference keys and the
 * picker to finish.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.http.PrefUtil;

import org.junit.Test;

public class ChangeCityActivityTest extends AppTestCase {

	@Test
	public void choosingACityStoresItsNameAndId() {
		ChangeCityActivity activity = start(ChangeCityActivity.class);
		ListView cities = (ListView) activity.findViewById(R.id.listView_city);
		waitFor(() -> rows(cities) == 2);
		// performItemClick goes through the list's item-click listener with position 1 and id 1,
		// not through the row view's own click.
		cities.performItemClick(row(cities, 1), 1, 1);
		assertEquals("上海", PrefUtil.get(app(), "city", ""));
		assertEquals("289", PrefUtil.get(app(), "cityid", ""));
		assertTrue(activity.isFinishing());
	}
}
