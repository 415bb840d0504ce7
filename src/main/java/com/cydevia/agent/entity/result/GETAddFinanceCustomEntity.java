/*
 * Carries one finance customer record as fourteen String fields, read and written through plain
 * accessors, and extends BaseEntity. Nothing is parsed or checked, so values such as createDate
 * and the phone numbers stay exactly as the caller set them. toString joins every field into one
 * bracketed line.
 */
package com.cydevia.agent.entity.result;

public class GETAddFinanceCustomEntity  extends BaseEntity{
	
	private String financeProductName;
	
	private String remarks;
    private String consumerSource;
	
	private String userRealName;
	
	/**
	 * productID here and productid further down are two separate fields with their own accessors,
	 * so setting one leaves the other untouched. Under JavaBeans naming they also expose two
	 * distinct properties, productID and productid.
	 */
	private String productID;
	
	private String financeConsumerID;//流水ID
	private String userType;
	
	private String consumerName;
	
	private String financeConsumerStatus;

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
	 * These fields are declared after the accessors that use them, which is legal because Java
	 * resolves field names across the whole class body, so their position has no effect.
	 */
	private String userID;
	
	private String consumerPhone;
	
	private String productid;
	
	private String userPhone;
	
	private String createDate;

	@Override
	public String toString() {
		// Unset fields print as the text null. For example, with only remarks set to a, the result
		// begins GETAddFinanceCustomEntity [financeProductName=null, remarks=a. consumerPhone and
		// userPhone are printed in full wherever this string is logged.
		return "GETAddFinanceCustomEntity [financeProductName=" + financeProductName + ", remarks=" + remarks
				+ ", consumerSource=" + consumerSource + ", userRealName=" + userRealName + ", productID=" + productID
				+ ", financeConsumerID=" + financeConsumerID + ", userType=" + userType + ", consumerName="
				+ consumerName + ", financeConsumerStatus=" + financeConsumerStatus + ", userID=" + userID
				+ ", consumerPhone=" + consumerPhone + ", productid=" + productid + ", userPhone=" + userPhone
				+ ", createDate=" + createDate + "]";
	}

	
	

}
