/*
 * Response listing the cities that are open. Each City carries the ID and name that
 * ChangeCityActivity shows and saves.
 */
package com.cydevia.agent.entity.result;

import java.io.Serializable;
import java.util.List;

/**
 * 已开通的城市
 */
public class GetOpenCityList extends BaseEntity {

	private List<City> list;

	public List<City> getList() {
		return list;
	}

	/**
	 * Static and Serializable so that each city can be serialized inside the response.
	 */
	public static class City implements Serializable {

		private static final long serialVersionUID = 5164829153745380392L;

		private String CityID;		// 城市ID
		private String CityName;	// 城市名称

		public String getCityID() {
			return CityID;
		}

		public String getCityName() {
			return CityName;
		}
	}
}
