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
  public final void onClick(View paramView)
  {
    this.activity.detailListView.show();
  }
}
