/*
 * A base activity that lets the user pick an image and hands it to subclasses. openPhotos starts
 * the picker with a private request code. onActivityResult ignores other requests, cancellations
 * and empty results, copies the picked content to a new local file named with the current time,
 * decodes it, and passes both the bitmap and the file path to getPicFinish. A failed copy is
 * logged and a file that cannot be decoded is dropped, so in those cases getPicFinish is never
 * called.
 */
package com.cydevia.agent.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.cydevia.agent.ui.base.BaseActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选图片的Activity：从相册选一张图，复制到本地后交给getPicFinish
 */
public class FyBasePicActivity extends BaseActivity {

	private static final int REQUEST_PHOTOS = 0x100;

	// 打开相册
	protected void openPhotos() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PHOTOS);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs first, so results for other request codes still reach the parent classes.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_PHOTOS || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		// The name includes currentTimeMillis, so each pick gets a new file instead of overwriting
		// the last one.
		String path = SdCardUtil.setFileDownLoadPath("pic_" + System.currentTimeMillis() + ".jpg");
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			OutputStream out = new FileOutputStream(path);
			JsonUtils.copyStream(in, out);
			in.close();
			out.close();
		} catch (Exception e) {
			Loger.e("FyBasePicActivity", "copy picture failed: " + e);
			return;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap != null) {
			getPicFinish(bitmap, path);
		}
	}

	// 选好图片后调用，子类上传
	protected void getPicFinish(Bitmap bitmap, String localPath) {
	}
}
