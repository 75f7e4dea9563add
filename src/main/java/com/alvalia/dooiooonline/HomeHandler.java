/*
 * Routes home tab messages to the fragment. Message 0 sets up the adapters, 1 handles page info,
 * and 2 sets the pull mode from pageNo and totalPage.
 */
package com.alvalia.dooiooonline;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class HomeHandler extends Handler
{
    HomeHandler(TabHomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        case 0:
            fragment.initAdapters();
            break;

        case 1:
            fragment.onPageInfoLoaded();
            break;

        case 2:
            // Pull-up stays on only while pages remain; e.g. pageNo 3 of 3 leaves pull-down only.
            if (fragment.pageNo < fragment.totalPage)
            {
                fragment.houseList.setMode(PullToRefreshBase.Mode.BOTH);
            } else
            {
                fragment.houseList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            break;
        }
    }

    private TabHomeFragment fragment;
}
