/*
 * Serializable wrapper around a list of JPUSHModleEntity with a fixed serialVersionUID. Because
 * the list field is public, it can be read or replaced without the accessors, and toString prints
 * each element.
 */
package com.cydevia.agent.entity.result;

import java.io.Serializable;
import java.util.List;

public class JPUSHModleList implements Serializable{
	/**
	 * 极光推送的model
	 */
	private static final long serialVersionUID = -5809782578272883100L;
	
	public List<JPUSHModleEntity> list;

	public List<JPUSHModleEntity> getList() {
		return list;
	}

	public void setList(List<JPUSHModleEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "JPUSHModleList [list=" + list + "]";
	}
	

}
