/*
 * A horizontal bar of equal-width ToggleButtons, each paired by index with a filter view. Tapping
 * a tab shows its view in a PopupWindow dropped below the bar, and only one popup is open at a
 * time. selectPosition records the open tab, or -1 when none is open. Dismissal by any path runs
 * onDismiss, which unchecks that tab, calls the view's hide() and clears the position. Every
 * filter view must implement ViewBaseAction, because it is cast when opened and closed.
 */
package com.cydevia.agent.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.cydevia.agent.utils.ViewBaseAction;

import java.util.ArrayList;

/**
 * 筛选标签栏：点击一个标签，在下方弹出它的筛选View
 */
public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {

	private final ArrayList<ToggleButton> mToggleButtons = new ArrayList<ToggleButton>();
	/**
	 * This holds the caller's list itself, so later changes to that list change which views the
	 * tabs open.
	 */
	private ArrayList<View> mViews = new ArrayList<View>();
	private PopupWindow popupWindow;
	/**
	 * -1 means no popup is open; setTitle(String) and onDismiss test for it.
	 */
	private int selectPosition = -1;

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/** 设置标签和对应的筛选View，再次调用时替换原来的 */
	public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
		// An open popup is closed before the buttons are removed, so onDismiss still finds the old
		// button and view at selectPosition.
		onPressBack();
		removeAllViews();
		mToggleButtons.clear();
		mViews = viewArray;
		for (int i = 0; i < textArray.size(); i++) {
			final int position = i;
			ToggleButton button = new ToggleButton(getContext());
			setText(button, textArray.get(i));
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onToggle(position);
				}
			});
			// Width 0 with weight 1 splits the bar equally, for example three tabs each take a
			// third.
			addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			mToggleButtons.add(button);
		}
	}

	private void onToggle(int position) {
		// ToggleButton flips its checked state before calling the click listener, so true here
		// means the tap is opening this tab and false means it is closing it.
		boolean open = mToggleButtons.get(position).isChecked();
		// Closing the current popup first runs onDismiss for the previously open tab. A tap on the
		// open tab itself therefore ends here with that tab closed.
		onPressBack();
		if (!open) {
			return;
		}
		// This re-checks the tapped tab after onPressBack, so it shows as checked while its popup
		// is open.
		mToggleButtons.get(position).setChecked(true);
		selectPosition = position;
		View view = mViews.get(position);
		// A view can have only one parent, and the previous PopupWindow may still hold this view,
		// so it is detached before being handed to a new window.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// A transparent background lets only the filter view show. Together with outside touches
		// enabled, a tap outside the popup dismisses it and so reaches onDismiss.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(this);
		((ViewBaseAction) view).show();
		popupWindow.showAsDropDown(this);
	}

	@Override
	public void onDismiss() {
		if (selectPosition >= 0) {
			mToggleButtons.get(selectPosition).setChecked(false);
			((ViewBaseAction) mViews.get(selectPosition)).hide();
			selectPosition = -1;
		}
	}

	/** 关闭弹出的筛选View，关闭了返回true */
	public boolean onPressBack() {
		// It returns true only when a popup was actually showing, so a back-key handler can
		// consume the key only in that case.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			return true;
		}
		return false;
	}

	public String getTitle(int position) {
		// Positions at or past the tab count give an empty string instead of failing.
		return position < mToggleButtons.size() ? mToggleButtons.get(position).getText().toString() : "";
	}

	public void setTitle(String title, int position) {
		if (position < mToggleButtons.size()) {
			setText(mToggleButtons.get(position), title);
		}
	}

	/** 设置当前打开的标签的文字 */
	public void setTitle(String title) {
		if (selectPosition >= 0) {
			setTitle(title, selectPosition);
		}
	}

	private static void setText(ToggleButton button, String text) {
		// ToggleButton shows textOn or textOff when its checked state changes, so all three texts
		// are set to keep the label fixed across toggling.
		button.setTextOn(text);
		button.setTextOff(text);
		button.setText(text);
	}
}
