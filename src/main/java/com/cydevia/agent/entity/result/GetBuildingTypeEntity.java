/*
 * Holds one house-type record as eight text fields with plain getters and setters. It has a
 * BuildingID field of the same name and type as the one in GetBuildingEntity. toString lists the
 * fields in the order they are declared.
 */
package com.cydevia.agent.entity.result;

/**
 * @ClassName: GetBuildingTypeEntity
 * @Description: 获取户型列表
 */
public class GetBuildingTypeEntity extends BaseEntity{
	/**
	 * This is a flag kept as text, so callers compare it as a string rather than as a boolean.
	 */
	private String HouseTypeState; 		// 是否近期推出
	private String HouseTypeID;			// 户型Id
	/**
	 * Price and area are both text, so a value such as "89.5" has to be parsed before it is
	 * compared or summed.
	 */
	private String HousePrice; 			// 户型价格
	private String HouseArea; 			// 室内面积
	private String HouseTypeIntroduction;// 户型介绍
	private String BuildingID;			// 楼盘Id
	private String HouseTypeImg;		// 户型图
	private String HouseTypeName; 		// 户型名称 
	public String getHouseTypeState() {
		return HouseTypeState;
	}

	public void setHouseTypeState(String houseTypeState) {
		HouseTypeState = houseTypeState;
	}

	public String getHouseTypeID() {
		return HouseTypeID;
	}

	public void setHouseTypeID(String houseTypeID) {
		HouseTypeID = houseTypeID;
	}

	public String getHousePrice() {
		return HousePrice;
	}

	public void setHousePrice(String housePrice) {
		HousePrice = housePrice;
	}

	public String getHouseArea() {
		return HouseArea;
	}

	public void setHouseArea(String houseArea) {
		HouseArea = houseArea;
	}

	public String getHouseTypeIntroduction() {
		return HouseTypeIntroduction;
	}

	public void setHouseTypeIntroduction(String houseTypeIntroduction) {
		HouseTypeIntroduction = houseTypeIntroduction;
	}

	public String getBuildingID() {
		return BuildingID;
	}

	public void setBuildingID(String buildingID) {
		BuildingID = buildingID;
	}

	public String getHouseTypeImg() {
		return HouseTypeImg;
	}

	public void setHouseTypeImg(String houseTypeImg) {
		HouseTypeImg = houseTypeImg;
	}

	public String getHouseTypeName() {
		return HouseTypeName;
	}

	public void setHouseTypeName(String houseTypeName) {
		HouseTypeName = houseTypeName;
	}

	/**
	 * Concatenation prints any unset field as null instead of throwing an exception.
	 */
	public String toString() {
		return "GetBuildingTypeEntity ["
		+ "HouseTypeState="+HouseTypeState
		+ ", HouseTypeID="+HouseTypeID
		+ ", HousePrice="+HousePrice
		+ ", HouseArea="+HouseArea
		+ ", HouseTypeIntroduction="+HouseTypeIntroduction
		+ ", BuildingID="+BuildingID
		+ ", HouseTypeImg="+HouseTypeImg
		+ ", HouseTypeName="+HouseTypeName
		+ "]";
	}
}
