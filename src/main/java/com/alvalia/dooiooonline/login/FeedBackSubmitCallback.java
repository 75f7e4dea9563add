/*
 * Handles the feedback submission reply. After closing the progress dialog, a sort name of "ok"
 * toasts success and finishes the feedback screen. Any other value shows the sort value as the
 * error message, and a request failure gives a network error toast.
 */
package com.alvalia.dooiooonline.login;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

final class FeedBackSubmitCallback implements ListListener<SortInfo> {

    private FeedBackActivity activity;

    FeedBackSubmitCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        AppUtils.dismissPropertyDialog(activity.activity);
        AppUtils.showToast(activity.activity, R.string.http_fault);
    }

    @Override
    public final void onSuccess(List<SortInfo> result) {
        AppUtils.dismissPropertyDialog(activity.activity);
        // Only the first element is read: its sort name holds the status and its sort value holds
        // the message.
        if ("ok".equals(result.get(0).getSortName())) {
            AppUtils.showToast(activity.activity, "提交成功");
            activity.finish();
        } else {
            AppUtils.showPropertyDialog(activity.activity,
                    result.get(0).getSortValue());
        }
    }

}
