/*
 * Turns a JSON response's "lookList" array into AgentLookInfo objects, one per element, copies
 * eight string fields into each, and appends them to the inherited items list, which it returns.
 * Empty input returns the list untouched. A JSONException is printed and ends parsing, but any
 * entries already added stay in the list.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.AgentLookInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AgentLookParser extends BaseParser<AgentLookInfo> {

	@Override
	public List<AgentLookInfo> parse(String jsonString) {
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				// A missing lookList key or a value that is not an array throws here, so nothing
				// is added.
				JSONArray jsonArray = jsonObject.getJSONArray("lookList");
				count = jsonArray.length();
				for(int i = 0; i < count; i++){
					
					JSONObject jObject = jsonArray.getJSONObject(i);
					AgentLookInfo look = new AgentLookInfo();
					
					look.setUserCode(jObject.getString("userCode"));
					look.setLookUserName(jObject.getString("lookUserName"));
					look.setMobilePhone(jObject.getString("mobilePhone"));
					look.setHostNumber(jObject.getString("hostNumber"));
					look.setExtId(jObject.getString("extId"));
					look.setLookTime(jObject.getString("lookTime"));
					look.setFullEmployeePhotoUrl60x80(jObject.getString("fullEmployeePhotoUrl60x80"));
					look.setFullEmployeePhotoUrl150x200(jObject.getString("fullEmployeePhotoUrl150x200"));
					
					items.add(look);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}
}
