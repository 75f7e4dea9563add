/*
 * Reads the root "result" value as a string, parses it as an int and returns it wrapped in a
 * single CountInfo. A missing key prints the JSONException and returns the list without a new
 * entry.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.CountInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntResultParser extends BaseParser<CountInfo> {

	@Override
	public List<CountInfo> parse(String jsonString) {
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				String result = jsonObject.getString("result");
				CountInfo countInfo = new CountInfo();
				int value = Integer.parseInt(result);
				countInfo.setCount(value);
				items.add(countInfo);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}

}
