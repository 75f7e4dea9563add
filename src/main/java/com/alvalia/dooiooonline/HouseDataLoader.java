package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.AgentLookInfo;
import com.alvalia.dooiooonline.data.entity.AreaInfo;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.data.entity.DetailPhotoInfo;
import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.parser.AgentLookParser;
import com.alvalia.dooiooonline.parser.BaseParser;
import com.alvalia.dooiooonline.parser.HouseDescParser;
import com.alvalia.dooiooonline.parser.HouseDetailParser;
import com.alvalia.dooiooonline.parser.HousePhotoParser;
import com.alvalia.dooiooonline.parser.HouseListParser2;
import com.alvalia.dooiooonline.util.Logger;

/**
 * Runs each parser in turn for houseId and posts a handler message as each piece of data becomes
 * ready.
 */
final class HouseDataLoader implements Runnable {

	private HouseDetailsActivity activity;
	private final String houseId;

	HouseDataLoader(HouseDetailsActivity activity, String houseId) {
		this.activity = activity;
		this.houseId = houseId;
	}

	@Override
	public final void run() {
		// 房源基本信息
		BaseParser<DetailHouseInfo> parser = new HouseDetailParser();
		// detailHouseInfos has to be filled before message 3, because building the photo list
		// reads its first entry.
		activity.detailHouseInfos.clear();
		activity.detailHouseInfos.addAll(parser.parse(houseId));
		Logger.logVerbose("房源基本信息 : " + activity.detailHouseInfos.size());

		// 房源图片信息
		BaseParser<DetailPhotoInfo> photoParser = new HousePhotoParser();
		activity.photoList = photoParser.parse(houseId);
		// Message 3 is queued before message 1, so detailPhotos is complete before the photo count
		// indicator is drawn.
		activity.handler.sendEmptyMessage(3);

		// 相似房源信息
		BaseParser<HouseListInfo> listParser = new HouseListParser2();
		activity.houseListInfos.clear();
		activity.houseListInfos.addAll(listParser.parse(houseId));
		Logger.logVerbose("相似房源信息 : " + activity.houseListInfos.size());

		// description
		BaseParser<AreaInfo> descParser = new HouseDescParser();
		activity.descriptions = descParser.parse(houseId);
		Logger.logVerbose("房源信息说明: " + activity.descriptions.size());

		// 经纪人看房记录信息
		BaseParser<AgentLookInfo> agentLookParser = new AgentLookParser();
		activity.agentLooks.clear();
		activity.agentLooks.addAll(agentLookParser.parse(houseId));
		Logger.logVerbose("经纪人看房记录信息: " + activity.agentLooks.size());

		activity.agentLookList.clear();
		// With no agent visits, the loading view is hidden right away.
		if (0 == activity.agentLooks.size()) {
			activity.handler.sendEmptyMessage(2);
		}

		// agentLookList keeps at most the first three visits. For example, 5 visits keep entries 0
		// to 2, and 2 visits keep both.
		if (activity.agentLooks.size() <= 3) {
			activity.agentLookList.addAll(activity.agentLooks.subList(0, activity.agentLooks.size()));
		} else {
			activity.agentLookList.addAll(activity.agentLooks.subList(0, 3));
		}

		// Message 0 shows the similar listings before message 1 binds the basic info.
		activity.handler.sendEmptyMessage(0);
		activity.handler.sendEmptyMessage(1);
	}

}
