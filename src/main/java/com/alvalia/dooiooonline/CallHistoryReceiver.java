/*
 * Broadcast receiver that reloads all call history for the activity on every intent it receives.
 * The intent's action is not checked.
 */
package com.alvalia.dooiooonline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CallHistoryReceiver extends BroadcastReceiver
{
    private CallHistoryAtivity activity;

    CallHistoryReceiver(CallHistoryAtivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        activity.callHistoryLoader.loadAll();
    }
}
