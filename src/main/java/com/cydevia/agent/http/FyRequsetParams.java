/*
 * Request parameters that always start with the "auth" field built by DspReqestJson, and that log
 * the name of each body field added.
 */
package com.cydevia.agent.http;

import android.content.Context;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

public class FyRequsetParams extends RequestParams {

	public FyRequsetParams(Context context) {
        addBodyParameter("auth", DspReqestJson.getString(context));
	}
	
	@Override
	public void addBodyParameter(String name, String value) {
		// Only the field name is logged, never its value.
		LogUtils.e(name);
		super.addBodyParameter(name, value);
	}
}
