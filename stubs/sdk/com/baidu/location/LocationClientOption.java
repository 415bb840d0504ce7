// Stand-in for Baidu's location SDK (not served by any registry): the options the app sets; the stand-in needs none.
package com.baidu.location;

/**
 * Setters discard their values; Baidu's class stores them.
 */
public class LocationClientOption {

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void setAddrType(String addrType) {
	}

	public void setPoiExtraInfo(boolean poiExtraInfo) {
	}

	public void setProdName(String prodName) {
	}

	public void disableCache(boolean disable) {
	}

	public void setPoiNumber(int poiNumber) {
	}

	public void setPriority(int priority) {
	}
}
