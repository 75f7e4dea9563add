/*
 * Turns a JSON response into PriceInfo filter options read from the array whose key is given to
 * the constructor. When includeAllOption is set, an entry built from the inherited unlimited label
 * and value comes first, followed by one entry per array element.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;
import android.util.Log;

import com.alvalia.dooiooonline.data.entity.PriceInfo;
import com.alvalia.dooiooonline.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选条件---户型/面积/建造年代解析器(需指定json中的数组键值)
 *
 */
public final class ConditionListParser extends BaseParser<PriceInfo> {
	public static List<String> fieldNames=new ArrayList<String>();
	
	static{
		fieldNames.add("户型");
		fieldNames.add("面积");
		fieldNames.add("建造年代");
		fieldNames.add("物业类型");
		fieldNames.add("楼层");
		fieldNames.add("排序");
	}
	public ConditionListParser(String arrayKey){
		this.arrayKey=arrayKey;
	}
	
	private String arrayKey;
	@Override
	public List<PriceInfo> parse(String jsonStr) {
		// For null or empty input, nothing is parsed and the inherited items is returned as it
		// stands.
		if(!TextUtils.isEmpty(jsonStr)){
			try {
				// A fresh list is made for each non-empty input, so options from an earlier call
				// are not carried over.
				items=new ArrayList<PriceInfo>();
				// This constructor and getJSONArray below both throw JSONException on malformed
				// text or when arrayKey is absent or not an array, which leads to the catch.
				JSONObject ob = new JSONObject(jsonStr);
				//获取解析的数组
				JSONArray propertyArray = ob.getJSONArray(arrayKey);
				PriceInfo priceInfo;
				int length = propertyArray.length();
				if(includeAllOption){
					priceInfo = new PriceInfo();
					priceInfo.setText(unlimitedLabel);
					priceInfo.setId(unlimitedValue);
					items.add(priceInfo);
				}
				for (int i = 0; i < length; i++) {
					JSONObject object = propertyArray.getJSONObject(i);
					priceInfo = new PriceInfo();
					priceInfo.setId(object.getString("id"));
					priceInfo.setFrom(object.getString("from"));
					priceInfo.setTo(object.getString("to"));
					priceInfo.setKey(object.getString("key"));
					priceInfo.setText(object.getString("text"));
					priceInfo.setSortKey(object.getString("sortKey"));
					priceInfo.setSortValue(object.getString("sortValue"));
					items.add(priceInfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Logger.logVerbose(Log.getStackTraceString(e));
				// A missing field in any element empties the whole list, including the unlimited
				// entry, so callers get all options or none.
				items.clear();
			}
		}
		return items;
	}

}
