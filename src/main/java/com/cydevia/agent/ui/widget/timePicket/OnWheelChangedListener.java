package com.cydevia.agent.ui.widget.timePicket;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 * 
 * 
 */
public interface OnWheelChangedListener {
	
	/**
	 * wheelview 的当前位置改变时调用
	 */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
