/*
 * Single banner page that loads its picture from an ad entity's image URL and opens a detail
 * screen when tapped. Each entity constructor stores one of the two entity kinds and runs the
 * matching setup, which fills the parent, stretches the image, starts the asynchronous load and
 * attaches a click listener only when the entity is non-null. That kind's click handler maps the
 * entity's image id to a target: certain ids open TopDetailActivity with the jump URL and title,
 * and any other id does nothing.
 */
package com.cydevia.agent.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.FinanceTopAdsEntity;
import com.cydevia.agent.entity.result.TopAdsEntity;
import com.cydevia.agent.ui.activity.TopDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CustomImageView extends ImageView {

	private TopAdsEntity focusImg;
	private FinanceTopAdsEntity finance;
	/**
	 * The same placeholder drawable is shown while loading, for an empty URL and on failure;
	 * results are cached in memory and on disk and decoded as RGB_565, two bytes per pixel.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(R.drawable.position)
	.showImageForEmptyUri(R.drawable.position).showImageOnFail(R.drawable.position).cacheInMemory().cacheOnDisc()
	.bitmapConfig(Bitmap.Config.RGB_565).build();

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomImageView(Context context, FinanceTopAdsEntity finance) {
		super(context);
		this.finance = finance;
		initfinance();
	}


	public CustomImageView(Context context, TopAdsEntity topAdEntity) {
		super(context);
		this.focusImg = topAdEntity;
		init();
	}

	private void init() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		setLayoutParams(params);
		setScaleType(ScaleType.FIT_XY);
		if (focusImg != null) {
			ImageLoader.getInstance().displayImage(focusImg.getImageUrl(), this,options);
			this.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					click();
				}
			});
		}
	}

	private void initfinance() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		setLayoutParams(params);
		setScaleType(ScaleType.FIT_XY);
		if (finance != null) {
			ImageLoader.getInstance().displayImage(finance.getImageUrl(), this,options);
			this.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					financeclick();
				}
			});
		}
	}

	/***
	 * 担保
	 */
	protected void financeclick() {
		Intent intent = new Intent();
		// Ids 3 and 4 both open the detail screen with the jump URL and title as extras; id 5, for
		// example, returns before startActivity.
		switch (finance.getImageId()) {
		case 3:
			intent.setClass(getContext(), TopDetailActivity.class);
			intent.putExtra("JumpUrl", finance.getJumpUrl());
			intent.putExtra("Title",finance.getTitle());
			break;
		case 4:
			intent.setClass(getContext(), TopDetailActivity.class);
			intent.putExtra("JumpUrl", finance.getJumpUrl());
			intent.putExtra("Title",finance.getTitle());
			break;
		default:
			// 其他类型没有可跳转的页面
			return;
		}
		getContext().startActivity(intent);
	}

	private void click() {
		Intent intent = new Intent();
		// Same mapping as financeclick, but for ids 1 and 2 of the other entity type.
		switch (focusImg.getImageId()) {
		case 1:
			intent.setClass(getContext(), TopDetailActivity.class);
			intent.putExtra("JumpUrl", focusImg.getJumpUrl());
			intent.putExtra("Title",focusImg.getTitle());
			break;
		case 2:
			intent.setClass(getContext(), TopDetailActivity.class);
			intent.putExtra("JumpUrl", focusImg.getJumpUrl());
			intent.putExtra("Title",focusImg.getTitle());
			break;
		default:
			// 其他类型没有可跳转的页面
			return;
		}
		getContext().startActivity(intent);
	}
	
}
