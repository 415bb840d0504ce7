/*
 * Logs the user in by phone and password. onClick validates the fields with isloginable and then
 * calls login, which posts the phone and an MD5 hash of the password. On success, saveAccountToSp
 * stores the account fields in preferences, loading starts a background thread, and the host
 * activity finishes. The forgot-password link opens ForgetpassWordActivity with the phone that
 * saveAccountToSp last read back.
 */
package com.cydevia.agent.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.UserEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.MD5;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RCommonLoginEntity;
import com.cydevia.agent.ui.activity.ForgetpassWordActivity;
import com.cydevia.agent.ui.base.BaseFragment;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

@SuppressLint("HandlerLeak")
public class CommonLoginFragment extends BaseFragment implements View.OnClickListener{
	private EditText et_phone = null;
	private EditText et_password = null;
	private Button submit_button = null;
	private UserEntity tEntity;
	/**
	 * Set only in saveAccountToSp, so it is still null when onForgetpassword runs before a login
	 * has succeeded in this fragment instance.
	 */
	private String phone;
	private String userID;
	private TextView tx_forgetpassword;
	private static final int WHAT_LOADING = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without a parent, so any layout_ attributes on the layout's root element are
		// not applied.
		View view = inflater.inflate(R.layout.fragment_commonlogin, null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		et_phone = (EditText) view.findViewById(R.id.et_phone);
		et_password = (EditText) view.findViewById(R.id.et_password);
		submit_button = (Button) view.findViewById(R.id.submit_button);
		tx_forgetpassword = (TextView) view
				.findViewById(R.id.tx_forgetpassword);
		submit_button.setOnClickListener(this);
		tx_forgetpassword.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:

			// The request is sent only after all input checks pass. The forgot-password link needs
			// no validation.
			if (isloginable()) {
				login();
			}
			break;
		case R.id.tx_forgetpassword:
			onForgetpassword();
			break;
		default:
			break;
		}

	}
	private void login() {

		FyRequsetParams params = new FyRequsetParams(getActivity());
		// The phone is sent as typed, and the password only after MD5.getMD5Str has hashed it.
		RCommonLoginEntity entity = new RCommonLoginEntity(et_phone.getText()
				.toString(), MD5.getMD5Str(et_password.getText().toString()));

		params.addBodyParameter("info", JsonUtils.toJson(entity));
		HttpManager.getInstance().sendPost(getActivity(),
				"https://android.agent.example/eHouse/app/user/userLogin.do", params, UserEntity.class,
				new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						// The account is saved before the activity closes, so the next screen can
						// read "userID" and the other keys. loading() does not block, so finish()
						// runs immediately after it.
						tEntity = (UserEntity) entity;
						saveAccountToSp(tEntity);
						loading();
						getActivity().finish();
					}

					// A failed login changes nothing here. Both fields keep their text so the user
					// can try again.
					@Override
					public void onFailure(String msg) {

					}
				});
	}

	/**
	 * Starts a thread that sleeps for 3000 ms and then ends. The caller does not wait for it and
	 * gets nothing back from it.
	 */
	private void loading() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	/**
	 * Checks run in order and only the first failure shows its 3000 ms toast. An empty phone is
	 * reported even when the password is also empty. A 5-character password fails the third check,
	 * and 6 characters passes.
	 */
	private boolean isloginable() {

		boolean result = false;
		if (TextUtils.isEmpty(et_phone.getText().toString())) {
			CustomToast.showToast(getActivity(), "用户名不能为空", 3000);
		} else if (TextUtils.isEmpty(et_password.getText().toString())) {
			CustomToast.showToast(getActivity(), "密码不能为空", 3000);
		} else if (et_password.getText().toString().length() < 6) {
			CustomToast.showToast(getActivity(), "密码长度6-16位", 3000);
		} else {
			result = true;
		}
		return result;
	}
	/**
	 * Always marks ISLOGIN as "LOGIN". Each profile field is written only when it is non-null, so
	 * a null value leaves any previously stored value in place. getInfo() must not return null.
	 */
	private void saveAccountToSp(UserEntity userEntity) {
		PrefUtil.put(getActivity(), "ISLOGIN", "LOGIN");
		if (userEntity.getInfo().getPhone() != null) {
			PrefUtil.put(getActivity(), "phone", userEntity.getInfo()
					.getPhone());
		}
		if (userEntity.getInfo().getUserID() != null) {
			PrefUtil.put(getActivity(), "userID", userEntity.getInfo()
					.getUserID());
		}
		if (userEntity.getInfo().getRealName() != null) {
			PrefUtil.put(getActivity(), "userName", userEntity.getInfo()
					.getRealName());
		}
		if (userEntity.getInfo().getHeadPortrait() != null) {
			PrefUtil.put(getActivity(), "headPic", userEntity.getInfo()
					.getHeadPortrait());
		}
		// Reads the phone back from preferences; "1111" comes back only if no phone was ever
		// stored.
		phone = (String) PrefUtil.get(getActivity(), "phone", "1111");
		Loger.d("==result", PrefUtil.get(getActivity(), "phone", "1111"));
	}
	public void onForgetpassword() {
		Intent intent = new Intent(getActivity(), ForgetpassWordActivity.class);
		Bundle bundle = new Bundle();
		// Passes the phone under the "phone" key; it is null until a login in this instance has
		// succeeded.
		bundle.putString("phone", phone);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
