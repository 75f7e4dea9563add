/*
 * Reloads the favourites list, with no page argument, once a SortInfo list request ends. It does
 * this on success and failure alike, and the returned list is ignored.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

final class CollectReloadCallback
    implements ListListener<SortInfo>
{
    private CollectActivity activity;

    @Override
    public final void onFailure()
    {
        activity.loadFavorites(AppUtils.buildFavouriteListUrl(null));
    }

    @Override
    public final void onSuccess(List<SortInfo> list)
    {
        activity.loadFavorites(AppUtils.buildFavouriteListUrl(null));
    }

    CollectReloadCallback(CollectActivity activity)
    {
        this.activity = activity;
    }
}
