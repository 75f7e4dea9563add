/*
 * Forwards a click on its view to the reset screen's showGiveUpDialog, holding only the activity
 * reference.
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

final class ForgetPwdBackListener implements View.OnClickListener {

    private ForgetPwdActivity activity;

    ForgetPwdBackListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showGiveUpDialog();
    }


}
