/*
 * Handles a favourites page request for CollectActivity. The activity's loading flag marks a
 * pull-up page load, and a successful one appends the new page. Otherwise the list is replaced and
 * message 1 is sent, so the handler reads page numbers from the first item. Message 0 then
 * refreshes the view.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

final class CollectDataCallback implements ListListener<HouseListInfo>
{
    private CollectActivity activity;

    @Override
    public final void onFailure()
    {
        Logger.logVerbose("\u52A0\u8F7D\u6536\u85CF\u623f\u6e90\u5931\u8d25\uFF01");
        if (activity.loading)
        {
            // Pull-up raised page before the request. Stepping back, e.g. from 3 to 2, makes the
            // next pull-up ask for page 3 again.
            activity.page = activity.page - 1;
            activity.loading = false;
        }
        activity.listView.onRefreshComplete();
    }

    @Override
    public final void onSuccess(List<HouseListInfo> houseList)
    {
        Logger.logError("\u52A0\u8F7D\u6536\u85CF\u623f\u6e90\u6210\u529f\uff01");
        activity.listView.onRefreshComplete();
        // On a replace, message 1 is queued before the items are added, but the handler runs after
        // addAll, so it reads the new first item.
        if (!activity.loading)
        {
            activity.houseList.clear();
            activity.handler.sendEmptyMessage(1);
        } else
        {
            activity.loading = false;
        }
        activity.houseList.addAll(houseList);
        activity.handler.sendEmptyMessage(0);
    }

    CollectDataCallback(CollectActivity activity)
    {
        this.activity = activity;
    }
}
