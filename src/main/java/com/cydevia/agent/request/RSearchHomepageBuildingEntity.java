/*
 * Paged homepage building search holding a page index, a page size and a keyword.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//获取楼盘信息
public class RSearchHomepageBuildingEntity extends BaseEntity {
	
	 private String pageIndex;
	 private String pageSize;
	 private String keyword;
	 
	public RSearchHomepageBuildingEntity(String pageIndex, String pageSize, String keyword) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.keyword = keyword;
		
	}

	@Override
	public String toString() {
		// The printed label RsearchBuildingEntity differs from the class name.
		return "RsearchBuildingEntity [pageIndex=" + pageIndex + ", pageSize=" + pageSize + ", keyword=" + keyword
				+ "]";
	}

	
	
	
	

}
