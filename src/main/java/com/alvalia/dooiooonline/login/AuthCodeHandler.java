/*
 * Takes a message whose payload is the code text, puts that text in the activity's code field,
 * then enables or disables the next button based on that field's content.
 */
package com.alvalia.dooiooonline.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alvalia.dooiooonline.R;

final class AuthCodeHandler extends Handler {

    private PhoneAuthCodeActivity activity;

    AuthCodeHandler(PhoneAuthCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The payload must be a String or null, because any other type fails this cast.
        String body = (String) msg.obj;
        activity.codeInput.setText(body);
        // The field is read back rather than body, so a null body leaves the button disabled with
        // the plain background.
        if (!TextUtils.isEmpty(activity.codeInput.getText().toString())) {
            activity.nextButton.setEnabled(true);
            activity.nextButton
                    .setBackgroundResource(R.drawable.bg_register_btn_next);
        } else {
            activity.nextButton.setEnabled(false);
            activity.nextButton
                    .setBackgroundResource(R.drawable.bg_register_btn);
        }
    }

}
