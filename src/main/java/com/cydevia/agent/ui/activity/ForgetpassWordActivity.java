/*
 * Resets a forgotten password by means of an SMS code. Tapping the code button checks the phone
 * number and posts it to the SMS endpoint. On success the handler disables the button, and
 * notifyTime starts a worker thread that counts lastTime down from 60 and posts one message a
 * second so the main thread can relabel the button, which it re-enables at zero. Submitting sends
 * the phone, the code and the hashed new password to the reset endpoint and closes the screen on
 * success. Views are changed only inside the handler, which keeps UI work on the main thread while
 * the counter runs on the worker.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.MD5;
import com.cydevia.agent.request.RForgetPassWordEntity;
import com.cydevia.agent.request.RMobileCodeEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;

public class ForgetpassWordActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Receives messages from the HTTP success callback and from the countdown thread. WHAT_GETAUTO
	 * starts the countdown, WHAT_GETAUTO_NO_NOTIFY calls getAuthCodeFinish, and
	 * WHAT_NOTIFY_LASTTIME redraws the button from lastTime.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETAUTO:
				bt_get_verifyCode
						.setBackgroundResource(R.drawable.border_yw);
				// Keeps the user from asking for another code while the countdown runs.
				bt_get_verifyCode.setClickable(false);
				notifyTime();
				break;
			case WHAT_GETAUTO_NO_NOTIFY:
				getAuthCodeFinish();
				break;
			case WHAT_NOTIFY_LASTTIME:
				// lastTime has already been decremented by the worker, so the first tick shows 59
				// and the tick at 0 restores the red "resend" state and makes the button clickable
				// again.
				if (lastTime > 0) {
					bt_get_verifyCode.setText(lastTime + "秒");
				} else {
					bt_get_verifyCode
							.setBackgroundResource(R.drawable.border_fy1_red);
					bt_get_verifyCode.setText("重新发送");
					bt_get_verifyCode.setClickable(true);
				}
				break;

			default:
				break;
			}
		}
	};
	private RelativeLayout relative_leftimage;

	/**
	 * Message codes for the handler, plus the resend window in seconds.
	 */
	private static final int WHAT_GETAUTO = 0;
	private static final int WHAT_GETAUTO_NO_NOTIFY = 2;
	private static final int RESEND_TIME = 60;
	private static final int WHAT_NOTIFY_LASTTIME = 1;
	/**
	 * Written by the countdown thread and read by the handler on the main thread.
	 */
	private int lastTime;
	private EditText et_verifyCode;
	private Button bt_get_verifyCode;
	private EditText et_passwordOne;
	private Button imageView_submit;
	private String vCode;
	private EditText et_phone;
	private String passWordOne;
	private String Phone;
	private String mobileNo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpassword);
		initView();
		initListener();
	}
	private void initView() {
		et_verifyCode = (EditText) findViewById(R.id.et_verifyCode);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_passwordOne = (EditText) findViewById(R.id.et_passwordOne);
		bt_get_verifyCode  = (Button) findViewById(R.id.bt_get_verifyCode);
		imageView_submit = (Button) findViewById(R.id.imageView_submit);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
	}
	
	private void notifyTime() {
		// Reset to 60 before the thread starts, so each code request restarts a full 60-step
		// countdown.
		lastTime = RESEND_TIME;

		// 倒计时
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The value is decremented before the one-second sleep. When it reaches 1, it
				// drops to 0, the zero message is sent after the sleep, and then the loop ends. An
				// interrupt is only printed and does not end the loop.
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

	/**
	 * 获取验证码成功时调用
	 */
	protected void getAuthCodeFinish() {
	};

	private void initListener() {
		bt_get_verifyCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The button always passes true, so a successful request always leads to the
				// countdown path.
				getAuthCode(true);
			}
		});
		imageView_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				resetPassword();
			}
		});
	}
	private void resetPassword() {
		vCode = et_verifyCode.getText().toString();
		Phone = et_phone.getText().toString();
		passWordOne = et_passwordOne.getText().toString();
		
		// Only the code and the password are checked for emptiness. The first empty field shows a
		// toast, and no request is sent.
		if (TextUtils.isEmpty(vCode)) {
			Toast.makeText(ForgetpassWordActivity.this, "验证码为空",
					Toast.LENGTH_SHORT).show();
		}else if(TextUtils.isEmpty(passWordOne)){
			Toast.makeText(ForgetpassWordActivity.this, "密码为空",
					Toast.LENGTH_SHORT).show();
		}else{
			final FyRequsetParams params = new FyRequsetParams(ForgetpassWordActivity.this);
			// The password goes through MD5.getMD5Str before it is serialized, so the request
			// carries the hash and not the typed text.
			params.addBodyParameter("info", JsonUtils.toJson(new RForgetPassWordEntity(Phone,vCode,MD5.getMD5Str(passWordOne))));
			HttpManager.getInstance().sendPost(ForgetpassWordActivity.this, "https://agent-api.example/service/app/user/resetPassword.do",
					params, BaseEntity.class, new HttpManager.HttpResultListener() {

						@Override
						public void onSucess(BaseEntity entity) {
							Toast.makeText(ForgetpassWordActivity.this, "恭喜您修改密码成功", Toast.LENGTH_SHORT).show();
							// Closing on success returns the user to the screen that opened this
							// one.
							finish();
						}

						@Override
						public void onFailure(String msg) {
							
						}
					});
		}
	}
	private void getAuthCode(final boolean isNotify) {
		Phone = et_phone.getText().toString();
		// An empty phone shows one toast. Exactly 11 characters sends the request, and any other
		// length, such as a 10-character entry, shows a 3000 ms custom toast and sends nothing.
		if (TextUtils.isEmpty(Phone)) {
			Toast.makeText(ForgetpassWordActivity.this, "请填写手机号",
					Toast.LENGTH_SHORT).show();
		}else if (Phone.length() == 11) {
			final FyRequsetParams params = new FyRequsetParams(ForgetpassWordActivity.this);
			params.addBodyParameter("info", JsonUtils.toJson(new RMobileCodeEntity(Phone)));
			HttpManager.getInstance().sendPost(ForgetpassWordActivity.this, "https://agent-api.example/service/app/user/getSMS.do",
					params, BaseEntity.class, new HttpManager.HttpResultListener() {

						@Override
						public void onSucess(BaseEntity entity) {
							// isNotify decides whether success starts the countdown or goes to
							// getAuthCodeFinish.
							if(isNotify){
								handler.sendEmptyMessage(WHAT_GETAUTO);
							}else{
								handler.sendEmptyMessage(WHAT_GETAUTO_NO_NOTIFY);
							}
						}

						@Override
						public void onFailure(String msg) {
							
						}
					});
		}else{
			CustomToast.showToast(this, "请正确填写手机号", 3000);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;

		default:
			break;
		}
		
	}

}
