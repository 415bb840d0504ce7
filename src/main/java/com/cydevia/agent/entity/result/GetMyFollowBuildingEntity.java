/*
 * Holds one followed-building record as twenty plain String properties, each with a getter and a
 * setter, plus a toString for logging. GetMyfollowBuildingList carries these records in its list.
 * Nothing is parsed or checked, so prices, coordinates, flags and times stay as the text they were
 * set to. Any property left unset reads back as null.
 */
package com.cydevia.agent.entity.result;

/**
 * Unlike the list wrappers beside it, this class extends no base type and declares no interface,
 * so it inherits only Object's members and keeps Java's implicit no-argument constructor.
 */
public class GetMyFollowBuildingEntity {
	
	/**
	 * Field names start with a capital while the accessors decapitalise them, so property-based
	 * tools see buildingImg and field-based reflection sees BuildingImg; keep both spellings in
	 * step when renaming.
	 */
	private String BuildingImg;                //----楼盘封面
	/**
	 * Held as text, so String.compareTo puts "10" before "9"; parse it before treating it as a
	 * number.
	 */
	private String Sort;
	private String HouseType;                  //楼盘类型
	/**
	 * The Is-prefixed flags are Strings rather than booleans, so they can be null or any text, and
	 * their accessors are getIsX and setIsX rather than isX.
	 */
	private String IsDiscountBuilding;         //-------是否是特价楼盘
	private String Area;                       //-----区---
	private String BuildingID;                 //----楼盘ID-----
	private String IsEnable;                    //-----是否可用
	private String UserID;                      //----经纪人ID----
	/**
	 * Longitude and latitude (lat is declared last) stay as strings; Double.parseDouble is needed
	 * before any arithmetic, and it throws on null or malformed text.
	 */
	private String lng;                        //---经度----
	private String Province;                   //----省---
	/**
	 * Price and PriceUnit are separate text values; nothing here combines them or checks that a
	 * unit accompanies a price.
	 */
	private String PriceUnit;                  //----价格单位---
	private String City;                       //-----城市-----
	private String IsNewBuilding;              //-----是否为新盘--------------
	private String MyFollowBuildingID;         //---------关注楼盘ID----------
	/**
	 * Its format is whatever the setter receives; no date parsing or time zone is applied.
	 */
	private String CreateTime;                 //---------关注时间----------
	private String Price;                      //---参考价格----
	private String BuildingName;               //---楼盘名称---
	private String IsDeleted;                  //-----是否删除
	private String BuildingIntroduction;       //-----楼盘介绍----
	private String lat;                          //---纬度----
	
	
	
	public String getBuildingImg() {
		return BuildingImg;
	}
	/**
	 * Each setter stores the reference as given, with no trimming or null check, and each getter
	 * returns that same reference.
	 */
	public void setBuildingImg(String buildingImg) {
		BuildingImg = buildingImg;
	}
	public String getSort() {
		return Sort;
	}
	public void setSort(String sort) {
		Sort = sort;
	}
	public String getHouseType() {
		return HouseType;
	}
	public void setHouseType(String houseType) {
		HouseType = houseType;
	}
	public String getIsDiscountBuilding() {
		return IsDiscountBuilding;
	}
	public void setIsDiscountBuilding(String isDiscountBuilding) {
		IsDiscountBuilding = isDiscountBuilding;
	}
	public String getArea() {
		return Area;
	}
	public void setArea(String area) {
		Area = area;
	}
	public String getBuildingID() {
		return BuildingID;
	}
	public void setBuildingID(String buildingID) {
		BuildingID = buildingID;
	}
	public String getIsEnable() {
		return IsEnable;
	}
	public void setIsEnable(String isEnable) {
		IsEnable = isEnable;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public String getLng() {
		return lng;
	}
	/**
	 * Only lng and lat need this., because their parameters share the field names; every other
	 * parameter differs from its field by the case of its first letter.
	 */
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getProvince() {
		return Province;
	}
	public void setProvince(String province) {
		Province = province;
	}
	public String getPriceUnit() {
		return PriceUnit;
	}
	public void setPriceUnit(String priceUnit) {
		PriceUnit = priceUnit;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getIsNewBuilding() {
		return IsNewBuilding;
	}
	public void setIsNewBuilding(String isNewBuilding) {
		IsNewBuilding = isNewBuilding;
	}
	public String getMyFollowBuildingID() {
		return MyFollowBuildingID;
	}
	public void setMyFollowBuildingID(String myFollowBuildingID) {
		MyFollowBuildingID = myFollowBuildingID;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getBuildingName() {
		return BuildingName;
	}
	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}
	public String getIsDeleted() {
		return IsDeleted;
	}
	public void setIsDeleted(String isDeleted) {
		IsDeleted = isDeleted;
	}
	public String getBuildingIntroduction() {
		return BuildingIntroduction;
	}
	public void setBuildingIntroduction(String buildingIntroduction) {
		BuildingIntroduction = buildingIntroduction;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	/**
	 * Concatenation prints every field in declaration order and turns unset ones into the text
	 * null; a long BuildingIntroduction is included whole.
	 */
	@Override
	public String toString() {
		return "GetMyfollowBuildingList [BuildingImg=" + BuildingImg + ", Sort=" + Sort + ", HouseType=" + HouseType
				+ ", IsDiscountBuilding=" + IsDiscountBuilding + ", Area=" + Area + ", BuildingID=" + BuildingID
				+ ", IsEnable=" + IsEnable + ", UserID=" + UserID + ", lng=" + lng + ", Province=" + Province
				+ ", PriceUnit=" + PriceUnit + ", City=" + City + ", IsNewBuilding=" + IsNewBuilding
				+ ", MyFollowBuildingID=" + MyFollowBuildingID + ", CreateTime=" + CreateTime + ", Price=" + Price
				+ ", BuildingName=" + BuildingName + ", IsDeleted=" + IsDeleted + ", BuildingIntroduction="
				+ BuildingIntroduction + ", lat=" + lat + "]";
	}

	


}
