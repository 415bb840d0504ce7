/*
 * Holds the detail of one finance product as twelve text fields with plain getters and setters.
 * financeType is a text field of the same name as the one in GetFinanceTypeEntity. toString prints
 * all twelve fields in the order they are declared. GetFinanceDetailList carries exactly one of
 * these under info.
 */
package com.cydevia.agent.entity.result;

/**
 * 
 * @ClassName: GetFinanceDetailEntity
 * @Description:理财产品详情实体
 * 
 */

public class GetFinanceDetailEntity extends BaseEntity {
	
	/**
	 * Text identifier, read and written only through getId and setId.
	 */
	private String id;      			// 推出id（客户id）
	private String productFeatures;     // 产品特点
	private String financeProductName;	// 产品名称
	private String productDetail;		// 产品内容
	private String requirement;			// 购买要求
	private String title; 				// 除去标题后的文章（外面插入标题）
	/**
	 * The type is kept as a String, so any comparison with a type code must be done on text.
	 */
	private String financeType; 		// 4 风险
	/**
	 * The field name ends in a lower-case "tel", which gives the accessors getProductManagertel
	 * and setProductManagertel; any renaming has to change both the field and its accessors.
	 */
	private String productManagertel;   //产品经理电话
	private String imageUrl; 			//  图片路径 
	private String productManagerMail;  //产品经理邮箱
	private String remarks; 			    // 备注
	private String productManager; 		//产品经理
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getProductFeatures() {
		return productFeatures;
	}
	public void setProductFeatures(String productFeatures) {
		this.productFeatures = productFeatures;
	}
	public String getFinanceProductName() {
		return financeProductName;
	}
	public void setFinanceProductName(String financeProductName) {
		this.financeProductName = financeProductName;
	}
	public String getProductDetail() {
		return productDetail;
	}
	public void setProductDetail(String productDetail) {
		this.productDetail = productDetail;
	}
	public String getRequirement() {
		return requirement;
	}
	public void setRequirement(String requirement) {
		this.requirement = requirement;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getFinanceType() {
		return financeType;
	}
	public void setFinanceType(String financeType) {
		this.financeType = financeType;
	}
	public String getProductManagertel() {
		return productManagertel;
	}
	public void setProductManagertel(String productManagertel) {
		this.productManagertel = productManagertel;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getProductManagerMail() {
		return productManagerMail;
	}
	public void setProductManagerMail(String productManagerMail) {
		this.productManagerMail = productManagerMail;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getProductManager() {
		return productManager;
	}
	public void setProductManager(String productManager) {
		this.productManager = productManager;
	}
	/**
	 * Any unset field prints as null, including the long text fields productDetail and
	 * requirement.
	 */
	@Override
	public String toString() {
		return "GetFinanceDetailEntity [id=" + id + ", productFeatures="
				+ productFeatures + ", financeProductName="
				+ financeProductName + ", productDetail=" + productDetail
				+ ", requirement=" + requirement + ", title=" + title
				+ ", financeType=" + financeType + ", productManagertel="
				+ productManagertel + ", imageUrl=" + imageUrl
				+ ", productManagerMail=" + productManagerMail + ", remarks="
				+ remarks + ", productManager=" + productManager + "]";
	}
	
	 
}
