/*
 * Wraps a list of GetAreaEntity items. toString delegates to the list's own toString and prints
 * null when no list has been set.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class GetAreaList  extends BaseEntity{
	private List<GetAreaEntity>list;

	public List<GetAreaEntity> getList() {
		return list;
	}

	public void setList(List<GetAreaEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetAreaList [list=" + list + "]";
	}
	

}
