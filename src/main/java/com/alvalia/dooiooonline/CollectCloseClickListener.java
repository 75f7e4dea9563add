/*
 * Click handler that closes the favourites activity by calling finish on it.
 */
package com.alvalia.dooiooonline;

import android.view.View;

final class CollectCloseClickListener
    implements android.view.View.OnClickListener
{
    private CollectActivity activity;

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    CollectCloseClickListener(CollectActivity activity)
    {
        this.activity = activity;
    }
}
