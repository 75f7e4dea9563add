/*
 * Parses a paged house list whose paging values and "pageList" array sit inside a "result" object,
 * producing one HouseListInfo per element. pageNo, totalPage and totalCount are copied into every
 * entry. Monovalent is read from the response and rounded, not computed. A JSONException is
 * printed and empties the list, so a partial page is never returned.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HousePageParser extends BaseParser<HouseListInfo> {

	@Override
	public List<HouseListInfo> parse(String jsonString) {
		if  (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);

				JSONObject jDetailObject = jsonObject.getJSONObject("result");

				String pageNo = jDetailObject.getString("pageNo");
				// The key here is "totalPage", while HouseListParser reads "totalPages" at the
				// root, so the two response formats are not interchangeable.
				String totalPage = jDetailObject.getString("totalPage");
				String totalCount = jDetailObject.getString("totalCount");
				
				JSONArray jsonArray = jDetailObject.getJSONArray("pageList"); 
				count = jsonArray.length();
				for (int i = 0; i < count; i++) {
					JSONObject jObject = jsonArray.getJSONObject(i);

					HouseListInfo houseList = new HouseListInfo();
					houseList.setHouseId(jObject.getString("houseId"));
					houseList.setHouseNo(jObject.getString("houseNo"));
					houseList.setPropertyName(jObject.getString("propertyName"));
					houseList.setRoom(jObject.getString("room"));
					houseList.setAcreage(AppUtils.roundToString(jObject.getString("acreage")));
					houseList.setShowPrice(AppUtils.parseIntString(jObject.getString("showPrice")));
					houseList.setMonovalent(AppUtils.roundToString(jObject.getString("monovalent")));
					houseList.setFace(AppUtils.nullToEmpty(jObject.getString("face")));
					houseList.setFloorPosition(jObject.getString("floorPosition"));
					houseList.setTotalFloor(jObject.getString("totalFloor"));
					houseList.setDecoration(AppUtils.nullToEmpty(jObject.getString("decoration")));
					houseList.setMainPhotoUrlForList(jObject.getString("mainPhotoUrlForList"));
					
					// Every entry carries the same page values. An empty pageList gives an empty
					// result, and the totals are then lost.
					houseList.setPageNo(pageNo);
					houseList.setTotalPage(totalPage);
					houseList.setTotalCount(totalCount);
					
					items.add(houseList);

				}
			}catch (JSONException e) {
				e.printStackTrace();
				items.clear();
			}
		}
		return items;
	}

}
