/*
 * A bottom-anchored dialog whose cancel button dismisses it. The caller attaches the photo
 * button's action with setOnPhotoClickListener.
 */
package com.cydevia.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.cydevia.agent.R;

/**
 * 选择头像：从相册选择或取消
 */
public class SelectPicDialog extends Dialog {

	public SelectPicDialog(Context context) {
		super(context, R.style.FyTheme_dialogActivity);
		setContentView(R.layout.dialog_selectpic);
		// Gravity BOTTOM anchors the dialog window to the bottom edge of the screen.
		getWindow().setGravity(Gravity.BOTTOM);
		findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setOnPhotoClickListener(View.OnClickListener listener) {
		// This replaces the button's listener and does not dismiss the dialog, so the caller must
		// close it when wanted.
		findViewById(R.id.photos_button).setOnClickListener(listener);
	}
}
