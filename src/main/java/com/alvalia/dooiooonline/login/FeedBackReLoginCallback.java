/*
 * Continues feedback submission after a re-login attempt. Success and failure both call
 * submitTask, so the login outcome never stops the feedback request.
 */
package com.alvalia.dooiooonline.login;

import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;

import java.util.List;

final class FeedBackReLoginCallback implements ListListener<SortInfo> {

    private FeedBackActivity activity;

    FeedBackReLoginCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        activity.submitTask();
    }

    @Override
    public final void onSuccess(List<SortInfo> result) {
        activity.submitTask();
    }

}
