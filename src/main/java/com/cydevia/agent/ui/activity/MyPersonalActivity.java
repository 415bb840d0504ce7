/*
 * Shows the user's profile and handles avatar change, profile editing and logout. onCreate fills
 * the name, identity and company from preferences, masking an 18-character identity, and loads the
 * stored avatar URL. Tapping the avatar row opens SelectPicDialog. When the base class delivers a
 * picked picture to getPicFinish, the bitmap is shown at once and the file is uploaded, then the
 * returned URL is stored and displayed. Tapping edit starts MyEditorActivity with request code 0,
 * and onActivityResult applies the name and identity it sends back. Logout clears every stored
 * account key and moves to the login screen.
 */
package com.cydevia.agent.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetHeadPortraitList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RHeadPortraitEntity;
import com.cydevia.agent.ui.dialog.SelectPicDialog;
import com.cydevia.agent.ui.widget.RoundImageView;
import com.cydevia.agent.utils.FyBasePicActivity;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class MyPersonalActivity extends FyBasePicActivity implements
		View.OnClickListener {

	private RelativeLayout personal_RelativeLayout, relative_leftimage;
	private SelectPicDialog dialog = null;
	private TextView tv_realname, tv_company, tv_identity, tv_make;
	private ImageView iv_ensure;

	private String headPic;

	private String userID;
	private String nameString, identityString, companyString; // 加载编辑信息
	private RoundImageView iconIv;
	private GetHeadPortraitList getHeadPortraitList;
	/**
	 * Values read from preferences in onCreate; the edit flow updates the TextViews directly, not
	 * these fields.
	 */
	private String prifName, prifCompanyName, prifIdentity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mypersonal);
		initView();
		prifName = (String) PrefUtil.get(this, "userName", "");
		prifIdentity = (String) PrefUtil.get(this, "Identity", "");
		Loger.i("personal", "--==prifidentity" + prifIdentity);
		prifCompanyName = (String) PrefUtil.get(this, "companyName", "");
		tv_realname.setText(prifName);
		// Three cases: null shows nothing, exactly 18 characters is masked, and any other length
		// is shown as stored.
		if (prifIdentity == null) {
			tv_identity.setText("");
		} else if (prifIdentity.length() == 18) {
			tv_identity.setText(maskIdentity(prifIdentity));
		} else{
			tv_identity.setText(prifIdentity);
		}
		tv_company.setText(prifCompanyName);
		// headPic holds the last known avatar URL; ImageLoader fetches and displays it
		// asynchronously.
		headPic = (String) PrefUtil.get(this,"headPic","");
		ImageLoader.getInstance().displayImage(headPic, iconIv);
	}

	private void initView() {
		iconIv = (RoundImageView) findViewById(R.id.icon_imageview);
		tv_realname = (TextView) findViewById(R.id.tv_realname);
		tv_company = (TextView) findViewById(R.id.tv_company);
		tv_identity = (TextView) findViewById(R.id.tv_identity);
		tv_make = (TextView) findViewById(R.id.tv_make);
		tv_make.setOnClickListener(this);
		personal_RelativeLayout = (RelativeLayout) findViewById(R.id.personal_RelativeLayout);

		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		personal_RelativeLayout.setOnClickListener(this);

		iv_ensure = (ImageView) findViewById(R.id.iv_ensure);
		iv_ensure.setOnClickListener(this);
	}

	@Override
	protected void getPicFinish(final Bitmap bitmap, final String url) {
		super.getPicFinish(bitmap, url);
		dialog.dismiss();
		// The local bitmap is shown before the upload so the new avatar appears without waiting
		// for the server.
		iconIv.setImageBitmap(bitmap);
		Loger.i("", "==url="+url);
		uploadIcon(url);
	}

	/**
	 * 上传头像
	 * @param s
	 */
	private void uploadIcon(String s) {
		userID = (String) PrefUtil.get(this, "userID", "");
		File file = new File(s);
		getFileToByte(file);
		FyRequsetParams params = new FyRequsetParams(this);
		RHeadPortraitEntity rEntity = new RHeadPortraitEntity(userID);
		// The file is sent as the multipart part headPortrait, next to the JSON info part that
		// holds the user ID.
		params.addBodyParameter("headPortrait",new File(s));
		params.addBodyParameter("info", JsonUtils.toJson(rEntity));
				
		HttpManager.getInstance().sendPost(this, "https://api.agent.example/web/app/user/updateUserHeadPortrait.do", params,GetHeadPortraitList.class, new HttpManager.HttpResultListener() {
			
			@Override
			public void onSucess(BaseEntity entity) {
				
				getHeadPortraitList = (GetHeadPortraitList) entity;
				Loger.i("person","==--person" + getHeadPortraitList.getInfo().getHeadPortrait());
				// A null URL from the server leaves the previously stored avatar in preferences.
				if (getHeadPortraitList.getInfo().getHeadPortrait() != null) {
					PrefUtil.put(MyPersonalActivity.this, "headPic", getHeadPortraitList.getInfo().getHeadPortrait());
				}
				
				headPic = (String) PrefUtil.get(MyPersonalActivity.this, "headPic", "");
				// Displays the server's URL rather than the local bitmap, so the image shown
				// matches the one that was stored.
				ImageLoader.getInstance().displayImage(getHeadPortraitList.getInfo().getHeadPortrait(),	iconIv);
				
			}
			@Override
			public void onFailure(String msg) {
				Loger.e("", "头像接口返回值"+msg);
			}
		});
		 
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the edit launch in onClick, and result code 1 is what
		// MyEditorActivity sets after a successful update. The editor's back button returns
		// neither value, so data is read only in this case.
		if (requestCode == 0 && resultCode == 1) {
			boolean FromAdapter = data.getBooleanExtra("FromAdapt", false);
			if (FromAdapter) {
				nameString = data.getStringExtra("userName");
				identityString = data.getStringExtra("Identity");
				Loger.e("", "===geren" + nameString);
				Loger.e("", "===geren" + identityString);
				tv_realname.setText(nameString);
				// The editor returns only after its 18-character check has passed, so the identity
				// is masked the same way as in onCreate.
				tv_identity.setText(maskIdentity(identityString));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.iv_ensure:
			// Removes every account key written at login and on edit, so later screens that read
			// them find nothing stored.
			PrefUtil.remove(this, "userID");
			PrefUtil.remove(this, "userName");
			PrefUtil.remove(this, "companyName");
			PrefUtil.remove(this, "passWord");
			PrefUtil.remove(this, "Identity");
			PrefUtil.remove(this, "ISLOGIN");
			PrefUtil.remove(this, "headPic");
			// RESULT_OK tells a caller that started this screen for a result that the user logged
			// out.
			setResult(RESULT_OK);
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			break;
		case R.id.tv_make:
			Intent intent = new Intent(this, MyEditorActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.personal_RelativeLayout:
			dialog = new SelectPicDialog(this);
			dialog.show();
			// This activity becomes the dialog's photo-click listener, which is how the
			// photos_button case below can be reached.
			dialog.setOnPhotoClickListener(this);

			break;
		case R.id.photos_button:
			openPhotos();
			break;
		}
	}

	/**
	 * Reads the whole file into memory in 2048-byte chunks; for example, a 5000-byte file is read
	 * as 2048, 2048 and 904 bytes. If opening or reading fails, the exception is printed and the
	 * zero-filled array sized by file.length() is returned instead.
	 */
	public byte[] getFileToByte(File file) {
		byte[] by = new byte[(int) file.length()];
		try {
			InputStream is = new FileInputStream(file);
			ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
			byte[] bb = new byte[2048];
			int ch;
			ch = is.read(bb);
			while (ch != -1) {
				bytestream.write(bb, 0, ch);
				ch = is.read(bb);
			}
			is.close();
			by = bytestream.toByteArray();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return by;
	}

	private String maskIdentity(String identity) {
		// Keeps characters 0–9 and 14–17 and replaces 10–13 with four asterisks, so
		// "abcdefghijklmnopqr" becomes "abcdefghij****opqr". The fixed indices expect an
		// 18-character string, and null is returned as null.
		return identity!=null ? identity.substring(0, 10) + "****" + identity.substring(14, 18) : null;
	}
}
