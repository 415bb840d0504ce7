package com.cydevia.agent.ui.widget.slidelistview;

/**
 * 侧滑菜单
 */
public class SwipeMenu {
}
