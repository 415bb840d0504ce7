/*
 * The base class for Robolectric tests that drive app screens against a stub server. Each test
 * starts the server and resets its store first. Afterwards it waits for the server to go quiet, so
 * late replies do not reach the next test. Replies arrive on other threads, so waitFor pumps the
 * main looper in short steps until a condition holds or ten seconds pass. start remembers the last
 * activity controller, which comeBack and recreate then move through lifecycle steps; the other
 * helpers reach into lists, popups, tabs and pagers the way a touch would.
 */
package com.cydevia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.ui.dialog.LoadingDialog;
import com.cydevia.agent.ui.widget.ExpandTabView;
import com.cydevia.agent.utils.JsonUtils;

import com.cydevia.agent.server.StubServer;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Starts the stub server (the JVM's HTTP proxy points at it), resets its store and the app's prefs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/**
	 * This is the handle StubServer.start returns; tests change its data() store to shape the
	 * replies.
	 */
	protected StubServer server;
	/**
	 * This is null until start is called, so comeBack and recreate need a start first.
	 */
	private ActivityController<? extends Activity> started;

	@Before
	public void startServer() {
		server = StubServer.start();
		// The reset runs on every test, so changes a test makes to the store never carry into the
		// next one.
		server.reset();
	}

	/** Lets the replies still on their way land in this test, not in the next one. */
	@After
	public void letRepliesLand() {
		// If the server is still busy after ten seconds, waitFor fails the test.
		waitFor(() -> server.quiet());
	}

	protected Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds, as replies come in on other threads. */
	protected void waitFor(Callable<Boolean> condition) {
		// The deadline is ten real seconds, after which the test fails with "timed out waiting".
		long end = System.currentTimeMillis() + 10000;
		try {
			while (System.currentTimeMillis() < end) {
				// Each round advances the main looper by 10 ms so that posted callbacks run. The
				// real sleep below then gives the other threads time to deliver replies.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
				if (condition.call()) {
					return;
				}
				Thread.sleep(10);
			}
		} catch (Exception e) {
			// Exceptions from the condition, and interruptions while sleeping, surface as test
			// failures.
			throw new AssertionError(e);
		}
		fail("timed out waiting");
	}

	/** Waits until every request has its reply: no loading dialog is showing. */
	protected void waitForReplies() {
		waitFor(() -> {
			// This also passes when no loading dialog was ever shown, so it does not prove that a
			// request was sent.
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof LoadingDialog && dialog.isShowing()) {
					return false;
				}
			}
			return true;
		});
	}

	protected void waitForToast(final String text) {
		// Only the most recent toast is compared, so an earlier matching toast that has since been
		// replaced does not count.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected void waitForText(final TextView view, final String text) {
		waitFor(() -> text.equals(view.getText().toString()));
	}

	protected void click(View view) {
		view.performClick();
		// The click may post work to the main looper; idling runs that work before the test
		// continues.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The prefs that signing in as the seeded agent 1 leaves. */
	protected void signIn() {
		// The prefs are written directly, so no sign-in request reaches the server.
		PrefUtil.put(app(), "ISLOGIN", "LOGIN");
		PrefUtil.put(app(), "userID", "1");
		PrefUtil.put(app(), "phone", "13800000001");
		PrefUtil.put(app(), "userName", "王经纪");
		PrefUtil.put(app(), "companyName", "示例地产");
		PrefUtil.put(app(), "Identity", "110101199001011234");
	}

	protected <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(app(), type));
	}

	protected <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start and resume, so it is on screen when
		// returned.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		started = controller;
		return controller.get();
	}

	/** Leaves the last started screen for another and comes back to it, as Android stops and restarts it. */
	protected void comeBack() {
		// The order matches what Android does when the screen is left and then returned to.
		started.pause().stop().restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Builds the last started screen anew from its saved state, as Android does after a rotation. */
	protected Activity recreate() {
		started.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		return started.get();
	}

	/** Cuts the app off from the server, as a lost connection does, until StubServer.start() joins them again. */
	protected void offline() {
		// Proxied https connections go to port 1, where nothing answers, so requests fail.
		System.setProperty("https.proxyPort", "1");
	}

	/** The text at the foot of a paged list, which a tap turns into loading the next page. */
	protected TextView footer(ListView list) {
		// The last adapter position is the footer view, when the list has one.
		return (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	/** Starts the activity that the last one asked for, as Android would. */
	protected Activity follow(Activity from) {
		// Robolectric removes the intent from its queue when read, so the next call sees the
		// activity started after it.
		Intent next = shadowOf(from).getNextStartedActivity();
		try {
			// The class named in the intent must exist in the test classpath; otherwise the test
			// fails with an AssertionError.
			return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected Intent nextStarted(Activity from) {
		// This consumes the intent just as follow does, so a follow afterwards sees the next one.
		return shadowOf(from).getNextStartedActivity();
	}

	/** A row of a list, made by its adapter as the list would make it. */
	protected View row(ListView list, int position) {
		// The header count is skipped, so position 0 is the first data row.
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	/** Pulls a list down (from above to below) or up, as a finger does. */
	protected void pull(ListView list, float fromY, float toY) {
		// DOWN at fromY and UP at toY, 10 ms apart. For example, 1000 to 10 is an upward pull that
		// loads more, and 10 to 1000 is a downward pull that refreshes.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	/**
	 * For a paged list whose first page failed offline: a later page, a refresh, a failed page and a first page
	 * without a list (the server's table emptied) each end their loading, and the list view hears of a refresh.
	 */
	protected void pagesEndWhateverTheReply(ListView list, String table) {
		// The connection is restored before any pull, so these requests can reach the server.
		StubServer.start();
		pull(list, 1000, 10);
		waitForReplies();
		assertEquals("点击加载更多", footer(list).getText().toString());
		pull(list, 10, 1000);
		waitFor(() -> rows(list) > 0);
		pull(list, 10, 1000);
		// A second refresh pull made while the first may still be running must leave the list's
		// count in step with its adapter.
		assertEquals(list.getAdapter().getCount(), list.getCount());
		waitForReplies();
		// The footer tap is made offline, so the page load fails, and the footer must still return
		// to its idle text.
		offline();
		click(footer(list));
		waitForReplies();
		assertEquals("点击加载更多", footer(list).getText().toString());
		StubServer.start();
		// Gson's add replaces the table under that name, so the next refresh gets an empty list.
		server.data().add(table, new JsonArray());
		pull(list, 10, 1000);
		waitForReplies();
		// Adapter position 0 is the header, and its first child is the refresh status text.
		assertEquals("下拉刷新", ((TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0)).getText().toString());
	}

	/** Gives the seeded customer 1 a status that has no tag of its own. */
	protected void untaggedStatus() {
		server.data().getAsJsonArray("consumers").get(0).getAsJsonObject().addProperty("Status", "5");
	}

	/** The tag that a row shows once the list reuses it for the row below, as scrolling does. */
	protected Drawable tagOfReusedRow(ListView list, int position) {
		View reused = row(list, position);
		// The iv_tags view must exist in the row layout.
		ImageView tag = (ImageView) reused.findViewById(R.id.iv_tags);
		// The tag image arrives after the row is built, so the test waits for it before reusing
		// the row.
		waitFor(() -> tag.getDrawable() != null);
		// The filled row is passed in as the view to reuse for the next position, which checks
		// what binding the next row does to a tag left over from this one.
		list.getAdapter().getView(position + 1 + list.getHeaderViewsCount(), reused, list);
		return tag.getDrawable();
	}

	protected int rows(ListView list) {
		// This is 0 before the list has an adapter, and counts only data rows, not the header or
		// footer.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	protected String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Opens a filter tab's drop-down and taps one of its items. */
	protected void choose(ExpandTabView tabs, int tab, int item) {
		// A tab is a child of the bar, so performClick toggles it open.
		tabs.getChildAt(tab).performClick();
		// The popup's content is the filter view ExpandTabView just showed, found through the
		// latest PopupWindow.
		ListView items = (ListView) popup().findViewById(R.id.listView);
		// The tap goes to the row's own view, not through the ListView's item-click path.
		items.getAdapter().getView(item, null, items).performClick();
	}

	protected View popup() {
		return shadowOf(app()).getLatestPopupWindow().getContentView();
	}

	/** Taps a tab of a PagerSlidingTabStrip. */
	protected void clickTab(View strip, int tab) {
		// The strip's first child is the tab container, whose children are the tabs in page order.
		click(((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(tab));
	}

	/** The list of a page of a fragment pager. */
	protected ListView pageList(ViewPager pager, int page) {
		// The page's fragment must already have its view created.
		return (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.listView);
	}

	/** A file that the stub server serves. */
	protected byte[] serverFile(String name) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The file is read from the classpath folder the stub server serves from, so tests can
		// compare it byte for byte with what the app received.
		JsonUtils.copyStream(getClass().getResourceAsStream("/com/cydevia/agent/server/files/" + name), out);
		return out.toByteArray();
	}
}
