package com.alvalia.dooiooonline.login;

import android.view.View;

final class ForgetPwdNextListener implements View.OnClickListener {

    private ForgetPwdActivity activity;

    ForgetPwdNextListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showGiveUpDialog();
    }


}
