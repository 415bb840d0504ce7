/*
 * Hosts four tabs, each a radio button paired with a fragment in one shared container. A fragment
 * is added the first time its tab is checked and is then only hidden or shown. When initView runs
 * it checks the home tab, which starts the same flow for the first screen. It also registers the
 * stored userID as the JPush alias, and it checks for a newer version without the up-to-date
 * toast. Two back presses within 2 seconds exit the app.
 */
package com.cydevia.agent.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cydevia.agent.R;
import com.cydevia.agent.apis.FyApis;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.UpdateList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RFangyiUpdateEntity;
import com.cydevia.agent.service.UpdateManager;
import com.cydevia.agent.ui.base.BaseFragment;
import com.cydevia.agent.ui.base.BaseFragmentActivity;
import com.cydevia.agent.ui.fragment.CustomFragment;
import com.cydevia.agent.ui.fragment.HomePageFragment;
import com.cydevia.agent.ui.fragment.MineFragment;
import com.cydevia.agent.ui.fragment.ShowHouseFragment;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

import java.util.Set;

public class MainActivity extends BaseFragmentActivity implements
		CompoundButton.OnCheckedChangeListener {
	private UpdateList updateList;

	private UpdateManager mUpdateManager;

	private RadioButton homepageRb = null;

	private RadioButton showhouseRb = null;

	private RadioButton messageRb = null;

	private RadioButton mineRb = null;

	/**
	 * The tab checked last. onCheckedChanged unchecks it by hand before switching, and that fires
	 * a false callback that hides its fragment.
	 */
	private RadioButton currentRb = null;

	private HomePageFragment homePageFragment;

	private ShowHouseFragment showHouseFragment;

	/**
	 * The fragment shown by the message tab.
	 */
	private CustomFragment customFragment;

	private MineFragment mineFragment;

	private long exitTime = 0;

	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// initView checks the home tab, so the home fragment is added before the version request
		// goes out.
		initView();
		checkUpdate();
	}

	private void initView() {
		homepageRb = (RadioButton) findViewById(R.id.homepage_radioButton);
		showhouseRb = (RadioButton) findViewById(R.id.showhouse_radioButton);
		messageRb = (RadioButton) findViewById(R.id.message_radioButton);
		mineRb = (RadioButton) findViewById(R.id.mine_radioButton);

		homepageRb.setOnCheckedChangeListener(this);
		showhouseRb.setOnCheckedChangeListener(this);
		messageRb.setOnCheckedChangeListener(this);
		mineRb.setOnCheckedChangeListener(this);

		// This must come after the listeners are registered; set earlier, it would fire no
		// callback and no fragment would be added.
		homepageRb.setChecked(true);

		// 极光设置别名
		String userID = (String) PrefUtil.get(MainActivity.this, "userID", "");
		// Uses the userID stored at login, or "" if none is stored. The callback only logs: code 0
		// counts as success and every other code is logged as a failure.
		JPushInterface.setAlias(this, userID, new TagAliasCallback() {
			private String logs;

			@Override
			public void gotResult(int code, String alias, Set<String> tags) {
				Loger.e("agentdevpush", "==--devpushcode:" + code);
				switch (code) {
				case 0:
					logs = "Set tag and alias success";
					Loger.e("JPUSHDEV", "==--alias:" + logs);
					break;

				default:
					logs = "Failed with errorCode = " + code;
					Loger.e("JPUSHDEV", logs);
				}
			}
		});
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// Fragments that the FragmentManager restores pass through here, so the fields point at
		// them and a later check shows the existing instance instead of adding a second one. The
		// null checks keep the first instance of each type.
		if (homePageFragment == null && fragment instanceof HomePageFragment) {
			homePageFragment = (HomePageFragment) fragment;
		} else if (showHouseFragment == null
				&& fragment instanceof ShowHouseFragment) {
			showHouseFragment = (ShowHouseFragment) fragment;
		} else if (customFragment == null
				&& fragment instanceof CustomFragment) {
			customFragment = (CustomFragment) fragment;
		} else if (mineFragment == null && fragment instanceof MineFragment) {
			mineFragment = (MineFragment) fragment;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Example: with home checked, tapping the show-house tab unchecks home, whose callback
		// commits the hide first. currentRb then becomes showhouseRb, and the show-house fragment
		// is added on first use or shown after that.
		switch (buttonView.getId()) {
		case R.id.homepage_radioButton:
			if (isChecked) {
				if (currentRb != null) {
					currentRb.setChecked(false);
				}
				currentRb = homepageRb;
				if (homePageFragment == null) {
					homePageFragment = new HomePageFragment();
					addFragment(homePageFragment);
				} else {
					showFragment(homePageFragment);
				}
			} else {
				hide(homePageFragment);
			}
			break;

		case R.id.showhouse_radioButton:
			if (isChecked) {
				if (currentRb != null) {
					currentRb.setChecked(false);
				}
				currentRb = showhouseRb;
				if (showHouseFragment == null) {
					showHouseFragment = new ShowHouseFragment();
					addFragment(showHouseFragment);
				} else {
					showFragment(showHouseFragment);
				}
			} else {
				hide(showHouseFragment);
			}
			break;

		case R.id.message_radioButton:
			if (isChecked) {
				if (currentRb != null) {
					currentRb.setChecked(false);
				}
				currentRb = messageRb;
				if (customFragment == null) {
					customFragment = new CustomFragment();
					addFragment(customFragment);
				} else {
					showFragment(customFragment);
				}
			} else {
				hide(customFragment);
			}
			break;

		case R.id.mine_radioButton:
			if (isChecked) {
				if (currentRb != null) {
					currentRb.setChecked(false);
				}
				currentRb = mineRb;
				if (mineFragment == null) {
					mineFragment = new MineFragment();
					addFragment(mineFragment);
				} else {
					showFragment(mineFragment);
				}
			} else {
				hide(mineFragment);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Adds to content_RelativeLayout. commitAllowingStateLoss does not throw after state is saved,
	 * but that change may then be lost on restore; System.gc is only a request to the runtime.
	 */
	private void addFragment(BaseFragment fragment) {
		FragmentTransaction beginTransaction = getSupportFragmentManager()
				.beginTransaction();
		beginTransaction.add(R.id.content_RelativeLayout, fragment);
		beginTransaction.commitAllowingStateLoss();
		System.gc();
	}

	/**
	 * Hides without removing, so the fragment keeps its views and state for the next showFragment.
	 */
	private void hide(BaseFragment fragment) {
		FragmentTransaction beginTransaction = getSupportFragmentManager()
				.beginTransaction();
		beginTransaction.hide(fragment);
		beginTransaction.commitAllowingStateLoss();
		System.gc();
	}

	private void showFragment(BaseFragment fragment) {
		FragmentTransaction beginTransaction = getSupportFragmentManager()
				.beginTransaction();
		beginTransaction.show(fragment);
		beginTransaction.commitAllowingStateLoss();
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key-down goes to exit() and super is skipped, so back never closes this activity
		// directly.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			exit();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Same request as the login screen, but a version that is already current shows nothing and
	 * failures are ignored.
	 */
	private void checkUpdate() {
		PackageInfo info;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
			String infocode = String.valueOf(info.versionCode);
			FyRequsetParams params = new FyRequsetParams(MainActivity.this);
			params.addBodyParameter("info", JsonUtils
					.toJson(new RFangyiUpdateEntity("1", infocode)));
			HttpManager.getInstance().setDialogVisible(false);
			HttpManager.getInstance().sendPost(MainActivity.this,
					"https://android.agent.example/app/home/checkVersion.do",
					params, UpdateList.class,
					new HttpManager.HttpResultListener() {
						@Override
						public void onSucess(BaseEntity entity) {
							updateList = (UpdateList) entity;
							Loger.i("updateentity", "==--Loginupdateentity"
									+ updateList.toString());
							code = updateList.getInfo().getVersionCode();
							// Only a server code strictly greater than the installed versionCode
							// opens the update dialog; a non-numeric code makes parseInt throw.
							int Versioncode = Integer.parseInt(code);
							if (Versioncode > info.versionCode) {
								mUpdateManager = new UpdateManager(
										MainActivity.this, updateList.getInfo()
												.getAPPURL(), updateList
												.getInfo().getVersionInfo(),
										updateList.getInfo().getVersionName());
								Loger.i("updateentity",
										"==--Loginupdateentity"
												+ updateList.getInfo()
														.getVersionInfo());
								mUpdateManager.checkUpdateInfo();
							} 
						}

						@Override
						public void onFailure(String msg) {
						}
					});

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Within 2000 ms of the previous press the app exits; otherwise the toast shows and the window
	 * restarts from now.
	 */
	public void exit() {
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			CustomToast.showToast(getApplicationContext(), "再按一次退出程序",
					2000);
			exitTime = System.currentTimeMillis();
		} else {
			FyApis.getInstance().exitApp();
		}
	}

}
