package com.alvalia.dooiooonline;

import android.view.View;

final class RemoveFavoriteClickListener
        implements View.OnClickListener
{
    private HouseStatusCallback owner;
    private final String houseId;

    RemoveFavoriteClickListener(HouseStatusCallback owner, String paramString)
    {
        this.owner = owner;
        houseId = paramString;
    }
    
    @Override
    public final void onClick(View paramView)
    {
    	owner.activity.handler.sendEmptyMessage(5);
    	owner.activity.preferences.putBooleanCache("GKEY_INIT_POS", true);
    	owner.activity.removeFavourite(houseId);
        owner.activity.handler.sendEmptyMessageDelayed(6, 500L);
    }
}
