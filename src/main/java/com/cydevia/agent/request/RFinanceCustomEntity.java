/*
 * Paged request for finance consumers. It is filtered by user ID and by a consumer status ID.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//获取金融顾客请求类
public class RFinanceCustomEntity extends BaseEntity {

	 private String userID;
	 private String pageIndex;
	 private String pageSize;
	 private String financeConsumerStatus; //客户状态ID
	 
	 /**
	  * Here userID comes before the paging values, which is the reverse of the order used by the
	  * other paged entities.
	  */
	 public RFinanceCustomEntity(String userID, String pageIndex,
			 String pageSize, String financeConsumerStatus) {

		super();
		 this.userID = userID;
		 this.pageIndex = pageIndex;
		 this.pageSize = pageSize;
		 this.financeConsumerStatus = financeConsumerStatus; 

		

	}

	@Override
	public String toString() {
		return "RFinanceCustomEntity [userID=" + userID + ", pageIndex=" + pageIndex + ", pageSize=" + pageSize
				+ ", financeConsumerStatus=" + financeConsumerStatus + "]";
	}
	 
	 
}
