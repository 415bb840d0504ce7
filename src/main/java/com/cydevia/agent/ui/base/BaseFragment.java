/*
 * Base fragment with toast helpers, top-bar setup and activity launching. Each top-bar method
 * looks up its views in the root view passed in and stores them in public fields, so it must be
 * called after the fragment's layout is inflated; calling it again just rebinds the fields. The
 * two setTopbarTitle overloads choose between a plain title and a complex bar that shows a title
 * and phone text and opens another activity when tapped.
 */
package com.cydevia.agent.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevia.agent.R;
import com.cydevia.agent.utils.ToastUtil;

public class BaseFragment extends Fragment {

    public ImageView mLeftImageVew;
    public ImageView mRightImageView;
    public TextView mTitleTextView;
    public ImageView mLogoImageView;
    public TextView mUserTextView;
    public ProgressDialog mProgressDialog;

    /**
     * The plain setTopbarTitle hides this bar and the complex one shows it, so whichever overload
     * runs last decides which bar is visible.
     */
    private RelativeLayout topbar_Complex;


    protected int dataNums = 10;
    protected int currentPageNums = 1;


    /**
     * Uses Toast directly with the host activity as context, while toastInfo goes through
     * ToastUtil. getActivity returns null once the fragment is detached.
     */
    public void showShortToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }


    public void toastInfo(String info) {
        ToastUtil.showToast(getActivity(), info);
    }

    public void setTopbarLeft(View rootView, int resource,
                              View.OnClickListener leftOnClickL) {
        mLeftImageVew = (ImageView) rootView.findViewById(R.id.topbar_leftimage);
        mLeftImageVew.setVisibility(View.VISIBLE);
        mLeftImageVew.setImageResource(resource);
        mLeftImageVew.setOnClickListener(leftOnClickL);
    }

    public void setTopbarTitle(View rootView, String titleContent) {

        topbar_Complex = (RelativeLayout) rootView.findViewById(R.id.topbar_Complex);
        topbar_Complex.setVisibility(View.GONE);

        mTitleTextView = (TextView) rootView.findViewById(R.id.topbar_title);
        mTitleTextView.setText(titleContent);
    }

    /**
     * The click listener captures from and to, so a tap anywhere on the complex bar calls
     * switchActivity with them.
     */
    public void setTopbarTitle(View rootView, String titleContent, String userPhone, final Context from, final Class<?> to) {

        mTitleTextView = (TextView) rootView.findViewById(R.id.topbar_title_complex);
        mTitleTextView.setText(titleContent);
        mUserTextView = (TextView) rootView.findViewById(R.id.topbar_userPhone_complex);
        mUserTextView.setText(userPhone);

        topbar_Complex = (RelativeLayout) rootView.findViewById(R.id.topbar_Complex);
        topbar_Complex.setVisibility(View.VISIBLE);
        topbar_Complex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchActivity(from, to);
            }
        });
    }

    public void setTopbarLogo(View rootView, int id) {
        mLogoImageView = (ImageView) rootView.findViewById(R.id.topbar_title_logo);
        mLogoImageView.setImageResource(id);
    }


    public void setTopbarRight(View rootView, int resource,
                               View.OnClickListener rightOnClickL) {

        mRightImageView = (ImageView) rootView
                .findViewById(R.id.topbar_rightimage);
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setImageResource(resource);
        mRightImageView.setOnClickListener(rightOnClickL);
    }

    /**
     * Starts the activity through the fragment's own startActivity, which needs the fragment to be
     * attached to an activity.
     */
    public void switchActivity(Context from, Class<?> to) {
        Intent in = new Intent();
        in.setClass(from, to);
        startActivity(in);
    }

    public void switchActivityWithFlag(Context from, Class<?> to,
                                       String flagKey, String flagValue) {
        Intent in = new Intent();
        // Adds only one string extra, under flagKey, and the target reads it back with that same
        // key.
        in.putExtra(flagKey, flagValue);
        in.setClass(from, to);
        startActivity(in);
    }

}
