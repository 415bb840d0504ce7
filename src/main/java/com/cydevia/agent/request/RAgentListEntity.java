/*
 * Paged query for the agent list. It carries the page index and size together with user, status,
 * keyword and phone filters, all kept as strings.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//代理人列表请求类
public class RAgentListEntity extends BaseEntity {

	 
	 private String pageIndex;
	 private String pageSize;
	 private String userID;
	 private String status;
	 private String keyword;
	 private String phone;
	 
	 
	    @Override
	public String toString() {
		return "RAgentListEntity [pageIndex=" + pageIndex + ", pageSize="
				+ pageSize + ", userID=" + userID + ", status=" + status
				+ ", keyword=" + keyword + ", phone=" + phone + "]";
	}



		/**
		 * All six parameters are strings, so the argument order must match the fields exactly.
		 */
		public RAgentListEntity(String pageIndex, String pageSize, String userID, String status, String keyword,
				String phone) {
			super();
			this.pageIndex = pageIndex;
			this.pageSize = pageSize;
			this.userID = userID;
			this.status = status;
			this.keyword = keyword;
			this.phone = phone;

		}

	  
}
