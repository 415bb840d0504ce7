package com.cydevia.agent.ui.widget.timePicket;

/**
 * Adapter interface for wheel
 *
 */
public interface WheelAdapter {

    /**
     * 返回指定位置的 item
     */
    public String getItem(int index);

    /**
     * 返回实际加载到 wheel 里面 item 的个数
     */
    public int getItemsCount();
    
    /**
     * 返回最大的长度
     */
    public int getMaximumLength();
}
