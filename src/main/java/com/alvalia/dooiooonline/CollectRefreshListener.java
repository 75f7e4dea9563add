/*
 * Pull-to-refresh listener for the favourites list. Pull-down requests the list with no page
 * argument. Pull-up advances page and sets loading before requesting that page. With loading set,
 * the data callback appends the result and, on failure, steps page back.
 */
package com.alvalia.dooiooonline;

import android.widget.ListView;

import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class CollectRefreshListener
    implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>
{
    private CollectActivity activity;

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // loading == false means replace; the page number comes from the server's answer after
        // reload.
        activity.loading = false;
        activity.loadFavorites(AppUtils.buildFavouriteListUrl(null));
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Page is raised before the request; e.g. from page 2 the URL asks for "3".
        activity.page = 1 + activity.page;
        activity.loading = true;
        Logger.logError((new StringBuilder("\u4E0A\u62C9\u5206\u9875\uFF1A")).append(activity.page).toString());
        activity.loadFavorites(AppUtils.buildFavouriteListUrl((new StringBuilder()).append(activity.page).toString()));
    }

    CollectRefreshListener(CollectActivity activity)
    {
        this.activity = activity;
    }
}
