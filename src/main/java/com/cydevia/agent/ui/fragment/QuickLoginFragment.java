/*
 * Implements SMS-code login: the user enters an 11-digit phone number, requests a code, then
 * submits the code to log in. getAuthCode validates the number and posts the code request. On
 * success the handler greys out the code button, and notifyTime starts a background countdown from
 * RESEND_TIME that posts WHAT_NOTIFY_LASTTIME every second until the button is re-enabled. login
 * sends the phone and code, and on success finishes the host activity and stores a login flag and
 * the user fields in preferences through saveAccountToSp. lastTime is written by the countdown
 * thread and read by the handler.
 */
package com.cydevia.agent.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.UserEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RMobileCodeEntity;
import com.cydevia.agent.request.RQuickLoginEntity;
import com.cydevia.agent.ui.base.BaseFragment;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

public class QuickLoginFragment extends BaseFragment implements
		View.OnClickListener {
	private EditText et_phone = null;
	private EditText et_verifyCode;
	private Button bt_get_verifyCode;
	private Button btn_login;
	private String phone;
	private String mobileNo;
	/**
	 * Seconds left before the code can be resent; written by the countdown thread and read in
	 * handleMessage.
	 */
	private int lastTime;
	private int type;
	private static final int WHAT_GETAUTO = 0;
	/**
	 * Posted when getAuthCode was called with isNotify false; it runs getAuthCodeFinish and starts
	 * no countdown.
	 */
	private static final int WHAT_GETAUTO_NO_NOTIFY = 2;
	private static final int WHAT_LOGIN = 0;
	private static final int WHAT_AUTH= 0;
	private static final int WHAT_NOTIFY_LASTTIME = 1;

	private static final int RESEND_TIME = 60;
	private UserEntity userEntity;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case WHAT_GETAUTO:
				bt_get_verifyCode.setBackgroundResource(R.drawable.border_yw);
				// blocked until the countdown ends
				bt_get_verifyCode.setClickable(false);
				notifyTime();
				break;
			case WHAT_NOTIFY_LASTTIME:
				// The thread decrements before it sleeps, so the button reads 59 after the first
				// second and counts down to 1. The message posted after lastTime reaches 0
				// restores the resend text and makes the button clickable again.
				if (lastTime > 0) {
					bt_get_verifyCode.setText(lastTime + "秒");
				} else {
					bt_get_verifyCode.setBackgroundResource(R.drawable.border_fy1_red);
					bt_get_verifyCode.setText("重新发送");
					bt_get_verifyCode.setClickable(true);
				}
				break;
			case WHAT_GETAUTO_NO_NOTIFY:
				getAuthCodeFinish();
				break;
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_quicklogin, null);
		initView(view);

		// Caps the phone field at 11 characters, matching the exact-length check in getAuthCode.
		setEdittextMaxLength(11);
		return view;
	}

	private void initView(View view) {
		et_phone = (EditText) view.findViewById(R.id.et_phone);
		et_verifyCode = (EditText)view.findViewById(R.id.et_verifyCode);
		bt_get_verifyCode = (Button) view.findViewById(R.id.bt_get_verifyCode);
		btn_login = (Button)view.findViewById(R.id.btn_login);
		
		bt_get_verifyCode.setOnClickListener(this);
		btn_login.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_get_verifyCode:
			getAuthCode(true);
			break;
		case R.id.btn_login:
			onSubmit();
			break;
		default:
			break;
		}

	}

	public void onSubmit() {
		// Only the code is checked for emptiness here; the phone field is not validated again
		// before login.
		if (!TextUtils.isEmpty(et_verifyCode.getText().toString())) {
			login();
		} else {
			CustomToast.showToast(getActivity(), "验证码不能为空", 3000);
		}
	}

	private void login(){
		FyRequsetParams params = new FyRequsetParams(getActivity());
		// Sends the phone field's current text, not the mobileNo captured when the code was
		// requested.
		params.addBodyParameter("info", JsonUtils.toJson(new RQuickLoginEntity(et_phone.getText().toString(),et_verifyCode.getText().toString())));
		HttpManager.getInstance().sendPost(getActivity(),
				"https://android.agentapp.example/app/user/fastUserLogin.do", params,
				UserEntity.class, new HttpManager.HttpResultListener() {

					public void onSucess(BaseEntity response) {
						userEntity = (UserEntity) response;
						getActivity().finish();
						saveAccountToSp(userEntity);
					}
					public void onFailure(String error_msg) {
						
					}
				});
	}
	

	/**
	 * Always writes the login marker. Each profile field is stored only when non-null, so a null
	 * field leaves any earlier value under that key in place. getInfo is dereferenced without a
	 * check.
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
		// Reads the stored phone back, with "1111" as the fallback when none is present.
		phone = (String) PrefUtil.get(getActivity(), "phone", "1111");
		Loger.d("==result", PrefUtil.get(getActivity(), "phone", "1111"));
	}

	protected void setEdittextHintText(int resourceId) {
		et_phone.setHint(resourceId);
	}

	protected void setEdittextMaxLength(int maxLength) {
		InputFilter[] filters = { new InputFilter.LengthFilter(maxLength) };
		et_phone.setFilters(filters);
	}

	/**
	 * isNotify decides whether a successful request starts the resend countdown or only calls
	 * getAuthCodeFinish.
	 */
	protected void getAuthCode(final boolean isNotify) {

		mobileNo = et_phone.getText().toString();
		if (TextUtils.isEmpty(mobileNo)) {
			showShortToast("请填写手机号");
		} else if (mobileNo.length() == 11) {
			FyRequsetParams params = new FyRequsetParams(getActivity());
			params.addBodyParameter("info", JsonUtils.toJson(new RMobileCodeEntity(mobileNo)));
			HttpManager.getInstance().sendPost(getActivity(), "https://android.agentapp.example/app/user/getSMS.do", params,
					BaseEntity.class,
					new HttpManager.HttpResultListener() {

						public void onSucess(BaseEntity response) {
							if (isNotify) {
								handler.sendEmptyMessage(WHAT_GETAUTO);
							} else {
								handler.sendEmptyMessage(WHAT_GETAUTO_NO_NOTIFY);
							}
						}

						// On failure the button stays enabled and no countdown starts, so the user
						// can try again at once.
						public void onFailure(String error_msg) {

						}
					});
		}else {
			CustomToast.showToast(getActivity(), "请正确填写手机号", 3000);
		}

	}

	/**
	 * Empty hook reached through WHAT_GETAUTO_NO_NOTIFY.
	 */
	protected void getAuthCodeFinish() {

	}

	private void notifyTime() {
		lastTime = RESEND_TIME;
		new Thread(new Runnable() {

			public void run() {
				// The loop ends once lastTime reaches 0, after RESEND_TIME one-second ticks, and
				// each tick posts one update message.
				while (lastTime > 0) {
					lastTime--;
					try {
						Thread.sleep(1000);
						handler.sendEmptyMessage(WHAT_NOTIFY_LASTTIME);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

}
