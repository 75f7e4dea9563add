/*
 * Handles a house search result for the home tab, with isLoading telling a pull-up append from a
 * replace. A replace clears houses, sends message 1 and shows a toast with the total count. An
 * append sends message 2 to update the pull mode. Each success caches the whole list as JSON under
 * "PKEY_HOUSE_LIST_CACHE_DATA", which CacheLoadRunnable reads, and ends by clearing isLoading.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

final class HouseListCallback implements ListListener<HouseListInfo>
{
    private TabHomeFragment fragment;

    @Override
    public final void onFailure()
    {
        fragment.houseList.onRefreshComplete();
        AppUtils.showToast(fragment.activity, R.string.WebRequest_Fail);
        Logger.logVerbose((new StringBuilder("\u52A0\u8F7D\u623F\u6E90\u6570\u636E\u5931\u8D25 isPullUp=")).append(fragment.isLoading).append("||pageNum=").append(fragment.pageNo).toString());
        if (fragment.isLoading)
        {
            // Pull-up raised pageNo before the request. Failing steps it back, e.g. 4 to 3, so the
            // next pull-up asks for 4 again.
            fragment.pageNo = fragment.pageNo - 1;
            Logger.logVerbose((new StringBuilder(" \u8FD8\u539F\u5230\u4E0A\u4E00\u6B21\u6570\u636E pageNum=")).append(fragment.pageNo).toString());
            fragment.isLoading = false;
        }
    }

    @Override
    public final void onSuccess(List<HouseListInfo> houses)
    {
        Logger.logVerbose("\u52A0\u8F7D\u623F\u6E90\u6570\u636E\u6210\u529F");
        // Only an empty replace counts as no result; an empty append keeps the list shown.
        if (houses.isEmpty() && !fragment.isLoading)
        {
            fragment.setProgressVisible(true);
            fragment.setListVisible(false);
            MobclickAgent.onEvent(fragment.activity, "ershou_listings_no_result");
        } else
        {
            fragment.setProgressVisible(false);
            fragment.setListVisible(true);
            MobclickAgent.onEvent(fragment.activity, "ershou_listings_load_suc");
        }
        if (!fragment.isLoading)
        {
            fragment.houses.clear();
        } else
        {
            fragment.handler.sendEmptyMessage(2);
        }
        fragment.houses.addAll(houses);
        if (!fragment.isLoading)
        {
            fragment.handler.sendEmptyMessage(1);
        }
        // The whole list after the append is cached, so a restore brings back every page loaded so
        // far.
        String s = fragment.gson.toJson(fragment.houses);
        fragment.repository.save(AppUtils.createKeyValue("PKEY_HOUSE_LIST_CACHE_DATA", s));
        Logger.logError((new StringBuilder("moreKeys size=")).append(fragment.houses.size()).toString());
        if (!fragment.isLoading && fragment.houses.size() > 0)
        {
            // The total comes from the first item's getTotalCount, and the size check above keeps
            // get(0) off an empty list.
            AppUtils.showToast(fragment.activity, (new StringBuilder("\u5171")).append(fragment.houses.get(0).getTotalCount()).append("\u5957").toString());
        }
        fragment.houseList.onRefreshComplete();
        // The null check covers a result that arrives before houseAdapter exists.
        if (fragment.houseAdapter != null)
        {
            fragment.houseAdapter.notifyDataSetChanged();
        }
        // Cleared last, so every isLoading check above reads the value this request started with.
        fragment.isLoading = false;
    }

    HouseListCallback(TabHomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
