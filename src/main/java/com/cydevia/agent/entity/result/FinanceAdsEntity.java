/*
 * Wraps a list of FinanceTopAdsEntity items in a BaseEntity subclass; the setter stores the list
 * reference as given and the getter returns that same reference.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class FinanceAdsEntity  extends BaseEntity{
    private static final long serialVersionUID = 2013981674857497786L;
	private List<FinanceTopAdsEntity>list;

	public List<FinanceTopAdsEntity> getList() {
		return list;
	}

	public void setList(List<FinanceTopAdsEntity> list) {
		this.list = list;
	}
	

}
