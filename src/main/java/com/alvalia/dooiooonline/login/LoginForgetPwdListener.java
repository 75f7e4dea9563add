/*
 * On click, opens PhoneLoginActivity from the login screen with the boolean extra IKEY_FORGET_PWD
 * set to true.
 */
package com.alvalia.dooiooonline.login;

import android.content.Intent;
import android.view.View;

final class LoginForgetPwdListener implements View.OnClickListener {

    private LoginActivity activity;

    LoginForgetPwdListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.activity, PhoneLoginActivity.class);
        intent.putExtra("IKEY_FORGET_PWD", true);
        activity.startActivity(intent);
    }

}
