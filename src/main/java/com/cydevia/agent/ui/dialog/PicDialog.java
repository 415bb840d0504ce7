/*
 * Dialog that shows one image. When created, it loads the URL given to the constructor into
 * dialog_bigPic through the Universal Image Loader singleton. The back key is ignored, so tapping
 * the picture, or calling hide (which dismisses), is how it closes.
 */
package com.cydevia.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.cydevia.agent.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片弹窗管理
 */
public class PicDialog extends Dialog {

	private ImageView dialog_bigPic;
	private String picurl;

	public PicDialog(Context context, String picurl) {
		super(context, R.style.FyTheme_dialogActivity);
		// Kept until onCreate, because the image view only exists once the layout has been set.
		this.picurl = picurl;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_big_pic);
		dialog_bigPic = (ImageView) findViewById(R.id.dialog_bigPic);
		ImageLoader.getInstance().displayImage(picurl, dialog_bigPic);
		dialog_bigPic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});

	}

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
		// Skipping the base handling stops back from cancelling the dialog; every other key
		// behaves as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

}
