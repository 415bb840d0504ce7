/*
 * Lets an agent register a customer: they type a name, phone and note and pick a building on a
 * second screen. onClick routes the back button, the building picker and the save button. The
 * picker's answer comes back through onActivityResult, which stores buildID and shows buildName in
 * tv_building. getAddCustom validates the form, posts it as a JSON "info" parameter together with
 * the stored userID, and clears the form on success. So the picker has to return before save, or
 * the building check fails.
 */
package com.cydevia.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetSearchBuildingEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.http.Utils;
import com.cydevia.agent.request.RAddCustomEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

public class AddCustomActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout relativeLayout_attention;
	private RelativeLayout relative_leftimage;
	private EditText et_name;
	private EditText et_insert;
	private EditText et_phone;
	private TextView tv_edittext;
	private TextView tv_building;
	private ImageView iv_keep;
	private String mobileNo;
	private String nameString;
	private String input;
	private String userID;
	private GetSearchBuildingEntity getSearchBuildingEntity;
	/**
	 * Set only in onActivityResult; it stays null until a building is picked and keeps its last
	 * value after the form is cleared.
	 */
	private String buildID;
	private String buildName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcustom);
		initView();
		// Read after initView; an empty string is used when no user ID has been saved.
		userID = (String) PrefUtil.get(this, "userID", "");
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the startActivityForResult call in onClick; any other result
		// code, such as a back press without a choice, leaves the building unchanged.
		if (requestCode == 0 && resultCode ==1) {
			boolean FromAdapter = data.getBooleanExtra("FromAdapter", false);
			if (FromAdapter) {
				// The extra named "GetSearchBuildingEntity" carries the building ID as a string,
				// not an entity object.
				buildID = data.getStringExtra("GetSearchBuildingEntity");
				buildName = data.getStringExtra("GetSearchBuildingName");
				Loger.e("", "==="+buildID);
				tv_building.setText(buildName);
			}
		}
	}


	private void initView() {
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_insert = (EditText) findViewById(R.id.et_insert);
		tv_edittext = (TextView) findViewById(R.id.tv_edittext);
		tv_building = (TextView) findViewById(R.id.tv_building);
		iv_keep = (ImageView) findViewById(R.id.iv_keep);
		iv_keep.setOnClickListener(this);
		relativeLayout_attention = (RelativeLayout) findViewById(R.id.relativeLayout_attention);
		relativeLayout_attention.setOnClickListener(this);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		et_insert.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			// Show the current note length against the 25 character limit
			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows the note's current length, for example "7/25" after seven
				// characters.
				tv_edittext.setText(et_insert.length() + "/25");
			}
		});
	}

	private void getAddCustom() {
		mobileNo = et_phone.getText().toString();
		nameString = et_name.getText().toString();
		input = et_insert.getText().toString();
		// buildName is re-read from the label, so the check below tests the visible text and not
		// buildID.
		buildName = tv_building.getText().toString();
		// Name and phone are checked first; the building is checked only once both are filled in.
		if (TextUtils.isEmpty(mobileNo) || TextUtils.isEmpty(nameString)) {
			CustomToast.showToast(this, "请填写姓名和手机号", 3000);
			return;
		}else if(TextUtils.isEmpty(buildName)){
			CustomToast.showToast(this, "请选择报备楼盘", 3000);
			return;
		}else {
			Loger.e("zhousai", "==--time"+Utils.getNowTime());
			FyRequsetParams params = new FyRequsetParams(this);
			// Argument order is phone, userID, buildID, name, current time, note; buildID may
			// still hold a building chosen before an earlier successful submit.
			params.addBodyParameter("info", JsonUtils.toJson(new RAddCustomEntity(et_phone.getText().toString(),userID,buildID,nameString,Utils.getNowTime(),input)));
			HttpManager.getInstance().sendPost(this,"https://android.agentapp.example/agent/app/user/agentAddConsumer.do",params, BaseEntity.class, new HttpManager.HttpResultListener() {

				@Override
				public void onSucess(BaseEntity entity) {
					// Clearing tv_building empties the label, so the next submit is refused until
					// a building is picked again, even though buildID keeps its old value.
					CustomToast.showToast(AddCustomActivity.this, "添加成功", 1000);
					et_phone.setText("");
					et_name.setText("");
					et_insert.setText("");
					tv_building.setText("");
					Loger.i("Detail", "==--Detail addcustom"+entity.getMsg());
					
				}

				@Override
				public void onFailure(String msg) {
					// The form is left filled, so the user can retry without typing again.
					CustomToast.showToast(AddCustomActivity.this, "添加失败", 1000);
					Loger.i("Detail", "==--Detail addcustom"+msg);
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		// Opens the building picker with request code 0, which onActivityResult checks for.
		case R.id.relativeLayout_attention:
			Intent intent = new Intent(this, AddReportHouseActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.iv_keep:
			getAddCustom();
			break;
		default:
			break;
		}
	}

}
