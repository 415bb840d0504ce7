/*
 * Wraps house-viewing records on top of BaseEntity as a list kept by reference; toString prints
 * each element's own toString, or null when the list is unset.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class GetViewHouseList extends BaseEntity{
	
	private List<GetViewHouseListEntity> list;

	public List<GetViewHouseListEntity> getList() {
		return list;
	}

	public void setList(List<GetViewHouseListEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetViewHouseList [list=" + list + "]";
	}
	
	

}
