/*
 * Lets the user edit their real name and identity number and hands the result back to the caller.
 * Tapping the confirm icon reads both fields, checks the identity length and posts an update. On
 * success the returned name and identity are saved to preferences, put on the launching intent and
 * returned with result code 1 before the activity finishes. MyPersonalActivity waits for exactly
 * that code and the FromAdapt extra. Back finishes without setting a result.
 */
package com.cydevia.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetUpdateUserInfolist;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RUpdateUserInfoEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

public class MyEditorActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout relative_leftimage;
	private EditText et_name, et_identity;
	private ImageView iv_ensure;
	private boolean selected = true;
	private GetUpdateUserInfolist getUpdateUserInfolist;
	private String nameString, identityString, sexid;
	private String userID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myeditor);
		initView();
	}


	private void initView() {
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		et_name = (EditText) findViewById(R.id.et_name);
		et_identity = (EditText) findViewById(R.id.et_identity);
		iv_ensure = (ImageView) findViewById(R.id.iv_ensure);
		iv_ensure.setOnClickListener(this);
	}

	/**
	 * 修改个人信息接口
	 */
	private void updatePersonalData() {
		userID = (String) PrefUtil.get(this, "userID", "");
		nameString = et_name.getText().toString();
		identityString = et_identity.getText().toString();
		// Only the length is checked: exactly 18 characters proceed, while anything else (for
		// example 17) shows a toast and sends nothing. EditText.length() counts the current text.
		if (et_identity.length()==18) {
			FyRequsetParams params = new FyRequsetParams(this);
			params.addBodyParameter("info", JsonUtils.toJson(new RUpdateUserInfoEntity(
					userID, sexid, identityString,nameString,"")));
			HttpManager.getInstance().sendPost(this, "https://api.agent.example/web/app/user/updateUserInfo.do",params, GetUpdateUserInfolist.class,
							new HttpManager.HttpResultListener() {
								@Override
								public void onSucess(BaseEntity entity) {
									getUpdateUserInfolist = (GetUpdateUserInfolist) entity;
									saveAccountToSp(getUpdateUserInfolist);
									Loger.i("myeditor","==--myeditor" + getUpdateUserInfolist.toString());
									// Reuses the intent that started this activity to carry the
									// result; FromAdapt marks it as coming from a successful
									// update.
									Intent intent = getIntent();
									intent.putExtra("FromAdapt", true);
									intent.putExtra("userName", getUpdateUserInfolist.getInfo().getRealName());
									Loger.i("myediter", ""+ getUpdateUserInfolist.getInfo().getRealName());
									intent.putExtra("Identity", getUpdateUserInfolist.getInfo().getCarNumber());
									// The result must be set before finish() so that the caller's
									// onActivityResult receives code 1 together with these extras.
									MyEditorActivity.this.setResult(1, intent);
									finish();
									// Shown after finish(), still using this activity as the
									// context.
									CustomToast.showToast(MyEditorActivity.this,"您已修改完毕", 3000);
								}

								@Override
								public void onFailure(String msg) {
								}
							});
		} else {
			CustomToast.showToast(this, "请正确填写身份证", 3000);
		}
	}

	/**
	 * Marks the session as logged in and overwrites the stored name and identity only when the
	 * server returned non-null values. A missing field therefore keeps the value stored earlier.
	 * MyPersonalActivity reads these keys the next time it is created.
	 */
	private void saveAccountToSp(GetUpdateUserInfolist getUpdateUserInfolist) {
		PrefUtil.put(this, "ISLOGIN", "LOGIN");
		if (getUpdateUserInfolist.getInfo().getRealName() != null) {
			PrefUtil.put(this, "userName", getUpdateUserInfolist.getInfo().getRealName());
		}
		if (getUpdateUserInfolist.getInfo().getCarNumber() != null) {
			PrefUtil.put(this, "Identity", getUpdateUserInfolist.getInfo().getCarNumber());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.iv_ensure:
			updatePersonalData();
			break;
		}
	}
}
