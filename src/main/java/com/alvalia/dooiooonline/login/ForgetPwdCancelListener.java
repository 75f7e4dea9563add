/*
 * Calls ActivityStack.finishAll on click. The activity passed to the constructor is not stored.
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

import com.alvalia.dooiooonline.util.ActivityStack;

final class ForgetPwdCancelListener implements View.OnClickListener {

    ForgetPwdCancelListener(ForgetPwdActivity activity) {}

    @Override
    public final void onClick(View v) {
        ActivityStack.finishAll();
    }
}
