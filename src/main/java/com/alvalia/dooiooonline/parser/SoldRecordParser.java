/*
 * Turns the "result" array of a sold-records response into SearchInfo entries, using that type's
 * setters to carry the record fields. Each entry also takes the root pageNo and totalPages. On a
 * JSONException the stack trace is printed and logged, and entries parsed so far stay in the list.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;
import android.util.Log;

import com.alvalia.dooiooonline.data.entity.SearchInfo;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SoldRecordParser extends BaseParser<SearchInfo> {

	@Override
	public List<SearchInfo> parse(String jsonString) {
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject root = new JSONObject(jsonString);
				JSONArray jsonArray = root.getJSONArray("result");
				count = jsonArray.length();
				String pageNo = root.getString("pageNo");
				String total = root.getString("totalPages");
				for (int i = 0; i < count; i++) {
					// Uses the inherited jsonObject field, so after parse returns that field holds
					// the last element read.
					jsonObject = jsonArray.getJSONObject(i);
					SearchInfo history = new SearchInfo();
					jsonObject.getString("propertyId");
					// Mapping by key: room goes to areaRange, acreage to priceRange, unitPrice to
					// plateId, soldDate to districtNo and soldUserName to keyword. Below, pageNo
					// goes to roomType and totalPages to sortOrder.
					history.setAreaRange(jsonObject.getString("room"));
					jsonObject.getString("hall");
					history.setPriceRange(AppUtils.parseIntString(jsonObject.getString("acreage")));
					history.setPlateId(AppUtils.parseWanToYuan(jsonObject.getString("unitPrice"), 10000));
					history.setDistrictNo(AppUtils.formatTimestamp(jsonObject.getString("soldDate"), "yyyy-MM-dd"));
					history.setKeyword(jsonObject.getString("soldUserName"));

					history.setRoomType(pageNo);
					history.setSortOrder(total);
					
					items.add(history);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Logger.logVerbose(Log.getStackTraceString(e));
			}
		}
		return items;
	}
}
