/*
 * On click, shows a wait dialog first and then calls LoginActivity.login with the owning activity.
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

import com.alvalia.dooiooonline.util.AppUtils;

final class LoginSubmitListener implements View.OnClickListener {

    private LoginActivity activity;

    LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.showPropertyDialog(activity.activity, "请稍等...");
        LoginActivity.login(activity);
    }

}
