/*
 * Checks the new-building list, its keyword search, and the price and room filters in the expand
 * tab. Every search or filter sends a request, so each count is read only after waitForReplies.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.ui.widget.ExpandTabView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewhouseActivityTest extends AppTestCase {

	@Test
	public void listsNewBuildingsAndSearchesByKeyword() {
		NewhouseActivity activity = start(NewhouseActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.listView_newhouse);
		waitForReplies();
		assertEquals(10, rows(list));
		((EditText) activity.findViewById(R.id.input_edittext)).setText("公馆");
		click(activity.findViewById(R.id.iv_search));
		waitForReplies();
		assertEquals(1, rows(list));
		assertEquals("运河公馆", text(row(list, 0), R.id.txv_name));
	}

	@Test
	public void filtersByPriceAndRoomsFromTheTabs() {
		NewhouseActivity activity = start(NewhouseActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.listView_newhouse);
		ExpandTabView tabs = (ExpandTabView) activity.findViewById(R.id.expandtab_view);
		waitForReplies();
		// Picks item 1 of tab 1, the lowest price band. No building falls under it, so the list
		// empties and the tab title takes the band's name.
		choose(tabs, 1, 1);
		waitForReplies();
		assertEquals("您选择了10000元/平米以下", ShadowToast.getTextOfLatestToast());
		assertEquals("10000元/平米以下", tabs.getTitle(1));
		assertEquals(0, rows(list));
		// Item 3 of the price tab matches two buildings. Item 1 of tab 2 then leaves one, so the
		// room filter applies on top of the price filter.
		choose(tabs, 1, 3);
		waitForReplies();
		assertEquals(2, rows(list));
		choose(tabs, 2, 1);
		waitForReplies();
		assertEquals(1, rows(list));
		assertEquals("潞河湾", text(row(list, 0), R.id.txv_name));
	}
}
