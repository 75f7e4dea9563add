/*
 * Checks the new password pair on click and, when it passes, calls reLoginTask with the confirmed
 * password.
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

import com.alvalia.dooiooonline.util.AppUtils;

/**
 * 忘记密码动作
 */
final class ForgetPwdConfirmListener implements View.OnClickListener {

    private ForgetPwdActivity activity;

    ForgetPwdConfirmListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String password = activity.pwdEdit.getText().toString().trim();
        String confirm = activity.confirmEdit.getText().toString().trim();
        // Length is counted after trimming, and 6 to 18 characters inclusive pass. For example,
        // "abc12" (5) fails and "abc123" (6) passes.
        if (password.length() < 6 || password.length() > 18) {
            AppUtils.showPropertyDialog(activity.activity, "密度长度为6到18位");
        } else if (!password.equals(confirm)) {
            AppUtils.showPropertyDialog(activity.activity, "两次输入的密码不一致");
        } else {
            activity.reLoginTask(confirm);
        }
    }

}
