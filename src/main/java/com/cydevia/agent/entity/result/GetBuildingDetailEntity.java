/*
 * Holds one building's full detail record as String fields, extends BaseEntity, and declares
 * toString ahead of the accessors. Setters store values unchanged and getters return them. Every
 * numeric or date-like value, such as Price, GreeningRate, PlotRatio and BuildingOpenTime, stays a
 * string for callers to interpret. toString prints all fields in declaration order, and
 * GetBuildingDetailList carries one instance under its info field.
 */
package com.cydevia.agent.entity.result;

public class GetBuildingDetailEntity extends BaseEntity {

    /**
     * Capitalized fields let setters assign without this., because the lower-case parameter is a
     * different name. Under JavaBeans naming each getter and setter pair still exposes a
     * lower-case property: getHouseType maps to houseType, while the field itself is HouseType.
     */
    private String HouseType;
    private String BuildingDetail;
    /**
     * CreateTime is stored apart from BuildingCommitTime and BuildingOpenTime; none of the three
     * is compared with or derived from another here.
     */
    private String CreateTime;
    /**
     * DiscountInfo and IsDiscountBuilding are set separately, so a record can carry discount text
     * with the flag unset, or the reverse; nothing keeps the two in step.
     */
    private String DiscountInfo;
    private String IsDiscountBuilding;
    private String IsNewBuilding;
    private String Province;
    private String City;
    private String Area;
    /**
     * lat and lng are the only lower-case fields, so their setters need this. to reach the field;
     * without it the assignment would only rewrite the parameter.
     */
    private String lat;
    private String lng;
    /**
     * Sort is a String, so comparing it as a String is lexical: 10 sorts before 9 unless the value
     * is parsed first.
     */
    private String Sort;
    private String SalesOfficesTel;
    private String SalesOffices;
    private String PropertyFee;
    private String PropertyCompany;
    /**
     * ParkingNumbe keeps the same spelling in getParkingNumbe and setParkingNumbe, so any
     * name-based mapping must use that exact spelling.
     */
    private String ParkingNumbe;
    private String PlanningHouseholds;
    private String GreeningRate;
    /**
     * GreeningRate, PlotRatio, FloorArea and BuildingArea hold the text as set, with any units it
     * contains; nothing converts or checks these values.
     */
    private String PlotRatio;
    private String FloorArea;
    private String BuildingArea;
    private String DecorateType;
    private String BuildingType;
    private String PropertyRightTime;
    private String PropertyType;
    private String BuildingDeveloper;
    private String BuildingAddress;
    private String BuildingCommitTime;
    private String BuildingOpenTime;
    private String BuildingState;
    /**
     * Price and PriceUnit are separate strings, so a value such as Price 12000 only has meaning
     * next to its PriceUnit; this class never combines them.
     */
    private String Price;
    private String PriceUnit;
    private String BuildingIntroduction;
    private String BuildingImg;
    private String BuildingName;
    /**
     * GetAgentEntity exposes the same getBuildingID and getBuildingName accessors, so callers can
     * match records from both classes on these values.
     */
    private String BuildingID;
    private String BuildingActivity;
    private String BuildingSellingPoint;
    private String BuildingSellingExpression;
    private String CallSpeaking;
    private String DistributionRule;


    @Override
    public String toString() {
        // Each field appears once, in declaration order, and unset fields print as null. For
        // example, a new instance with only BuildingID set to 7 yields GetBuildingDetailEntity
        // [HouseType=null, BuildingDetail=null, and so on through BuildingID=7,
        // BuildingActivity=null. Long text fields such as BuildingDetail and BuildingIntroduction
        // are printed in full, so the string can grow large.
        return "GetBuildingDetailEntity [HouseType=" + HouseType + ", BuildingDetail=" + BuildingDetail
                + ", CreateTime=" + CreateTime + ", DiscountInfo=" + DiscountInfo + ", IsDiscountBuilding="
                + IsDiscountBuilding + ", IsNewBuilding=" + IsNewBuilding + ", Province=" + Province + ", City="
                + City + ", Area=" + Area + ", lat=" + lat + ", lng=" + lng + ", Sort=" + Sort + ", SalesOfficesTel="
                + SalesOfficesTel + ", SalesOffices=" + SalesOffices + ", PropertyFee=" + PropertyFee
                + ", PropertyCompany=" + PropertyCompany + ", ParkingNumbe=" + ParkingNumbe + ", PlanningHouseholds="
                + PlanningHouseholds + ", GreeningRate=" + GreeningRate + ", PlotRatio=" + PlotRatio + ", FloorArea="
                + FloorArea + ", BuildingArea=" + BuildingArea + ", DecorateType=" + DecorateType + ", BuildingType="
                + BuildingType + ", PropertyRightTime=" + PropertyRightTime + ", PropertyType=" + PropertyType
                + ", BuildingDeveloper=" + BuildingDeveloper + ", BuildingAddress=" + BuildingAddress
                + ", BuildingCommitTime=" + BuildingCommitTime + ", BuildingOpenTime=" + BuildingOpenTime
                + ", BuildingState=" + BuildingState + ", Price=" + Price + ", PriceUnit=" + PriceUnit
                + ", BuildingIntroduction=" + BuildingIntroduction + ", BuildingImg=" + BuildingImg
                + ", BuildingName=" + BuildingName + ", BuildingID=" + BuildingID + ", BuildingActivity="
                + BuildingActivity + ", BuildingSellingPoint=" + BuildingSellingPoint + ", BuildingSellingExpression="
                + BuildingSellingExpression + ", CallSpeaking=" + CallSpeaking + ", DistributionRule="
                + DistributionRule + "]";
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getBuildingDetail() {
        return BuildingDetail;
    }

    public void setBuildingDetail(String buildingDetail) {
        BuildingDetail = buildingDetail;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDiscountInfo() {
        return DiscountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        DiscountInfo = discountInfo;
    }

    /**
     * Returns the flag as the raw string. Because the type is String, JavaBeans naming gives this
     * getter the property isDiscountBuilding instead of treating it as a boolean discountBuilding.
     */
    public String getIsDiscountBuilding() {
        return IsDiscountBuilding;
    }

    public void setIsDiscountBuilding(String isDiscountBuilding) {
        IsDiscountBuilding = isDiscountBuilding;
    }

    /**
     * Like getIsDiscountBuilding, this is a String getter, so the property name keeps the Is
     * prefix.
     */
    public String getIsNewBuilding() {
        return IsNewBuilding;
    }

    public void setIsNewBuilding(String isNewBuilding) {
        IsNewBuilding = isNewBuilding;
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

    /**
     * Both coordinates are plain strings with no range check, so a lat value outside -90 to 90 is
     * stored as given.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getSalesOfficesTel() {
        return SalesOfficesTel;
    }

    public void setSalesOfficesTel(String salesOfficesTel) {
        SalesOfficesTel = salesOfficesTel;
    }

    public String getSalesOffices() {
        return SalesOffices;
    }

    public void setSalesOffices(String salesOffices) {
        SalesOffices = salesOffices;
    }

    public String getPropertyFee() {
        return PropertyFee;
    }

    public void setPropertyFee(String propertyFee) {
        PropertyFee = propertyFee;
    }

    public String getPropertyCompany() {
        return PropertyCompany;
    }

    public void setPropertyCompany(String propertyCompany) {
        PropertyCompany = propertyCompany;
    }

    public String getParkingNumbe() {
        return ParkingNumbe;
    }

    public void setParkingNumbe(String parkingNumbe) {
        ParkingNumbe = parkingNumbe;
    }

    public String getPlanningHouseholds() {
        return PlanningHouseholds;
    }

    public void setPlanningHouseholds(String planningHouseholds) {
        PlanningHouseholds = planningHouseholds;
    }

    public String getGreeningRate() {
        return GreeningRate;
    }

    public void setGreeningRate(String greeningRate) {
        GreeningRate = greeningRate;
    }

    public String getPlotRatio() {
        return PlotRatio;
    }

    public void setPlotRatio(String plotRatio) {
        PlotRatio = plotRatio;
    }

    public String getFloorArea() {
        return FloorArea;
    }

    public void setFloorArea(String floorArea) {
        FloorArea = floorArea;
    }

    public String getBuildingArea() {
        return BuildingArea;
    }

    public void setBuildingArea(String buildingArea) {
        BuildingArea = buildingArea;
    }

    public String getDecorateType() {
        return DecorateType;
    }

    public void setDecorateType(String decorateType) {
        DecorateType = decorateType;
    }

    public String getBuildingType() {
        return BuildingType;
    }

    public void setBuildingType(String buildingType) {
        BuildingType = buildingType;
    }

    public String getPropertyRightTime() {
        return PropertyRightTime;
    }

    public void setPropertyRightTime(String propertyRightTime) {
        PropertyRightTime = propertyRightTime;
    }

    public String getPropertyType() {
        return PropertyType;
    }

    public void setPropertyType(String propertyType) {
        PropertyType = propertyType;
    }

    public String getBuildingDeveloper() {
        return BuildingDeveloper;
    }

    public void setBuildingDeveloper(String buildingDeveloper) {
        BuildingDeveloper = buildingDeveloper;
    }

    public String getBuildingAddress() {
        return BuildingAddress;
    }

    public void setBuildingAddress(String buildingAddress) {
        BuildingAddress = buildingAddress;
    }

    public String getBuildingCommitTime() {
        return BuildingCommitTime;
    }

    public void setBuildingCommitTime(String buildingCommitTime) {
        BuildingCommitTime = buildingCommitTime;
    }

    public String getBuildingOpenTime() {
        return BuildingOpenTime;
    }

    public void setBuildingOpenTime(String buildingOpenTime) {
        BuildingOpenTime = buildingOpenTime;
    }

    /**
     * BuildingState is returned exactly as set; no set of allowed states is enforced here.
     */
    public String getBuildingState() {
        return BuildingState;
    }

    public void setBuildingState(String buildingState) {
        BuildingState = buildingState;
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

    public String getBuildingIntroduction() {
        return BuildingIntroduction;
    }

    public void setBuildingIntroduction(String buildingIntroduction) {
        BuildingIntroduction = buildingIntroduction;
    }

    public String getBuildingImg() {
        return BuildingImg;
    }

    public void setBuildingImg(String buildingImg) {
        BuildingImg = buildingImg;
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

    public String getBuildingActivity() {
        return BuildingActivity;
    }

    public void setBuildingActivity(String buildingActivity) {
        BuildingActivity = buildingActivity;
    }

    public String getBuildingSellingPoint() {
        return BuildingSellingPoint;
    }

    public void setBuildingSellingPoint(String buildingSellingPoint) {
        BuildingSellingPoint = buildingSellingPoint;
    }

    public String getBuildingSellingExpression() {
        return BuildingSellingExpression;
    }

    public void setBuildingSellingExpression(String buildingSellingExpression) {
        BuildingSellingExpression = buildingSellingExpression;
    }

    /**
     * CallSpeaking and DistributionRule, like the other text fields, are stored without trimming,
     * so leading or trailing whitespace from the source survives.
     */
    public String getCallSpeaking() {
        return CallSpeaking;
    }

    public void setCallSpeaking(String callSpeaking) {
        CallSpeaking = callSpeaking;
    }

    public String getDistributionRule() {
        return DistributionRule;
    }

    /**
     * Adding a field means adding it to the field list, an accessor pair and the toString
     * concatenation. toString is written out by hand and will not include a new field otherwise.
     */
    public void setDistributionRule(String distributionRule) {
        DistributionRule = distributionRule;
    }


}
