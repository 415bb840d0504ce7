/*
 * Wraps a list of GetBuildingTypeEntity records. The list is stored and returned by reference, and
 * toString prints it through each element's toString.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class GetBuildingTypeList extends BaseEntity {
	private static final long serialVersionUID = 2013981874857420786L;
	private List<GetBuildingTypeEntity> list;

	public List<GetBuildingTypeEntity> getList() {
		return list;
	}

	public void setList(List<GetBuildingTypeEntity> list) {
		this.list = list;
	}
	
	public String toString() {
		return "GetBuildingTypeList ["
		+ "list="+list
		+ "]";
	}
}
