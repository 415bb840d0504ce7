/*
 * Filtered building search. It carries paging values plus keyword, area, price, house type,
 * building type, decoration type, sort order and city filters. All of them are strings set once by
 * the constructor.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//筛选获取楼盘信息
public class RSearchBulidingEntity extends BaseEntity {
	private String pageIndex;
	private String pageSize;
	private String keyword;
	private String area;
	private String price;
	private String houseType;
	private String buildingType;
	private String decorateType;
	private String orderBy;
	private String city;
	
	
	
	@Override
	public String toString() {
		return "RSearchBulidingEntity [pageIndex=" + pageIndex + ", pageSize="
				+ pageSize + ", keyword=" + keyword + ", area=" + area
				+ ", price=" + price + ", houseType=" + houseType
				+ ", buildingType=" + buildingType + ", decorateType="
				+ decorateType + ", orderBy=" + orderBy + ", city=" + city
				+ "]";
	}

	/**
	 * Ten string parameters in field order; an argument placed in the wrong slot compiles without
	 * error.
	 */
	public RSearchBulidingEntity(String pageIndex, String pageSize, String keyword, String area, String price,
			String houseType, String buildingType, String decorateType, String orderBy, String city) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.keyword = keyword;
		this.area = area;
		this.price = price;
		this.houseType = houseType;
		this.buildingType = buildingType;
		this.decorateType = decorateType;
		this.orderBy = orderBy;
		this.city = city;
		

	}
	
	
}
