/*
 * Robolectric tests of the home tab of MainActivity: the banner pager, the building list and its
 * paging, the located city and the entry buttons. Every test begins with openHome, which starts
 * the activity, waits for the served replies and expects a first page of 10 buildings; one pull up
 * then brings the list to 14. Gestures come from pull, which sends three raw touch events to the
 * pull-to-refresh container. openHome sets the fields main and buildings anew for each test.
 */
package com.cydevia.agent.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.agent.AppTestCase;
import com.cydevia.agent.R;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.ui.activity.AddCustomActivity;
import com.cydevia.agent.ui.activity.AgentCommissionActivity;
import com.cydevia.agent.ui.activity.ChangeCityActivity;
import com.cydevia.agent.ui.activity.DetailHomePageActivity;
import com.cydevia.agent.ui.activity.FinanceActivity;
import com.cydevia.agent.ui.activity.MainActivity;
import com.cydevia.agent.ui.activity.SearchHomePageActivity;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class HomePageFragmentTest extends AppTestCase {

	private MainActivity main;
	private ListView buildings;

	private void openHome() {
		main = start(MainActivity.class);
		buildings = (ListView) main.findViewById(R.id.type_newlistView);
		waitForReplies();
		assertEquals(10, rows(buildings));
	}

	/**
	 * Sends down, move and up at x 10, at 0, 10 and 20 ms. The container reads only the change in
	 * y, so pull(400, 50) is a move of -350, a pull up, and pull(50, 400) is +350, a pull down.
	 * Both pass the container's threshold of 60 times the display density.
	 */
	private void pull(float fromY, float toY) {
		View pull = main.findViewById(R.id.pull_refresh_scrollview);
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	/** Scrolls to the end and pulls up, which loads the next page. */
	private void pullUp() {
		((PullToRefreshScrollView) main.findViewById(R.id.pull_refresh_scrollview)).getRefreshableView().scrollTo(0, 100000);
		// ScrollView clamps the scroll to 100000 to the bottom, so the container sees the end
		// reached and treats the upward move as a pull up.
		pull(400, 50);
		waitForReplies();
	}

	@Test
	public void showsSlidesAndBuildingsAndPagesThem() {
		openHome();
		ViewPager slides = (ViewPager) main.findViewById(R.id.myViewpager);
		// The banner adapter is filled only after its reply, so poll until it holds the 3 served
		// slides.
		waitFor(() -> slides.getAdapter() != null && slides.getAdapter().getCount() == 3);
		assertEquals("阳光花园", text(row(buildings, 0), R.id.txv_name));
		pullUp();
		// The second page adds the remaining 4 buildings.
		assertEquals(14, rows(buildings));
		((PullToRefreshScrollView) main.findViewById(R.id.pull_refresh_scrollview)).getRefreshableView().scrollTo(0, 0);
		// Back at the top, a pull down refreshes, and the list holds only the first page again.
		pull(50, 400);
		waitForReplies();
		assertEquals(10, rows(buildings));
	}

	@Test
	public void afterAReturnTheNextPageIsTheSecond() {
		openHome();
		pullUp();
		assertEquals(14, rows(buildings));
		comeBack();
		waitForReplies();
		// Returning reloads the first page. The pull that follows gives 14 again, so the page
		// count restarted with the reload.
		assertEquals(10, rows(buildings));
		pullUp();
		assertEquals(14, rows(buildings));
	}

	@Test
	public void withoutAFixTheTitleAsksToLocate() {
		openHome();
		TextView city = (TextView) main.findViewById(R.id.current_city_district_textview);
		waitForText(city, "请定位");
	}

	/** A geocoder that places every fix in 北京. */
	@Implements(Geocoder.class)
	public static class BeijingGeocoder {
		/**
		 * Ignores the coordinates and maxResults and always returns one address whose locality is
		 * 北京.
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.CHINA);
			address.setLocality("北京");
			return Collections.singletonList(address);
		}
	}

	@Test
	@Config(shadows = BeijingGeocoder.class)
	public void aFixShowsAndStoresTheCity() {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(39.9);
		location.setLongitude(116.4);
		location.setTime(1);
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		openHome();
		waitForText((TextView) main.findViewById(R.id.current_city_district_textview), "北京");
		// The fragment also keeps the city and the latitude in preferences; the latitude is stored
		// as the text 39.9 under the key getLatitude.
		assertEquals("北京", PrefUtil.get(app(), "city", ""));
		assertEquals("39.9", PrefUtil.get(app(), "getLatitude", ""));
	}

	@Test
	public void entriesOpenTheirScreens() {
		openHome();
		// The ids and screens arrays pair by index: clicking ids[i] must start screens[i], so a
		// new entry goes into both at the same position.
		int[] ids = { R.id.imageView_reportlook, R.id.imageView_agentcommission, R.id.imageView_finance, R.id.input_edittext,
				R.id.btn_area_choose };
		Class<?>[] screens = { AddCustomActivity.class, AgentCommissionActivity.class, FinanceActivity.class,
				SearchHomePageActivity.class, ChangeCityActivity.class };
		for (int i = 0; i < ids.length; i++) {
			click(main.findViewById(ids[i]));
			assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
		}
		// The second row's building has BuildingID 2 in the served data, and that ID rides on the
		// detail intent.
		row(buildings, 1).performClick();
		Intent detail = nextStarted(main);
		assertEquals(DetailHomePageActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("BuildingID"));
	}

	@Test
	public void aBannerOfTypeOneOrTwoOpensItsPage() {
		openHome();
		ViewPager slides = (ViewPager) main.findViewById(R.id.myViewpager);
		// Waits for the 3 slide views themselves, because the clicks go to the pager's children.
		waitFor(() -> slides.getAdapter() != null && slides.getChildCount() == 3);
		slides.getChildAt(2).performClick();
		// The third slide is of a type that opens nothing, so no activity starts.
		assertNull(nextStarted(main));
		slides.getChildAt(0).performClick();
		// The first slide opens a page titled 新盘开售, with the slide's link loaded in its WebView.
		Activity page = follow(main);
		assertEquals("新盘开售", text(page.getWindow().getDecorView(), R.id.tv_title));
		WebView web = (WebView) page.findViewById(R.id.webview);
		assertEquals("http://android.agent.example/files/about.html", shadowOf(web).getLastLoadedUrl());
	}
}
