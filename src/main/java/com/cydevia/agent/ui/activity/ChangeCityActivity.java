/*
 * Lets the user pick a city. On create it posts to ConstUrl.GETOPCITY and, on success, fills a
 * ListView with the city names in response order. Tapping a name saves it under "city" and its ID
 * under "cityid" through PrefUtil, then closes the page.
 */
package com.cydevia.agent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetOpenCityList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.ConstUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换城市：列出已开通的城市，选中后保存城市名和城市ID
 */
public class ChangeCityActivity extends BaseActivity {

	private ListView listView_city;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changecity);
		listView_city = (ListView) findViewById(R.id.listView_city);
		findViewById(R.id.relative_leftimage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getCityData();
	}

	private void getCityData() {
		HttpManager.getInstance().sendPost(this, ConstUrl.GETOPCITY, new FyRequsetParams(this), GetOpenCityList.class,
				new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						// The cast relies on GetOpenCityList.class being the result type passed in
						// the same call.
						showCities(((GetOpenCityList) entity).getList());
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}

	/**
	 * names is built in the same order as cities, so list position i always maps to cities.get(i);
	 * cities is final so the click listener can read it.
	 */
	private void showCities(final List<GetOpenCityList.City> cities) {
		List<String> names = new ArrayList<String>();
		// The response list must not be null here.
		for (GetOpenCityList.City city : cities) {
			names.add(city.getCityName());
		}
		listView_city.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The name and ID are saved with two separate commits.
				PrefUtil.put(ChangeCityActivity.this, "city", cities.get(position).getCityName());
				PrefUtil.put(ChangeCityActivity.this, "cityid", cities.get(position).getCityID());
				finish();
			}
		});
	}
}
