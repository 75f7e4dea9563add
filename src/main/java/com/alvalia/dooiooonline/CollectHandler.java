/*
 * Updates CollectActivity's list view after a favourites load. Message 1 reads page and totalPage
 * from the first house item. Message 0 sets the pull mode from those values, toggles the empty
 * view, refreshes the adapter, and scrolls to the top if the cached "GKEY_INIT_POS" flag is set.
 * On a replacing load, 1 is sent before 0, so the mode uses the new page numbers.
 */
package com.alvalia.dooiooonline;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class CollectHandler extends Handler
{

    private CollectActivity activity;

    CollectHandler(CollectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1:
            try
            {
                // Both values come from the first item's strings; a parse error or empty list is
                // caught and leaves page and totalPage as they were.
                activity.page = Integer.parseInt(activity.houseList.get(0).getPageNo());
                activity.totalPage = Integer.parseInt(activity.houseList.get(0).getTotalPage());
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            break;

        case 0:
            // Pull-up is allowed only while page is below the total page count.
            if (activity.page < activity.totalPage)
            {
                // BOTH allows pull-down reload plus pull-up for the next page. For example, page 2
                // of 5 allows pull-up, while page 5 of 5 allows pull-down only.
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            } else
            {
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            if (activity.houseList.isEmpty())
            {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else
            {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }
            activity.adapter.notifyDataSetChanged();
            // The flag is cleared right after use, so each time it is set causes only one jump to
            // row 0.
            if (activity.preferences.getBooleanCache("GKEY_INIT_POS", false))
            {
                activity.listView.getRefreshableView().setSelection(0);
                activity.preferences.putBooleanCache("GKEY_INIT_POS", false);
            }
            break;

        }
    }
}
