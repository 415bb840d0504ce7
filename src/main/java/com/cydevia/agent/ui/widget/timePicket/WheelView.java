/*
 * A NumberPicker that shows labels from a WheelAdapter. Its value is the item index, so
 * getCurrentItem and setCurrentItem work in indexes, and labels come from
 * getAdapter().getItem(index).
 */
package com.cydevia.agent.ui.widget.timePicket;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮：用WheelAdapter提供的条目
 */
public class WheelView extends NumberPicker {

	private WheelAdapter adapter;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Blocking descendant focus stops the picker's inner text field from taking focus, so
		// values are scrolled rather than typed.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		int current = getValue();
		String[] items = new String[adapter.getItemsCount()];
		for (int i = 0; i < items.length; i++) {
			items[i] = adapter.getItem(i);
		}
		// The old labels are cleared before the range changes, so the old, possibly shorter, label
		// array is never paired with the new range.
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(items.length - 1);
		setDisplayedValues(items);
		// The previous index is kept, but clamped to the new last index, for example index 30
		// becomes 27 when the new list has 28 items.
		setValue(Math.min(current, items.length - 1));
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return getValue();
	}

	public void setCurrentItem(int index) {
		setValue(index);
	}

	public void addChangingListener(final OnWheelChangedListener listener) {
		// NumberPicker holds a single value-change listener, so each call replaces the one before.
		setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				listener.onChanged(WheelView.this, oldVal, newVal);
			}
		});
	}
}
