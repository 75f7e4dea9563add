/*
 * Confirm-button handler for deleting a favourite. With no network it only shows a toast.
 * Otherwise it sends the cancel request for the house at the long-pressed row and removes that
 * item from the list right away.
 */
package com.alvalia.dooiooonline;

import android.view.View;

import com.alvalia.dooiooonline.util.AppUtils;

final class DeleteConfirmListener
    implements android.view.View.OnClickListener
{
    private CollectItemLongClickListener listener;
    private final int position;

    @Override
    public final void onClick(View view)
    {
        if (!AppUtils.isNetworkAvailable(listener.activity.activity))
        {
            AppUtils.showToast(listener.activity.activity, "\u7F51\u7EDC\u73AF\u5883\u5DEE\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
            return;
        } else
        {
            // position - 1 turns the list row into a houseList index, the same offset the item
            // click handler uses.
            CollectActivity.cancelCollect(listener.activity, listener.activity.houseList.get(position - 1).getHouseNo());
            // The local list changes without waiting for the cancelCollect reply, which
            // CancelCollectCallback only logs.
            listener.activity.houseList.remove(listener.activity.houseList.get(position - 1));
            listener.activity.adapter.notifyDataSetChanged();
            return;
        }
    }

    DeleteConfirmListener(CollectItemLongClickListener listener, int i)
    {
        super();
        this.listener = listener;
        position = i;
    }
}
