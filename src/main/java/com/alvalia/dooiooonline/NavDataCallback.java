/*
 * Handles the navigation data request for the home tab. On success the raw string is saved under
 * "PKEY_NAV_CACHE_DATA" and the filters are refreshed. On failure it logs and shows a
 * request-failed toast.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.task.StringListener;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;

final class NavDataCallback
    implements StringListener
{
    private TabHomeFragment fragment;

    @Override
    public final void onFailure()
    {
        Logger.logVerbose("\u52A0\u8F7D\u5BFC\u822A\u680F\u6570\u636E,\u5931\u8D25!");
        AppUtils.showToast(fragment.activity, R.string.WebRequest_Fail);
    }

    @Override
    public final void onSuccess(String values)
    {
        Logger.logVerbose("\u52A0\u8F7D\u5BFC\u822A\u680F\u6570\u636E,\u6210\u529F!");
        // This cached string is the one CacheLoadRunnable loads into the data provider on a later
        // start.
        fragment.repository.save(AppUtils.createKeyValue("PKEY_NAV_CACHE_DATA", values));
        fragment.refreshFilterData();
    }

    NavDataCallback(TabHomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
