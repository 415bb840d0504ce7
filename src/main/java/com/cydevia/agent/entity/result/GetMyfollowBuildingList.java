/*
 * Wraps a list of followed-building records on top of BaseEntity; the list is kept and returned by
 * reference and is null until set.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class GetMyfollowBuildingList extends BaseEntity{
	
	private List<GetMyFollowBuildingEntity> list;

	public List<GetMyFollowBuildingEntity> getList() {
		return list;
	}

	public void setList(List<GetMyFollowBuildingEntity> list) {
		this.list = list;
	}
	
	
}
