/*
 * Reads the "desc" object of a JSON response into one AreaInfo, whose code, name and remark fields
 * receive the selling-point, layout and surroundings texts. Each text has every "<br/>" removed
 * and a bracketed section label put in front. A JSONException empties the list, so a missing key
 * yields no entry at all.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.AreaInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class HouseDescParser extends BaseParser<AreaInfo> {
      
	@Override
	public List<AreaInfo> parse(String jsonString) {
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);

				JSONObject jObject = jsonObject.getJSONObject("desc");
				
				AreaInfo areaDescInfo = new AreaInfo(); 
				
				String salePointDesc = jObject.getString("salePointDesc");
				// A value rejected by AppUtils.isNotNullString leaves its field unset, while the
				// other two are still filled.
				if (AppUtils.isNotNullString(salePointDesc)) {
					salePointDesc = salePointDesc.replaceAll("<br/>", "");
					areaDescInfo.setCode("【房源卖点】" + salePointDesc);
				}
				
				String detailDesc = jObject.getString("detailDesc");
				if (AppUtils.isNotNullString(detailDesc)) {
					detailDesc = detailDesc.replaceAll("<br/>", "");
					areaDescInfo.setName("【房型介绍】" + detailDesc);
				}

				String aroundDesc = jObject.getString("aroundDesc");
				if (AppUtils.isNotNullString(aroundDesc)) {
					aroundDesc = aroundDesc.replaceAll("<br/>", "");
					areaDescInfo.setRemark("【小区周边】" + aroundDesc);
				}
				
				items.add(areaDescInfo);

			} catch (JSONException e) {
				e.printStackTrace();
				items.clear();
			}
		}
		return items;
	}

}
