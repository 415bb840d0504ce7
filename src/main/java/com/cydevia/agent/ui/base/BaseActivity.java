/*
 * Base activity that hides the window title and registers each instance with ActivityManager in
 * onCreate, removing it again in onDestroy. It also reports page start/end and resume/pause to
 * Umeng MobclickAgent. A subclass that uses the shared top bar must call initTitleView after
 * setting its content view and before either setTitle overload, because both setTitle methods
 * write to titleTv.
 */
package com.cydevia.agent.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.utils.ActivityManager;
import com.cydevia.agent.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
    /**
     * Shared by every subclass: each onResume sets it true and each onPause sets it false, so it
     * holds whichever of those two events ran last in any activity.
     */
    public static boolean isForeground = false;

    protected ImageView backIv = null;
    protected TextView titleTv = null;
    /**
     * Default page size and starting page number for subclasses that load paged data.
     */
    protected int dataNums = 10;
    protected int currentPageNums = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only takes effect before content is set, so subclasses should call
        // setContentView after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityManager.getInstance().addActivity(this);
    }

    /**
     * Passes the application context, not the activity, to ToastUtil.
     */
    public void toastInfo(String info) {
        ToastUtil.showToast(getApplicationContext(), info);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        isForeground = true;
        MobclickAgent.onPageStart(getClass().getSimpleName());        // 统计页面
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        super.onPause();
    }

    protected void initTitleView() {
        this.backIv = (ImageView) findViewById(R.id.topbar_leftimage);
        this.titleTv = (TextView) findViewById(R.id.topbar_title);
        this.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setTitle(int resourceId) {
        titleTv.setText(resourceId);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void rightButtonListener() {

    }

}
