/*
 * Handles the reply to a house-status check for HouseDetailsActivity. Only the first entry's count
 * matters: 1 keeps the page as it is, any other value reports the listing as removed, and for a
 * favourite offers to delete it.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.data.entity.CountInfo;

import java.util.List;

final class HouseStatusCallback
  implements ListListener<com.alvalia.dooiooonline.data.entity.CountInfo>
{
  final HouseDetailsActivity activity;
  private final String houseNo;

  HouseStatusCallback(HouseDetailsActivity activity, String houseNo)
  {
    this.activity = activity;
    this.houseNo = houseNo;
  }

  /**
   * A failed request is ignored: no message is shown and nothing changes.
   */
  @Override
  public final void onFailure()
  {
  }

  @Override
  public final void onSuccess(List<CountInfo> result)
  {
    // An empty result does nothing at all.
    if (result.size() > 0)
    {
      // Exactly 1 counts as active and returns; any other value, for example 0 or 2, takes the
      // removed-listing path below.
      if (result.get(0).getCount() == 1)
      {
        Logger.logVerbose("房源正常");
        return;
      }
      Logger.logVerbose("房源下架");
      com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "ershou_alert_invalid");
      // For a favourite the dialog's button runs RemoveFavoriteClickListener with the same
      // houseNo; otherwise only a message is shown.
      if (activity.isCollectedInit)
      {
        AppUtils.showConfirmDialog(activity.activity, "此房源已下架，请删除收藏", "删除", new RemoveFavoriteClickListener(this, houseNo));
        return;
      }
      AppUtils.showMessageDialog(activity.activity, "此房源已下架");
    }
  }
}
