/*
 * Holds one building search result as eighteen String properties plus a list of BuidingTags, each
 * with a getter and a setter, and a toString that also prints the tags. It extends BaseEntity and
 * fixes its own serialVersionUID. No value is parsed or validated, so prices, coordinates and
 * flags remain text, and unset fields read back as null.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class GetSearchBuildingEntity extends BaseEntity {
	/**
	 * When instances are Java-serialized, this fixed value is compared on read, so compatible
	 * field edits keep old data readable; change it only to reject previously stored forms.
	 */
	private static final long serialVersionUID = -5333782578272943100L;
	private String BuildingName;            //楼盘名称
	private String BuildingID;              //楼盘ID
	private String BuildingImg;             //楼盘封面
	/**
	 * Coordinates are text, so Double.parseDouble must run before any distance maths, and it
	 * throws on null or malformed values.
	 */
	private String lng;                     //经度---
	private String lat;                     //纬度---
	private String CreateTime;              //创建时间---
	private String BuildingIntroduction;    //楼盘介绍---
	/**
	 * The flag fields are Strings, not booleans, so they accept null or any text, and their
	 * accessors follow the getIsX and setIsX pattern.
	 */
	private String IsDeleted;               //是否删除---
	private String IsEnable;                //----是否可用--
	private String Province;                //省
	private String City;                    //市---
	private String Area;                    //区---
	private String Price;                   //价格--
	private String PriceUnit;               //价格单位
	/**
	 * headPortrait starts lower-case like lng and lat, so its field name and its bean property
	 * name are the same.
	 */
	private String headPortrait;            //楼盘头像
	/**
	 * Held as text, so ordering by String.compareTo puts "10" before "9".
	 */
	private String Sort;
	private String IsDiscountBuilding;      //--参与特价
	private String IsNewBuilding;           //---是否为新盘
	/**
	 * The field has the same name as its element type; where a bare BuidingTags could mean either
	 * one, Java treats it as this field.
	 */
	private List<BuidingTags> BuidingTags;  //标签
	
	/**
	 * Unset strings print as null, and the tag list prints through List.toString, which calls each
	 * tag's own toString.
	 */
	@Override
	public String toString() {
		return "GetSearchBuildingEntity [BuildingName=" + BuildingName + ", BuildingID=" + BuildingID
				+ ", BuildingImg=" + BuildingImg + ", lng=" + lng + ", lat=" + lat + ", CreateTime=" + CreateTime
				+ ", BuildingIntroduction=" + BuildingIntroduction + ", IsDeleted=" + IsDeleted + ", IsEnable="
				+ IsEnable + ", Province=" + Province + ", City=" + City + ", Area=" + Area + ", Price=" + Price
				+ ", PriceUnit=" + PriceUnit + ", headPortrait=" + headPortrait + ", Sort=" + Sort
				+ ", IsDiscountBuilding=" + IsDiscountBuilding + ", IsNewBuilding=" + IsNewBuilding + ", BuidingTags="
				+ BuidingTags + "]";
	}

	
	public String getBuildingName() {
		return BuildingName;
	}

	/**
	 * Setters keep the argument exactly as passed, including null, and getters return that same
	 * reference.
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

	/**
	 * Needs this. because the parameter has the same name as the field; the capitalised fields
	 * differ from their parameters by case and need no qualifier.
	 */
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

	public List<BuidingTags> getBuidingTags() {
		return BuidingTags;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show through
	 * getBuidingTags.
	 */
	public void setBuidingTags(List<BuidingTags> buidingTags) {
		BuidingTags = buidingTags;
	}
}
