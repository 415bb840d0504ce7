/*
 * Wraps a list of GetBuildingEntity records as one result. setList keeps the caller's list
 * reference without copying it, and toString prints the list through each element's own toString.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

/**
 * @ClassName: GetBuildingList
 * @Description: 获取楼盘
 */
public class GetBuildingList extends BaseEntity {
	private static final long serialVersionUID = 2013981674857400886L;
	private List<GetBuildingEntity> list;

	public List<GetBuildingEntity> getList() {
		return list;
	}

	public void setList(List<GetBuildingEntity> list) {
		this.list = list;
	}
	
	public String toString() {
		return "GetBuildingList ["
		+ "list="+list
		+ "]";
	}
}
