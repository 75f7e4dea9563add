/*
 * Maps a response envelope into a single SortInfo holding code, status, result and message. Each
 * key is read in its own try, so a missing or malformed key leaves only that field unset.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.SortInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应结构map解析器
 *
 */
public final class ResponseParser extends BaseParser<SortInfo> {

	@Override
	public List<SortInfo> parse(String response) {
		try {
			JSONObject ob = new JSONObject(response);
			SortInfo info = new SortInfo();
			try {
				// A code that is not an integer string, such as "ok", is dropped by the catch and
				// sortType stays unset.
				info.setSortType(Integer.parseInt(ob.getString("code")));
			} catch (Exception e) {}
			try {
				info.setSortName(ob.getString("status"));
			} catch (Exception e) {}
			try {
				info.setSortKey(ob.getString("result"));
			} catch (Exception e) {}
			try{
			String mg = ob.getString("message");
			// An empty message is replaced by a fixed default text.
			info.setSortValue(TextUtils.isEmpty(mg)?"未知错误":mg);
			}catch(Exception e){}
			items.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return items;
	}

}
