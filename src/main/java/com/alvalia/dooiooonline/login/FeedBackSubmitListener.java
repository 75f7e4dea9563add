/*
 * Checks the trimmed feedback text on click. An empty or whitespace-only entry shows a prompt
 * toast, and any other entry starts reLoginTask on the activity.
 */
package com.alvalia.dooiooonline.login;

import android.text.TextUtils;
import android.view.View;

import com.alvalia.dooiooonline.util.AppUtils;

final class FeedBackSubmitListener implements View.OnClickListener {

    private FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The text is trimmed only for this check, and the field itself is left unchanged.
        String content = activity.contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty((content))) {
            AppUtils.showToast(activity.activity, "请输入反馈内容");
        } else {
            activity.reLoginTask();
        }
    }

}
