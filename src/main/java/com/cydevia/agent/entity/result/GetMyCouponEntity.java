/*
 * Holds one coupon owned by a user as sixteen text fields: three identifiers, the building and
 * region it applies to, a used flag, a validity window and a description. Each field has a plain
 * getter and setter. Times and flags stay as text, so the caller has to parse them before checking
 * the dates or the used state. toString prints fifteen of the fields and leaves out Mark.
 */
package com.cydevia.agent.entity.result;

public class GetMyCouponEntity extends BaseEntity{
	/**
	 * This is the identifier of the user's own copy, while CouponID identifies the coupon it came
	 * from and CouponNumber holds its code, so the three must not be swapped.
	 */
	private String MyCouponID;		 // 我的优惠券Id	 
	private String Area;			// 区
	private String BuildingID;		// 楼盘ID
	private String UserID;			// 用户ID
	private String IsUsed;			// 是否使用	
	private String CouponNumber;	// 券码
	private String Province;		// 省
	private String City;			// 市
	private String CouponID;		// 优惠卷ID
	private String CreateTime;		// 创建时间
	private String BuildingName;	// 楼盘名称
	private String IsDeleted;		// 是否已删除
	/**
	 * The start and end times are plain strings, so a validity check like StartTime <= now <=
	 * EndTime needs both values parsed first.
	 */
	private String EndTime;			// 结束时间
	private String CouponName;		// 优惠卷名称
	private String StartTime;		// 开始时间
	private String Mark;			// 介绍
	/**
	 * Mark's accessors come first in the class but behave like the rest; the field itself is not
	 * part of toString.
	 */
	public String getMark() {
		return Mark;
	}

	public void setMark(String mark) {
		Mark = mark;
	}

	public String getMyCouponID() {
		return MyCouponID;
	}

	public void setMyCouponID(String myCouponID) {
		MyCouponID = myCouponID;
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

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getIsUsed() {
		return IsUsed;
	}

	public void setIsUsed(String isUsed) {
		IsUsed = isUsed;
	}

	public String getCouponNumber() {
		return CouponNumber;
	}

	public void setCouponNumber(String couponNumber) {
		CouponNumber = couponNumber;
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

	public String getCouponID() {
		return CouponID;
	}

	public void setCouponID(String couponID) {
		CouponID = couponID;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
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

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public String getCouponName() {
		return CouponName;
	}

	public void setCouponName(String couponName) {
		CouponName = couponName;
	}

	public String getStartTime() {
		return StartTime;
	}

	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	/**
	 * Concatenation prints any unset field as null. Adding Mark to the output means appending it
	 * here by hand.
	 */
	public String toString(){//后续添加模块请勿删除此函数
		return "GetMyCouponEntity ["+
		"MyCouponID=" + MyCouponID +
		", Area=" + Area +
		", BuildingID="+BuildingID+
		", UserID="+UserID+
		", IsUsed="+IsUsed+
		", CouponNumber="+CouponNumber+
		", Province="+Province+
		", City="+City+
		", CouponID="+CouponID+
		", CreateTime="+CreateTime+
		", BuildingName="+BuildingName+	
		", IsDeleted="+IsDeleted+	
		", EndTime="+EndTime+	
		", CouponName="+CouponName+	
		", StartTime="+StartTime+
		"]";
	}
}
