/*
 * Reads the "result" array of a JSON response into ConsultAgentInfo objects and appends them to
 * the inherited items list, which it returns. Empty input returns the list as it is. A
 * JSONException is printed and stops the loop, so agents parsed before the bad element stay in the
 * list.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.ConsultAgentInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AgentParser extends BaseParser<ConsultAgentInfo> {

	@Override
	public List<ConsultAgentInfo> parse(String jsonString) {
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				JSONArray jsonArray = jsonObject.getJSONArray("result");
				count = jsonArray.length();
				for(int i = 0; i < count; i++){
					
					JSONObject jObject = jsonArray.getJSONObject(i);
					ConsultAgentInfo agent = new ConsultAgentInfo();
					
					// If any of these keys is missing, a JSONException is thrown, which drops this
					// element and every element after it.
					agent.setUserCode(jObject.getString("userCode"));
					agent.setUserName(jObject.getString("userName"));
					agent.setPhotoMiddle(jObject.getString("photoMiddle"));
					jObject.getString("lookCount");
					agent.setDescription(jObject.getString("description"));
					agent.setHostNumber(jObject.getString("hostNumber"));
					agent.setExtId(jObject.getString("extId"));
					items.add(agent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}
}
