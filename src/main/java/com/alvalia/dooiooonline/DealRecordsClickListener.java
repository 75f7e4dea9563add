package com.alvalia.dooiooonline;

import android.content.Intent;
import android.view.View;

final class DealRecordsClickListener
  implements View.OnClickListener
{
  private HouseDetailsActivity activity;

  DealRecordsClickListener(HouseDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "ershou_details_tap_dealrecords");
    Intent localIntent = new Intent(activity.activity, DealRecordActivity.class);
    if (activity.detailHouseInfos.size() > 0)
      localIntent.putExtra("IKEY_PROPERTY_ID", activity.detailHouseInfos.get(0).getPropertyId());
    else
      localIntent.putExtra("IKEY_PROPERTY_ID", "-1");
    activity.startActivity(localIntent);
  }
}
