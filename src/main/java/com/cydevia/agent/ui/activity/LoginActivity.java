/*
 * Shows the login screen and decides where a successful login leads. On creation it first asks the
 * server whether a newer app version exists. It then fills the phone and password fields from
 * preferences. Submitting sends the phone and the MD5.getMD5Str digest of the password as JSON.
 * The audit status in the reply picks the outcome: an UpdateManager dialog for status "0" or "3",
 * or, for "1", saving the account to preferences and going through the handler to MainActivity.
 * Two back presses within 2 seconds leave the app.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.apis.FyApis;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.UpdateList;
import com.cydevia.agent.entity.result.UserEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.MD5;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RCommonLoginEntity;
import com.cydevia.agent.request.RFangyiUpdateEntity;
import com.cydevia.agent.service.UpdateManager;
import com.cydevia.agent.ui.base.BaseFragmentActivity;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.ui.widget.LazyViewPager;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

public class LoginActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private String userID;

	private LazyViewPager allBonus_viewPager;

	private TextView tx_forgetpassword;

	private LinearLayout container_layout_textview,container_layout_imageview;

	private TextView[] arrViews = null;

	private TextView topbar_register = null;

	private ImageView[] arrImg = null;

	private EditText et_phone = null;

	private EditText et_password = null;

	private Button submit_button;

	/**
	 * passWord holds the digest and loginpassWord the typed text; both are set in login() and
	 * passWord is later written to preferences by saveAccountToSp.
	 */
	private String phone, passWord, loginpassWord;

	private UserEntity tEntity;

	/**
	 * Time of the last back press in ms; starting at 0 makes the first press always show the
	 * toast, since the current time is far more than 2000 ms past 0.
	 */
	private long exitTime = 0;

	private UpdateList updateList;

	private UpdateManager mUpdateManager;

	private String code;

	private LinearLayout titlebar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initView, or findViewById would find nothing; the
		// version check is sent first and runs while the fields are filled.
		setContentView(R.layout.activity_login);
		// 检查版本更新
		checkUpdate();

		initView();

		// 自动填入登录信息
		String loginphone = (String) PrefUtil.get(LoginActivity.this, "phone",
				"");
		String loginpassword = (String) PrefUtil.get(LoginActivity.this,
				"loginpassWord", "");
		// Both keys default to "", so a fresh install shows empty fields. saveAccountToSp removes
		// "loginpassWord" when the reply carries a password, so after such a login only the phone
		// is filled in next time.
		if (loginphone != null) {
			et_phone.setText(loginphone);
		} else {
			et_phone.setText("");
		}
		if (loginpassword != null) {
			et_password.setText(loginpassword);
		} else {
			et_password.setText("");
		}

	}

	private void initView() {
		// 注册
		topbar_register = (TextView) findViewById(R.id.topbar_register);

		topbar_register.setOnClickListener(this);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_password = (EditText) findViewById(R.id.et_password);
		submit_button = (Button) findViewById(R.id.submit_button);
		tx_forgetpassword = (TextView) findViewById(R.id.tx_forgetpassword);

		submit_button.setOnClickListener(this);
		tx_forgetpassword.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:// 登陆
			// isloginable shows a toast and returns false when either field is empty, so no
			// request is sent then.
			if (isloginable()) {
				login();
			}
			break;
		case R.id.topbar_register:// 注册
			gotoRegisterActivity();
			break;
		case R.id.tx_forgetpassword:// 忘记密码
			onForgetpassword();
			break;

		default:
			break;
		}
	}

	// 登陆接口
	private void login() {

		// Builds an "info" body parameter holding the JSON of RCommonLoginEntity(phone, digest);
		// the reply is parsed as UserEntity and handed to the listener below.
		FyRequsetParams params = new FyRequsetParams(this);
		// 密码MD5加密
		passWord = MD5.getMD5Str(et_password.getText().toString());
		loginpassWord = et_password.getText().toString();

		params.addBodyParameter("info", JsonUtils
				.toJson(new RCommonLoginEntity(et_phone.getText().toString(),
						passWord)));

		HttpManager.getInstance().sendPost(LoginActivity.this,
				"https://android.agent.example/app/user/userLogin.do",
				params, UserEntity.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						tEntity = (UserEntity) entity;
						// The user is also kept on the FyApis singleton, so other screens can read
						// it without a new request.
						FyApis.getInstance().user = (UserEntity) entity;
						// Status "0" opens auditPendingInfo and "3" opens auditRefusedInfo, each
						// on a new UpdateManager; only "1" moves on, and any other value leaves
						// the screen as it is.
						String statusString = tEntity.getInfo().getAuditStatus();
						Loger.i("agentdev", "==--AuditAtatus:" + statusString);
						// 审核状态为0
						if (statusString.equals("0")) {
							mUpdateManager = new UpdateManager(
									LoginActivity.this);
							mUpdateManager.auditPendingInfo();
						}
						// 审核状态为3
						if (statusString.equals("3")) {
							mUpdateManager = new UpdateManager(
									LoginActivity.this);
							mUpdateManager.auditRefusedInfo();
						}
						// 审核状态为1，保存账号并进入主页
						if (statusString.equals("1")) {
							// Saves first, because passWord must still hold this login's digest;
							// loading only posts a message, so MainActivity starts on a later turn
							// of the main loop.
							saveAccountToSp(tEntity);
							loading();
							finish();
						}
					}

					// A failed login does nothing here; the fields keep their text.
					@Override
					public void onFailure(String msg) {
					}
				});
	}

	/**
	 * Passes the phone field, even if empty, as the extra "phone".
	 */
	public void onForgetpassword() {// 忘记密码
		Intent intent = new Intent(LoginActivity.this,
				ForgetpassWordActivity.class);
		Bundle b = new Bundle();
		b.putString("phone", et_phone.getText().toString());
		intent.putExtras(b);
		startActivity(intent);
	}

	private void loading() {
		handler.sendEmptyMessage(WHAT_LOADING);
	}

	/**
	 * The phone is checked first, so one tap shows at most one toast: with both fields empty, only
	 * the user-name message appears.
	 */
	private boolean isloginable() {

		if (TextUtils.isEmpty(et_phone.getText().toString())) {
			CustomToast.showToast(LoginActivity.this, "用户名不能为空", 3000);

		} else if (TextUtils.isEmpty(et_password.getText().toString())) {
			CustomToast.showToast(LoginActivity.this, "密码不能为空", 3000);
		} else {
			return true;
		}

		return false;
	}

	/**
	 * 保存账号密码到Sp
	 */
	private void saveAccountToSp(UserEntity userEntity) {
		// 设置已经登陆
		PrefUtil.put(LoginActivity.this, "ISLOGIN", "LOGIN");
		// Each value is written only when non-null, so a missing field keeps any value already
		// stored under that key; the car number is stored under "Identity".
		if (userEntity.getInfo().getPhone() != null) {
			PrefUtil.put(LoginActivity.this, "phone", userEntity.getInfo()
					.getPhone());
		}
		if (userEntity.getInfo().getUserID() != null) {
			PrefUtil.put(LoginActivity.this, "userID", userEntity.getInfo()
					.getUserID());
		}
		if (userEntity.getInfo().getRealName() != null) {
			PrefUtil.put(LoginActivity.this, "userName", userEntity.getInfo()
					.getRealName());
		}
		if (userEntity.getInfo().getCompanyName() != null) {
			PrefUtil.put(LoginActivity.this, "companyName", userEntity.getInfo()
					.getCompanyName());
		}
		if (userEntity.getInfo().getHeadPortrait() != null) {
			PrefUtil.put(LoginActivity.this, "headPic", userEntity.getInfo()
					.getHeadPortrait());
		}
		if (userEntity.getInfo().getCarNumber() != null) {
			PrefUtil.put(LoginActivity.this, "Identity", userEntity.getInfo()
					.getCarNumber());
		}
		// When the reply carries a password, the local digest from login() is stored, not the
		// server's value, and the plain typed password is removed.
		if (userEntity.getInfo().getPassWord() != null) {
			PrefUtil.put(LoginActivity.this, "passWord", passWord);
			PrefUtil.remove(LoginActivity.this, "loginpassWord");
		}
		// Re-reads the stored phone with "1111" as the fallback; the value is only logged here.
		phone = (String) PrefUtil.get(LoginActivity.this, "phone", "1111");
		Loger.d("==Loginresult",
				PrefUtil.get(LoginActivity.this, "phone", "1111"));
	}

	private void gotoRegisterActivity() {
		Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
		startActivity(intent);
	}

	/**
	 * 华丽的分隔线以下是接口的调用和Handler的处理
	 */

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only WHAT_LOADING is acted on: it opens MainActivity and closes this screen; other
			// what values fall through with no action.
			switch (msg.what) {

			case WHAT_LOADING:// 进入主页
				Intent intent = new Intent(LoginActivity.this,
						MainActivity.class);
				startActivity(intent);
				finish();
				break;
			}
		}
	};
	private static final int WHAT_CHECKUPDATE = 1;
	private static final int WHAT_LOADING = 0;
	private static final int MSG_SET_ALIAS = 1001;

	/**
	 * Sends the installed versionCode with the fixed type "1" and clears the HttpManager dialog
	 * flag before this post. A NameNotFoundException for the app's own package skips the check.
	 */
	private void checkUpdate() {
		PackageInfo info;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
			String infocode = String.valueOf(info.versionCode);
			FyRequsetParams params = new FyRequsetParams(LoginActivity.this);
			params.addBodyParameter("info", JsonUtils
					.toJson(new RFangyiUpdateEntity("1", infocode)));
			HttpManager.getInstance().setDialogVisible(false);
			HttpManager.getInstance().sendPost(LoginActivity.this,
					"https://android.agent.example/app/home/checkVersion.do",
					params, UpdateList.class,
					new HttpManager.HttpResultListener() {
						@Override
						public void onSucess(BaseEntity entity) {
							updateList = (UpdateList) entity;
							Loger.i("updateentity", "==--Loginupdateentity"
									+ updateList.toString());
							code = updateList.getInfo().getVersionCode();
							// parseInt throws on a code that is null or not a number. Example: the
							// server says "12" and 11 is installed, so the update dialog gets the
							// URL, info and name; for "11" or lower, the up-to-date toast appears
							// instead.
							int Versioncode = Integer.parseInt(code);
							if (Versioncode > info.versionCode) {
								mUpdateManager = new UpdateManager(
										LoginActivity.this, updateList.getInfo()
												.getAPPURL(), updateList
												.getInfo().getVersionInfo(),
										updateList.getInfo().getVersionName());
								Loger.i("updateentity",
										"==--Loginupdateentity"
												+ updateList.getInfo()
														.getVersionInfo());
								mUpdateManager.checkUpdateInfo();
							} else {
								CustomToast.showToast(LoginActivity.this,
										"当前已是最新版本", 3000);
							}
						}

						@Override
						public void onFailure(String msg) {
							// Posts WHAT_CHECKUPDATE, a value that handleMessage has no case for.
							handler.sendEmptyMessage(WHAT_CHECKUPDATE);
						}
					});

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	// 退出应用
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key-down is routed to exit(). Because super is not called for it, the default
		// back behaviour of closing the activity never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			exit();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void exit() {
		// 判断2次点击事件时间
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			CustomToast.showToast(getApplicationContext(),
					"再按一次退出程序", 2000);
			exitTime = System.currentTimeMillis();
		} else {
			FyApis.getInstance().exitApp();
		}
	}

}
