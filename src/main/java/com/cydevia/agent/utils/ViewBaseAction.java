/*
 * The hooks ExpandTabView calls on a filter view: show() right before its popup appears and hide()
 * when the popup is dismissed.
 */
package com.cydevia.agent.utils;

/**
 * 筛选View打开和关闭时的动作
 */
public interface ViewBaseAction {

	void show();

	void hide();
}
