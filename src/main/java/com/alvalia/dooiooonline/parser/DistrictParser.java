/*
 * Builds the district list from the "districtList" array of a JSON response, copying each element
 * into a DistrictInfo. When BaseParser.includeAllOption is set, a catch-all entry using the shared
 * unlimited label and value goes first, so index 0 is not a real district. A JSONException empties
 * the whole list, catch-all entry included, instead of returning a partial result.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;
import android.util.Log;

import com.alvalia.dooiooonline.data.entity.DistrictInfo;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DistrictParser extends BaseParser<DistrictInfo> {

	@Override
	public List<DistrictInfo> parse(String jsonString) {
		if  (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				JSONArray jsonArray = jsonObject.getJSONArray("districtList");
				int length = jsonArray.length();
				// The flag is static, so changing it affects every later parse, not just this
				// instance.
				if (BaseParser.includeAllOption) {
					DistrictInfo district = new DistrictInfo();
					district.setDistrictName(BaseParser.unlimitedLabel);
					district.setDistrictNo(BaseParser.unlimitedValue);
					items.add(district);
				}
				for (int i = 0; i < length; i++) {
					JSONObject jObject = jsonArray.getJSONObject(i);
					DistrictInfo district = new DistrictInfo();
					district.setDistrictNo(jObject.getString("districtNo"));
					district.setDistrictName(jObject.getString("districtName"));
					district.setDistrictSpelling(jObject.getString("districtSpelling"));
					district.setPlateList(jObject.getString("plateList"));
					district.setStatus(jObject.getString("status"));
					district.setSort(jObject.getString("sort"));
					items.add(district);
				}
			}catch (JSONException e) {
				e.printStackTrace();
				Logger.logVerbose(Log.getStackTraceString(e));
				items.clear();
			}
		}
		return items;
	}

}
