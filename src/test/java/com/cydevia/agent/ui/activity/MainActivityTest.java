/*
 * Checks the main screen's bottom tabs and its double-back exit. The shown helper counts a view as
 * on screen only if it and every ancestor up to the content container are visible. This lets the
 * tab test tell which page is active without knowing how pages are swapped.
 */
package com.cydevia.agent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestCase {

	/**
	 * Walks up the parents until content_RelativeLayout is reached. A hidden ancestor, a missing
	 * view, or a view outside that container all return false.
	 */
	private boolean shown(MainActivity main, int id) {
		View view = main.findViewById(id);
		while (view != null && view.getVisibility() == View.VISIBLE) {
			if (view.getId() == R.id.content_RelativeLayout) {
				return true;
			}
			view = (View) view.getParent();
		}
		return false;
	}

	@Test
	public void theTabsShowTheirPagesStartingAtHome() {
		signIn();
		MainActivity main = start(MainActivity.class);
		assertTrue(((RadioButton) main.findViewById(R.id.homepage_radioButton)).isChecked());
		assertTrue(shown(main, R.id.pull_refresh_scrollview));
		click(main.findViewById(R.id.showhouse_radioButton));
		assertTrue(shown(main, R.id.expandtab_view));
		assertTrue(!shown(main, R.id.pull_refresh_scrollview));
		click(main.findViewById(R.id.message_radioButton));
		assertTrue(shown(main, R.id.tab_strip_home));
		click(main.findViewById(R.id.mine_radioButton));
		assertTrue(shown(main, R.id.logined_RelativeLayout));
		assertTrue(!((RadioButton) main.findViewById(R.id.homepage_radioButton)).isChecked());
		click(main.findViewById(R.id.homepage_radioButton));
		assertTrue(shown(main, R.id.pull_refresh_scrollview));
		assertTrue(!shown(main, R.id.logined_RelativeLayout));
	}

	@Test
	public void backTwiceLeavesTheApp() {
		MainActivity main = start(MainActivity.class);
		// A login screen is also started, so the test can show that leaving from the main screen
		// finishes the other open activities too.
		LoginActivity login = start(LoginActivity.class);
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
		assertTrue(login.isFinishing());
	}
}
