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
  public final void onClick(View paramView)
  {
    com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "ershou_details_tap_recentvisits");
    Intent localIntent = new Intent(activity.activity, LookRecordListActivity.class);
    localIntent.putExtra("IKEY_AGENT_LOOK_INFO_LIST", (Serializable)  activity.agentLooks);
    localIntent.putExtra("IKEY_IMAGE_URL",  activity.mainPhotoUrl);
    localIntent.putExtra("IKEY_HOUSE_ID",  activity.houseId);
    localIntent.putExtra("IKEY_HOUSE_NO",  activity.houseNo);
    localIntent.putExtra("IKEY_DETAILHOUSE_INFO",  activity.detailHouseInfo);
    activity.startActivity(localIntent);
  }
}
