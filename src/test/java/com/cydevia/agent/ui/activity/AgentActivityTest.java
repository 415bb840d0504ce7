/*
 * Signs in and checks two customer lists. Each waits for ten rows from the server and reads the
 * first row's text. On the hub, the test also taps the report-look and commission images and
 * checks which activity each one starts.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;

import org.junit.Test;

public class AgentActivityTest extends AppTestCase {

	@Test
	public void theHubListsCustomersAndOpensItsEntries() {
		signIn();
		AgentActivity hub = start(AgentActivity.class);
		ListView list = (ListView) hub.findViewById(R.id.listView);
		// Rows come from an asynchronous reply, so the assertions on the first row must wait for
		// the count.
		waitFor(() -> rows(list) == 10);
		assertEquals("到访", text(row(list, 0), R.id.iv_statusdsc));
		click(hub.findViewById(R.id.imageView_reportlook));
		assertEquals(ReportLookActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
		click(hub.findViewById(R.id.imageView_agentcommission));
		assertEquals(AgentCommissionActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
	}

	@Test
	public void myCustomersListsTheAgentsCustomers() {
		signIn();
		MyCustomActivity activity = start(MyCustomActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.listView_mycustom);
		waitFor(() -> rows(list) == 10);
		assertEquals("张三", text(row(list, 0), R.id.tv_realname));
	}
}
