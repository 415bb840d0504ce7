/*
 * Holds one record that combines viewing fields (ViewHouseTime, ViewHouseID, Status), contact
 * fields for a person and an agent, and a building's listing data, with every value a String.
 * Setters store the argument as given and getters return it. Numbers such as Price, lat and lng,
 * and flags such as IsDeleted, are therefore never parsed here and reach callers exactly as set.
 * toString concatenates every field in declaration order.
 */
package com.cydevia.agent.entity.result;

public class GetAgentEntity extends BaseEntity{
	/**
	 * Fields start with a capital letter, so each setter can assign without this. because the
	 * lower-case parameter is a different name. The lower-case fields lng, lat and headPortrait
	 * share their parameter's name and need this. to reach the field. Renaming a capitalized field
	 * to lower case without adding this. turns the assignment into a no-op on the parameter.
	 */
	private String ViewHouseTime;

	private String ViewHouseID;
	private String Phone;
	private String Status;
	/**
	 * StatusDsc is stored independently of Status; setting one never updates the other.
	 */
	private String StatusDsc;
	private String RealName;
	private String AgentPhone;
	private String Source;

	
	private String AgentName;
	/**
	 * BuildingName, BuildingID, BuildingImg, Price, PriceUnit, Province, City, Area, IsNewBuilding
	 * and IsDiscountBuilding have the same accessor names in GetBuildingDetailEntity, so a
	 * property-by-name copy between the two classes fills them.
	 */
	private String BuildingName;
	private String BuildingID;
	private String BuildingImg;
	/**
	 * lng is declared before lat here, while GetBuildingDetailEntity declares lat first. Both
	 * classes expose getLng and getLat, so copying by accessor name pairs the coordinates
	 * correctly whatever the declaration order.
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
	private String IsNewBuilding;
	/**
	 * Tags are held as one String rather than as BuidingTags objects, and this class does no
	 * splitting of that value.
	 */
	private String BuidingTags;
	private String  Comments;




	public String getViewHouseTime() {
		return ViewHouseTime;
	}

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
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getStatus() {
		return Status;
	}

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

	public String getIsNewBuilding()
	{
		return IsNewBuilding;
	}

	public void setIsNewBuilding(String isNewBuilding) {IsNewBuilding = isNewBuilding;}

	public String getBuidingTags() {
		return BuidingTags;
	}

	public void setBuidingTags(String buidingTags) {
		BuidingTags = buidingTags;
	}

	public String getComments() {
		return Comments;
	}

	public void setComments(String comments) {
		Comments = comments;
	}

	@Override
	public String toString() {
		// Any unset field prints as null. For example, a new instance with only Phone set to 123
		// yields GetAgentEntity [ViewHouseTime=null, ViewHouseID=null, Phone=123, and so on.
		// Phone, AgentPhone and RealName appear in full wherever the string is logged.
		return "GetAgentEntity [ViewHouseTime=" + ViewHouseTime + ", ViewHouseID=" + ViewHouseID + ", Phone=" + Phone
				+ ", Status=" + Status + ", StatusDsc=" + StatusDsc + ", RealName=" + RealName + ", AgentPhone="
				+ AgentPhone + ", Source=" + Source + ", AgentName=" + AgentName + ", BuildingName=" + BuildingName
				+ ", BuildingID=" + BuildingID + ", BuildingImg=" + BuildingImg + ", lng=" + lng + ", lat=" + lat
				+ ", CreateTime=" + CreateTime + ", BuildingIntroduction=" + BuildingIntroduction + ", IsDeleted="
				+ IsDeleted + ", IsEnable=" + IsEnable + ", Province=" + Province + ", City=" + City + ", Area=" + Area
				+ ", Price=" + Price + ", PriceUnit=" + PriceUnit + ", headPortrait=" + headPortrait + ", Sort=" + Sort
				+ ", IsDiscountBuilding=" + IsDiscountBuilding + ", IsNewBuilding=" + IsNewBuilding + ", BuidingTags="
				+ BuidingTags + ", Comments=" + Comments + "]";
	}
}
