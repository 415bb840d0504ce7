package com.cydevia.agent.ui.widget.slidelistview;

/**
 * 创建侧滑菜单
 * 
 */
public interface SwipeMenuCreator {

	/**
	 * Fills the given swipe menu with its items.
	 * 
	 * @param menu
	 * 
	 */
	void create(SwipeMenu menu);
}
