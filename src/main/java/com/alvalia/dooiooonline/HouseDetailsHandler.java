/*
 * Applies house detail data to the screen on the handler's thread, with one message code for each
 * step: similar houses (0), basic info and bindings (1), hiding the loader (2), building the photo
 * list (3), favourite icons (4, 5) and closing (6). Each case reads lists held in
 * HouseDetailsActivity fields, so that data must be in place before the code is sent.
 */
package com.alvalia.dooiooonline;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alvalia.dooiooonline.data.entity.AreaInfo;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.data.entity.DetailPhotoInfo;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;

final class HouseDetailsHandler extends Handler {

	private HouseDetailsActivity activity;

	HouseDetailsHandler(HouseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

			case 0 : // 加载相似房源基本信息
				activity.loadingView.stop();
				if (activity.houseListInfos.isEmpty()) {
					activity.houseListView.setVisibility(View.GONE);
				} else {
					activity.houseListView.setVisibility(View.VISIBLE);
					activity.houseListView.refresh();
				}
				break;

			case 1 : { // 加载房源基本信息，同时绑定数据
				if (activity.detailHouseInfos.size() > 0) {
					// detailHouseInfo is replaced only when a first entry exists, so an empty
					// parse keeps the earlier house and binds it again.
					activity.detailHouseInfo = activity.detailHouseInfos.get(0);
				}

				AreaInfo description = null;

				if (activity.descriptions.size() > 0) {
					description = activity.descriptions.get(0);
				}

				// With no house info the whole binding step is skipped, and the views already
				// shown stay unchanged.
				if (activity.detailHouseInfo != null) {

					// 绑定基本信息
					activity.showHouseInfo(activity.detailHouseInfo, description);

					// 房源概要
					String propertyName = activity.detailHouseInfo.getPropertyName();
					String room = activity.detailHouseInfo.getRoom();
					String acreage = activity.detailHouseInfo.getAcreage();

					// The caption joins name, rooms and area. For example, "Park", "2" and "89"
					// give "Park,2室,89平".
					activity.imageAdapter.setPhotoTitle(propertyName + "," + room + "室," + acreage + "平");
					activity.imageAdapter.notifyDataSetChanged();
					// The indicator starts at photo 1 of detailPhotos.size(), in the same format
					// PhotoPageChangeListener uses for position + 1.
					String indcator = activity.getString(R.string.house_details_fmt_hint, 1,
							activity.detailPhotos.size());
					activity.subtitleText.setText(indcator);

					// 绑定列表数据
					activity.listAdapter.setHouseInfo(activity.houseId, activity.houseNo, activity.mainPhotoUrl,
							activity.detailHouseInfo);
					activity.listAdapter.notifyDataSetChanged();

					activity.agentAdapter.setHouseInfo(activity.houseId, activity.houseNo, activity.mainPhotoUrl,
							activity.detailHouseInfo);
					activity.agentListView.refresh();

				}

				break;
			}

			case 2 : // 没有经纪人数据，隐藏loading图标
				activity.loadingView.setVisibility(View.GONE);
				break;

			case 3 : { // 组装photo数据
				// The photo list is rebuilt from scratch: the main photo first, then the floor
				// plan if isNotNullString accepts its URL, then the parsed photos. For example, a
				// main photo, a plan and 4 photos give 6 pages.
				activity.detailPhotos.clear();

				if (activity.detailHouseInfos.size() > 0) {
					// Only the first house entry supplies the main and floor-plan images. When
					// detailHouseInfos is empty, only photoList is shown.
					DetailHouseInfo houseInfo = activity.detailHouseInfos.get(0);

					// 主图
					DetailPhotoInfo mainPhoto = new DetailPhotoInfo();
					mainPhoto.setPhotoUrlWithBig(houseInfo.getMainPhotoUrlForDetail());
					activity.detailPhotos.add(mainPhoto);

					// 户型图
					if (AppUtils.isNotNullString(houseInfo.getAllowedPhotoUrlForDetail())) {
						DetailPhotoInfo houseTypePhoto = new DetailPhotoInfo();
						houseTypePhoto.setSubCategories("户型图");
						houseTypePhoto.setPhotoUrlWithBig(houseInfo.getAllowedPhotoUrlForDetail());
						activity.detailPhotos.add(houseTypePhoto);
					}
				}

				activity.detailPhotos.addAll(activity.photoList);

				Logger.logVerbose("所有图片信息 : " + activity.detailPhotos.size());
				activity.imageAdapter.notifyDataSetChanged();

				break;
			}
			case 4 : // 设置收藏状态-已收藏
				activity.collectButton.setImageResource(R.drawable.title_enshrine_pushed);
				break;

			case 5 : // 设置收藏状态-未收藏
				activity.collectButton.setImageResource(R.drawable.title_enshrine_normal);
				break;

			case 6 :
				activity.finish();
				break;
		}
	}
}
