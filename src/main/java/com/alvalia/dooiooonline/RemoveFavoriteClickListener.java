/*
 * Deletes a favourite once the user confirms the removed-listing dialog shown by
 * HouseStatusCallback.
 */
package com.alvalia.dooiooonline;

import android.view.View;

final class RemoveFavoriteClickListener
        implements View.OnClickListener
{
    private HouseStatusCallback owner;
    private final String houseNo;

    RemoveFavoriteClickListener(HouseStatusCallback owner, String houseNo)
    {
        this.owner = owner;
        this.houseNo = houseNo;
    }
    
    @Override
    public final void onClick(View v)
    {
    	// Message 5 goes to the detail activity's handler at once and message 6 goes 500 ms later,
    	// after removeFavourite has been started.
    	owner.activity.handler.sendEmptyMessage(5);
    	// The "GKEY_INIT_POS" flag is set before the removal starts.
    	owner.activity.preferences.putBooleanCache("GKEY_INIT_POS", true);
    	owner.activity.removeFavourite(houseNo);
        owner.activity.handler.sendEmptyMessageDelayed(6, 500L);
    }
}
