/*
 * Carries a list of TopAdsEntity items on top of BaseEntity with a fixed serialVersionUID; the
 * list is null until set and is returned by reference.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class HomepageEntity extends BaseEntity {

	private static final long serialVersionUID = 2013981674857490886L;
	private List<TopAdsEntity> list;

	public List<TopAdsEntity> getList() {
		return list;
	}

	public void setList(List<TopAdsEntity> list) {
		this.list = list;
	}

}
