/*
 * Holds one building record from a building list as eighteen text fields, each read and written
 * through a matching getter and setter that store and return the value as given. Every value is a
 * String, including the coordinates, the price and the flag and sort fields, so turning any of
 * them into a number or boolean is up to the caller. toString joins all eighteen fields into one
 * bracketed line, and GetBuildingList prints its elements through that method.
 */
package com.cydevia.agent.entity.result;

/**
 * 获取楼盘列表
 */
public class GetBuildingEntity extends BaseEntity{
	
	/**
	 * Java serialization checks this value when reading an instance back, so changing it makes
	 * data written with the old value fail to load.
	 */
	private static final long serialVersionUID = 2013981674857400880L;

	private String BuildingName;	    // 楼盘名称
	private String BuildingID;			// 楼盘ID
	private String BuildingImg;			// 楼盘逻辑路径
	/**
	 * Coordinates are kept as text, so a value such as "116.4" must be parsed before it is used in
	 * any calculation.
	 */
	private String lng;					// 经度
	private String lat;					// 纬度
	private String CreateTime;			// 创建时间
	private String BuildingIntroduction;// 介绍
	private String IsDeleted;			// 是否已删除
	private String IsEnable;			// 是否开放
	private String Province;			// 省	
	private String City;				// 城市
	private String Area;				// 区域	
	/**
	 * Holds only the amount text, and the unit sits apart in PriceUnit, so both must be read to
	 * show a price.
	 */
	private String Price;				// 价格
	private String PriceUnit;			// 价格单位
	private String headPortrait;		// 可选列表头像
	/**
	 * The code is stored as text, so a check has to compare against the string "1", not the number
	 * 1.
	 */
	private String Sort;				// 排序(1置顶，2优惠，3新盘)
	private String IsDiscountBuilding;	// 是否优惠
	private String IsNewBuilding;		// 是否新盘
	
	/**
	 * String concatenation writes any unset field as the text null, so a fresh instance prints
	 * every field as "=null".
	 */
	public String toString(){//后续添加模块请勿删除此函数
		return "GetBuildingEntity ["+
		"BuildingName=" + BuildingName +
		", BuildingID=" + BuildingID +
		", BuildingImg="+BuildingImg+
		", lng="+lng+
		", lat="+lat+
		", CreateTime="+CreateTime+
		", BuildingIntroduction="+BuildingIntroduction+
		", IsDeleted="+IsDeleted+
		", IsEnable="+IsEnable+
		", Province="+Province+
		", City="+City+
		", Area="+Area+
		", Price="+Price+
		", PriceUnit="+PriceUnit+
		", headPortrait="+headPortrait+
		", Sort="+Sort+
		", IsDiscountBuilding="+IsDiscountBuilding+
		", IsNewBuilding="+IsNewBuilding+
		"]";
	}

	public String getBuildingName() {
		return BuildingName;
	}

	/**
	 * The field name starts with a capital letter, so the lower-case parameter does not shadow it
	 * and no "this." is needed; setLng, setLat and setHeadPortrait use "this." because their names
	 * match their fields.
	 */
	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}

	public String getBuildingID() {
		return BuildingID;
	}

	public void setBuildingID(String buildingID) {
		BuildingID = buildingID;
	}

	public String getBuildingImg() {
		return BuildingImg;
	}

	public void setBuildingImg(String buildingImg) {
		BuildingImg = buildingImg;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getBuildingIntroduction() {
		return BuildingIntroduction;
	}

	public void setBuildingIntroduction(String buildingIntroduction) {
		BuildingIntroduction = buildingIntroduction;
	}

	public String getIsDeleted() {
		return IsDeleted;
	}

	public void setIsDeleted(String isDeleted) {
		IsDeleted = isDeleted;
	}

	public String getIsEnable() {
		return IsEnable;
	}

	public void setIsEnable(String isEnable) {
		IsEnable = isEnable;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getPriceUnit() {
		return PriceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		PriceUnit = priceUnit;
	}

	public String getHeadPortrait() {
		return headPortrait;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public String getSort() {
		return Sort;
	}

	public void setSort(String sort) {
		Sort = sort;
	}

	public String getIsDiscountBuilding() {
		return IsDiscountBuilding;
	}

	public void setIsDiscountBuilding(String isDiscountBuilding) {
		IsDiscountBuilding = isDiscountBuilding;
	}

	public String getIsNewBuilding() {
		return IsNewBuilding;
	}

	public void setIsNewBuilding(String isNewBuilding) {
		IsNewBuilding = isNewBuilding;
	}
	

}
