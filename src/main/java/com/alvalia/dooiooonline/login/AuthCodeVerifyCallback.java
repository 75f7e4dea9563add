/*
 * Handles the reply to checking a code in the password-reset path. If the first element's sort key
 * is the string "true", it opens ForgetPwdActivity with the phone and code as extras. Any other
 * key shows a wrong-code dialog, and a request failure shows a network error toast.
 */
package com.alvalia.dooiooonline.login;

import android.content.Intent;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

final class AuthCodeVerifyCallback implements ListListener<SortInfo> {

    private PhoneAuthCodeActivity activity;

    AuthCodeVerifyCallback(PhoneAuthCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissPropertyDialog(activity.activity);
        AppUtils.showToast(activity.activity, R.string.http_fault);
    }

    @Override
    public final void onSuccess(List<SortInfo> result) {
        // The wait dialog is closed before either outcome is handled.
        AppUtils.dismissPropertyDialog(activity.activity);
        // The key is compared as text, so a null key counts as a failed check.
        if ("true".equals(result.get(0).getSortKey())) {
            Intent intent = new Intent(activity.activity,
                    ForgetPwdActivity.class);
            intent.putExtra("IKEY_LOGIN_TEL", activity.phone);
            intent.putExtra("IKEY_VERICODE", activity.veriCode);
            activity.startActivity(intent);
        } else {
            AppUtils.showPropertyDialog(activity.activity, "验证码错误");
        }
    }

}
