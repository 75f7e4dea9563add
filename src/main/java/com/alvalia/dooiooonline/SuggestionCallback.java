/*
 * Fills MainSearchActivity's suggestion list from a CityInfo list request, replacing the old
 * entries and refreshing the adapter. On failure it logs and shows a request-failed toast, and the
 * old suggestions stay.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.CityInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

final class SuggestionCallback implements ListListener<CityInfo>
{

    private MainSearchActivity activity;

    SuggestionCallback(MainSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure()
    {
        Logger.logVerbose("通过关键字获取提示列表数据失败");
        AppUtils.showToast(activity.activity, R.string.WebRequest_Fail);
    }

    @Override
    public final void onSuccess(List<CityInfo> list)
    {
        // The analytics event is recorded on every successful reply, even an empty one.
        MobclickAgent.onEvent(activity.activity, "ershou_search_tap_suggestions");
        // Clear then addAll keeps the list object the adapter holds, so notifyDataSetChanged shows
        // the new entries.
        activity.suggestions.clear();
        activity.suggestions.addAll(list);
        activity.suggestAdapter.notifyDataSetChanged();
        Logger.logVerbose("通过关键字获取提示列表数据成功");
    }
}
