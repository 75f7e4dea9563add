/*
 * On click, copies the typed code into the activity's veriCode and shows a wait dialog. It then
 * either checks the code for a password reset or submits it with phone and action, depending on
 * forgetPwd.
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

import com.alvalia.dooiooonline.util.AppUtils;

final class AuthCodeSubmitListener implements View.OnClickListener {

    private PhoneAuthCodeActivity activity;

    AuthCodeSubmitListener(PhoneAuthCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The code is stored before the request so that AuthCodeVerifyCallback can pass it on to
        // the reset screen.
        activity.veriCode = activity.codeInput.getText().toString();
        AppUtils.showPropertyDialog(activity.activity, "请稍后...");
        if (activity.forgetPwd) {
            PhoneAuthCodeActivity.checkCode(activity);
        } else {
            PhoneAuthCodeActivity.submitCode(activity, activity.phone, activity.veriCode,
                    activity.action);
        }
    }

}
