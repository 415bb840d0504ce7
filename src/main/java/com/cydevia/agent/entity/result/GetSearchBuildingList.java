/*
 * Wraps search results on top of BaseEntity; toString prints the whole list through each element's
 * toString, or null when the list is unset.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class GetSearchBuildingList extends BaseEntity{
	
	private List<GetSearchBuildingEntity> list;

	public List<GetSearchBuildingEntity> getList() {
		return list;
	}

	public void setList(List<GetSearchBuildingEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetSearchBuildingList [list=" + list + "]";
	}
	
	
	

}
