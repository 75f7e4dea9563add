/*
 * Pull-to-refresh listener for the home house list. Pull-down resets to page 1 and clears
 * isLoading, so the result replaces the list. Pull-up increments pageNo and sets isLoading, so the
 * result is appended. Both write the page into searchCondition as a string before building the
 * search URL from it.
 */
package com.alvalia.dooiooonline;

import android.widget.ListView;

import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class HomeRefreshListener
    implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>
{
    private TabHomeFragment fragment;

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        System.gc();
        fragment.isLoading = false;
        fragment.pageNo = 1;
        fragment.searchCondition.setPageNo((new StringBuilder()).append(fragment.pageNo).toString());
        fragment.loadHouses(AppUtils.buildSearchUrl(fragment.searchCondition));
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        System.gc();
        fragment.isLoading = true;
        // E.g. pageNo 2 becomes 3 and the request carries "3"; HouseListCallback steps it back to
        // 2 if the request fails.
        fragment.pageNo = 1 + fragment.pageNo;
        Logger.logError((new StringBuilder("\u4E0A\u62C9\u5206\u9875\uFF1A")).append(fragment.pageNo).toString());
        fragment.searchCondition.setPageNo((new StringBuilder()).append(fragment.pageNo).toString());
        fragment.loadHouses(AppUtils.buildSearchUrl(fragment.searchCondition));
    }

    HomeRefreshListener(TabHomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
