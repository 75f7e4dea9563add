/*
 * Carries out the share option chosen on the house detail screen. Each option logs an analytics
 * event before it acts. The two app options first check that the app's package is installed, and
 * option 1 also checks timeline support. The link, title and text come from AppUtils builders fed
 * with the activity's houseNo, mainPhotoUrl and detailHouseInfo.
 */
package com.alvalia.dooiooonline;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.view.OnShareOptionSelectedListener;

final class ShareOptionListener implements OnShareOptionSelectedListener
{
    private HouseDetailsActivity activity;

    ShareOptionListener(HouseDetailsActivity activity)
    {
        this.activity = activity;
    }

    // 0: WeChat friend, 1: WeChat moments, 2: SMS, 3: copy link
    @Override
    @SuppressLint({"NewApi"})
    public final void onShareOptionSelected(int option)
    {
        switch (option)
        {
        case 0:
            // Without the package a toast is shown and the case ends, so nothing is shared or
            // logged.
            if (!AppUtils.isPackageInstalled(activity.activity, "com.tencent.mm"))
            {
                AppUtils.showToast(activity.activity, "手机没有安装微信");
                break;
            }
            com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "ershou_details_share_tap_wechat");
            // The first argument is false here and true in case 1; otherwise the two share calls
            // are the same.
            activity.weChatShare.shareWebpage(false, AppUtils.buildHouseDetailUrl(activity.houseNo), activity.mainPhotoUrl, AppUtils.buildHouseTitle(activity.detailHouseInfo), AppUtils.buildHouseDetailText(activity.detailHouseInfo));
            break;
        case 1:
            if (!AppUtils.isPackageInstalled(activity.activity, "com.tencent.mm"))
            {
                AppUtils.showToast(activity.activity, "手机没有安装微信");
                break;
            }
            // When the app is installed but does not support timeline sharing, a toast says so
            // instead.
            if (activity.weChatShare.isTimelineSupported())
            {
                com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "ershou_details_share_tap_moments");
                activity.weChatShare.shareWebpage(true, AppUtils.buildHouseDetailUrl(activity.houseNo), activity.mainPhotoUrl, AppUtils.buildHouseTitle(activity.detailHouseInfo), AppUtils.buildHouseDetailText(activity.detailHouseInfo));
                break;
            }
            AppUtils.showToast(activity.activity, "您的微信版本不支持朋友圈分享");
            break;
        case 2:
        {
            DetailHouseInfo info = activity.detailHouseInfo;
            String houseNo = activity.houseNo;
            String smsBody;
            // Built only once detailHouseInfo is set; for example, name X, price 300, decoration Y
            // and 2 rooms give "…【X 300万 Y 2室】" followed by the detail URL.
            if (info != null)
                smsBody = "在示例房源平台上看到了一套不错的房子。" + "【" + info.getPropertyName() + " " + info.getShowPrice() + "万 " + info.getDecoration() + " " + info.getRoom() + "室" + "】" + AppUtils.buildHouseDetailUrl(houseNo);
            else
                smsBody = null;
            // A null body means the detail data is missing, so a toast is shown instead of opening
            // the composer.
            if (smsBody != null)
            {
                com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "ershou_details_share_tap_message");
                // ACTION_VIEW with the SMS MIME type and the "sms_body" extra opens the message
                // composer with the text filled in.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("sms_body", smsBody);
                intent.setType("vnd.android-dir/mms-sms");
                activity.activity.startActivity(intent);
                break;
            }
            AppUtils.showToast(activity.activity, "没有获取到数据，无法分享");
            break;
        }
        // The NewApi suppression covers the ClipboardManager and ClipData calls here, which need
        // API level 11.
        case 3:
        {
            // Puts the detail URL on the system clipboard as plain text with no label, then
            // confirms with a toast.
            com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "ershou_details_share_tap_copy");
            ((ClipboardManager)activity.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, AppUtils.buildHouseDetailUrl(activity.houseNo)));
            AppUtils.showToast(activity.activity, "已复制链接");
            break;
        }
        // Any other option value does nothing.
        default:
            break;
        }
    }
}
