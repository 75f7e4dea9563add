/*
 * Opens HouseDetailsActivity for a tapped house on the home tab, passing that house's item.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class HouseItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    private TabHomeFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int pos, long id)
    {
        Intent intent = new Intent(fragment.activity, HouseDetailsActivity.class);
        // pos - 1 maps the list row to the houses index, so row 1 is houses item 0.
        intent.putExtra("IKEY_HOUSE_LIST_INFO", fragment.houses.get(pos - 1));
        fragment.startActivity(intent);
    }

    HouseItemClickListener(TabHomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
