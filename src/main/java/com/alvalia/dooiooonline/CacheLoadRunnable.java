/*
 * Restores the home tab from strings cached in the fragment's repository. Nav data, when present,
 * is loaded into the data provider and the filters are refreshed. House list JSON, when present,
 * is parsed with Gson and replaces the fragment's house list. Last, handler messages 1 and then 0
 * are sent.
 */
package com.alvalia.dooiooonline;

import android.text.TextUtils;

import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

final class CacheLoadRunnable implements Runnable
{
    private TabHomeFragment fragment;

    @Override
    public final void run()
    {
        String cacheNavData = fragment.repository.getByKey("PKEY_NAV_CACHE_DATA");
        Logger.logError((new StringBuilder("cacheNavData : ")).append(cacheNavData).toString());
        if (!TextUtils.isEmpty(cacheNavData))
        {
            Logger.logError("\u52A0\u8F7D\u72B6\u6001\u680F\u7F13\u5B58\u6570\u636E");
            fragment.dataProvider.load(cacheNavData);
            fragment.refreshFilterData();
        }
        String cacheHouseListData = fragment.repository.getByKey("PKEY_HOUSE_LIST_CACHE_DATA");
        Logger.logError((new StringBuilder("cacheHouseListData : ")).append(cacheHouseListData).toString());
        if (!TextUtils.isEmpty(cacheHouseListData))
        {
            Logger.logError("\u52A0\u8F7D\u623F\u6E90\u5217\u8868\u7F13\u5B58");
            // Cleared first, so the cached entries replace what the list holds rather than adding
            // to it.
            fragment.houses.clear();
            List cachedHouses = fragment.gson.fromJson(cacheHouseListData, (new HouseListTypeToken(this)).getType());
            fragment.houses.addAll(cachedHouses);
        }
        // Sent even when both caches are empty, so the handler still runs on a start with no
        // cached data; 1 is queued before 0.
        fragment.handler.sendEmptyMessage(1);
        fragment.handler.sendEmptyMessage(0);
    }

    CacheLoadRunnable(TabHomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
