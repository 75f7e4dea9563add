/*
 * Handles the password reset reply. After the progress dialog closes, a first element whose sort
 * name is "ok" brings a success toast. The new password and a has-password flag are then stored in
 * preferences, ActivityStack.finishAll is called and LoginActivity is started. Any other status
 * shows the sort value in a dialog, and a request failure shows a network error toast.
 */
package com.alvalia.dooiooonline.login;

import android.content.Intent;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.ActivityStack;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

final class ForgetPwdResetCallback implements ListListener<SortInfo> {

    private final String password;
    private ForgetPwdActivity activity;

    ForgetPwdResetCallback(ForgetPwdActivity activity, final String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public final void onFailure() {//重设密码失败
        AppUtils.dismissPropertyDialog(activity.activity);
        AppUtils.showToast(activity.activity, R.string.http_fault);
    }

    @Override
    public final void onSuccess(List<SortInfo> result) {//重设密码成功
        AppUtils.dismissPropertyDialog(activity.activity);
        // Only the first element is read: the status is in its sort name and the error text is in
        // its sort value.
        if ("ok".equals(result.get(0).getSortName())) {//状态码为OK
            AppUtils.showToast(activity.activity, "重置密码成功");
            // The preferences are written before finishAll and before the new LoginActivity is
            // started.
            activity.preferences.putString("PKEY_ACCOUT_PASSWORD", password);
            activity.preferences.putBoolean("PKEY_ACCOUT_IS_SET_PWD", true);
            ActivityStack.finishAll();
            activity.startActivity(new Intent(activity.activity,
                    LoginActivity.class));
        } else {//状态码为非OK
            AppUtils.showPropertyDialog(activity.activity,
                    result.get(0).getSortValue());
        }
    }
}
