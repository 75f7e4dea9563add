/*
 * Converts the unionList array of a JSON response into HouseListInfo rows and normalises fields
 * for display. Area and unit price are rounded and the shown price is truncated. Face and
 * decoration values that are JSON null are left unset.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.HouseListInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 户源列表解析器
 *
 */
public final class SimilarHouseListParser extends BaseParser<HouseListInfo> {
	
	/**
	 * Rounds to the nearest whole number, e.g. "89.6" gives "90" and " 45.4 " gives "45". A
	 * non-numeric value, such as a JSON null read as "null", is kept as the raw text.
	 */
	private static String parseRoundedInt(String s){
		try {
			return ""+Math.round(Float.parseFloat(s.trim()));
		} catch (NumberFormatException e) {
			return s;
		}
	}
	
	@Override
	public List<HouseListInfo> parse(String json) {
		if(!TextUtils.isEmpty(json)){
			try {
				JSONObject object = new JSONObject(json);
				JSONArray array = object.getJSONArray("unionList");
				// count takes the array length before any element is read. It keeps that length
				// even if a later element fails.
				count=array.length();
				for(int i=0;i<count;i++){
					object=array.getJSONObject(i);
					HouseListInfo info = new HouseListInfo();
					info.setHouseId(object.getString("houseId"));
					info.setHouseNo(object.getString("houseNo"));
					info.setPropertyName(object.getString("propertyName"));
					info.setRoom(object.getString("room"));
					info.setAcreage(parseRoundedInt(object.getString("acreage")));
					String temp = object.getString("showPrice");
					try{
						// The cast truncates, so "89.6" becomes "89", while acreage and monovalent
						// round "89.6" to "90". Non-numeric text is stored as it came.
						int num = (int)Float.parseFloat(temp);
						info.setShowPrice(""+num);
					}catch(Exception ex){
						info.setShowPrice(temp);
					}
					info.setMonovalent(parseRoundedInt(object.getString("monovalent")));
					temp = object.getString("face");
					// The value is trimmed first, so " null " also counts as a JSON null and
					// leaves face unset.
					if(!"null".equals(temp.trim()))
					info.setFace(temp);
					info.setFloorPosition(object.getString("floorPosition"));
					info.setTotalFloor(object.getString("totalFloor"));
					temp = object.getString("decoration");
					if(!"null".equals(temp.trim()))
					info.setDecoration(temp);
					info.setMainPhotoUrlForList(object.getString("mainPictureForUrlList"));
					
					items.add(info);
				}
			} catch (JSONException e) {
				// The list is not cleared, so houses parsed before a failing element remain in
				// items.
				e.printStackTrace();
			}
		}
		return items;
	}
}
