package com.alvalia.dooiooonline.task;

import java.util.List;

/**
 * 列表数据加载监听
 *
 * @param <T>
 */
public interface ListListener<T> {
	/**
	 * 获取数据成功
	 * @param data
	 */
	void onSuccess(List<T> data);
	/**获取数据失败*/
	void onFailure();
}
