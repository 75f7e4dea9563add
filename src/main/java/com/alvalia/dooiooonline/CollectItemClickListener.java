/*
 * Opens HouseDetailsActivity for a tapped favourite, passing the house item and a flag that marks
 * it as opened from favourites.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CollectItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    private CollectActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(activity.activity, HouseDetailsActivity.class);
        // The index is i - 1, so row position 1 maps to houseList item 0; position 0 belongs to a
        // row ahead of the data.
        intent.putExtra("IKEY_HOUSE_LIST_INFO", activity.houseList.get(i - 1));
        intent.putExtra("IKEY_IS_COLLECT", true);
        activity.startActivity(intent);
    }

    CollectItemClickListener(CollectActivity activity)
    {
        this.activity = activity;
    }
}
