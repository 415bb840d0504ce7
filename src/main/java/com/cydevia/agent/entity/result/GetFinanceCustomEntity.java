/*
 * Holds one finance customer record as fourteen text fields. The consumer fields describe the
 * customer, and the user fields (userID, userRealName, userType, userPhone) describe the person
 * who passed the customer on. Each field has a plain getter and setter with no checks, and
 * toString prints all fourteen fields in the order they are declared.
 */
package com.cydevia.agent.entity.result;

/**
 * 
 * @ClassName: GetFinanceCustomEntity
 * @Description:理财顾客实体
 * 
 */

public class GetFinanceCustomEntity extends BaseEntity {
	
	private String financeProductName;  //产品名称
	private String remarks;				//备注
	private String consumerSource;	    //传客人 
	private String userRealName;		//传客人
	private String productID; 			//理财ID
	private String financeConsumerID; 	//客户ID（传给客人客服的id）
	private String userType; 			//传客人类型
	private String consumerName; 		//顾客姓名
	/**
	 * The status is kept as text, so callers compare it as a string and not as a number or enum.
	 */
	private String financeConsumerStatus;// 理财状态
	private String userID; 				 //传客人id
	private String consumerPhone; 		// 客户联系方式
	/**
	 * This field is separate from productID and differs only in letter case. Each has its own
	 * accessor pair, getProductID/setProductID and getProductid/setProductid, so a value set
	 * through one never shows up in the other.
	 */
	private String productid; 			//产品ID
	private String userPhone; 			// 传客人联系方式
	/**
	 * The date is stored as text, so any sorting or comparison by time needs the caller to parse
	 * it first.
	 */
	private String createDate; 			// 时间
 
	public String getFinanceProductName() {
		return financeProductName;
	}
	public void setFinanceProductName(String financeProductName) {
		this.financeProductName = financeProductName;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getConsumerSource() {
		return consumerSource;
	}
	public void setConsumerSource(String consumerSource) {
		this.consumerSource = consumerSource;
	}
	public String getUserRealName() {
		return userRealName;
	}
	public void setUserRealName(String userRealName) {
		this.userRealName = userRealName;
	}
	public String getProductID() {
		return productID;
	}
	public void setProductID(String productID) {
		this.productID = productID;
	}
	public String getFinanceConsumerID() {
		return financeConsumerID;
	}
	public void setFinanceConsumerID(String financeConsumerID) {
		this.financeConsumerID = financeConsumerID;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getConsumerName() {
		return consumerName;
	}
	public void setConsumerName(String consumerName) {
		this.consumerName = consumerName;
	}
	public String getFinanceConsumerStatus() {
		return financeConsumerStatus;
	}
	public void setFinanceConsumerStatus(String financeConsumerStatus) {
		this.financeConsumerStatus = financeConsumerStatus;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public String getConsumerPhone() {
		return consumerPhone;
	}
	public void setConsumerPhone(String consumerPhone) {
		this.consumerPhone = consumerPhone;
	}
	/**
	 * The lower-case "id" here belongs to the productid field, not to productID. Renaming either
	 * accessor would change which field a property-based mapper reads.
	 */
	public String getProductid() {
		return productid;
	}
	public void setProductid(String productid) {
		this.productid = productid;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	/**
	 * Concatenation writes any unset field as null, so the output shows which of the fourteen
	 * fields were never filled in.
	 */
	@Override
	public String toString() {
		return "GetFinanceCustomEntity [financeProductName="
				+ financeProductName + ", remarks=" + remarks
				+ ", consumerSource=" + consumerSource + ", userRealName="
				+ userRealName + ", productID=" + productID
				+ ", financeConsumerID=" + financeConsumerID + ", userType="
				+ userType + ", consumerName=" + consumerName
				+ ", financeConsumerStatus=" + financeConsumerStatus
				+ ", userID=" + userID + ", consumerPhone=" + consumerPhone
				+ ", productid=" + productid + ", userPhone=" + userPhone
				+ ", createDate=" + createDate + "]";
	}
 
}
