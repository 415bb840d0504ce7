/*
 * Collects a new finance customer's name, phone, remarks and category, and posts them together
 * with the stored user ID and the FinanceID from the launching Intent to the add-customer
 * endpoint. init binds the views, reads the FinanceID and typeID extras, checks the radio button
 * that matches typeID and installs a listener that keeps typeid in step with the selection.
 * onClick sends the add icon to addFinanceConsumer and the back area to finish. On success the
 * screen shows a toast and opens FinanceActivity.
 */
package com.cydevia.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GETAddFinanceCustomList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RAddFinanceConsumerEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

public class IntroduceCustomActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout relative_leftimage;
	private EditText et_name;
	private EditText et_phone;
	private EditText et_insert;
	private ImageView iv_introduceadd;
	private GETAddFinanceCustomList getaddfinancecustom;
	private String nameString;
	private String FinanceID;
	private String phoneString;
	/**
	 * The category code sent with the request: "1" for the loan button and "2" for the other one.
	 */
	private String typeid;
	private String userID;
	private String remarks;
	private RadioGroup type;
	private RadioButton loan;
	private RadioButton introduction;
	private String typeID;
	private String sucess = "0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introducecustom);
		init();
		// These read the same extras that init has already read, so the values are the same.
		FinanceID = (String) getIntent().getExtras().get("FinanceID");
		typeID = (String) getIntent().getExtras().get("typeID");
		Loger.e("id", "--==" + typeID);
	}
	
	private void init() {
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_insert = (EditText) findViewById(R.id.et_insert);
		iv_introduceadd = (ImageView) findViewById(R.id.iv_introduceadd);
		iv_introduceadd.setOnClickListener(this);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		
		type = (RadioGroup) findViewById(R.id.type);
		loan = (RadioButton) findViewById(R.id.loan);
		introduction = (RadioButton) findViewById(R.id.introduction);
		FinanceID = (String) getIntent().getExtras().get("FinanceID");
		typeID = (String) getIntent().getExtras().get("typeID");
		Loger.e("id", "--==" + typeID);
		// typeID must be non-null. Only "1" checks the loan button, and every other value checks
		// the introduction button.
		if(typeID.equals("1")){
			loan.setChecked(true);
		}else{
			introduction.setChecked(true);
		} 
		// typeid is seeded from the extra because the listener is installed after the initial
		// check and does not fire for it. A submission without touching the radio group therefore
		// still carries a category.
		typeid = typeID;
		type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Stores the checked button's label in preferences under "type". It then maps the
				// loan id to "1" and any other checked id to "2".
				int radioButtonId = group.getCheckedRadioButtonId();
				RadioButton rb = (RadioButton) IntroduceCustomActivity.this
						.findViewById(radioButtonId);
				Loger.i("EditoridRb", "==EditoridRb:" + rb.getText().toString());
				PrefUtil.put(IntroduceCustomActivity.this, "type",
						rb.getText().toString());
				if (checkedId == R.id.loan) {
					typeid = "1";
					Loger.i("loan", "==loan:" + typeid);
				} else {
					typeid = "2";
					Loger.i("introduce", "==introduce:" + typeid);
				}
			}
		});
	}
	
	private void addFinanceConsumer(){
		// When no user ID is stored, the default passed here is used.
		userID = (String) PrefUtil.get(IntroduceCustomActivity.this, "userID", "");
		nameString = et_name.getText().toString();
		phoneString = et_phone.getText().toString();
		remarks = et_insert.getText().toString();
		// The checks run in order: empty phone, empty name, empty category, then length. Only the
		// first failure shows its toast. The length check uses the EditText's own character count,
		// so an 11-character phone posts and a 12-character one shows the 3000 ms error toast.
		if (TextUtils.isEmpty(phoneString)) {
			Toast.makeText(this, "手机号为空", Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(nameString)) {
			Toast.makeText(this, "姓名为空", Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(typeid)) {
			Toast.makeText(this, "请选择类别", Toast.LENGTH_SHORT).show();
		}else if(et_phone.length() == 11){
			final FyRequsetParams params = new FyRequsetParams(this);
			params.addBodyParameter("info",
					JsonUtils.toJson(new RAddFinanceConsumerEntity(userID, nameString, phoneString,typeid,FinanceID,remarks))); 
			HttpManager.getInstance().sendPost(this,
					"https://agent-api.example/service/app/finance/addFinanceConsumer.do",
					params, GETAddFinanceCustomList.class,
					new HttpManager.HttpResultListener() {

						@Override
						public void onSucess(BaseEntity entity) {
							getaddfinancecustom = (GETAddFinanceCustomList) entity;
							CustomToast.showToast(IntroduceCustomActivity.this, "您已提交成功", 3000);
							// FinanceActivity is started without finishing this screen, so this
							// screen stays on the back stack beneath it.
							startActivity(new Intent(IntroduceCustomActivity.this, FinanceActivity.class));
						}

						@Override
						public void onFailure(String msg) {
		
						}
					});
		} else{
			CustomToast.showToast(this, "请正确填写手机号", 3000);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.iv_introduceadd:
			addFinanceConsumer();
			
			break;

		default:
			break;
		}
	}

}
