/*
 * Shows update and account-audit dialogs. For an update, confirming starts a background thread
 * that downloads the APK from apkUrl to a file named from versionName, then posts back to the main
 * thread to launch the system installer. A failed download posts a toast instead.
 */
package com.cydevia.agent.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;
import com.cydevia.agent.utils.SdCardUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新和账号审核的提示
 */
public class UpdateManager {

	private Context mContext;
	private String apkUrl;
	private String versionInfo;
	private String versionName;

	/**
	 * Leaves apkUrl, versionInfo and versionName null, so this constructor suits only the audit
	 * notices.
	 */
	public UpdateManager(Context context) {
		this.mContext = context;
	}

	public UpdateManager(Context context, String apkUrl, String versionInfo, String versionName) {
		this.mContext = context;
		this.apkUrl = apkUrl;
		this.versionInfo = versionInfo;
		this.versionName = versionName;
	}

	// 发现新版本，确认后下载并安装
	public void checkUpdateInfo() {
		// The negative button has a null listener, so it only dismisses the dialog.
		new AlertDialog.Builder(mContext).setTitle("发现新版本 " + versionName).setMessage(versionInfo)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						downloadApk();
					}
				}).setNegativeButton("以后再说", null).show();
	}

	// 账号审核中
	public void auditPendingInfo() {
		showNotice("您的账号正在审核中，审核通过后即可登录");
	}

	// 账号审核未通过
	public void auditRefusedInfo() {
		showNotice("您的账号未通过审核，暂时无法登录");
	}

	private void showNotice(String message) {
		new AlertDialog.Builder(mContext).setTitle("提示").setMessage(message).setPositiveButton("确定", null).show();
	}

	private void downloadApk() {
		CustomToast.showToast(mContext, "正在下载新版本", 2000);
		// A main-looper Handler lets the worker thread pass the install or the error toast back to
		// the UI thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The file name comes from the version; for example, versionName 2.1 gives
				// agent_2.1.apk in the folder chosen by SdCardUtil.setFileDownLoadPath.
				final File apk = new File(SdCardUtil.setFileDownLoadPath("agent_" + versionName + ".apk"));
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(apk);
					// The whole body is copied before the streams close, and only then is the
					// install posted.
					JsonUtils.copyStream(in, out);
					in.close();
					out.close();
					handler.post(new Runnable() {
						@Override
						public void run() {
							installApk(apk);
						}
					});
				} catch (Exception e) {
					// Any failure, from a bad address to a write error, is logged and reported
					// with a toast.
					Loger.e("UpdateManager", "download failed: " + e);
					handler.post(new Runnable() {
						@Override
						public void run() {
							CustomToast.showToast(mContext, "下载失败", 2000);
						}
					});
				}
			}
		}).start();
	}

	private void installApk(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK allows the install to start even when mContext is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// A file URI with the APK MIME type hands the file to the package installer.
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}
}
