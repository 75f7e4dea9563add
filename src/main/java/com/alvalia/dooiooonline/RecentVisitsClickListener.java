/*
 * Logs an analytics event and opens LookRecordListActivity, passing the detail screen's visit list
 * and house data as extras.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

final class RecentVisitsClickListener
  implements View.OnClickListener
{
  private HouseDetailsActivity activity;

  RecentVisitsClickListener(HouseDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "ershou_details_tap_recentvisits");
    Intent intent = new Intent(activity.activity, LookRecordListActivity.class);
    // The cast selects the Serializable overload of putExtra; the list object must really be
    // serializable, or starting the activity fails when the extras are written.
    intent.putExtra("IKEY_AGENT_LOOK_INFO_LIST", (Serializable)  activity.agentLooks);
    // The remaining extras carry the activity's current values as they are, including any that are
    // still null.
    intent.putExtra("IKEY_IMAGE_URL",  activity.mainPhotoUrl);
    intent.putExtra("IKEY_HOUSE_ID",  activity.houseId);
    intent.putExtra("IKEY_HOUSE_NO",  activity.houseNo);
    intent.putExtra("IKEY_DETAILHOUSE_INFO",  activity.detailHouseInfo);
    activity.startActivity(intent);
  }
}
