/*
 * Produces the labels for a wheel: index i maps to minValue + i, formatted with the given format
 * string.
 */
package com.cydevia.agent.ui.widget.timePicket;

/**
 * 从minValue到maxValue的数字条目
 */
public class NumericWheelAdapter implements WheelAdapter {

	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public String getItem(int index) {
		// For example, minValue 1990 and index 26 give "2016", and "%02d" with value 5 gives "05".
		return String.format(format, minValue + index);
	}

	@Override
	public int getItemsCount() {
		// Both ends are included, for example 0 to 59 gives 60 items.
		return maxValue - minValue + 1;
	}

	@Override
	public int getMaximumLength() {
		// This is the width of the largest value's label, for example 2 for "%02d" up to 59.
		return String.format(format, maxValue).length();
	}
}
