/*
 * Holds one house-viewing record: the viewing time, id and status, customer and agent contact
 * fields, then the building fields also found in GetSearchBuildingEntity. Every one of its
 * twenty-eight properties is a String with a getter and a setter, and toString lists them all in
 * declaration order. It extends BaseEntity. Nothing is parsed, so times, statuses, coordinates and
 * prices stay as the text they were set to.
 */
package com.cydevia.agent.entity.result;

public class GetViewHouseListEntity extends BaseEntity{
	
	/**
	 * Held as text, so no date parsing or time zone applies; two differently formatted strings for
	 * the same moment compare unequal unless callers parse them first.
	 */
	private String ViewHouseTime;          //---预约看房时间--
	private String ViewHouseID;            //--预约看房ID---
    /**
     * phone starts lower-case like lng, lat and headPortrait, so its accessors are getPhone and
     * setPhone and its setter must use this.
     */
    private String phone;                  //---客户电话--
    /**
     * Status and StatusDsc are independent strings; nothing here keeps the description in step
     * with the status value.
     */
    private String Status;                 //--预约看房状态---
    private String StatusDsc;              //---预约状态描述---
    private String RealName;               //---真实姓名---
    /**
     * AgentPhone and AgentName sit alongside phone and RealName; all four are free text, with no
     * format or length checks.
     */
    private String AgentPhone;             //---经纪人电话---
    private String Source;                 //---来源---
    private String AgentName;              //经纪人名字--
    private String BuildingName;           //楼盘名字
    private String BuildingID;             //楼盘ID
    private String BuildingImg;            //楼盘封面
    /**
     * From here on the fields repeat the building properties without comments; lng and lat stay as
     * text, so Double.parseDouble must run before any arithmetic and throws on null or malformed
     * input.
     */
    private String lng;
	private String lat;
	private String CreateTime;
	private String BuildingIntroduction;
	private String IsDeleted;
	private String IsEnable;
	private String Province;
	private String City;
	private String Area;
	private String Price;
	private String PriceUnit;
	private String headPortrait;
	private String Sort;
	private String IsDiscountBuilding;
	/**
	 * IsNewBuilding and the other Is-prefixed flags are Strings, so null, blank or any other text
	 * is accepted where a yes or no is meant.
	 */
	private String IsNewBuilding;
	/**
	 * Here BuidingTags is one String rather than a list of tag objects, so all tag data travels as
	 * a single text value.
	 */
	private String BuidingTags;
	
	
	/**
	 * Concatenation turns each unset field into the text null, so the output always carries all
	 * twenty-eight labels, with their values written out as they are stored.
	 */
	@Override
	public String toString() {
		return "GetViewHouseListEntity [ViewHouseTime=" + ViewHouseTime + ", ViewHouseID=" + ViewHouseID + ", phone="
				+ phone + ", Status=" + Status + ", StatusDsc=" + StatusDsc + ", RealName=" + RealName + ", AgentPhone="
				+ AgentPhone + ", Source=" + Source + ", AgentName=" + AgentName + ", BuildingName=" + BuildingName
				+ ", BuildingID=" + BuildingID + ", BuildingImg=" + BuildingImg + ", lng=" + lng + ", lat=" + lat
				+ ", CreateTime=" + CreateTime + ", BuildingIntroduction=" + BuildingIntroduction + ", IsDeleted="
				+ IsDeleted + ", IsEnable=" + IsEnable + ", Province=" + Province + ", City=" + City + ", Area=" + Area
				+ ", Price=" + Price + ", PriceUnit=" + PriceUnit + ", headPortrait=" + headPortrait + ", Sort=" + Sort
				+ ", IsDiscountBuilding=" + IsDiscountBuilding + ", IsNewBuilding=" + IsNewBuilding + ", BuidingTags="
				+ BuidingTags + "]";
	}
	public String getViewHouseTime() {
		return ViewHouseTime;
	}
	/**
	 * Setters keep the argument as given, including null or blank text, and getters hand the same
	 * reference back.
	 */
	public void setViewHouseTime(String viewHouseTime) {
		ViewHouseTime = viewHouseTime;
	}
	public String getViewHouseID() {
		return ViewHouseID;
	}
	public void setViewHouseID(String viewHouseID) {
		ViewHouseID = viewHouseID;
	}
	public String getPhone() {
		return phone;
	}
	/**
	 * Needs this. because the parameter and the field share the name phone; the capitalised fields
	 * differ from their parameters by case and are assigned without it.
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getStatus() {
		return Status;
	}
	/**
	 * Any status text is accepted; no set of allowed values is enforced here.
	 */
	public void setStatus(String status) {
		Status = status;
	}
	public String getStatusDsc() {
		return StatusDsc;
	}
	public void setStatusDsc(String statusDsc) {
		StatusDsc = statusDsc;
	}
	public String getRealName() {
		return RealName;
	}
	public void setRealName(String realName) {
		RealName = realName;
	}
	public String getAgentPhone() {
		return AgentPhone;
	}
	public void setAgentPhone(String agentPhone) {
		AgentPhone = agentPhone;
	}
	public String getSource() {
		return Source;
	}
	public void setSource(String source) {
		Source = source;
	}
	public String getAgentName() {
		return AgentName;
	}
	public void setAgentName(String agentName) {
		AgentName = agentName;
	}
	public String getBuildingName() {
		return BuildingName;
	}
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
	public String getBuidingTags() {
		return BuidingTags;
	}
	/**
	 * Takes one String to match the field type, so a list of tags must be joined into text by the
	 * caller.
	 */
	public void setBuidingTags(String buidingTags) {
		BuidingTags = buidingTags;
	}
	
	
   

	
		
	

}
