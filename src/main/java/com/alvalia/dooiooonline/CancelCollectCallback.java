/*
 * Logs the outcome of removing a house from favourites. Success means a non-empty reply whose
 * first item has the value "ok"; anything else is logged as failure.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.NameValueInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

final class CancelCollectCallback
    implements ListListener<NameValueInfo>
{
    @Override
    public final void onFailure()
    {
        Logger.logError("\u53D6\u6D88\u623F\u6E90\u6536\u85CF\u5931\u8D25");
    }

    @Override
    public final void onSuccess(List<NameValueInfo> list)
    {
        // The size check runs first, so get(0) is never called on an empty list, which counts as
        // failure.
        if (list.size() > 0 && "ok".equals(list.get(0).getValue()))
        {
            Logger.logError("\u53D6\u6D88\u623F\u6E90\u6536\u85CF\u6210\u529F");
        } else
        {
            Logger.logError("\u53D6\u6D88\u623F\u6E90\u6536\u85CF\u5931\u8D25");
        }
    }

    /**
     * The activity argument is not kept, since this callback only logs.
     */
    CancelCollectCallback(CollectActivity activity)
    {
    }
}
