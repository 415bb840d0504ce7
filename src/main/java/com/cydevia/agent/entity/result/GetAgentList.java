/*
 * Wraps a list of GetAgentEntity rows. toString renders each row through its own toString, or
 * prints null when the list is unset.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class GetAgentList extends BaseEntity {
	private List<GetAgentEntity> list;

	public List<GetAgentEntity> getList() {
		return list;
	}

	public void setList(List<GetAgentEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetAgentList [list=" + list + "]";
	}
	
	
	
	
}
