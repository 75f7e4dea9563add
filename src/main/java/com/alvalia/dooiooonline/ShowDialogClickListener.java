/*
 * Calls show() on HouseDetailsActivity's detailListView when clicked; that view must exist before
 * any click.
 */
package com.alvalia.dooiooonline;

import android.view.View;

final class ShowDialogClickListener
  implements View.OnClickListener
{
  private HouseDetailsActivity activity;

  ShowDialogClickListener(HouseDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    this.activity.detailListView.show();
  }
}
