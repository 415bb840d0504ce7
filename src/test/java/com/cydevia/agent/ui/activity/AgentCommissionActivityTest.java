/*
 * Signs in, waits until the pending commission reads 12000, then reads the settled figure and
 * checks that the cash-out button only toasts that the feature is not open.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AgentCommissionActivityTest extends AppTestCase {

	@Test
	public void showsPendingAndSettledCommission() {
		signIn();
		AgentCommissionActivity activity = start(AgentCommissionActivity.class);
		// Waiting on the pending figure first means the settled figure is asserted only after the
		// reply has filled the screen.
		waitForText((TextView) activity.findViewById(R.id.tv_nohave), "12000");
		assertEquals("36000", text(activity.getWindow().getDecorView(), R.id.tv_have));
		click(activity.findViewById(R.id.iv_cash));
		assertEquals("暂未开启此功能", ShadowToast.getTextOfLatestToast());
	}
}
