/*
 * Serializable root for request bodies, declaring no fields of its own.
 */
package com.cydevia.agent.request;

import java.io.Serializable;

/**
 * 请求实体的基类，没有字段，不会写入info
 */
public class BaseRequestEntity implements Serializable {

	private static final long serialVersionUID = -2186327036513985721L;

}
