/*
 * Sends POST requests through one shared HttpUtils client with a 10-second timeout. Each reply is
 * parsed into the caller's BaseEntity subclass and reported through HttpResultListener. A loading
 * dialog is shown unless setDialogVisible(false) was called just before sendPost. A reply succeeds
 * only when it parses and its error code is 0; any other code has its message toasted and passed
 * to onFailure.
 */
package com.cydevia.agent.http;

import android.content.Context;

import com.cydevia.agent.apis.FyApis;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.ui.dialog.LoadingDialog;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

public class HttpManager {

	private HttpUtils http;
	
	private static HttpManager instance;
	
	private boolean showLoadingDialog = true;
	
	private HttpManager() {
		http = new HttpUtils(10*1000);  //10s超时
	}
	
	/**
	 * The instance is created lazily on the first call, and every later call returns that same
	 * object and its client.
	 */
	public static HttpManager getInstance() {
		if (instance == null) {
			instance = new HttpManager();
		}
		
		return instance;
	}
	
	public void sendPost(final Context context, String url, 
			FyRequsetParams params, final Class clazz, final HttpResultListener listener) {
		final LoadingDialog dialog = new LoadingDialog(context);
		// With no connection, only a toast is shown and the listener is never called.
		if (FyApis.getInstance().isNetConnect) {
			if (showLoadingDialog) {
				dialog.show();
			}
			LogUtils.d("url:" + url);
			http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
				
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					// A null response skips the listener; only the dialog is hidden.
					if (responseInfo != null) {
						LogUtils.d("result:==" + responseInfo.result);
						if (responseInfo.result != null && !"".equals(responseInfo.result)) {
							// The parsed result is cast to BaseEntity, so clazz must name a
							// BaseEntity subclass.
							BaseEntity resultEnity = (BaseEntity) JsonUtils.parser(responseInfo.result, clazz);
							if (resultEnity != null) {
								if (resultEnity.getErrCode() == 0) {
									listener.onSucess(resultEnity);
								} else {
									CustomToast.showToast(context, resultEnity.getMsg(), 3000);
									listener.onFailure(resultEnity.getMsg());
								}
							} else {
								listener.onFailure("请求失败");
							}
						} else {
							listener.onFailure("请求失败");
						}
					}
					if (dialog != null && dialog.isShowing()) {
						dialog.hide();
					}
				}
				
				@Override
				public void onFailure(HttpException error, String msg) {
					LogUtils.e("HTTP_ERROR:" + msg);
					listener.onFailure(msg);
					if (dialog != null && dialog.isShowing()) {
						dialog.hide();
					}
				}
			});
		} else {
			CustomToast.showToast(context, "没网啦，赶紧看看咋回事", 3000);
		}
		// This runs as soon as send returns, before the reply arrives, so a hidden-dialog setting
		// covers exactly one call.
		showLoadingDialog = true;
		
	}
	
	// 设置是否显示加载对话框
	public void setDialogVisible(boolean visibe) {
		showLoadingDialog = visibe;
	}
	
	/**
	 * onSucess receives the parsed entity; onFailure receives the server message or the transport
	 * error text.
	 */
	public interface HttpResultListener {
		public void onSucess(BaseEntity resultEnity);
		public void onFailure(String msg);
	}
}
