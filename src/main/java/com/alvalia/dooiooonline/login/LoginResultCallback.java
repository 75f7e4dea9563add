/*
 * Handles the reply to a password login. A request failure closes the progress dialog and toasts a
 * network error. When the first element's status is ok, it logs analytics events and toasts
 * success. It then attaches the typed password to the returned user, saves that user and calls
 * ActivityCollector.finishAll. Any other status shows the server message in a dialog.
 */
package com.alvalia.dooiooonline.login;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.ActivityCollector;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.data.entity.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

final class LoginResultCallback implements ListListener<UserInfo> {

    /**
     * The password as typed, kept here so that the saved user carries it.
     */
    private final String password;
    private LoginActivity activity;

    LoginResultCallback(LoginActivity activity, final String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public final void onFailure() {// 登陆失败
        AppUtils.dismissPropertyDialog(activity.activity);
        AppUtils.showToast(activity.activity, R.string.http_fault);
    }

    @Override
    public final void onSuccess(List<UserInfo> result) {// 登陆成功
        AppUtils.dismissPropertyDialog(activity.activity);
        if ("ok".equals(result.get(0).getStatus())) {// 状态码为OK
            // The analytics source depends on a stored flag that defaults to false when it is
            // absent.
            if (activity.preferences.getBoolean("GKEY_IS_AGENT_LOGIN",
                    false)) {
                MobclickAgent.onEvent(activity.activity, "login_from_myagent");
            } else {
                MobclickAgent.onEvent(activity.activity,
                        "login_from_account");
            }
            MobclickAgent.onEvent(activity.activity, "login_suc");
            AppUtils.showToast(activity.activity, "登录成功");
            // The password is set before saveAccount so that the stored account includes it. Only
            // the first element is used, so the list must not be empty.
            result.get(0).setPassword(password);
            AppUtils.saveAccount(activity.activity,
                    result.get(0));
            ActivityCollector.finishAll();
        } else {// 状态码为非OK
            AppUtils.showPropertyDialog(activity.activity,
                    result.get(0).getMessage());
        }
    }
}
