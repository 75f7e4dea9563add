package com.alvalia.dooiooonline;

import android.view.View;
import android.widget.AdapterView;

import com.alvalia.dooiooonline.util.AppUtils;

final class CollectItemLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{
    CollectActivity activity;

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Opens a delete confirmation for the pressed row; returning true consumes the press, so
        // the row's click does not open the details too.
        AppUtils.showColoredDialog(activity.activity, "取消", "删除", "删除此房源?", R.color.text_color_red2, null, new DeleteConfirmListener(this, i));
        return true;
    }

    CollectItemLongClickListener(CollectActivity activity)
    {
        this.activity = activity;
    }
}
