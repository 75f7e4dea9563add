/*
 * Click handler that ends the app: any click, whichever view it comes from, calls
 * ActivityCollector.finishAll().
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

import com.alvalia.dooiooonline.util.ActivityCollector;

/**
 * 注销操作
 * 
 * @类名: FinishAllClickListener
 * @包名: com.alvalia.dooiooonline.login
 *
 */
final class FinishAllClickListener implements View.OnClickListener{
	FinishAllClickListener(AuthCodeLoginCallback callback){
	}

	@Override
	public final void onClick(View v) {
		//注销,关闭整个程序
		ActivityCollector.finishAll();
	}

}
