/*
 * Runs the registration screen: it collects phone, SMS code, name, referral, password and an
 * 18-character field, checks them, and posts them to the server. Two flows share the mobileNo
 * field and the handler. getAuthCode asks the server for an SMS code; on success it posts
 * WHAT_GETAUTO, which disables the button and starts notifyTime, a worker thread that lowers
 * lastTime once a second and posts WHAT_NOTIFY_LASTTIME so the button shows the seconds left until
 * it is clickable again. asyRegister reads every field, validates them in a fixed order, and posts
 * the form as JSON; checkID, set by the checkbox listener, gates submission.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.UserEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.MD5;
import com.cydevia.agent.request.RMobileCodeEntity;
import com.cydevia.agent.request.RegisterEntity;
import com.cydevia.agent.service.UpdateManager;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

/**
 * 本类的功能描述：注册的界面
 */
public class RegisterActivity extends BaseActivity{
	private Button bt_get_verifyCode;        //获取验证码
	protected void getAuthCodeFinish() {
	}
	private EditText et_phone,et_verifyCode,et_name,et_recommend,et_pw,et_carnumber;
	private ImageView imageView_submit;
	private CheckBox iv_check;
	private RelativeLayout relative_leftimage;
	/**
	 * Holds the last registration response so the success callback can read its audit status.
	 */
	private UserEntity tEntity;
	private TextView tv_agreement;
	private UpdateManager mUpdateManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initView();
		initListener();
	}
	private void initView() {
		et_phone=(EditText)findViewById(R.id.et_phone);
		et_verifyCode=(EditText)findViewById(R.id.et_verifyCode);
		et_name=(EditText)findViewById(R.id.et_name);
		et_recommend=(EditText)findViewById(R.id.et_recommend);
		et_pw=(EditText)findViewById(R.id.et_pw);
		et_carnumber=(EditText)findViewById(R.id.et_carnumber);
		bt_get_verifyCode = (Button) findViewById(R.id.bt_get_verifyCode);
		imageView_submit = (ImageView) findViewById(R.id.imageView_submit);
		iv_check = (CheckBox) findViewById(R.id.iv_check);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		tv_agreement = (TextView) findViewById(R.id.tv_agreement);
		// The checkbox starts checked and checkID starts at "0" so the agreement counts as
		// accepted by default; checkID must be set here before asyRegister calls checkID.equals,
		// or that call would throw a NullPointerException.
		iv_check.setChecked(true);             //默认选中是true
		checkID = "0";                         //默认是0
		// Keeps checkID in step with the box: "0" while checked, "1" while unchecked, and
		// asyRegister refuses to submit while it is "1".
		iv_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {   //条款同意与否
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					checkID = "0";
					Loger.i("agentdev", "==--register="+"0");
				}else{
					checkID ="1";
					Loger.i("agentdev", "==--register="+"1");
				}
			}			
		});
	}
	private void initListener() {
		bt_get_verifyCode.setOnClickListener(new View.OnClickListener() {//获取验证码
			@Override
			public void onClick(View v) {
				// Passing true selects the countdown path (WHAT_GETAUTO) once the SMS request
				// succeeds.
				getAuthCode(true);
			}
		});
		imageView_submit.setOnClickListener(new View.OnClickListener() {//提交注册的动作
			@Override
			public void onClick(View v) {
				asyRegister();
			}
		});
		relative_leftimage.setOnClickListener(new View.OnClickListener() {//返回按钮
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Each click flips check and mirrors the new value into the view's selected state; because
		// check starts as true, the first click selects the view.
		iv_check.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(check){
					iv_check.setSelected(true);
					check = false;
				}else{
					iv_check.setSelected(false);
					check = true;
				}
			}
		});
        tv_agreement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RegisterActivity.this,MyUserAgreementActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Filled from the edit texts on every submit; getAuthCode also overwrites mobileNo with the
	 * current phone text.
	 */
	private String checkID,vCode,mobileNo,passWord,realName,reference,carnumber;
	private boolean check = true;
	/**
	 * 抽出方法 : 提交注册的时候
	 */
	private void asyRegister() {
		vCode = et_verifyCode.getText().toString();
		mobileNo = et_phone.getText().toString();
		passWord = et_pw.getText().toString();
		realName = et_name.getText().toString();
		carnumber = et_carnumber.getText().toString();
		reference = et_recommend.getText().toString();
		// Checks run in this order and only the first failure shows a toast, so with both phone
		// and code empty only the phone message appears; a 5-character carnumber passes the
		// emptiness test and is rejected later by the length test.
		if (TextUtils.isEmpty(mobileNo)) {
			Toast.makeText(this, "手机号为空", Toast.LENGTH_SHORT).show();
		} else if(TextUtils.isEmpty(vCode)){
			Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT).show();
		} else if(TextUtils.isEmpty(carnumber)){
			Toast.makeText(this, "身份证为空", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(passWord)) {
			Toast.makeText(this, "密码为空", Toast.LENGTH_SHORT).show();
		}
		 else if (TextUtils.isEmpty(realName)) {
			Toast.makeText(this, "姓名为空", Toast.LENGTH_SHORT).show();
		}else if(checkID.equals("1")){
			Toast.makeText(this,"请阅读用户使用协议",Toast.LENGTH_SHORT).show();
		}else if(carnumber.length() < 18){
			Toast.makeText(this,"请完整填写身份证",Toast.LENGTH_SHORT).show();
		}else if(mobileNo.length() == 11){
		FyRequsetParams params = new FyRequsetParams(RegisterActivity.this);
		// The whole form travels as one "info" body parameter holding the JSON of RegisterEntity,
		// with the password replaced by its MD5.getMD5Str digest.
		params.addBodyParameter("info", JsonUtils.toJson(new RegisterEntity(mobileNo, vCode,MD5.getMD5Str(passWord),realName,carnumber,reference)));
		HttpManager.getInstance().sendPost(RegisterActivity.this, "https://api.agent.example/portal/app/user/registNewUser.do", params,
			UserEntity.class , new HttpManager.HttpResultListener() {
			@Override
			public void onSucess(BaseEntity result) {
				tEntity = (UserEntity) result;
				Loger.i("register", "==--register"+tEntity.toString());
				// An audit status of "1" shows the success toast and closes the screen; any other
				// value keeps the screen open and lets UpdateManager.auditPendingInfo handle the
				// pending case.
				String audit = tEntity.getInfo().getAuditStatus();//审核状态，"1"为通过
				if(audit.equals("1")){
					Toast.makeText(RegisterActivity.this, "恭喜您注册成功", Toast.LENGTH_SHORT).show();
					finish();
				}else{
					mUpdateManager = new UpdateManager(RegisterActivity.this);
					mUpdateManager.auditPendingInfo();
				}
			}
			@Override
			public void onFailure(String msg) {

			}
		});
		}else{
			CustomToast.showToast(RegisterActivity.this, "请正确填写手机号", 3000); 
		}
	}
	/**
	 * Created as a field of the activity on the main thread, so handleMessage runs on the UI
	 * thread and the worker in notifyTime can change the button only through these messages.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETAUTO:
				// The button is made unclickable before the countdown starts, so no second SMS
				// request can be sent during the interval.
				bt_get_verifyCode.setBackgroundResource(R.drawable.border_yw);
				bt_get_verifyCode.setClickable(false);
				notifyTime();
				break;
			case WHAT_NOTIFY_LASTTIME://改变倒计时
				// lastTime has already been lowered by the worker: after the first second the
				// button reads 59, and the last message sees 0 and restores the red background,
				// the resend text and clickability.
				if(lastTime > 0){
					bt_get_verifyCode.setText(lastTime + "秒");
				}else{
					bt_get_verifyCode.setBackgroundResource(R.drawable.border_fy1_red);
					bt_get_verifyCode.setText("重新发送"); //设置文字
					bt_get_verifyCode.setClickable(true); //设置按钮可点击
				}
				break;
			case WHAT_GETAUTO_NO_NOTIFY:
				getAuthCodeFinish();
				break;
			default:
				break;
			}
		}
	};
	private static final int RESEND_TIME = 60; // 重新获取验证码的间隔
	private int lastTime;              //重新获取的时间 
	private static final int WHAT_NOTIFY_LASTTIME = 1;//倒计时
	private static final int WHAT_GETAUTO_NO_NOTIFY = 2;//获取验证码后不倒计时
	private static final int WHAT_GETAUTO = 0;//开始倒计时
	private void notifyTime() {
		// Each call resets the counter to 60 before the worker starts, so a new countdown always
		// begins from the full interval.
		lastTime = RESEND_TIME; //获取验证码的间隔时间是60秒
		new Thread(new Runnable() {	
			@Override
			public void run() {
				// The counter is lowered before each one-second sleep and one message is sent per
				// pass, giving 60 messages in all, the last one with lastTime at 0.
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
		}).start(); // 启动计时器
	}
	/**
	 * isNotify selects which message the success callback posts; the phone is validated the same
	 * way as on submit: empty first, then exactly 11 characters.
	 */
	private void getAuthCode(final boolean isNotify) {
		mobileNo = et_phone.getText().toString();
		if (TextUtils.isEmpty(mobileNo)) {
			Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
		}else if(mobileNo.length() == 11){
			FyRequsetParams params = new FyRequsetParams(RegisterActivity.this);
			params.addBodyParameter("info", JsonUtils.toJson(new RMobileCodeEntity(mobileNo)));
			HttpManager.getInstance().sendPost(RegisterActivity.this, "https://api.agent.example/portal/app/user/getSMS.do", params, BaseEntity.class , new HttpManager.HttpResultListener() {
				@Override
				public void onSucess(BaseEntity result) {
					if (isNotify) {
						handler.sendEmptyMessage(WHAT_GETAUTO);
					} else {
						handler.sendEmptyMessage(WHAT_GETAUTO_NO_NOTIFY);
					}
				}
				@Override
				public void onFailure(String msg) {
					
				}
			});
		 }else{
			 CustomToast.showToast(RegisterActivity.this, "请正确填写手机号", 3000);
		}
	}
}
