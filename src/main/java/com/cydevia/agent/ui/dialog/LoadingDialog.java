/*
 * Modal loading dialog built from the dialog_loading_fy layout. Touching outside it or pressing
 * back does not close it, and hide dismisses it rather than only hiding it.
 */
package com.cydevia.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cydevia.agent.R;

/**
 * 点击完成 或者 等待加载数据的dialog
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.FyTheme_dialogActivity);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading_fy);
		setCanceledOnTouchOutside(false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Dialog#show()
	 */
	@Override
	public void show() {
		super.show();
	}

	@Override
	public void hide() {
		this.dismiss();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Dialog#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling the base class skips Dialog's own back-key handling,
		// which is what would cancel the dialog. Every other key goes through the base class as
		// usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

}
