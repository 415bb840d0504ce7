/*
 * A bottom-anchored dialog with three share icons that all route to this class's onClick. That
 * method closes the dialog and hands the tapped view to a single caller-supplied listener, which
 * can tell the target apart by the view's id.
 */
package com.cydevia.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.cydevia.agent.R;

/**
 * 分享对话框：微信、QQ、微博，点击交给分享监听并关闭
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

	private View.OnClickListener onShareClickListener;

	public ShareDialog(Context context) {
		super(context, R.style.FyTheme_dialogActivity);
		setContentView(R.layout.dialog_share);
		getWindow().setGravity(Gravity.BOTTOM);
		findViewById(R.id.iv_weixin).setOnClickListener(this);
		findViewById(R.id.iv_qq).setOnClickListener(this);
		findViewById(R.id.iv_weibo).setOnClickListener(this);
	}

	public void setOnShareClickListener(View.OnClickListener listener) {
		onShareClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the listener runs. Without a listener, a tap only closes it.
		dismiss();
		if (onShareClickListener != null) {
			onShareClickListener.onClick(v);
		}
	}
}
