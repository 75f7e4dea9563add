/*
 * Handler that, on any message, copies the activity's loadedRecords into callRecords. It then
 * shows the empty view or the list, and notifies the adapter.
 */
package com.alvalia.dooiooonline;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CallHistoryHandler extends Handler
{
    CallHistoryHandler(CallHistoryAtivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // Clear then addAll replaces the contents in place, so the adapter keeps working on the
        // same list object.
        activity.callRecords.clear();
        activity.callRecords.addAll(activity.loadedRecords);
        // An empty result hides the list and shows the empty view instead.
        if (activity.callRecords.size() <= 0)
        {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else
        {
            activity.emptyView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        }
        activity.adapter.notifyDataSetChanged();
    }

    private CallHistoryAtivity activity;
}
