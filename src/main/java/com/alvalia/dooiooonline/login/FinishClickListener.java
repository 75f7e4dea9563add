/*
 * Closes the PhoneAuthCodeActivity it was built with by calling finish on it, whichever view was
 * clicked.
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

/**
 * 
 * 结束
 * @类名: FinishClickListener
 * @包名: com.alvalia.dooiooonline.login
 *
 */
final class FinishClickListener  implements View.OnClickListener{
	FinishClickListener(PhoneAuthCodeActivity activity){
		this.activity = activity;
	}
	
	private PhoneAuthCodeActivity activity;

	@Override
	public final void onClick(View v) {
		activity.finish();	
	}

}
