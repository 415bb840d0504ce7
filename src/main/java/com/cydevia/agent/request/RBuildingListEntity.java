/*
 * Paged building-list request carrying a page index, page size and keyword, all strings set once
 * by the constructor.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//分页获取楼盘信息
public class RBuildingListEntity extends BaseEntity {
	
	 private String pageIndex;
	 private String pageSize;
	 private String keyword;
	 
	public RBuildingListEntity(String pageIndex, String pageSize, String keyword) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.keyword = keyword;
	}

	@Override
	public String toString() {
		return "RBuildingListEntity [pageIndex=" + pageIndex + ", pageSize=" + pageSize
				+ ", keyword=" + keyword + "]";
	}
	
	
	
	
	

}
