/*
 * Watches the verification code field. After each edit it enables the next button with its active
 * background when the field holds any text, and disables it with the plain background when the
 * field is empty.
 */
package com.alvalia.dooiooonline.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvalia.dooiooonline.R;

final class AuthCodeInputWatcher implements TextWatcher {

    private PhoneAuthCodeActivity activity;

    AuthCodeInputWatcher(PhoneAuthCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * The before and during callbacks do nothing. Only afterTextChanged reacts, once the edit has
     * been applied.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The field is tested rather than s, which is the same check AuthCodeHandler uses. Nothing
        // is trimmed, so spaces alone count as text.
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
