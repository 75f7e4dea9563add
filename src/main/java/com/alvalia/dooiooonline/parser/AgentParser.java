package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AgentParser extends BaseParser<com.nostra13.universalimageloader.b.a> {

	@Override
	public List<com.nostra13.universalimageloader.b.a> parse(String jsonString) {
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				JSONArray jsonArray = jsonObject.getJSONArray("result");
				count = jsonArray.length();
				for(int i = 0; i < count; i++){
					
					JSONObject jObject = jsonArray.getJSONObject(i);
					com.nostra13.universalimageloader.b.a agent = new com.nostra13.universalimageloader.b.a();
					
					agent.a(jObject.getString("userCode"));
					agent.b(jObject.getString("userName"));
					agent.c(jObject.getString("photoMiddle"));
					// The lookCount value is read, so its absence still fails this entry, but it
					// is not stored.
					jObject.getString("lookCount");
					agent.f(jObject.getString("description"));
					agent.d(jObject.getString("hostNumber"));
					agent.e(jObject.getString("extId"));
					items.add(agent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}
}
