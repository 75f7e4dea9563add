/*
 * Cache callback for call history. A loaded list is stored on the activity and message 0 is sent
 * to its handler, which moves it into the shown list. Empty and error results do nothing.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.cache.CacheCallback;
import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;

import java.util.List;

final class CallHistoryLoadCallback implements CacheCallback<CallHistoryInfo>
{
    @Override
    public final void onEmpty()
    {

    }

    @Override
    public final void onError(Object msg)
    {

    }

    @Override
    public final void onLoaded(List<CallHistoryInfo> list)
    {
        activity.loadedRecords = list;
        // The handler does the list and view update on its own thread, not on the thread that
        // called onLoaded.
        activity.handler.sendEmptyMessage(0);
    }

    CallHistoryLoadCallback(CallHistoryAtivity activity)
    {
        this.activity = activity;
    }

    private CallHistoryAtivity activity;
}
