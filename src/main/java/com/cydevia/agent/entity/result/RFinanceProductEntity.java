/*
 * Bundles five text values (city name, page index, page size, finance type, user id), which are
 * set once through the constructor and read back only through toString.
 */
package com.cydevia.agent.entity.result;

public class RFinanceProductEntity extends BaseEntity{
	
	private String cityName;            //城市名字
	private String pageIndex;
	private String pageSize;
	private String financeType;
	private String userID;
	
 /**
  * Declaring this constructor removes Java's implicit no-argument one, so every instance needs all
  * five values; none are checked, so null or non-numeric paging text is accepted.
  */
 public RFinanceProductEntity(String cityName, String pageIndex, String pageSize, String financeType, String userID) {
	    this.cityName = cityName;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.financeType = financeType;
		this.userID = userID;
	}

@Override
public String toString() {
	return "RFinanceProductEntity [cityName=" + cityName + ", pageIndex=" + pageIndex + ", pageSize=" + pageSize
			+ ", financeType=" + financeType + ", userID=" + userID + "]";
}
 

}
