/*
 * Broadcast receiver that passes intents with action "AKEY_MAIN_TO_HOME" to the home fragment's
 * search handling and ignores all other actions.
 */
package com.alvalia.dooiooonline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HomeMainReceiver extends BroadcastReceiver
{
    HomeMainReceiver(TabHomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Calling equals on the constant means a null action gives false instead of throwing.
        if ("AKEY_MAIN_TO_HOME".equals(intent.getAction()))
        {
            fragment.onSearchIntent(intent);
        }
    }

    private TabHomeFragment fragment;
}
