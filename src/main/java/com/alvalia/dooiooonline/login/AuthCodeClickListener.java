/*
 * Routes a click on its view to the owning PhoneAuthCodeActivity's confirmExit, keeping no state
 * beyond that activity reference.
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

final class AuthCodeClickListener implements View.OnClickListener {


    private PhoneAuthCodeActivity activity;

    AuthCodeClickListener(PhoneAuthCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmExit();
    }

}
