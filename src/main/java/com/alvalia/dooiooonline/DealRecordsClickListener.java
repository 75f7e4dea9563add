/*
 * Logs an analytics event and opens DealRecordActivity for the house shown in
 * HouseDetailsActivity.
 */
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
  public final void onClick(View v)
  {
    com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "ershou_details_tap_dealrecords");
    Intent intent = new Intent(activity.activity, DealRecordActivity.class);
    // Uses the property id of the first detail entry; with an empty list it sends "-1", so
    // DealRecordActivity always gets the extra.
    if (activity.detailHouseInfos.size() > 0)
      intent.putExtra("IKEY_PROPERTY_ID", activity.detailHouseInfos.get(0).getPropertyId());
    else
      intent.putExtra("IKEY_PROPERTY_ID", "-1");
    activity.startActivity(intent);
  }
}
