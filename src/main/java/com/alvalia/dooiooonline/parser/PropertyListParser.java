/*
 * Reads the propertyList array of a JSON response into CityInfo entries, copying three string
 * fields of each element into the code, name and spelling slots.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;
import android.util.Log;

import com.alvalia.dooiooonline.data.entity.CityInfo;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选条件---楼盘(propertyList)数组解析器
 *
 */
public final class PropertyListParser extends BaseParser<CityInfo> {
	public PropertyListParser(){}
	
	@Override
	public List<CityInfo> parse(String response) {
		// Null or empty input skips parsing and returns items unchanged.
		if(!TextUtils.isEmpty(response)){
			try {
				JSONObject ob = new JSONObject(response);
				//获取解析的数组
				JSONArray propertyArray = ob.getJSONArray("propertyList");
				CityInfo info;
				int length = propertyArray.length();
				for (int i = 0; i < length; i++) {
					JSONObject object = propertyArray.getJSONObject(i);
					info = new CityInfo();
					object.getString("plateId");
					info.setCode(object.getString("propertyName"));
					info.setName(object.getString("propertyAddress"));
					info.setSpelling(object.getString("saleTotal"));
					items.add(info);
				}
			} catch (JSONException e) {
				// The list is not cleared here. If an element fails, the loop stops and entries
				// added before it stay in items.
				e.printStackTrace();
				Logger.logVerbose(Log.getStackTraceString(e));
			}
		}
		return items;
	}

}
