/*
 * Builds the PlateInfo list from the plateList array of a JSON response. When includeAllOption is
 * set, the list starts with an unlimited entry whose plate name and district number come from the
 * inherited label and value.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;
import android.util.Log;

import com.alvalia.dooiooonline.data.entity.PlateInfo;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选条件---板块(plateList)数组解析器
 *
 */
public final class PlateListParser extends BaseParser<PlateInfo> {
	@Override
	public List<PlateInfo> parse(String response) {
		// Entries are appended to the inherited items list, which is not recreated here. After
		// this call it holds its earlier contents plus the new entries.
		if(!TextUtils.isEmpty(response)){
			try {
				JSONObject ob = new JSONObject(response);
				//获取解析的数组
				JSONArray plateArray = ob.getJSONArray("plateList");
				PlateInfo info;
				int length = plateArray.length();
				if(includeAllOption){
					info = new PlateInfo();
					info.setPlateName(unlimitedLabel);
					info.setDistrictNo(unlimitedValue);
					items.add(info);
				}
				for (int i = 0; i < length; i++) {
					JSONObject object = plateArray.getJSONObject(i);
					info = new PlateInfo();
					info.setId(object.getString("id"));
					info.setDistrictNo(object.getString("districtNo"));
					info.setPlateName(object.getString("plateName"));
					info.setPlateSpelling(object.getString("plateSpelling"));
					info.setSaleAvgPrice(object.getString("saleAvgPrice"));
					items.add(info);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Logger.logVerbose(Log.getStackTraceString(e));
				// A missing key or malformed element clears the list rather than returning a
				// partial result, and the unlimited entry goes with it.
				items.clear();
			}
		}
		return items;
	}

}
