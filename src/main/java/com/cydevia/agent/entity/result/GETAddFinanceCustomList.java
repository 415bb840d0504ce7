/*
 * Wraps a list of GETAddFinanceCustomEntity records. toString prints the list through
 * List.toString, which calls each element's toString, or prints null when no list has been set.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class GETAddFinanceCustomList  extends BaseEntity{
	
	private List<GETAddFinanceCustomEntity> list;

	public List<GETAddFinanceCustomEntity> getList() {
		return list;
	}

	public void setList(List<GETAddFinanceCustomEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GETAddFinanceCustomList [list=" + list + "]";
	}
	

}
