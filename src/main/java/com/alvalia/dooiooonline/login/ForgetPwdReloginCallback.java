/*
 * Bridges the re-login step to the reset. On either outcome it logs the result and calls
 * resetPwdTask with the password given at construction, so a failed re-login does not block the
 * reset.
 */
package com.alvalia.dooiooonline.login;

import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

final class ForgetPwdReloginCallback implements ListListener<SortInfo> {

    /**
     * The new password, carried through to the reset request.
     */
    private final String password;
    private ForgetPwdActivity activity;

    ForgetPwdReloginCallback(ForgetPwdActivity activity, final String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public final void onFailure() {//登陆失败
        Logger.logVerbose("重新登录失败");
        activity.resetPwdTask(password);
    }

    @Override
    public final void onSuccess(List<SortInfo> result) {
        Logger.logVerbose("重新登录成功");
        activity.resetPwdTask(password);
    }

}
