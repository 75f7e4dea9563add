/*
 * Handles the server reply to a code-based login. A request failure closes the progress dialog and
 * shows a network error toast. On success the first user is saved when its status is ok, and the
 * type given at construction picks the follow-up. For "reg" it records analytics events and shows
 * a titled dialog with a FinishAllClickListener. Otherwise it calls ActivityCollector.finishAll
 * and toasts. Any other status shows the server's message in a dialog.
 */
package com.alvalia.dooiooonline.login;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.ActivityCollector;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.data.entity.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

final class AuthCodeLoginCallback implements ListListener<UserInfo> {

    private PhoneAuthCodeActivity activity;
    /**
     * The login mode is set by the caller, and only the exact value "reg" takes the registration
     * branch.
     */
    private final String type;

    AuthCodeLoginCallback(PhoneAuthCodeActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissPropertyDialog(activity.activity);
        AppUtils.showToast(activity.activity, R.string.http_fault);
    }

    @Override
    public final void onSuccess(List<UserInfo> result) {
        AppUtils.dismissPropertyDialog(activity.activity);
        // Only the first list element is read, so the list must hold at least one user.
        if ("ok".equals(result.get(0).getStatus())) {// 状态码为OK
            AppUtils.saveAccount(activity.activity,
                    result.get(0));
            if ("reg".equals(type)) {
                // The analytics source depends on a stored flag that defaults to false when it is
                // absent.
                if (activity.preferences.getBoolean(
                        "GKEY_IS_AGENT_LOGIN", false)) {
                    MobclickAgent.onEvent(activity.activity, "login_from_myagent");
                } else {
                    MobclickAgent.onEvent(activity.activity, "login_from_account");
                }
                MobclickAgent.onEvent(activity.activity, "login_suc");
                AppUtils.showTitledDialog(activity.activity, "登录成功",
                        "您的手机已经注册为安居网账户,请到账户里设置密码", new FinishAllClickListener(this));
            } else {
                ActivityCollector
                        .finishAll();
                AppUtils.showToast(activity.activity, "登录成功");
            }
        } else {
            AppUtils.showPropertyDialog(activity.activity,
                    result.get(0).getMessage());
        }
    }
}
