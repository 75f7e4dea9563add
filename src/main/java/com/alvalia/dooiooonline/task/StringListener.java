package com.alvalia.dooiooonline.task;

/**
 * 字符串数据加载监听
 *
 */
public interface StringListener {
	/**
	 * 获取数据成功
	 * @param result
	 */
	void onSuccess(String result);
	/**获取数据失败*/
	void onFailure();
}
