/*
 * Turns one page of a house-list response into HouseListInfo entries, one for each element of the
 * root "result" array. The root pageNo and totalPages values are copied into every entry, so each
 * row carries the paging state. Unlike HousePageParser, this parser computes the per-unit price
 * from showPrice and acreage instead of reading it from the response. A JSONException is printed
 * and empties the list.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HouseListParser extends BaseParser<HouseListInfo> {

	@Override
	public List<HouseListInfo> parse(String jsonString) {
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				// These are read before the array, so a missing paging key fails the whole page
				// before any entry is built.
				String pageNo = jsonObject.getString("pageNo");
				String totalPage = jsonObject.getString("totalPages");

				JSONArray jsonArray = jsonObject.getJSONArray("result");
				count = jsonArray.length();
				for(int i = 0; i < count; i++) {
					JSONObject jObject = jsonArray.getJSONObject(i);
					
					HouseListInfo houseList = new HouseListInfo();
					houseList.setPageNo(pageNo);
					houseList.setTotalPage(totalPage);
					houseList.setHouseId(jObject.getString("houseId"));
					houseList.setHouseNo(jObject.getString("houseNo"));
					houseList.setRoom(jObject.getString("room"));
					houseList.setPropertyName(jObject.getString("propertyName"));
					String showPrice = jObject.getString("showPrice");
					// The raw showPrice and acreage strings are kept for the calculation below,
					// because the stored values have been through AppUtils formatting.
					houseList.setShowPrice(AppUtils.parseIntString(showPrice));
					String acreage = jObject.getString("acreage");
					houseList.setAcreage(AppUtils.roundToString(acreage));
					// A non-numeric price or acreage, or a zero acreage, leaves monovalent unset for
					// that house only. Example: showPrice 300 and acreage 100 give 3000000 / 100
					// = 30000.
					try {
						// price is given in units of 10,000; monovalent is price per unit of acreage
						float price = Float.parseFloat(showPrice)* 10000;
						float area = Float.parseFloat(acreage);
						if (area != 0) {
							int result = Math.round(price / area);
							houseList.setMonovalent(result + "");
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					houseList.setFace(AppUtils.nullToEmpty(jObject.getString("face")));
					houseList.setDecoration(AppUtils.nullToEmpty(jObject.getString("decoration")));
					houseList.setFloorPosition(jObject.getString("floorPosition"));
					houseList.setTotalFloor(jObject.getString("totalFloor"));
					
					// The list thumbnail comes from the fixed-size photo URL key.
					houseList.setMainPhotoUrlForList(jObject.getString("fullHousePhotoUrl100x75"));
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
