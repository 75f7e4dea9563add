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
import com.alvalia.dooiooonline.parser.SimilarHouseListParser;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

/**
 * Runs each parser in turn over the detail JSON and posts a handler message as each piece of data
 * becomes ready.
 */
final class HouseDataLoader implements Runnable {

	private HouseDetailsActivity activity;
	private final String json;

	HouseDataLoader(HouseDetailsActivity activity, String json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public final void run() {
		// 房源基本信息
		BaseParser<DetailHouseInfo> parser = new HouseDetailParser();
		// detailHouseInfos has to be filled before message 3, because building the photo list
		// reads its first entry. The lists behind the screen's adapters are refilled on the
		// handler's thread, queued ahead of the messages that show them.
		List<DetailHouseInfo> details = parser.parse(json);
		activity.handler.post(new ListReplaceRunnable<DetailHouseInfo>(activity.detailHouseInfos, details));
		Logger.logVerbose("房源基本信息 : " + details.size());

		// 房源图片信息
		BaseParser<DetailPhotoInfo> photoParser = new HousePhotoParser();
		activity.photoList = photoParser.parse(json);
		// Message 3 is queued before message 1, so detailPhotos is complete before the photo count
		// indicator is drawn.
		activity.handler.sendEmptyMessage(3);

		// 相似房源信息
		BaseParser<HouseListInfo> listParser = new SimilarHouseListParser();
		List<HouseListInfo> similarHouses = listParser.parse(json);
		activity.handler.post(new ListReplaceRunnable<HouseListInfo>(activity.houseListInfos, similarHouses));
		Logger.logVerbose("相似房源信息 : " + similarHouses.size());

		// description
		BaseParser<AreaInfo> descParser = new HouseDescParser();
		activity.descriptions = descParser.parse(json);
		Logger.logVerbose("房源信息说明: " + activity.descriptions.size());

		// 经纪人看房记录信息
		BaseParser<AgentLookInfo> agentLookParser = new AgentLookParser();
		List<AgentLookInfo> looks = agentLookParser.parse(json);
		activity.handler.post(new ListReplaceRunnable<AgentLookInfo>(activity.agentLooks, looks));
		Logger.logVerbose("经纪人看房记录信息: " + looks.size());

		// With no agent visits, the loading view is hidden right away.
		if (0 == looks.size()) {
			activity.handler.sendEmptyMessage(2);
		}

		// agentLookList keeps at most the first three visits. For example, 5 visits keep entries 0
		// to 2, and 2 visits keep both.
		if (looks.size() <= 3) {
			activity.handler.post(new ListReplaceRunnable<AgentLookInfo>(activity.agentLookList, looks.subList(0, looks.size())));
		} else {
			activity.handler.post(new ListReplaceRunnable<AgentLookInfo>(activity.agentLookList, looks.subList(0, 3)));
		}

		// Message 0 shows the similar listings before message 1 binds the basic info.
		activity.handler.sendEmptyMessage(0);
		activity.handler.sendEmptyMessage(1);
	}

}
