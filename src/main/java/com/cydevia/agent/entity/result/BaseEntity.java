/*
 * Common response fields errCode and msg, which every result entity inherits.
 */
package com.cydevia.agent.entity.result;

import java.io.Serializable;

/**
 * 返回数据的基类：errCode为0表示成功，否则msg为失败原因
 */
public class BaseEntity implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the serialized form compatible across builds.
	 */
	private static final long serialVersionUID = 6102358541893632455L;

	private int errCode;
	private String msg;

	public int getErrCode() {
		return errCode;
	}

	public String getMsg() {
		return msg;
	}

}
