/*
 * Holds one building tag name as a plain string, read and written through a getter and setter.
 */
package com.cydevia.agent.entity.result;

public class BuidingTags {

	
	private String BuildingTagName;

	public void setBuildingTagName(String buildingTagName) {
		BuildingTagName = buildingTagName;
	}

	public String getBuildingTagName() {
		return BuildingTagName;
	}
}
