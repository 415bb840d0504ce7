/*
 * Holds one finance type entry as a pair of text fields, financeType and financeTypeValue, each
 * with a plain getter and setter. toString prints both fields, and unset ones show as null.
 */
package com.cydevia.agent.entity.result;

/**
 * 
 * @ClassName: GetFinanceTypeEntity
 * @Description:理财产品类型列表实体
 * 
 */

public class GetFinanceTypeEntity extends BaseEntity{

	
	private String financeType;
	private String financeTypeValue;
	
	public String getFinanceType() {
		return financeType;
	}
	public void setFinanceType(String financeType) {
		this.financeType = financeType;
	}
	public String getFinanceTypeValue() {
		return financeTypeValue;
	}
	public void setFinanceTypeValue(String financeTypeValue) {
		this.financeTypeValue = financeTypeValue;
	}
	@Override
	public String toString() {
		return "GetFinanceTypeEntity [financeType=" + financeType
				+ ", financeTypeValue=" + financeTypeValue + "]";
	}
}
