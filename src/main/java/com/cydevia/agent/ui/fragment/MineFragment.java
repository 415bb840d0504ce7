/*
 * Shows the signed-in user's profile and links to the personal, commission, message, finance and
 * about screens, plus a manual update check. onCreateView fills the name, head picture and company
 * from preferences. onResume re-reads the name and head picture and sets the message badge from
 * the "ISHASPUSH" flag. checkUpdate reads the installed versionCode and sends it to the server;
 * only when the reply has a higher code does it pass the download details to UpdateManager.
 */
package com.cydevia.agent.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.JPUSHModleList;
import com.cydevia.agent.entity.result.UpdateList;
import com.cydevia.agent.entity.result.UserEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RFangyiUpdateEntity;
import com.cydevia.agent.service.UpdateManager;
import com.cydevia.agent.ui.activity.FinanceConsumerActivity;
import com.cydevia.agent.ui.activity.LoginActivity;
import com.cydevia.agent.ui.activity.MessageReminderActivity;
import com.cydevia.agent.ui.activity.MyAboutActivity;
import com.cydevia.agent.ui.activity.MyCommissionActivity;
import com.cydevia.agent.ui.activity.MyPersonalActivity;
import com.cydevia.agent.ui.base.BaseFragment;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 我的
 *
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    //注册
    private static final int RESULTCODE_REGIST = 0x1;
    //退出登录
    private static final int RESULTCODE_LOGOUT = 0x2;
    //登录容器和昵称
    private RelativeLayout logined_RelativeLayout = null;
    //消息推送
    private RelativeLayout RelativeLayout_message;
    private RelativeLayout RelativeLayout_finance;
    private ImageView iconIv = null;
    private ImageView message_imageView = null;
    private TextView name_textview = null;
    private TextView company_textview = null;
    private String prifName;
    private String headPic;
    private String prifheadPic;
    private String prifCompanyName;
    //检查更新
    private static final int WHAT_CHECKUPDATE = 0x00;
    /**
     * Set by checkUpdate from the package manager and read again in its success callback to
     * compare version codes.
     */
    PackageInfo info = null;
    //版本信息
    private String code;
    //版本管理
    private UpdateManager mUpdateManager;
    private UserEntity userEntity;
    private UpdateList updateList;
    private JPUSHModleList jpushModle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        initView(view);
        findView(view);
        // Empty-string defaults mean a missing preference shows as blank text.
        prifName = (String) PrefUtil.get(getActivity(), "userName", "");
        prifheadPic = (String) PrefUtil.get(getActivity(), "headPic", "");
        prifCompanyName = (String) PrefUtil.get(getActivity(), "companyName", "");
        ImageLoader.getInstance().displayImage(prifheadPic, iconIv);
        name_textview.setText(prifName);
        // The company name is read only here. refreshView does not reload it, so a change made
        // elsewhere appears only when the view is rebuilt.
        company_textview.setText(prifCompanyName);
        return view;
    }

    /**
     * 设置标题栏文字等
     *
     * @param rootView
     */
    private void initView(View rootView) {
        setTopbarTitle(rootView, "我的");
        mTitleTextView.setTextColor(Color.parseColor("#eb6100"));
    }

    /**
     * 获取布局控件
     *
     * @param view
     */
    private void findView(View view) {
        logined_RelativeLayout = (RelativeLayout) view.findViewById(R.id.logined_RelativeLayout);
        iconIv = (ImageView) view.findViewById(R.id.user_icon_imageview);
        message_imageView = (ImageView) view.findViewById(R.id.message_imageView);
        name_textview = (TextView) view.findViewById(R.id.name_textview);
        company_textview = (TextView) view.findViewById(R.id.company_textview);
        view.findViewById(R.id.logined_RelativeLayout).setOnClickListener(this);
        view.findViewById(R.id.RelativeLayout_commission).setOnClickListener(this);
        RelativeLayout_message = (RelativeLayout) view.findViewById(R.id.RelativeLayout_message);
        RelativeLayout_message.setOnClickListener(this);
        RelativeLayout_finance = (RelativeLayout) view.findViewById(R.id.RelativeLayout_finance);
        RelativeLayout_finance.setOnClickListener(this);
        view.findViewById(R.id.RelativeLayout_update).setOnClickListener(this);
        view.findViewById(R.id.RelativeLayout_about).setOnClickListener(this);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    /**
     * 绑定activity时调用
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Runs on every resume, so name and picture changes made in other screens appear on return.
     * The stored "JPUSHJSON" text is parsed into jpushModle but is only logged here. The badge
     * depends only on the "ISHASPUSH" boolean and is hidden when that preference is absent, since
     * the default is false.
     */
    private void refreshView() {
        prifName = (String) PrefUtil.get(getActivity(), "userName", "");
        headPic = (String) PrefUtil.get(getActivity(), "headPic", "");
        name_textview.setText(prifName);
        ImageLoader.getInstance().displayImage(headPic, iconIv);
        String MsgString = (String) PrefUtil.get(getActivity(), "JPUSHJSON", "");
        jpushModle = (JPUSHModleList) JsonUtils.parser(MsgString, JPUSHModleList.class);
        Loger.e("", "==是否有消息=" + jpushModle);
        Loger.e("", "==ishaspush=" + PrefUtil.get(getActivity(), "ISHASPUSH", false));
        if ((Boolean) PrefUtil.get(getActivity(), "ISHASPUSH", false)) {
            message_imageView.setVisibility(View.VISIBLE);
        } else {
            message_imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 监听 onClick
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Each row id opens its own screen, except the update row, which runs checkUpdate. Unknown
        // ids do nothing.
        switch (v.getId()) {
            case R.id.logined_RelativeLayout:
                Intent intent = new Intent(getActivity(), MyPersonalActivity.class);
                startActivity(intent);
                break;
            case R.id.RelativeLayout_commission:
                startActivity(new Intent(getActivity(), MyCommissionActivity.class));
                break;
            case R.id.RelativeLayout_message:
                startActivity(new Intent(getActivity(), MessageReminderActivity.class));
                break;
            case R.id.RelativeLayout_finance:
                startActivity(new Intent(getActivity(), FinanceConsumerActivity.class));
                break;
            case R.id.RelativeLayout_update:
                checkUpdate();
                break;
            case R.id.RelativeLayout_about:
                startActivity(new Intent(getActivity(), MyAboutActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 前往login页面
     * <p/>
     * void
     */
    private void gotoRegist() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intent, RESULTCODE_REGIST);

    }


    private void checkUpdate() {
        try {
            // Reads the app's own package info with flags 0 to get the versionCode used in the
            // comparison below.
            info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String infocode = String.valueOf(info.versionCode);
        FyRequsetParams params = new FyRequsetParams(getActivity());
        // The request body is a single "info" JSON field, built from "1" and the installed
        // versionCode as a string.
        params.addBodyParameter("info", JsonUtils.toJson(new RFangyiUpdateEntity("1", infocode)));
        HttpManager.getInstance().setDialogVisible(false);
        HttpManager.getInstance().sendPost(getActivity(), "https://android.agent.example/estate/app/home/checkVersion.do", params, UpdateList.class, new HttpManager.HttpResultListener() {
            @Override
            public void onSucess(BaseEntity baseEntity) {
                updateList = (UpdateList) baseEntity;
                code = updateList.getInfo().getVersionCode();
                // The server's code arrives as a string, and Integer.parseInt throws
                // NumberFormatException if it is not a plain integer. An update is offered only
                // when that code is strictly higher. For example, with 12 installed, a server
                // value of "13" creates an UpdateManager, while "12" or "11" does nothing and
                // shows no message.
                int Versioncode = Integer.parseInt(code);
                if (Versioncode > info.versionCode) {
                    // UpdateManager receives the download URL, the version notes and the version
                    // name from the reply, and checkUpdateInfo is then called on it.
                    mUpdateManager = new UpdateManager(getActivity(), updateList.getInfo().getAPPURL(), updateList.getInfo().getVersionInfo(), updateList.getInfo().getVersionName());
                    // 检测软件更新
                    mUpdateManager.checkUpdateInfo();
                    Loger.i("update", "==--before" + updateList.getInfo().getVersionCode());
                }
            }

            @Override
            public void onFailure(String msg) {
                // The failure text in msg is not shown; every failed request produces this same
                // fixed toast.
                CustomToast.showToast(getActivity(), "当前已是最新版本", 3000);
            }
        });
    }
}
